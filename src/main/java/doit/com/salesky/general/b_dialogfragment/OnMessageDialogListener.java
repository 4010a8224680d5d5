package doit.com.salesky.general.b_dialogfragment;

/**
 * Callbacks for the start and end buttons of MessageDialogFragment.
 */
public interface OnMessageDialogListener {
    void onStartClick();
    void onEndClick();
}
