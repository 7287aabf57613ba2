package us.lanvitra.androidapp.ui.myinfo.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import java.util.ArrayList;

import us.lanvitra.androidapp.R;

/**
 * Each item is an int pair: index 0 is the icon drawable resource and index 1 is the title string
 * resource.
 */
public class MyinfoAdapter extends RecyclerView.Adapter<MyinfoAdapter.MyinfoViewHolder> {
    private Context context;
    private ArrayList<int[]> items;
    MyinfoItemClickListener itemClickListener;
    private int redNotifyCount;

    public MyinfoAdapter(Context context, ArrayList<int[]> items) {
        this.context = context;
        this.items = items;
    }

    public void addOnClickItemListener(final MyinfoItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

/**
 * 我的页面消息盒子的小红点控制
 */
    public void setRedNotifyCount(int count){
        // The badge row's position is not stored, so every row is rebound to refresh it.
        this.redNotifyCount = count;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(MyinfoViewHolder holder, int position) {
        holder.myinfoName.setText(items.get(position)[1]);
        holder.myinfoIc.setImageResource(items.get(position)[0]);
        // Only the row whose title is msg_center carries the unread badge.
        if(R.string.msg_center == items.get(position)[1]){
            // Zero or negative hides the badge, 1 to 99 shows the number, and 100 or more shows
            // the capped label. For example, 42 shows "42" and 150 shows the limit string.
            if(redNotifyCount <= 0 ){
                holder.redNotify.setVisibility(View.GONE);
            }else if(redNotifyCount >= 100){
                holder.redNotify.setVisibility(View.VISIBLE);
                holder.redNotify.setText(context.getString(R.string.message_center_red_notify_limits_100));
            }else{
                holder.redNotify.setVisibility(View.VISIBLE);
                holder.redNotify.setText(String.valueOf(redNotifyCount));
            }
        }

        holder.itemView.setOnClickListener(new MyinfoItemOnClickListener(this, holder));
    }

    @Override
    public MyinfoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        MyinfoViewHolder holder = new MyinfoViewHolder(inflater.inflate(R.layout.item_myinfo, parent, false));
        return holder;
    }


    static class MyinfoViewHolder extends RecyclerView.ViewHolder {
        TextView myinfoName;
        ImageView myinfoIc;
        TextView redNotify;

        public MyinfoViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface MyinfoItemClickListener {
        void onItemClick(RecyclerView.ViewHolder viewHolder);
    }
}
