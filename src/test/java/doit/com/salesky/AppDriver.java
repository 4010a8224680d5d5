package doit.com.salesky;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.support.v4.content.FileProvider;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;

import server.CompanyServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Drives the app under Robolectric as a user would, for the tests and the start command (RunApp): starts the
 * server stand-in and points the app at it, launches the manifest's launcher activity, follows the activities the
 * app starts, finds views by id name or shown text, taps, types, waits and shows the screen.
 */
public class AppDriver {

    private static CompanyServer server;
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final List<Intent> otherIntents = new ArrayList<>();
    private int screens;

    /** Starts a fresh server stand-in, seeded from its data file, and sets the app's setting to it. */
    public static CompanyServer server() throws IOException {
        if (server != null)
            server.stop();
        server = CompanyServer.start();
        System.setProperty("api.url", server.getBaseUrl());
        System.setProperty("apk.url", server.getApkUrl());
        // a spinner reports a picked item once, when it lays out, as on a device (Robolectric's own
        // shadow would report it at once as well)
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        return server;
    }

    /** This device's id, which the stand-in's data file lists as an approved device of its users. */
    public static final String ANDROID_ID = "a1b2c3d4e5f60718";

    private static Path storage;

    /**
     * The external storage: one folder for the whole run, as a device has one (FileProvider keeps the roots it
     * first finds), where Robolectric would give each test its own.
     */
    public static File externalStorage() {
        try {
            if (storage == null)
                storage = Files.createTempDirectory(new File("target").toPath(), "external");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        ShadowEnvironment.setExternalStorageDirectory(storage);
        return storage.toFile();
    }

    /** Launches the activity that the manifest names as MAIN/LAUNCHER, and waits until the app is quiet. */
    @SuppressWarnings("unchecked")
    public AppDriver launch() throws ReflectiveOperationException {
        // as in a new process: no FileProvider roots cached from an earlier test's folders, no windows of an earlier
        // launch in the same test
        java.lang.reflect.Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
        for (View w : windows())
            ((WindowManager) RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE)).removeViewImmediate(w);
        externalStorage();
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, ANDROID_ID);
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        start((Class<? extends Activity>) Class.forName(intent.getComponent().getClassName()), intent);
        waitIdle();
        return this;
    }

    /**
     * Launches the app, picks English, logs in with the account, waits for the home screen and closes its greeting
     * dialog with back, as a user does.
     */
    public AppDriver login(String account, String password) throws ReflectiveOperationException {
        launch();
        tap("rEnglish");
        type("etUsername", account);
        type("etPassword", password);
        tap("btLogin");
        if (!waitFor(() -> activity() instanceof MainActivity))
            throw new AssertionError("no home screen after login:\n" + screen());
        waitIdle();
        back();
        return this;
    }

    private void start(Class<? extends Activity> cls, Intent intent) {
        stack.add(Robolectric.buildActivity(cls, intent).setup());
    }

    public Activity activity() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /** Intents the app started that no activity of the app answers (install, share, dial, ...). */
    public List<Intent> otherIntents() {
        return otherIntents;
    }

    /** Runs the main looper and the app's background work until both have been quiet for a while. */
    public void waitIdle() {
        long deadline = System.currentTimeMillis() + 30000, quietSince = System.currentTimeMillis();
        while (System.currentTimeMillis() < deadline && System.currentTimeMillis() - quietSince < 700) {
            if (step())
                quietSince = System.currentTimeMillis();
            sleep();
        }
    }

    /** Waits until the condition holds, running the app meanwhile; false when it did not within 30 s. */
    public boolean waitFor(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < deadline) {
            step();
            if (condition.getAsBoolean())
                return true;
            sleep();
        }
        return false;
    }

    private boolean step() {
        // The main looper's clock moves on with real time, so delayed posts run when they are due.
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        Duration next = looper.getNextScheduledTaskTime();
        boolean busy = !looper.isIdle() || next.toMillis() > 0 && next.toMillis() - SystemClock.uptimeMillis() < 1000;
        looper.idleFor(Duration.ofMillis(20));
        ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        busy |= pool.getActiveCount() > 0 || !pool.getQueue().isEmpty();
        return follow() || busy;
    }

    @SuppressWarnings("unchecked")
    private boolean follow() {
        boolean changed = false;
        List<Activity> starters = new ArrayList<>();
        for (ActivityController<? extends Activity> c : stack)
            starters.add(c.get());
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> c = stack.get(i);
            if (c.get().isFinishing() || c.get().isDestroyed()) {
                if (!c.get().isDestroyed())
                    c.pause().stop().destroy();
                stack.remove(i);
                changed = true;
            }
        }
        Intent next;
        for (Activity a : starters)
            while ((next = shadowOf(a).getNextStartedActivity()) != null) {
                changed = true;
                try {
                    if (next.getComponent() == null)
                        throw new ClassNotFoundException();
                    start((Class<? extends Activity>) Class.forName(next.getComponent().getClassName()), next);
                } catch (ClassNotFoundException e) {
                    otherIntents.add(next);
                }
            }
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            otherIntents.add(next);
            changed = true;
        }
        return changed;
    }

    private static void sleep() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** The shown windows of the app, bottom first: the activity's, then dialogs and pop-ups. */
    @SuppressWarnings("unchecked")
    public List<View> windows() {
        try {
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            Object instance = global.getMethod("getInstance").invoke(null);
            java.lang.reflect.Field field = global.getDeclaredField("mViews");
            field.setAccessible(true);
            List<View> shown = new ArrayList<>();
            for (View v : new ArrayList<>((List<View>) field.get(instance)))
                if (v.getVisibility() == View.VISIBLE && v.isAttachedToWindow())
                    shown.add(v);
            // each activity's windows above those of the activities below it; in one activity, its own window (base
            // type) below its dialogs and pop-ups
            shown.sort(Comparator.comparingInt(this::owner)
                    .thenComparingInt(v -> ((WindowManager.LayoutParams) v.getLayoutParams()).type));
            if (shown.isEmpty() && activity() != null)
                shown.add(activity().getWindow().getDecorView());
            return shown;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The place in the stack of the activity a window belongs to; the top for a window of none. */
    private int owner(View window) {
        Object token = ((WindowManager.LayoutParams) window.getLayoutParams()).token;
        for (int i = 0; i < stack.size(); i++) {
            Window w = stack.get(i).get().getWindow();
            if (token != null && (token == w.getAttributes().token || token == w.getDecorView().getWindowToken()))
                return i;
        }
        return stack.size();
    }

    /**
     * The shown view whose id name or text is the given one, the top window first; null when none.
     * "outer/inner" names the inner view inside the outer one.
     */
    public View find(String name) {
        List<View> windows = windows();
        for (int i = windows.size() - 1; i >= 0; i--) {
            View found = find(windows.get(i), name);
            if (found != null)
                return found;
        }
        return null;
    }

    private View find(View v, String name) {
        int slash = name.indexOf('/');
        if (slash > 0) {
            View outer = find(v, name.substring(0, slash));
            return outer == null ? null : find(outer, name.substring(slash + 1));
        }
        if (!shown(v))
            return null;
        if (name.equals(idName(v)) || v instanceof TextView && name.contentEquals(((TextView) v).getText()))
            return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), name);
                if (found != null)
                    return found;
            }
        if (v instanceof ListView && ((ListView) v).getChildCount() < ((ListView) v).getCount())
            return scrollTo((ListView) v, name);
        return null;
    }

    /** Scrolls the list row by row, as a user would, until a row holds the named view; null when none does. */
    private View scrollTo(ListView list, String name) {
        int first = list.getFirstVisiblePosition();
        for (int p = 0; p <= list.getCount(); p++) {
            list.setSelection(p < list.getCount() ? p : first);
            list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
            list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
            for (int i = 0; i < list.getChildCount() && p < list.getCount(); i++) {
                View found = find(list.getChildAt(i), name);
                if (found != null)
                    return found;
            }
        }
        return null;
    }

    /** Shown, and not on a ViewPager page other than the pager's current one. */
    private static boolean shown(View v) {
        if (v.getParent() instanceof ViewPager && !((ViewPager.LayoutParams) v.getLayoutParams()).isDecor) {
            ViewPager pager = (ViewPager) v.getParent();
            if (v.getLeft() != pager.getCurrentItem() * (pager.getWidth() + pager.getPageMargin()))
                return false;
        }
        return v.isShown();
    }

    private static String idName(View v) {
        if (v.getId() == View.NO_ID)
            return null;
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The shown view of that name that a finger can reach: none in a window below a dialog, pop-up or activity. */
    private View reachable(String name) {
        View v = find(name);
        if (v == null)
            throw new IllegalArgumentException("not shown: " + name);
        List<View> windows = windows();
        for (View w : windows.subList(windows.indexOf(v.getRootView()) + 1, windows.size()))
            if ((flags(w) & (WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)) == 0)
                throw new IllegalArgumentException("under a window above it: " + name);
        return v;
    }

    private static int flags(View window) {
        return ((WindowManager.LayoutParams) window.getLayoutParams()).flags;
    }

    /**
     * Taps the view, or the nearest clickable parent, or the list row it lies in; a view that takes touches itself
     * (PhotoView) is touched. Then waits.
     */
    public void tap(String name) {
        tap(reachable(name));
    }

    public void tap(View v) {
        if (!v.isClickable() && touch(v)) {
            waitIdle();
            return;
        }
        View row = v;
        while (!row.isClickable() && row.getParent() instanceof View) {
            View parent = (View) row.getParent();
            if (parent instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) parent;
                int position = list.getPositionForView(row);
                list.performItemClick(row, position, list.getItemIdAtPosition(position));
                waitIdle();
                return;
            }
            row = parent;
        }
        if (!row.isEnabled())
            throw new IllegalArgumentException("disabled: " + row);
        row.performClick();
        waitIdle();
    }

    /** A finger down and up at the view's middle; false when the view does not take the touch. */
    private static boolean touch(View v) {
        long now = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent e = MotionEvent.obtain(now, now, action, v.getWidth() / 2f, v.getHeight() / 2f, 0);
            boolean taken = v.dispatchTouchEvent(e);
            e.recycle();
            if (!taken)
                return false;
        }
        return true;
    }

    /**
     * Drags a finger across the view from (x1, y1) to (x2, y2), points inside it: down, ten moves, up, sent to its
     * window as a device sends them, so that parents may take the move (pager, pull to refresh). Then waits.
     */
    public void drag(String name, float x1, float y1, float x2, float y2) {
        View v = reachable(name);
        int[] at = new int[2];
        v.getLocationInWindow(at);
        long down = SystemClock.uptimeMillis();
        for (int i = 0; i <= 11; i++) {
            float f = Math.min(i, 10) / 10f;
            MotionEvent e = MotionEvent.obtain(down, down + 20 * i,
                    i == 0 ? MotionEvent.ACTION_DOWN : i == 11 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE,
                    at[0] + x1 + (x2 - x1) * f, at[1] + y1 + (y2 - y1) * f, 0);
            v.getRootView().dispatchTouchEvent(e);
            e.recycle();
        }
        waitIdle();
    }

    /** Types the text into the field; a date picker takes yyyy-MM-dd. */
    public void type(String name, String text) {
        View v = find(name);
        if (v instanceof DatePicker) {
            String[] date = text.split("-");
            ((DatePicker) v).updateDate(Integer.parseInt(date[0]), Integer.parseInt(date[1]) - 1, Integer.parseInt(date[2]));
            waitIdle();
            return;
        }
        if (!(v instanceof EditText))
            throw new IllegalArgumentException("no text field shown: " + name);
        ((EditText) v).setText(text);
        waitIdle();
    }

    /** Presses the keyboard's action key (search, done, ...) in the text field. */
    public void enter(String name) {
        TextView v = (TextView) find(name);
        v.onEditorAction(v.getImeOptions() & EditorInfo.IME_MASK_ACTION);
        waitIdle();
    }

    /** Answers the last activity the app started for a result (a picker, the camera) with the file; then waits. */
    public void pick(File file) {
        // the newest request comes first
        ShadowActivity.IntentForResult request = shadowOf(activity()).getNextStartedActivityForResult();
        if (request == null)
            throw new IllegalStateException("nothing asked for a result");
        shadowOf(activity()).callOnActivityResult(request.requestCode, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(file.getAbsoluteFile())));
        waitIdle();
    }

    /** Sends the top activity to the background and brings it back, as opening another app and returning does. */
    public void leaveAndComeBack() {
        stack.get(stack.size() - 1).pause().stop().restart().start().resume();
        waitIdle();
    }

    /** Presses back in the top window that takes keys, as a device does: a dialog or pop-up closes, or the activity goes back. */
    public void back() {
        View top = null;
        for (View w : windows())
            if ((flags(w) & WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE) == 0)
                top = w;
        if (top == null)
            throw new IllegalStateException("no window shown");
        for (int action : new int[]{KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP})
            top.dispatchKeyEvent(new KeyEvent(action, KeyEvent.KEYCODE_BACK));
        waitIdle();
    }

    /** The visible views of each shown window with their id names and texts. */
    public String screen() {
        StringBuilder out = new StringBuilder();
        out.append("activity ").append(activity() == null ? "none" : activity().getClass().getName()).append('\n');
        for (View w : windows()) {
            out.append("window\n");
            dump(w, "  ", out);
        }
        for (Intent i : otherIntents)
            out.append("started outside the app: ").append(i).append('\n');
        return out.toString();
    }

    private void dump(View v, String indent, StringBuilder out) {
        if (!shown(v))
            return;
        String id = idName(v);
        CharSequence text = v instanceof TextView ? ((TextView) v).getText() : null;
        if (id != null || text != null && text.length() > 0) {
            out.append(indent).append(v.getClass().getSimpleName());
            if (id != null)
                out.append(" #").append(id);
            if (text != null && text.length() > 0)
                out.append(" \"").append(text.toString().replace('\n', ' ')).append('"');
            if (!v.isEnabled())
                out.append(" (disabled)");
            out.append('\n');
        }
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                dump(((ViewGroup) v).getChildAt(i), indent + "  ", out);
    }

    /** Draws the shown windows into a PNG under target/screens and returns its path. */
    public File png() throws IOException {
        View base = activity().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, base.getWidth()), Math.max(1, base.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        for (View w : windows()) {
            int[] at = new int[2];
            w.getLocationOnScreen(at);
            if (w != base && at[0] == 0 && at[1] == 0 && (((WindowManager.LayoutParams) w.getLayoutParams()).gravity & Gravity.CENTER) != 0)
                at = new int[]{(bitmap.getWidth() - w.getWidth()) / 2, (bitmap.getHeight() - w.getHeight()) / 2};
            canvas.save();
            canvas.translate(at[0], at[1]);
            w.draw(canvas);
            canvas.restore();
        }
        File file = new File("target/screens/screen-" + (++screens) + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsoluteFile();
    }
}
