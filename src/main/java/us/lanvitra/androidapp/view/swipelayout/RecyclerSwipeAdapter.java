/*
 * Abstract RecyclerView adapter that owns a SwipeItemManager built with itself as the swipe
 * adapter; setMode forwards to it, which also forgets open rows.
 */
package us.lanvitra.androidapp.view.swipelayout;

import android.support.v7.widget.RecyclerView;

public abstract class RecyclerSwipeAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> implements SwipeItemManagerInterface, SwipeAdapterInterface {
    public SwipeItemManager itemManager = new SwipeItemManager(this);

    public void setMode(SwipeMode mode) {
        itemManager.setMode(mode);
    }
}
