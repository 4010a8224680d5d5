/*
 * Fragment whose view is just the fragment_unity layout, identified by its TAG constant.
 */
package doit.com.salesky.three_d_unity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import doit.com.salesky.ParentFragment;
import doit.com.salesky.R;

public class FragmentUnity extends ParentFragment {
    public static final String TAG = "doit.com.salesky.three_d_unity.FragmentUnity";

    @Override
    public String getCustomTag() {
        return TAG;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view;
        // With a null root, the layout's root LayoutParams are not resolved against the container,
        // and the view is returned without being attached.
        view = inflater.inflate(R.layout.fragment_unity, null);
        return view;
    }
}
