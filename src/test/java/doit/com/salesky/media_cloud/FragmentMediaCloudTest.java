/*
 * Exercises the media cloud screen: listing and opening folders, searching with the type filter,
 * and the details panel with its choice of video player. It also checks that local marks survive a
 * refresh. shown reads the file names of the RecyclerView rows currently laid out, in order, so
 * each expected list checks the sort as well as the contents. Two tests end by tapping All or
 * Cloud, because the chosen filter and source carry over and would change what the next test sees.
 */
package doit.com.salesky.media_cloud;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import doit.com.salesky.AppDriver;
import doit.com.salesky.R;
import doit.com.salesky.api.Api;
import doit.com.salesky.api.Model.MediaCloudFile;
import doit.com.salesky.previews.ActivityPreviewVideos;
import doit.com.salesky.previews.ActivityPreviewVideos360;

import io.realm.Realm;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class FragmentMediaCloudTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppDriver.server();
    }

    private static List<String> shown(AppDriver app) {
        // Only rows attached as children are read, so rows scrolled off screen would be missed;
        // the expected lists here have at most four names.
        RecyclerView list = (RecyclerView) app.find("rvMediaCloud");
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++)
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.tvFileName)).getText().toString());
        return names;
    }

    private static String text(AppDriver app, String name) {
        return ((TextView) app.find(name)).getText().toString();
    }

    @Test
    public void foldersComeFirstAndOpen() throws Exception {
        AppDriver app = new AppDriver().login("demo", "demo1234");
        app.tap("clBtMediaCloud");
        // The expected root list is the folders in alphabetical order.
        assertEquals(Arrays.asList("Catalogues", "Photos", "Videos", "VM-500 model"), shown(app));

        // Tapping a row's text opens that folder, and its name then shows in the header.
        app.tap("Videos");

        assertEquals("Videos", text(app, "tvFolderName"));
        assertEquals(Arrays.asList("DL-200 demo.mp4", "Factory tour 360.mp4"), shown(app));
    }

    @Test
    public void searchFindsNestedFilesByTagAndTheTypeFilterNarrowsThem() throws Exception {
        AppDriver app = new AppDriver().login("demo", "demo1234");
        app.tap("clBtMediaCloud");
        app.tap("btSearch");

        // The lowercase query matches upper-case tags of files inside folders, so search ignores
        // case and is not limited to the current folder.
        app.type("etSearch", "dl-200");
        assertEquals(Arrays.asList("DL-200 catalogue.pdf", "DL-200 demo.mp4", "DL-200 front view.png"), shown(app));
        // btPdf narrows the same search results to the PDF file.
        app.tap("btPdf");
        assertEquals(Arrays.asList("DL-200 catalogue.pdf"), shown(app));

        // the filter is kept for every screen of the media cloud
        app.tap("btAll");
    }

    @Test
    public void detailsOpenAVideoInThePlayerItsTagsCallFor() throws Exception {
        AppDriver app = new AppDriver().login("demo", "demo1234");
        app.tap("clBtMediaCloud");
        app.tap("Videos");
        // The details panel shows the file's properties and tags; the 360 tag is what makes the
        // player chosen below differ.
        app.tap("Factory tour 360.mp4");
        assertEquals("Taipei", text(app, "tvPropert1"));
        assertEquals("360", text(app, "tvTag3"));

        // The video tagged 360 opens ActivityPreviewVideos360; back returns to the details, and
        // btClose shuts them before the untagged video opens the plain player.
        app.tap("btFullscreen");
        assertEquals(ActivityPreviewVideos360.class, app.activity().getClass());
        app.back();
        app.tap("btClose");
        app.tap("DL-200 demo.mp4");
        app.tap("btFullscreen");
        assertEquals(ActivityPreviewVideos.class, app.activity().getClass());
    }

    @Test
    public void filesMarkedLocalAreListedAndARefreshKeepsTheMarks() throws Exception {
        AppDriver app = new AppDriver().login("demo", "demo1234");
        app.tap("clBtMediaCloud");
        app.tap("Photos");
        app.tap("DL-200 front view.png");
        // cbIsLocal marks the file as local, which is what MediaCloudFile.getAllLocal returns from
        // Realm.
        app.tap("cbIsLocal");
        app.tap("btClose");

        // btLocal switches the list to local files only.
        app.tap("btLocal");
        assertEquals(Arrays.asList("DL-200 front view.png"), shown(app));
        // Fetches the media cloud files again through Api with an empty listener; waitIdle lets
        // the response be written before the local mark is counted.
        Api.getMediaCloudFiles(new Api.OnApiRequestListener() {
            @Override
            public void onSuccess(Object caller, Api.REQUEST request, String data) {
            }

            @Override
            public void onFail(Object caller, Api.REQUEST request, Api.Error error) {
            }
        });
        app.waitIdle();
        assertEquals(1, MediaCloudFile.getAllLocal(Realm.getDefaultInstance()).size());

        // the source is kept for every screen of the media cloud
        app.tap("btCloud");
    }
}
