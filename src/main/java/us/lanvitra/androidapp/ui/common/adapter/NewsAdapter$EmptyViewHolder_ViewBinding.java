/*
 * Connects a NewsAdapter.EmptyViewHolder to its row view. The constructor looks up the container
 * by id and stores it in the holder. unbind later nulls that field and the stored holder, so a
 * second unbind fails.
 */
package us.lanvitra.androidapp.ui.common.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import us.lanvitra.androidapp.R;

public class NewsAdapter$EmptyViewHolder_ViewBinding implements Unbinder {
    private NewsAdapter.EmptyViewHolder target;

    @UiThread
    public NewsAdapter$EmptyViewHolder_ViewBinding(NewsAdapter.EmptyViewHolder target, View source) {
        this.target = target;

        target.emptyContainer = Utils.findRequiredViewAsType(source, R.id.news_empty_container, "field 'emptyContainer'", ConstraintLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewsAdapter.EmptyViewHolder target = this.target;
        // Clearing target before the field lets unbind run once; a repeat call finds null and
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.emptyContainer = null;
    }
}
