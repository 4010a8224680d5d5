/*
 * Opens a Realm instance for each dialog in onCreate and closes it in onDestroy, so subclasses can
 * query through realm from onCreate until onDestroy, and updateData gives them a common refresh
 * hook.
 */
package doit.com.salesky;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.util.Log;

import io.realm.Realm;

public class ParentDialogFragment extends DialogFragment {

    public static final String TAG = "ParentDialogFragment";

    protected Realm realm;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        realm = Realm.getDefaultInstance();
    }

    @Override
    public void onDestroy() {
        Log.i(TAG, "realm close");
        // Change listeners registered on this instance are removed before it is closed.
        realm.removeAllChangeListeners();
        realm.close();
        super.onDestroy();
    }

    public void updateData() {// overridden by dialogs that refresh their shown data
    }
}
