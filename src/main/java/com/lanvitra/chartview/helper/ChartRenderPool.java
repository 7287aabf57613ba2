/*
 * Keeps a fixed set of off-screen ChartView renderers, each wrapped in a worker that is either
 * idle or holding one request with a target pixel size and a caller index. When a worker's chart
 * reports "chartFinished", the worker asks its view for an image at a density-scaled size. The
 * bitmap and the volume-axis title it receives go to the shared RenderCallback, tagged with the
 * request's index. Finishing an image frees the worker and hands queued requests from
 * pendingRequests, oldest first, to idle workers. init must run first, because it sets the static
 * resolution flag that each new ChartView is built with.
 */
package com.lanvitra.chartview.helper;

import android.content.Context;
import android.graphics.Bitmap;

import com.lanvitra.chartview.AppContext;
import com.lanvitra.chartview.model.TrackPriceData;
import com.lanvitra.chartview.view.ChartView;

import java.util.LinkedList;

public class ChartRenderPool {

    public ChartRenderPool(Context context) {
        workers = new RenderWorker[NUM_WORKERS];

        for (int i = 0; i < NUM_WORKERS; i++) {

            workers[i] = new RenderWorker(context);

        }
    }


    /**
     * Each worker owns its ChartView and registers itself as that view's listener, so events from
     * that view are always answered with this worker's current request.
     */
    private class RenderWorker implements ChartView.ChartListener {
        private ChartView chartView;
        private ChartRequest request;
        private boolean busy = false;


        RenderWorker(Context context) {
            chartView = new ChartView(context, ChartRenderPool.useLowRes);

            chartView.isPortrait = ChartRenderPool.initialized;
            // A blank request (100 by 100, index -1) keeps request non-null until the first
            // assign.
            request = new ChartRequest();
            this.chartView.setChartListener(this);

        }

        /**
         * Only records the request and marks the worker busy; the worker stays busy until
         * onChartImage clears the flag.
         */
        public void assign(ChartRequest req) {
            busy = true;
            request = req;
        }

        @Override
        public void onTrackPriceData(TrackPriceData data) {

        }

        @Override
        public void onVolumeYAxis(String title) {
            callback.deliverText(title, request.index);
        }

        @Override
        public void onTrackPriceWillStart() {

        }

        @Override
        public void onTrackPriceDidEnd() {

        }

        @Override
        public void onHighPrice(float price) {

        }

        @Override
        public void onLowPrice(float price) {

        }

        public boolean isBusy() {
            return busy;
        }

        @Override
        public void onChartEvent(String eventType) {
            if (eventType.equals("chartFinished")) {
                final float scale = chartView.getResources().getDisplayMetrics().density;

                // Request sizes are in pixels, and dividing by display density converts them, e.g.
                // a width of 300 at density 3.0 becomes 100.
                int scaleWidth = Math.round(request.width / scale);
                int scaleHeight = Math.round(request.height / scale);

                chartView.getImageForSize(scaleWidth, scaleHeight);

            }
        }

        @Override
        public void onChartImage(Bitmap image) {
            callback.deliverBitmap(image, request.index);
            // busy is cleared before dispatchPending so that this worker can itself take the next
            // queued request.
            busy = false;
            dispatchPending();
        }

    }

    private class ChartRequest {
        public int width = 100;
        public int height = 100;

        public int index = -1;
    }


    private LinkedList<ChartRequest> pendingRequests = new LinkedList<>();
    private RenderWorker[] workers;
    private RenderCallback callback;

    private static ChartRenderPool instance;
    private static boolean initialized;
    private static boolean useLowRes;

    public static final int NUM_WORKERS = 4;


    public static ChartRenderPool init(boolean useLowRes) {
        // Set before construction because every RenderWorker constructor reads useLowRes when it
        // creates its ChartView; each call replaces the previous instance.
        ChartRenderPool.useLowRes = useLowRes;
        ChartRenderPool.instance = new ChartRenderPool(AppContext.getInstance().getApplicationContext());
        return instance;
    }

    /**
     * Walks the workers in array order and gives each idle one the head of the queue. It stops as
     * soon as the queue is empty, so leftover requests wait for the next finished image.
     */
    private void dispatchPending() {
        for (RenderWorker worker : workers) {
            if (pendingRequests.size() > 0) {
                if (!worker.isBusy()) {
                    worker.assign(pendingRequests.remove());
                }

            } else {
                return;
            }
        }
    }

    public interface RenderCallback {
        void deliverBitmap(Bitmap image, int index);
        void deliverText(String title, int index);
    }
}
