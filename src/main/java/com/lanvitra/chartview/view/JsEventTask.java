/*
 * Dispatches one JavaScript chart event, already split into name and payload, to the owning
 * client's chart view, and runs on the main thread through the client's scheduler chain. Unlisted
 * names are ignored, and the track-price start and end events drop their payload.
 */
package com.lanvitra.chartview.view;

import io.reactivex.functions.Action;

class JsEventTask implements Action {
    final String eventName;
    final String payload;
    final WebConsoleClient owner;

    JsEventTask(WebConsoleClient owner, String eventName, String payload) {
        this.owner = owner;
        this.eventName = eventName;
        this.payload = payload;
    }

    @Override public void run() {
        switch (eventName) {
            case "ChartEvent":
                owner.chart.handleChartEvent(payload);
                break;
            case "ImageCreated":
                owner.chart.onChartImageData(payload);
                break;
            case "TrackPriceWillStart":
                owner.chart.notifyTrackPriceWillStart();
                break;
            case "ShowNodeData":
                owner.chart.onTrackPriceData(payload);
                break;
            case "TrackPriceDidEnd":
                owner.chart.notifyTrackPriceDidEnd();
                break;
            case "GetYAxisByPrice":
                owner.chart.notifyHighPrice(payload);
                break;
            case "GetYAxisByVolume":
                owner.chart.notifyLowPrice(payload);
                break;
        }
    }
}
