/*
 * Keeps app files in one directory on external storage. It downloads URLs into that directory,
 * either blocking the caller or in a background task that shows a progress dialog. It also uploads
 * files to the API server as multipart posts, creates timestamped photo and video files, writes
 * bitmaps to the cache directory and deletes directory trees. Both download paths name the local
 * file after the URL's last path segment and skip the network when that file already exists. They
 * stream into a ".part" file and rename it only when the copy finishes. The background tasks
 * report to listener interfaces on the main thread once they finish.
 */
package doit.com.salesky.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;

import doit.com.salesky.api.Api;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.joda.time.DateTime;

public class FileManagerHelper {

    /**
     * The two literals never match, so the comparison is always false and PATH is "/AgentSky";
     * every app path in this class is built under that directory of the external storage root.
     */
    private static final String PATH = "agentsky".equals("salesky") ? "/SaleSky" : "/AgentSky";

    private static File getServiceSkyDirectory() {
        // Built by string concatenation, so PATH's leading slash supplies the separator.
        File path = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + PATH);
        return path;
    }

    /**
     * Returns at once and the outcome arrives later through the listener; AsyncTask.execute must
     * be called on the main thread. The tag is handed back unchanged to the listener.
     */
    public static void DownloadFile(Context context, String tag, String fileUrl, FileManagerHelperDownloadListener listener) {
        new DownloadBigFiles(context, tag, fileUrl, listener).execute();
    }

    /**
     * Blocks for the whole transfer, so it must run off the main thread. Returns the canonical
     * path of the local copy, or null if any I/O step fails; a malformed URL also ends in null
     * because MalformedURLException is an IOException.
     */
    public static String downloadFileSync(String fileUrl) {

        URL url = null;
        try {
            Log.d("DownloadManager", "fileUrl: " + fileUrl);
            url = new URL(fileUrl);
            String fileName = getFileNameFromUrlString(fileUrl);

            File root = Environment.getExternalStorageDirectory();
            File path = new File(root.getAbsolutePath() + PATH);
            // mkdir creates only the last level and its result is ignored; if it fails, opening
            // the .part file below throws FileNotFoundException and the method returns null.
            if (!path.exists())
                path.mkdir();
            File file = new File(root.getAbsolutePath() + PATH + "/" + fileName);
            // A file already under the final name counts as finished, because only a complete
            // transfer is ever renamed to it, so no request is made.
            if (file.exists()) {
                return file.getCanonicalPath();
            }
            Log.d("DownloadManager", "download begining");
            Log.d("DownloadManager", "download url:" + url);
            Log.d("DownloadManager", "downloaded file name:" + fileName);

            URLConnection ucon = url.openConnection();

            ucon.setRequestProperty(
                    "User-Agent",
                    "Mozilla/5.0 (Windows; U; Windows NT 6.0; en-US; rv:1.9.1.2) Gecko/20090729 Firefox/3.5.2 (.NET CLR 3.5.30729)");

            InputStream is = ucon.getInputStream();
            // 23 * 1024 = 23552 bytes, the same size as the copy buffer below.
            BufferedInputStream bis = new BufferedInputStream(is, 23 * 1024);

            // The data goes to a temporary name and is renamed once complete, so an interrupted
            // download never appears under the final name.
            File partFile = new File(file.getPath() + ".part");
            FileOutputStream fos = null;
            try {
                fos = new FileOutputStream(partFile);

                byte[] baf = new byte[23 * 1024];
                int current = 0;
                // current starts at 0, so the first write copies nothing; each later pass writes
                // the bytes of the previous read, and a read of -1 ends the loop before another
                // write. Example: reads of 23552, 800 and then -1 write 24352 bytes.
                while (current != -1) {
                    fos.write(baf, 0, current);
                    current = bis.read(baf, 0, baf.length);
                }
            } finally {
                // Runs even when the copy throws, so both streams and the connection are released
                // before the catch below returns null; an unfinished .part file stays on disk and
                // is truncated by the next attempt.
                is.close();
                if (fos != null)
                    fos.close();
                bis.close();
                if (ucon instanceof HttpURLConnection)
                    ((HttpURLConnection) ucon).disconnect();
            }
            // renameTo reports failure only through its return value, so it is turned into an
            // IOException to reach the null return.
            if (!partFile.renameTo(file))
                throw new IOException("Could not rename " + partFile);
            return file.getCanonicalPath();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Pairs a local file with its upload type and the id that is sent as the file_id form field.
     */
    public static class FileUploadWrapper {
        File file;
        UPLOAD_FILE_TYPE fileType;
        String id;

        public FileUploadWrapper(File file, UPLOAD_FILE_TYPE fileType, String id) {
            this.file = file;
            this.fileType = fileType;
            this.id = id;
        }

        public File getFile() {
            return file;
        }

        public UPLOAD_FILE_TYPE getFileType() {
            return fileType;
        }

        public String getId() {
            return id;
        }
    }

    /**
     * Files are posted one after another on a background thread, and the listener gets a single
     * success or fail call for the whole batch.
     */
    public static void uploadFiles(FileUploadWrapper[] files, FileManagerHelperUploadListener listener) {
        UploadFiles uploadFiles = new UploadFiles(listener);
        uploadFiles.execute(files);
    }

    public static void uploadFile(FileUploadWrapper file, FileManagerHelperUploadListener listener) {
        uploadFiles(new FileUploadWrapper[] {file}, listener);
    }

    /**
     * Removes the whole app directory, including downloads, pictures and videos, and the directory
     * itself.
     */
    public static void deleteSkySaleData() {
        File fileOrDirectory = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + PATH);
        deleteRecursive(fileOrDirectory);
    }

    /**
     * Children go first because File.delete cannot remove a non-empty directory; failed deletes
     * are ignored.
     */
    private static void deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory.isDirectory())
            for (File child : fileOrDirectory.listFiles())
                deleteRecursive(child);

        fileOrDirectory.delete();
    }

    /**
     * Returns a new empty file named Pictures/JPEG_<yyyyMMdd_HHmmss>_<generated>.jpg under the app
     * directory, or null on failure. createTempFile adds generated characters after the prefix, so
     * two calls in the same second still get distinct files.
     */
    public static File createImageFile() {
        File image = null;
        try {
            DateTime now = DateTime.now();
            String imageFileName = "JPEG_" + now.toString("yyyyMMdd_HHmmss") + "_";
            File storageDir = new File(getServiceSkyDirectory() + "/Pictures");
            // mkdirs also creates the app directory when it is missing; if it fails,
            // createTempFile throws and null is returned.
            storageDir.mkdirs();
            image = File.createTempFile(
                    imageFileName,  /* prefix */
                    ".jpg",         /* suffix */
                    storageDir      /* directory */
            );
        } catch (IOException e) {
            e.printStackTrace();
        }
        return image;
    }

    /**
     * Same steps as createImageFile, but the file goes in Videos with the prefix Mp4_ and the
     * suffix .mp4.
     */
    public static File createVideoFile() {
        File image = null;
        try {
            DateTime now = DateTime.now();
            String imageFileName = "Mp4_" + now.toString("yyyyMMdd_HHmmss") + "_";
            File storageDir = new File(getServiceSkyDirectory() + "/Videos");
            storageDir.mkdirs();
            image = File.createTempFile(
                    imageFileName,  /* prefix */
                    ".mp4",         /* suffix */
                    storageDir      /* directory */
            );
        } catch (IOException e) {
            e.printStackTrace();
        }
        return image;
    }

    /**
     * Saves the bitmap as a PNG named after the current second in the app cache directory and
     * returns it, or null on an I/O failure. The result of createNewFile is not checked, so an
     * existing file with that name is truncated and rewritten by the stream.
     */
    public static File bitmapToFile (Context context, Bitmap bitmap) {

        try {
            DateTime now = DateTime.now();
            File f = new File(context.getCacheDir(), now.toString("yyyyMMdd_HHmmss") + ".png");
            f.createNewFile();

            //Convert bitmap to byte array
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 0 /*ignored for PNG*/, bos);
            // The whole encoded image is held in memory before it is written.
            byte[] bitmapdata = bos.toByteArray();

            //write the bytes in file
            FileOutputStream fos = new FileOutputStream(f);
            try {
                fos.write(bitmapdata);
                fos.flush();
            } finally {
                fos.close();
            }

            return f;

        } catch (IOException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Each constant holds the exact string sent as the "type" form field, spaces included.
     */
    public enum UPLOAD_FILE_TYPE {
        PRODUCT("Product"), WORKLOG("WorkLog"), REPAIR("Repair"), SALES_CASE("Sales_Case ");

        public String type;

        UPLOAD_FILE_TYPE(String type) {
            this.type = type;
        }
    }

    /**
     * Background task that posts each wrapper to the upload endpoint in array order and returns
     * true only if every response succeeds.
     */
    private static class UploadFiles extends AsyncTask<FileUploadWrapper, Void, Boolean> {

        FileManagerHelperUploadListener listener;

        public UploadFiles(FileManagerHelperUploadListener listener) {
            this.listener = listener;
        }

        @Override
        protected Boolean doInBackground(FileUploadWrapper... files) {
            boolean result = false;
            try {
                for (int i = 0; i < files.length; i++) {
                    FileUploadWrapper file = files[i];

                    // One multipart form per file: the type, the file_id, and the file content
                    // under the field name FILES, with its media type looked up from the file
                    // path.
                    RequestBody requestBody = new MultipartBody.Builder()
                            .setType(MultipartBody.FORM)
                            .addFormDataPart("type", file.getFileType().type)
                            .addFormDataPart("file_id", file.getId())
                            .addFormDataPart("FILES", file.getFile().getName(),
                                    RequestBody.create(MediaType.parse(AppUtils.getMimeType(file.getFile().getAbsolutePath())), file.getFile()))
                            .build();

                    Request request = new Request.Builder()
                            .url(Api.getBaseUrl() + "/api/M_SaleSky_FileUpload_Post.php")
                            .post(requestBody)
                            .build();

                    // execute blocks this background thread until the server answers, using the
                    // client shared through Api.
                    Response response = Api.getClient().newCall(request).execute();
                    if (!response.isSuccessful()) {
                        // Closing the response frees its connection before the early return.
                        response.close();
                        return false;
                    }
                    // The body is read in full only to log it; its content does not affect the
                    // result.
                    String res = response.body().string();
                    response.close();
                    Log.i("UPLOAD", res);
                }
                return true;

            } catch (IOException e) {
                e.printStackTrace();
            }

            return result;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            if (result) {
                listener.onUploadSucces();
            } else {
                listener.onUploadFail();
            }
        }

    }

    /**
     * Background version of downloadFileSync that shows percent progress in a dialog and hands the
     * file to the listener. doInBackground sets the field file, and onPostExecute reads it
     * afterwards on the main thread.
     */
    private static class DownloadBigFiles extends AsyncTask<Void, Integer, Boolean> {

        Context context;
        ProgressDialog mProgressDialog;
        String tag;
        String fileUrl;
        FileManagerHelperDownloadListener listener;
        File file;

        public DownloadBigFiles(Context context, String tag, String fileUrl, FileManagerHelperDownloadListener listener) {
            this.context = context;
            mProgressDialog = new ProgressDialog(context);
            this.tag = tag;
            this.fileUrl = fileUrl;
            this.listener = listener;
        }

        @Override
        protected void onPreExecute() {
            mProgressDialog.setMessage("Downloading...");
            // The bar stays indeterminate until the first progress update, which never comes when
            // the server sends no content length.
            mProgressDialog.setIndeterminate(true);
            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            mProgressDialog.setCancelable(true);
            mProgressDialog.show();
        }

        @Override
        protected void onProgressUpdate(Integer... progress) {
            // The first update switches the dialog to a 0 to 100 bar.
            mProgressDialog.setIndeterminate(false);
            mProgressDialog.setMax(100);
            mProgressDialog.setProgress(progress[0]);
        }

        @Override
        protected void onPostExecute(Boolean result) {
            // The dialog is dismissed before the listener runs, on success and on failure alike.
            mProgressDialog.dismiss();

            if (result) {
                listener.onDownloadSucces(tag, file);
            } else {
                listener.onDownloadFail(tag);
            }

            // Drops the references so the finished task no longer holds the context or the dialog.
            context = null;
            mProgressDialog = null;
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            try {
                URL url = new URL(fileUrl);

                String fileName = getFileNameFromUrlString(fileUrl);

                File root = Environment.getExternalStorageDirectory();
                File path = new File(root.getAbsolutePath() + PATH);
                if (!path.exists())
                    path.mkdir();
                file = new File(root.getAbsolutePath() + PATH + "/" + fileName);
                if (file.exists()) {
                    // A file already present counts as success with no request, and file already
                    // points at it for onPostExecute.
                    return true;
                }
                Log.d("DownloadManager", "download begining");
                Log.d("DownloadManager", "download url:" + url);
                Log.d("DownloadManager", "downloaded file name:" + fileName);

                URLConnection ucon = url.openConnection();

                ucon.setRequestProperty(
                        "User-Agent",
                        "Mozilla/5.0 (Windows; U; Windows NT 6.0; en-US; rv:1.9.1.2) Gecko/20090729 Firefox/3.5.2 (.NET CLR 3.5.30729)");

                // this will be useful so that you can show a tipical 0-100% progress bar
                int lenghtOfFile = ucon.getContentLength();
                // getContentLength gives -1 when the server sends no length. total is a long, so
                // total * 100 cannot overflow int on large files.
                long total = 0;

                InputStream is = ucon.getInputStream();
                BufferedInputStream bis = new BufferedInputStream(is, 23 * 1024);

                // The data goes to a temporary name and is renamed once complete, so an
                // interrupted download never appears under the final name.
                File partFile = new File(file.getPath() + ".part");
                FileOutputStream fos = null;
                try {
                    fos = new FileOutputStream(partFile);

                    byte[] baf = new byte[23 * 1024];
                    int current = 0;
                    while (current != -1) {
                        fos.write(baf, 0, current);
                        current = bis.read(baf, 0, baf.length);

                        // Example: with a length of 200000 and 50000 bytes read so far, progress
                        // is 50000 * 100 / 200000 = 25.
                        total += current;
                        // A length that is not positive skips progress reporting completely.
                        if (lenghtOfFile > 0)
                            publishProgress((int) (total * 100 / lenghtOfFile));
                    }
                } finally {
                    is.close();
                    if (fos != null)
                        fos.close();
                    bis.close();
                    if (ucon instanceof HttpURLConnection)
                        ((HttpURLConnection) ucon).disconnect();
                }
                // renameTo only signals failure through its return value, so it becomes an
                // IOException and the task returns false.
                if (!partFile.renameTo(file))
                    throw new IOException("Could not rename " + partFile);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                return false;
            } catch (IOException e) {
                e.printStackTrace();
                return false;
            }
            return true;
        }

    }

    private static String getFileNameFromUrlString(String url) {
        String[] nameTemp = url.split("/");
        return nameTemp[nameTemp.length - 1];
    }

    /**
     * Deletes the app cache directory itself and everything in it, including PNGs written by
     * bitmapToFile.
     */
    public static void deleteCacheDirectoy(Context context) {
        File cache = context.getCacheDir();
        deleteRecursive(cache);
    }

    /**
     * Called on the main thread once per DownloadFile call. tag is the value given to
     * DownloadFile, so one listener can tell requests apart.
     */
    public static interface FileManagerHelperDownloadListener {
        public void onDownloadSucces(String tag, File file);

        public void onDownloadFail(String tag);
    }

    /**
     * Called once per batch passed to uploadFiles, on the main thread.
     */
    public static interface FileManagerHelperUploadListener {
        public void onUploadSucces();

        public void onUploadFail();
    }
}
