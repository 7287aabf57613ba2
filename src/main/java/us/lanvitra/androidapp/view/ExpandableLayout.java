package us.lanvitra.androidapp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * A vertical layout whose first child is a header and whose second child is the content. A tap on
 * the header shows the content or collapses it with an animation.
 */
public class ExpandableLayout extends LinearLayout {

    /**
     * Length of the collapse animation, and how long ExpandClickListener ignores further taps.
     */
    final int duration = 200;
    boolean isOpened = false;
    boolean isAnimationRunning = false;
    View contentLayout;

    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        contentLayout = getChildAt(1);
        contentLayout.setVisibility(View.GONE);
        getChildAt(0).setOnClickListener(new ExpandClickListener(this));
    }

    /**
     * The content comes back at its natural height, because a collapse leaves a fixed height
     * behind.
     */
    void expand(View v) {
        v.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        v.setVisibility(View.VISIBLE);
        v.requestLayout();
        isOpened = true;
    }

    void collapse(View v) {
        CollapseAnimation animation = new CollapseAnimation(this, v, v.getMeasuredHeight());
        animation.setDuration(duration);
        v.startAnimation(animation);
    }
}
