/*
 * Runs the app interactively. main runs this class through JUnit, so the Robolectric runner sets
 * up the Android environment with a 1024x768 landscape screen and native graphics. The one test
 * launches the app, then reads commands from standard input until quit or end of input. Each
 * command maps to one AppDriver call; a runtime error is printed and the loop goes on. The exit
 * status is 0 only when the run succeeded.
 */
package doit.com.salesky;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;

/**
 * The start command (README): starts the server stand-in, launches the app under Robolectric as Android would, and
 * reads commands from standard input, one a line: tap NAME, type NAME TEXT, enter NAME, drag NAME X1 Y1 X2 Y2, pick FILE,
 * back, wait, screen, quit.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1024dp-h768dp-land-mdpi")
public class RunApp {

    public static void main(String[] args) {
        // JUnitCore is used instead of calling run() directly, since the Robolectric environment
        // exists only under its runner.
        System.exit(JUnitCore.runClasses(RunApp.class).wasSuccessful() ? 0 : 1);
    }

    @BeforeClass
    public static void startServer() throws Exception {
        AppDriver.server();
    }

    @Test
    public void run() throws Exception {
        AppDriver app = new AppDriver().launch();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
        String line;
        System.out.println("ready: tap NAME | type NAME TEXT | enter NAME | drag NAME X1 Y1 X2 Y2 | pick FILE | back | wait | screen | quit");
        while ((line = in.readLine()) != null) {
            // Splitting into at most three words keeps the text of type whole, spaces included:
            // "type etUsername John Smith" gives etUsername and "John Smith".
            String[] words = line.trim().split(" ", 3);
            try {
                switch (words[0]) {
                    // tap and pick take the rest of the line, so a shown text with spaces can be
                    // tapped; substring(4) skips "tap ".
                    case "tap": app.tap(line.trim().substring(4)); break;
                    case "type": app.type(words[1], words.length > 2 ? words[2] : ""); break;
                    case "enter": app.enter(words[1]); break;
                    case "drag":
                        String[] d = line.trim().split(" +");
                        app.drag(d[1], Float.parseFloat(d[2]), Float.parseFloat(d[3]), Float.parseFloat(d[4]), Float.parseFloat(d[5]));
                        break;
                    case "pick": app.pick(new File(line.trim().substring(5))); break;
                    case "back": app.back(); break;
                    case "wait": app.waitIdle(); break;
                    case "screen": System.out.print(app.screen()); System.out.println(app.activity() == null ? "png: none, no activity is shown" : "png: " + app.png()); break;
                    case "quit": return;
                    case "": break;
                    default: System.out.println("unknown command: " + words[0]);
                }
            } catch (RuntimeException e) {
                System.out.println("error: " + e);
            }
        }
    }
}
