/*
 * Shows the UnityPlayer view owned by the host UnityActivity and ties the player's resume and
 * pause to this fragment's lifecycle.
 */
package doit.com.salesky.three_d_unity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.unity3d.player.UnityPlayer;

import doit.com.salesky.ParentFragment;

public class FragmentUnityView extends ParentFragment {

    private UnityActivity mUnityMainActivity;
    private UnityPlayer mUnityPlayer;

    View playerView;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The host must be a UnityActivity; any other activity makes this cast throw
        // ClassCastException.
        mUnityMainActivity = (UnityActivity) getActivity();

        mUnityPlayer = mUnityMainActivity.getUnityPlayer();
        playerView = mUnityPlayer.getView();
        // The player view is sized to fill whatever container it is added to.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        playerView.setLayoutParams(layoutParams);

        // The player view is shared, so detach it from any previous container first
        if (playerView.getParent() != null) {
            ((ViewGroup)playerView.getParent()).removeAllViews();
        }

        return playerView;
    }

    @Override
    public void onResume() {
        // The player is resumed before super.onResume, and in onPause it is paused before
        // super.onPause.
        mUnityPlayer.resume();
        super.onResume();
    }

    @Override
    public void onPause() {
        mUnityPlayer.pause();
        super.onPause();
    }

    @Override
    public String getCustomTag() {
        // The tag is the simple class name, unlike the other fragments, which use a fully
        // qualified string constant.
        return FragmentUnityView.class.getSimpleName();
    }
}
