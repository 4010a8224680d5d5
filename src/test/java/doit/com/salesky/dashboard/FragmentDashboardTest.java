/*
 * Checks the settings dashboard's three charts against the test server's seeded counts. A test
 * logs in, opens the dashboard and sets the same date range on each chart frame. It then reads the
 * bars from each frame's BarChart, the login chart's pictures through private fields, and the CSV
 * files handed to the share intent. Chart views are found through the dashboard's child fragments
 * tagged frame1, frame2 and frame3. A range with no records must clear the charts and keep the
 * export from sharing anything.
 */
package doit.com.salesky.dashboard;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import doit.com.salesky.AppDriver;
import doit.com.salesky.MainActivity;
import doit.com.salesky.R;
import doit.com.salesky.dashboard.dashpoard_vertical.BarChartCustomRenderer;
import doit.com.salesky.dashboard.dashpoard_vertical.FragmentVerticalBarDashboard;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class FragmentDashboardTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // The server only has to be running for these tests; its returned handle is not kept.
        AppDriver.server();
    }

    private static View inFrame(AppDriver app, String frame, int id) {
        // Each chart lives in a child fragment of the dashboard, so a lookup goes by dashboard
        // tag, then frame tag, then view id; an unknown frame tag makes findFragmentByTag return
        // null and the call throw NullPointerException.
        Fragment dashboard = ((MainActivity) app.activity()).getSupportFragmentManager().findFragmentByTag(FragmentDashboard.TAG);
        return dashboard.getChildFragmentManager().findFragmentByTag(frame).getView().findViewById(id);
    }

    private static void pickRange(AppDriver app, String frame, String from, String to) {
        // Opens the frame's date range picker, types both ends into its two fields and confirms.
        app.tap(inFrame(app, frame, R.id.btn_dates));
        app.type("dp_1", from);
        app.type("dp_2", to);
        app.tap("tv_ok");
    }

    /** The bar values, top bar first for the horizontal charts (drawn bottom up), left first for the login chart. */
    private static List<Float> bars(AppDriver app, String frame) {
        BarData data = ((BarChart) inFrame(app, frame, R.id.dashboard)).getData();
        // No data means the chart was cleared or has not loaded yet; returning null lets callers
        // either wait for data or check that it was cleared.
        if (data == null)
            return null;
        // Only the first data set is read, one value per entry in entry order.
        IBarDataSet set = data.getDataSetByIndex(0);
        List<Float> values = new ArrayList<>();
        for (int i = 0; i < set.getEntryCount(); i++)
            values.add(set.getEntryForIndex(i).getY());
        return values;
    }

    private static AppDriver dashboardFor(String from, String to) throws Exception {
        AppDriver app = new AppDriver().login("demo", "demo1234");
        app.tap("clBtSettings");
        // Each frame has its own range button, so the range is set three times.
        for (String frame : new String[]{"frame1", "frame2", "frame3"})
            pickRange(app, frame, from, to);
        return app;
    }

    // Seeds from 2026-10-01 to 2026-11-30: product views DL-200 3, VM-500 1, DL-300 1; 3D views DL-200 1,
    // VM-500 1; logins Demo Sales 2, Lin Mei 2, Demo Agent 1, Chen Wei 1.
    @Test
    public void chartsShowTheServersCountsForThePickedRange() throws Exception {
        AppDriver app = dashboardFor("2026-10-01", "2026-11-30");

        // Loading is asynchronous, so the first and third charts are waited for; the product
        // chart's entries read 1, 1, 3, which puts DL-200's 3 views in the last entry.
        assertTrue(app.waitFor(() -> Arrays.asList(1f, 1f, 3f).equals(bars(app, "frame1"))));
        assertEquals(Arrays.asList(1f, 1f), bars(app, "frame2"));
        assertTrue(app.waitFor(() -> Arrays.asList(2f, 2f, 1f, 1f).equals(bars(app, "frame3"))));
        // The range label joins the two dates with an ideographic space (U+3000).
        assertEquals("2026-10-01 \u3000 2026-11-30", ((TextView) inFrame(app, "frame3", R.id.btn_dates)).getText().toString());
        // an agent (Demo Agent, agent_id 2) shows its own photo where the others show the company logo
        for (DashboardData bar : loginBars(app))
            assertEquals(bar.getName().equals("Demo Agent"), bar.getCompanyLogoLocalPath().equals(bar.getPhotoLocalPath()));
    }

    /** The login chart's bars as its renderer draws their pictures (both keep them to themselves). */
    @SuppressWarnings("unchecked")
    private static List<DashboardData> loginBars(AppDriver app) throws Exception {
        Fragment dashboard = ((MainActivity) app.activity()).getSupportFragmentManager().findFragmentByTag(FragmentDashboard.TAG);
        // The renderer field and its customDatas list are both private, so reflection reads the
        // renderer from the frame3 fragment and then the list from the renderer.
        Field renderer = FragmentVerticalBarDashboard.class.getDeclaredField("barChartCustomRenderer");
        renderer.setAccessible(true);
        Field bars = BarChartCustomRenderer.class.getDeclaredField("customDatas");
        bars.setAccessible(true);
        return (List<DashboardData>) bars.get(renderer.get(dashboard.getChildFragmentManager().findFragmentByTag("frame3")));
    }

    @Test
    public void exportSharesCsvFilesWithTheChartsNumbers() throws Exception {
        AppDriver app = dashboardFor("2026-10-01", "2026-11-30");
        app.waitFor(() -> bars(app, "frame3") != null);
        app.tap("btShare");
        app.tap("cb_dialog_dashboard_export_selection1");
        app.tap("cb_dialog_dashboard_export_selection3");
        app.tap("tv_dialog_dashboard_export_comfirm");

        // The app starts a chooser, and the actual share intent travels inside it as EXTRA_INTENT.
        Intent chooser = app.otherIntents().get(0);
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.getAction());
        // The read-permission flag must be set so the receiving app can open the provider's
        // content URIs.
        assertTrue((share.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        ArrayList<Uri> files = share.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        // The first and third boxes were checked, giving the product CSV and then the login CSV.
        assertEquals(2, files.size());
        assertEquals("/external/download/Report_Product.csv", files.get(0).getPath());
        // Each CSV starts with a UTF-8 byte-order mark and quotes every field; product rows run
        // from most views to fewest (3, 1, 1), the reverse of the chart's entry order.
        assertEquals("\uFEFF\"產品id\",\"產品名稱\",\"點擊次數\"\n\"1\",\"DL-200\",\"3\"\n\"3\",\"VM-500\",\"1\"\n\"2\",\"DL-300\",\"1\"\n",
                read(files.get(0)));
        // Each row of the login file also carries an agent flag and the user group, and only Demo
        // Agent is flagged true.
        assertEquals("\uFEFF\"使用者名稱\",\"代理商\",\"使用者群組\",\"登入次數\"\n\"Demo Sales\",\"false\",\"Sales\",\"2\"\n"
                        + "\"Lin Mei\",\"false\",\"Sales\",\"2\"\n\"Demo Agent\",\"true\",\"Agents\",\"1\"\n\"Chen Wei\",\"false\",\"Service\",\"1\"\n",
                read(files.get(1)));
    }

    /** The shared file behind the provider's uri (its external-path "external" is the external storage). */
    private static String read(Uri uri) throws Exception {
        // The URI must come from the app's own file provider.
        assertEquals("doit.com.salesky.fileProvider", uri.getAuthority());
        // The provider maps the path prefix /external/ to the external storage root, so stripping
        // it gives the file's location; Report_Product.csv, for example, resolves directly under
        // that root.
        File file = new File(Environment.getExternalStorageDirectory(), uri.getPath().replaceFirst("^/external/", ""));
        // Decoding as UTF-8 makes the byte-order mark and the non-ASCII header text compare as
        // characters.
        return new String(Files.readAllBytes(file.toPath()), "UTF-8");
    }

    @Test
    public void aRangeWithoutRecordsClearsTheChartsAndTheirExport() throws Exception {
        AppDriver app = dashboardFor("2026-10-01", "2026-11-30");
        // The first range has to load before the empty one is picked, so the nulls that follow
        // show a clearing, not data that never arrived.
        assertTrue(app.waitFor(() -> bars(app, "frame3") != null));
        for (String frame : new String[]{"frame1", "frame2", "frame3"})
            pickRange(app, frame, "2025-01-01", "2025-01-31");

        assertNull(bars(app, "frame1"));
        assertNull(bars(app, "frame3"));
        // The product frame's item list is emptied as well.
        assertEquals(0, ((RecyclerView) inFrame(app, "frame1", R.id.rv_dashboardItemList)).getAdapter().getItemCount());
        app.tap("btShare");
        app.tap("cb_dialog_dashboard_export_selection1");
        app.tap("cb_dialog_dashboard_export_selection3");
        app.tap("tv_dialog_dashboard_export_comfirm");
        // With nothing to export, no intent is started at all.
        assertTrue(app.otherIntents().isEmpty());
    }
}
