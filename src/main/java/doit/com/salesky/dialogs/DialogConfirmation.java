/*
 * Shows a two-button confirmation dialog built from arguments that the static
 * showDialogConfirmation helpers set. The helper stores the texts and optional colors in a Bundle,
 * passes the ok callback to the instance through a field and shows the dialog under TAG.
 * onCreateView then inflates the layout, applies the texts and colors, and wires the buttons.
 * Cancel only dismisses, while ok calls the callback, if there is one, and then dismisses.
 */
package doit.com.salesky.dialogs;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import doit.com.salesky.ParentDialogFragment;
import doit.com.salesky.R;

/**
 * 普通的提示框
 */
public class DialogConfirmation extends ParentDialogFragment {

    public static final String TAG = "doit.com.salesky.dialogs.DialogConfirmation";


    Button btOk;
    Button btCancel;

    TextView tvTitle;
    TextView tvContent;


    // the listener to communicate with outside
    OnDialogConfirmationOkClickListener listener;


    /**
     *
     * @param manager           FragmentManager
     * @param title             对话框标题
     * @param content           对话框描述
     * @param cancelButtonText  取消按钮文本
     * @param cancelTextColor   取消按钮颜色
     * @param okButtonText      确认按钮文本
     * @param okTextColor       确认按钮颜色
     * @param onClick           确认按钮点击事件
     */
    public static void showDialogConfirmation(FragmentManager manager,
                                              String title,
                                              String content,
                                              String cancelButtonText,
                                              Integer cancelTextColor,
                                              String okButtonText,
                                              Integer okTextColor,
                                              OnDialogConfirmationOkClickListener onClick) {

        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("content", content);
        bundle.putString("buttonCancel", cancelButtonText);  // cancel button text
        bundle.putString("buttonOK", okButtonText); // ok button text

        // Colors are stored only when given, so an absent key later reads back as 0 and the
        // layout's default color stays.
        if (cancelTextColor != null) {
            bundle.putInt("btCancelTextColor", cancelTextColor);
        }

        if (okTextColor != null) {
            bundle.putInt("btOkTextColor", okTextColor);
        }

        DialogConfirmation dialog = new DialogConfirmation();
        dialog.setArguments(bundle);
        // Attached before show, so the listener is in place before any click can happen.
        dialog.registerListener(onClick);

        dialog.show(manager, TAG);


    }
    
    
    public static void showDialogConfirmation(FragmentManager manager,
                                              String title,
                                              String content,
                                              String cancelButtonText,
                                              String okButtonText,
                                              OnDialogConfirmationOkClickListener onClick) {
        // Passes null for both colors, so both buttons keep the layout's text colors.
        showDialogConfirmation(manager, title, content, cancelButtonText,
                null, okButtonText, null, onClick);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable
            Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.dialog_confirmation, container, false);
        // requestFeature must run before the dialog's content is set, and DialogFragment sets the
        // content after onCreateView, so calling it here removes the title bar.
        this.getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        this.getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        String title = getArguments().getString("title");
        String content = getArguments().getString("content");
        String okText = getArguments().getString("buttonOK");
        String cancelText = getArguments().getString("buttonCancel");
        // getInt returns 0 for a missing key, so 0 means no color; a color passed in as 0 is also
        // left unapplied.
        Integer cancelTextColor = getArguments().getInt("btCancelTextColor");
        Integer okTextColor = getArguments().getInt("btOkTextColor");


        btOk = view.findViewById(R.id.btOK);
        btCancel = view.findViewById(R.id.btn_cancel);
        tvTitle = view.findViewById(R.id.tvTitle);
        tvContent = view.findViewById(R.id.tvDescription);

        tvTitle.setText(title);
        tvContent.setText(content);
        btCancel.setText(cancelText);
        btOk.setText(okText);
        
        if (cancelTextColor != 0){
            btCancel.setTextColor(cancelTextColor);
        }

        if (okTextColor != 0) {
            btOk.setTextColor(okTextColor);
        }
        
        // click listener on the view
        btCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel closes the dialog without notifying the listener.
                DialogConfirmation.this.dismiss();
            }
        });

        btOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    // The callback runs before dismiss; when no listener was given, ok behaves
                    // like cancel.
                    listener.OkClicked();
                }
                
                DialogConfirmation.this.dismiss();
            }
        });


        return view;
    }


    /**
     * Private, so a listener can only be supplied through showDialogConfirmation.
     */
    private void registerListener(OnDialogConfirmationOkClickListener listener) {
        this.listener = listener;
    }

    public interface OnDialogConfirmationOkClickListener {
        void OkClicked();
    }


}
