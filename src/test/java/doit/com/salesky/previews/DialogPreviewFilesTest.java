/*
 * Tests the dialog that previews attached files. Opened from a notice's form, it shows an image,
 * opens and leaves markup, and closes once its only file is deleted. Opened from a sales case, it
 * keeps a non-zero window height after the app is left and resumed. It still shows its image after
 * the activity is recreated. Both tests reach the dialog by tapping through the app after login.
 */
package doit.com.salesky.previews;

import android.support.v4.app.DialogFragment;
import android.support.v7.app.AppCompatActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import doit.com.salesky.AppDriver;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class DialogPreviewFilesTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppDriver.server();
    }

    @Test
    public void aFormsAttachmentIsShownMarkedUpAndDeleted() throws Exception {
        AppDriver app = new AppDriver().login("demo", "demo1234");
        app.tap("btNotice");
        app.tap("R00001");
        app.tap("ivImage");
        assertNotNull(app.find("pvImage"));

        app.tap("btMarkup");
        assertNotNull(app.find("paintBoard"));
        // Back from markup removes the paint board but leaves the preview open, so btDelete acts
        // on the preview.
        app.tap("btBack");
        assertNull(app.find("paintBoard"));
        app.tap("btDelete");

        // its only file deleted, the preview closes
        assertNull(app.find("pvImage"));
    }

    @Test
    public void previewKeepsItsFilesOverARotationAndItsHeightWhenTheAppComesBack() throws Exception {
        AppDriver app = new AppDriver().login("demo", "demo1234");
        app.tap("clBtProductCompare");
        app.tap("Acme Precision Parts Co.");
        app.tap("rvFiles/ivImage");

        // After the app is left and resumed, the dialog is found by its TAG, and its window height
        // must not have dropped to zero.
        app.leaveAndComeBack();
        DialogFragment preview = (DialogFragment) ((AppCompatActivity) app.activity()).getSupportFragmentManager()
                .findFragmentByTag(DialogPreviewFiles.TAG);
        assertNotEquals(0, preview.getDialog().getWindow().getAttributes().height);

        // After the activity is recreated and the main thread goes idle, the image view is present
        // again, so the dialog came back with its files.
        app.activity().recreate();
        app.waitIdle();
        assertNotNull(app.find("pvImage"));
    }
}
