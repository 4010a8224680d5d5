/*
 * Base for screens placed in MainActivity's container. Each holds its own Realm from onCreate to
 * onDestroy, supplies the tag it is registered under, and navigates by delegating to MainActivity,
 * so subclasses work only when hosted there. MainActivity.addFragmentAndHideCurrent hides rather
 * than detaches the covered screen, so onHiddenChanged maps hide and show onto onPause and
 * onResume.
 */
package doit.com.salesky;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;

import doit.com.salesky.utils.animations.CustomAnimations;

import io.realm.Realm;

public abstract class ParentFragment extends Fragment {

    public static final String TAG = "ParentFragment";

    protected Realm realm;

    public abstract String getCustomTag();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        realm = Realm.getDefaultInstance();
    }

    @Override
    public void onDestroy() {
        Log.i(TAG, "realm close");
        // Listeners are removed before closing so none stay registered on this fragment's
        // instance.
        realm.removeAllChangeListeners();
        realm.close();
        super.onDestroy();
    }

    /**
     * getActivity() must be a MainActivity, or the cast throws ClassCastException; after detaching
     * it returns null.
     */
    public void replaceFragment(ParentFragment fragment, boolean addToBackStack, CustomAnimations customAnimations) {
        ((MainActivity) getActivity()).replaceFragment(fragment, addToBackStack, customAnimations);
    }

    public void replaceFragment(ParentFragment fragment, boolean addToBackStack) {
        ((MainActivity) getActivity()).replaceFragment(fragment, addToBackStack, null);
    }

    public void replaceFragment(ParentFragment fragment) {
        ((MainActivity) getActivity()).replaceFragment(fragment, false, null);
    }

    public void addFragment(ParentFragment fragment, CustomAnimations customAnimations) {
        ((MainActivity) getActivity()).addFragmentAndHideCurrent(fragment, customAnimations);
    }

    protected boolean isLargeSizeScreen() {
        return getResources().getBoolean(R.bool.is_large_size);
    }

    protected boolean isNormalSizeScreen() {
        return !getResources().getBoolean(R.bool.is_large_size);
    }

    public void updateData() {// overridden by fragments that refresh their shown data
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Calls the lifecycle methods directly, so a subclass's pause and resume logic also runs
        // when it is covered via addFragment and shown again on Back.
        if(hidden) {
            onPause();
        } else {
            onResume();
        }
    }
}
