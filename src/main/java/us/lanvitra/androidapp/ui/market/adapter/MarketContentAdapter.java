/*
 * Renders a fixed-position market summary in a RecyclerView. getItemViewType maps each position to
 * a section header, a row or a trailing spacer, and onCreateViewHolder inflates the matching
 * layout. onBindViewHolder then fills each row from the item at its position and attaches click
 * handlers. Rows are colored up, down or flat from the sign of their change strings, with the
 * palette picked by the shared chart color mode. Callers register callbacks through the add
 * methods, and tapping the performer change box toggles a stored display preference and rebinds
 * the whole list.
 */
package us.lanvitra.androidapp.ui.market.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanvitra.chartview.helper.ChartSettings;

import java.util.ArrayList;
import java.util.List;

import us.lanvitra.androidapp.R;
import us.lanvitra.androidapp.model.IntradayModel;
import us.lanvitra.androidapp.util.AppPreferences;

public class MarketContentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type ids returned by getItemViewType and switched on in onCreateViewHolder. They can
     * serve as case labels because each is a final field with a constant initializer.
     */
    private final int viewTypeIndustryHead = 0;
    private final int viewTypeIndustry = 1;
    private final int viewTypePerformerHead = 2;
    private final int viewTypePerformer = 3;
    private final int viewTypeVolHead = 4;
    private final int viewTypeVol = 5;
    private final int viewTypeSpacer = 6;
    /**
     * Used both to inflate rows and to resolve colors, so it must stay valid while the list is
     * shown.
     */
    private Context context;
    /**
     * The element types must match the fixed positions. Positions 1 and 2 need an ArrayList of
     * IntradayModel.DataBean with at least three entries, and positions 4 to 8 and 10 to 14 need a
     * single DataBean; anything else makes the casts or get calls in the bind methods throw.
     * Headers and the spacer never read their item.
     */
    private List<Object> items;

    /**
     * These are package-visible slots. Each add method overwrites its slot, so only the last
     * listener registered is kept.
     */
    IndustryItemClickListener industryItemClickListener;
    PerformerItemClickListener performerItemClickListener;
    VolItemClickListener volItemClickListener;

    /**
     * The list is stored as given, not copied, so later changes to it reach the screen only after
     * the caller notifies the adapter.
     */
    public MarketContentAdapter(Context context, List<Object> items) {
        this.context = context;
        this.items = items;
    }

    public void addIndustryOnItemClickListener(IndustryItemClickListener listener) {
        this.industryItemClickListener = listener;
    }

    public void addPerformerOnItemClickListener(PerformerItemClickListener listener) {
        this.performerItemClickListener = listener;
    }

    public void addVolOnItemClickListener(VolItemClickListener listener) {
        this.volItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, so the RecyclerView shows nothing instead of throwing.
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // This check sits outside the chain below, so an industry header gets both the color strip
        // here and its "more" click handler in the later else-if branch.
        if (holder instanceof IndustryHeadViewHolder) {
            IndustryHeadViewHolder viewHolder = (IndustryHeadViewHolder) holder;
            int chartColorMode = ChartSettings.getInstance().getChartColorMode();
            // Mode 1 selects the cn_* colors, and every other mode uses the us_* colors.
            boolean enableDarkMode = chartColorMode == 1;

            viewHolder.headLeftColor.setBackgroundColor(enableDarkMode ? context.getResources().getColor(R.color.cn_up) : context.getResources().getColor(R.color.us_up));
        }
        // Each row type is filled first and then given its click handlers. The handlers are
        // rebuilt on every bind, replacing those left from the holder's previous position.
        if (holder instanceof IndustryViewHolder) {
            IndustryViewHolder viewHolder = (IndustryViewHolder) holder;
            bindIndustry(viewHolder);
            bindIndustryListeners(viewHolder);
        } else if (holder instanceof PerformerViewHolder) {
            PerformerViewHolder viewHolder = (PerformerViewHolder) holder;
            bindPerformer(viewHolder);
            bindPerformerListeners(viewHolder);
        } else if (holder instanceof VolViewHolder) {
            VolViewHolder viewHolder = (VolViewHolder) holder;
            bindVol(viewHolder);
            bindVolListeners(viewHolder);
        } else if (holder instanceof IndustryHeadViewHolder) {
            ((IndustryHeadViewHolder) holder).industryMore.setOnClickListener(new MarketHeaderClickListener(this));
        } else if (holder instanceof PerformerHeadViewHolder) {
            ((PerformerHeadViewHolder) holder).performerMore.setOnClickListener(new MarketSecondHeaderClickListener(this));
        } else if (holder instanceof VolHeadViewHolder) {
            ((VolHeadViewHolder) holder).volMore.setOnClickListener(new MarketThirdHeaderClickListener(this));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        RecyclerView.ViewHolder holder;

        // Any view type outside 0 to 6 falls back to an industry row.
        switch (viewType) {
            case viewTypeIndustryHead:
                // attachToRoot is false because RecyclerView adds the view itself, while the
                // parent still supplies the layout params.
                holder = new IndustryHeadViewHolder(inflater.inflate(R.layout.list_market_industry_head, parent, false));
                break;
            case viewTypeIndustry:
                holder = new IndustryViewHolder(inflater.inflate(R.layout.list_market_industry, parent, false));
                break;
            case viewTypePerformerHead:
                holder = new PerformerHeadViewHolder(inflater.inflate(R.layout.list_market_performer_head, parent, false));
                break;
            case viewTypePerformer:
                holder = new PerformerViewHolder(inflater.inflate(R.layout.list_market_performer, parent, false));
                break;
            case viewTypeVolHead:
                holder = new VolHeadViewHolder(inflater.inflate(R.layout.list_market_vol_head, parent, false));
                break;
            case viewTypeVol:
                holder = new VolViewHolder(inflater.inflate(R.layout.list_market_vol, parent, false));
                break;
            case viewTypeSpacer:
                // The spacer holder has no bound fields, and onBindViewHolder does nothing for it.
                holder = new SpacerViewHolder(inflater.inflate(R.layout.list_market_divider, parent, false));
                break;
            default:
                holder = new IndustryViewHolder(inflater.inflate(R.layout.list_market_industry, parent, false));
        }

        return holder;
    }

    /**
     * There are six separate listeners, one per text view, each built only from this adapter and
     * the holder. Which column and which text was tapped is therefore carried by the listener
     * class, not by an argument.
     */
    private void bindIndustryListeners(IndustryViewHolder viewHolder) {
        viewHolder.marketIndustryNameFirst.setOnClickListener(new IndustryFirstItemClickListener(this, viewHolder));
        viewHolder.marketIndustryValueFirst.setOnClickListener(new IndustryFirstItemAltClickListener(this, viewHolder));
        viewHolder.marketIndustryNameSecond.setOnClickListener(new IndustrySecondItemClickListener(this, viewHolder));
        viewHolder.marketIndustryValueSecond.setOnClickListener(new IndustrySecondItemAltClickListener(this, viewHolder));
        viewHolder.marketIndustryNameThree.setOnClickListener(new IndustryThirdItemClickListener(this, viewHolder));
        viewHolder.marketIndustryValueThree.setOnClickListener(new IndustryThirdItemAltClickListener(this, viewHolder));
    }

    private void bindIndustry(IndustryViewHolder viewHolder) {
        // The item is read by the holder's adapter position, not by a bind argument. Indices 0 to
        // 2 feed the first, second and third columns.
        ArrayList<IntradayModel.DataBean> data = (ArrayList<IntradayModel.DataBean>) items.get(viewHolder.getAdapterPosition());
        viewHolder.marketIndustryNameFirst.setText(data.get(0).getIndustryName());
        viewHolder.marketIndustryNameSecond.setText(data.get(1).getIndustryName());
        viewHolder.marketIndustryNameThree.setText(data.get(2).getIndustryName());

        // These strings must be non-null, since startsWith is called on each one.
        String industryChangeRatioFirst = data.get(0).getIndustryChangeRatio();
        String industryChangeRatioSecond = data.get(1).getIndustryChangeRatio();
        String industryChangeRatioThird = data.get(2).getIndustryChangeRatio();
        int chartColorMode = ChartSettings.getInstance().getChartColorMode();
        boolean enableDarkMode = chartColorMode == 1;

        // The strip always takes the up color of the active palette, whatever the values are.
        viewHolder.leftColor.setBackgroundColor(enableDarkMode ? context.getResources().getColor(R.color.cn_up) : context.getResources().getColor(R.color.us_up));

        // A value starting with "--" is neither a rise nor a fall
        if (industryChangeRatioFirst.startsWith("+")) {
            // A leading "+" picks the up color, as in "+1.25%", and "-0.80%" picks down. "0.00%"
            // or an empty string falls through to flat gray.
            viewHolder.marketIndustryValueFirst.setTextColor(enableDarkMode ? context.getResources().getColor(R.color.cn_up) : context.getResources().getColor(R.color.us_up));
        } else if (industryChangeRatioFirst.startsWith("-") && !industryChangeRatioFirst.startsWith("-", 1)) {
            // startsWith("-", 1) tests the second character, so only a single leading minus counts
            // as a fall.
            viewHolder.marketIndustryValueFirst.setTextColor(enableDarkMode ? context.getResources().getColor(R.color.cn_down) : context.getResources().getColor(R.color.us_down));
        } else {
            viewHolder.marketIndustryValueFirst.setTextColor(context.getResources().getColor(R.color.flat_gray));
        }

        // The second column follows the same sign rules as the first.
        if (industryChangeRatioSecond.startsWith("+")) {
            viewHolder.marketIndustryValueSecond.setTextColor(enableDarkMode ? context.getResources().getColor(R.color.cn_up) : context.getResources().getColor(R.color.us_up));
        } else if (industryChangeRatioSecond.startsWith("-") && !industryChangeRatioSecond.startsWith("-", 1)) {
            viewHolder.marketIndustryValueSecond.setTextColor(enableDarkMode ? context.getResources().getColor(R.color.cn_down) : context.getResources().getColor(R.color.us_down));
        } else {
            viewHolder.marketIndustryValueSecond.setTextColor(context.getResources().getColor(R.color.flat_gray));
        }

        // The third column follows the same sign rules.
        if (industryChangeRatioThird.startsWith("+")) {
            viewHolder.marketIndustryValueThree.setTextColor(enableDarkMode ? context.getResources().getColor(R.color.cn_up) : context.getResources().getColor(R.color.us_up));
        } else if (industryChangeRatioThird.startsWith("-") && !industryChangeRatioThird.startsWith("-", 1)) {
            viewHolder.marketIndustryValueThree.setTextColor(enableDarkMode ? context.getResources().getColor(R.color.cn_down) : context.getResources().getColor(R.color.us_down));
        } else {
            viewHolder.marketIndustryValueThree.setTextColor(context.getResources().getColor(R.color.flat_gray));
        }


        // Colors are set before the texts. The raw strings are shown unchanged, signs included.
        viewHolder.marketIndustryValueFirst.setText(industryChangeRatioFirst);
        viewHolder.marketIndustryValueSecond.setText(industryChangeRatioSecond);
        viewHolder.marketIndustryValueThree.setText(industryChangeRatioThird);
    }

    private void bindPerformerListeners(PerformerViewHolder viewHolder) {
        // A tap anywhere on the row goes to the performer listener. The change box has its own
        // handler, so taps on it toggle the display instead.
        viewHolder.itemView.setOnClickListener(new MarketPerformerClickListener(this, viewHolder));
        viewHolder.priceChangeRatio.setOnClickListener(view -> {
            // Flips the stored show type: 1 becomes 2, and any other value, 2 included, becomes 1.
            // notifyDataSetChanged then rebinds every row, so all performer boxes switch between
            // ratio and absolute change at once.
            AppPreferences.setPerformerShowType((AppPreferences.getPerformerShowType() == 1 ? 2 : 1));
            notifyDataSetChanged();
        });
    }

    private void bindVolListeners(VolViewHolder viewHolder) {
        // Volume rows only get a whole-row click, and their texts have no handlers of their own.
        viewHolder.itemView.setOnClickListener(new MarketVolClickListener(this, viewHolder));
    }

    private void bindPerformer(PerformerViewHolder viewHolder) {
        // The item at this position must be a single DataBean, and a list here would fail the
        // cast.
        IntradayModel.DataBean data = (IntradayModel.DataBean) items.get(viewHolder.getAdapterPosition());
        viewHolder.stockName.setText(data.getName());
        viewHolder.stockSubName.setText(data.getSymbol());
        viewHolder.currentPrice.setText(data.getPriceNow());
        String change = data.getChange();
        String changeRatio = data.getChangeRatio();
        int chartColorMode = ChartSettings.getInstance().getChartColorMode();
        boolean enableDarkMode = chartColorMode == 1;
        // Either string can decide, and the "+" test runs first. For example, a ratio of "+0.40%"
        // with a change of "-0.02" still shows as up. Down needs a single leading "-" on either
        // string, while "--" on both ends in the flat box and gray price.
        if (changeRatio.startsWith("+") || change.startsWith("+")) {
            viewHolder.currentPrice.setTextColor(enableDarkMode ? context.getResources().getColor(R.color.cn_up) : context.getResources().getColor(R.color.us_up));
            // The change box background follows the same palette choice as the price color.
            viewHolder.priceChangeRatio.setBackgroundResource(enableDarkMode ? R.drawable.ratio_cn_up : R.drawable.ratio_us_up);
        } else if ((changeRatio.startsWith("-") && !changeRatio.startsWith("-", 1)) || (change.startsWith("-") && !change.startsWith("-", 1))) {
            viewHolder.currentPrice.setTextColor(enableDarkMode ? context.getResources().getColor(R.color.cn_down) : context.getResources().getColor(R.color.us_down));
            viewHolder.priceChangeRatio.setBackgroundResource(enableDarkMode ? R.drawable.ratio_cn_down : R.drawable.ratio_us_down);
        } else {
            viewHolder.currentPrice.setTextColor(context.getResources().getColor(R.color.flat_gray));
            viewHolder.priceChangeRatio.setBackgroundResource(R.drawable.ratio_flat);
        }
        // Show type 1 displays the ratio and any other value displays the absolute change. The
        // color still comes from both strings, whichever one is shown.
        viewHolder.priceChangeRatio.setText(AppPreferences.getPerformerShowType() == 1 ? changeRatio : change);
    }

    private void bindVol(VolViewHolder viewHolder) {
        // Volume rows have no sign or color logic and show their four strings as given.
        IntradayModel.DataBean data = (IntradayModel.DataBean) items.get(viewHolder.getAdapterPosition());
        viewHolder.volName.setText(data.getName());
        viewHolder.volSubName.setText(data.getSymbol());
        viewHolder.volCurrentPrice.setText(data.getPriceNow());
        viewHolder.volPrice.setText(data.getVolume());
    }

    // Fixed layout: industry head, 2 industry rows, performer head, 5 performers, vol head, 5 vol rows, spacer
    @Override
    public int getItemViewType(int position) {
        // Positions past 15 keep this initial 0 and render as industry headers, so a longer list
        // would show its extra rows as headers.
        int viewType = 0;
        switch (position) {
            case 0:
                viewType = viewTypeIndustryHead;
                break;
            case 1:
            case 2:
                viewType = viewTypeIndustry;
                break;
            case 3:
                viewType = viewTypePerformerHead;
                break;
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
                viewType = viewTypePerformer;
                break;
            case 9:
                viewType = viewTypeVolHead;
                break;
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
                viewType = viewTypeVol;
                break;
            case 15:
                viewType = viewTypeSpacer;
                break;
        }
        return viewType;
    }

    /**
     * The fields stay package-private so ButterKnife's binding class in the same package can
     * assign them.
     */
    public static class IndustryViewHolder extends RecyclerView.ViewHolder {
        TextView marketIndustryNameFirst;
        TextView marketIndustryValueFirst;
        TextView marketIndustryNameSecond;
        TextView marketIndustryValueSecond;
        TextView marketIndustryNameThree;
        TextView marketIndustryValueThree;
        View leftColor;

        public IndustryViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills the fields before the adapter touches them. The returned
            // Unbinder is dropped, so the references last as long as the holder.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Its strip color is set on every bind, and its "more" text gets a header click handler.
     */
    static class IndustryHeadViewHolder extends RecyclerView.ViewHolder {
        TextView industryMore;
        View headLeftColor;

        public IndustryHeadViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * priceChangeRatio shows either the ratio or the absolute change, depending on the stored show
     * type.
     */
    public static class PerformerViewHolder extends RecyclerView.ViewHolder {
        TextView stockName;
        TextView stockSubName;
        TextView currentPrice;
        TextView priceChangeRatio;

        public PerformerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class PerformerHeadViewHolder extends RecyclerView.ViewHolder {
        TextView performerMore;

        public PerformerHeadViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public static class VolViewHolder extends RecyclerView.ViewHolder {
        TextView volName;
        TextView volSubName;
        TextView volCurrentPrice;
        TextView volPrice;

        public VolViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class VolHeadViewHolder extends RecyclerView.ViewHolder {
        TextView volMore;

        public VolHeadViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Spacer row with no views to look up, so it skips ButterKnife entirely.
     */
    static class SpacerViewHolder extends RecyclerView.ViewHolder {
        public SpacerViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Only one listener is kept per "more" slot, and each add call replaces the previous one.
     */
    OnClickIndustryMoreListener onClickIndustryMoreListener;

    public void addOnClickIndustryMoreListener(OnClickIndustryMoreListener listener) {
        this.onClickIndustryMoreListener = listener;
    }

    public interface OnClickIndustryMoreListener {
        void onMoreClick();
    }

    /**
     * The same single-slot rule applies to the performer "more" callback.
     */
    OnClickPerformerMoreListener onClickPerformerMoreListener;

    public void addOnClickPerformerMoreListener(OnClickPerformerMoreListener listener) {
        this.onClickPerformerMoreListener = listener;
    }

    public interface OnClickPerformerMoreListener {
        void onMoreClick();
    }

    /**
     * The same single-slot rule applies to the volume "more" callback.
     */
    OnClickVolMoreListener onClickVolMoreListener;

    public void addOnClickVolMoreListener(OnClickVolMoreListener listener) {
        this.onClickVolMoreListener = listener;
    }

    public interface OnClickVolMoreListener {
        void onMoreClick();
    }

    public interface IndustryItemClickListener {
        /**
         * Industry callbacks receive a position as well as the holder, because one industry row
         * holds three separately clickable columns.
         */
        void onItemClick(IndustryViewHolder viewHolder, int position);
    }

    /**
     * Performer and volume callbacks get only the holder, since each of those rows holds a single
     * DataBean.
     */
    public interface PerformerItemClickListener {
        void onItemClick(PerformerViewHolder viewHolder);
    }

    public interface VolItemClickListener {
        void onItemClick(VolViewHolder viewHolder);
    }
}
