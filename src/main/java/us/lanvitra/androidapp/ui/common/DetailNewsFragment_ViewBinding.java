/*
 * Binds the fragment's single RecyclerView field from source and throws if news_rv is missing or
 * is not a RecyclerView. unbind nulls that field and the target, so a second unbind throws
 * IllegalStateException.
 */
package us.lanvitra.androidapp.ui.common;

import us.lanvitra.androidapp.R;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class DetailNewsFragment_ViewBinding implements Unbinder {
    private DetailNewsFragment target;

    @UiThread
    public DetailNewsFragment_ViewBinding(DetailNewsFragment target, View source) {
        this.target = target;
        target.newsRv = Utils.findRequiredViewAsType(source, R.id.news_rv, "field 'newsRv'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DetailNewsFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.newsRv = null;
        }
    }
}
