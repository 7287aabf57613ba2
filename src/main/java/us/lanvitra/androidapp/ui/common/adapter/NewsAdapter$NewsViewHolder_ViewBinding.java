/*
 * Looks up the three views of a news row by id and stores them in a NewsAdapter.NewsViewHolder. On
 * unbind it drops those references and the holder itself.
 */
package us.lanvitra.androidapp.ui.common.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import us.lanvitra.androidapp.R;

public class NewsAdapter$NewsViewHolder_ViewBinding implements Unbinder {
    private NewsAdapter.NewsViewHolder target;

    @UiThread
    public NewsAdapter$NewsViewHolder_ViewBinding(NewsAdapter.NewsViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an exception naming the quoted field if the id is missing
        // from the row or the view has another type. A layout change therefore fails when the
        // holder is created, not later as a null field.
        target.newsDesc = Utils.findRequiredViewAsType(source, R.id.news_desc, "field 'newsDesc'", TextView.class);
        target.calendarImg = Utils.findRequiredViewAsType(source, R.id.calendar_img, "field 'calendarImg'", ImageView.class);
        target.newsDate = Utils.findRequiredViewAsType(source, R.id.news_date, "field 'newsDate'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewsAdapter.NewsViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.newsDesc = null;
        target.calendarImg = null;
        target.newsDate = null;
    }
}
