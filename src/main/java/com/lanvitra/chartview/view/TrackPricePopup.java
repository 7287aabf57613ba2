/*
 * Shows a full-screen popup that overlays a chart with a crosshair and a data panel for the
 * pressed bar. The constructor copies the chart's window position and unconstrained measured size
 * onto a placeholder, puts the top panel just above it, styles the price label and the four
 * moving-average labels, and reads which averages are enabled for the current periodicity.
 * updateData fills texts and colors from one TrackPriceData. showAt places the vertical and
 * horizontal labels at once and schedules PopupRefresher, which calls movePortLine and
 * moveLandLine to clamp them. All of these coordinate methods share windowLocation, captured at
 * construction.
 */
package com.lanvitra.chartview.view;

import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanvitra.chartview.AppContext;
import com.lanvitra.chartview.R;
import com.lanvitra.chartview.model.TrackPriceData;
import com.lanvitra.chartview.helper.ChartSettings;

public class TrackPricePopup extends PopupWindow {

    private TextView patternTypeText;
    private TextView stageText;
    private TextView pivotText;
    private TextView lengthText;
    private TextView depthText;
    private TextView lastText;
    private TextView currencyText;
    private TextView highText;
    private TextView lowText;
    private TextView priceChangeText;
    private TextView volumeText;
    private TextView rateText;
    private TextView rateStringText;
    /**
     * Vertical-line label showing the bar's date and time; it is only ever moved in X.
     */
    private TrackPricePortLine portLine;
    /**
     * Horizontal-line label showing the pressed Y value; it is only ever moved in Y and is clamped
     * by moveLandLine.
     */
    private TrackPriceLandLineWithMargin landLine;
    private TrackPriceLandLine redLine;
    private TrackPriceLandLine blackLine;
    private TrackPriceLandLine purpleLine;
    private TrackPriceLandLine greenLine;
    /**
     * Read once in the constructor for the periodicity current at that time; updateData shows a
     * moving-average label only when its flag is set.
     */
    private boolean showRedMa, showBlackMa, showPurpleMa, showGreenMa;
    private ViewGroup patternsContainer;
    /**
     * Public and passed to the close, high, low, Y and moving-average formatters in updateData.
     */
    public boolean compactFormat;
    /**
     * Chart's top-left corner in window coordinates, captured once in the constructor;
     * moveLandLine, showAt and the average-line movers subtract its Y to get offsets from the
     * chart top.
     */
    private int[] windowLocation = new int[2];
    private RelativeLayout chartPlaceHolder;

    public TrackPricePopup(Context context, ChartView chartView) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Point point = new Point();
        // The popup covers the whole default display, so the views it holds are placed using
        // window coordinates.
        windowManager.getDefaultDisplay().getSize(point);
        int width = point.x;
        int height = point.y;

        setWidth(width);
        setHeight(height);

        // Create the view
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = inflater.inflate(R.layout.layout_track_price_window, null);

        // Bind views
        bindViews(popupView);

        // Calculate position and size of the place holder
        chartView.getLocationInWindow(windowLocation);
        chartPlaceHolder = popupView.findViewById(R.id.rl_chart_place_holder);

        // Unspecified specs let the chart and the top panel report their natural size instead of a
        // constrained one.
        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);

        chartView.measure(widthMeasureSpec, heightMeasureSpec);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) chartPlaceHolder.getLayoutParams();
        // The placeholder takes the chart's measured size and window position, so the crosshair
        // limits match the chart.
        layoutParams.height = chartView.getMeasuredHeight();
        layoutParams.width = chartView.getMeasuredWidth();
        chartPlaceHolder.setLayoutParams(layoutParams);
        chartPlaceHolder.setX(windowLocation[0]);
        chartPlaceHolder.setY(windowLocation[1]);

        // Re-position top layout
        LinearLayout topLayout = popupView.findViewById(R.id.ll_track_price_top);
        topLayout.measure(widthMeasureSpec, heightMeasureSpec);
        topLayout.setX(windowLocation[0]);
        // The top panel sits directly above the chart: with the chart top at 300 and a panel
        // height of 120 it is placed at 180.
        topLayout.setY(windowLocation[1] - topLayout.getMeasuredHeight());

        // Get and initialize the lines
        portLine = popupView.findViewById(R.id.iv_view_chart_port);
        landLine = popupView.findViewById(R.id.iv_view_chart_land);
        landLine.setTextColor(context.getResources().getColor(R.color.blackfont));
        landLine.setCornerRadius(17);
        redLine = popupView.findViewById(R.id.iv_view_chart_red);
        // Average labels hide their horizontal line and show only text over their own background
        // drawable.
        redLine.setLandLineVisible(false);
        redLine.setTextColor(context.getResources().getColor(R.color.bg_white));
        redLine.setBgDrawable(context.getResources().getDrawable(R.drawable.bg_track_price_land_red));
        redLine.setCornerRadius(1);
        blackLine = popupView.findViewById(R.id.iv_view_chart_black);
        blackLine.setLandLineVisible(false);
        blackLine.setTextColor(context.getResources().getColor(R.color.bg_white));
        blackLine.setBgDrawable(context.getResources().getDrawable(R.drawable.bg_track_price_land_black));
        blackLine.setCornerRadius(1);
        purpleLine = popupView.findViewById(R.id.iv_view_chart_purple);
        purpleLine.setLandLineVisible(false);
        purpleLine.setTextColor(context.getResources().getColor(R.color.bg_white));
        purpleLine.setBgDrawable(context.getResources().getDrawable(R.drawable.bg_track_price_land_purple));
        purpleLine.setCornerRadius(1);
        greenLine = popupView.findViewById(R.id.iv_view_chart_green);
        greenLine.setLandLineVisible(false);
        greenLine.setTextColor(context.getResources().getColor(R.color.bg_white));
        greenLine.setBgDrawable(context.getResources().getDrawable(R.drawable.bg_track_price_land_green));
        greenLine.setCornerRadius(1);
        // Color mode 0 and every other mode pick different palettes; both gradient ends get the
        // same color for each label.
        if (ChartSettings.getInstance().getChartColorMode() == 0) {
            redLine.setGradientColors(context.getResources().getColor(R.color.orange), context.getResources().getColor(R.color.orange));
            blackLine.setGradientColors(context.getResources().getColor(R.color.business_blue), context.getResources().getColor(R.color.business_blue));
            purpleLine.setGradientColors(context.getResources().getColor(R.color.average_lines), context.getResources().getColor(R.color.average_lines));
            greenLine.setGradientColors(context.getResources().getColor(R.color.average_line), context.getResources().getColor(R.color.average_line));
        } else {
            redLine.setGradientColors(context.getResources().getColor(R.color.hk_red), context.getResources().getColor(R.color.hk_red));
            blackLine.setGradientColors(context.getResources().getColor(R.color.hk_black), context.getResources().getColor(R.color.hk_black));
            purpleLine.setGradientColors(context.getResources().getColor(R.color.purple), context.getResources().getColor(R.color.purple));
            greenLine.setGradientColors(context.getResources().getColor(R.color.hk_green), context.getResources().getColor(R.color.hk_green));
        }

        setContentView(popupView);
        // On API 24 the popup is shown right away as a drop-down of its own content
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N) {
            showAsDropDown(popupView);
        }

        // Slot numbers here (1 red, 2 black, 4 purple, 3 green) must match the slots that
        // updateData checks for each label.
        if (ChartSettings.getInstance().isMovingAverageChecked(ChartSettings.getInstance().getPeriodicity(), 1)) {
            showRedMa = true;
        } else {
            showRedMa = false;
        }

        if (ChartSettings.getInstance().isMovingAverageChecked(ChartSettings.getInstance().getPeriodicity(), 2)) {
            showBlackMa = true;
        } else {
            showBlackMa = false;
        }

        if (ChartSettings.getInstance().isMovingAverageChecked(ChartSettings.getInstance().getPeriodicity(), 4)) {
            showPurpleMa = true;
        } else {
            showPurpleMa = false;
        }

        if (ChartSettings.getInstance().isMovingAverageChecked(ChartSettings.getInstance().getPeriodicity(), 3)) {
            showGreenMa = true;
        } else {
            showGreenMa = false;
        }
    }

    public void moveLandLine(int pressPointY) {
        // Top edge of a label centred on the press. Example: label 40 high, chart top 300, press
        // 310 gives 290, below min 300, so the inner line goes to 20 + 290 - 300 = 10 and the
        // label is clamped to offset 0; the line still lands at 310.
        int position = pressPointY - landLine.getMeasuredHeight() / 2;
        int min = windowLocation[1] + 0;
        // Largest allowed top edge, which keeps the label fully inside the placeholder's measured
        // height; that height stays zero until the placeholder has been measured.
        int max = windowLocation[1] + 0 + chartPlaceHolder.getMeasuredHeight() - landLine.getMeasuredHeight();
        if (position < min) {
            landLine.setLandLineY(landLine.getMeasuredHeight() / 2 + position - min);
        } else if (position > max) {
            landLine.setLandLineY(landLine.getMeasuredHeight() / 2 + position - max);
        } else {
            landLine.setLandLineY(landLine.getMeasuredHeight() / 2);
        }
        // Clamping comes after the inner line is set because the line offset needs the unclamped
        // position to keep pointing at the press.
        if (position < min) {
            position = min;
        } else if (position > max) {
            position = max;
        }
        landLine.setY(position - windowLocation[1] + 0);
    }

    public void movePortLine(int pressPointX) {
        // Same scheme as moveLandLine but in X, measured from 0 with no window offset. Example:
        // label 100 wide, placeholder 1000, press 990 gives 940, above max 900, so the line sits
        // at 50 + 40 = 90 and the label at 900.
        int position = pressPointX - portLine.getMeasuredWidth() / 2;
        int max = chartPlaceHolder.getMeasuredWidth() - portLine.getMeasuredWidth();
        if (position < 0) {
            portLine.setPortLineX(portLine.getMeasuredWidth() / 2 + position);
        } else if (position > max) {
            portLine.setPortLineX(portLine.getMeasuredWidth() / 2 + position - max);
        } else {
            portLine.setPortLineX(portLine.getMeasuredWidth() / 2);
        }
        if (position < 0) {
            position = 0;
        } else if (position > max) {
            position = max;
        }
        portLine.setX(position);
    }

    /**
     * Moving-average labels follow their average's Y at the pressed bar without clamping, offset by
     * half their line height.
     */
    public void movePurpleLine(int averageY) {
        purpleLine.setY(averageY - windowLocation[1] + purpleLine.getLandLineHeight() / 2);
    }

    public void moveRedLine(int averageY) {
        redLine.setY(averageY - windowLocation[1] + redLine.getLandLineHeight() / 2);
    }

    public void moveBlackLine(int averageY) {
        blackLine.setY(averageY - windowLocation[1] + blackLine.getLandLineHeight() / 2);
    }

    public void moveGreenLine(int averageY) {
        greenLine.setY(averageY - windowLocation[1] + greenLine.getLandLineHeight() / 2);
    }

    private void bindViews(View popupView) {
        patternsContainer = popupView.findViewById(R.id.lyt_patterns);
        patternTypeText = popupView.findViewById(R.id.tv_pattern_type);
        stageText = popupView.findViewById(R.id.tv_track_price_stage_value);
        pivotText = popupView.findViewById(R.id.tv_track_price_pivot_value);
        lengthText = popupView.findViewById(R.id.tv_track_price_length_value);
        depthText = popupView.findViewById(R.id.tv_track_price_depth_value);

        lastText = popupView.findViewById(R.id.tv_track_price_last_value);
        currencyText = popupView.findViewById(R.id.tv_currency);
        highText = popupView.findViewById(R.id.tv_track_price_high_value);
        lowText = popupView.findViewById(R.id.tv_track_price_low_value);
        priceChangeText = popupView.findViewById(R.id.tv_price_change);
        volumeText = popupView.findViewById(R.id.tv_track_price_volume_value);

        rateStringText = popupView.findViewById(R.id.tv_track_price_rate_string);
        rateText = popupView.findViewById(R.id.tv_track_price_rate_value);
        // Periodicity 4 and above hides the rate and its caption; INVISIBLE keeps their layout
        // space.
        if (ChartSettings.getInstance().getPeriodicity() >= 4) {
            rateText.setVisibility(View.INVISIBLE);
            rateStringText.setVisibility(View.INVISIBLE);
        } else {
            rateText.setVisibility(View.VISIBLE);
            rateStringText.setVisibility(View.VISIBLE);
        }
    }

    public void updateData(TrackPriceData data) {
        // Without pattern data the pattern panel goes INVISIBLE and keeps its space, and its texts
        // keep their previous values.
        if (data.patternData != null) {
            patternTypeText.setText(data.getFormattedPatternType());
            stageText.setText(data.patternData.baseStage);
            pivotText.setText(data.getFormattedPivotPrice());
            lengthText.setText(data.getFormattedBaseLength());
            depthText.setText(data.getFormattedBaseDepth());
            patternsContainer.setVisibility(View.VISIBLE);
        } else {
            patternsContainer.setVisibility(View.INVISIBLE);
        }

        currencyText.setText(ChartSettings.getInstance().getLastCurrency());
        lastText.setText(data.getFormattedClose(compactFormat));
        highText.setText(data.getFormattedHigh(compactFormat));
        lowText.setText(data.getFormattedLow(compactFormat));
        priceChangeText.setText(data.getFormattedPriceChange());
        // A change of exactly zero counts as up. Mode 1 swaps in the bubble up and down colors,
        // and volumeChangeColor colors only the rate text, not the volume text.
        int priceChangeColor = data.priceDollarChange >= 0 ? R.color.stockred : R.color.stockgreen;
        int volumeChangeColor = data.volumeRate >= 0 ? R.color.stockred : R.color.stockgreen;
        if (ChartSettings.getInstance().getChartColorMode() == 1) {
            priceChangeColor = data.priceDollarChange >= 0 ? R.color.bg_bubble_track_price_up : R.color.bg_bubble_track_price_down;
            volumeChangeColor = data.volumeRate >= 0 ? R.color.bg_bubble_track_price_up : R.color.bg_bubble_track_price_down;
        }
        priceChangeText.setTextColor(AppContext.getContext().getResources().getColor(priceChangeColor));
        volumeText.setText(data.getFormattedVolume());
        rateText.setText(data.getFormattedVolumeRate());
        rateText.setTextColor(AppContext.getContext().getResources().getColor(volumeChangeColor));
        portLine.setText(data.getFormattedDateTime());
        landLine.setText(data.getFormattedY(compactFormat));
        // Hiding the labels first means one appears only when the current bar has a matching
        // average; otherwise labels from the previous bar would stay on screen.
        hideMaLines();
        if (data.maDatas != null && data.maDatas.length > 0) {
            ChartSettings setting = ChartSettings.getInstance();
            int period = setting.getPeriodicity();
            // Each entry fills the first slot, checked in the order red, black, green, purple,
            // whose configured period matches and whose flag is on, so a disabled slot lets a
            // shared period fall to the next one. Duplicate periods in maDatas overwrite the same
            // label's text.
            for (TrackPriceData.MAData maData : data.maDatas) {
                if (maData.period == setting.getMovingAverageValue(period, 1) && showRedMa) {
                    redLine.setText(data.getMovingAverageY(maData.price, compactFormat));
                    redLine.setVisibility(View.VISIBLE);
                } else if (maData.period == setting.getMovingAverageValue(period, 2) && showBlackMa) {
                    blackLine.setText(data.getMovingAverageY(maData.price, compactFormat));
                    blackLine.setVisibility(View.VISIBLE);
                } else if (maData.period == setting.getMovingAverageValue(period, 3) && showGreenMa) {
                    greenLine.setText(data.getMovingAverageY(maData.price, compactFormat));
                    greenLine.setVisibility(View.VISIBLE);
                } else if (maData.period == setting.getMovingAverageValue(period, 4) && showPurpleMa) {
                    purpleLine.setText(data.getMovingAverageY(maData.price, compactFormat));
                    purpleLine.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    public void hideMaLines() {
        redLine.setVisibility(View.INVISIBLE);
        blackLine.setVisibility(View.INVISIBLE);
        greenLine.setVisibility(View.INVISIBLE);
        purpleLine.setVisibility(View.INVISIBLE);
    }

    /**
     * Last press point, read by PopupRefresher when the delayed task runs.
     */
    int pendingX;
    int pendingY;
    private Runnable refreshTask = new PopupRefresher(this);
    /**
     * A no-argument Handler binds to the Looper of the constructing thread, so the popup must be
     * built on a thread that has one.
     */
    private Handler handler = new Handler();

    public void showAt(int pressPointX, int pressPointY) {
        // This first placement is centred on the press but not clamped, and it uses the line's own
        // width and height getters; the clamped placement follows 500 ms later.
        portLine.setX(pressPointX - portLine.getPortLineWidth() / 2);
        landLine.setY(pressPointY - windowLocation[1] + 0 - landLine.getLandLineHeight() / 2);
        pendingX = pressPointX;
        pendingY = pressPointY;
        // Each call posts another refresh without removing earlier ones; every pending refresh
        // reads the latest pending point, so the last press wins.
        handler.postDelayed(refreshTask, 500);
    }

}
