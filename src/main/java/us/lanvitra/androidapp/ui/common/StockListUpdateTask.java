/*
 * Runnable that hands the fragment's listName and stocks to the Dispatcher singleton.
 */
package us.lanvitra.androidapp.ui.common;

import com.lanvitra.util.Dispatcher;

class StockListUpdateTask implements Runnable {
  final StockListFragment fragment;

  StockListUpdateTask(StockListFragment fra) {
    fragment = fra;
  }

  @Override
  public void run() {
    // Both fields are read when run executes, not when the task is created, so the latest values
    // are sent.
    Dispatcher.getInstance().dispatch(fragment.listName, fragment.stocks);
  }
}
