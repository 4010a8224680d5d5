/*
 * Plain data holder for a clip's trigger name, active status, name, type and video path, all
 * strings with getters only. It isn't a RealmObject, so Realm doesn't store it.
 */
package doit.com.salesky.api.Model;

public class Product3DClips {

    String trigger_name;
    String clips_active_status;
    String clips_name;
    String clip_type;
    String video_path;



    public String getTrigger_name() {
        return trigger_name;
    }

    public String getClips_active_status() {
        return clips_active_status;
    }

    public String getClips_name() {
        return clips_name;
    }

    public String getClip_type() {
        return clip_type;
    }

    public String getVideo_path() {
        return video_path;
    }
}
