/*
 * Fills the head row of a stock's detail list and wires its three icons. bindData writes a price
 * model's fields into the views and colors the price by the sign of the change ratio. From the
 * fourth bind on, while real-time mode is on, it also flashes an up or down background. Each bind
 * attaches fresh paint, alert and add handlers, which read the holder's context, fragment,
 * position, symbol, name and optional callbacks at tap time. The constructor sets every value the
 * handlers read, and the setters add the callbacks.
 */
package us.lanvitra.androidapp.ui.common.holder;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanvitra.chartview.helper.ChartSettings;

import us.lanvitra.androidapp.R;
import us.lanvitra.androidapp.model.StockPriceModel;
import us.lanvitra.androidapp.util.AppPreferences;

public class HeadViewHolder extends RecyclerView.ViewHolder {
    
    /**
     * These view fields are package-visible and are filled by ButterKnife.bind in the constructor
     * through HeadViewHolder_ViewBinding.
     */
    TextView price;
    TextView priceUp;
    TextView priceDown;
    ConstraintLayout priceContainer;
    ImageView priceBg;
    ImageView assessPaint;
    ImageView assessAlert;
    ImageView assessAdd;
    
    TextView highName;
    TextView high;
    TextView peName;
    TextView pe;
    TextView volumeName;
    TextView volume;
    TextView lowName;
    TextView low;
    TextView pbName;
    TextView pb;
    TextView amountName;
    TextView amount;
    TextView stockValueName;
    TextView stockValue;
    TextView quantityRatioName;
    TextView quantityRatio;
    /**
     * Counts the bindData calls on this holder. The background flash needs it above 2, so it first
     * runs on the fourth bind.
     */
    private int bindCount = 0;


    /**
     * Used for colors and the animation here, and passed on by the handlers to the bottom sheet
     * and the analytics event.
     */
    Context context;

    //子回调接口
    OnPaintClickListener paintListener;
    OnAlertClickListener alertListener;
    OnAddClickListener addListener;

    /**
     * Stores the row's context, host fragment, position, symbol and name, so every field the click
     * handlers read is set when the holder is built.
     */
    public HeadViewHolder(View itemView, Context ctx, Fragment fragment, int pos, String s, String n) {
        super(itemView);
        context = ctx;
        this.fragment = fragment;
        position = pos;
        symbol = s;
        name = n;
        // Fills all view fields. A required id missing from the layout makes this throw.
        ButterKnife.bind(this, itemView);
    }

    /**
     * Host fragment. The alert and paint handlers walk two parent levels up from it.
     */
    Fragment fragment;
    int position;
    String symbol;
    String name;

    //监听的setter
    public void setOnAddClickListener(OnAddClickListener addListener) {
        this.addListener = addListener;
    }

    public void setOnAlertClickListener(OnAlertClickListener alertListener) {
        this.alertListener = alertListener;
    }

    public void setOnPaintClickListener(OnPaintClickListener paintListener) {
        this.paintListener = paintListener;
    }

    public void bindData(StockPriceModel stockPriceModel) {
        // A null model returns at once and leaves the text, colors and bind count as they were.
        if (stockPriceModel == null)
            return;
        
        price.setText(stockPriceModel.getPrice());
        String upNum = stockPriceModel.getChange();
        // The change ratio decides the colors and flash below. It must be non-null because
        // startsWith is called on it.
        String downNum = stockPriceModel.getChangeRatio();

        priceUp.setText(upNum);
        priceDown.setText(downNum);
        high.setText(stockPriceModel.getHigh());
        low.setText(stockPriceModel.getLow());

        pe.setText(stockPriceModel.getPE());
        volume.setText(stockPriceModel.getVolume());
        pb.setText(stockPriceModel.getPB());
        amount.setText(stockPriceModel.getROE());
        stockValue.setText(stockPriceModel.getMarketCapital());
        quantityRatio.setText(stockPriceModel.getVolToAvgVol50());
        
        //设置颜色
        boolean darkMode = ChartSettings.getInstance().getChartColorMode() == 1;

        // A leading "+" gets the high color, e.g. "+1.2%". A single leading "-" gets the low
        // color, e.g. "-0.8%". Anything else, such as "0.00%" or "--", gets the neutral detail
        // text color.
        if (downNum.startsWith("+")) {
            price.setTextColor(darkMode ? context.getResources().getColor(R.color.stock_high_dark) : context.getResources().getColor(R.color.stock_high_light));
            priceUp.setTextColor(darkMode ? context.getResources().getColor(R.color.stock_high_dark) : context.getResources().getColor(R.color.stock_high_light));
            priceDown.setTextColor(darkMode ? context.getResources().getColor(R.color.stock_high_dark) : context.getResources().getColor(R.color.stock_high_light));
        } else if (downNum.startsWith("-") && !downNum.startsWith("-",1)) {
            price.setTextColor(darkMode ? context.getResources().getColor(R.color.stock_low_dark) : context.getResources().getColor(R.color.stock_low_light));
            priceUp.setTextColor(darkMode ? context.getResources().getColor(R.color.stock_low_dark) : context.getResources().getColor(R.color.stock_low_light));
            priceDown.setTextColor(darkMode ? context.getResources().getColor(R.color.stock_low_dark) : context.getResources().getColor(R.color.stock_low_light));
        } else {
            int color = context.getResources().getColor(R.color.detail_text);
            price.setTextColor(color);
            priceUp.setTextColor(color);
            priceDown.setTextColor(color);
        }

        //动态变化背景 且非第一次
        if (AppPreferences.isRealTime() && bindCount>2){
            Log.d("burning", "bindTo: "+hashCode()+"::"+bindCount);
            // parseFloat is only reached when the ratio does not start with "+". In that case a
            // change that does not parse as a number is treated as not up.
            if (downNum.startsWith("+") || isPositive(upNum)) {
                priceBg.setBackgroundResource(darkMode ? R.drawable.bg_chart_of_up : R.drawable.bg_chart_of_up2);
            } else {
                priceBg.setBackgroundResource(darkMode ? R.drawable.bg_chart_of_down : R.drawable.bg_chart_of_down2);
            }

            // The animation is loaded anew on every qualifying bind and started on the background
            // view, so each update slides in again.
            Animation animation = AnimationUtils.loadAnimation(context,R.anim.slide_in_right_all);
            priceBg.startAnimation(animation);
        }
        
        Log.d("burning", "bindTo: "+hashCode()+"::"+bindCount);
        // The increment comes after the flash check, so the check sees only the earlier binds.
        bindCount++;
        
        // Every bind replaces the icon listeners with new instances, and each holds a reference to
        // this holder.
        setClickListeners();
    }

    private void setClickListeners() {
        assessPaint.setOnClickListener(new PaintClickListener(this));

        assessAlert.setOnClickListener(new AlertClickListener(this));
        assessAdd.setOnClickListener(new AddClickListener(this));
    }

    /**
     * Returns true only for text that Float.parseFloat reads as above zero. "0.5" gives true,
     * while "0", "-0.3" and unparsable text such as "N/A" give false.
     */
    private static boolean isPositive(String value) {
        try {
            return Float.parseFloat(value) > 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }
    
    /**
     * These callbacks run before the matching icon's own action. Each stays null until its setter
     * is called, and a null callback is skipped.
     */
    public interface OnPaintClickListener {
        void onClick();

    }

    public interface OnAlertClickListener {
        void onClick();
    }

    public interface OnAddClickListener {
        void onClick();
    }

}
