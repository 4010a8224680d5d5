/*
 * Embeds a Unity player that shows one 3D machine, loaded from Realm by id, and lays Android
 * buttons over it that drive the scene by sending JSON commands to the Unity object
 * "Communication" through "ReceiveExternalMethod". Once the machine's JSON data exists, either at
 * creation or later through a Realm change listener, the buttons are enabled from it and the model
 * asset and logo are downloaded. startUnity sends InitData only when both files are present and
 * Unity has reported "UnityReady", so whichever of those three events arrives last performs the
 * init. Unity replies through the static getUnityMessage, which reaches only the resumed instance.
 * ThreeDMode records the current scene mode and, together with updateUI, decides which buttons
 * show and what Back does.
 */
package doit.com.salesky.three_d_unity;

import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;

import doit.com.salesky.ParentFragment;
import doit.com.salesky.R;
import doit.com.salesky.api.Model.Product3DClips;
import doit.com.salesky.api.Model.Product3DMachines;
import doit.com.salesky.utils.AppUtils;
import doit.com.salesky.utils.FileManagerHelper;
import doit.com.salesky.utils.animations.FadeAnimation;

import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmModel;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Forwards input, focus, configuration and lifecycle events to the Unity player, and translates
 * button presses and Unity replies into JSON command strings.
 */
public class UnityActivity extends AppCompatActivity {

    private static final String TAG = "UnityActivity";
    Realm realm;

    /**
     * Values passed to updateUI to choose which toolbar buttons are visible.
     */
    public static final int UI_UNITY_INIT = 1;
    public static final int UI_NORMAL = 2;
    public static final int UI_FEATURE_TAG = 3;
    public static final int UI_CLIP_MENU = 4;

    /**
     * Values held in ThreeDMode; onBackPressed and the play, pin and AnimationComplete handlers
     * branch on them.
     */
    public static final int THREE_D_NORMAL = 1;
    public static final int THREE_D_FEATURE = 2;
    public static final int THREE_D_CLIP = 3;
    public static final int THREE_D_CLIP_MENU = 4;
    public static final int THREE_D_SETTING = 5;

    protected UnityPlayerWrapper mUnityPlayer;
    ImageView ivPart;
    ImageView ivCompanyLogo;

    TextView tvSpotName;
    TextView tvSpotDescription;
    TextView tvMachineTitle1;

    ScrollView ScrollSpotDetails;
    RelativeLayout rlMachineTitleBar;

    ImageButton btPlay;
    ImageButton btMachineTitleBack;
    ImageButton btScreenshot;
    ImageButton btAxis;
    ImageButton btPin;
    ImageButton btCase;
    ImageButton btSpotClose;

    /**
     * Stays 0, which matches no constant, until Unity reports UnityReady, so Back before that
     * point goes straight to the default behaviour.
     */
    int ThreeDMode;

    /**
     * Trigger of the clip last picked from the clip menu, kept so the play button can replay it
     * after the clip finishes.
     */
    String triggerName;

    Product3DMachines oMachine3d;

    /**
     * Set in onResume and cleared in onPause, so Unity messages that arrive while the activity is
     * not resumed are dropped by getUnityMessage.
     */
    private static UnityActivity thisActivity;
    /**
     * One of the three conditions startUnity waits for; set only when Unity sends UnityReady.
     */
    boolean isUnityReady;
    /**
     * Downloaded logo and model files; each stays null until its download succeeds, and both must
     * be non-null before startUnity sends InitData.
     */
    File fileLogo, fileModel;

    /**
     * Only the machine id (a long) is put in the extras; onCreate looks the machine up again in
     * Realm using that id.
     */
    public static Intent newActivityIntent(Context context, Product3DMachines oMachine3d) {
        Intent intent = new Intent(context, UnityActivity.class);
        intent.putExtra("oMachine3d", oMachine3d.getMachine_id());
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        Log.i(TAG, "UnityActivity onCreate");

        // Must run before any content is set on the window, so it comes before super.onCreate and
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        realm = Realm.getDefaultInstance();

        getWindow().setFormat(PixelFormat.RGBX_8888);

        // Created before the Unity fragment is added further down, so getUnityPlayer already
        // returns this instance by then.
        mUnityPlayer = new UnityPlayerWrapper(this);

        setContentView(R.layout.activity_unity);

        Bundle extras = getIntent().getExtras();
        // Reads the id stored by newActivityIntent under the key "oMachine3d".
        long machine_id = extras.getLong("oMachine3d");
        oMachine3d = Product3DMachines.getById(realm, machine_id);

        rlMachineTitleBar = findViewById(R.id.rlMachineTitleBar);
        btMachineTitleBack = findViewById(R.id.bt3DBack);
        btScreenshot = findViewById(R.id.btScreenshot);

        btPlay = findViewById(R.id.btPlay);
        btPin = findViewById(R.id.btPin);
        btCase = findViewById(R.id.btCase);
        btAxis = findViewById(R.id.btAxis);

        btSpotClose = findViewById(R.id.btSpotClose);

        ivPart = findViewById(R.id.ivPart);
        ivCompanyLogo = findViewById(R.id.ivCompanyLogo);

        tvMachineTitle1 = findViewById(R.id.tvMachineTitle1);
        tvSpotName = findViewById(R.id.tvSpotName);
        tvSpotDescription = findViewById(R.id.tvSpotDescription);
        ScrollSpotDetails = findViewById(R.id.ScrollSpotDetails);

        // Hides every toolbar button and disables pin, axis and case until the machine data and
        // the model load enable them.
        updateUI(UI_UNITY_INIT);

        btMachineTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                onBackPressed();

            }
        });

        btScreenshot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Unity is asked to save the screenshot under this nanoTime-based name, and the
                // share intent points at the same name in the app's external files directory.
                String file_name = System.nanoTime() + ".png";
                mUnityPlayer.UnitySendMessage("Communication", "ReceiveExternalMethod", "{\"Command\":\"PrintScreen\",\"Data\":{\"file_name\":\""+file_name+"\"}}");

                String path = getExternalFilesDir(null).getPath() + "/" +file_name;

                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("image/png");
                // The authority must match a FileProvider declared for this package; getUriForFile
                // throws IllegalArgumentException when the path is outside that provider's
                // configured paths.
                share.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(UnityActivity.this, getPackageName() + ".fileProvider", new File(path)));
                startActivity(share);

            }
        });

        // Opens the clip menu: the mode becomes THREE_D_CLIP_MENU, all buttons are hidden, and
        // FragmentClips is added on the back stack over the Unity fragment.
        btAxis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ThreeDMode = THREE_D_CLIP_MENU;
                updateUI(UI_CLIP_MENU);

                // Marks playback as running, so the next press of the play button sends "pause".
                btPlay.setActivated(true);

                addFragmentAndHideCurrent(FragmentClips.newInstance(oMachine3d, new FragmentClips.OnClipSelectedListener() {
                    @Override
                    public void onSelectedClip(Product3DClips clip) {

                        // Removes the clip menu and shows the Unity fragment again before the clip
                        // starts.
                        getSupportFragmentManager().popBackStack(); // close fragment

                        // Saved so that a later press of play after AnimationComplete can send
                        // PlayClip for this same trigger.
                        triggerName = clip.getTrigger_name();
                        mUnityPlayer.UnitySendMessage("Communication", "ReceiveExternalMethod", "{\"Command\":\"PlayClip\",\"Data\":{\"triggerName\":\"" + clip.getTrigger_name() + "\"}}");
                        ThreeDMode = THREE_D_CLIP;
                        updateUI(UI_NORMAL);
                    }
                }));

            }
        });

        btPin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Toggles feature-tag mode. Example: from THREE_D_NORMAL a press sends status
                // "Feature" and shows the case button; a second press sends "Main" and returns to
                // the normal button set.
                if(ThreeDMode == THREE_D_FEATURE)
                {
                    mUnityPlayer.UnitySendMessage("Communication", "ReceiveExternalMethod", "{\"Command\":\"ChangeStatus\",\"Data\":{\"status\":\"Main\"}}");
                    ThreeDMode = THREE_D_NORMAL;
                    updateUI(UI_NORMAL);

                }
                else
                {

                    mUnityPlayer.UnitySendMessage("Communication", "ReceiveExternalMethod","{\"Command\":\"ChangeStatus\",\"Data\":{\"status\":\"Feature\"}}");
                    ThreeDMode = THREE_D_FEATURE;
                    updateUI(UI_FEATURE_TAG);
                    // Entering feature mode resets the case toggle to off.
                    btCase.setActivated(false);

                }

            }
        });

        btSpotClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                closeDetailsSpot();

            }
        });


        btCase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Every press sends the same toggle command, and the activated flag only mirrors
                // the toggle locally; Unity sends no reply for it.
                mUnityPlayer.UnitySendMessage("Communication", "ReceiveExternalMethod", "{\"Command\":\"SwitchModeShowFeature\",\"Data\":{}}");
                if(btCase.isActivated())
                {
                    btCase.setActivated(false);
                }
                else
                {
                    btCase.setActivated(true);
                }

            }
        });

        btPlay.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v)
            {

                // An activated button means playback is running, so the press sends "pause";
                // otherwise it sends "play".
                String act= "";
                if(btPlay.isActivated()) act = "pause";
                else act ="play";

                String jsonCmd ="{\"Command\":\"AnimateControl\",\"Data\":{\"action\":\""+act+"\"}}";
                // Replay case. Example: after AnimationComplete in clip mode the tag is
                // "replay_clip"; if the button is not activated, PlayClip with the saved
                // triggerName is sent instead of "play", and the tag is reset so the next start is
                // a plain "play".
                if(!btPlay.isActivated())
                {
                    if (btPlay.getTag() == "replay_clip") {
                        jsonCmd = "{\"Command\":\"PlayClip\",\"Data\":{\"triggerName\":\"" + triggerName + "\"}}";
                        btPlay.setTag("none");
                    }
                }
                mUnityPlayer.UnitySendMessage("Communication", "ReceiveExternalMethod", jsonCmd);

                // Flips the local state after sending; PlayStopStatusChange messages from Unity
                // can also set it.
                if(btPlay.isActivated())
                {
                    btPlay.setActivated(false);
                }
                else
                {
                    btPlay.setActivated(true);
                }

            }
        });

        // Add Unity Fragement
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.contentUnity,new FragmentUnity(),FragmentUnity.class.getName());
        // commitNow attaches the Unity fragment synchronously, so findFragmentById in
        // addFragmentAndHideCurrent can find it afterwards.
        fragmentTransaction.commitNow();

        // Covers JSON data that is filled in after the activity opens; every notification with
        // non-null data repeats the button update and both downloads.
        oMachine3d.addChangeListener(new RealmChangeListener<RealmModel>() {
            @Override
            public void onChange(RealmModel realmModel) {
                if(oMachine3d.getJsonData() != null) {
                    updateButtonEnable();
                    downloadDataFromJson();
                }
            }
        });

        // Covers JSON data that is already stored when the activity is created.
        if(oMachine3d.getJsonData() != null)
        {
            updateButtonEnable();
            downloadDataFromJson();
        }
    }

    /**
     * Enables axis when any clip has type 100 and active status 1, case when any clip has type 102
     * and active status 1, and pin when feature_info.spots is non-empty; each button stays
     * disabled if its condition is not met.
     */
    private void updateButtonEnable()
    {
        // Disabled first, so any button reached after a JSONException is thrown stays off.
        btAxis.setEnabled(false);
        btCase.setEnabled(false);
        btPin.setEnabled(false);

        try {

            JSONObject json = new JSONObject(oMachine3d.getJsonData());
            ArrayList<Product3DClips> clips = (ArrayList<Product3DClips>) AppUtils.fromGson(json.getString("clips"), Product3DClips[].class);

            for (Product3DClips clip: clips ) {

                if(Integer.valueOf(clip.getClip_type()) == 100 && Integer.valueOf(clip.getClips_active_status()) == 1 )
                {
                    btAxis.setEnabled(true);
                }
                else if(Integer.valueOf(clip.getClip_type()) == 102 && Integer.valueOf(clip.getClips_active_status()) == 1 )
                {
                    btCase.setEnabled(true);
                }

                // Stops scanning once both clip buttons are on, because further clips cannot
                // change anything.
                if(btAxis.isEnabled() && btCase.isEnabled())
                    break;

            }

            JSONObject feature_info = json.getJSONObject("feature_info");
            JSONArray spots = feature_info.getJSONArray("spots");

            if(spots.length() > 0)
                btPin.setEnabled(true);

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Starts two independent downloads; each success stores its file and calls startUnity, which
     * does nothing until the other file and Unity readiness are also in place. A failure only
     * shows a toast, so InitData is not sent.
     */
    private void downloadDataFromJson()
    {
        JSONObject json = null;
        try {

            json = new JSONObject(oMachine3d.getJsonData());

            // String.replace changes every occurrence, e.g. ".../ios/model" becomes
            // ".../android/model".
            String asset_path_url = json.getJSONObject("init_config").getString("model_asset_path_url").replace("ios","android");
            String logo_url = json.getJSONObject("init_config").getString("logo_image");

            Log.i("UnityActivity", "downloadDataFromJson asset URL:" + asset_path_url);
            Log.i("UnityActivity", "downloadDataFromJson logo URL:" + logo_url);

            FileManagerHelper.DownloadFile(UnityActivity.this, null, asset_path_url, new FileManagerHelper.FileManagerHelperDownloadListener() {
                @Override
                public void onDownloadSucces(String url, File file) {

                    fileModel = file;
                    startUnity();

                }

                @Override
                public void onDownloadFail(String url) {
                    Toast.makeText(getBaseContext(), "Error downloading assets", Toast.LENGTH_SHORT).show();
                }
            });

            FileManagerHelper.DownloadFile(UnityActivity.this, null, logo_url, new FileManagerHelper.FileManagerHelperDownloadListener() {
                @Override
                public void onDownloadSucces(String url, File file) {

                    fileLogo = file;
                    startUnity();

                }

                @Override
                public void onDownloadFail(String url) {
                    Toast.makeText(getBaseContext(), "Error downloading logo", Toast.LENGTH_SHORT).show();

                }
            });

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Proceeds only when Unity is ready and both files exist, and can send InitData more than once
     * if it is called again after that.
     */
    private void startUnity()
    {
        try {

        if(isUnityReady && fileLogo != null && fileModel != null)
        {
            // A plain text replacement renames every "trigger_name" in the JSON string to
            // "triggerName", wherever it appears, before parsing.
            String strMachineData = oMachine3d.getJsonData().replace("trigger_name","triggerName");

            JSONObject json = null;
            json = new JSONObject(strMachineData);

            JSONObject json_setting = new JSONObject();
            json_setting.put("auto_rotation_second", 30);
            json_setting.put("auto_rotation_speed", 5);
            json_setting.put("editor_mode", 0);
            json_setting.put("debug_mode", 0);

            JSONObject json_data = new JSONObject();
            json_data.put("setting_data", json_setting);

            JSONObject json_command = new JSONObject();
            json_command.put("Command", "InitData");

            // machine_data is put in before the edits below; they still appear in the output
            // because json_data holds the same object, not a copy.
            json_data.put("machine_data", json);

            json.getJSONObject("init_config").put("model_asset_path_url","file://" + fileModel.getAbsolutePath());
            json.getJSONObject("init_config").put("logo_image","file://" +fileLogo.getAbsolutePath());
            json.getJSONObject("animate_language").put("lang_id", "en");

            json_command.put("Data", json_data);

            Log.i(TAG, "startUnity fileModel.getAbsolutePath() " + fileModel.getAbsolutePath());
            Log.i(TAG, "startUnity fileLogo.getAbsolutePath() " + fileLogo.getAbsolutePath());

            mUnityPlayer.UnitySendMessage("Communication", "ReceiveExternalMethod", json_command.toString());

        }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Handles one Unity reply on the UI thread, choosing the action by its "Command" value;
     * unrecognised commands are ignored and JSON that cannot be parsed is only logged.
     */
    public void getUnityMessageNoStatic(final String strJson)
    {

        try {
            JSONObject json = new JSONObject(strJson);
            String command = json.getString("Command");

            Log.i("getUnityMessageNoStatic", json.toString());

            if(command.equals("UnityReady"))
            {
                // Readiness is one of startUnity's three conditions; if both downloads have
                // already finished, this call sends InitData.
                isUnityReady = true;
                ThreeDMode = THREE_D_NORMAL;
                startUnity();

            }
            else if(command.equals("LoadModelStatus"))
            {
                String status = json.getJSONObject("Data").getString("status");

                // Playback starts and the normal toolbar appears only after Unity reports the
                // model load as complete.
                if(status.equals("Complete"))
                {
                    mUnityPlayer.UnitySendMessage("Communication", "ReceiveExternalMethod", "{\"Command\":\"AnimateControl\",\"Data\":{\"action\":\"play\"}}");
                    updateUI(UI_NORMAL);
                }

            }
            else if(command.equals("SelectedFeatureTag"))
            {
                String tag_id = json.getJSONObject("Data").getString("id");

                if(tag_id != null) {
                    openDetails(tag_id);
                }

            }
            else if(command.equals("PlayStopStatusChange"))
            {
                // Keeps the play button's activated state in line with playback started or stopped
                // inside Unity.
                String status = json.getJSONObject("Data").getString("status");
                if(status.equals("play"))
                {
                    btPlay.setActivated(true);
                }
                else if(status.equals("stop"))
                {
                    btPlay.setActivated(false);
                }
            }
            else if(command.equals("AnimationComplete"))
            {
                // Only a finished clip is marked for replay; the play handler then sends PlayClip
                // instead of "play".
                if(ThreeDMode == THREE_D_CLIP)
                {
                    btPlay.setTag("replay_clip");
                }

            }

        }
        catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Looks up the spot whose id equals tag_id in feature_info.spots, slides the details panel out
     * of view, fills it when the slide ends, and slides it back in. On a JSONException the panel
     * is only slid out.
     */
    public void openDetails(String tag_id) {

        String title = null;
        String description = null;
        String image_path = null;
        boolean hadError = false;

        try {

            JSONObject json = new JSONObject(oMachine3d.getJsonData());
            JSONObject feature_info = json.getJSONObject("feature_info");
            JSONArray spots = feature_info.getJSONArray("spots");
            JSONObject currentSpot = null;
            for (int i = 0; i < spots.length(); i++) {

                JSONObject spot = spots.getJSONObject(i);
                String id = spot.getString("id");
                if(id.equals(tag_id))
                {
                    currentSpot = spot;
                    break;
                }

            }

            JSONObject content = currentSpot.getJSONObject("content");
            JSONObject text_languages = content.getJSONObject("text_languages");
            title = text_languages.getString("title");
            description = text_languages.getString("description");
            image_path = content.getString("image_path");

        } catch (JSONException e) {

            e.printStackTrace();
            hadError = true;
        }
        if(hadError)
        {
            ScrollSpotDetails.animate().translationX(-ScrollSpotDetails.getWidth());
            }
        else {

            // Copies are needed because the fields above are assigned more than once, so the
            // anonymous listener cannot capture them directly.
            String finalImage_path = image_path;
            String finalTitle = title;
            String finalDescription = description;

            ScrollSpotDetails.animate().translationX(-ScrollSpotDetails.getWidth()).setListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {

                }

                @Override
                public void onAnimationEnd(Animator animator) {

                    Glide.with(UnityActivity.this).load(finalImage_path).into(ivPart);
                    tvSpotName.setText(finalTitle);
                    tvSpotDescription.setText(finalDescription);

                    // The listener is cleared because a ViewPropertyAnimator keeps it for later
                    // animations; otherwise the end of this slide-in would call onAnimationEnd
                    // again.
                    ScrollSpotDetails.animate().translationX(0).setListener(null);
                }

                @Override
                public void onAnimationCancel(Animator animator) {

                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });
        }

    }

    /**
     * Hides the panel by moving it left by its own width; the view stays in the layout.
     */
    private void closeDetailsSpot()
    {
        ScrollSpotDetails.animate().translationX(-ScrollSpotDetails.getWidth());
    }

    /**
     * Static entry point for Unity replies. The work is posted to the UI thread because it touches
     * views, and thisActivity is checked again inside run because onPause may clear it after the
     * post.
     */
    public static void getUnityMessage(final String strJson)
    {

        UnityActivity activity = thisActivity;
        if(activity != null)
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    if(thisActivity != null)
                        thisActivity.getUnityMessageNoStatic(strJson);
                }
            });

    }

    /**
     * Hides the fragment currently in contentUnity and adds the new one in the same container,
     * with custom fade animations; addToBackStack lets popBackStack or Back restore the hidden
     * fragment. commit runs asynchronously.
     */
    public void addFragmentAndHideCurrent(ParentFragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        FadeAnimation fadeAnimation =new FadeAnimation();
        transaction.setCustomAnimations(fadeAnimation.getEnter(),
                fadeAnimation.getExit(),
                fadeAnimation.getPopEnter(),
                fadeAnimation.getPopExit());
        transaction.addToBackStack(null);
        Fragment prevFragment = fragmentManager.findFragmentById(R.id.contentUnity);
        transaction.hide(prevFragment);

        String TAG = fragment.getCustomTag();
        transaction.add(R.id.contentUnity, fragment, TAG);

        transaction.commit();
    }

    /**
     * Hides the five toolbar buttons first, then each mode shows its own set: normal shows
     * screenshot, axis, pin and play; feature shows screenshot, axis, pin and case; init, clip
     * menu and any unknown value leave all hidden.
     */
    public void updateUI(int mode)
    {

        btScreenshot.setVisibility(View.INVISIBLE);
        btAxis.setVisibility(View.INVISIBLE);
        btPin.setVisibility(View.INVISIBLE);
        btCase.setVisibility(View.INVISIBLE);
        btPlay.setVisibility(View.INVISIBLE);

        switch (mode)
        {
            case UI_UNITY_INIT:

                btPin.setEnabled(false);
                btAxis.setEnabled(false);
                btCase.setEnabled(false);

                // Init also disables the data-dependent buttons; updateButtonEnable turns them
                // back on.
                tvMachineTitle1.setText(oMachine3d.getMachine_name());

                break;
            case UI_NORMAL:
                // Both normal and clip-menu modes close any open spot details panel.
                closeDetailsSpot();

                btScreenshot.setVisibility(View.VISIBLE);
                btAxis.setVisibility(View.VISIBLE);
                btPin.setVisibility(View.VISIBLE);
                btPlay.setVisibility(View.VISIBLE);
                break;
            case UI_FEATURE_TAG:

                btScreenshot.setVisibility(View.VISIBLE);
                btAxis.setVisibility(View.VISIBLE);
                btPin.setVisibility(View.VISIBLE);
                btCase.setVisibility(View.VISIBLE);

                break;
            case UI_CLIP_MENU:
                closeDetailsSpot();
                break;
        }

    }

    /**
     * Closes this activity's Realm instance and stops the Unity player before the default
     * teardown.
     */
    @Override protected void onDestroy ()
    {
        realm.close();
        mUnityPlayer.quit();
        super.onDestroy();
    }

    /**
     * Pauses Unity and stops Unity replies from reaching this instance.
     */
    @Override protected void onPause()
    {
        super.onPause();
        mUnityPlayer.pause();

        thisActivity = null;
    }

    /**
     * Resumes Unity and makes this instance the target for Unity replies again.
     */
    @Override protected void onResume()
    {
        super.onResume();
        mUnityPlayer.resume();

        thisActivity = this;

    }

    @Override public void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);
        mUnityPlayer.configurationChanged(newConfig);
    }

    @Override public void onWindowFocusChanged(boolean hasFocus)
    {
        super.onWindowFocusChanged(hasFocus);
        mUnityPlayer.windowFocusChanged(hasFocus);
    }

    /**
     * ACTION_MULTIPLE events go straight to Unity; all other key events take the normal route,
     * which reaches onKeyDown and onKeyUp below.
     */
    @Override public boolean dispatchKeyEvent(KeyEvent event)
    {
        if (event.getAction() == KeyEvent.ACTION_MULTIPLE)
            return mUnityPlayer.injectEvent(event);
        return super.dispatchKeyEvent(event);
    }

    /**
     * Back is acted on when the key is released, through onBackPressed, and the event is still
     * passed to Unity; key handling is replaced rather than passed to super.
     */
    @Override public boolean onKeyUp(int keyCode, KeyEvent event) { if (keyCode == KeyEvent.KEYCODE_BACK) this.onBackPressed(); return mUnityPlayer.injectEvent(event); }
    @Override public boolean onKeyDown(int keyCode, KeyEvent event) { return mUnityPlayer.injectEvent(event); }
    /**
     * Clip mode returns the scene to "Main" and stays in the activity. Clip menu or settings mode
     * lets super pop the back stack and then shows the normal toolbar. Any other mode uses the
     * default, which pops a fragment or finishes the activity.
     */
    @Override public void onBackPressed()
    {

        if(ThreeDMode == THREE_D_CLIP) {
            btPlay.setTag("none");
            mUnityPlayer.UnitySendMessage("Communication", "ReceiveExternalMethod", "{\"Command\":\"ChangeStatus\",\"Data\":{\"status\":\"Main\"}}");
            ThreeDMode = THREE_D_NORMAL;
            updateUI(UI_NORMAL);
        }
        else {
            // ThreeDMode is not changed here, so after the clip menu closes a second Back takes
            // this branch again; with an empty back stack, super then finishes the activity.
            if (ThreeDMode == THREE_D_SETTING || ThreeDMode == THREE_D_CLIP_MENU) {
                super.onBackPressed();
                if (ThreeDMode == THREE_D_CLIP) ThreeDMode = THREE_D_NORMAL;
                updateUI(UI_NORMAL);
            } else
                super.onBackPressed();                        // call super if nothing to do
        }

    }

    /**
     * Touch and generic motion events are passed to Unity and their result is returned as-is.
     */
    @Override public boolean onTouchEvent(MotionEvent event) { return mUnityPlayer.injectEvent(event); }
    @Override public boolean onGenericMotionEvent(MotionEvent event) { return mUnityPlayer.injectEvent(event); }

    public UnityPlayerWrapper getUnityPlayer (){
        return mUnityPlayer;
    }

}
