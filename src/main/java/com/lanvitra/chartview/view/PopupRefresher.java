/*
 * Re-applies the popup's latest pending press point so both crosshair labels get clamped inside
 * the chart area.
 */
package com.lanvitra.chartview.view;

class PopupRefresher implements Runnable {
    final TrackPricePopup popup;

    PopupRefresher(TrackPricePopup popup) {
        this.popup = popup;
    }

    @Override public void run() {
        popup.movePortLine(popup.pendingX);
        popup.moveLandLine(popup.pendingY);
    }
}
