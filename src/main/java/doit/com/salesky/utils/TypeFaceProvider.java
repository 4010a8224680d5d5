/*
 * Caches typefaces loaded from app assets, keyed by asset path, so each font file is loaded once
 * per process and then reused.
 */
package doit.com.salesky.utils;

import android.content.Context;
import android.graphics.Typeface;

import java.util.Hashtable;

/**
 * 字体设置工具
 */
public class TypeFaceProvider {

	public static final String TAG = "TypeFaceProvider";

	public static final String FONT_PING_FANG_TC_LIGHT = "fonts/PingFang-TC-Light.ttf";

	private static Hashtable<String, Typeface> TYPEFACES = new Hashtable<>();

	/**
	 * 获取字体
	 *
	 * @param c
	 * @param name
	 */
	public static Typeface getTypeFace(Context c, String name) {
		// Hashtable throws NullPointerException for a null key. The get and the put are separate
		// steps, so two threads that miss at the same time may both load the font, and the later
		// put wins.
		Typeface tempTypeface = TYPEFACES.get(name);

		if (tempTypeface == null) {
			tempTypeface = Typeface.createFromAsset(c.getAssets(), name);
			TYPEFACES.put(name, tempTypeface);
		}

		return tempTypeface;
	}
}
