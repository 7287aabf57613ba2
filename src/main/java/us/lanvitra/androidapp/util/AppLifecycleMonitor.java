/*
 * Holds the app-wide visible-activity count and background flag that ActivityLifecycleTracker
 * updates; init registers that tracker.
 */
package us.lanvitra.androidapp.util;

import us.lanvitra.androidapp.MSApplication;

public enum AppLifecycleMonitor {

  INSTANCE;

  static final String TAG = AppLifecycleMonitor.class.getSimpleName();

  int openActivityCount = 0;

  boolean isRunningBackground = false;

  private void registerCallbacks() {
    MSApplication.getInstance().registerActivityLifecycleCallbacks(new ActivityLifecycleTracker(this));
  }

  /**
   * Call this once, because each call registers another tracker and doubles the counting.
   */
  public void init(){
    registerCallbacks();
  }

  public boolean isRunningBackground() {
    return isRunningBackground;
  }
}
