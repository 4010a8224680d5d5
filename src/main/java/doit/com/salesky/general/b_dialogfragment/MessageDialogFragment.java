/*
 * Shows a title and a message with two buttons and reports which button was pressed. getInstance
 * puts the texts and the cancelable flag into the fragment arguments, so they survive recreation
 * of the fragment. The listener is a plain field set afterwards through setListener. onCreateView
 * applies the arguments and a shared typeface. A click on either button calls the listener, if one
 * is set, and then closes the dialog.
 */
package doit.com.salesky.general.b_dialogfragment;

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

public class MessageDialogFragment extends DialogFragment implements View.OnClickListener {
    public static final String TAG = "DialogTwoButton";
    private static final String KEY_TITLE = "KEY_TITLE";
    private static final String KEY_MESSAGE = "KEY_MESSAGE";
    private static final String KEY_START_BUTTON_TEXT = "KEY_START_BUTTON_TEXT";
    private static final String KEY_END_BUTTON_TEXT = "KEY_END_BUTTON_TEXT";
    private static final String KEY_CANCELABLE = "KEY_CANCELABLE";
    private OnMessageDialogListener listener;

    /**
     * Defaults to a dialog the user can dismiss with back or a touch outside.
     */
    public static MessageDialogFragment getInstance(String title, String message, String startButtonText, String endButtonText) {
        return getInstance(title, message, startButtonText, endButtonText, true);
    }

    public static MessageDialogFragment getInstance(String title, String message, String startButtonText, String endButtonText, boolean cancelable) {
        MessageDialogFragment fragment = new MessageDialogFragment();

        Bundle args = new Bundle();
        args.putString(KEY_TITLE, title);
        args.putString(KEY_MESSAGE, message);
        args.putString(KEY_START_BUTTON_TEXT, startButtonText);
        args.putString(KEY_END_BUTTON_TEXT, endButtonText);
        args.putBoolean(KEY_CANCELABLE, cancelable);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * The listener is not stored in the arguments, so after the fragment is recreated it stays
     * null until set again, and clicks then only dismiss.
     */
    public void setListener(OnMessageDialogListener listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The title feature has to be requested before the dialog's content is set, which happens
        // after onCreateView returns, so this runs before inflation.
        hideSystemDefaultTitleBar();
        setCancelable();

        View view = inflater.inflate(R.layout.dialogfragment_message, container, false);

        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        TextView tv_message = (TextView) view.findViewById(R.id.tv_message);
        Button btn_start = (Button) view.findViewById(R.id.btn_start);
        Button btn_end = (Button) view.findViewById(R.id.btn_end);

        // Expects the fragment to come from getInstance; a missing text key falls back to an empty
        // string.
        Bundle arguments = getArguments();
        tv_title.setText(arguments.getString(KEY_TITLE, ""));
        tv_message.setText(arguments.getString(KEY_MESSAGE, ""));
        btn_start.setText(arguments.getString(KEY_START_BUTTON_TEXT, ""));
        btn_end.setText(arguments.getString(KEY_END_BUTTON_TEXT, ""));

        Typeface typeface = TypeFaceProvider.getTypeFace(getContext(), "fonts/PingFang-TC-Light.ttf");
        tv_title.setTypeface(typeface);
        tv_message.setTypeface(typeface);
        btn_start.setTypeface(typeface);
        btn_end.setTypeface(typeface);

        btn_start.setOnClickListener(this);
        btn_end.setOnClickListener(this);

        return view;
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            switch (v.getId()) {
                case R.id.btn_start:
                    listener.onStartClick();
                    break;
                case R.id.btn_end:
                    listener.onEndClick();
                    break;
            }
        }

        // Runs for both buttons, whether or not a listener is set.
        dismiss();
    }

    private void hideSystemDefaultTitleBar() {
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.requestFeature(Window.FEATURE_NO_TITLE);
            }
        }
    }

    private void setCancelable() {
        setCancelable(getArguments().getBoolean(KEY_CANCELABLE));
    }
}
