/*
 * Shows one shipping record's details and lets the user share them as a PDF. getInstance puts only
 * the record's delivery number into the arguments. onCreateView sets the translated captions and
 * wires the share button. Each onResume looks the record up in the inherited realm by that number
 * and writes its values into the view. Tapping share shows a progress dialog while
 * PdfShippingRecord builds the file; its callbacks open the preview and dismiss the dialog.
 */
package doit.com.salesky.customer_info;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import doit.com.salesky.ParentFragment;
import doit.com.salesky.R;
import doit.com.salesky.Translation;
import doit.com.salesky.Translation.Key;
import doit.com.salesky.api.Model.DeliveryOrderRealm;
import doit.com.salesky.previews.ActivityPreviewPdfs;
import doit.com.salesky.utils.DateUtils;

import java.io.File;

public class FragmentShippingRecordDetail extends ParentFragment
        implements View.OnClickListener{
    private static final String TAG = FragmentShippingRecordDetail.class.getName();
    /**
     * Argument key for the delivery number; both the data fill and the share handler read the
     * record back from Realm by this value.
     */
    private static final String KEY_SHIPPING_RECORD_ID = "shipping_record_id";
    /**
     * Replaced by each showProgressDialog call and dismissed from either PDF callback.
     */
    private ProgressDialog progressDialog;

    public FragmentShippingRecordDetail() {
    }

    /**
     * Only the delivery number goes into the Bundle, not the Realm object, so each later lookup
     * reads the record as currently stored. shippingRecord must not be null.
     */
    public static FragmentShippingRecordDetail getInstance(DeliveryOrderRealm shippingRecord) {
        Bundle args = new Bundle();
        args.putString(KEY_SHIPPING_RECORD_ID, shippingRecord.getDeliveryNumber());

        FragmentShippingRecordDetail fragment = new FragmentShippingRecordDetail();
        fragment.setArguments(args);
        return fragment;
    }

    private void initOnClickListener(View container){
        container.findViewById(R.id.ibtnShare)
                .setOnClickListener(this);
    }

    /**
     * Sets only the translated captions; the matching value fields are filled later in
     * setShippingRecordDetailData, once the record is read.
     */
    private void initViews(View container){
        ((TextView) container.findViewById(R.id.tvTitle))
                .setText(Translation.getTranslation(Key.Shipping_Record_136));
        ((TextView) container.findViewById(R.id.tvShippingNumber))
                .setText(Translation.getTranslation(Key.PO_Number_291));
        ((TextView) container.findViewById(R.id.tvSerialNumber))
                .setText(Translation.getTranslation(Key.Serial_Number_134));
        ((TextView) container.findViewById(R.id.tvProduct))
                .setText(Translation.getTranslation(Key.Product_Model_105));
        ((TextView) container.findViewById(R.id.tvShippingDate))
                .setText(Translation.getTranslation(Key.Shipping_Date_135));
        ((TextView) container.findViewById(R.id.tvWarrantyExpirationDate))
                .setText(Translation.getTranslation(Key.Warranty_Expires_138));
        ((TextView) container.findViewById(R.id.tvGuarantee))
                .setText(Translation.getTranslation(Key.Guarantee_131));
    }

    /**
     * Needs the view created in onCreateView, so it runs from onResume rather than earlier. It
     * requires a stored record with this delivery number, because the result of findFirst is used
     * without a null check.
     */
    private void setShippingRecordDetailData() {
        String primaryKey = getArguments().getString(KEY_SHIPPING_RECORD_ID);
        DeliveryOrderRealm shipperRoom = realm
                .where(DeliveryOrderRealm.class)
                .equalTo("delivery_number", primaryKey)
                .findFirst();

        ((TextView) getView().findViewById(R.id.tvShippingNumberValue))
                .setText(shipperRoom.getDeliveryNumber() == null ? "" : shipperRoom.getDeliveryNumber());
        ((TextView) getView().findViewById(R.id.tvSerialNumberValue))
                .setText(shipperRoom.getSerialNumber() == null ? "" : shipperRoom.getSerialNumber());
        ((TextView) getView().findViewById(R.id.tvProductValue))
                .setText(shipperRoom.getModelName() == null ? "" : shipperRoom.getModelName());

        // Two spaces are shown when the date is missing; otherwise the stored "yyyy-MM-dd
        // HH:mm:ss" text is reformatted to "yyyy/MM/dd", which drops the time of day.
        String deliveryDate = "  ";
        if (shipperRoom.getDeliveryDate() != null) {
            deliveryDate = DateUtils.formatDateString(shipperRoom.getDeliveryDate(),"yyyy-MM-dd HH:mm:ss","yyyy/MM/dd");
        }
        ((TextView) getView().findViewById(R.id.tvShippingDateValue))
                .setText(deliveryDate);

        // Same conversion and the same two-space fallback, applied to the warranty expiry date.
        String warrantyDate = "  ";
        if (shipperRoom.getWarrantyDate() != null) {
            warrantyDate = DateUtils.formatDateString(shipperRoom.getWarrantyDate(),"yyyy-MM-dd HH:mm:ss","yyyy/MM/dd");
        }
        ((TextView) getView().findViewById(R.id.tvWarrantyExpirationDateValue))
                .setText(warrantyDate);

        ((TextView) getView().findViewById(R.id.tvGuaranteeValue))
                .setText(null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_customer_info_shipping_record_detail, container, false);
        initViews(view);
        initOnClickListener(view);
        return view;
    }

    @Override
    public void onResume() {
        // Re-reading on every resume refreshes the values after returning from another screen,
        // such as the PDF preview.
        setShippingRecordDetailData();
        super.onResume();
    }

    @Override
    public String getCustomTag() {
        return TAG;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ibtnShare:
                // The dialog is shown before the PDF work starts, and both callbacks below dismiss
                // it.
                showProgressDialog();
                // The record is queried again here with the same lookup as
                // setShippingRecordDetailData, instead of being kept in a field.
                new PdfShippingRecord(getContext(), realm.where(DeliveryOrderRealm.class)
                        .equalTo("delivery_number",
                                getArguments().getString(KEY_SHIPPING_RECORD_ID)).findFirst(), new PdfShippingRecord.OnPdfRepair() {
                    @Override
                    public void onSuccess(File file) {
                        // The preview opens only while this screen is still shown.
                        if (isAdded())
                            startActivity(ActivityPreviewPdfs.newActivityIntent(getContext(), file, true));
                        // Runs whether or not the preview was started, so the dialog is closed
                        // after every successful build.
                        dismissProgressDialog();
                    }

                    @Override
                    public void onFail() {
                        dismissProgressDialog();
                    }
                });
                break;
        }

    }

    private void showProgressDialog() {
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Creating PDF ...");
        progressDialog.show();
    }

    /**
     * Tolerates a dialog that was never created and swallows any exception thrown by dismiss, so a
     * failed dismissal cannot escape into the PDF callbacks.
     */
    private void dismissProgressDialog() {
        try {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {

        }
    }

}
