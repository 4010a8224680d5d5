/*
 * Shows a side-by-side comparison of up to three products as a grouped specification table, and
 * can export the same table to a PDF. The ids arrive in the arguments and become three fixed
 * slots. Product details are requested for each slot, and every PRODUCT_DETAILS success rebuilds
 * the table from the details stored in Realm. Tapping a product header toggles an embedded chooser
 * whose pick replaces that slot and fetches its details. Table rows and PDF rows come from the
 * same merged map, so both list groups and specs in the same order.
 */
package doit.com.salesky.product_compare;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import doit.com.salesky.ParentFragment;
import doit.com.salesky.R;
import doit.com.salesky.Translation;
import doit.com.salesky.api.Api;
import doit.com.salesky.api.Model.Product;
import doit.com.salesky.api.Model.ProductDetails;
import doit.com.salesky.api.Model.ProductItems;
import doit.com.salesky.api.Model.ProductSpecs;
import doit.com.salesky.custom_views.HeaderListView;
import doit.com.salesky.previews.ActivityPreviewPdfs;
import doit.com.salesky.product_category.FragmentProductChooser;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;

public class FragmentProductCompareDetails extends ParentFragment implements Api.OnApiRequestListener {

    public static final String TAG = "doit.com.salesky.product_compare.FragmentProductCompareDetails";

    /**
     * Number of comparison columns; it sizes the slot list and the image path array.
     */
    public static final int MAX_PRODUCTS_COMPARE = 3;

    private HeaderListView headerListView;
    private ArrayList<HeaderListView.Item> listViewList;

    private LinearLayout llCreating;

    private TextView tvItem, tvSpecification, tvUnit;
    private TextView tvProduct1, tvProduct2, tvProduct3;

    private FragmentProductChooser chFragChooser;
    private FrameLayout flFragmentContent;

    private ArrayList<Product> arrSelectedProducts;
    /**
     * Maps a spec group name to spec names, each mapped to one row of values. Insertion order is
     * kept, so groups and rows appear in the order they are first met across the slots.
     */
    private LinkedHashMap<String, LinkedHashMap<String, SpecData>> mapSpecGroupMap;

    /**
     * The slot, 0 to 2, that the chooser's pick will replace; it is set by the header tapped last.
     */
    private int currentChoosenIndex;

    private String[] imagePath;

    private ImageButton btShare;

    public static FragmentProductCompareDetails newInstance(ArrayList<Long> arrSelectedProductsIds) {
        Bundle bundle = new Bundle();
        long[] arrIds = new long[arrSelectedProductsIds.size()];
        for(int i = 0; i < arrSelectedProductsIds.size(); i++) {
            arrIds[i] = arrSelectedProductsIds.get(i);
        }
        // The ids travel as a long[] under the key read back in onCreate.
        bundle.putLongArray("productsIds", arrIds);

        FragmentProductCompareDetails fragment = new FragmentProductCompareDetails();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        long[] arrIds =  bundle.getLongArray("productsIds");

        arrSelectedProducts = new ArrayList<>();
        // Always yields exactly three slots: missing ids are padded with empty Product objects and
        // ids beyond the third are ignored. For example, ids [7, 9] give slots [7, 9, empty].
        for(int i = 0; i < MAX_PRODUCTS_COMPARE; i++) {
            if(i >= arrIds.length)
                arrSelectedProducts.add(new Product());
            else {
                arrSelectedProducts.add(Product.getProductById(arrIds[i]));
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_product_compare_details, container, false);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        linearLayoutManager.setAutoMeasureEnabled(true);


        btShare = (ImageButton) view.findViewById(R.id.btShare);

        headerListView = (HeaderListView) view.findViewById(R.id.headerListView);
        llCreating = (LinearLayout) view.findViewById(R.id.llCreating);

        flFragmentContent = (FrameLayout) view.findViewById(R.id.flFragmentContent);

        chFragChooser = FragmentProductChooser.newInstance(new FragmentProductChooser.FragmentProdCatChooserListener() {
            @Override
            public void onProductChoosed(Product product) {

                // Replaces the product in the slot of the header last tapped, clears all header
                // highlights and requests details. The table itself changes only when that
                // request's onSuccess calls updateData.
                arrSelectedProducts.set(currentChoosenIndex, product);
                updateProductName();
                hideChooserFragment();
                tvProduct1.setActivated(false); tvProduct2.setActivated(false); tvProduct3.setActivated(false);
                apiGetProductDetail(product.getId());
            }
        }, false);


        tvItem = (TextView) view.findViewById(R.id.tvItem);
        tvSpecification = (TextView) view.findViewById(R.id.tvSpecification);
        tvUnit = (TextView) view.findViewById(R.id.tvUnit);
        tvProduct1 = (TextView) view.findViewById(R.id.tvProduct1);
        tvProduct2 = (TextView) view.findViewById(R.id.tvProduct2);
        tvProduct3 = (TextView) view.findViewById(R.id.tvProduct3);

        listViewList = new ArrayList<>();
        headerListView.init(listViewList);

        btShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showWaitProgressBar("Creating pdf...");

                ArrayList<PdfCompare.PdfRowData> arrData = createPdfData();
                // The PDF is built from the rows merged at the last table rebuild, with the
                // headers' current texts as the title row.
                new PdfCompare(getContext(), arrData, new PdfCompare.OnPdfCompare() {
                    @Override
                    public void onSuccess(File file) {
                        // The preview opens only while this screen is still shown.
                        if (isAdded())
                            startActivity(ActivityPreviewPdfs.newActivityIntent(getContext(), file, true));

                        hideWaitProgressBar();
                    }

                    @Override
                    public void onFail() {
                        hideWaitProgressBar();
                    }
                });
            }
        });

        tvProduct1.setOnClickListener(selectProductOnClickListener);
        tvProduct2.setOnClickListener(selectProductOnClickListener);
        tvProduct3.setOnClickListener(selectProductOnClickListener);


        mapSpecGroupMap = new LinkedHashMap<>();


        // Posted so that the first table build and the detail requests run after onCreateView has
        // returned and the views are in place.
        view.post(new Runnable() {
            @Override
            public void run() {
                init();
                apiGetProductDetail();
            }
        });

        //LANGUAGE
        tvItem.setText(Translation.getTranslation(Translation.Key.Item_104));
        tvSpecification.setText(Translation.getTranslation(Translation.Key.Specification_108));
        tvUnit.setText(Translation.getTranslation(Translation.Key.Unit_111));

        updateProductName();


        return view;
    }

    private void apiGetProductDetail() {
        // Sends one request per slot, placeholder slots included, and each response triggers its
        // own full table rebuild.
        for(int i = 0; i < arrSelectedProducts.size(); i++) {
            apiGetProductDetail(arrSelectedProducts.get(i).getId());
        }
    }

    private void apiGetProductDetail(long productId) {
        Api.getProductDetail(productId, Api.getLangCode(), this);
    }


    /**
     * Needs imagePath from an earlier initAllPossibleRows pass. Rows follow the table's order: the
     * title row of column names, the photo label, the image paths, then for each group a name row
     * followed by its spec rows. The last flag is true only on the photo label and group name
     * rows.
     */
    private ArrayList<PdfCompare.PdfRowData> createPdfData() {

        ArrayList<PdfCompare.PdfRowData> arrData = new ArrayList<>();

        arrData.add(new PdfCompare.PdfRowData(
                tvSpecification.getText().toString(),
                tvUnit.getText().toString(),
                tvProduct1.getText().toString(),
                tvProduct2.getText().toString(),
                tvProduct3.getText().toString(),
                false
        ));

        arrData.add(new PdfCompare.PdfRowData(
                Translation.getTranslation(Translation.Key.Product_Photo),
                null,
                null,
                null,
                null,
                true
        ));

        arrData.add(new PdfCompare.PdfRowData(
                null,
                null,
                imagePath[0],
                imagePath[1],
                imagePath[2],
                false
        ));

        for(String key : mapSpecGroupMap.keySet()) {
            LinkedHashMap<String, SpecData> mapSpecData = mapSpecGroupMap.get(key);

            arrData.add(new PdfCompare.PdfRowData(
                    key,
                    null,
                    null,
                    null,
                    null,
                    true
            ));

            for(String subKey : mapSpecData.keySet()) {
                SpecData specData = mapSpecData.get(subKey);
                arrData.add(new PdfCompare.PdfRowData(
                        specData.name,
                        specData.unit,
                        specData.data1,
                        specData.data2,
                        specData.data3,
                        false
                ));
            }
        }

        return arrData;
    }

    /**
     * Sets the three header texts from the slots' product names; placeholder slots show whatever
     * their empty Product returns.
     */
    private void updateProductName() {
        tvProduct1.setText(arrSelectedProducts.size() > 0 ? arrSelectedProducts.get(0).getName() : null);
        tvProduct2.setText(arrSelectedProducts.size() > 1 ? arrSelectedProducts.get(1).getName() : null);
        tvProduct3.setText(arrSelectedProducts.size() > 2 ? arrSelectedProducts.get(2).getName() : null);
    }

    private void showChooserFragment() {
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        // Added on top of the comparison content; selectProductOnClickListener checks isAdded
        // first, so the chooser is not added twice.
        fragmentTransaction.add(R.id.flFragmentContent, chFragChooser);
        fragmentTransaction.commit();
    }

    private void hideChooserFragment() {
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        fragmentTransaction.remove(chFragChooser);
        fragmentTransaction.commit();
    }

    /**
     * Shows the overlay with the given message over the table; hideWaitProgressBar makes it
     * invisible again on either PDF outcome.
     */
    private void showWaitProgressBar(String message) {
        TextView tvCreatingText = ((TextView)llCreating.findViewById(R.id.tvCreatingText));
        tvCreatingText.setText(message);
        llCreating.setVisibility(View.VISIBLE);
    }

    private void hideWaitProgressBar() {
        llCreating.setVisibility(View.INVISIBLE);
    }


    private void init() {
        updateData();
    }

    /**
     * Each header toggles its own highlight and clears the other two, so at most one is active.
     * The tapped view's new state then decides what happens: active adds the chooser if it is
     * absent, and inactive removes it. For example, tapping an already active header closes the
     * chooser.
     */
    private View.OnClickListener selectProductOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tvProduct1:
                        currentChoosenIndex = 0;
                        tvProduct1.setActivated(!tvProduct1.isActivated());
                        tvProduct2.setActivated(false);
                        tvProduct3.setActivated(false);
                    break;

                case R.id.tvProduct2:
                        currentChoosenIndex = 1;
                        tvProduct1.setActivated(false);
                        tvProduct2.setActivated(!tvProduct2.isActivated());
                        tvProduct3.setActivated(false);

                    break;

                case R.id.tvProduct3:
                        currentChoosenIndex = 2;
                        tvProduct1.setActivated(false);
                        tvProduct2.setActivated(false);
                        tvProduct3.setActivated(!tvProduct3.isActivated());
                    break;
            }

            if(v.isActivated()) {
                if(!chFragChooser.isAdded())
                    showChooserFragment();
            }
            else {
                hideChooserFragment();
            }

        }
    };


    @Override
    public void updateData() {
        // Does nothing while the fragment is not added to its activity.
        if(!isAdded()) return;

        // Rebuilds the table from scratch on each call: it recomputes the merged rows, clears the
        // list, then adds the photo row and each group with its spec rows in map order.
        initAllPossibleRows();

        headerListView.clean();

        headerListView.add(Translation.getTranslation(Translation.Key.Product_Photo));
        headerListView.add(getContext(), imagePath[0], imagePath[1], imagePath[2]);

        for(String key : mapSpecGroupMap.keySet()) {
            LinkedHashMap<String, SpecData> mapSpecData = mapSpecGroupMap.get(key);

            headerListView.add(key);

            for(String subKey : mapSpecData.keySet()) {
                SpecData specData = mapSpecData.get(subKey);

                headerListView.add(specData.name, specData.unit, specData.data1, specData.data2, specData.data3);
            }
        }
        headerListView.notifyDataSetChanged();
    }

    private void initAllPossibleRows() {
        // Resets both the merged map and the image paths, so slots whose details are not stored
        // end up with null values and no image.
        mapSpecGroupMap.clear();
        imagePath = new String[MAX_PRODUCTS_COMPARE];

        for (int i = 0; i < arrSelectedProducts.size(); i++) {
            Product product = arrSelectedProducts.get(i);
            // Slots with id -1 are skipped without a Realm lookup, and a slot whose details are
            // not yet stored is skipped too.
            ProductDetails prodDetails = product.getId() == -1 ?
                    null :
                    ProductDetails.getProductDetailById(realm, product.getId());

            if (prodDetails == null) continue;

            for (ProductItems items : prodDetails.getItems()) {

                LinkedHashMap<String, SpecData> mapSpecData;
                if (mapSpecGroupMap.containsKey(items.getName())) {
                    mapSpecData = mapSpecGroupMap.get(items.getName());
                } else {
                    mapSpecData = new LinkedHashMap<>(); //SPECS OF THIS GROUP
                    mapSpecGroupMap.put(items.getName(), mapSpecData);
                }


                // Specs are merged by name within their group, so one SpecData row collects each
                // slot's value in the column matching that slot. For example, if slot 0 and slot 2
                // both list Width under Size, the row gets data1 and data3 while data2 stays null.
                // The unit comes from the first slot that created the row.
                for (ProductSpecs specs : items.getSpecs()) {

                    if (mapSpecData.containsKey(specs.getName())) { //ITEM EXIST
                        SpecData specData = mapSpecData.get(specs.getName());

                        setSpecDataValue(specData, i, specs.getValue());

                    } else { //ITEM ISN'T EXIST
                        SpecData specData = new SpecData(specs.getName(), specs.getUnit(),
                                null,
                                null,
                                null);

                        setSpecDataValue(specData, i, specs.getValue());

                        mapSpecData.put(specs.getName(), specData);
                    }
                }
            }

            // The first image's thumbnail stands for the product; with no images, the slot's path
            // is null.
            imagePath[i] = prodDetails.getImages().size() > 0 ? prodDetails.getImages().get(0).getThumbnail() : null;
        }

    }

    /**
     * Indexes outside 0 to 2 are ignored.
     */
    private void setSpecDataValue(SpecData specData, int selectedProductIndex, String value) {
        if(selectedProductIndex == 0)
            specData.data1 = value;
        else if(selectedProductIndex == 1)
            specData.data2 = value;
        else if(selectedProductIndex == 2)
            specData.data3 = value;
    }



    @Override
    public void onSuccess(Object realmObject, Api.REQUEST type, String message) {
        realm.beginTransaction();
        realm.commitTransaction();

        // Only product detail responses refresh the table; other request types are ignored.
        if(type == Api.REQUEST.PRODUCT_DETAILS) {
            updateData();
        }
    }

    @Override
    public String getCustomTag() {
        return TAG;
    }

    @Override
    public void onFail(Object realmObject, Api.REQUEST type, Api.Error error) {

    }

    /**
     * One table row: a spec name and unit plus one value per comparison slot, with data1 to data3
     * for slots 0 to 2. A value stays null when that slot has no such spec.
     */
    public class SpecData {
        public String name, unit;
        public String data1, data2, data3;

        public SpecData(String name, String unit, String data1, String data2, String data3) {
            this.name = name;
            this.unit = unit;
            this.data1 = data1;
            this.data2 = data2;
            this.data3 = data3;
        }
    }
}
