/*
 * RecyclerView adapter for annual earnings rows. Each row is inflated from fundamental_year_item
 * into a holder that Butter Knife fills. bind writes the year, EPS and one-year high and low, and
 * styles estimated EPS differently only for logged-in subscribers. The list is stored as given,
 * with no copy.
 */
package us.lanvitra.androidapp.ui.common.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import java.util.List;

import us.lanvitra.androidapp.R;
import us.lanvitra.androidapp.model.AnnualEarningModel;
import us.lanvitra.androidapp.util.AppPreferences;

public class ViewFundamentalYearAdapter extends RecyclerView.Adapter<ViewFundamentalYearAdapter.ViewFundamentalYearViewHolder> {


    private Context context;
    private List<AnnualEarningModel.DataBean> dataList;

    public ViewFundamentalYearAdapter(Context context, List<AnnualEarningModel.DataBean> data) {
        this.context = context;
        this.dataList = data;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewFundamentalYearViewHolder holder, int position) {
        holder.bind(dataList.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return dataList == null ? 0 : dataList.size();
    }

    @NonNull
    @Override
    public ViewFundamentalYearViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {


        View view = LayoutInflater.from(context).inflate(R.layout.fundamental_year_item, parent, false);

        return new ViewFundamentalYearViewHolder(view);

    }

    static class ViewFundamentalYearViewHolder extends RecyclerView.ViewHolder {

        TextView yearDate;
        TextView eps;
        TextView high1Y;
        TextView low1Y;


        public ViewFundamentalYearViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }

        public void bind(AnnualEarningModel.DataBean dataBean) {

            // String.valueOf is needed because setText with an int would be read as a resource id.
            yearDate.setText(String.valueOf(dataBean.getYear()));

            // display style of estimate EPS
            boolean isEstDisplay = AppPreferences.isLogin() && AppPreferences.isSubscribed();
            // The estimate style applies only when the user is logged in and subscribed and the
            // item is flagged as an estimate. For example, eps "2.10" then shows as "est 2.10" in
            // #FE9833. Otherwise the raw EPS string is shown.
            eps.setText(isEstDisplay && dataBean.isIsEst() ? Html.fromHtml("<font color=\"#FE9833\">" + "est " + dataBean.getEps()) : dataBean.getEps());

            high1Y.setText(dataBean.getHigh1Y());
            low1Y.setText(dataBean.getLow1Y());

        }
    }
}
