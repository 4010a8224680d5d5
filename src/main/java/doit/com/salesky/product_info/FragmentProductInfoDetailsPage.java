/*
 * Shows one product's detail page: price and delivery lines, characteristics and appliance text, a
 * strip of file thumbnails, and a preview frame for the chosen file. newInstance stores a product
 * id and child index in the arguments. onCreate turns them into either the main product's details
 * or one related product's details. Shortly after the view is built, a delayed task calls
 * updateProduct, which clears the page and then refills it through updateData. Tapping a thumbnail
 * swaps the child preview fragment and records currentIndex, which the fullscreen button hands to
 * the image preview activity.
 */
package doit.com.salesky.product_info;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import doit.com.salesky.ParentFragment;
import doit.com.salesky.R;
import doit.com.salesky.Translation;
import doit.com.salesky.api.Model.Product;
import doit.com.salesky.api.Model.ProductDetails;
import doit.com.salesky.api.Model.SaleSkyFile;
import doit.com.salesky.previews.ActivityPreviewImages;
import doit.com.salesky.previews.FragmentPreviewImages;
import doit.com.salesky.product_info.adapters.RecycleAdapterImageView;
import doit.com.salesky.utils.AppUtils;
import doit.com.salesky.utils.FileTypes;

import java.util.ArrayList;

public class FragmentProductInfoDetailsPage extends ParentFragment{
    public static final String TAG = "doit.com.salesky.product_info.FragmentProductInfoDetails";

    private ImageButton btFullscreen;
    private TextView tvPrice;
    private TextView tvDelivery;
    private TextView tvCharacteristics;
    private TextView tvAplliance;

    private RecyclerView rvFiles;
    private FrameLayout flProductPreview;
    private RecycleAdapterImageView adapterRecycle;

    private Product selectedProduct;
    private ProductDetails productDetails;

    /**
     * childIndex is -1 for the main product, otherwise an index into the related products list; it
     * is also passed to the fullscreen activity. currentIndex is the position of the file shown in
     * the preview.
     */
    private int childIndex;
    private int currentIndex;



    /**
     * With a null product the bundle stays empty, so onCreate skips the lookup and productDetails
     * stays null, which leaves every text field blank. The index is stored only together with a
     * product id.
     */
    public static FragmentProductInfoDetailsPage newInstance(Product product, int index){
        Bundle args = new Bundle();
        if (product != null) {
            args.putLong("productId", product.getId());
            args.putInt("childIndex", index);
        }

        FragmentProductInfoDetailsPage f = new FragmentProductInfoDetailsPage();
        f.setArguments(args);
        return f;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        if (args.containsKey("productId")) {
            long productId = args.getLong("productId");
            selectedProduct = Product.getProductById(productId);
            ProductDetails details = ProductDetails.getProductDetailById(realm, selectedProduct.getId());

            childIndex = args.getInt("childIndex");
            // Example: childIndex 2 selects the third entry of getRelativeProducts(), while -1
            // selects the main product's own details.
            if (childIndex == -1) productDetails = details;
            else productDetails = details.getRelativeProducts().get(childIndex);
        }
        currentIndex = 0;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_product_info_details_page, container, false);

        btFullscreen = (ImageButton) view.findViewById(R.id.btFullscreen);

        tvPrice = (TextView) view.findViewById(R.id.tvPrice);
        tvDelivery = (TextView) view.findViewById(R.id.tvDelivery);
        tvCharacteristics = (TextView) view.findViewById(R.id.tvCharacteristics);
        tvAplliance = (TextView) view.findViewById(R.id.tvAplliance);
        rvFiles = (RecyclerView) view.findViewById(R.id.rvFiles);
        flProductPreview = (FrameLayout) view.findViewById(R.id.flProductPreview);

        ((TextView)view.findViewById(R.id.tvCharsTitle)).setText(Translation.getTranslation(Translation.Key.Characteristics_102));
        ((TextView)view.findViewById(R.id.tvAplianceTitle)).setText(Translation.getTranslation(Translation.Key.Aplliance_101));

        // reload the product shortly after the view has been created
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                // updateData passes rvFiles.getHeight() to the adapter. That height is 0 until the
                // first layout pass has run, so it depends on what layout has happened by the time
                // this task fires.
                updateProduct(productDetails);
            }
        }, 150);

        return view;
    }


    /**
     * Setting the field to null first makes updateData blank all four text views. Assigning the
     * real details afterwards refills them, so passing null leaves the page cleared.
     */
    private void updateProduct(ProductDetails productDetails){
        this.productDetails = null;
        updateData();
        this.productDetails = productDetails;
        updateData();
    }

    @Override
    public void updateData() {
        // A postDelayed task can still run after the fragment is detached; without this check,
        // getContext and the child fragment manager would be used with no host.
        if (!isAdded()) return;

        updateTextView();

        if (productDetails != null) {
            // The click listener and the adapter share this one list, so a tapped position indexes
            // the same files the strip shows. When there are no images, the preview frame keeps
            // whatever fragment it last held.
            final ArrayList<SaleSkyFile> files = new ArrayList<>();
            files.addAll(productDetails.getImages());
            if (files.size() > 0) {
                setCurrentPreviewFile(files.get(0));
                currentIndex = 0;
            }
            // A new adapter is built on every call and replaces the old one, so the strip always
            // matches the current details.
            adapterRecycle = new RecycleAdapterImageView(files, rvFiles.getHeight(), new RecycleAdapterImageView.OnItemClickListenerCustom() {
                @Override
                public void onClicked(int position) {
                    SaleSkyFile file = files.get(position);
                    setCurrentPreviewFile(file);
                    currentIndex = position;
                }
            });
            rvFiles.setAdapter(adapterRecycle);
        }
    }

    private void updateTextView() {
        if (productDetails == null){
            tvPrice.setText(null);
            tvDelivery.setText(null);
            tvCharacteristics.setText(null);
            tvAplliance.setText(null);

        } else {
            // Example: the translated price label, a space and then the attribute value, giving
            // something like "<label> 120".
            String price = Translation.getTranslation(Translation.Key.Price_106) + " " + productDetails.getAttributes().getPrice();

            String delivery = Translation.getTranslation(Translation.Key.Delivery_103) + " " + productDetails.getAttributes().getDelivery();

            tvPrice.setText(price);
            tvDelivery.setText(delivery);

            tvCharacteristics.setText(productDetails.getCharacteristic());
            tvAplliance.setText(productDetails.getAppliance());
        }
    }

    /**
     * For image files the preview shows the file itself, and the fullscreen button gets a
     * listener. For any other type the preview shows the file's thumbnail and the button's
     * listener is removed, so the button does nothing.
     */
    private void setCurrentPreviewFile(SaleSkyFile productFile){
        ParentFragment fragment;
        FileTypes fileType = AppUtils.getFileType(productFile.getFile());
        if (fileType == FileTypes.IMAGE) {
            fragment = FragmentPreviewImages.newInstance(getContext(), productFile.getFile());
            btFullscreen.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // currentIndex is read when the button is clicked, not when the listener is
                    // set, so it reflects the most recent thumbnail tap.
                    startActivity(ActivityPreviewImages.newActivityIntent(getContext(), selectedProduct.getId(), childIndex, currentIndex));
                }
            });
        } else {
            fragment = FragmentPreviewImages.newInstance(getContext(), productFile.getThumbnail());
            btFullscreen.setOnClickListener(null);
        }

        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        ft.replace(R.id.flProductPreview, fragment, fragment.getCustomTag());
        // commitNowAllowingStateLoss applies the replacement immediately instead of queuing it, so
        // the preview is current when this method returns.
        ft.commitNowAllowingStateLoss();
    }



    @Override
    public void onResume() {
        super.onResume();
    }



    @Override
    public String getCustomTag() {
        return TAG;
    }

}
