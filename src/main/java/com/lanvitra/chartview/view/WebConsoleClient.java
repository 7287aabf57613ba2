/*
 * Routes WebView console output: messages of the form @on<Name>:<payload> become chart events run
 * on the main thread through JsEventTask. Other messages are logged in detail only when the
 * chart's logging flag is set.
 */
package com.lanvitra.chartview.view;

import android.util.Log;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

class WebConsoleClient extends WebChromeClient {
    final ChartView chart;

    WebConsoleClient(ChartView chart) {
        this.chart = chart;
    }

    @Override public boolean onConsoleMessage(ConsoleMessage cm) {
        Log.d(ChartView.logTag, "onConsoleMessage: " + cm.message());
        String t = cm.message();
        if (t.startsWith("@on")) { // events
            // Example: "@onChartEvent:{a:1}" gives the name ChartEvent and the payload {a:1}. Only
            // the first colon splits, and a missing colon (-1) or an empty name drops the message.
            int i = t.indexOf(':');
            if (i <= 3) return true;
            String eventName = t.substring(3, i);
            String payload = t.substring(i + 1);
            // The empty Observable completes at once, so its completion action is the work, and it
            // is switched to the Android main thread.
            Observable.empty()
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnComplete(new JsEventTask(this, eventName, payload))
                    .subscribe();
        } else if (chart.isLogEnabled) { // regular console message
            Log.d(ChartView.logTag, "console: "
                    + t
                    + " -- From line "
                    + cm.lineNumber()
                    + " of "
                    + cm.sourceId());
        }
        // Every path returns true, including dropped events, so each message counts as handled.
        return true;
    }
}
