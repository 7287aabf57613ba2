/*
 * Drives SwipeLayout's dragging through ViewDragHelper. tryCaptureView accepts the surface or any
 * bottom view and records whether the layout was closed at that moment. The clamp methods keep the
 * dragged child within dragDistance of the padding origin along the current edge and pin the other
 * axis. onViewPositionChanged keeps the surface and current bottom view moving together and
 * forwards reveal and swipe events, and onViewReleased hands the gesture to processRelease with
 * the recorded closed state.
 */
package us.lanvitra.androidapp.view.swipelayout;

import android.graphics.Rect;
import android.support.v4.widget.ViewDragHelper;
import android.view.View;

class DragHelperCallback extends ViewDragHelper.Callback {

    /**
     * Rewritten on every capture and read in onViewReleased.
     */
    boolean                closedOnCapture = true;
    final SwipeLayout swipeLayout;

    DragHelperCallback(SwipeLayout swipeLayout) {
        this.swipeLayout = swipeLayout;
    }

    @Override
    public int clampViewPositionHorizontal(View child, int left, int dx) {
        // For the Left edge the surface's left stays between paddingLeft and paddingLeft +
        // dragDistance; with paddingLeft 0 and dragDistance 120, 150 becomes 120 and -10 becomes
        // 0. Right mirrors this to the negative side, and vertical edges pin the surface
        // horizontally.
        if (child == swipeLayout.getSurfaceView()) {
            switch (swipeLayout.currentDragEdge) {
                case Left:
                    if (left < swipeLayout.getPaddingLeft())
                        return swipeLayout.getPaddingLeft();
                    if (left > swipeLayout.getPaddingLeft() + swipeLayout.dragDistance)
                        return swipeLayout.getPaddingLeft() + swipeLayout.dragDistance;
                    break;
                case Right:
                    if (left > swipeLayout.getPaddingLeft())
                        return swipeLayout.getPaddingLeft();
                    if (left < swipeLayout.getPaddingLeft() - swipeLayout.dragDistance)
                        return swipeLayout.getPaddingLeft() - swipeLayout.dragDistance;
                    break;
                case Top:
                case Bottom:
                    return swipeLayout.getPaddingLeft();
            }
        } else {
            // In PullOut mode the current bottom view may not pass paddingLeft for Left, nor go
            // left of measuredWidth - dragDistance for Right (width 400, dragDistance 120 gives
            // 280); other bottom views and show modes keep the proposed left.
            if (swipeLayout.getCurrentBottomView() == child) {
                switch (swipeLayout.currentDragEdge) {
                    case Left:
                        if (swipeLayout.showMode == SwipeLayout.ShowMode.PullOut) {
                            if (left > swipeLayout.getPaddingLeft()) return swipeLayout.getPaddingLeft();
                        }
                        break;
                    case Right:
                        if (swipeLayout.showMode == SwipeLayout.ShowMode.PullOut) {
                            if (left < swipeLayout.getMeasuredWidth() - swipeLayout.dragDistance)
                                return swipeLayout.getMeasuredWidth() - swipeLayout.dragDistance;
                        }
                        break;
                    case Top:
                    case Bottom:
                        return swipeLayout.getPaddingLeft();
                }
            }
        }
        return left;
    }

    @Override
    public int clampViewPositionVertical(View child, int top, int dy) {
        // Vertical counterpart: for Top the surface's top stays between paddingTop and paddingTop
        // + dragDistance, for Bottom between paddingTop - dragDistance and paddingTop, and
        // horizontal edges pin it at paddingTop.
        if (child == swipeLayout.getSurfaceView()) {
            switch (swipeLayout.currentDragEdge) {
                case Top:
                    if (top < swipeLayout.getPaddingTop()) return swipeLayout.getPaddingTop();
                    if (top > swipeLayout.getPaddingTop() + swipeLayout.dragDistance)
                        return swipeLayout.getPaddingTop() + swipeLayout.dragDistance;
                    break;
                case Bottom:
                    if (top < swipeLayout.getPaddingTop() - swipeLayout.dragDistance)
                        return swipeLayout.getPaddingTop() - swipeLayout.dragDistance;
                    if (top > swipeLayout.getPaddingTop()) return swipeLayout.getPaddingTop();
                    break;
                case Left:
                case Right:
                    return swipeLayout.getPaddingTop();
            }
        } else {
            View surfaceView = swipeLayout.getSurfaceView();
            // With no surface its top counts as 0.
            int surfaceViewTop = surfaceView == null ? 0 : surfaceView.getTop();
            switch (swipeLayout.currentDragEdge) {
                case Top:
                    if (swipeLayout.showMode == SwipeLayout.ShowMode.PullOut) {
                        if (top > swipeLayout.getPaddingTop()) return swipeLayout.getPaddingTop();
                    } else {
                        // Outside PullOut the limits test surfaceViewTop + dy, the top the surface
                        // will reach, because dragging a bottom view moves the surface in
                        // onViewPositionChanged; past a limit the limit itself is returned.
                        if (surfaceViewTop + dy < swipeLayout.getPaddingTop())
                            return swipeLayout.getPaddingTop();
                        if (surfaceViewTop + dy > swipeLayout.getPaddingTop() + swipeLayout.dragDistance)
                            return swipeLayout.getPaddingTop() + swipeLayout.dragDistance;
                    }
                    break;
                case Bottom:
                    if (swipeLayout.showMode == SwipeLayout.ShowMode.PullOut) {
                        // PullOut with the Bottom edge: the bottom view's top cannot go above
                        // measuredHeight - dragDistance, for example 200 - 120 = 80.
                        if (top < swipeLayout.getMeasuredHeight() - swipeLayout.dragDistance)
                            return swipeLayout.getMeasuredHeight() - swipeLayout.dragDistance;
                    } else {
                        if (surfaceViewTop + dy >= swipeLayout.getPaddingTop())
                            return swipeLayout.getPaddingTop();
                        if (surfaceViewTop + dy <= swipeLayout.getPaddingTop() - swipeLayout.dragDistance)
                            return swipeLayout.getPaddingTop() - swipeLayout.dragDistance;
                    }
                    break;
                case Left:
                case Right:
                    return swipeLayout.getPaddingTop();
            }
        }
        return top;
    }

    @Override
    public int getViewHorizontalDragRange(View child) {
        // A nonzero range lets ViewDragHelper count movement past touch slop as a drag on that
        // axis; both axes use dragDistance.
        return swipeLayout.dragDistance;
    }

    @Override
    public int getViewVerticalDragRange(View child) {
        return swipeLayout.dragDistance;
    }

    @Override
    public void onViewReleased(View releasedChild, float xvel, float yvel) {
        super.onViewReleased(releasedChild, xvel, yvel);
        // processRelease settles the layout before the listeners get onRelease.
        swipeLayout.processRelease(xvel, yvel, closedOnCapture);

        for (SwipeLayout.SwipeListener l : swipeLayout.swipeListeners) {
            l.onRelease(swipeLayout, xvel, yvel);
        }

        swipeLayout.invalidate();
    }

    @Override
    public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
        View surfaceView = swipeLayout.getSurfaceView();
        if (surfaceView == null) return;
        View currentBottomView = swipeLayout.getCurrentBottomView();
        // Read before the code below moves the surface, so when a bottom view is dragged the
        // notifications carry the surface's edges from before this step.
        int evLeft = surfaceView.getLeft(),
                evRight = surfaceView.getRight(), evTop = surfaceView.getTop(), evBottom = surfaceView.getBottom();

        if (changedView == surfaceView) {
            if (swipeLayout.showMode == SwipeLayout.ShowMode.PullOut && currentBottomView != null) {
                // PullOut with the surface dragged: the current bottom view follows by dy for Top
                // and Bottom edges and by dx for Left and Right.
                if (swipeLayout.currentDragEdge != SwipeLayout.DragEdge.Left && swipeLayout.currentDragEdge != SwipeLayout.DragEdge.Right)
                    currentBottomView.offsetTopAndBottom(dy);
                else
                    currentBottomView.offsetLeftAndRight(dx);
            }
        } else if (swipeLayout.getBottomViews().contains(changedView)) {
            if (swipeLayout.showMode == SwipeLayout.ShowMode.PullOut) {
                // PullOut with a bottom view dragged: the surface moves by the same dx and dy.
                surfaceView.offsetLeftAndRight(dx);
                surfaceView.offsetTopAndBottom(dy);
            } else {
                // Other modes: the current bottom view is put back at its computed rectangle and
                // the surface alone takes the move, kept from crossing the padding origin the
                // wrong way; for example Left edge, paddingLeft 0, left 10 and dx -20 give -10,
                // raised to 0.
                Rect rect = swipeLayout.computeBottomLayoutRect(swipeLayout.currentDragEdge);
                if (currentBottomView != null)
                    currentBottomView.layout(rect.left, rect.top, rect.right, rect.bottom);
                int newLeft = surfaceView.getLeft() + dx, newTop = surfaceView.getTop() + dy;
                if (swipeLayout.currentDragEdge == SwipeLayout.DragEdge.Left && newLeft < swipeLayout.getPaddingLeft())
                    newLeft = swipeLayout.getPaddingLeft();
                else if (swipeLayout.currentDragEdge == SwipeLayout.DragEdge.Right && newLeft > swipeLayout.getPaddingLeft())
                    newLeft = swipeLayout.getPaddingLeft();
                else if (swipeLayout.currentDragEdge == SwipeLayout.DragEdge.Top && newTop < swipeLayout.getPaddingTop())
                    newTop = swipeLayout.getPaddingTop();
                else if (swipeLayout.currentDragEdge == SwipeLayout.DragEdge.Bottom && newTop > swipeLayout.getPaddingTop())
                    newTop = swipeLayout.getPaddingTop();
                // Uses the SwipeLayout's full measured size for the surface's new bounds.
                surfaceView.layout(newLeft, newTop, newLeft + swipeLayout.getMeasuredWidth(), newTop + swipeLayout.getMeasuredHeight());
            }
        }

        swipeLayout.notifyRevealEvent(evLeft, evTop, evRight, evBottom);
        swipeLayout.notifySwipeEvent(evLeft, evTop, dx, dy);

        swipeLayout.invalidate();

        swipeLayout.afterPositionChanged();
    }

    @Override
    public boolean tryCaptureView(View child, int pointerId) {
        boolean result = child == swipeLayout.getSurfaceView() ||
                swipeLayout.getBottomViews().contains(child);
        // True only when the layout reported Close at capture.
        if (result)
            closedOnCapture = swipeLayout.getOpenStatus() == SwipeLayout.OpenStatus.Close;
        return result;
    }
}
