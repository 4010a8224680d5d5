/*
 * Shows a full-width dialog that lists one product's specifications, grouped by item.
 * showNewInstance puts only the product id into the arguments, and onCreate looks the product up
 * again by that id. onCreateView builds the list over the shared arrSpecs list, and updateData
 * refills that list from the product details stored in realm. onResume then stretches the window
 * to the screen width and to the height of the activity's main view.
 */
package doit.com.salesky.product_info;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import doit.com.salesky.ParentDialogFragment;
import doit.com.salesky.R;
import doit.com.salesky.Translation;
import doit.com.salesky.api.Model.Product;
import doit.com.salesky.api.Model.ProductDetails;
import doit.com.salesky.api.Model.ProductItems;
import doit.com.salesky.api.Model.ProductSpecs;
import doit.com.salesky.product_info.adapters.ListviewAdapterSpecs;
import doit.com.salesky.product_info.model.ProductSpecsWrapper;

import java.util.ArrayList;

public class DialogProductInfoSpecs extends ParentDialogFragment {
    public static final String TAG = "doit.com.salesky.product_info.DialogProductInfoSpecs";
    ListviewAdapterSpecs adapterSpecs;
    Product selectedProduct;
    ImageButton btBack;
    ListView lvSpecs;
    TextView tvProduct;
    ProgressBar pbLoading;
    ArrayList<ProductSpecsWrapper> arrSpecs;

    /**
     * Only the id is stored under "obj", so the Product object itself is not passed to the dialog.
     */
    public static void showNewInstance(FragmentManager fm, Product p) {
        Bundle b = new Bundle();
        b.putLong("obj", p.getId());
        DialogProductInfoSpecs frag = new DialogProductInfoSpecs();
        frag.setArguments(b);
        frag.show(fm, TAG);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle b = getArguments();
        // The arguments must come from showNewInstance; the id is turned back into the Product
        // that onCreateView and updateData read.
        selectedProduct = Product.getProductById(b.getLong("obj"));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_product_info_specs, container, false);
        // The title bar is removed and the background made transparent, so only the inflated
        // layout is visible.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        btBack = (ImageButton) v.findViewById(R.id.btBack);
        lvSpecs = (ListView) v.findViewById(R.id.lvSpecs);
        tvProduct = (TextView) v.findViewById(R.id.tvProduct);
        pbLoading = (ProgressBar) v.findViewById(R.id.pbLoading);
        ((TextView)v.findViewById(R.id.tvItem)).setText(Translation.getTranslation(Translation.Key.Item_104));
        ((TextView)v.findViewById(R.id.tvSpecification)).setText(Translation.getTranslation(Translation.Key.Specification_108));
        ((TextView)v.findViewById(R.id.tvUnit)).setText(Translation.getTranslation(Translation.Key.Unit_111));



        tvProduct.setText(selectedProduct.getName());
        btBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // The adapter keeps a reference to this list, so updateData must clear and refill this
        // same instance and then notify the adapter, rather than assign a new list.
        arrSpecs = new ArrayList<>();
        adapterSpecs = new ListviewAdapterSpecs(getContext(), arrSpecs);
        lvSpecs.setAdapter(adapterSpecs);

        updateData();
        return v;
    }

    @Override
    public void updateData() {
        if(!isAdded())return;
        ProductDetails pd = ProductDetails.getProductDetailById(realm, selectedProduct.getId());
        arrSpecs.clear();
        // When no details are stored, the list stays empty, and the adapter is still notified so
        // that old rows disappear.
        if (pd != null) {
            //create converted items
            for(ProductItems pitem : pd.getItems()){
                String name = pitem.getName();
                for(int i = 0; i < pitem.getSpecs().size(); i++){
                    ProductSpecs spec = pitem.getSpecs().get(i);
                    // Only the first spec row of each item carries the item name, and later rows
                    // use the three-argument constructor without it. For example, an item "Motor"
                    // with specs A, B and C gives three rows, with "Motor" shown only on A, and an
                    // item with no specs adds no rows.
                    if(i == 0){
                        arrSpecs.add(new ProductSpecsWrapper(name, spec.getName(), spec.getUnit(), spec.getValue()));
                    }else{
                        arrSpecs.add(new ProductSpecsWrapper(spec.getName(), spec.getUnit(), spec.getValue()));
                    }
                }
            }
        }
        adapterSpecs.notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The width comes from the display and the height from the activity's main layout view, so
        // the dialog covers the area of that view.
        int width = getResources().getDisplayMetrics().widthPixels;
        int height =  getActivity().findViewById(R.id.activity_main).getHeight();
        getDialog().getWindow().setLayout(width, height);
    }
}
