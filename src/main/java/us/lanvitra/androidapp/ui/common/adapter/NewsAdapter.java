/*
 * Feeds a RecyclerView with news items and shows one placeholder row when the list is empty.
 * getItemCount and getItemViewType both branch on the list size, and onCreateViewHolder inflates
 * the layout that matches the type. onBindViewHolder chooses its binding by the holder's class.
 * News rows get their title and date text plus a click handler built from the adapter and the
 * holder. The listener passed to setOnItemClickListener is kept in a package-visible field.
 */
package us.lanvitra.androidapp.ui.common.adapter;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import java.util.List;

import us.lanvitra.androidapp.R;
import us.lanvitra.androidapp.model.News;

public class NewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private Context context;
    /**
     * Held by reference; the adapter reads it on every count, type and bind.
     */
    List<News.DataBean> news;
    OnNewsClickListener onItemClickListener;

    public NewsAdapter(Context context, List<News.DataBean> news) {
        this.context = context;
        this.news = news;
    }

    @Override
    public int getItemCount() {
        // An empty list still reports one item so the placeholder row fills position 0. For
        // example, size 0 gives 1 and size 3 gives 3.
        return news.size() == 0 ? 1 : news.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Type 2 (placeholder) and type 1 (news) depend only on whether the list is empty, never
        // on position, so a non-empty list never mixes in placeholder rows.
        if (news.size() == 0) return 2;
        else return 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof NewsViewHolder) {
            NewsViewHolder vh = (NewsViewHolder) holder;
            // The position can index the list directly, because placeholder rows exist only when
            // the list is empty.
            vh.bind(news.get(position));
            bindItemClick(vh);
        } else if (holder instanceof EmptyViewHolder) {
            EmptyViewHolder vh = (EmptyViewHolder) holder;
            vh.bindBackground(context);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Any type other than 1 gets the empty layout.
        if (viewType == 1) {
            View view = inflater.inflate(R.layout.item_news, parent, false);
            return new NewsViewHolder(view);
        } else {
            View view = inflater.inflate(R.layout.item_empty, parent, false);
            return new EmptyViewHolder(view);
        }
    }

    public void setOnItemClickListener(OnNewsClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    static class EmptyViewHolder extends RecyclerView.ViewHolder {
        ConstraintLayout emptyContainer;


        public EmptyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindBackground(Context context) {
            // Reads the color through the passed context's resources on every bind.
            emptyContainer.setBackgroundColor(context.getResources().getColor(R.color.bg_transparency));
        }
    }

    static class NewsViewHolder extends RecyclerView.ViewHolder {
        TextView newsDesc;
        ImageView calendarImg;
        TextView newsDate;

        public NewsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(News.DataBean newsBean) {
            newsDesc.setText(newsBean.getTitle());
            newsDate.setText(newsBean.getDate());
        }
    }

    private void bindItemClick(NewsViewHolder holder) {
        // Installs a new listener object on each bind, replacing any listener left from the
        // holder's previous item.
        holder.itemView.setOnClickListener(new NewsClickListener(this, holder));
    }
    public interface OnNewsClickListener {
        void onItemClick(String url);
    }
}
