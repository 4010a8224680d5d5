/*
 * Hosts the product information screen by placing a product chooser in its container. Once the
 * user picks a product, it swaps in the details fragment for that product with a fade animation.
 * The chooser is placed without a back-stack entry, while each details swap is pushed onto the
 * back stack. onResume sets up the main activity's toolbar, title and header for this screen.
 */
package doit.com.salesky.product_info;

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
import doit.com.salesky.api.Model.Product;
import doit.com.salesky.product_category.FragmentProductChooser;
import doit.com.salesky.utils.animations.FadeAnimation;

public class FragmentProductInfo extends ParentFragment {
    public static final String TAG = "doit.com.salesky.product_info.FragmentProductInfo";
    FragmentProductChooser chFragChooser;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_product_info, container, false);

        chFragChooser = FragmentProductChooser.newInstance(new FragmentProductChooser.FragmentProdCatChooserListener() {
            @Override
            public void onProductChoosed(Product p) {
                FadeAnimation a = new FadeAnimation();
                FragmentTransaction ft = getFragmentManager().beginTransaction();
                ft.setCustomAnimations(a.getEnter(), a.getExit(), a.getPopEnter(), a.getPopExit());
                // The back-stack entry lets the back button undo this replace and bring the
                // chooser back.
                ft.addToBackStack(null);
                ft.replace(R.id.containerProductInfo, FragmentProductInfoDetails.newInstance(p));
                ft.commit();
            }
        }, true);

        // This first placement is not on the back stack, so back never pops the chooser out of the
        // container.
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        ft.replace(R.id.containerProductInfo, chFragChooser);
        ft.commit();

        return v;
    }


    @Override
    public void onResume() {
        ((MainActivity)getActivity()).showToolbarRightMenu();
        ((MainActivity)getActivity()).setTextCurrentFragment(Translation.getTranslation(Translation.Key.Product_Info_72));
        ((MainActivity)getActivity()).hideMainHeader(true);
        // The toolbar, title and header are set up before super.onResume(), and the casts require
        // the host activity to be a MainActivity.
        super.onResume();
    }

    @Override
    public String getCustomTag() {
        return FragmentProductInfo.TAG;
    }
}
