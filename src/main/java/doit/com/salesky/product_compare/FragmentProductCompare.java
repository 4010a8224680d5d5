/*
 * Hosts the product comparison screen and keeps the ids to compare in a static list shared by
 * every instance. Its child container holds either a product chooser, when that list is empty, or
 * a details fragment built from the list. Picking a product in the chooser appends its id and
 * swaps in a new details fragment. onResume sets up the main activity's toolbar for this screen.
 */
package doit.com.salesky.product_compare;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import doit.com.salesky.MainActivity;
import doit.com.salesky.ParentFragment;
import doit.com.salesky.R;
import doit.com.salesky.Translation;
import doit.com.salesky.api.Api;
import doit.com.salesky.api.Model.Product;
import doit.com.salesky.product_category.FragmentProductChooser;
import doit.com.salesky.utils.animations.FadeAnimation;

import java.util.ArrayList;

public class FragmentProductCompare extends ParentFragment implements Api.OnApiRequestListener {

    public static final String TAG = "doit.com.salesky.product_compare.FragmentProductCompare";

    /**
     * Static, so it outlives a single fragment instance; getInstance replaces it, and onCreateView
     * fills in defaults only while it is still null.
     */
    static public ArrayList<Long> arrSelectedProductsIds;

    private FragmentProductChooser chFragChooser;

    public static FragmentProductCompare getInstance(Long productId) {
        FragmentProductCompare fragment = new FragmentProductCompare();
        // Starts a fresh list holding just the given id, discarding any earlier selection.
        arrSelectedProductsIds = new ArrayList<>();
        arrSelectedProductsIds.add(productId);

        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_product_compare, container, false);

        // The default selection takes the products at positions 1, 2 and 3 of the full list and
        // skips position 0. With five products, i=0 is skipped, i=1..3 are added and the loop
        // stops at i=3. With only one product nothing is added, so the chooser is shown instead.
        if(arrSelectedProductsIds == null) {
            arrSelectedProductsIds = new ArrayList<>();

            ArrayList<Product> arrProducts = Product.getAllProduct();
            for (int i = 0; i < arrProducts.size(); i++) {
                if (i == 0) continue;

                arrSelectedProductsIds.add(arrProducts.get(i).getId());

                if (i == 3) break;
            }
        }

        chFragChooser = FragmentProductChooser.newInstance(new FragmentProductChooser.FragmentProdCatChooserListener() {
            @Override
            public void onProductChoosed(Product product) {
                // The id is appended, so the list can grow past three; the details fragment reads
                // only its first three ids.
                arrSelectedProductsIds.add(product.getId());

                showCompareFragment();
            }
        }, true);

        //SHOW COMPARE FRAGMENT
        if(arrSelectedProductsIds.size() == 0) {
            FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.containerProductCompare, chFragChooser);
            fragmentTransaction.commit();
        }

        else
            showCompareFragment();

        return view;
    }

    public void showCompareFragment() {
        FadeAnimation animation = new FadeAnimation();
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        fragmentTransaction.setCustomAnimations(animation.getEnter(), animation.getExit(), animation.getPopEnter(), animation.getPopExit());
        // Each call builds a new details fragment from the list's current contents, replacing
        // whatever the container held.
        fragmentTransaction.replace(R.id.containerProductCompare,
                FragmentProductCompareDetails.newInstance(arrSelectedProductsIds));
        fragmentTransaction.commit();
    }

    @Override
    public void onResume() {
        ((MainActivity)getActivity()).showToolbarRightMenu();
        ((MainActivity)getActivity()).setTextCurrentFragment(Translation.getTranslation(Translation.Key.Product_Compare_70));
        ((MainActivity)getActivity()).hideMainHeader(true);

        super.onResume();
    }

    @Override
    public String getCustomTag() {
        return TAG;
    }

    @Override
    public void onSuccess(Object realmObject, Api.REQUEST type, String message) {

    }

    @Override
    public void onFail(Object realmObject, Api.REQUEST type, Api.Error error) {

    }
}
