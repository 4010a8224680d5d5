package doit.com.salesky.utils.animations;

import doit.com.salesky.R;

/**
 * Fade in / fade out animation.
 */
public class FadeAnimation extends CustomAnimations {

    /**
     * Passes the fade-in resource first and the fade-out resource second to the base class.
     */
    public FadeAnimation() {
        super(R.anim.abc_fade_in, R.anim.abc_fade_out);
    }
}
