/*
 * Lists the check items of one master with a name, a pass description and a pass or fail verdict,
 * or a single empty row when there are none. getItemCount records emptiness in the viewType field
 * and getItemViewType returns that field for every position, so the type is right only after
 * getItemCount has run for the current list. The empty row's text and settings button depend on
 * settingType. Tapping the button requires login and a subscription before OnSettingClickListener
 * is called, and verdicts are likewise shown only to a logged-in, subscribed user.
 */
package us.lanvitra.androidapp.ui.common.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanvitra.util.ToastUtil;

import java.util.List;

import us.lanvitra.androidapp.R;
import us.lanvitra.androidapp.model.ItemMasterModel;
import us.lanvitra.androidapp.util.AppPreferences;

public class MasterDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private Context context;
    /**
     * Kept as passed and must be non-null, since getItemCount calls size() on it.
     */
    private List<ItemMasterModel.MastersBean.CheckListBean> checkList;
    /**
     * Value 1 means item rows and 2 means the empty row. The same values choose the layout in
     * onCreateViewHolder.
     */
    private int viewType = 1;
    /**
     * Value 0 shows the settings button with the jump-to-settings text. Any other value hides the
     * button and shows the not-rated text.
     */
    private int settingType;
    private OnSettingClickListener onSettingClickListener;


    public MasterDetailAdapter(Context context, List<ItemMasterModel.MastersBean.CheckListBean> checkList, int settingType) {
        this.context = context;
        this.checkList = checkList;
        this.settingType = settingType;
    }

    private void bindEmptyView(EmptyViewHolder holder) {
        if (settingType == 0) {
            holder.toCustomSetting.setVisibility(View.VISIBLE);
            holder.emptyDesc.setText(context.getString(R.string.jump_setting_list));
        } else {
            holder.toCustomSetting.setVisibility(View.GONE);
            holder.emptyDesc.setText(context.getString(R.string.not_rate_stock));
        }
        // The handler is set even when the button is hidden. Each failed check shows a toast and
        // stops, so the callback runs only for a logged-in, subscribed user with a listener set.
        holder.toCustomSetting.setOnClickListener(view -> {
            if (!AppPreferences.isLogin()) {
                ToastUtil.show(context.getResources().getString(R.string.please_login_first));
            } else if (!AppPreferences.isSubscribed()) {
                ToastUtil.show(context.getResources().getString(R.string.please_sub));
            } else if (onSettingClickListener != null) {
                onSettingClickListener.onSettingClick();
            }
        });
    }

    /**
     * Only stores the value. The empty row picks it up on its next bind, so the caller must
     * trigger a rebind.
     */
    public void setSettingType(int settingType) {
        this.settingType = settingType;
    }

    @Override
    public int getItemCount() {
        // 列表为空时只显示一个空视图
        viewType = checkList.size() == 0 ? 2 : 1;
        // For example, 0 items gives a count of 1 with type 2, and 3 items gives a count of 3 with
        // type 1.
        return checkList.size() == 0 ? 1 : checkList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Ignores position, so all rows share one type at a time.
        return viewType;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MasterDetailViewHolder) {
            bindItem((MasterDetailViewHolder) holder, position);
        } else if (holder instanceof EmptyViewHolder) {
            bindEmptyView((EmptyViewHolder) holder);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Only type 2 inflates the empty layout. Any other type gets an item row.
        if (viewType == 2) {
            View view = inflater.inflate(R.layout.empty_item_view, parent, false);
            return new EmptyViewHolder(view);
        } else {
            View view = inflater.inflate(R.layout.list_master_detail_item, parent, false);
            return new MasterDetailViewHolder(view);
        }
    }

    public void setOnSettingClickListener(OnSettingClickListener onSettingClickListener) {
        this.onSettingClickListener = onSettingClickListener;
    }

    private void bindItem(MasterDetailViewHolder holder, int position) {
        holder.listMasterDetailName.setText(checkList.get(position).getIndicatorName());
        holder.listMasterDetailScore.setText(checkList.get(position).getPassDesc());
        // Requires both login and a subscription, not login alone.
        boolean isLogin = AppPreferences.isLogin() && AppPreferences.isSubscribed();
        if (isLogin) {
            if (checkList.get(position).isIsPassed()) {
                holder.listMasterDetailQualified.setText(context.getString(R.string.qualified));
                holder.listMasterDetailQualified.setTextColor(context.getResources().getColor(R.color.colorQualified));
            } else {
                holder.listMasterDetailQualified.setText(context.getString(R.string.unqualified));
                holder.listMasterDetailQualified.setTextColor(context.getResources().getColor(R.color.colorUnqualified));
            }
        } else {
            // The verdict text colour is set only in the branches above, so here a recycled row
            // keeps whatever colour it last had.
            holder.listMasterDetailQualified.setText("##");
        }
    }

    static class EmptyViewHolder extends RecyclerView.ViewHolder {
        TextView toCustomSetting;

        TextView emptyDesc;

        public EmptyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    static class MasterDetailViewHolder extends RecyclerView.ViewHolder {
        TextView listMasterDetailName;

        TextView listMasterDetailScore;

        TextView listMasterDetailQualified;

        public MasterDetailViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnSettingClickListener {
        void onSettingClick();
    }
}
