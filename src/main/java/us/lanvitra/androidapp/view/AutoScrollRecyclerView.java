package us.lanvitra.androidapp.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * A horizontal strip that moves on by itself between startAutoScroll and stopAutoScroll. The
 * adapter is expected to repeat its items, so the strip never runs out.
 */
public class AutoScrollRecyclerView extends RecyclerView {

    /**
     * Pixels moved per step and the pause between steps.
     */
    private static final int STEP = 2;
    private static final long DELAY = 16;

    private boolean running;

    private final Runnable scrollStep = new Runnable() {
        @Override
        public void run() {
            if (running) {
                scrollBy(STEP, 0);
                postDelayed(this, DELAY);
            }
        }
    };

    public AutoScrollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startAutoScroll() {
        // Removed first, so a second start does not run two loops at once.
        removeCallbacks(scrollStep);
        running = true;
        postDelayed(scrollStep, DELAY);
    }

    public void stopAutoScroll() {
        running = false;
        removeCallbacks(scrollStep);
    }
}
