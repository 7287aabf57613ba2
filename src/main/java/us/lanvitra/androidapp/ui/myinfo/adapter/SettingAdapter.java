/*
 * Lays out the settings screen as one list: an optional section header, two divider rows, the
 * setting names from items and an optional logout footer. getItemViewType maps each position to a
 * kind of row, and onBindViewHolder turns a content position back into an items index by
 * subtracting the header and dividers before it. Some rows are recognized by their text: the
 * real-time row gets a switch tied to preferences and the socket client, and the version and cache
 * rows show a value. Header and footer stay off until enableHeader or enableFooter is called.
 */
package us.lanvitra.androidapp.ui.myinfo.adapter;

import android.content.Context;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import java.util.ArrayList;

import com.lanvitra.util.AppVersionInfo;
import com.lanvitra.util.FileSizes;

import us.lanvitra.androidapp.R;
import us.lanvitra.androidapp.util.AppPreferences;
import us.lanvitra.androidapp.websocket.WebSocketClient;

public class SettingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private ArrayList<String> items;
    private int headerCount = 0;
    private int footerCount = 0;
    /**
     * Counts the two divider rows placed among the items, at headerCount and at headerCount + 7.
     */
    private int pinnedCount = 2;
    SettingItemClickListener itemClickListener;
    LogoutListener logoutListener;

    public SettingAdapter(Context context, ArrayList<String> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * Adds the internal cache size and, when external storage is mounted, the external cache size.
     * An exception keeps the sum reached so far, for example 0 if the first read fails.
     */
    private long getCacheSize() {
        long size = 0;
        try {
            size = FileSizes.getFolderSize(context.getCacheDir());
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                size += FileSizes.getFolderSize(context.getExternalCacheDir());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    public void addOnClickItemListener(final SettingItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public int getHeaderCount() {
        return headerCount;
    }

    @Override
    public int getItemCount() {
        // Rows = items + 2 dividers + header + footer. For example, 10 items with both header and
        // footer give 14; a null list gives 0.
        return items == null ? 0 : items.size() + pinnedCount + headerCount + footerCount;
    }

/**
 * type(int)为1时对应的是类型为SettingDividerViewHolder的ViewHolder，
             为2时对应的是类型为SettingSectionViewHolder的ViewHolder，
             为3时对应的是类型为FootViewHolder的ViewHolder，
             为0时对应的是类型为ContentViewHolder的ViewHolder。
 */

    @Override
    public int getItemViewType(int position) {
        if (headerCount != 0 && (position < headerCount)) {
            return 2;
        } else if (position == headerCount || position == headerCount + 7) {
            return 1;
        } else if (footerCount != 0 && position >= headerCount + pinnedCount + items.size()) {
            return 3;
        } else {
            return 0;
        }
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ContentViewHolder) {
            ContentViewHolder viewHolder = (ContentViewHolder) holder;
            // Every optional part is reset first, because a recycled holder may have shown a
            // switch or a value for another row.
            viewHolder.listSettingVersion.setVisibility(View.GONE);
            // The old listener is removed before setChecked below, so restoring the state does not
            // write to preferences or touch the socket.
            viewHolder.listSettingSwitch.setOnCheckedChangeListener(null);
            viewHolder.listSettingSwitch.setVisibility(View.GONE);
            viewHolder.listSettingArrow.setVisibility(View.VISIBLE);
            int cleanindex;
            // Skips the header and the first divider, and after position headerCount + 7 the
            // second divider as well. For example, with the header on, position 2 gives 0 and
            // position 9 gives 9 - 1 - 2 = 6.
            if (position < headerCount + 7) {
                cleanindex = position - headerCount - 1;
            } else {
                cleanindex = position - headerCount - 2;
            }
            viewHolder.listSettingName.setText(items.get(cleanindex));

            // Rows are matched by their displayed text against string resources, so items must
            // hold exactly those strings.
            if (items.get(cleanindex).equals(context.getString(R.string.realtime))) {
                viewHolder.listSettingArrow.setVisibility(View.GONE);
                viewHolder.listSettingSwitch.setVisibility(View.VISIBLE);
                viewHolder.listSettingSwitch.setChecked(AppPreferences.isRealTime());
                // Toggling saves the choice, then calls startRequest or closeWebSocket on the
                // shared client.
                viewHolder.listSettingSwitch.setOnCheckedChangeListener((compoundButton, b) -> {
                    AppPreferences.setRealTime(b);
                    if (b) {
                        WebSocketClient.INSTANCE.startRequest();
                    } else {
                        WebSocketClient.INSTANCE.closeWebSocket();
                    }
                });
            }
            if (items.get(cleanindex).equals(context.getString(R.string.vercion))) {
                viewHolder.listSettingVersion.setVisibility(View.VISIBLE);
                // Shows the use_permit string followed by the version name.
                viewHolder.listSettingVersion.setText(String.format("%s%s", context.getString(R.string.use_permit), AppVersionInfo.getVersionName()));
            }
            if (items.get(cleanindex).equals(context.getString(R.string.clear))) {
                viewHolder.listSettingVersion.setVisibility(View.VISIBLE);
                // The cache folders are walked again on every bind of this row.
                viewHolder.listSettingVersion.setText(FileSizes.formatSize(getCacheSize()));
            }
        }
        if (holder instanceof FootViewHolder) {
            FootViewHolder viewHolder = (FootViewHolder) holder;
            // The logout button gets its own listener built with this adapter; the whole footer
            // row also gets the item click below.
            viewHolder.logout.setOnClickListener(new SettingClickListener(this));
        }
        // Every kind of row, including the header, dividers and footer, gets the item click
        // handler.
        holder.itemView.setOnClickListener(new SettingItemOnClickListener(this, holder));
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        LayoutInflater inflater = LayoutInflater.from(context);
        // Unknown view types fall back to a content row.
        switch (viewType) {
            case 1:
                holder = new SettingDividerViewHolder(inflater.inflate(R.layout.item_setting_list_divider, parent, false));
                break;
            case 0:
                holder = new ContentViewHolder(inflater.inflate(R.layout.item_setting_list, parent, false));
                break;
            case 2:
                holder = new SettingSectionViewHolder(inflater.inflate(R.layout.item_setting_list_section, parent, false));
                break;
            case 3:
                holder = new FootViewHolder(inflater.inflate(R.layout.item_setting_list_bottom, parent, false));
                break;
            default:
                holder = new ContentViewHolder(inflater.inflate(R.layout.item_setting_list, parent, false));
                break;
        }

        return holder;
    }

    public void setOnLogoutClickListener(final LogoutListener logoutListener) {
        this.logoutListener = logoutListener;
    }

    /**
     * Turning the header on shifts every later position by one. A repeated call changes nothing
     * and skips the refresh.
     */
    public void enableHeader() {
        if (headerCount != 0) {
            return;
        }
        headerCount = 1;
        notifyDataSetChanged();
    }

    /**
     * Adds the logout row after the items; calling again has no effect.
     */
    public void enableFooter() {
        if (footerCount != 0) {
            return;
        }
        footerCount = 1;
        notifyDataSetChanged();
    }

    static class FootViewHolder extends RecyclerView.ViewHolder {
        Button logout;

        public FootViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class SettingSectionViewHolder extends RecyclerView.ViewHolder {
        public SettingSectionViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Binds nothing, since the adapter touches no view inside the divider layout.
     */
    static class SettingDividerViewHolder extends RecyclerView.ViewHolder {
        public SettingDividerViewHolder(View itemView) {
            super(itemView);
        }
    }

    static class ContentViewHolder extends RecyclerView.ViewHolder {
        TextView listSettingName;
        SwitchCompat listSettingSwitch;
        ImageView listSettingArrow;
        TextView listSettingVersion;

        public ContentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface LogoutListener {
        void onLogout();
    }

    /**
     * Receives the tapped holder rather than an index.
     */
    public interface SettingItemClickListener {
        void onItemClick(RecyclerView.ViewHolder viewHolder);
    }
}
