/*
 * Lets the user slide a surface child aside, along one edge at a time, to uncover a bottom view,
 * and reports opening and closing to SwipeListeners. onLayout sorts the bottom views into
 * edgeViews by gravity, keeps or picks currentDragEdge, sets dragDistance from that view's size
 * and places the children from the open flag. decideSwipe classifies each gesture once it passes
 * the touch slop. It either picks the edge or hands the gesture back to the parent, and dragHelper
 * then moves the surface while computeScroll keeps smooth slides going. afterPositionChanged runs
 * after each layout or jump; it sets the bottom views' visibility and reports a new resting state
 * once.
 */
package us.lanvitra.androidapp.view.swipelayout;

import android.content.Context;
import android.graphics.Rect;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * A row that slides its surface (the last child) aside to show a bottom view (each other child,
 * on the edge its layout_gravity names: left/start, top, bottom; anything else is Right).
 */
public class SwipeLayout extends FrameLayout {

    /**
     * Names the side a bottom view sits on; dragging the surface away from that side reveals it,
     * so a leftward swipe (dx < 0) opens Right.
     */
    public enum DragEdge {
        Left,
        Top,
        Right,
        Bottom
    }

    /**
     * PullOut: the bottom view slides in with the surface. LayDown: it lies still under it.
     */
    public enum ShowMode {
        LayDown,
        PullOut
    }

    /**
     * Close and Open are exact surface positions computed by statusAt; every other position,
     * including mid-slide, is Middle.
     */
    public enum OpenStatus {
        Open,
        Close,
        Middle
    }

    /**
     * onStartOpen comes from notifySwipeEvent, and onOpen and onClose come from
     * afterPositionChanged.
     */
    public interface SwipeListener {
        void onStartOpen(SwipeLayout layout);

        void onOpen(SwipeLayout layout);

        void onClose(SwipeLayout layout);

        void onRelease(SwipeLayout layout, float xvel, float yvel);
    }

    /**
     * Listeners are iterated over a copy, so one may add or remove listeners inside its callback.
     */
    final List<SwipeListener> swipeListeners = new ArrayList<>();
    /**
     * onLayout moves this to an edge that has a view, and chooseEdge switches it when a closed row
     * is swiped toward another side.
     */
    DragEdge currentDragEdge = DragEdge.Right;
    /**
     * Read only by layoutChildren, so a change takes effect on the next layout.
     */
    ShowMode showMode = ShowMode.PullOut;
    /**
     * How far the surface moves to open: the current bottom view's width or height.
     */
    int dragDistance;

    private final ViewDragHelper dragHelper;
    /**
     * Scaled slop in pixels; decideSwipe waits until a move goes beyond it before classifying the
     * gesture.
     */
    private final int touchSlop;
    /**
     * Rebuilt on every onLayout; two children with the same edge leave only the later one here.
     */
    private final Map<DragEdge, View> edgeViews = new EnumMap<>(DragEdge.class);
    /**
     * Wanted state used by layoutChildren; moveTo sets it even before measurement, and
     * afterPositionChanged resyncs it to the resting position.
     */
    private boolean open;
    /**
     * Last resting state told to listeners, so repeated layouts at the same position send nothing.
     */
    private OpenStatus lastStatus = OpenStatus.Close;
    /**
     * Where the current gesture went down, used with downY to measure slop and direction.
     */
    private float downX;
    private float downY;
    // null until this gesture is known to be a swipe (true) or not (false)
    private Boolean swiping;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        dragHelper = ViewDragHelper.create(this, new DragHelperCallback(this));
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        View surface = getSurfaceView();
        if (surface != null) {
            surface.setOnClickListener(new SwipeClickListener(this));
            surface.setOnLongClickListener(new SwipeLongClickListener(this));
        }
    }

    /**
     * FrameLayout draws children in index order, so the last child is on top and serves as the
     * surface; null with no children.
     */
    public View getSurfaceView() {
        return getChildCount() == 0 ? null : getChildAt(getChildCount() - 1);
    }

    /**
     * Every child but the last, in child order; empty for zero or one child.
     */
    public List<View> getBottomViews() {
        List<View> views = new ArrayList<>();
        for (int i = 0; i < getChildCount() - 1; i++) {
            views.add(getChildAt(i));
        }
        return views;
    }

    public View getCurrentBottomView() {
        return edgeViews.get(currentDragEdge);
    }

    public OpenStatus getOpenStatus() {
        View surface = getSurfaceView();
        return surface == null ? OpenStatus.Close : statusAt(surface.getLeft(), surface.getTop());
    }

    /**
     * Example: padding 0, Right edge, dragDistance 200 gives Close at left 0, Open at left -200
     * and Middle at left -80. Close is checked first, so with dragDistance 0 the rest position
     * reads Close.
     */
    private OpenStatus statusAt(int surfaceLeft, int surfaceTop) {
        if (surfaceLeft == getPaddingLeft() && surfaceTop == getPaddingTop()) {
            return OpenStatus.Close;
        }
        Rect opened = surfaceRect(true);
        return surfaceLeft == opened.left && surfaceTop == opened.top ? OpenStatus.Open : OpenStatus.Middle;
    }

    public void open(boolean smooth) {
        moveTo(true, smooth);
    }

    public void close(boolean smooth) {
        moveTo(false, smooth);
    }

    private void moveTo(boolean open, boolean smooth) {
        // Stored first, so a request made before measurement is applied by the next onLayout.
        this.open = open;
        View surface = getSurfaceView();
        if (surface == null || dragDistance == 0) {
            // laid out later, as wanted
            return;
        }
        Rect target = surfaceRect(open);
        if (smooth) {
            // smoothSlideViewTo returns true while movement remains; computeScroll then keeps
            // calling continueSettling until the surface arrives.
            if (dragHelper.smoothSlideViewTo(surface, target.left, target.top)) {
                ViewCompat.postInvalidateOnAnimation(this);
            }
        } else {
            // A jump: the children are placed from the open flag and listeners are told at once.
            layoutChildren();
            afterPositionChanged();
        }
    }

    /**
     * A closed surface is tapped through; an open one closes.
     */
    void onSurfaceClick() {
        if (getOpenStatus() != OpenStatus.Close) {
            close(true);
        }
    }

    /**
     * A long press opens a closed row, or closes it.
     */
    void onSurfaceLongClick() {
        moveTo(getOpenStatus() == OpenStatus.Close, true);
    }

    /**
     * Settles a released surface: a fling decides, else how far it was dragged (past a quarter
     * opens a closed row; an open row closes once pushed back past a quarter).
     */
    void processRelease(float xvel, float yvel, boolean closedOnCapture) {
        View surface = getSurfaceView();
        if (surface == null || dragDistance == 0) {
            return;
        }
        float minVelocity = dragHelper.getMinVelocity();
        float velocity;
        float opened;
        // velocity and opened are signed so that positive means toward open for the current edge.
        switch (currentDragEdge) {
            case Left:
                velocity = xvel;
                opened = surface.getLeft() - getPaddingLeft();
                break;
            case Right:
                velocity = -xvel;
                opened = getPaddingLeft() - surface.getLeft();
                break;
            case Top:
                velocity = yvel;
                opened = surface.getTop() - getPaddingTop();
                break;
            default:
                velocity = -yvel;
                opened = getPaddingTop() - surface.getTop();
                break;
        }
        // Example: Right edge, dragDistance 200, surface left -60 and a slow release give opened
        // 60 and a ratio of 0.3. A row closed on capture opens (0.3 > 0.25), and an open one
        // closes (0.3 < 0.75).
        if (velocity > minVelocity) {
            open(true);
        } else if (velocity < -minVelocity) {
            close(true);
        } else {
            moveTo(opened / dragDistance > (closedOnCapture ? 0.25f : 0.75f), true);
        }
    }

    /**
     * Where the bottom view of edge lies when laid down (fixed at that edge).
     */
    Rect computeBottomLayoutRect(DragEdge edge) {
        // A missing view gives 0 across the drag, while the depth along it always uses
        // dragDistance, which is taken from the current edge's view.
        View view = edgeViews.get(edge);
        int width = view == null ? 0 : view.getMeasuredWidth();
        int height = view == null ? 0 : view.getMeasuredHeight();
        int left = getPaddingLeft();
        int top = getPaddingTop();
        switch (edge) {
            case Left:
                return new Rect(left, top, left + dragDistance, top + height);
            case Right:
                return new Rect(getMeasuredWidth() - dragDistance, top, getMeasuredWidth(), top + height);
            case Top:
                return new Rect(left, top, left + width, top + dragDistance);
            default:
                return new Rect(left, getMeasuredHeight() - dragDistance, left + width, getMeasuredHeight());
        }
    }

    /**
     * Where the bottom view of edge lies when it is pulled out beside a surface at s.
     */
    private Rect pulledOutRect(DragEdge edge, Rect s) {
        View view = edgeViews.get(edge);
        int width = view == null ? 0 : view.getMeasuredWidth();
        int height = view == null ? 0 : view.getMeasuredHeight();
        // Each rect touches the matching side of s, so beside a closed surface it lies just
        // outside the row.
        switch (edge) {
            case Left:
                return new Rect(s.left - width, s.top, s.left, s.top + height);
            case Right:
                return new Rect(s.right, s.top, s.right + width, s.top + height);
            case Top:
                return new Rect(s.left, s.top - height, s.left + width, s.top);
            default:
                return new Rect(s.left, s.bottom, s.left + width, s.bottom + height);
        }
    }

    /**
     * Closed is the padding origin; open shifts it by dragDistance away from the bottom view's
     * side. The size is this layout's full measured size, not the padded one.
     */
    private Rect surfaceRect(boolean open) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        if (open) {
            switch (currentDragEdge) {
                case Left:
                    left += dragDistance;
                    break;
                case Right:
                    left -= dragDistance;
                    break;
                case Top:
                    top += dragDistance;
                    break;
                default:
                    top -= dragDistance;
                    break;
            }
        }
        return new Rect(left, top, left + getMeasuredWidth(), top + getMeasuredHeight());
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        edgeViews.clear();
        for (View view : getBottomViews()) {
            edgeViews.put(edgeOf(view), view);
        }
        // If the current edge has no view, the first edge with one in EnumMap order (Left, Top,
        // Right, Bottom) is taken; with no bottom views the edge stays and dragDistance becomes 0.
        if (!edgeViews.containsKey(currentDragEdge) && !edgeViews.isEmpty()) {
            currentDragEdge = edgeViews.keySet().iterator().next();
        }
        updateDragDistance();
        layoutChildren();
        afterPositionChanged();
    }

    private DragEdge edgeOf(View view) {
        // Start and end gravity resolve to left or right for the layout direction. Left is tested
        // first, so left|top gives Left; with no left, top or bottom, the result is Right.
        int gravity = Gravity.getAbsoluteGravity(((LayoutParams) view.getLayoutParams()).gravity,
                ViewCompat.getLayoutDirection(this));
        if ((gravity & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.LEFT) {
            return DragEdge.Left;
        }
        if ((gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.TOP) {
            return DragEdge.Top;
        }
        if ((gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM) {
            return DragEdge.Bottom;
        }
        return DragEdge.Right;
    }

    private void updateDragDistance() {
        View view = getCurrentBottomView();
        boolean horizontal = currentDragEdge == DragEdge.Left || currentDragEdge == DragEdge.Right;
        // A value of 0 when there is no view makes moveTo and processRelease return early.
        dragDistance = view == null ? 0 : horizontal ? view.getMeasuredWidth() : view.getMeasuredHeight();
    }

    private void layoutChildren() {
        View surface = getSurfaceView();
        if (surface == null) {
            return;
        }
        // The current edge's view follows the surface (PullOut) or stays fixed (LayDown), while
        // the others sit just outside a closed surface.
        Rect s = surfaceRect(open);
        surface.layout(s.left, s.top, s.right, s.bottom);
        Rect closed = surfaceRect(false);
        for (Map.Entry<DragEdge, View> entry : edgeViews.entrySet()) {
            boolean current = entry.getKey() == currentDragEdge;
            Rect r = showMode == ShowMode.LayDown && current ? computeBottomLayoutRect(entry.getKey())
                    : pulledOutRect(entry.getKey(), current ? s : closed);
            entry.getValue().layout(r.left, r.top, r.right, r.bottom);
        }
    }

    /**
     * Shows the bottom views only while the surface at these bounds leaves them uncovered, so
     * a closed row takes no taps on them.
     */
    void notifyRevealEvent(int surfaceLeft, int surfaceTop, int surfaceRight, int surfaceBottom) {
        // Any offset from the padding origin counts, so a row dragged by one pixel already shows
        // its current bottom view.
        boolean revealed = surfaceLeft != getPaddingLeft() || surfaceTop != getPaddingTop();
        for (Map.Entry<DragEdge, View> entry : edgeViews.entrySet()) {
            entry.getValue().setVisibility(revealed && entry.getKey() == currentDragEdge ? VISIBLE : INVISIBLE);
        }
    }

    /**
     * A step of dx, dy from a surface at surfaceLeft, surfaceTop: one that starts to open a
     * closed row is told to the listeners.
     */
    void notifySwipeEvent(int surfaceLeft, int surfaceTop, int dx, int dy) {
        // A step counts as opening when it moves the surface away from the current bottom view's
        // side, for example dx < 0 for Right.
        boolean opening;
        switch (currentDragEdge) {
            case Left:
                opening = dx > 0;
                break;
            case Right:
                opening = dx < 0;
                break;
            case Top:
                opening = dy > 0;
                break;
            default:
                opening = dy < 0;
                break;
        }
        // The status is taken at the position the step starts from, so once the first opening step
        // leaves Close, later steps fire nothing.
        if (opening && statusAt(surfaceLeft, surfaceTop) == OpenStatus.Close) {
            for (SwipeListener listener : new ArrayList<>(swipeListeners)) {
                listener.onStartOpen(this);
            }
        }
    }

    /**
     * Once the surface rests open or closed, that state is kept and told to the listeners.
     */
    void afterPositionChanged() {
        View surface = getSurfaceView();
        if (surface != null) {
            notifyRevealEvent(surface.getLeft(), surface.getTop(), surface.getRight(), surface.getBottom());
        }
        OpenStatus status = getOpenStatus();
        // Middle positions and repeats of lastStatus are ignored, so listeners hear each open or
        // close once.
        if (status == OpenStatus.Middle || status == lastStatus) {
            return;
        }
        lastStatus = status;
        // Synced to the real resting position, so a later layout keeps a row the user dragged
        // open.
        open = status == OpenStatus.Open;
        for (SwipeListener listener : new ArrayList<>(swipeListeners)) {
            if (open) {
                listener.onOpen(this);
            } else {
                listener.onClose(this);
            }
        }
    }

    @Override
    public void computeScroll() {
        // continueSettling(true) moves the surface one animation step and returns true while the
        // slide is still going.
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // A gesture decided not to be a swipe is never intercepted and stays with the children.
        if (!decideSwipe(ev)) {
            return false;
        }
        boolean intercept = dragHelper.shouldInterceptTouchEvent(ev);
        if (intercept) {
            // Once dragging starts, ancestors stop taking over the gesture.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return intercept;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Not a swipe: FrameLayout's own handling applies instead.
        if (!decideSwipe(ev)) {
            return super.onTouchEvent(ev);
        }
        // Returns true so the rest of the gesture keeps arriving while it is undecided or a swipe.
        dragHelper.processTouchEvent(ev);
        return true;
    }

    /**
     * Past the touch slop, a move along a side with a bottom view (or back along the open one)
     * is a swipe on that edge; any other move leaves the gesture to the parent.
     */
    private boolean decideSwipe(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                swiping = null;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                float dy = ev.getY() - downY;
                // Decided once per gesture: swiping stays fixed from the first move past the slop
                // until the next ACTION_DOWN.
                if (swiping == null && Math.hypot(dx, dy) > touchSlop) {
                    swiping = chooseEdge(dx, dy);
                    if (!swiping) {
                        // Drops any drag the helper may have begun, so the surface does not follow
                        // a gesture left to the parent.
                        dragHelper.cancel();
                    }
                }
                break;
            default:
                break;
        }
        // Undecided counts as a swipe, so early moves still reach dragHelper.
        return swiping == null || swiping;
    }

    private boolean chooseEdge(float dx, float dy) {
        // A tie, where |dx| equals |dy|, counts as vertical.
        boolean horizontal = Math.abs(dx) > Math.abs(dy);
        if (getOpenStatus() != OpenStatus.Close) {
            // A row that is not closed accepts moves along its own edge's axis in either
            // direction, so it can be pushed closed.
            return horizontal == (currentDragEdge == DragEdge.Left || currentDragEdge == DragEdge.Right);
        }
        // Dragging left (dx < 0) pulls the surface off the right side and so picks Right; dragging
        // up picks Bottom.
        DragEdge edge = horizontal ? (dx < 0 ? DragEdge.Right : DragEdge.Left) : (dy < 0 ? DragEdge.Bottom : DragEdge.Top);
        if (!edgeViews.containsKey(edge)) {
            return false;
        }
        // A new edge needs its own dragDistance, and a layout that puts its view beside the
        // surface before the drag begins.
        if (edge != currentDragEdge) {
            currentDragEdge = edge;
            updateDragDistance();
            layoutChildren();
        }
        return true;
    }
}
