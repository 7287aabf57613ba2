// Stand-in for Fragmentation (me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator).
package me.yokeyword.fragmentation.anim;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * Horizontal slides built in code (the stand-in ships no resources): a started page comes in from
 * the right and pushes the old one out to the left; a pop runs the other way.
 */
public class DefaultHorizontalAnimator extends FragmentAnimator {
    private static final long DURATION = 300;

    public DefaultHorizontalAnimator() {
        super(0, 0, 0, 0);
    }

    /** open: a start (true) or a pop (false); enter: the fragment coming into view. */
    public Animation create(boolean open, boolean enter) {
        float from = enter ? (open ? 1f : -1f) : 0f;
        float to = enter ? 0f : (open ? -1f : 1f);
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, from,
                Animation.RELATIVE_TO_SELF, to, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f);
        animation.setDuration(DURATION);
        return animation;
    }
}
