/*
 * Counts visible activities on the shared AppLifecycleMonitor, adding one on each start and
 * removing one on each stop, and drives the WebSocket singleton from that count. When the last
 * activity stops, the socket is closed and destroyed and the app is marked as in background. The
 * next start restarts requests if real-time mode is on. The other callbacks only log.
 */
package us.lanvitra.androidapp.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import us.lanvitra.androidapp.websocket.WebSocketClient;

/** Tracks application-wide activity lifecycle events. */
class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {

  final AppLifecycleMonitor monitor;

  ActivityLifecycleTracker(AppLifecycleMonitor monitor) {
    this.monitor = monitor;
  }

  @Override
  public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    Log.d(AppLifecycleMonitor.TAG, "onActivityCreated: " + activity.getClass().getSimpleName());
  }

  @Override
  public void onActivityDestroyed(Activity activity) {
    Log.d(AppLifecycleMonitor.TAG, "onActivityDestroyed: " + activity.getClass().getSimpleName());
  }

  @Override
  public void onActivityPaused(Activity activity) {
    Log.d(AppLifecycleMonitor.TAG, "onActivityPaused: " + activity.getClass().getSimpleName());
  }

  @Override
  public void onActivityResumed(Activity activity) {
    Log.d(AppLifecycleMonitor.TAG, "onActivityResumed: " + activity.getClass().getSimpleName());
  }

  @Override
  public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    Log.d(AppLifecycleMonitor.TAG, "onActivitySaveInstanceState: " + activity.getClass().getSimpleName());
  }

  @Override
  public void onActivityStarted(Activity activity) {
    Log.d(AppLifecycleMonitor.TAG, "onActivityStarted: " + activity.getClass().getSimpleName());
    monitor.openActivityCount++;
    // With real-time off the background flag stays set, so a later start after the setting is
    // turned on still restarts requests.
    if (monitor.isRunningBackground && AppPreferences.isRealTime()) {
      WebSocketClient.INSTANCE.startRequest();
      monitor.isRunningBackground = false;
    }
  }

  @Override
  public void onActivityStopped(Activity activity) {
    Log.d(AppLifecycleMonitor.TAG, "onActivityStopped: " + activity.getClass().getSimpleName());
    monitor.openActivityCount--;
    // When switching screens, the next activity starts before the previous one stops, so the count
    // stays above zero and the socket is kept.
    if (monitor.openActivityCount == 0) {
      WebSocketClient.INSTANCE.closeWebSocket();
      WebSocketClient.INSTANCE.destroy();
      monitor.isRunningBackground = true;
    }
  }
}
