// Stand-in for Unity's UnityPlayer (com.unity3d.player, shipped only inside Unity exports): a plain
// FrameLayout that plays the 3D scene's part in the app's message exchange. It answers the JSON
// commands sent with UnitySendMessage the way the scene does, by calling the host activity's
// static getUnityMessage(String), and draws a plain panel showing the scene's state.
package com.unity3d.player;

import android.app.Activity;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Imitates the Unity view by drawing a text panel in place of a rendered scene and answering each
 * JSON command delivered to it from a fixed script. InitData reports the model as loaded only if
 * the named file exists, and PlayClip reports a stop after a fixed three seconds. Every reply
 * reaches the host activity's static getUnityMessage(String) by reflection, posted to the main
 * thread.
 */
public class UnityPlayer extends FrameLayout {

    private static final String TAG = "UnityPlayer";
    // how long a clip plays before the scene reports it finished
    private static final long CLIP_MILLIS = 3000;

    private static UnityPlayer currentPlayer;

    private final ContextWrapper mContext;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mSpotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<String> mSpotIds = new ArrayList<>();
    private boolean mStarted;
    private boolean mRunning;
    private boolean mQuit;
    private boolean mHasFocus;
    private boolean mPlaying;
    private boolean mShowCase;
    private String mStatus = "Main";
    private String mModelName;
    private String mClip;
    private final Runnable mClipEnd = new Runnable() {
        @Override
        public void run() {
            mPlaying = false;
            reply("AnimationComplete", null);
            reply("PlayStopStatusChange", "{\"status\":\"stop\"}");
            invalidate();
        }
    };

    public UnityPlayer(ContextWrapper contextWrapper) {
        super(contextWrapper);
        mContext = contextWrapper;
        currentPlayer = this;
        setWillNotDraw(false);
        setBackgroundColor(Color.rgb(38, 50, 56));
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextSize(14 * getResources().getDisplayMetrics().density);
        mSpotPaint.setColor(Color.rgb(255, 193, 7));
    }

    /**
     * Delivers a message to the scene; the scene's reply, if any, comes later on the main thread.
     */
    public static void UnitySendMessage(String gameObject, String methodName, final String message) {
        final UnityPlayer player = currentPlayer;
        // Only the Communication object's ReceiveExternalMethod is served, and only while a player
        // exists; Unity delivers to any GameObject and method in the loaded scene, but here any
        // other target is logged and dropped.
        if (player == null || !"Communication".equals(gameObject) || !"ReceiveExternalMethod".equals(methodName)) {
            Log.w(TAG, "no receiver for " + gameObject + "." + methodName);
            return;
        }
        player.mHandler.post(new Runnable() {
            @Override
            public void run() {
                player.receive(message);
            }
        });
    }

    public View getView() {
        return this;
    }

    /**
     * Starts the scene the first time; the scene then reports UnityReady.
     */
    public void resume() {
        if (mQuit) {
            return;
        }
        mRunning = true;
        if (!mStarted) {
            mStarted = true;
            setFullscreen(true);
            reply("UnityReady", null);
        }
        invalidate();
    }

    public void pause() {
        mRunning = false;
        invalidate();
    }

    public void quit() {
        mQuit = true;
        mRunning = false;
        mHandler.removeCallbacksAndMessages(null);
        if (currentPlayer == this) {
            currentPlayer = null;
        }
    }

    public void configurationChanged(Configuration newConfig) {
        requestLayout();
        invalidate();
    }

    public void windowFocusChanged(boolean hasFocus) {
        mHasFocus = hasFocus;
        invalidate();
    }

    /**
     * The scene takes no key input.
     */
    public boolean injectEvent(KeyEvent event) {
        // Always false in this stub; Unity's player passes key events on to the engine.
        return false;
    }

    /**
     * Touches in window coordinates, handled as touches on this view.
     */
    public boolean injectEvent(MotionEvent event) {
        int[] location = new int[2];
        getLocationInWindow(location);
        MotionEvent local = MotionEvent.obtain(event);
        local.offsetLocation(-location[0], -location[1]);
        boolean handled = onTouchEvent(local);
        local.recycle();
        return handled;
    }

    protected void setFullscreen(boolean fullscreen) {
        if (mContext instanceof Activity) {
            if (fullscreen) {
                ((Activity) mContext).getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            } else {
                ((Activity) mContext).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
        }
    }

    /**
     * In the Feature status the spots are listed one per row; tapping a row selects that spot.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() != MotionEvent.ACTION_UP || !"Feature".equals(mStatus)) {
            return true;
        }
        int row = (int) ((event.getY() - rowTop(0)) / rowHeight());
        if (event.getY() >= rowTop(0) && row < mSpotIds.size()) {
            reply("SelectedFeatureTag", "{\"id\":" + JSONObject.quote(mSpotIds.get(row)) + "}");
        }
        return true;
    }

    private void receive(String message) {
        if (mQuit) {
            return;
        }
        try {
            JSONObject json = new JSONObject(message);
            String command = json.getString("Command");
            JSONObject data = json.optJSONObject("Data");
            if (command.equals("InitData")) {
                initData(data.getJSONObject("machine_data"));
            } else if (command.equals("AnimateControl")) {
                boolean play = "play".equals(data.getString("action"));
                if (!play) {
                    mHandler.removeCallbacks(mClipEnd);
                } else if (mClip != null) {
                    mHandler.postDelayed(mClipEnd, CLIP_MILLIS);
                }
                mPlaying = play;
                reply("PlayStopStatusChange", play ? "{\"status\":\"play\"}" : "{\"status\":\"stop\"}");
            } else if (command.equals("PlayClip")) {
                mClip = data.getString("triggerName");
                mPlaying = true;
                mHandler.removeCallbacks(mClipEnd);
                mHandler.postDelayed(mClipEnd, CLIP_MILLIS);
                reply("PlayStopStatusChange", "{\"status\":\"play\"}");
            } else if (command.equals("ChangeStatus")) {
                mStatus = data.getString("status");
                if ("Main".equals(mStatus)) {
                    mClip = null;
                    mHandler.removeCallbacks(mClipEnd);
                }
            } else if (command.equals("SwitchModeShowFeature")) {
                mShowCase = !mShowCase;
            } else if (command.equals("PrintScreen")) {
                printScreen(data.getString("file_name"));
            } else {
                Log.w(TAG, "unknown command " + command);
            }
        } catch (JSONException e) {
            Log.e(TAG, "bad message " + message, e);
        }
        invalidate();
    }

    /**
     * Loads the machine: the model file named by init_config must exist locally.
     */
    private void initData(JSONObject machine) throws JSONException {
        String path = machine.getJSONObject("init_config").getString("model_asset_path_url");
        File model = new File(path.startsWith("file://") ? path.substring("file://".length()) : path);
        mSpotIds.clear();
        JSONObject featureInfo = machine.optJSONObject("feature_info");
        JSONArray spots = featureInfo != null ? featureInfo.optJSONArray("spots") : null;
        for (int i = 0; spots != null && i < spots.length(); i++) {
            mSpotIds.add(spots.getJSONObject(i).getString("id"));
        }
        if (model.isFile()) {
            mModelName = model.getName();
            reply("LoadModelStatus", "{\"status\":\"Complete\"}");
        } else {
            mModelName = null;
            reply("LoadModelStatus", "{\"status\":\"Fail\"}");
        }
    }

    /**
     * Writes what this view shows as a PNG under the app's external files folder.
     */
    private void printScreen(String fileName) {
        if (getWidth() <= 0 || getHeight() <= 0) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        draw(new Canvas(bitmap));
        File file = new File(mContext.getExternalFilesDir(null), fileName);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            Log.e(TAG, "screenshot failed", e);
        }
        bitmap.recycle();
    }

    /**
     * Hands a message to the host activity's static getUnityMessage(String), on the main thread.
     */
    private void reply(String command, String data) {
        final String message = "{\"Command\":\"" + command + "\",\"Data\":" + (data != null ? data : "{}") + "}";
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    Method method = mContext.getClass().getMethod("getUnityMessage", String.class);
                    method.invoke(null, message);
                } catch (ReflectiveOperationException e) {
                    Log.e(TAG, "cannot deliver " + message, e);
                }
            }
        });
    }

    private float rowHeight() {
        return mTextPaint.getTextSize() * 2f;
    }

    private float rowTop(int row) {
        return rowHeight() * (3 + row);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float x = mTextPaint.getTextSize();
        float line = rowHeight();
        canvas.drawText("3D: " + (mModelName != null ? mModelName : "-") + (mRunning && mHasFocus ? "" : " (paused)"), x, line, mTextPaint);
        canvas.drawText(mStatus + (mClip != null ? " / " + mClip : "") + (mPlaying ? " - playing" : " - stopped")
                + (mShowCase ? " / features" : ""), x, line * 2, mTextPaint);
        if ("Feature".equals(mStatus)) {
            for (int i = 0; i < mSpotIds.size(); i++) {
                float top = rowTop(i);
                canvas.drawCircle(x, top + line / 2f, line / 4f, mSpotPaint);
                canvas.drawText(mSpotIds.get(i), x * 2f, top + line / 2f - (mTextPaint.ascent() + mTextPaint.descent()) / 2f, mTextPaint);
            }
        }
    }
}
