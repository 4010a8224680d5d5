/*
 * Builds a logout confirmation as an AlertDialog with a custom layout whose texts come from
 * Translation. show creates the fragment, stores the caller's listener in a field and shows it
 * under TAG. onCreateDialog falls back to the hosting activity when that field is empty, then
 * wires the two buttons. onCreateView clears the window background so that only the layout's own
 * drawing appears.
 */
package doit.com.salesky.dialogs;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import doit.com.salesky.ParentDialogFragment;
import doit.com.salesky.R;
import doit.com.salesky.Translation;

/**
 * Logout confirmation dialog. OK only calls the listener and does not dismiss; closing is left to
 * the listener. If no listener is left after recreation, OK just dismisses.
 */
public class DialogLogout extends ParentDialogFragment {


    public static final String TAG = "DIALOGLOGOUT";
    OnLogoutClickedListener listener;

    public interface OnLogoutClickedListener {
        void logoutClicked();
    }

    public static void show(FragmentManager manager, OnLogoutClickedListener listener) {
        DialogLogout dialog = new DialogLogout();
        dialog.registerListener(listener);
        dialog.show(manager, TAG);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // 1. Instantiate an AlertDialog.Builder with its constructor
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // The field is set only by show, so it is empty when the system recreates the fragment. An
        // activity that implements the interface takes its place.
        if (listener == null && getActivity() instanceof OnLogoutClickedListener) {
            listener = (OnLogoutClickedListener) getActivity();
        }
        LayoutInflater inflater = getActivity().getLayoutInflater();
        // Inflated without a parent because the AlertDialog, not a container, hosts the view.
        View view = inflater.inflate(R.layout.dialog_logout, null);
        builder.setView(view);

        // Add the buttons
        final Button okAction = (Button) view.findViewById(R.id.btOK);
        final Button cancelAction = (Button) view.findViewById(R.id.btn_cancel);

        ((TextView) view.findViewById(R.id.tvTitle)).setText(Translation.getTranslation(Translation.Key.Logout_127));
        ((TextView) view.findViewById(R.id.tvDescription)).setText(Translation.getTranslation(Translation.Key.Are_you_sure_you_want_to_log_out_176));
        // The confirm button reuses the title's Logout string.
        okAction.setText(Translation.getTranslation(Translation.Key.Logout_127));
        cancelAction.setText(Translation.getTranslation(Translation.Key.Cancel_55));

        okAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.logoutClicked();
                } else {
                    dismiss();
                }
            }
        });
        cancelAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // 3. Get the AlertDialog from create()
        return builder.create();
    }

    private void registerListener(OnLogoutClickedListener listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Colour 0 is fully transparent ARGB, which hides the default dialog frame behind the
        // custom layout.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        return super.onCreateView(inflater, container, savedInstanceState);
    }
}
