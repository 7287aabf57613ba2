/*
 * Callback the listener invokes through MainHandler with each parsed text message.
 */
package us.lanvitra.androidapp.websocket;

public interface UpdateRealTimeDataListener {
    void updateFromRealTime(RealTimeStock realTimeResponse);
}
