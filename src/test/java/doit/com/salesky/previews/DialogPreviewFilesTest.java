package doit.com.salesky.previews;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import doit.com.salesky.AppDriver;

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
        app.tap("btBack");
        assertNull(app.find("paintBoard"));
        app.tap("btDelete");

        // its only file deleted, the preview closes
        assertNull(app.find("pvImage"));
    }
}
