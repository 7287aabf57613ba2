/*
 * Feeds a RecyclerView with notification rows that can be swiped, or with a single placeholder row
 * when the list is empty. getItemViewType picks the kind of row and onCreateViewHolder inflates
 * the matching layout. onBindViewHolder fills each row through bindItemContent and attaches click
 * handlers, while the inherited itemManager tracks swipe state through the R.id.swipe layout.
 * handleItemClick and openIntentUri read the intent URI at the holder's current position and
 * report it to the MsgCenterItemClickListener. notifyList is held by reference, so the owner
 * changes it and notifies the adapter itself.
 */
package us.lanvitra.androidapp.ui.myinfo.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;


import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import us.lanvitra.androidapp.R;
import us.lanvitra.androidapp.model.NotifyModel;
import us.lanvitra.androidapp.view.swipelayout.RecyclerSwipeAdapter;
import us.lanvitra.androidapp.view.swipelayout.SwipeLayout;

public class MsgCenterListAdapter extends RecyclerSwipeAdapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * The live notification list. A size of 0 switches the adapter to one placeholder row.
     */
    List<NotifyModel.DataBean> notifyList;
    /**
     * Stays null until setOnDeleteBtnOnClickListener is called.
     */
    MsgCenterDeleteListener deleteListener;
    /**
     * Must be set before a row is tapped, since handleItemClick and openIntentUri call it
     * directly.
     */
    MsgCenterItemClickListener itemClickListener;

    public MsgCenterListAdapter(Context context, List<NotifyModel.DataBean> list) {
        this.context = context;
        this.notifyList = list;
    }

    public void setOnDeleteBtnOnClickListener(final MsgCenterDeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    public void setOnItemClickListener(final MsgCenterItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Every row uses the same SwipeLayout id, so the swipe manager finds the layout through
     * R.id.swipe whatever the position.
     */
    @Override
    public int getSwipeLayoutResourceId(int position) {
        return R.id.swipe;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Only viewType 1 gets a notification row. Any other value, which getItemViewType gives as
        // 4, gets the empty-state layout.
        if (viewType == 1) {
            return new MsgCenterListViewHolder(inflater.inflate(R.layout.item_msg_center_list, parent, false));
        } else {
            View view = inflater.inflate(R.layout.item_mycollect_empty, parent, false);
            EmptyViewHolder holder = new EmptyViewHolder(view);
            return holder;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The type depends only on whether the list is empty, not on position. With 0 items every
        // position is the placeholder (4); otherwise every position is a notification (1).
        if (notifyList.size() == 0) {
            return 4;
        } else {
            return 1;
        }
    }

    @Override
    public int getItemCount() {
        int count = notifyList.size();
        // An empty list reports one row so the placeholder can show. For example, 0 notifications
        // give a count of 1, and 5 give 5.
        return count == 0 ? 1 : count;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The placeholder holder is left unbound; only notification rows are filled.
        if (holder instanceof MsgCenterListViewHolder) {
            MsgCenterListViewHolder viewHolder = (MsgCenterListViewHolder) holder;
            // Hands the row view and its position to the inherited swipe manager before the
            // content is filled.
            itemManager.bindView(viewHolder.itemView, position);
            bindItemContent(viewHolder, position);
            // Each bind attaches new listener objects built from this adapter and the holder; no
            // position is captured here.
            viewHolder.msgCenterListDeleteBtn.setOnClickListener(new MsgCenterDeleteClickListener(this, viewHolder));
            // The click goes on the swipe layout's surface view rather than on itemView.
            viewHolder.swipe.getSurfaceView().setOnClickListener(new MsgCenterTypeClickListener(this, viewHolder));
        }
    }

    /**
     * 解析通知的intent_uri，并回调item点击监听
     */
    final void handleItemClick(MsgCenterListViewHolder viewHolder) {
        // NO_POSITION means the holder no longer maps to a list entry, so the click is dropped
        // before the list is indexed.
        if (viewHolder.getAdapterPosition() == RecyclerView.NO_POSITION) {
            return;
        }
        // The URI is split on '&' into key=value pairs that are read by fixed index: 0 is the
        // notification id, 1 the action id, 2 the ticker and 4 the canonical name. For example,
        // "a=N1&b=A7&c=T9&d=x&e=NM" yields N1, A7, T9 and NM. Fewer than five pairs, or a pair
        // with no '=', throws ArrayIndexOutOfBoundsException.
        String[] uris = notifyList.get(viewHolder.getAdapterPosition()).getIntent_uri().split("&");
        String notification_id = uris[0].split("=")[1];
        String action_id = uris[1].split("=")[1];
        String ticker = uris[2].split("=")[1];
        String canonical_name = uris[4].split("=")[1];
        itemClickListener.onItemClick(notification_id, action_id, ticker, canonical_name);
    }

    /**
     * Fills one row from the notification at position: first the text colors by read state, then
     * the local send time, then labels and values by message type.
     */
    private void bindItemContent(MsgCenterListViewHolder viewHolder, int position) {
        NotifyModel.DataBean item = this.notifyList.get(position);
        // Read notifications get the tertiary color and unread ones the standard label color. Both
        // branches set all six views, so a recycled row never keeps the other state's color.
        if (item.isHas_read()) {
            viewHolder.msgCenterListStockName.setTextColor(context.getResources().getColor(R.color.standard_tertiaryLabel_32));
            viewHolder.msgCenterListConditionName.setTextColor(context.getResources().getColor(R.color.standard_tertiaryLabel_32));
            viewHolder.msgCenterListRemarkName.setTextColor(context.getResources().getColor(R.color.standard_tertiaryLabel_32));
            viewHolder.msgCenterListStock.setTextColor(context.getResources().getColor(R.color.standard_tertiaryLabel_32));
            viewHolder.msgCenterListCondition.setTextColor(context.getResources().getColor(R.color.standard_tertiaryLabel_32));
            viewHolder.msgCenterListRemark.setTextColor(context.getResources().getColor(R.color.standard_tertiaryLabel_32));
        } else {
            viewHolder.msgCenterListStockName.setTextColor(context.getResources().getColor(R.color.standard_label_32));
            viewHolder.msgCenterListConditionName.setTextColor(context.getResources().getColor(R.color.standard_label_32));
            viewHolder.msgCenterListRemarkName.setTextColor(context.getResources().getColor(R.color.standard_label_32));
            viewHolder.msgCenterListStock.setTextColor(context.getResources().getColor(R.color.standard_label_32));
            viewHolder.msgCenterListCondition.setTextColor(context.getResources().getColor(R.color.standard_label_32));
            viewHolder.msgCenterListRemark.setTextColor(context.getResources().getColor(R.color.standard_label_32));
        }

        // sent_time is parsed as GMT using the yyyy-MM-dd HH:mm:ss pattern.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        sdf.setTimeZone(TimeZone.getTimeZone("GMT"));
        try {
            Date parse = sdf.parse(item.getSent_time());
            sdf.setTimeZone(TimeZone.getDefault());
            // The new formatter uses the device's default time zone, so the same instant shows as
            // local time; for example, 12:00:00 GMT becomes 20:00:00 in a UTC+8 zone.
            String machineTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(parse);
            viewHolder.msgCenterListCalendarDate.setText(machineTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // A switch on a null msg_type throws NullPointerException.
        switch (item.getMsg_type()) {
            // ALERT and BREAKOUT fill the same fields from the content object and show the remark
            // row; they differ only in the type badge drawable.
            case "ALERT":
                viewHolder.msgCenterListStockName.setText(context.getString(R.string.targeted));
                viewHolder.msgCenterListConditionName.setText(context.getString(R.string.condition));
                viewHolder.msgCenterListStock.setText(item.getContent().getSecurityName());
                viewHolder.msgCenterListCondition.setText(item.getContent().getCondition());
                viewHolder.msgCenterListRemark.setText(item.getContent().getNote());
                viewHolder.msgContentType.setBackgroundResource(R.drawable.background_old_msg_type);
                viewHolder.msgCenterListRemarkName.setVisibility(View.VISIBLE);
                viewHolder.msgCenterListRemark.setVisibility(View.VISIBLE);
                break;
            case "BREAKOUT":
                viewHolder.msgCenterListStockName.setText(context.getString(R.string.targeted));
                viewHolder.msgCenterListConditionName.setText(context.getString(R.string.condition));
                viewHolder.msgCenterListStock.setText(item.getContent().getSecurityName());
                viewHolder.msgCenterListCondition.setText(item.getContent().getCondition());
                viewHolder.msgCenterListRemark.setText(item.getContent().getNote());
                viewHolder.msgContentType.setBackgroundResource(R.drawable.background_new_msg_type);
                viewHolder.msgCenterListRemarkName.setVisibility(View.VISIBLE);
                viewHolder.msgCenterListRemark.setVisibility(View.VISIBLE);
                break;
            // REGULAR and every other type show the title and body, clear the badge and hide both
            // remark views.
            case "REGULAR":
                viewHolder.msgCenterListStockName.setText(context.getString(R.string.radar_industry_stock_empty));
                viewHolder.msgCenterListConditionName.setText(context.getString(R.string.msg_center_list_radarName));
                viewHolder.msgCenterListStock.setText(item.getTitle());
                viewHolder.msgCenterListCondition.setText(item.getContent().getBody());
                // Resource id 0 removes the background, so a recycled row loses a badge set for an
                // earlier alert.
                viewHolder.msgContentType.setBackgroundResource(0);
                viewHolder.msgCenterListRemark.setVisibility(View.GONE);
                viewHolder.msgCenterListRemarkName.setVisibility(View.GONE);
                break;
            default:
                viewHolder.msgCenterListStockName.setText(context.getString(R.string.radar_industry_stock_empty));
                viewHolder.msgCenterListConditionName.setText(context.getString(R.string.msg_center_list_radarName));
                viewHolder.msgCenterListStock.setText(item.getTitle());
                viewHolder.msgCenterListCondition.setText(item.getContent().getBody());
                viewHolder.msgContentType.setBackgroundResource(0);
                viewHolder.msgCenterListRemark.setVisibility(View.GONE);
                viewHolder.msgCenterListRemarkName.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 通知链接为网页地址时，回调item点击监听并用浏览器打开
     */
    final void openIntentUri(MsgCenterListViewHolder viewHolder) {
        if (viewHolder.getAdapterPosition() == RecyclerView.NO_POSITION) {
            return;
        }
        notifyList.get(viewHolder.getAdapterPosition()).getAction_value();
        String intentUri = notifyList.get(viewHolder.getAdapterPosition()).getIntent_uri();
        String[] uris = intentUri.split("&");
        // The url runs from the first '=' to the last '&', so one with its own query stays whole.
        String url_code = intentUri.substring(intentUri.indexOf('=') + 1, intentUri.lastIndexOf('&'));

        if (url_code.startsWith("http://") || url_code.startsWith("https://")) {
            // The name comes from the last pair and is reported with empty ids before the browser
            // view is started.
            String mStock = uris[uris.length - 1].split("=")[1];
            itemClickListener.onItemClick("", "", "", mStock);
            Uri uri = Uri.parse(url_code);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            context.startActivity(intent);
        }
    }

    /**
     * Holder for the empty-state layout; it has no fields and is never bound.
     */
    class EmptyViewHolder extends RecyclerView.ViewHolder {
        public EmptyViewHolder(View itemView) {
            super(itemView);
        }
    }


    /**
     * An inner (non-static) class, so each holder keeps a reference to the adapter.
     * ButterKnife.bind fills its fields through the matching _ViewBinding class.
     */
    class MsgCenterListViewHolder extends RecyclerView.ViewHolder {
        ImageView msgCenterListDeleteBtn;
        TextView msgCenterListStock;
        TextView msgCenterListCondition;
        TextView msgCenterListRemark;
        ImageView msgCenterListCalendarImg;
        TextView msgCenterListCalendarDate;
        SwipeLayout swipe;
        TextView msgContentType;
        TextView msgCenterListStockName;
        TextView msgCenterListConditionName;
        TextView msgCenterListRemarkName;

        public MsgCenterListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * @Desc:删除监听
     */
    public interface MsgCenterDeleteListener {
        void onDeleteClick(int position, String messageID);
    }

    /**
     * @Desc:item点击监听
     */
    public interface MsgCenterItemClickListener {
        void onItemClick(String actionID, String notificationID, String ticker_id, String canonical_name);
    }
}
