/*
 * Shows one contact's details under translated labels, lets the user call the work or mobile
 * number by tapping it, and shares the contact as a PDF. onCreateView sets the labels and wires
 * the taps, and onResume fills the values from the contact given to getInstance. Share builds the
 * PDF through PdfContact behind a progress dialog and opens a preview of the file on success.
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
import doit.com.salesky.api.Model.Contact;
import doit.com.salesky.general.PhoneCall;
import doit.com.salesky.general.ViewFunction;
import doit.com.salesky.previews.ActivityPreviewPdfs;

import java.io.File;

public class FragmentContactDetail extends ParentFragment implements View.OnClickListener
{
    private static final String TAG = FragmentContactDetail.class.getName();

    /**
     * These are kept as fields because onCreateView attaches the call listener to them and
     * setContactDetailData passes them to ViewFunction.AddBottomLine. The other value views are
     * looked up on each fill.
     */
    private TextView tvMobileValue, tvPhoneValue;
    private Contact mContact;
    private ProgressDialog progressDialog;

    /**
     * The contact is passed through setContact, not fragment arguments. If mContact is null by
     * onResume, as after recreation, setContactDetailData leaves the values empty.
     */
    public static FragmentContactDetail getInstance(Contact contactDetails)
    {
        FragmentContactDetail fragmentContactDetail = new FragmentContactDetail();
        fragmentContactDetail.setContact(contactDetails);
        return fragmentContactDetail;
    }

    /**
     * A tap on the share button goes to onClick, which tells buttons apart by view id.
     */
    private void initOnClickListener(View view)
    {

        View ibtnShare = view.findViewById(R.id.ibtnShare);
        ibtnShare.setOnClickListener(this);
    }

    /**
     * Only the label texts are set here, from the translation table; the values are filled later
     * in setContactDetailData.
     */
    private void initViews(View v)
    {
        TextView tvContactDetails = (TextView) v.findViewById(R.id.tvTitle);
        tvContactDetails.setText(Translation.getTranslation(Translation.Key.Contact_33));

        TextView tvNameKey = (TextView) v.findViewById(R.id.tvName);
        tvNameKey.setText(Translation.getTranslation(Translation.Key.Name_37));

        TextView tvJobTitleKey = (TextView) v.findViewById(R.id.tvJobTitle);
        tvJobTitleKey.setText(Translation.getTranslation(Translation.Key.Job_Title_36));

        TextView tvDepartmentKey = (TextView) v.findViewById(R.id.tvDepartment);
        tvDepartmentKey.setText(Translation.getTranslation(Translation.Key.Department_40));

        TextView tvStatusKey = (TextView) v.findViewById(R.id.tvStatus);
        tvStatusKey.setText(Translation.getTranslation(Translation.Key.Status_264));

        TextView tvPhoneKey = (TextView) v.findViewById(R.id.tvPhone);
        tvPhoneKey.setText(Translation.getTranslation(Translation.Key.Phone_41));

        TextView tvMobileKey = (TextView) v.findViewById(R.id.tvMobile);
        tvMobileKey.setText(Translation.getTranslation(Translation.Key.Mobile_146));

        TextView tvEmailKey = (TextView) v.findViewById(R.id.tvEmail);
        tvEmailKey.setText(Translation.getTranslation(Translation.Key.Email_61));

        TextView tvNotesKey = (TextView) v.findViewById(R.id.tvNotes);
        tvNotesKey.setText(Translation.getTranslation(Translation.Key.Notes_68));
    }

    /**
     * The view must exist, because the value views are looked up through getView(); onResume is
     * the only caller. A null field is shown as empty text.
     */
    private void setContactDetailData()
    {
        Contact contact = mContact;
        if (contact == null)
        {
            return;
        }

        TextView tvName = (TextView) getView().findViewById(R.id.tvNameValue);
        tvName.setText(contact.getName() == null ? "" : contact.getName());

        TextView tvJobTitle = (TextView) getView().findViewById(R.id.tvJobTitleValue);
        tvJobTitle.setText(contact.getJob_title() == null ? "" : contact.getJob_title());

        TextView tvDepartment = (TextView) getView().findViewById(R.id.tvDepartmentValue);
        tvDepartment.setText(contact.getDepartment() == null ? "" : contact.getDepartment());

        TextView tvState = (TextView) getView().findViewById(R.id.tvStatusValue);
        tvState.setText(contact.getStatus() == null ? "" : contact.getStatus());

        TextView tvPhone = (TextView) getView().findViewById(R.id.tvPhoneValue);
        tvPhone.setText(contact.getWork_phone() == null ? "" : contact.getWork_phone());

        TextView tvMobile = (TextView) getView().findViewById(R.id.tvMobileValue);
        tvMobile.setText(contact.getCell_phone() == null ? "" : contact.getCell_phone());

        TextView tvEmail = (TextView) getView().findViewById(R.id.tvEmailValue);
        tvEmail.setText(contact.getEmail() == null ? "" : contact.getEmail());

        TextView tvNotes = (TextView) getView().findViewById(R.id.tvNotesValue);
        tvNotes.setText(contact.getNotes() == null ? "" : contact.getNotes());

        ViewFunction.AddBottomLine(tvPhoneValue);
        ViewFunction.AddBottomLine(tvMobileValue);
    }

    /**
     * A new dialog is created on each share, and the field keeps only the latest one, which is the
     * one dismissProgressDialog closes.
     */
    private void showProgressDialog()
    {
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Creating PDF ...");
        progressDialog.show();
    }

    /**
     * Any exception thrown while dismissing is swallowed, so a late PDF callback cannot crash
     * here.
     */
    private void dismissProgressDialog()
    {
        try
        {
            if (progressDialog != null)
            {
                progressDialog.dismiss();
            }

        }
        catch (Exception e)
        {

        }
    }

    private void setContact(Contact mContact)
    {
        this.mContact = mContact;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState)
    {
        View v = inflater.inflate(R.layout.fragment_customer_info_contact_detail, container, false);

        tvPhoneValue = (TextView) v.findViewById(R.id.tvPhoneValue);
        tvMobileValue = (TextView) v.findViewById(R.id.tvMobileValue);

        tvPhoneValue.setOnClickListener(phoneNumberClickListener);
        tvMobileValue.setOnClickListener(phoneNumberClickListener);

        initViews(v);
        initOnClickListener(v);

        return v;
    }

    /**
     * Passes the number exactly as displayed, which is empty text when the contact has none.
     */
    private View.OnClickListener phoneNumberClickListener = new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            TextView tvPhoneNumber = (TextView) v;
            String strPhoneNumber = tvPhoneNumber.getText().toString();

            PhoneCall phoneCall = new PhoneCall(getContext());
            phoneCall.call(strPhoneNumber);
        }
    };

    /**
     * Runs on every resume, so the values are filled again each time the screen comes back.
     */
    @Override
    public void onResume()
    {
        setContactDetailData();
        super.onResume();
    }

    @Override
    public String getCustomTag()
    {
        return TAG;
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.ibtnShare:
                // Without a contact there is nothing to render, so no dialog is shown.
                if (mContact == null)
                {
                    break;
                }
                showProgressDialog();
                new PdfContact(getContext(), mContact, new PdfContact.OnPdfRepair()
                {
                    @Override
                    public void onSuccess(File file)
                    {
                        // The preview opens only while this screen is still shown.
                        if (isAdded())
                            startActivity(ActivityPreviewPdfs.newActivityIntent(getContext(), file, true));
                        dismissProgressDialog();
                    }

                    // No message is shown on failure; only the dialog is closed.
                    @Override
                    public void onFail()
                    {
                        dismissProgressDialog();
                    }
                });
                break;
        }
    }
}
