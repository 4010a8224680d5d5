/*
 * Shows one product's details in a pager whose first page is the product and whose later pages are
 * its related products, with a toolbar of actions for the page in view. The product id comes from
 * the arguments. 150 ms after the view is built, initProduct clears the details, resets the pager
 * and requests the details from the API. A successful PRODUCT_DETAILS reply then runs updateData,
 * which reads the details from realm and enables the buttons. currentChildProductDetail tracks the
 * page in view and is what the toolbar actions and bookmark calls use. A bookmark change clears
 * bShouldUpdateUI so that the detail reload after it skips updateData.
 */
package doit.com.salesky.product_info;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.viewpagerindicator.CirclePageIndicator;

import doit.com.salesky.MainActivity;
import doit.com.salesky.ParentFragment;
import doit.com.salesky.R;
import doit.com.salesky.Translation;
import doit.com.salesky.api.Api;
import doit.com.salesky.api.Model.Product;
import doit.com.salesky.api.Model.ProductDetails;
import doit.com.salesky.previews.ActivityPreviewPdfs;
import doit.com.salesky.previews.ActivityPreviewVideos;
import doit.com.salesky.product_compare.FragmentProductCompare;
import doit.com.salesky.three_d.Fragment3D;
import doit.com.salesky.utils.FileManagerHelper;
import doit.com.salesky.utils.animations.FadeAnimation;

import java.io.File;

public class FragmentProductInfoDetails extends ParentFragment implements Api.OnApiRequestListener {
    public static final String TAG = "doit.com.salesky.product_info.FragmentProductInfoDetails";
    /**
     * Holds the details of the page in view: productDetails on page 0, otherwise one of its
     * related products. It stays null until updateData or a page change sets it.
     */
    private ProductDetails currentChildProductDetail;

    private Product selectedProduct;
    /**
     * Holds the details of selectedProduct read from realm. It is null before the first load and
     * again while initProduct reloads.
     */
    private ProductDetails productDetails;
    private ImageButton btPdf, btSpecs, btVideo, btFavorite, btProductCompare, bt3D, btSearch;
    private ViewPager vpViewPager;
    private CirclePageIndicator pageIndicator;
    private FragmentProductInfoDetailsPageAdapter pageAdapter;
    private TextView tvProduct;
    private int currentIndex;
    private boolean bShouldUpdateUI = true; // false skips the next product detail refresh after a bookmark change
    //events
    ViewPager.OnPageChangeListener pagerChangedListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            Log.e(TAG, "position " + position);

            // Page 0 is the main product and page n is related product n-1, so page 2 shows
            // getRelativeProducts().get(1). The buttons and the view log then follow that page's
            // details.
            if (position > 0) {
                currentChildProductDetail = productDetails.getRelativeProducts().get(position - 1);
                tvProduct.setText(productDetails.getRelativeProducts().get(position - 1).getModel_name());
            } else {
                currentChildProductDetail = productDetails;
                tvProduct.setText(productDetails.getModel_name());
            }

            updateButton(currentChildProductDetail);
            sendApiLog(currentChildProductDetail.getId());
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    View.OnClickListener toolbarButtonsClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Without a selected product, no action runs. updateButton keeps the action buttons
            // disabled until details exist, and updateData sets currentChildProductDetail at the
            // same point.
            if (selectedProduct == null) return;
            switch (view.getId()) {
                case R.id.btSearch: {
                    break;
                }

                case R.id.bt3D:
                    // Opens the 3D view for the machines of the page in view, added on top with a
                    // fade.
                    Fragment3D f = Fragment3D.getInstance(currentChildProductDetail.getMachines());
                    addFragment(f, new FadeAnimation());
                    break;

                case R.id.btProductCompare:
                    // The comparison uses the id of the page in view, not the id of
                    // selectedProduct.
                    FragmentProductCompare fc = FragmentProductCompare.getInstance(currentChildProductDetail.getId());
                    addFragment(fc, new FadeAnimation());
                    break;

                case R.id.btPdf:
                    if (currentChildProductDetail == null) break;
                    // The PDF and video actions check their list again and show a short toast
                    // instead of opening a preview when the list is empty.
                    if (currentChildProductDetail.getPdfs().size() > 0)
                        startActivity(ActivityPreviewPdfs.newProductActivityIntent(getContext(), currentChildProductDetail.getId()));
                    else
                        Toast.makeText(getContext(), "No pdfs", Toast.LENGTH_SHORT).show();
                    break;

                case R.id.btSpecs:
                    // The specs dialog gets the Product with the same id as the page in view, so
                    // it lists that product's items.
                    Product p = Product.getProductById(currentChildProductDetail.getId());
                    DialogProductInfoSpecs.showNewInstance(getFragmentManager(), p);
                    break;

                case R.id.btVideo:
                    if (currentChildProductDetail == null) break;
                    if (currentChildProductDetail.getVideos().size() > 0)
                        startActivity(ActivityPreviewVideos.newActivityIntent(getContext(), currentChildProductDetail.getId()));
                    else
                        Toast.makeText(getContext(), "No video", Toast.LENGTH_SHORT).show();
                    break;

                case R.id.btFavorite: {
                    updateBookMark();
                    break;
                }
            }
        }
    };


    public static FragmentProductInfoDetails newInstance(Product p) {
        Bundle b = new Bundle();
        // With a null product, no id is stored, and onCreate then leaves selectedProduct null.
        if (p != null) b.putLong("obj", p.getId());
        FragmentProductInfoDetails frag = new FragmentProductInfoDetails();
        frag.setArguments(b);
        return frag;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle b = getArguments();
        if (b.containsKey("obj")) {
            Product p = Product.getProductById(b.getLong("obj"));
            selectedProduct = p;
            // Logs a view of the product that was opened; later page changes log the product of
            // each page.
            sendApiLog(selectedProduct.getId());
        }
        currentIndex = 0;

    }

    private void sendApiLog(long id) {
        // Both callbacks are empty, so the result of the log request, including a failure, is
        // ignored.
        Api.postSystemViewLog("product", String.valueOf(id), new Api.OnApiRequestListener() {
            @Override
            public void onSuccess(Object obj, Api.REQUEST request, String message) {

            }

            @Override
            public void onFail(Object obj, Api.REQUEST request, Api.Error error) {

            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_product_info_details, container, false);
        btPdf = (ImageButton) v.findViewById(R.id.btPdf);
        btSpecs = (ImageButton) v.findViewById(R.id.btSpecs);
        btVideo = (ImageButton) v.findViewById(R.id.btVideo);
        btFavorite = (ImageButton) v.findViewById(R.id.btFavorite);
        btProductCompare = (ImageButton) v.findViewById(R.id.btProductCompare);
        bt3D = (ImageButton) v.findViewById(R.id.bt3D);
        btSearch = (ImageButton) v.findViewById(R.id.btSearch);
        tvProduct = (TextView) v.findViewById(R.id.tvProduct);

        vpViewPager = (ViewPager) v.findViewById(R.id.viewPager);
        pageIndicator = (CirclePageIndicator) v.findViewById(R.id.circlePageIndicator);

        // init view value
        pageAdapter = new FragmentProductInfoDetailsPageAdapter(getChildFragmentManager(), selectedProduct, null);
        // The adapter starts with the product and no details; initProduct and updateData push the
        // loaded details into it later.
        vpViewPager.setAdapter(pageAdapter);
        vpViewPager.addOnPageChangeListener(pagerChangedListener);
        pageIndicator.setViewPager(vpViewPager);

        btPdf.setOnClickListener(toolbarButtonsClickListener);
        btSpecs.setOnClickListener(toolbarButtonsClickListener);
        btVideo.setOnClickListener(toolbarButtonsClickListener);
        btFavorite.setOnClickListener(toolbarButtonsClickListener);
        btProductCompare.setOnClickListener(toolbarButtonsClickListener);
        bt3D.setOnClickListener(toolbarButtonsClickListener);
        btSearch.setOnClickListener(toolbarButtonsClickListener);

        if (selectedProduct != null) tvProduct.setText(selectedProduct.getName());

        // With productDetails still null, as on first creation, this disables every toolbar button
        // except search until the details arrive.
        updateButton(productDetails);

        // load the product details after a short delay
        v.postDelayed(new Runnable() {
            @Override
            public void run() {
                initProduct(selectedProduct);
            }
        }, 150);
        return v;
    }

    /**
     * Clears the details and the pager before requesting, so stale content and enabled buttons are
     * not shown while the request is pending; the reply arrives in onSuccess or onFail.
     */
    private void initProduct(Product p) {
        productDetails = null;
        updateButton(productDetails);
        pageAdapter.updateData(selectedProduct, productDetails);
        apiGetProductDetail();
    }

    private void apiGetProductDetail() {
        // Does nothing without a selected product; the reply is delivered to this fragment's
        // onSuccess or onFail.
        if (selectedProduct != null)
            Api.getProductDetail(selectedProduct.getId(), Api.getLangCode(), this);
    }

    @Override
    public void updateData() {
        // Reads the details stored in realm rather than the API reply object. The pager is updated
        // only when details exist, but the buttons and currentChildProductDetail are reset either
        // way.
        if (!isAdded()) return;
        if (selectedProduct == null) {
            productDetails = null;
        } else {
            productDetails = ProductDetails.getProductDetailById(realm, selectedProduct.getId());
        }
        updateButton(productDetails);
        if (productDetails != null)
            pageAdapter.updateData(selectedProduct, productDetails);
        currentChildProductDetail = productDetails;
    }

    private void updateButton(ProductDetails productDetails) {
        if (productDetails == null) {
            // no details: all buttons are disabled
            btPdf.setEnabled(false);
            btSpecs.setEnabled(false);
            btVideo.setEnabled(false);
            btFavorite.setEnabled(false);
            btProductCompare.setEnabled(false);
            bt3D.setEnabled(false);
        } else {
            // Every action button is first disabled. Favorite and compare are then enabled
            // whenever details exist, while PDF, specs, video and 3D are enabled only when their
            // list has entries. For example, details with two PDFs and no videos enable PDF but
            // leave video off, and search is never changed here.
            btPdf.setEnabled(false);
            btSpecs.setEnabled(false);
            btVideo.setEnabled(false);

            btFavorite.setEnabled(true);
            btProductCompare.setEnabled(true);
            bt3D.setEnabled(false);
            // set favorite button state
            if (Boolean.parseBoolean(productDetails.getBookMark())) {
                // The bookmark is a string: parseBoolean gives true only for "true" in any letter
                // case, so null or "1" show as not bookmarked.
                btFavorite.setActivated(true);
            } else {
                btFavorite.setActivated(false);
            }
            // enable the buttons that have content
            if (productDetails.getPdfs().size() > 0)
                btPdf.setEnabled(true);
            if (productDetails.getItems().size() > 0)
                btSpecs.setEnabled(true);
            if (productDetails.getVideos().size() > 0)
                btVideo.setEnabled(true);

            if (productDetails.getMachines().size() > 0)
                bt3D.setEnabled(true);
        }
    }


    private void share(String url) {
        // Downloads the file at url and offers it as a PDF stream through a share chooser; nothing
        // happens if the download fails or the file does not exist.
        FileManagerHelper.DownloadFile(getActivity(), null, url, new FileManagerHelper.FileManagerHelperDownloadListener() {
            @Override
            public void onDownloadSucces(String url, File path) {
                Intent sharingIntent = new Intent();
                if (path.exists()) {
                    sharingIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    sharingIntent.setAction(Intent.ACTION_SEND);
                    sharingIntent.setType("application/pdf");
                    sharingIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(path));
                    startActivity(Intent.createChooser(sharingIntent, "Share File"));
                }
            }

            @Override
            public void onDownloadFail(String url) {

            }
        });
    }

    public void updateBookMark() {
        // A tap is ignored while a bookmark add or remove request is still active, so a pending
        // request is never joined by a second one from this button.
        if (Api.getActiveRequest(Api.REQUEST.PRODUCT_BOOKMARK_POST) > 0 ||
                Api.getActiveRequest(Api.REQUEST.PRODUCT_BOOKMARK_DELETE) > 0 ) {
            Log.e("FragmentProductInfoDetails", "btFavorite is busy");
            return;
        }
        // The button's activated state, taken from the stored bookmark or the last reply, decides
        // whether the bookmark for the page in view is removed or added.
        if (btFavorite.isActivated()) {
            Api.deleteProductBookmark(currentChildProductDetail.getId(), this);
        } else {
            Api.postProductBookmark(currentChildProductDetail.getId(), this);
        }
    }

    @Override
    public void onSuccess(Object obj, Api.REQUEST request, String message) {

        realm.beginTransaction();
        realm.commitTransaction();

        // After a bookmark tap, the POST or DELETE reply sets the button, clears the flag and
        // refetches the details. That PRODUCT_DETAILS reply then skips updateData once and
        // restores the flag, and any other PRODUCT_DETAILS reply runs updateData.
        if (request == Api.REQUEST.PRODUCT_DETAILS) {
            // the refresh that follows a bookmark change is skipped
            if (bShouldUpdateUI) {
                updateData();
            } else {
                // reset the switch for the next refresh
                bShouldUpdateUI = true;
            }
        } else if (request == Api.REQUEST.PRODUCT_BOOKMARK_POST) {
            bShouldUpdateUI = false; // the button state is already set here
            btFavorite.setActivated(true);
            apiGetProductDetail();
        } else if (request == Api.REQUEST.PRODUCT_BOOKMARK_DELETE) {
            bShouldUpdateUI = false; // the button state is already set here
            btFavorite.setActivated(false);
            apiGetProductDetail();
        }
    }

    @Override
    public void onFail(Object obj, Api.REQUEST request, Api.Error error) {
        // A failed removal keeps the button activated, and a failed add leaves it as it was.
        if (request == Api.REQUEST.PRODUCT_BOOKMARK_DELETE) {
            btFavorite.setActivated(true);
        } else if (request == Api.REQUEST.PRODUCT_DETAILS) {
            // If the reload after a bookmark change fails, the flag is set again so that the next
            // detail reply updates the UI.
            bShouldUpdateUI = true;
        }
    }

    @Override
    public void onResume() {
        ((MainActivity) getActivity()).showToolbarRightMenu();
        ((MainActivity) getActivity()).setTextCurrentFragment(Translation.getTranslation(Translation.Key.Product_Info_72));
        ((MainActivity) getActivity()).hideMainHeader(true);
        // This uses the same toolbar setup as the chooser screen, done before super.onResume(),
        // and it also requires a MainActivity host.
        super.onResume();
    }

    @Override
    public String getCustomTag() {
        return FragmentProductInfoDetails.TAG;
    }
}
