/*
 * Remembers which adapter positions have open SwipeLayouts, so recycled rows show the right state.
 * bindView gives each SwipeLayout one PositionListener, stored as a tag under the layout's
 * resource id, updates its position, and opens or closes the layout to match. The listener's
 * callbacks update openPosition in Single mode or openPositions in Multiple mode, plus
 * openLayouts; setMode and closeAllItems reset all three.
 */
package us.lanvitra.androidapp.view.swipelayout;

import android.view.View;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class SwipeItemManager implements SwipeItemManagerInterface {
    /**
     * Sentinel meaning no row is open in Single mode.
     */
    public final int invalidPosition = -1;
    protected SwipeAdapterInterface adapter;
    protected int openPosition = invalidPosition;
    protected Set<Integer> openPositions = new HashSet<>();
    /**
     * Layout instances currently open, so they can be closed directly.
     */
    protected Set<SwipeLayout> openLayouts = new HashSet<>();

    //定义一个枚举的成员变量
    private SwipeMode mode = SwipeMode.Single;

    public SwipeItemManager(SwipeAdapterInterface swipeAdapter) {
        if (swipeAdapter == null) throw new IllegalArgumentException("SwipeAdapterInterface can not be null");
        this.adapter = swipeAdapter;
    }

    /**
     * Forgets which rows are open.
     */
    public void setMode(SwipeMode mode) {
        this.mode = mode;
        openPositions.clear();
        openLayouts.clear();
        openPosition = invalidPosition;
    }

    /**
     * Ties the row's SwipeLayout to position, so it shows open or closed as that position was left.
     */
    public void bindView(View view, int position) {
        int resId = adapter.getSwipeLayoutResourceId(position);
        SwipeLayout swipeLayout = view.findViewById(resId);
        if (swipeLayout == null) throw new IllegalStateException("can not find SwipeLayout in target view");
        // Reusing the tagged listener means a recycled row never gets a second listener; only its
        // position changes.
        PositionListener listener = (PositionListener) swipeLayout.getTag(resId);
        if (listener == null) {
            listener = new PositionListener();
            swipeLayout.swipeListeners.add(listener);
            swipeLayout.setTag(resId, listener);
        }
        listener.position = position;
        if (isOpen(position)) {
            swipeLayout.open(false);
        } else {
            swipeLayout.close(false);
        }
    }

    public void closeAllItems() {
        // Iterates a copy so that onClose callbacks removing entries from openLayouts cannot
        // disturb the loop.
        for (SwipeLayout layout : new ArrayList<>(openLayouts)) {
            layout.close(true);
        }
        openLayouts.clear();
        openPositions.clear();
        openPosition = invalidPosition;
    }

    private boolean isOpen(int position) {
        // Example: in Single mode with openPosition 3, isOpen(3) is true and isOpen(4) is false;
        // Multiple mode checks the set.
        return mode == SwipeMode.Single ? openPosition == position : openPositions.contains(position);
    }

    /**
     * Records the open rows; in Single mode, a row that starts to open closes the others.
     */
    class PositionListener implements SwipeLayout.SwipeListener {
        int position;

        @Override
        public void onStartOpen(SwipeLayout layout) {
            if (mode == SwipeMode.Single) {
                // As this row starts to open, every other open layout is closed with animation.
                for (SwipeLayout other : new ArrayList<>(openLayouts)) {
                    if (other != layout) other.close(true);
                }
            }
        }

        @Override
        public void onOpen(SwipeLayout layout) {
            if (mode == SwipeMode.Single) openPosition = position;
            else openPositions.add(position);
            openLayouts.add(layout);
        }

        @Override
        public void onClose(SwipeLayout layout) {
            if (mode == SwipeMode.Single && openPosition == position) openPosition = invalidPosition;
            else openPositions.remove(position);
            openLayouts.remove(layout);
        }

        @Override
        public void onRelease(SwipeLayout layout, float xvel, float yvel) {
        }
    }
}
