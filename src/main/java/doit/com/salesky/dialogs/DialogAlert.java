/*
 * Shows a one-button message dialog whose title, description and button label come from the
 * fragment arguments stored under the three key constants. onCreateDialog inflates the layout into
 * an AlertDialog builder and wires the button to dismiss, and onCreateView only makes the window
 * background transparent. Arguments must be set before the dialog is shown, because onCreateDialog
 * reads them without a null check.
 */
package doit.com.salesky.dialogs;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import doit.com.salesky.R;

/**
 * 一个功能比较单一的Dialog
 */
public class DialogAlert extends DialogFragment {
    
    public static final String TAG = "DIALOG_ALERT";
    
    /**
     * Argument keys read in onCreateDialog; a caller puts the texts into a Bundle under these keys
     * and passes it through setArguments.
     */
    public static final String DIALOG_ALERT_TITLE_TAG = "DIALOG_ALERT_TITLE_TAG";
    public static final String DIALOG_ALERT_CONTENT_TAG = "DIALOG_ALERT_CONTENT_TAG";
    public static final String DIALOG_ALERT_BTTEXT_TAG = "DIALOG_ALERT_BTTEXT_TAG";



    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // Inflated with a null parent because the builder, not a container, hosts the view.
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_alert, null);
        builder.setView(view);

        // init data from bundle
        String title = getArguments().getString(DIALOG_ALERT_TITLE_TAG);
        String content = getArguments().getString(DIALOG_ALERT_CONTENT_TAG);
        String buttonText = getArguments().getString(DIALOG_ALERT_BTTEXT_TAG);

        // init view
        Button btOk = view.findViewById(R.id.btOK);
        TextView tvTitle = view.findViewById(R.id.tvTitle);
        TextView tvDescription = view.findViewById(R.id.tvDescription);

        tvTitle.setText(title);
        tvDescription.setText(content);
        btOk.setText(buttonText);

        // click listener on the view
        btOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogAlert.this.dismiss();
            }
        });

        // The dialog gets no builder buttons, so the layout's own button is the only control this
        // code adds to close it.
        return builder.create();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable
            Bundle savedInstanceState) {
        // DialogFragment creates the dialog before it calls onCreateView, so getDialog() is set
        // here; the transparent window background lets the layout draw its own frame.
        this.getDialog().getWindow().setBackgroundDrawable(
                new ColorDrawable(Color.TRANSPARENT));

        return super.onCreateView(inflater, container, savedInstanceState);
    }
}
