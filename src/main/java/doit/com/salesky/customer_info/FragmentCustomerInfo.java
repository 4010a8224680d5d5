/*
 * Shows a company list backed by two Realm tables: it starts as the recently viewed companies and
 * switches to company-name search results. Each API reply arrives in onSuccess or onFail and is
 * written into its table by an async transaction that first deletes every old row. The
 * transaction's callback then refreshes the list. apiFlag records which list is showing so
 * onItemClick indexes the matching RealmResults; it starts at the viewed list and changes to the
 * search list once a search transaction finishes. Tapping a row opens the detail page and reports
 * the company as viewed.
 */
package doit.com.salesky.customer_info;

import static doit.com.salesky.Translation.getTranslation;
import static doit.com.salesky.api.Api.getCustomerInfoByCompanyName;
import static doit.com.salesky.api.Api.getViewedCustomerInfoList;
import static doit.com.salesky.api.Api.postViewedCustomerInfoList;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import doit.com.salesky.MainActivity;
import doit.com.salesky.ParentFragment;
import doit.com.salesky.R;
import doit.com.salesky.Translation.Key;
import doit.com.salesky.api.Api;
import doit.com.salesky.api.Model.CompanyForCi;
import doit.com.salesky.api.Model.CompanyForViewedCi;
import doit.com.salesky.api.Model.RequestTime;
import doit.com.salesky.customer_info.adapters.ListviewAdapterCustomerInfo;
import doit.com.salesky.customer_info.adapters.ListviewAdapterViewedCustomerInfo;
import doit.com.salesky.utils.animations.FadeAnimation;

import io.realm.Realm;
import io.realm.RealmResults;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FragmentCustomerInfo extends ParentFragment implements Api.OnApiRequestListener,
    AdapterView.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener {
  public static final String TAG = "FragmentCustomerInfo";

  private ListView lvCustomerInfo;
  private SwipeRefreshLayout srLoading;
  private EditText etKeyword;
  private ListviewAdapterCustomerInfo customerInfoAdapter;
  private ListviewAdapterViewedCustomerInfo viewedCustomerInfoAdapter;
  private RealmResults<CompanyForCi> customerInfos;
  private RealmResults<CompanyForViewedCi> viewedCompanyInfos;
  /**
   * Selects which results list onItemClick reads; it is set to the search request after a search
   * result is stored and is not set back anywhere in this class.
   */
  private Api.REQUEST apiFlag = Api.REQUEST.VIEWED_CUSTOMER_INFO_GET;
  /**
   * Time in milliseconds of the last accepted list click; the starting value 0 lets the first
   * click through.
   */
  private long mLastClickTime = 0;

  private void setToolBar() {
    ((MainActivity) getActivity()).showToolbarRightMenu();
    ((MainActivity) getActivity()).setTextCurrentFragment(getTranslation(Key.Customer_Info_73));
    ((MainActivity) getActivity()).hideMainHeader(true);
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Starts the viewed-list request; the reply comes back through onSuccess and is stored by
    // insertDataToCompanyForViewedCi.
    getViewedCustomerInfoList(this);
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    View v = inflater.inflate(R.layout.fragment_customer_info, container, false);
    TextView tvCompany = v.findViewById(R.id.tv_company);
    TextView tvPhone = v.findViewById(R.id.tvPhone);
    TextView tvIndustry = v.findViewById(R.id.tvIndustry);
    TextView tvAddress = v.findViewById(R.id.tvAddress);
    TextView tvTaxNumber = v.findViewById(R.id.tvTaxNumber);
    lvCustomerInfo = v.findViewById(R.id.lvCustomerInfo);
    srLoading = v.findViewById(R.id.srLoading);
    etKeyword = v.findViewById(R.id.etKeyword);

    etKeyword.setHint(getTranslation(Key.Company_Name_22));
    tvCompany.setText(getTranslation(Key.Company_21));
    tvPhone.setText(getTranslation(Key.Phone_41));
    tvIndustry.setText(getTranslation(Key.Industry_29));
    tvAddress.setText(getTranslation(Key.Address_1));
    tvTaxNumber.setText(getTranslation(Key.Tax_Number_28));

    etKeyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the keyboard's search action runs a search; returning false leaves the event
        // unconsumed, so the editor's default handling still runs.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
          srLoading.setRefreshing(true);
          getCustomerInfoByCompanyName(v.getText().toString(), FragmentCustomerInfo.this);
        }

        return false;
      }
    });

    // findAll returns a live result set over the whole viewed table, so the adapter sees rows
    // replaced by insertDataToCompanyForViewedCi without a new query.
    viewedCompanyInfos = realm.where(CompanyForViewedCi.class).findAll();
    viewedCustomerInfoAdapter = new ListviewAdapterViewedCustomerInfo(viewedCompanyInfos);
    lvCustomerInfo.setAdapter(viewedCustomerInfoAdapter);
    lvCustomerInfo.setOnItemClickListener(this);
    srLoading.setOnRefreshListener(this);
    // Shows the spinner while the request from onCreate is pending; onSuccess, onFail and onResume
    // all turn it off.
    srLoading.setRefreshing(true);

    return v;
  }

  @Override
  public void onResume() {
    setToolBar();
    super.onResume();
    // Clears the spinner set in onCreateView, whether or not a reply has come.
    srLoading.setRefreshing(false);
  }

  @Override
  public void onSuccess(Object response, final Api.REQUEST request, final String resultJson) {
    // Dispatches on request type; replies for any other request, such as the post from
    // onItemClick, only stop the spinner.
    if (request.equals(Api.REQUEST.VIEWED_CUSTOMER_INFO_GET)) {
      insertDataToCompanyForViewedCi(resultJson);
    }

    if (request.equals(Api.REQUEST.CUSTOMER_INFO_GET_BY_COMPANY_NAME)) {
      insertDataToCompanyForCi(resultJson);
    }

    // Runs before the async transaction ends, so the spinner stops while storing is still in
    // progress.
    srLoading.setRefreshing(false);
  }

  public void insertDataToCompanyForViewedCi(final String resultJson) {
    // The transaction body runs off the calling thread with its own Realm passed as the parameter,
    // which is why it queries through that parameter and not the field.
    realm.executeTransactionAsync(new Realm.Transaction() {
      @Override
      public void execute(Realm realm) {
        RealmResults<CompanyForViewedCi> result =  realm.where(CompanyForViewedCi.class).findAll();
        // Clearing first makes the table mirror the reply and keeps createObject from meeting a
        // primary key left from an earlier reply; with rows 1, 2 and 3 stored, a reply holding
        // only company 2 leaves only row 2.
        result.deleteAllFromRealm();
        try {
          JSONArray jsonArray = new JSONArray(resultJson);

          for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject o = jsonArray.getJSONObject(i);

            CompanyForViewedCi companyForViewedCi = realm.createObject(CompanyForViewedCi.class,
                Long.parseLong(o.get("company_id").toString()));
            // get throws JSONException when a key is missing, and a JSON null becomes the text
            // "null".
            companyForViewedCi.setCompanyName(o.get("company_name").toString());
            companyForViewedCi.setTel(o.get("tel").toString());
            companyForViewedCi.setIndustryName(o.get("industry_name").toString());
            companyForViewedCi.setAddress(o.get("address").toString());
            companyForViewedCi.setTaxNumber(o.get("tax_number").toString());
          }
        } catch (JSONException e) {
          // A JSONException stops the loop but is caught here, so the transaction still commits
          // the deletion and every row created before the failing element.
          e.printStackTrace();
        }
      }
    }, new Realm.Transaction.OnSuccess() {
      @Override
      public void onSuccess() {
        // Runs after commit on the calling thread; the live results already hold the new rows, so
        // only the adapter needs a redraw.
        viewedCustomerInfoAdapter.notifyDataSetChanged();
      }
    });
  }

  public void insertDataToCompanyForCi(final String resultJson) {
    realm.executeTransactionAsync(new Realm.Transaction() {
      @Override
      public void execute(Realm realm) {
        RealmResults<CompanyForCi> result =  realm.where(CompanyForCi.class).findAll();
        result.deleteAllFromRealm();
        Log.i(TAG, resultJson);
        try {
          JSONArray jsonArray = new JSONArray(resultJson);

          for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject o = jsonArray.getJSONObject(i);

            CompanyForCi companyForCi = realm.createObject(CompanyForCi.class,
                Long.parseLong(o.get("company_id").toString()));
            companyForCi.setName(o.get("company_name").toString());
            companyForCi.setTelephone(o.get("tel").toString());
            companyForCi.setIndustry_name(o.get("industry_name").toString());
            companyForCi.setAddress(o.get("address").toString());
            companyForCi.setTax_number(o.get("tax_number").toString());
          }
        } catch (JSONException e) {
          e.printStackTrace();
        }
      }
    }, new Realm.Transaction.OnSuccess() {
      @Override
      public void onSuccess() {
        // Queried again on the fragment's own realm, because the transaction's realm belonged to
        // another thread; the fresh live results back a new adapter.
        customerInfos = realm.where(CompanyForCi.class).findAll();
        displayListViewData(customerInfos);
        // From here on, clicks index customerInfos, the list now on screen.
        apiFlag = Api.REQUEST.CUSTOMER_INFO_GET_BY_COMPANY_NAME;
        srLoading.setRefreshing(false);
      }
    });
  }

  public void displayListViewData(RealmResults<CompanyForCi> realmResults) {
    // A new adapter replaces whichever adapter the list view held, including the viewed-company
    // one.
    customerInfoAdapter = new ListviewAdapterCustomerInfo(realmResults);
    lvCustomerInfo.setAdapter(customerInfoAdapter);
    srLoading.setRefreshing(false);
  }

  @Override
  public void onFail(Object response, Api.REQUEST request, Api.Error error) {
    // A search with no match shows an empty list.
    if (request.equals(Api.REQUEST.CUSTOMER_INFO_GET_BY_COMPANY_NAME) && error == Api.Error.NO_RESULTS) {
      // An empty array reuses the insert path: it clears the search table and, on commit, shows
      // the empty list and moves apiFlag to the search list.
      insertDataToCompanyForCi("[]");
    }
    srLoading.setRefreshing(false);
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // Ignore repeated clicks within one second
    if (System.currentTimeMillis() - mLastClickTime < 1000){
      return;
    }
    // Updated only for accepted clicks, so with clicks at 5000, 5600 and 6100 ms the second is
    // dropped and the third passes, 1100 ms after the first.
    mLastClickTime = System.currentTimeMillis();

    // One branch below runs, since apiFlag only ever holds one of these two requests; position
    // indexes the list currently shown.
    long companyId = 0;
    if (apiFlag.equals(Api.REQUEST.VIEWED_CUSTOMER_INFO_GET)) {
      companyId = viewedCompanyInfos.get(position).getCompanyId();
      openCustomerDetailPage(viewedCompanyInfos.get(position));
    }

    if (apiFlag.equals(Api.REQUEST.CUSTOMER_INFO_GET_BY_COMPANY_NAME)) {
      companyId = customerInfos.get(position).getId();
      openCustomerDetailPage(customerInfos.get(position));
    }

    // Reports the opened company as viewed; onSuccess stores data only for the two GET request
    // types.
    postViewedCustomerInfoList(companyId, this);
  }

  private void openCustomerDetailPage(CompanyForCi company) {
    addFragment(FragmentCustomerDetail.getInstance(company), new FadeAnimation());
  }

  private void openCustomerDetailPage(CompanyForViewedCi company) {
    addFragment(FragmentCustomerDetail.getInstance(company), new FadeAnimation());
  }

  @Override
  public void onRefresh() {
    // Records the call time under this fragment's tag before the two requests below are sent.
    RequestTime.saveLastSuccesfullCall(getCustomTag());
    getViewedCustomerInfoList(this);
    // Both replies replace their tables through onSuccess, and the search reply also switches the
    // list to search results.
    getCustomerInfoByCompanyName(null, this);
    srLoading.setRefreshing(false);
  }

  @Override
  public String getCustomTag() {
    return TAG;
  }
}
