/*
 * Enlarges a view's touch area by a fixed padding on every side and installs it on the parent as a
 * TouchDelegate. It is a Runnable so it can run after layout, when getHitRect reports real bounds
 * in the parent's coordinates.
 */
package us.lanvitra.androidapp.ui;

import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.View;

final class TouchDelegateExpander implements Runnable {

    private final View targetView;
    private final int delegatePadding;
    private final View parentView;

    TouchDelegateExpander(View targetView, int delegatePadding, View parentView) {
        this.targetView = targetView;
        this.delegatePadding = delegatePadding;
        this.parentView = parentView;
    }

    @Override
    public void run() {
        Rect delegateArea = new Rect();
        targetView.getHitRect(delegateArea);

        // With padding 20, a hit rect of (100, 100, 140, 140) becomes (80, 80, 160, 160).
        delegateArea.top -= delegatePadding;
        delegateArea.bottom += delegatePadding;
        delegateArea.left -= delegatePadding;
        delegateArea.right += delegatePadding;

        TouchDelegate expandedArea = new TouchDelegate(delegateArea, targetView);
        // A view holds only one TouchDelegate, so this replaces any delegate set on the parent
        // before.
        parentView.setTouchDelegate(expandedArea);
    }
}
