/*
 * Shows a borderless progress dialog with a transparent background that can only be closed with
 * its cancel button. getInstance stores the callback, onCreateView builds the view and wires the
 * button, and onClick notifies the callback before dismissing.
 */
package doit.com.salesky.dialogs;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;

import doit.com.salesky.R;
import doit.com.salesky.Translation;

/**
 * A dialog fragment showing a progress indicator (loading data) with a cancel button
 */
public class DialogProgressWithCancel extends DialogFragment implements View.OnClickListener{

    public static final String TAG = "DialogProgressWithCancel";

    private OnProgressDialogClickListener mListener;

    /**
     * Builds the fragment with an empty arguments bundle. The listener is kept only in the field,
     * so it may be null, and onClick checks for that.
     */
    public static DialogProgressWithCancel getInstance(OnProgressDialogClickListener listener){
        Bundle args = new Bundle();
        DialogProgressWithCancel frag = new DialogProgressWithCancel();
        frag.setArguments(args);
        frag.mListener = listener;
        return frag;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // request a window without the title
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // The transparent window background lets the inflated layout's own shape show instead of
        // the default dialog frame.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The dialog is not cancelable, so back presses and outside touches are ignored and the
        // cancel button is the only way to close it.
        this.setCancelable(false);

        View view = inflater.inflate(R.layout.dialog_progress_with_cancel, container, false);

        Button btnCancel = (Button) view.findViewById(R.id.btn_cancel);
        btnCancel.setText(Translation.getTranslation(Translation.Key.Cancel_55));
        btnCancel.setOnClickListener(this);

        return view;
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.btn_cancel){
            // The callback runs before dismiss is requested, so the caller hears of the cancel
            // while the dialog is still attached.
            if(mListener != null){
                mListener.onCancelClick();
            }
            dismiss();
        }
    }

    public interface OnProgressDialogClickListener{
        void onCancelClick();
    }
}
