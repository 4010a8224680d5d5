/*
 * Static helpers for the app. They build one shared Gson with custom adapters for Realm lists,
 * dates and Longs, and fromGson uses that Gson. The other helpers hide the keyboard, read the app
 * version, show an alert dialog, guess MIME and file types, and convert screen sizes. The Gson is
 * created on the first getGson call and reused after that.
 */
package doit.com.salesky.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.MimeTypeMap;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import doit.com.salesky.api.Model.RealmLong;
import doit.com.salesky.api.Model.RealmString;
import doit.com.salesky.dialogs.DialogAlert;

import io.realm.RealmList;

import java.io.IOException;
import java.lang.reflect.Type;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

public class AppUtils {

	private static final String TAG = "AppUtils";

	private static Gson gson;

	/**
	 * Get Gson instance
	 * 
	 * @return the json parsing instance
	 */
	public static Gson getGson() {
		// Built lazily on first use. Later calls return the same instance with the four adapters
		// already registered.
		if (gson == null) {
			// Type Long Object
			Type typeLong = new TypeToken<RealmList<RealmLong>>() {
			}.getType();

			// Type String Object
			Type typeString = new TypeToken<RealmList<RealmString>>() {
			}.getType();

			// The adapters are keyed by the exact generic types, so only fields declared as
			// RealmList<RealmLong> or RealmList<RealmString> use the list adapters.
			gson = new GsonBuilder()
					.registerTypeAdapter(typeLong, new RealmListLongAdapter())
					.registerTypeAdapter(typeString,
							new RealmListStringAdapter())
					.registerTypeAdapter(Date.class, new DateAdapter())
					.registerTypeAdapter(Long.class, new LongTypeAdapter())
					.create();
		}
		return gson;
	}

	/**
	 * Get ArrayList object
	 * 
	 * @param jsonString
	 *            json string
	 * @param clazz
	 *            Object data type
	 * @return ArrayList of clazz
	 */
	public static ArrayList fromGson(String jsonString, Class<?> clazz) {
		// clazz must be an array class such as Foo[].class, because the result is cast to Object[]
		// before it is wrapped in a new, modifiable ArrayList.
		Object[] objects = (Object[]) AppUtils.getGson().fromJson(jsonString,
				clazz);
		return new ArrayList(Arrays.asList(objects));
	}

	public static void hideSoftKeyboard(Context context) {
		InputMethodManager imm = (InputMethodManager) context
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		// An Activity can hide the keyboard through its decor view's window token. Any other
		// context has no window, so the soft input is toggled with HIDE_IMPLICIT_ONLY instead.
		if (context instanceof Activity) {
			imm.hideSoftInputFromWindow(((Activity) context).getWindow()
					.getDecorView().getWindowToken(), 0);
		} else {
			imm.toggleSoftInput(InputMethodManager.HIDE_IMPLICIT_ONLY, 0);
		}
	}

	public static String getAppVersion(Context context) {
		try {
			String ver = "";
			String last4Char = "";

			// Only package names of 18 or more characters are checked. Despite its name, last4Char
			// holds the last 18 characters, which are compared with "salesky.develop.jp".
			if (context.getPackageName().length() > 17) {
				String str = context.getPackageName();
				last4Char = str.substring(str.length() - 18);
			}

			if (last4Char.equals("salesky.develop.jp")) {
				ver = context.getPackageManager().getPackageInfo(context.getPackageName(),
						0).versionName;
				ver = ("" + ver);
				StringBuilder stringBuilder = new StringBuilder(ver);
				// For that package, the first three characters of versionName are removed. For
				// example, "dev1.2" becomes "1.2".
				ver = stringBuilder.delete(0, 3).toString();
			} else {
				ver = context.getPackageManager().getPackageInfo(context.getPackageName(),
						0).versionName;
			}
			return ver;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			return "";
		}
	}

	/**
	 * Show Alert dialog
	 * 
	 * @param fm
	 *            Fragment manager
	 * @param title
	 *            Dialog title
	 * @param content
	 *            Dialog content
	 * @param bttext
	 *            Button text
	 */
	public static void showDialogAlert(FragmentManager fm, String title,
			String content, String bttext) {
		// Any exception while creating or showing the dialog is printed, and no dialog appears.
		try {
			DialogAlert dialog = new DialogAlert();
			Bundle bundle = new Bundle();
			bundle.putString("DIALOG_ALERT_TITLE_TAG", title);
			bundle.putString("DIALOG_ALERT_CONTENT_TAG", content);
			bundle.putString("DIALOG_ALERT_BTTEXT_TAG", bttext);
			dialog.setArguments(bundle);

			dialog.show(fm, "DIALOG_ALERT");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static int getStatusBarHeight(Resources resource) {
		int result = 0;
		int resourceId = resource.getIdentifier("status_bar_height", "dimen",
				"android");
		// getIdentifier returns 0 when the dimension is not found, so the method returns 0 in that
		// case.
		if (resourceId > 0) {
			result = resource.getDimensionPixelSize(resourceId);
		}
		return result;
	}

	/**
	 * Get the mime type.<br/>
	 * Uses MimeTypeMap, falling back to URLConnection when no type is found.
	 * 
	 * @param url
	 *            file name or url
	 * @return the mime type, or null if unknown
	 */
	public static String getMimeType(String url) {
		String type = null;
		String extension = MimeTypeMap.getFileExtensionFromUrl(url);
		if (extension != null) {
			MimeTypeMap mime = MimeTypeMap.getSingleton();
			type = mime.getMimeTypeFromExtension(extension);
		}
		// If MimeTypeMap finds no extension or no type, the type is guessed from the whole name.
		// This result can still be null.
		if (type == null) {
			type = URLConnection.guessContentTypeFromName(url);
		}
		return type;
	}

	/**
	 * Get the file type <br/>
	 * Uses the content type guessed by URLConnection.
	 * 
	 * @param url
	 *            file name or url
	 * @return FileTypes enum value
	 */
	public static FileTypes getFileType(String url) {

		FileTypes type = null;
		String mime_type = URLConnection.guessContentTypeFromName(url);
		// The checks only look at the start of the MIME string (indexOf == 0). The PDF test must
		// come before the general application test, or PDFs would be reported as OTHERS. For
		// example, "a.pdf" gives "application/pdf" and so PDF, while "a.txt" gives "text/plain"
		// and so NOT_SUPPORTED.
		if (mime_type == null) {
			type = FileTypes.NOT_SUPPORTED;
		} else if (mime_type.indexOf("video") == 0) {
			type = FileTypes.VIDEO;
		} else if (mime_type.indexOf("image") == 0) {
			type = FileTypes.IMAGE;
		} else if (mime_type.indexOf("application") == 0
				&& mime_type.contains("pdf")) {
			type = FileTypes.PDF;
		} else if (mime_type.indexOf("application") == 0) {
			type = FileTypes.OTHERS;
		} else {
			type = FileTypes.NOT_SUPPORTED;
		}

		return type;
	}

	/**
	 * Method que convierte DP a PX
	 */
	public static int dip2px(Context context, float dpValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 before the int cast rounds to the nearest pixel. For example, 3dp at density
		// 1.5 gives 4.5 + 0.5 = 5.0, so 5px.
		return (int) (dpValue * scale + 0.5f);
	}

	public static boolean isTablet(Context context) {
		// Masks out the size bits of screenLayout. Both large and xlarge screens count as tablets.
		return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
	}

	/* Gson adapters */
	private static class RealmListStringAdapter extends
			TypeAdapter<RealmList<RealmString>> {

		@Override
		public void write(JsonWriter out, RealmList<RealmString> value)
				throws IOException {

		}

		/**
		 * Expects a JSON array of strings and wraps each one in a RealmString. Any input that is
		 * not an array makes beginArray throw.
		 */
		@Override
		public RealmList<RealmString> read(JsonReader in) throws IOException {
			RealmList<RealmString> list = new RealmList<RealmString>();
			in.beginArray();
			while (in.hasNext()) {
				list.add(new RealmString(in.nextString()));
			}
			in.endArray();

			return list;
		}
	}

	private static class RealmListLongAdapter extends
			TypeAdapter<RealmList<RealmLong>> {

		@Override
		public void write(JsonWriter out, RealmList<RealmLong> value)
				throws IOException {

		}

		/**
		 * Expects a JSON array of numbers and wraps each one in a RealmLong, in the same order as
		 * the array.
		 */
		@Override
		public RealmList<RealmLong> read(JsonReader in) throws IOException {
			RealmList<RealmLong> list = new RealmList<RealmLong>();
			in.beginArray();
			while (in.hasNext()) {
				list.add(new RealmLong(in.nextLong()));
			}
			in.endArray();

			return list;
		}
	}

	/**
	 * Converts dates with two patterns in a fixed order: full date-time first, then date only.
	 * Both methods are synchronized because the shared SimpleDateFormat objects are not
	 * thread-safe.
	 */
	private static class DateAdapter implements JsonDeserializer<Date>,
			JsonSerializer<Date> {

		// Provide supported formats.
		private final ArrayList<SimpleDateFormat> arrSupportedFormats = new ArrayList<SimpleDateFormat>(2);

		{
			// Add the supported formats to the formats collection.
			arrSupportedFormats.add(new SimpleDateFormat(
					DateUtils.FULL_DATE_TIME_FORMAT, Locale.US));
			arrSupportedFormats.add(new SimpleDateFormat(DateUtils.DATE_FORMAT,
					Locale.US));
		}

		/**
		 * The first pattern that formats without an exception is used, so dates are normally
		 * written as full date-time.
		 */
		@Override
		public synchronized JsonElement serialize(Date src, Type typeOfSrc,
				JsonSerializationContext context) {

			// Iterate over supported formats to format our date.
			for (SimpleDateFormat format : this.arrSupportedFormats) {
				try {
					return new JsonPrimitive(format.format(src));
				} catch (Exception ignored) {
				}
			}

			throw new JsonParseException("Unparseable date: \""
					+ src.toString());
		}

		@Override
		public synchronized Date deserialize(JsonElement jsonElement,
				Type typeOfT, JsonDeserializationContext context) {

			// An empty string becomes a null Date instead of a parse error.
			if (jsonElement.getAsString().equals("")) {
				return null;
			}

			// Iterate over supported formats to parse our date.
			for (SimpleDateFormat format : this.arrSupportedFormats) {
				try {
					// For example, "2020-01-02 10:20:30" matches the first pattern. "2020-01-02"
					// fails the first pattern and is parsed by the date-only one.
					return format.parse(jsonElement.getAsString());
				} catch (Exception ignored) {
				}
			}

			// Reached only when neither pattern can parse the string.
			throw new JsonParseException("Unparseable date: \""
					+ jsonElement.getAsString());
		}
	}

	/**
	 * Reads Longs from either JSON numbers or numeric strings, because nextString accepts both.
	 * Null stays null, and text that is not a whole number becomes -1.
	 */
	public static class LongTypeAdapter extends TypeAdapter<Long> {

		@Override
		public void write(JsonWriter out, Long value) throws IOException {
			if (value == null) {
				out.nullValue();
				return;
			}

			out.value(value);
		}

		@Override
		public Long read(JsonReader in) throws IOException {
			if (in.peek() == JsonToken.NULL) {
				in.nextNull();
				return null;
			}

			// Non-integer values such as "abc" or "1.5" make Long.valueOf throw, and -1L is
			// returned for them.
			String stringValue = in.nextString();
			try {
				Long value = Long.valueOf(stringValue);
				return value;
			} catch (NumberFormatException e) {
				return -1L;
			}
		}

	}
}
