/*
 * Robolectric tests that drive the app from login into the media cloud's full-screen image
 * preview. They check that the shown image can be shared and that a marked-up copy can be saved
 * and then shared. openImage replays the same taps for both tests. shared reads back the share the
 * app launched, so each test ends by checking the content URI it offered. The server is started
 * once for the class, before any test logs in.
 */
package doit.com.salesky.previews;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import doit.com.salesky.AppDriver;
import doit.com.salesky.R;
import doit.com.salesky.markup.PaintBoard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ActivityPreviewImagesTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // Runs once per class, so every login in these tests has a server to reach.
        AppDriver.server();
    }

    /**
     * Opens the "DL-200 front view.png" photo in the media cloud's Photos folder and switches it
     * to full screen, which is where both tests begin.
     */
    private static AppDriver openImage() throws Exception {
        AppDriver app = new AppDriver().login("demo", "demo1234");
        app.tap("clBtMediaCloud");
        app.tap("Photos");
        app.tap("DL-200 front view.png");
        app.tap("btFullscreen");
        return app;
    }

    /** The stream of the share the app started, after waiting for it. */
    private static Uri shared(AppDriver app, String type) {
        // The share starts asynchronously, so the test waits until an outside intent has been
        // recorded before reading the first one.
        assertTrue(app.waitFor(() -> !app.otherIntents().isEmpty()));
        // The recorded intent carries the actual share in its EXTRA_INTENT extra, as a chooser
        // intent does, and that inner intent's type and stream are what get checked.
        Intent share = app.otherIntents().get(0).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(type, share.getType());
        return share.getParcelableExtra(Intent.EXTRA_STREAM);
    }

    @Test
    public void anImageShowsFullScreenAndIsShared() throws Exception {
        AppDriver app = openImage();
        assertTrue(app.activity() instanceof ActivityPreviewImages);
        assertNotNull(app.find("pvImage"));

        app.tap("btShare");

        // The stream is the file provider URI of AgentSky/product1.png under external storage, not
        // of the name shown in the folder list.
        assertEquals("content://doit.com.salesky.fileProvider/external/AgentSky/product1.png", shared(app, "image/*").toString());
    }

    @Test
    public void anImageIsAnnotatedSavedAndShared() throws Exception {
        AppDriver app = openImage();
        app.tap("btMarkup");
        PaintBoard board = (PaintBoard) app.find("paintBoard");
        // One drag across the board draws a stroke, which makes undo available, and undoing that
        // stroke empties the history again.
        app.drag("paintBoard", 100, 100, 300, 200);
        assertTrue(board.canUndo());
        app.tap("btUndo");
        assertFalse(board.canUndo());
        // a text is put down when its pop-up closes
        app.tap("btText");
        app.tap(board);
        app.type("etText", "Check the spindle");
        app.back();
        assertTrue(board.canUndo());

        // Saved markup goes into PaintBoard.PATH under external storage. Counting its files first
        // lets the wait detect exactly one new file, even when earlier runs left files there.
        File saved = new File(Environment.getExternalStorageDirectory(), PaintBoard.PATH);
        int before = saved.exists() ? saved.list().length : 0;
        app.tap("btSave");
        assertTrue(app.waitFor(() -> saved.exists() && saved.list().length == before + 1));
        // The markup layout has its own btShare, separate from the preview's, so it is looked up
        // inside flMarkup.
        app.tap(app.activity().findViewById(R.id.flMarkup).findViewById(R.id.btShare));

        // Only the Markup folder is checked, not the saved file's name.
        assertTrue(shared(app, "image/*").toString().startsWith("content://doit.com.salesky.fileProvider/external/SaleSky/Markup/"));
    }
}
