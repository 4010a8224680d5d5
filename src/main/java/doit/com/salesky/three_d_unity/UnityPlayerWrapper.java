/*
 * Subclasses Unity's player so that every fullscreen request from the engine is applied as
 * non-fullscreen.
 */
package doit.com.salesky.three_d_unity;

import android.content.ContextWrapper;

import com.unity3d.player.UnityPlayer;

public class UnityPlayerWrapper extends UnityPlayer {

    public UnityPlayerWrapper(ContextWrapper contextWrapper) {
        super(contextWrapper);
    }

    @Override
    protected void setFullscreen(boolean fullscreen) {
        super.setFullscreen(false);
    }
}
