/*
 * Walks the 3D models screens through AppDriver, which logs in and taps views by name against the
 * server started before the class. The tile pages the toolbar title between machines with its
 * arrows, and its image opens UnityActivity on the machine shown. A product page's 3D button opens
 * the same screen on that product.
 */
package doit.com.salesky.three_d;

import android.view.View;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import doit.com.salesky.AppDriver;
import doit.com.salesky.three_d_unity.UnityActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class Fragment3DTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppDriver.server();
    }

    private static String title(AppDriver app) {
        return ((TextView) app.find("tvToolbarMachineTitle")).getText().toString();
    }

    @Test
    public void tilePagesThroughTheMachinesAndOpensTheViewer() throws Exception {
        AppDriver app = new AppDriver().login("demo", "demo1234");
        app.tap("clBt3DModels");
        assertEquals("DL-200", title(app));
        // On the first machine the left arrow is invisible or gone, so paging can only go right.
        assertNotEquals(View.VISIBLE, app.activity().findViewById(doit.com.salesky.R.id.btLeft).getVisibility());

        app.tap("btRight");
        assertEquals("VM-500", title(app));
        app.tap("btLeft");
        assertEquals("DL-200", title(app));

        app.tap("ivImage");
        assertTrue(app.activity() instanceof UnityActivity);
        assertEquals("DL-200", ((TextView) app.find("tvMachineTitle1")).getText().toString());
    }

    @Test
    public void productsThreeDButtonShowsItsOwnMachines() throws Exception {
        AppDriver app = new AppDriver().login("demo", "demo1234");
        app.tap("clBtProductInfo");
        app.tap("Machine Tools");
        app.tap("Lathes");
        app.tap("DL-200");
        app.tap("bt3D");

        assertEquals("DL-200", title(app));
        // The right arrow is not visible here, so from this product's page there is no further
        // machine to step to.
        assertNotEquals(View.VISIBLE, app.activity().findViewById(doit.com.salesky.R.id.btRight).getVisibility());
    }
}
