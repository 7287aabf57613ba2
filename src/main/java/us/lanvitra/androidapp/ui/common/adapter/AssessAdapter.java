/*
 * Shows a header row followed by one rating row per analysis entry. Each rating row has a score, a
 * marker placed above a seek bar and an expandable description. Position 0 is always the header
 * (type 4) and every later position is a content row (type 5), so the row count is the entry count
 * plus one. Binding passes the whole list and the raw position to the content holder, which picks
 * its entry and the highlighted letter of its caption.
 */
package us.lanvitra.androidapp.ui.common.adapter;

import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanvitra.util.DimensionUtil;

import java.util.ArrayList;

import us.lanvitra.androidapp.R;
import us.lanvitra.androidapp.model.StockWisdomModel;
import us.lanvitra.androidapp.util.SpannableHelper;

public class AssessAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private AssessItemClickListener itemClickListener;
    /**
     * Must hold, at fixed indices 0 to 4, the entry subtypes that AnalysisContentViewHolder.bind
     * casts to.
     */
    private ArrayList<StockWisdomModel.StockWisdomModelBaseBean> items;
    private Context context;


    public AssessAdapter(ArrayList<StockWisdomModel.StockWisdomModelBaseBean> wisdomBeans,
                         Context context) {
        this.items = wisdomBeans;
        this.context = context;
    }

    @Override
    public int getItemViewType(int position) {
        // the first row is the header, the rest are rating rows
        if (position == 0) {
            return 4;
        }
        return 5;
    }

    @Override
    public int getItemCount() {
        // The extra row is the header, so an empty list still shows one row.
        return items.size() + 1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        AnalysisContentViewHolder contentViewHolder;
        // Header rows carry no data and are skipped.
        if (holder instanceof AnalysisContentViewHolder) {
            contentViewHolder = (AnalysisContentViewHolder) holder;
            contentViewHolder.bind(items, position, context);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        AnalysisContentViewHolder viewHolder;
        switch (viewType) {
            case 4:
                return new HeaderViewHolder(inflater.inflate(R.layout.list_assess_header, parent, false));
            // Any type other than 4 builds a content row.
            default:
                viewHolder = new AnalysisContentViewHolder(
                        inflater.inflate(R.layout.list_assess, parent, false));
                break;
        }
        return viewHolder;
    }

    public void setOnItemClickListener(AssessItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }


    public interface AssessItemClickListener {
    }

    /**
     * Header row. It has no fields and is never bound.
     */
    static class HeaderViewHolder extends RecyclerView.ViewHolder {

        public HeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    static class AnalysisContentViewHolder extends RecyclerView.ViewHolder {

        TextView listAssessScoreName;
        TextView listAssessScoreDesc;
        TextView listAssesScore;

        SeekBar seekbar;
        TextView seekbarValue;
        ImageView seekbarArrow;
        TextView desc;

        public AnalysisContentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }


        public void bind(ArrayList<StockWisdomModel.StockWisdomModelBaseBean> items, int position, Context context) {
            StockWisdomModel.StockWisdomModelBaseBean modelBaseBean;
            String descString;
            // Position 0 is the header, so row p shows entry p-1. Row 1 falls to default and shows
            // entry 0, row 2 shows entry 1, and so on up to row 5, which shows entry 4. Rows past
            // 5 also reach default and show entry 0 again.
            switch (position - 1) {
                case 1:
                    // Each cast requires the entry at that index to be the named subtype, else
                    // ClassCastException.
                    modelBaseBean = (StockWisdomModel.EpsRatingBean) items.get(1);
                    descString = "CAN S<font color=\"#FE9833\">L</font>IM";
                    break;
                case 2:
                    modelBaseBean = (StockWisdomModel.RsRatingBean) items.get(2);
                    descString = "CAN <font color=\"#FE9833\">S</font>LIM";
                    break;
                case 3:
                    modelBaseBean = (StockWisdomModel.AccDisBean) items.get(3);
                    descString = "CAN S<font color=\"#FE9833\">L</font>IM";
                    break;
                case 4:
                    modelBaseBean = (StockWisdomModel.GroupRankBean) items.get(4);
                    descString = "CAN SL<font color=\"#FE9833\">I</font>M";
                    break;
                default:
                    modelBaseBean = (StockWisdomModel.DgRatingBean) items.get(0);
                    descString = "CAN S<font color=\"#FE9833\">L</font>IM";
                    break;
            }
            // The relative value must be a decimal integer string, else NumberFormatException. It
            // drives both the seek bar progress and the marker offset.
            int relativeValue = Integer.parseInt(modelBaseBean.getRelativeValue());
            ConstraintLayout.LayoutParams layoutParams
                    = (ConstraintLayout.LayoutParams) seekbarArrow.getLayoutParams();
            // The float cast avoids integer division, which would give 0 for every value below
            // 100. A value of 50 gives 50/100*140 + 3 = 73 before dpToPx.
            layoutParams.leftMargin
                    = DimensionUtil.dpToPx((((float) relativeValue / 100) * 140) + 3);
            listAssessScoreName.setText(modelBaseBean.getTitle());
            listAssessScoreDesc.setText(Html.fromHtml(descString));
            listAssesScore.setText(modelBaseBean.getFlag());
            seekbar.setProgress(relativeValue);
            seekbarValue.setText(modelBaseBean.getValue());
            // Setting the edited params back requests a layout, so the new margin is applied.
            seekbarArrow.setLayoutParams(layoutParams);

            // The collapsed text ends with a link built from R.string.all. LinkMovementMethod lets
            // that link receive taps.
            Spannable spanDesc = toSpannable(modelBaseBean.getDesc()
                    + "<a href=\"\">[" + context.getString(R.string.all) + "]</a>");
            SpannableHelper.styleLinks(spanDesc);
            desc.setText(spanDesc);
            desc.setMovementMethod(LinkMovementMethod.getInstance());

            // The expanded text joins the short and long descriptions with a blank line and ends
            // with the collapse label. Both versions are handed to a DescriptionToggleListener on
            // the description view.
            Spannable descAll = toSpannable(modelBaseBean.getDesc()+"<br/><br/>"
                    + modelBaseBean.getLongDesc() + "["
                    + context.getString(R.string.collapse) + "]");
            desc.setOnClickListener(new DescriptionToggleListener(this, spanDesc, descAll));


        }

        private Spannable toSpannable(String data) {
            // The two-argument Html.fromHtml exists only from API 24, so older devices use the
            // single-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                return Spannable.Factory.getInstance().newSpannable(Html.fromHtml(data, Html.FROM_HTML_MODE_LEGACY));
            } else {
                return Spannable.Factory.getInstance().newSpannable(Html.fromHtml(data));
            }
        }
    }


}
