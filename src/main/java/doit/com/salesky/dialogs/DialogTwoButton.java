/*
 * Shows a titled message with a cancel button and a confirm button. getInstance packs the title,
 * message, button labels and cancelable flag into the arguments bundle. onCreateView reads them
 * back, applies one typeface to all four views and registers the fragment as the click handler.
 * onClick forwards to the listener set through setListener and then always dismisses. The listener
 * is not in the bundle, so callers set it after creating the instance.
 */
package doit.com.salesky.dialogs;

import android.app.Dialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import doit.com.salesky.R;
import doit.com.salesky.utils.TypeFaceProvider;

/**
 * A dialog fragment showing a message with two buttons
 */
public class DialogTwoButton extends DialogFragment implements View.OnClickListener {

    public static final String TAG = "DialogTwoButton";

    private static final String KEY_TITLE = "KEY_TITLE";
    private static final String KEY_CANCELABLE = "KEY_CANCELABLE";
    private static final String KEY_MESSAGE = "KEY_MESSAGE";
    private static final String KEY_CANCEL_BUTTON_TEXT = "KEY_CANCEL_BUTTON_TEXT";
    private static final String KEY_CONFIRM_BUTTON_TEXT = "KEY_CONFIRM_BUTTON_TEXT";

    private OnButtonClickListener mListener;

    /**
     * Shorthand that makes the dialog cancelable (true) by back press or outside touch.
     */
    public static DialogTwoButton getInstance(String title, String message, String cancelButtonText,String confirmButtonText){
        return getInstance(title,  message,  cancelButtonText,  confirmButtonText, true);
    }

    /**
     * Null strings are stored as given. The getString defaults in onCreateView turn them, or
     * missing keys, into empty text.
     */
    public static DialogTwoButton getInstance(String title, String message, String cancelButtonText,String confirmButtonText, boolean cancelable){
        Bundle args = new Bundle();
        args.putString(KEY_TITLE, title);
        args.putString(KEY_MESSAGE, message);
        args.putString(KEY_CANCEL_BUTTON_TEXT, cancelButtonText);
        args.putString(KEY_CONFIRM_BUTTON_TEXT, confirmButtonText);
        args.putBoolean(KEY_CANCELABLE, cancelable);
        DialogTwoButton frag = new DialogTwoButton();
        frag.setArguments(args);
        return frag;
    }

    /**
     * The listener is kept only in the field. Without it, button clicks still dismiss the dialog
     * but notify no one.
     */
    public void setListener(OnButtonClickListener listener){
        mListener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The no-title feature has to be requested before the dialog's content is set, which is
        // why this runs first in onCreateView.
        hideSystemDefaultTitleBar();
        setCancelable();

        View view = inflater.inflate(R.layout.dialog_two_button, container, false);

        TextView tvTitle = (TextView)view.findViewById(R.id.tv_title);
        TextView tvMessage = (TextView)view.findViewById(R.id.tv_message);
        Button btnCancel = (Button)view.findViewById(R.id.btn_cancel);
        Button btnConfirm = (Button)view.findViewById(R.id.btn_confirm);

        Bundle args = getArguments();

        tvTitle.setText(args.getString(KEY_TITLE, ""));
        tvMessage.setText(args.getString(KEY_MESSAGE, ""));
        btnCancel.setText(args.getString(KEY_CANCEL_BUTTON_TEXT, ""));
        btnConfirm.setText(args.getString(KEY_CONFIRM_BUTTON_TEXT, ""));

        // The font is loaded from the app assets through TypeFaceProvider and shared by the title,
        // the message and both buttons.
        Typeface typeFace = TypeFaceProvider.getTypeFace(getContext(), "fonts/PingFang-TC-Light.ttf");
        tvTitle.setTypeface(typeFace);
        tvMessage.setTypeface(typeFace);
        btnCancel.setTypeface(typeFace);
        btnConfirm.setTypeface(typeFace);

        btnCancel.setOnClickListener(this);
        btnConfirm.setOnClickListener(this);

        return view;
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed afterwards in every case, whether or not a listener exists or
        // the clicked id matched either case.
        if(mListener != null) {
            switch (v.getId()) {
                case R.id.btn_cancel: {
                    mListener.onCancelClick();
                    break;
                }
                case R.id.btn_confirm: {
                    mListener.onConfirmClick();
                    break;
                }
            }
        }
        dismiss();
    }

    /**
     * hide system default title bar
     */
    private void hideSystemDefaultTitleBar() {
        Dialog dialog = getDialog();
        // Both the dialog and its window are null-checked, since getDialog returns null when the
        // fragment is not being shown as a dialog.
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.requestFeature(Window.FEATURE_NO_TITLE);
            }
        }
    }

    /**
     * set is cancelable
     */
    private void setCancelable() {
        // Reads the flag stored by getInstance and passes it to the framework's
        // setCancelable(boolean). A missing key reads as false.
        setCancelable(getArguments().getBoolean(KEY_CANCELABLE));
    }

    /**
     * Interface when button click
     */
    public interface OnButtonClickListener {
        void onCancelClick();
        void onConfirmClick();
    }
}
