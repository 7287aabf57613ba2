/*
 * Turns ChartView callbacks into changes on the fragment's fields and views. A "chartFinished"
 * event restores the labels from the values renderChart saved and notifies the fragment's
 * listener. The track-price callbacks drive the popup: start dismisses it, each data event places
 * its crosshair and moving-average lines, and end clears tracking and dismisses it. onHighPrice
 * and onLowPrice convert chart coordinates to pixels by multiplying by the display density, then
 * place the last-price and volume labels. Image and volume y-axis callbacks are ignored.
 */
package com.lanvitra.chartview.fragment;

import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.util.Log;

import com.lanvitra.chartview.model.TrackPriceData;
import com.lanvitra.chartview.helper.ChartSettings;
import com.lanvitra.chartview.view.ChartView;
import com.lanvitra.chartview.view.LastTrackPrice;

class ChartViewListener implements ChartView.ChartListener {

    final ChartViewFragment fragment;

    ChartViewListener(ChartViewFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onChartEvent(String eventType) {
        Log.d("========", "onChartEvent: ");
        // Only "chartFinished" is handled; all other event types are logged and ignored.
        if (eventType.equals("chartFinished")) {
            //还原
            fragment.updatePrice(fragment.closePrice, fragment.isUp);
            fragment.updateVolumeText(fragment.volume);
            if (fragment.chartFinishedListener!=null){
                fragment.chartFinishedListener.onChartFinished();
            }
        }
    }


    @Override
    public void onChartImage(Bitmap bitmap) {

    }

    @Override
    public void onVolumeYAxis(String volume) {

    }

    @Override
    public void onTrackPriceDidEnd() {
        Log.d("========", "onTrackPriceDidEnd: ");
        // Clearing the flag makes any later track data just close the popup, and lets refreshChart
        // render again.
        fragment.isTracking = false;
        fragment.dismissPopup();
    }

    @Override
    public void onTrackPriceWillStart() {
        Log.d("========", "onTrackPriceWillStart: ");
        // Any popup left from an earlier gesture is removed; the next data event builds a new one.
        fragment.dismissPopup();
    }

    @Override
    public void onTrackPriceData(TrackPriceData data) {
        Log.d("========", "onTrackPriceData: ");
        // Data that arrives after the finger has lifted only closes the popup.
        if (!fragment.isTracking) {
            fragment.dismissPopup();
            return;
        }
        float density = fragment.chartView.getResources().getDisplayMetrics().density;
        int loc[] = new int[2];
        fragment.chartView.getLocationOnScreen(loc);
        // Chart values become pixels: snapXValue 100 at density 2.5 gives touchX 250. Only Y adds
        // the chart's screen top, because the popup works in screen coordinates.
        fragment.touchX = Math.round(data.snapXValue * density);
        fragment.touchY = Math.round(data.originalYValue * density + loc[1]);
        if(fragment.getContext().getResources().getConfiguration().orientation ==
                Configuration.ORIENTATION_PORTRAIT){
            // fixed upward offset in portrait orientation
            fragment.touchY = fragment.touchY - 60;
        }

        // On the first data event showPopup builds the popup, which happens because isTracking is
        // true at this point; then the format is set and the crosshair is shown at the touch
        // point.
        if (fragment.pricePopup == null) {
            fragment.showPopup();
            fragment.pricePopup.compactFormat = fragment.isIndex;
            fragment.pricePopup.showAt(fragment.touchX, fragment.touchY);

            if (data.maDatas != null && data.maDatas.length > 0) {
                ChartSettings settings = ChartSettings.getInstance();
                int period = settings.getPeriodicity();
                for (int i = 0, length = data.maDatas.length; i < length; i++) {
                    TrackPriceData.MAData maData = data.maDatas[i];
                    // Worked example: with the chart top at 300, yValue 40 and density 2, t = 300
                    // + 80 - 10 = 370, and in portrait 310.
                    int t = Math.round(loc[1] + maData.yValue * density - 10);
                    if (fragment.getContext().getResources().getConfiguration().orientation ==
                            Configuration.ORIENTATION_PORTRAIT){
                        t = t - 60;
                    }
                    // Each of the four moving-average slots that is checked for the current
                    // periodicity, and whose configured period equals this entry's period, moves
                    // its own coloured line; two slots with the same period both move.
                    if (settings.isMovingAverageChecked(period, 1)) {
                        if (maData.period == settings.getMovingAverageValue(period, 1)) {
                            fragment.pricePopup.moveRedLine(t);
                        }
                    }
                    if (settings.isMovingAverageChecked(period, 2)) {
                        if (maData.period == settings.getMovingAverageValue(period, 2)) {
                            fragment.pricePopup.moveBlackLine(t);
                        }
                    }
                    if (settings.isMovingAverageChecked(period, 3)) {
                        if (maData.period == settings.getMovingAverageValue(period, 3)) {
                            fragment.pricePopup.moveGreenLine(t);
                        }
                    }
                    if (settings.isMovingAverageChecked(period, 4)) {
                        if (maData.period == settings.getMovingAverageValue(period, 4)) {
                            fragment.pricePopup.movePurpleLine(t);
                        }
                    }
                }
            }
        } else {
            // moveLandLine takes touchY and movePortLine takes touchX.
            fragment.pricePopup.moveLandLine(fragment.touchY);
            fragment.pricePopup.movePortLine(fragment.touchX);
        }
        // Runs on every data event, after the branch above; the loop below then places the lines
        // for the moving averages present in this data.
        fragment.pricePopup.hideMaLines();
        if (data.maDatas != null && data.maDatas.length > 0) {
            ChartSettings settings = ChartSettings.getInstance();
            int period = settings.getPeriodicity();
            for (int i = 0, length = data.maDatas.length; i < length; i++) {
                TrackPriceData.MAData maData = data.maDatas[i];
                int t = Math.round(loc[1] + maData.yValue * density - 10);
                if (fragment.getContext().getResources().getConfiguration().orientation ==
                        Configuration.ORIENTATION_PORTRAIT){
                    t = t - 60;
                }
                if (settings.isMovingAverageChecked(period, 1)) {
                    if (maData.period == settings.getMovingAverageValue(period, 1)) {
                        fragment.pricePopup.moveRedLine(t);
                    }
                }
                if (settings.isMovingAverageChecked(period, 2)) {
                    if (maData.period == settings.getMovingAverageValue(period, 2)) {
                        fragment.pricePopup.moveBlackLine(t);
                    }
                }
                if (settings.isMovingAverageChecked(period, 3)) {
                    if (maData.period == settings.getMovingAverageValue(period, 3)) {
                        fragment.pricePopup.moveGreenLine(t);
                    }
                }
                if (settings.isMovingAverageChecked(period, 4)) {
                    if (maData.period == settings.getMovingAverageValue(period, 4)) {
                        fragment.pricePopup.movePurpleLine(t);
                    }
                }
            }
        }
        // The popup content is updated last, after all positions have been set.
        fragment.pricePopup.updateData(data);
    }

    @Override
    public void onHighPrice(float y) {
        // Only the label matching the last updatePrice direction is moved and shown; the other
        // label is left as it was.
        int loc = Math.round(y * fragment.chartView.getResources().getDisplayMetrics().density);
        if (fragment.isLastPriceUp) {
            fragment.lastPriceUp.setY(loc - fragment.lastPriceUp.getLandLineHeight()/2);//这里设置的y值需要减去圆圈高度的一半
            fragment.lastPriceUp.setVisibility(LastTrackPrice.VISIBLE);
        } else {
            fragment.lastPriceDown.setY(loc - fragment.lastPriceDown.getLandLineHeight()/2);
            fragment.lastPriceDown.setVisibility(LastTrackPrice.VISIBLE);
        }
    }

    @Override
    public void onLowPrice(float y) {
        // Centres the volume label on the point: y 50 at density 2 gives 100, and a line height of
        // 30 puts the label at 85.
        int loc = Math.round(y * fragment.chartView.getResources().getDisplayMetrics().density);
        fragment.lastVolumePrice.setY(loc - fragment.lastVolumePrice.getLandLineHeight()/2);
        fragment.lastVolumePrice.setVisibility(LastTrackPrice.VISIBLE);
    }
}
