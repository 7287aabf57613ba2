/*
 * Reports the source of the tapped news item to the adapter's item click listener. The item is
 * looked up by the holder's current adapter position.
 */
package us.lanvitra.androidapp.ui.common.adapter;

import android.view.View;

class NewsClickListener implements View.OnClickListener {


    final NewsAdapter adapter;
    final NewsAdapter.NewsViewHolder holder;

    NewsClickListener(NewsAdapter adapter, NewsAdapter.NewsViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;

    }

    @Override
    public void onClick(View v) {

        // The position is read at click time because recycled holders change rows. It is negative
        // for a holder no longer bound, and the check below skips that case.
        int position = holder.getAdapterPosition();
        if (adapter.onItemClickListener != null && position >= 0)
            adapter.onItemClickListener.onItemClick(adapter.news.get(position).getSource());
    }
}
