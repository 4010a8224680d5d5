/*
 * Shows one company's profile as rows of translated labels and values, and offers three actions:
 * open a map for the street address, dial either phone number, and share the data as a PDF.
 * getInstance keeps the CompanyInfo in a field. onCreateView binds the views and attaches
 * listeners but sets no text. onResume then fills every row through setViews. share builds a PDF
 * from the same CompanyInfo through PdfCompanyInfo, with a progress dialog that stays up until one
 * of its two callbacks runs. All of these methods read mCompanyInfo, and a null value turns both
 * share and the view filling into no-ops.
 */
package doit.com.salesky.customer_info;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import doit.com.salesky.ParentFragment;
import doit.com.salesky.R;
import doit.com.salesky.Translation;
import doit.com.salesky.api.Model.CompanyInfo;
import doit.com.salesky.general.PhoneCall;
import doit.com.salesky.general.ViewFunction;
import doit.com.salesky.google_map.ActivityGoogleMap;
import doit.com.salesky.previews.ActivityPreviewPdfs;

import java.io.File;

public class FragmentCustomerInfoProfile extends ParentFragment {

    private static final String TAG = FragmentCustomerInfoProfile.class.getName();
    /**
     * Set only through getInstance. When null, onResume leaves every row blank and share returns
     * at once.
     */
    private CompanyInfo mCompanyInfo;
    private TextView tvCompanyName, tvCompanyNameValue, tvTaxNumber, tvTaxNumberValue, tvPresident, tvPresidentValue, tvCapital, tvCapitalValue,
            tvIndustry, tvIndustryValue, tvTrade, tvTradeValue, tvAddress, tvAddressValue, tvPhone1, tvPhone1Value, tvPhone2, tvPhone2Value,
            tvEmail, tvEmailValue, tvWebsite, tvWebsiteValue, tvFax1, tvFax1Value, tvFax2, tvFax2Value, tvNotes, tvNotesValue;
    private ImageButton btMap;
    /**
     * Replaced on each share call, so dismissProgressDialog only ever closes the most recently
     * created dialog.
     */
    private ProgressDialog progressDialog;

    /**
     * The company info is stored in a field, not in the arguments bundle. setViews reads it on
     * every resume; after recreation it is empty and the values stay blank.
     */
    public static FragmentCustomerInfoProfile getInstance(CompanyInfo companyInfo){
        FragmentCustomerInfoProfile fragmentCustomerInfoProfile = new FragmentCustomerInfoProfile();
        fragmentCustomerInfoProfile.setCompanyInfo(companyInfo);
        return fragmentCustomerInfoProfile;
    }

    /**
     * Shows the progress dialog first, then hands the context and company info to PdfCompanyInfo.
     * Both callbacks dismiss the dialog, and only onSuccess opens the preview activity with the
     * generated file.
     */
    public void share() {
        if (mCompanyInfo == null)
            return;
        showProgressDialog();
        new PdfCompanyInfo(getContext(), mCompanyInfo, new PdfCompanyInfo.OnPdfRepair() {
            @Override
            public void onSuccess(File file) {
                // The preview opens only while this screen is still shown.
                if (isAdded())
                    startActivity(ActivityPreviewPdfs.newActivityIntent(getContext(), file, true));
                // Dismissal runs whether or not the preview was started, so the dialog is closed
                // even when the screen has been left.
                dismissProgressDialog();
            }

            @Override
            public void onFail() {
                dismissProgressDialog();
            }
        });
    }

    /**
     * Each row gets a translated label and its value. A null value is shown as an empty string, so
     * no row shows the text "null". Only the street is null-checked on the address row, which
     * means getAddress() itself must return an object here.
     */
    private void setViews(CompanyInfo companyInfo){
        tvCompanyName.setText(Translation.getTranslation(Translation.Key.Company_Name_22));
        tvCompanyNameValue.setText(companyInfo.getName() == null ? "" : companyInfo.getName());

        tvTaxNumber.setText(Translation.getTranslation(Translation.Key.Tax_Number_28));
        tvTaxNumberValue.setText(companyInfo.getTax_number() == null ? "" : companyInfo.getTax_number());

        tvPresident.setText(Translation.getTranslation(Translation.Key.Responsible_Persons_26));
        tvPresidentValue.setText(companyInfo.getPresident() == null ? "" : companyInfo.getPresident());

        tvCapital.setText(Translation.getTranslation(Translation.Key.Capital_19));
        tvCapitalValue.setText(companyInfo.getCapital() == null ? "" : companyInfo.getCapital());

        tvIndustry.setText(Translation.getTranslation(Translation.Key.Industry_29));
        tvIndustryValue.setText(companyInfo.getIndustry_name() == null ? "" : companyInfo.getIndustry_name());

        tvTrade.setText(Translation.getTranslation(Translation.Key.Trade_344));
        tvTradeValue.setText(companyInfo.getTrade_name() == null ? "" : companyInfo.getTrade_name());

        tvAddress.setText(Translation.getTranslation(Translation.Key.Address_1));
        tvAddressValue.setText(companyInfo.getAddress().getStreet() == null ? "" : companyInfo.getAddress().getStreet());

        tvPhone1.setText(Translation.getTranslation(Translation.Key.Phone1_346));
        tvPhone1Value.setText(companyInfo.getTelephone() == null ? "" : companyInfo.getTelephone());

        tvPhone2.setText(Translation.getTranslation(Translation.Key.Phone2_347));
        tvPhone2Value.setText(companyInfo.getTelephone2() == null ? "" : companyInfo.getTelephone2());

        tvEmail.setText(Translation.getTranslation(Translation.Key.Email_61));
        tvEmailValue.setText(companyInfo.getService_email() == null ? "" : companyInfo.getService_email());

        tvWebsite.setText(Translation.getTranslation(Translation.Key.Website_30));
        tvWebsiteValue.setText(companyInfo.getWebsite() == null ? "" : companyInfo.getWebsite());

        tvFax1.setText(Translation.getTranslation(Translation.Key.Fax_63));
        tvFax1Value.setText(companyInfo.getFax() == null ? "" : companyInfo.getFax());

        tvFax2.setText(Translation.getTranslation(Translation.Key.Fax2_349));
        tvFax2Value.setText(companyInfo.getFax2() == null ? "" : companyInfo.getFax2());

        tvNotes.setText(Translation.getTranslation(Translation.Key.Notes_68));
        tvNotesValue.setText(companyInfo.getNotes() == null ? "" : companyInfo.getNotes());

        // The two phone values get ViewFunction.AddBottomLine. These are the same two views that
        // onCreateView wires to dial on tap.
        ViewFunction.AddBottomLine(tvPhone1Value);
        ViewFunction.AddBottomLine(tvPhone2Value);
    }

    private void setCompanyInfo(CompanyInfo companyInfo) {
        mCompanyInfo = companyInfo;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public String getCustomTag() {
        return TAG;
    }

    /**
     * Looks up every label and value view and attaches the map and phone listeners, but writes no
     * text. setViews needs these fields to be set, and it runs later from onResume.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_customer_info_profile, null);

        tvCompanyNameValue = (TextView) view.findViewById(R.id.tvCompanyNameValue);
        tvCompanyName = (TextView) view.findViewById(R.id.tvCompanyName);
        tvTaxNumberValue = (TextView) view.findViewById(R.id.tvTaxNumberValue);
        tvPresident = (TextView) view.findViewById(R.id.tvPresident);
        tvPresidentValue = (TextView) view.findViewById(R.id.tvPresidentValue);
        tvTaxNumber = (TextView) view.findViewById(R.id.tvTaxNumber);
        tvCapital = (TextView) view.findViewById(R.id.tvCapital);
        tvCapitalValue = (TextView) view.findViewById(R.id.tvCapitalValue);
        tvIndustry = (TextView) view.findViewById(R.id.tvIndustry);
        tvIndustryValue = (TextView) view.findViewById(R.id.tvIndustryValue);
        tvTrade = (TextView) view.findViewById(R.id.tvTrade);
        tvTradeValue = (TextView) view.findViewById(R.id.tvTradeValue);
        tvAddress = (TextView) view.findViewById(R.id.tvAddress);
        tvAddressValue = (TextView) view.findViewById(R.id.tvAddressValue);
        tvPhone1 = (TextView) view.findViewById(R.id.tvPhone1);
        tvPhone1Value = (TextView) view.findViewById(R.id.tvPhone1Value);
        tvPhone2 = (TextView) view.findViewById(R.id.tvPhone2);
        tvPhone2Value = (TextView) view.findViewById(R.id.tvPhone2Value);
        tvEmail = (TextView) view.findViewById(R.id.tvEmail);
        tvEmailValue = (TextView) view.findViewById(R.id.tvEmailValue);
        tvWebsite = (TextView) view.findViewById(R.id.tvWebsite);
        tvWebsiteValue = (TextView) view.findViewById(R.id.tvWebsiteValue);
        tvFax1 = (TextView) view.findViewById(R.id.tvFax1);
        tvFax1Value = (TextView) view.findViewById(R.id.tvFax1Value);
        tvFax2 = (TextView) view.findViewById(R.id.tvFax2);
        tvFax2Value = (TextView) view.findViewById(R.id.tvFax2Value);
        tvNotes = (TextView) view.findViewById(R.id.tvNotes);
        tvNotesValue = (TextView) view.findViewById(R.id.tvNotesValue);

        btMap = (ImageButton) view.findViewById(R.id.btMap);
        // The map button shares buttonClickListener, which checks the view id before acting.
        btMap.setOnClickListener(buttonClickListener);

        // Both phone rows share one listener, which dials whatever text the tapped view holds.
        tvPhone1Value.setOnClickListener(phoneNumberClickListener);
        tvPhone2Value.setOnClickListener(phoneNumberClickListener);

        return view;
    }

    /**
     * Reacts only to btMap. It passes the street text currently shown, not the CompanyInfo, to the
     * map activity. With a null street, setViews has shown "" and the map intent therefore
     * receives "".
     */
    private View.OnClickListener buttonClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (view.getId() == R.id.btMap) {
                Intent intent = ActivityGoogleMap.newActivityIntent(getContext(),
                        tvAddressValue.getText().toString());
                startActivity(intent);
            }
        }
    };

    private View.OnClickListener phoneNumberClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The number comes from the view's displayed text. A phone field that was null
            // therefore dials an empty string.
            new PhoneCall(getContext()).call(((TextView) v).getText().toString());
        }


    };

    /**
     * Refills labels and values on every resume, not just the first one. The view fields it writes
     * were bound in onCreateView, which runs before onResume.
     */
    @Override
    public void onResume() {
        if (mCompanyInfo != null)
            setViews(mCompanyInfo);
        super.onResume();
    }

    /**
     * Takes its context from getActivity, so the fragment must be attached when share calls this.
     */
    private void showProgressDialog() {
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Creating PDF ...");
        progressDialog.show();
    }

    /**
     * Any exception thrown by dismiss is caught and dropped, so a callback that arrives late does
     * not propagate one.
     */
    private void dismissProgressDialog() {
        try {
            if (progressDialog != null)
                progressDialog.dismiss();
        } catch (Exception exception) {

        }
    }
}
