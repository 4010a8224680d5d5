/*
 * Feeds a ViewPager with one details page for the main product plus one for each related product.
 * Position 0 maps to child index -1 and position n to related index n-1; for example, 3 related
 * products give 4 pages, and position 2 opens related index 1. Without details there is a single
 * page built with no product, which shows empty fields. updateData swaps in new data, and because
 * getItemPosition returns POSITION_NONE, every notifyDataSetChanged makes the pager drop and
 * rebuild all of its pages.
 */
package doit.com.salesky.product_info;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.Log;

import doit.com.salesky.api.Model.Product;
import doit.com.salesky.api.Model.ProductDetails;

public class FragmentProductInfoDetailsPageAdapter extends FragmentStatePagerAdapter {
    public static final String TAG = "FragmentProductInfoDetailsPageAdapter";

    private Product selectedProduct;
    private ProductDetails productDetails;

    public FragmentProductInfoDetailsPageAdapter(FragmentManager fm, Product selectedProduct, ProductDetails productDetails) {
        super(fm);
        this.selectedProduct = selectedProduct;
        if (productDetails == null) this.productDetails = null;
        else this.productDetails = productDetails;
    }

    @Override
    public Fragment getItem(int position) {
        if (productDetails == null) return FragmentProductInfoDetailsPage.newInstance(null, -1);
        if (position == 0) {
            return FragmentProductInfoDetailsPage.newInstance(selectedProduct, -1);
        } else {
            return FragmentProductInfoDetailsPage.newInstance(selectedProduct, position - 1);
        }
    }


    @Override
    public int getCount() {
        // This must stay in step with getItem: the single page here is the null-product page built
        // there.
        if (productDetails == null) return 1;
        return 1 + productDetails.getRelativeProducts().size();
    }

    public void updateData(Product product, ProductDetails productDetails){
        Log.i(TAG, "Product info page adapter update data");
        this.selectedProduct = product;
        this.productDetails = productDetails;
        notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
