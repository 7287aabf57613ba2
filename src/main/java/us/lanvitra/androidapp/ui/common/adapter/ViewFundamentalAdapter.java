/*
 * RecyclerView adapter for quarterly earnings rows. onCreateViewHolder inflates fundamental_item
 * and builds a holder, whose constructor has Butter Knife fill its three text views.
 * onBindViewHolder passes the DataBean at that position to the holder's bind, which turns the EPS
 * and sales year-over-year strings into colored HTML. The list is kept as passed in, so the caller
 * must notify the adapter after changing it.
 */
package us.lanvitra.androidapp.ui.common.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import java.util.List;

import us.lanvitra.androidapp.R;
import us.lanvitra.androidapp.model.QuarterEarningModel;

public class ViewFundamentalAdapter extends RecyclerView.Adapter<ViewFundamentalAdapter.ViewFundamentalViewHolder> {


    private Context context;
    private List<QuarterEarningModel.DataBean> dataList;

    public ViewFundamentalAdapter(Context context, List<QuarterEarningModel.DataBean> data) {
        this.context = context;
        this.dataList = data;

    }

    @Override
    public void onBindViewHolder(@NonNull ViewFundamentalViewHolder holder, int position) {

        holder.bind(dataList.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows instead of failing.
        return dataList == null ? 0 : dataList.size();
    }

    @NonNull
    @Override
    public ViewFundamentalViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // The parent is passed so the row's layout params resolve against it, but attachToRoot is
        // false because RecyclerView attaches rows itself.
        View view = LayoutInflater.from(context).inflate(R.layout.fundamental_item, parent, false);

        return new ViewFundamentalViewHolder(view);

    }

    static class ViewFundamentalViewHolder extends RecyclerView.ViewHolder {

        TextView fundamentalDate;
        TextView fundamentalEps;
        TextView fundamentalSales;


        public ViewFundamentalViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(QuarterEarningModel.DataBean dataBean) {


            // A null year-over-year value is treated as empty and ends up as a plain "--".
            String epsYoY = dataBean.getEpsYoY() == null ? "" : dataBean.getEpsYoY();
            if (!TextUtils.isEmpty(epsYoY)) {
                // The color is chosen by prefix. A value starting with "--" gets #252525. Any
                // other value starting with "-", such as "-5%", gets #00AF5D. Everything else gets
                // #FF4B33, including "12%" and values starting with "#". The "--" test must come
                // first, since "--" also starts with "-".
                if (!epsYoY.startsWith("#") && epsYoY.startsWith("--")) {
                    epsYoY = "<font color=\"#252525\">" + epsYoY + "</font>";
                } else if (!epsYoY.startsWith("#") && epsYoY.startsWith("-")) {
                    epsYoY = "<font color=\"#00AF5D\">" + epsYoY + "</font>";
                } else {
                    epsYoY = "<font color=\"#FF4B33\">" + epsYoY + "</font>";
                }
            } else {
                epsYoY = "--";
            }

            String salesYoY = dataBean.getSalesYoY() == null ? "" : dataBean.getSalesYoY();


            // Sales year-over-year uses the same prefix and color rules as EPS above.
            if (!TextUtils.isEmpty(salesYoY)) {
                if (!salesYoY.startsWith("#") && salesYoY.startsWith("--")) {
                    salesYoY = "<font color=\"#252525\">" + salesYoY + "</font>";
                } else if (!salesYoY.startsWith("#") && salesYoY.startsWith("-")) {
                    salesYoY = "<font color=\"#00AF5D\">" + salesYoY + "</font>";
                } else {
                    salesYoY = "<font color=\"#FF4B33\">" + salesYoY + "</font>";
                }
            } else {
                salesYoY = "--";
            }

            fundamentalDate.setText(dataBean.getDate());

            // The value and its year-over-year part are joined by "/" and parsed as HTML, so only
            // the part after "/" is colored. For example, eps "1.20" with "-5%" shows "1.20/-5%"
            // with "-5%" in #00AF5D.
            fundamentalEps.setText(Html.fromHtml(dataBean.getEps() + "/" + epsYoY));

            fundamentalSales.setText(Html.fromHtml(dataBean.getSales() + "/" + salesYoY));
        }
    }
}
