/*
 * Exports the log opened from a notice as a PDF through the share button and reads the file back
 * with iText. The file comes from the FILE_TAG extra of the ActivityPreviewPdfs intent. It must
 * have two pages, an image resource on the second page, and the company and log content as text on
 * the first.
 */
package doit.com.salesky.worklog;

import com.itextpdf.text.pdf.PdfName;
import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import doit.com.salesky.AppDriver;
import doit.com.salesky.previews.ActivityPreviewPdfs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
// as the start command draws: the log's image is decoded by the real BitmapFactory
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PdfWorkLogTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppDriver.server();
    }

    @Test
    public void workLogFromANoticeIsExportedAsPdfWithItsImage() throws Exception {
        AppDriver app = new AppDriver().login("demo", "demo1234");
        app.tap("btNotice");
        app.tap("Demo Agent: Do they need the bar feeders in the quote?");
        app.tap("btShare");
        // Answering Yes confirms the export, and the test then waits for the preview activity.
        app.tap("Yes");

        assertTrue(app.waitFor(() -> app.activity() instanceof ActivityPreviewPdfs));
        File pdf = (File) app.activity().getIntent().getSerializableExtra(ActivityPreviewPdfs.FILE_TAG);
        PdfReader reader = new PdfReader(pdf.getPath());
        assertEquals(2, reader.getNumberOfPages());
        // An XObject dictionary in page 2's resources stands for the embedded image.
        assertNotNull("the log's image", reader.getPageResources(2).getAsDict(PdfName.XOBJECT));
        String text = PdfTextExtractor.getTextFromPage(reader, 1);
        assertTrue(text.contains("Acme Precision Parts Co."));
        assertTrue(text.contains("Showed the DL-200; they want a quote for two machines."));
    }
}
