/*
 * Checks on a background thread whether the server publishes a newer APK than the installed one.
 * It downloads an HTML listing, keeps the links that match the expected APK file name, sorts them
 * newest first and takes the version from the top one. It then reduces the installed versionName
 * to its x.y.z part and compares the two versions part by part. The newest file name is kept in a
 * static field for building the download path, so getNewestVersionNumber has to run before
 * getNewestApkPath. The result is delivered to the listener on that worker thread.
 */
package doit.com.salesky.general;

import android.content.Context;
import android.content.pm.PackageManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

public class AppVersionChecker {

    /**
     * Accepts letters or hyphens around the x.y.z core, and group 1 is the core; for example,
     * "AgentSky-1.2.3" gives "1.2.3".
     */
    private static final String VERSION_NAME_REGULAR = "[A-Za-z-]*(([0-9]+)\\.([0-9]+)\\.([0-9]+))[A-Za-z-]*";
    private static final String VERSION_NUMBER_REGULAR = "(([0-9]+)\\.([0-9]+)\\.([0-9]+))";
    private static final String SERVER_APK_FOLDER = "http://farm.static.appvendor.example/";
    /**
     * The compared literals are fixed, so this is "AgentSky-" and RELEASE_TYPE is empty, which
     * makes the expected file name "AgentSky-x.y.z.apk".
     */
    private static final String PRODUCT_NAME = "agentsky".equals("salesky") ? "SaleSky-" : "AgentSky-";
    private static final String RELEASE_TYPE = "production".equals("production") ? "" : "Dev-";
    /**
     * Jsoup timeout for the listing request, in milliseconds.
     */
    private static final int TIMEOUT = 500;
    private static String logNewestApkName;
    private static OnAppVersionCheckListener listener;

    public interface OnAppVersionCheckListener {
        void onVersionCheck(Context context, boolean isLastVersion, String newestVersionApkPath);
    }

    /**
     * Returns at once and runs the check on a new thread, so the listener has to move to the UI
     * thread itself before it touches views.
     */
    public static void checkIsLastVersion(final Context context, OnAppVersionCheckListener listener) {
        final OnAppVersionCheckListener listener1 = listener;
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                checkAppVersion(context, listener1);
            }
        });
        thread.start();
    }

    private static void checkAppVersion(Context context, OnAppVersionCheckListener listener) {
        String newestVersionName = getNewestVersionNumber();
        String currentVersionName = getCurrentVersionNumber(context);

        // A failed request or an empty listing is reported as up to date, and the path is null
        // unless an APK name was recorded earlier.
        if (newestVersionName == null) {
            listener.onVersionCheck(context, true, getNewestApkPath());
        } else {
            Matcher newestVersionMatcher = getMatcher(VERSION_NUMBER_REGULAR, newestVersionName);
            Matcher currentVersionMatcher = getMatcher(VERSION_NUMBER_REGULAR, currentVersionName);

            if (newestVersionMatcher.find() && currentVersionMatcher.find()) {
                // Groups 2 to 4 are the separate numbers, parsed as integers so that 10 compares
                // above 9.
                int[] newestGroupNumber = new int[] {
                        Integer.valueOf(newestVersionMatcher.group(2)),
                        Integer.valueOf(newestVersionMatcher.group(3)),
                        Integer.valueOf(newestVersionMatcher.group(4))
                };

                int[] currentGroupNumber = new int[] {
                        Integer.valueOf(currentVersionMatcher.group(2)),
                        Integer.valueOf(currentVersionMatcher.group(3)),
                        Integer.valueOf(currentVersionMatcher.group(4))
                };

                // the first differing part decides which version is newer
                boolean isNewerOnServer = false;
                // Example: server 2.3.1 against installed 2.4.0 stops at the second part, where 3
                // < 4, so isNewerOnServer stays false; equal versions pass all three parts and
                // also leave it false.
                for (int i = 0; i < newestGroupNumber.length; i++) {
                    if (newestGroupNumber[i] != currentGroupNumber[i]) {
                        isNewerOnServer = newestGroupNumber[i] > currentGroupNumber[i];
                        break;
                    }
                }

                if (isNewerOnServer) {
                    listener.onVersionCheck(context, false, getNewestApkPath());
                } else {
                    listener.onVersionCheck(context, true, getNewestApkPath());
                }
            } else {
                // version format not matched, assume newest version
                listener.onVersionCheck(context, true, getNewestApkPath());
            }
        }
    }

    /**
     * logNewestApkName is never cleared, so a name from an earlier successful check is still used.
     * The base URL can be overridden by the apk.url system property.
     */
    private static String getNewestApkPath() {
        if (logNewestApkName != null)
            return System.getProperty("apk.url", SERVER_APK_FOLDER) + logNewestApkName;
        else
            return null;
    }

    private static String getNewestVersionNumber() {
        // remembers the newest apk name for getNewestApkPath()
        try {
            ArrayList<String> al = new ArrayList<>();
            String regular = getApkNameRegular();

            Document doc = Jsoup.connect(System.getProperty("apk.url", SERVER_APK_FOLDER)).timeout(TIMEOUT).get();
            Elements aTags = doc.select("a");

            for (int i = 0; i < aTags.size(); i++) {
                // Uses find() rather than a full match, so an href that has text around the file
                // name still counts and is kept whole.
                String aTagString = aTags.get(i).attr("href");
                Matcher versionMatcher = getMatcher(regular, aTagString);
                if (versionMatcher.find()) {
                    al.add(aTagString);
                }
            }

            if (al.size() > 0) {
                // Example: hrefs "AgentSky-1.9.3.apk" and "AgentSky-1.10.0.apk" sort with 1.10.0
                // first, so "1.10.0" is returned.
                Collections.sort(al, new ApkNameDesComparator());
                logNewestApkName = al.get(0);

                Matcher versionMatcher = getMatcher(regular, logNewestApkName);
                if (versionMatcher.find()) {
                    return versionMatcher.group(1);
                }
            }
        } catch (IOException e) {
            return null;
        }
        return null;
    }

    private static String getCurrentVersionNumber(Context context) {
        try {
            Matcher matcher = getMatcher(VERSION_NAME_REGULAR, context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName);
            // Returns an empty string when versionName has no x.y.z core; that string fails find()
            // in checkAppVersion and counts as up to date.
            return matcher.find() ? matcher.group(1) : "";
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    // Comparator sorting apk names by version in descending order
    private static class ApkNameDesComparator implements Comparator<String> {
        @Override
        public int compare(String s1, String s2) {
            String[] lo = null;
            String[] ls = null;
            String regular = getApkNameRegular();

            Matcher largeMatcher = getMatcher(regular, s1);

            if (largeMatcher.find()) {
                ls = largeMatcher.group(1).split("\\.");
            }

            Matcher smallMatcher = getMatcher(regular, s2);

            if (smallMatcher.find()) {
                lo = smallMatcher.group(1).split("\\.");
            }

            // If either name lacks a version, the two names compare equal, and sorting leaves
            // their order by version undefined.
            if (lo != null && ls != null) {
                // Compares the parts numerically and returns -1 when s1 is higher, which puts
                // larger versions first; both arrays have three entries because the pattern
                // requires exactly three numbers.
                for (int i = 0, size = ls.length; i < size; ++i) {
                    if (Integer.valueOf(ls[i]) > Integer.valueOf(lo[i])) {
                        return -1;
                    }
                    else if (Integer.valueOf(ls[i]) < Integer.valueOf(lo[i])) {
                        return 1;
                    }
                }
            }

            return 0;
        }
    }

    private static Matcher getMatcher(String regular, String target) {
        // Compiles the pattern anew on every call; nothing is cached.
        Pattern pattern = Pattern.compile(regular);
        return pattern.matcher(target);
    }

    /**
     * Builds the expected APK file-name pattern with x.y.z in group 1. Neither flavor comparison
     * matches "doit", so the last branch applies.
     */
    private static String getApkNameRegular() {
        String regular = "";

        // special apk names for particular build flavors
        if ("doit".equals("customerOneSync")) {
            regular = "AgentSky-CustomerOneSync-(([0-9]+)\\.([0-9]+)\\.([0-9]+))\\.apk";
        } else if ("doit".equals("customerTwo")) {
            regular = "AgentSky-CustomerTwo-(([0-9]+)\\.([0-9]+)\\.([0-9]+))\\.apk";
        } else {
            regular = PRODUCT_NAME + RELEASE_TYPE + "(([0-9]+)\\.([0-9]+)\\.([0-9]+))\\.apk";
        }
        return regular;
    }
}
