package us.lanvitra.androidapp.stock;

import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import us.lanvitra.androidapp.AppHost;
import us.lanvitra.androidapp.ui.MainActivity;
import us.lanvitra.androidapp.ui.MainFragment;
import us.lanvitra.androidapp.ui.stock.StockFragment;

/** Steps the stock-tab job tests share: the screen on top, taps on views and rows. */
final class Screens {
    private Screens() {
    }

    static MainFragment mainFragment(MainActivity main) {
        return main.findFragment(MainFragment.class);
    }

    static StockFragment stockTab(MainActivity main) {
        return mainFragment(main).findChildFragment(StockFragment.class);
    }

    static Fragment top(MainActivity main) {
        return (Fragment) main.getTopFragment();
    }

    /** Taps a view and waits for what it starts (server replies included). */
    static void tap(MainActivity main, View view) throws InterruptedException {
        view.performClick();
        AppHost.settle(main);
        AppHost.settle(main);
    }

    /** Presses a row's drag handle, moves the finger by dy in steps and lifts it. */
    static void drag(RecyclerView rv, View handle, int dy) {
        float x = handle.getWidth() / 2f;
        float y = handle.getHeight() / 2f;
        for (View v = handle; v != rv; v = (View) v.getParent()) {
            x += v.getLeft();
            y += v.getTop();
        }
        long t = SystemClock.uptimeMillis();
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            rv.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, x, y + dy * i / 10f, 0));
            laidOut(rv);
        }
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, x, y + dy, 0));
    }

    /** The row views of a list, laid out on a tall screen. */
    static RecyclerView laidOut(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 6000);
        return rv;
    }
}
