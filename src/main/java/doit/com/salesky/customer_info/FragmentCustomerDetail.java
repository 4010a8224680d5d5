/*
 * Shows one company's details in six swipeable tabs: profile, contacts, work log, online repair,
 * shipping records and sales cases. Only the company id is known at start. onCreateView sends the
 * company info request, and each answer in onSuccess sends the next request, delivery orders and
 * then sales cases, so the tabs are built only after all three have arrived. onFail turns an empty
 * result into an empty list and repeats any other failed request. The share and add buttons above
 * the pager change with the current tab and pass their taps to the matching child fragment.
 */
package doit.com.salesky.customer_info;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.reflect.TypeToken;

import doit.com.salesky.MainActivity;
import doit.com.salesky.ParentFragment;
import doit.com.salesky.R;
import doit.com.salesky.Translation;
import doit.com.salesky.api.Api;
import doit.com.salesky.api.Model.CompanyForCi;
import doit.com.salesky.api.Model.CompanyForViewedCi;
import doit.com.salesky.api.Model.CompanyInfo;
import doit.com.salesky.api.Model.DeliveryOrderRealm;
import doit.com.salesky.api.Model.SalesCase;
import doit.com.salesky.customer_info.adapters.CustomerDetailPagerAdapter;
import doit.com.salesky.online_repair.FragmentOnlineRepair;
import doit.com.salesky.sales_case.FragmentSalesCase;
import doit.com.salesky.utils.AppUtils;
import doit.com.salesky.worklog.FragmentWorkLog;

import java.util.ArrayList;
import java.util.List;

public class FragmentCustomerDetail extends ParentFragment implements ViewPager.OnPageChangeListener, View.OnClickListener, Api.OnApiRequestListener
{
    private static final String TAG = FragmentCustomerDetail.class.getName();

    private SlidingTabLayout tabTitle;
    private ViewPager vpContent;
    private ImageButton btnShare, btnAdd;
    /**
     * tabNames and tabContents run in parallel, so index i of each is the same tab.
     * refreshTitleBar and onClick depend on positions 0, 2 and 3.
     */
    private String[] tabNames;
    private CustomerDetailPagerAdapter tabAdapter;
    private ArrayList<Fragment> tabContents = new ArrayList<Fragment>();

    private Long mCompanyId;
    private CompanyInfo mCompanyInfo;
    private List<DeliveryOrderRealm> mDeliverOrders;
    private List<SalesCase> mSalesCases;

    /**
     * Only the company id is kept here, and in the saved state. Everything else is fetched in
     * onCreateView.
     */
    public static FragmentCustomerDetail getInstance(CompanyForCi companyModel)
    {
        FragmentCustomerDetail fragmentContactDetail = new FragmentCustomerDetail();
        fragmentContactDetail.mCompanyId = companyModel.getId();
        return fragmentContactDetail;
    }

    /**
     * Same as the other factory, except that the id is read with getCompanyId.
     */
    public static FragmentCustomerDetail getInstance(CompanyForViewedCi companyModel)
    {
        FragmentCustomerDetail fragmentContactDetail = new FragmentCustomerDetail();
        fragmentContactDetail.mCompanyId = companyModel.getCompanyId();
        return fragmentContactDetail;
    }

    private void initAdpter()
    {
        tabNames = new String[]{
                Translation.getTranslation(Translation.Key.Company_Informatioin_166),
                Translation.getTranslation(Translation.Key.Contact_33),
                Translation.getTranslation(Translation.Key.Work_Log_80),
                Translation.getTranslation(Translation.Key.Online_Repair_69),
                Translation.getTranslation(Translation.Key.Shipping_Record_136),
                Translation.getTranslation(Translation.Key.SalesCase_479)
        };

        // Child fragments are created only the first time. If the view is rebuilt on the same
        // instance, the existing fragments go to a fresh adapter and keep the data from the first
        // load.
        if (tabContents.size() <= 0)
        {
            tabContents.add(FragmentCustomerInfoProfile.getInstance(mCompanyInfo));
            tabContents.add(FragmentCustomerInfoContact.getInstance(mCompanyInfo.getContacts()));
            tabContents.add(FragmentWorkLog.getInstanceFromCompanyInfo(mCompanyInfo.getWorklog()));
            tabContents.add(FragmentOnlineRepair.getInstanceFromCompanyInfo(mCompanyInfo.getRepair()));
            tabContents.add(FragmentCustomerInfoShippingRecord.getInstance(mDeliverOrders));
            tabContents.add(FragmentSalesCase.getInstance(String.valueOf(mCompanyId), mSalesCases));
        }

        // The pages are children of this fragment, so they are managed by its child fragment
        // manager.
        tabAdapter = new CustomerDetailPagerAdapter(getChildFragmentManager(), tabNames, tabContents);
    }

    /**
     * The host activity must be MainActivity, or these casts throw.
     */
    private void setToolBar()
    {
        ((MainActivity) getActivity()).showToolbarRightMenu();
        ((MainActivity) getActivity()).setTextCurrentFragment(Translation.getTranslation(Translation.Key.Customer_Info_73));
        ((MainActivity) getActivity()).hideMainHeader(true, Translation.getTranslation(Translation.Key.Search_78));
    }

    /**
     * Example: on tab 2 (work log) or tab 3 (online repair), add shows and share is hidden. On tab
     * 0, only share shows. On every other tab, both are hidden.
     */
    private void refreshTitleBar()
    {
        int position = vpContent.getCurrentItem();
        // Share makes the profile's PDF, so it is shown on the profile tab only.
        btnShare.setVisibility(position == 0 ? View.VISIBLE : View.INVISIBLE);
        switch (position)
        {
            case 0:
                btnAdd.setVisibility(View.INVISIBLE);
                break;
            case 1:
                btnAdd.setVisibility(View.INVISIBLE);
                break;
            case 2:
            case 3:
                btnAdd.setVisibility(View.VISIBLE);
                break;
            case 4:
                btnAdd.setVisibility(View.INVISIBLE);
                break;
            default:
                btnAdd.setVisibility(View.INVISIBLE);
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        View v = inflater.inflate(R.layout.fragment_customer_detail, container, false);
        // A fragment recreated by the system gets its company id back from its saved state.
        if (savedInstanceState != null)
            mCompanyId = (Long) savedInstanceState.getSerializable("companyId");

        tabTitle = (SlidingTabLayout) v.findViewById(R.id.tabTitle);
        vpContent = (ViewPager) v.findViewById(R.id.vpContent);
        // With six tabs, a limit of 6 keeps every page alive while another tab is shown.
        vpContent.setOffscreenPageLimit(6);
        btnShare = (ImageButton) v.findViewById(R.id.btnShare);
        btnAdd = (ImageButton) v.findViewById(R.id.btnAdd);
        btnShare.setOnClickListener(this);
        btnAdd.setOnClickListener(this);

        // Before the adapter is set, getCurrentItem() returns 0, so this keeps the add button
        // hidden until the tabs exist.
        refreshTitleBar();
        // Share waits for the profile tab, which exists once the tabs are built.
        btnShare.setVisibility(View.INVISIBLE);

        Api.getCompanyInfoById(String.valueOf(mCompanyId), this);

        return v;
    }

    @Override
    public void onResume()
    {
        setToolBar();

        super.onResume();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState)
    {
        super.onSaveInstanceState(outState);
        // Read back in onCreateView under the same key, as a boxed Long.
        outState.putSerializable("companyId", mCompanyId);
    }


    @Override
    public String getCustomTag()
    {
        return TAG;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
    {

    }

    @Override
    public void onPageSelected(int position)
    {
        refreshTitleBar();
    }

    @Override
    public void onPageScrollStateChanged(int state)
    {

    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.btnAdd:
                // By the order set in initAdpter, position 3 holds a FragmentOnlineRepair and
                // position 2 a FragmentWorkLog. The casts depend on that order.
                if (vpContent.getCurrentItem() == 3)
                {
                    final FragmentOnlineRepair mOnlineRepair = (FragmentOnlineRepair) tabContents.get(3);
                    mOnlineRepair.newOnlineRepair();
                }
                else if (vpContent.getCurrentItem() == 2)
                {
                    final FragmentWorkLog mWorkLog = (FragmentWorkLog) tabContents.get(2);
                    mWorkLog.newWorkLog();
                }
                break;
            case R.id.btnShare:
                if (vpContent.getCurrentItem() == 0)
                {
                    FragmentCustomerInfoProfile fragment = (FragmentCustomerInfoProfile) tabContents.get(0);
                    fragment.share();
                }
                break;
        }
    }

    @Override
    public void onSuccess(Object object, Api.REQUEST request, String JSONObject)
    {
        // An answer that arrives after the screen was left is dropped.
        if (!isAdded())
            return;
        if (request.equals(Api.REQUEST.COMPANYINFO_BY_COMPANYID_GET))
        {
            List<CompanyInfo> companyInfo = AppUtils.getGson().fromJson(JSONObject, new TypeToken<List<CompanyInfo>>() {}.getType());
            // Only the first element of the response list is used. Without one there is nothing
            // to show, and the chain stops.
            if (companyInfo.isEmpty())
                return;
            mCompanyInfo = companyInfo.get(0);

            Api.getDeliveryOrder(String.valueOf(mCompanyId), this);
        }
        else if (request.equals(Api.REQUEST.DELIVERY_ORDER_GET))
        {
            // An empty result passed on from onFail arrives here as an empty list, so the chain
            // still goes on to sales cases.
            mDeliverOrders = AppUtils.getGson().fromJson(JSONObject, new TypeToken<List<DeliveryOrderRealm>>() {}.getType());

            Api.getSalesCaseData(null, String.valueOf(mCompanyId), null, this);
        }
        else if (request.equals(Api.REQUEST.SALES_CASE_DATA_GET))
        {
            mSalesCases = AppUtils.getGson().fromJson(JSONObject, new TypeToken<List<SalesCase>>() {}.getType());

            // The adapter, the page listener and the tab strip are set up only here, after the
            // last of the three answers. Until then the pager has no adapter.
            initAdpter();
            vpContent.setAdapter(tabAdapter);
            vpContent.addOnPageChangeListener(this);
            tabTitle.setViewPager(vpContent);
            refreshTitleBar();

            // After setViewPager, the tab strip has one title view per page, and each one gets the
            // light font.
            int count = tabTitle.getTabCount();
            for (int i = 0; i < count; i++)
            {
                TextView tabView = tabTitle.getTitleView(i);
                tabView.setTypeface(Typeface.create("sans-serif-light", Typeface.NORMAL));
            }
        }
    }

    @Override
    public void onFail(Object object, Api.REQUEST request, Api.Error error)
    {
        // NO_RESULTS is handled like a success with an empty JSON list, so the chain still moves
        // on to the next request.
        if (error == Api.Error.NO_RESULTS)
        {
            onSuccess(object, request, "[]");
            return;
        }
        // Any other error reissues the same request, with no retry limit or delay, while the
        // screen is shown.
        if (!isAdded())
            return;
        if (request.equals(Api.REQUEST.COMPANYINFO_BY_COMPANYID_GET))
        {
            // Sends the same company info request again with the same listener, so a later success
            // resumes the chain from its first step.
            Api.getCompanyInfoById(String.valueOf(String.valueOf(mCompanyId)), this);
        }
        else if (request.equals(Api.REQUEST.DELIVERY_ORDER_GET))
        {
            Api.getDeliveryOrder(String.valueOf(mCompanyId), this);
        }
        else if (request.equals(Api.REQUEST.SALES_CASE_DATA_GET))
        {
            Api.getSalesCaseData(null, String.valueOf(mCompanyId), null, this);
        }
    }
}
