/*
 * Shows three dashboards (top viewed products, top viewed 3D items and top logins), each in a
 * child chart fragment tagged frame1, frame2 or frame3. Each chart's date listener calls
 * Api.getDashboardInfo with an action-type string, and that same object comes back in onSuccess or
 * onFail to pick the chart and stored list to update. Product and 3D results are sorted, cut to
 * six bars and handed straight to their chart. Login results are cut to five and passed to a
 * background thread that downloads photos before it updates frame3. The lists kept from the last
 * successful replies feed export, which writes CSV files and opens a share chooser.
 */
package doit.com.salesky.dashboard;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import doit.com.salesky.MainActivity;
import doit.com.salesky.ParentFragment;
import doit.com.salesky.R;
import doit.com.salesky.Translation;
import doit.com.salesky.api.Api;
import doit.com.salesky.dashboard.dashboard_horizontal.FragmentHorizontalBarDashboard;
import doit.com.salesky.dashboard.dashpoard_vertical.FragmentVerticalBarDashboard;
import doit.com.salesky.dashboard.model.DashboardLoginInfo;
import doit.com.salesky.dashboard.model.DashboardLoginInfoItem;
import doit.com.salesky.dashboard.model.DashboardProductInfo;
import doit.com.salesky.dashboard.model.DashboardProductInfoItem;
import doit.com.salesky.utils.AppUtils;
import doit.com.salesky.utils.FileManagerHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;

public class FragmentDashboard extends ParentFragment implements Api.OnApiRequestListener
{

    public static final String TAG = "FragmentDashboard";

    /**
     * Sent as the request type and handed back as the callback object; the callbacks compare it
     * with == against these constants, so they match only the same String instance that was passed
     * in.
     */
    private static final String ACTION_TYPE_3D = "3";
    private static final String ACTION_TYPE_LOGIN = "1";
    private static final String ACTION_TYPE_PRODUCT = "2";

    /**
     * Bar caps: the login chart shows at most five users and each product chart at most six items,
     * one for each colour in getProductDashboardColor.
     */
    private static final int DASHBOARD_VERTICAL_BAR_LIMIT = 5;
    private static final int DASHBOARD_HORIZONTAL_BAR_LIMIT = 6;

    FrameLayout fl_fragment_dashboard_frame1;
    FrameLayout fl_fragment_dashboard_frame2;
    FrameLayout fl_fragment_dashboard_frame3;

    Context mContext;

    /**
     * Last successful reply per report, kept whole rather than cut to the bar limit and sorted by
     * count descending, because the list builders sort in place. Null means there is no data, and
     * export then skips that report.
     */
    ArrayList<DashboardProductInfoItem> productInfoItemList;
    ArrayList<DashboardProductInfoItem> threeDInfoItemList;
    ArrayList<DashboardLoginInfoItem> loginInfoItemList;

    /**
     * When the product chart's range changes, it requests product view data for that range, with
     * both ends formatted by formatDate; the reply reaches onSuccess or onFail here.
     */
    private FragmentHorizontalBarDashboard.OnDateChangedListener productDashboardListener =
            new FragmentHorizontalBarDashboard.OnDateChangedListener() {
                @Override
                public void updateDate(Calendar fromCalendar, Calendar toCalendar) {
                    Api.getDashboardInfo(
                            ACTION_TYPE_PRODUCT,
                            formatDate(fromCalendar),
                            formatDate(toCalendar),
                            FragmentDashboard.this
                    );
                }
            };

    /**
     * Same request for the 3D chart, using the 3D action type so the reply is routed to frame2.
     */
    private FragmentHorizontalBarDashboard.OnDateChangedListener threeDDashboardListener =
            new FragmentHorizontalBarDashboard.OnDateChangedListener() {
                @Override
                public void updateDate(Calendar fromCalendar, Calendar toCalendar) {
                    Api.getDashboardInfo(
                            ACTION_TYPE_3D,
                            formatDate(fromCalendar),
                            formatDate(toCalendar),
                            FragmentDashboard.this
                    );
                }
            };

    /**
     * Same request for the login chart; the reply goes through the photo-download thread before it
     * reaches frame3.
     */
    private FragmentVerticalBarDashboard.OnDateChangedListener loginDashboardListener =
            new FragmentVerticalBarDashboard.OnDateChangedListener() {
                @Override
                public void updateDate(Calendar fromCalendar, Calendar toCalendar) {
                    Api.getDashboardInfo(
                            ACTION_TYPE_LOGIN,
                            formatDate(fromCalendar),
                            formatDate(toCalendar),
                            FragmentDashboard.this
                    );
                }
            };

    public static FragmentDashboard newInstance() {
        return new FragmentDashboard();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The lists start null, so an export before any reply produces no files.
        mContext = getActivity();
        productInfoItemList = null;
        threeDInfoItemList = null;
        loginInfoItemList = null;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view_content = inflater.inflate(R.layout.fragment_dashboard, container, false);
        initView(view_content);

        return view_content;
    }

    /**
     * Casts the host to MainActivity, so this fragment must be attached to one; the share button
     * shown here is hidden again in onPause.
     */
    @Override
    public void onResume() {
        ((MainActivity) getActivity()).showToolbarRightMenu();
        ((MainActivity) getActivity()).showButtonShare();
        ((MainActivity) getActivity()).setTextCurrentFragment("Dashboard");
        ((MainActivity) getActivity()).hideMainHeader(true);
        super.onResume();
    }

    @Override
    public void onPause() {
        Log.i(TAG, "onPause");
        ((MainActivity) getActivity()).hideButtonShare();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        Log.i(TAG, "onDestroy");
        super.onDestroy();
    }

    @Override
    public void onSuccess(Object object, Api.REQUEST request, String results) {
        if (request == Api.REQUEST.DASHBOARD_SYSTEM_VIEW_GET) {
            if (object == ACTION_TYPE_LOGIN) {
                // Stores the full login list before the bar builder sorts it in place, so export
                // later gets the sorted list.
                DashboardLoginInfo loginInfo = AppUtils.getGson().fromJson(results, DashboardLoginInfo.class);
                loginInfoItemList = loginInfo.getList();
                ArrayList<DashboardData> dashboardList = getLoginDashboardList(loginInfoItemList);

                // Photo downloads run on a new Thread instead of inside this callback; that thread
                // pushes the bars to frame3 only after every download finishes.
                DownloadPhotoRunnable downloadPhotoRunnable =
                        new DownloadPhotoRunnable(loginInfo.getCorp_logo_path(), dashboardList);
                new Thread(downloadPhotoRunnable).start();

            } else if (object == ACTION_TYPE_PRODUCT || object == ACTION_TYPE_3D) {
                DashboardProductInfo productInfo = AppUtils.getGson().fromJson(results, DashboardProductInfo.class);
                ArrayList<DashboardProductInfoItem> productInfoItems = productInfo.getList();
                ArrayList<DashboardData> productDashboardList = getProductDashboardList(productInfoItems);
                FragmentManager fm = getChildFragmentManager();
                FragmentHorizontalBarDashboard fragment;
                // Product replies fill productInfoItemList and frame1; 3D replies fill
                // threeDInfoItemList and frame2.
                if (object == ACTION_TYPE_PRODUCT) {
                    productInfoItemList = productInfoItems;
                    fragment = (FragmentHorizontalBarDashboard) fm.findFragmentByTag("frame1");
                } else {
                    threeDInfoItemList = productInfoItems;
                    fragment = (FragmentHorizontalBarDashboard) fm.findFragmentByTag("frame2");
                }
                fragment.updateData(productDashboardList);
            }
        }
    }

    @Override
    public void onFail(Object object, Api.REQUEST request, Api.Error error) {
        if (request == Api.REQUEST.DASHBOARD_SYSTEM_VIEW_GET) {
            // Only NO_RESULTS clears a chart and its stored list, so export skips that report;
            // other errors leave the old bars.
            if (error == Api.Error.NO_RESULTS) {
                FragmentManager fm = getChildFragmentManager();
                if (object == ACTION_TYPE_PRODUCT) {
                    productInfoItemList = null;
                    ((FragmentHorizontalBarDashboard) fm.findFragmentByTag("frame1"))
                            .clearData();
                } else if (object == ACTION_TYPE_3D) {
                    threeDInfoItemList = null;
                    ((FragmentHorizontalBarDashboard) fm.findFragmentByTag("frame2"))
                            .clearData();
                } else {
                    loginInfoItemList = null;
                    ((FragmentVerticalBarDashboard) fm.findFragmentByTag("frame3"))
                            .clearData();
                }
            }
        }
    }

    /**
     * Attaches the three chart fragments under the tags that the callbacks later look up. Because
     * replace is used, a recreated view puts fresh charts into each frame, and the translated
     * titles become the headings of the two horizontal charts.
     */
    private void initView(View view) {
        fl_fragment_dashboard_frame1 = (FrameLayout) view.findViewById(R.id.fl_fragment_dashboard_frame1);
        fl_fragment_dashboard_frame2 = (FrameLayout) view.findViewById(R.id.fl_fragment_dashboard_frame2);
        fl_fragment_dashboard_frame3 = (FrameLayout) view.findViewById(R.id.fl_fragment_dashboard_frame3);

        FragmentManager fm = getChildFragmentManager();
        FragmentHorizontalBarDashboard fragment =
                FragmentHorizontalBarDashboard.newInstance(
                        productDashboardListener,
                        Translation.getTranslation(Translation.Key.TOP_PRODUCTS_690));
        fm.beginTransaction()
                .replace(R.id.fl_fragment_dashboard_frame1, fragment, "frame1")
                .commit();

        fragment = FragmentHorizontalBarDashboard.newInstance(
                threeDDashboardListener,
                Translation.getTranslation(Translation.Key.TOP_3D_PRODUCTS_692));
        fm.beginTransaction()
                .replace(R.id.fl_fragment_dashboard_frame2, fragment, "frame2")
                .commit();

        FragmentVerticalBarDashboard fragment2 = FragmentVerticalBarDashboard.newInstance(loginDashboardListener);
        fm.beginTransaction()
                .replace(R.id.fl_fragment_dashboard_frame3, fragment2, "frame3")
                .commit();
    }

    /**
     * Sorts the given list in place by login count, highest first, because the comparator compares
     * the second argument with the first. For example, counts 3, 9, 5 become 9, 5, 3. It then
     * builds bars for at most the first five users. A bar counts as an agent when agent_id is
     * nonzero, and every login bar shares one colour.
     */
    private ArrayList<DashboardData> getLoginDashboardList(ArrayList<DashboardLoginInfoItem> itemLists) {
        ArrayList<DashboardData> dashboardLists = new ArrayList<>();
        Collections.sort(itemLists, new Comparator<DashboardLoginInfoItem>() {
            @Override
            public int compare(DashboardLoginInfoItem dashboardLoginInfoItem, DashboardLoginInfoItem t1) {
                return (t1.getLogin_count().compareTo(dashboardLoginInfoItem.getLogin_count()));
            }
        });
        for (int i = 0; i < DASHBOARD_VERTICAL_BAR_LIMIT && i < itemLists.size(); i++) {
            DashboardLoginInfoItem item = itemLists.get(i);
            DashboardData dashboardData = new DashboardData(
                    getLoginDashboardColor(),
                    item.getCreate_user(),
                    item.getLogin_count().intValue(),
                    item.getAgent_id().longValue() != 0L,
                    item.getPhoto(),
                    item.getGroup_name());
            dashboardLists.add(dashboardData);
        }

        return dashboardLists;
    }

    /**
     * Sorts the list in place by view count, highest first, then builds at most six bars coloured
     * by rank. For example, with counts 4, 10, 7 the item with 10 gets rank 0 and darkCoral.
     */
    private ArrayList<DashboardData> getProductDashboardList(ArrayList<DashboardProductInfoItem> itemLists) {
        ArrayList<DashboardData> dashboardLists = new ArrayList<>();
        Collections.sort(itemLists, new Comparator<DashboardProductInfoItem>() {
            @Override
            public int compare(DashboardProductInfoItem dashboardProductInfoItem, DashboardProductInfoItem t1) {
                return (t1.getView_count().compareTo(dashboardProductInfoItem.getView_count()));
            }
        });
        for (int i = 0; i < DASHBOARD_HORIZONTAL_BAR_LIMIT && i < itemLists.size(); i++) {
            DashboardProductInfoItem item = itemLists.get(i);
            DashboardData dashboardData = new DashboardData(
                    getProductDashboardColor(i),
                    item.getView_item_name(),
                    item.getView_count().intValue());
            dashboardLists.add(dashboardData);
        }

        return dashboardLists;
    }

    private int getLoginDashboardColor() {
        return ContextCompat.getColor(getActivity(), R.color.blueGray);
    }

    /**
     * Ranks 0 to 5 each get their own colour and any other rank falls back to black; with the
     * six-bar cap only ranks 0 to 5 reach this method.
     */
    private int getProductDashboardColor(int seq) {
        return (seq == 0) ? ContextCompat.getColor(getActivity(), R.color.darkCoral) :
                (seq == 1) ? ContextCompat.getColor(getActivity(), R.color.blueGray) :
                        (seq == 2) ? ContextCompat.getColor(getActivity(), R.color.mediumTurquoise) :
                                (seq == 3) ? ContextCompat.getColor(getActivity(), R.color.stilDeGrainYellow) :
                                        (seq == 4) ? ContextCompat.getColor(getActivity(), R.color.mantis) :
                                                (seq == 5) ? ContextCompat.getColor(getActivity(), R.color.coralRed) :
                                                        ContextCompat.getColor(getActivity(), R.color.black);
    }

    /**
     * %tF formats the date as four-digit year, two-digit month and two-digit day joined by dashes,
     * which is the form sent in the request.
     */
    private String formatDate(Calendar calendar) {
        return String.format("%tF", calendar.getTime());
    }

    /**
     * Downloads the company logo once and then each bar's photo, fills in the local paths, and
     * finally hands the list to the frame3 chart. A missing or empty remote path leaves that local
     * path as an empty string rather than null.
     */
    private class DownloadPhotoRunnable implements Runnable {

        private String companyLogoPath;
        private ArrayList<DashboardData> dashboardDatas;

        DownloadPhotoRunnable(String companyLogoPath, ArrayList<DashboardData> dashboardDatas) {
            this.companyLogoPath = companyLogoPath;
            this.dashboardDatas = dashboardDatas;
        }

        @Override
        public void run() {
            String companyLogoLocalPath = "";
            if (companyLogoPath != null && !companyLogoPath.equals("")) {
                companyLogoLocalPath = FileManagerHelper.downloadFileSync(companyLogoPath);
            }

            for (DashboardData dashboardData : dashboardDatas) {
                String photoLocalPath = "";
                if (dashboardData.getPhotoPath() != null && !dashboardData.getPhotoPath().equals("")) {
                    photoLocalPath = FileManagerHelper.downloadFileSync(dashboardData.getPhotoPath());
                }

                // Agent bars use their own photo in the logo slot; all other users get the shared
                // company logo.
                if (dashboardData.isAgent()) {
                    dashboardData.setPhotoLocalPath(photoLocalPath);
                    dashboardData.setCompanyLogoLocalPath(photoLocalPath);
                } else {
                    dashboardData.setPhotoLocalPath(photoLocalPath);
                    dashboardData.setCompanyLogoLocalPath(companyLogoLocalPath);
                }
            }

            FragmentManager fm = getChildFragmentManager();
            FragmentVerticalBarDashboard fragment2 = (FragmentVerticalBarDashboard)
                    fm.findFragmentByTag("frame3");
            fragment2.updateData(dashboardDatas);
        }
    }

    /**
     * Below API 24 this returns a file Uri. From API 24 on it returns a content Uri from
     * FileProvider, whose authority (package name plus ".fileProvider") must match the provider
     * declared for the app.
     */
    private Uri getUri(String path) {
        if (Build.VERSION.SDK_INT < 24) {
            return Uri.fromFile(new File(path));
        } else {
            File file = new File(path);
            return FileProvider.getUriForFile(getContext(),
                    getContext().getApplicationContext().getPackageName() + ".fileProvider", file);
        }
    }

    /**
     * Writes a CSV only for reports that are both requested and held. A null result from the
     * writer, which happens on an I/O error, just leaves that report out. The chooser opens only
     * when at least one file was written, so a call with nothing to share does nothing.
     */
    public void export(boolean isProduct, boolean is3D, boolean isLogin) {
        File productFile = null;
        File threeDFile = null;
        File loginFile = null;

        if (isProduct && productInfoItemList != null) {
            productFile = ReportCsvWriter.toRepairFormCsvFile(
                    ReportCsvWriter.TYPE_DASHBOARD_PRODUCT,
                    productInfoItemList,
                    null);
        }
        if (is3D && threeDInfoItemList != null) {
            threeDFile = ReportCsvWriter.toRepairFormCsvFile(
                    ReportCsvWriter.TYPE_DASHBOARD_3D,
                    threeDInfoItemList,
                    null);
        }
        if (isLogin && loginInfoItemList != null) {
            loginFile = ReportCsvWriter.toRepairFormCsvFile(
                    ReportCsvWriter.TYPE_DASHBOARD_LOGIN,
                    null,
                    loginInfoItemList);
        }

        Intent shareIntent = new Intent();
        // The read-grant flag lets the receiving app open the content Uris produced by getUri on
        // API 24 and above.
        shareIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        shareIntent.setAction(Intent.ACTION_SEND_MULTIPLE);
        shareIntent.setType("text/csv");

        ArrayList<Uri> imageUris = new ArrayList<>();
        if (productFile != null) {
            imageUris.add(getUri(productFile.getPath()));
        }
        if (threeDFile != null) {
            imageUris.add(getUri(threeDFile.getPath()));
        }
        if (loginFile != null) {
            imageUris.add(getUri(loginFile.getPath()));
        }

        if (imageUris.size() > 0) {
            shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, imageUris);
            startActivity(Intent.createChooser(shareIntent, "報表分享"));
        }
    }

    @Override
    public String getCustomTag() {
        return TAG;
    }
}
