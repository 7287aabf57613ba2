/*
 * Places a PopupWindow next to an anchor view, using a vertical mode, a horizontal mode and pixel
 * offsets. Builder.create stores the activity and content view, setFocusable2 picks how the popup
 * is dismissed, and build calls show(), which applies the settings without putting anything on
 * screen. showAnchored and showAnchoredWithOffset then measure the content, turn the modes into
 * x/y and show it as a drop-down or at window coordinates. A one-shot layout listener repeats the
 * placement using the laid-out size, and dismiss fades the window back and removes that listener.
 */
package us.lanvitra.androidapp.view;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.widget.PopupWindowCompat;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * 可锚定在View上的PopupWindow,支持多种定位模式{@link AnchoredPopupWindow#showAnchored}
 */
public class AnchoredPopupWindow extends PopupWindow {

    /**
     * Anchor and offsets of the latest show; layoutListener reads them, with the two modes, to
     * reposition after layout.
     */
    View anchor;
    int verticalMode;
    int horizontalMode;
    int offsetX;
    int offsetY;
    /**
     * True after the showAtLocation path, which tells layoutListener not to move the popup; only
     * showAnchoredWithOffset sets it false.
     */
    boolean showingAtLocation;

    private View contentView;
    private Context context;
    int popupWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
    int popupHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
    /**
     * Target alpha for the host window while the popup is up; at 1.0 or above, dimBackground and
     * restoreBackground return at once.
     */
    private float backgroundAlpha = 1.0f;
    private boolean outsideTouchable = true;
    /**
     * -1 means show() applies no custom animation style.
     */
    private int animationStyle = -1;

    public AnchoredPopupWindow(Context context) {
        this(context, null);
    }

    public AnchoredPopupWindow(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnchoredPopupWindow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.showingAtLocation = true;
        // Mode 2 has no case of its own, so it falls to the below-anchor default; horizontal mode
        // 1 puts the content left of the anchor.
        this.verticalMode = 2;
        this.horizontalMode = 1;
        this.context = context;
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // Storing the parent and x/y keeps the shared fields current for direct callers too, and
        // the true flag keeps layoutListener from moving the popup.
        showingAtLocation = true;
        anchor = parent;
        offsetX = x;
        offsetY = y;
        addLayoutListener(getContentView());
        super.showAtLocation(parent, gravity, x, y);
    }

    @Override
    public void dismiss() {
        // Runs after the popup is gone; removing the listener here also covers a dismiss that
        // happens before the first layout pass.
        super.dismiss();
        restoreBackground();
        removeLayoutListener();
    }

    /**
     * 相对锚定View显示
     *
     * @param anchor   锚定View
     * @param vertical Vertical preference.
     * @param horizontal Horizontal preference.
     */
    public void showAnchored(@NonNull View anchor, int vertical, int horizontal) {
        showAnchored(anchor, vertical, horizontal, true);
    }

    /**
     * 相对锚定View显示
     *
     * @param anchor   锚定View
     * @param vertical Vertical preference.
     * @param horizontal Horizontal preference.
     * @param changeBackground true 时以下拉方式显示并开启裁剪,false 时按窗口坐标显示
     */
    public void showAnchored(@NonNull View anchor, int vertical, int horizontal, boolean changeBackground) {
        showAnchoredWithOffset(anchor, vertical, horizontal, 0, 0, changeBackground);
    }

    /**
     * 相对锚定View显示
     *
     * @param anchor   锚定View
     * @param vertical Vertical preference.
     * @param horizontal Horizontal preference.
     * @param offsetX  X偏移量
     * @param offsetY  Y偏移量
     * @param changeBackground true 时以下拉方式显示并开启裁剪,false 时按窗口坐标显示
     */
    public void showAnchoredWithOffset(@NonNull View anchor, int vertical, int horizontal, int offsetX, int offsetY, boolean changeBackground) {
        // Cleared so that layoutListener repositions the popup once its content is laid out.
        this.showingAtLocation = false;
        this.anchor = anchor;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.verticalMode = vertical;
        this.horizontalMode = horizontal;

        dimBackground();
        View contentView = getContentView();
        addLayoutListener(contentView);

        setClippingEnabled(changeBackground);

        // Measures with the configured width and height so the mode math has a content size before
        // display; a width of 300 gives an EXACTLY spec of 300, while WRAP_CONTENT lets the
        // content choose.
        contentView.measure(toMeasureSpec(getWidth()), toMeasureSpec(getHeight()));
        final int contentWidth = contentView.getMeasuredWidth();
        final int contentHeight = contentView.getMeasuredHeight();

        // Without a drop-down, the offsets become window coordinates with y starting at the
        // anchor's bottom edge, so each mode means the same as in the drop-down path. Example:
        // anchor at (50, 300), 40 high, zero offsets gives offsetX 50 and offsetY 340.
        if (!changeBackground) {
            final int[] location = new int[2];
            anchor.getLocationInWindow(location);

            offsetX += location[0];
            offsetY += +location[1] + anchor.getHeight();
        }
        final int y = computeVerticalOffset(anchor, vertical, contentHeight, offsetY);
        final int x = computeHorizontalOffset(anchor, horizontal, contentWidth, offsetX);
        if (changeBackground) {
            PopupWindowCompat.showAsDropDown(this, anchor, x, y, 0);
        } else {
            // Goes through the overridden showAtLocation, which replaces anchor and offsets with
            // the final x/y and sets showingAtLocation back to true, so layoutListener leaves this
            // position alone.
            showAtLocation(anchor, 0, x, y);
        }
    }

    /**
     * 当view的布局位置改变时调用,重新定位该view
     */
    final void updatePosition(int width, int height, @NonNull View anchor, int vertical, int horizontal, int offsetX, int offsetY) {
        // Called by layoutListener with the content's real size; the same mode math runs again and
        // update moves and resizes the shown popup relative to the anchor.
        final int x = computeHorizontalOffset(anchor, horizontal, width, offsetX);
        final int y = computeVerticalOffset(anchor, vertical, height, offsetY);
        update(anchor, x, y, width, height);
    }

    // 垂直模式:0 与锚点居中,1 位于锚点上方,3 顶部对齐,4 底部对齐,其余位于锚点下方
    private int computeVerticalOffset(View anchor, int mode, int contentHeight, int extraY) {
        // Example: anchor height 40, content height 100, extraY 0 gives -70 for mode 0, -140 for
        // mode 1, -40 for mode 3, -100 for mode 4 and 0 otherwise; negative values lift the
        // content above the anchor's bottom edge.
        switch (mode) {
            case 0:
                return extraY - (anchor.getHeight() / 2 + contentHeight / 2);
            case 1:
                return extraY - (contentHeight + anchor.getHeight());
            case 3:
                return extraY - anchor.getHeight();
            case 4:
                return extraY - contentHeight;
            default:
                return extraY;
        }
    }

    // 水平模式:0 与锚点居中,1 位于锚点左侧,2 位于锚点右侧,4 右边对齐,其余左边对齐
    private int computeHorizontalOffset(View anchor, int mode, int contentWidth, int extraX) {
        // Example: anchor width 80, content width 200, extraX 0 gives -60 for mode 0, -200 for
        // mode 1, 80 for mode 2, -120 for mode 4 (right edges aligned) and 0 otherwise.
        switch (mode) {
            case 0:
                return extraX + (anchor.getWidth() / 2 - contentWidth / 2);
            case 1:
                return extraX - contentWidth;
            case 2:
                return extraX + anchor.getWidth();
            case 4:
                return extraX - (contentWidth - anchor.getWidth());
            default:
                return extraX;
        }
    }

    private void addLayoutListener(View view) {
        view.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    private void dimBackground() {
        final float end = backgroundAlpha;

        if (end >= 1.0f) {
            return;
        }
        // Fades from opaque to backgroundAlpha over 360 ms, writing each frame's value into the
        // activity window's alpha.
        ValueAnimator anim = ValueAnimator.ofFloat(1.0f, end);
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                final float alpha = (float) animation.getAnimatedValue();
                setWindowAlpha(alpha);
            }
        });
        anim.setDuration(360L);
        anim.start();
    }

    private void restoreBackground() {
        final float end = backgroundAlpha;

        if (end >= 1.0f) {
            return;
        }
        ValueAnimator anim = ValueAnimator.ofFloat(end, 1.0f);
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                final float alpha = (float) animation.getAnimatedValue();
                setWindowAlpha(alpha);
            }
        });
        anim.setDuration(360L);
        anim.start();
    }

    private void setWindowAlpha(float alpha) {
        if (context == null) {
            return;
        }
        // Only an Activity context has a window to fade; any other context leaves alpha untouched.
        if (context instanceof Activity) {
            Window window = ((Activity) context).getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.alpha = alpha;
            window.setAttributes(lp);
        }
    }

    private static int getMeasureMode(int dimension) {
        switch (dimension) {
            // WRAP_CONTENT maps to UNSPECIFIED so the content is measured at its natural size; any
            // other value is treated as an exact size.
            case ViewGroup.LayoutParams.WRAP_CONTENT:
                return View.MeasureSpec.UNSPECIFIED;
            default:
                return View.MeasureSpec.EXACTLY;
        }
    }

    private static int toMeasureSpec(int dimension) {
        final int mode = getMeasureMode(dimension);
        return View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(dimension), mode);
    }

    public static class Builder {

        private AnchoredPopupWindow popup;

        private Builder(Activity activity, View contentView) {
            // The activity becomes the popup's context, which lets setWindowAlpha reach its
            // window.
            popup = new AnchoredPopupWindow(activity);
            popup.context = activity;
            popup.contentView = contentView;
        }

        public static Builder create(Activity activity, View contentView) {
            return new Builder(activity, contentView);
        }

        /**
         * 是否开启外部触摸
         * @param touchable
         *          默认开启
         */
        public Builder setFocusable2(boolean touchable) {
            // false makes configureFocus handle dismissal itself through a back-key listener and
            // an outside-touch interceptor.
            popup.outsideTouchable = touchable;
            return this;
        }

        public AnchoredPopupWindow build() {
            // The popup is only configured here; it appears once the caller calls showAnchored or
            // showAnchoredWithOffset.
            popup.show();
            return popup;
        }
    }

    public void show() {
        // Must run before showAnchored, which reads getContentView() to measure and to attach the
        // layout listener.
        setContentView(contentView);
        setHeight(popupHeight);
        setWidth(popupWidth);

        configureFocus(outsideTouchable);

        if (animationStyle != -1) {
            setAnimationStyle(animationStyle);
        }
    }

    private void configureFocus(boolean touchable) {
        // Non-touchable style: no background drawable, and dismissal is done by hand on the
        // focusable content view and the popup's touch stream.
        if (!touchable) {
            setFocusable(true);
            setOutsideTouchable(false);
            setBackgroundDrawable(null);
            getContentView().setFocusable(true);
            getContentView().setFocusableInTouchMode(true);
            getContentView().setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    // Reacts only to back-key events whose repeat count is zero, so holding the
                    // key does not repeat the dismiss.
                    if (keyCode == KeyEvent.KEYCODE_BACK
                            && event.getRepeatCount() == 0) {
                        dismiss();
                        return true;
                    }
                    return false;
                }
            });
            setTouchInterceptor(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                        dismiss();
                        return true;
                    }
                    return false;
                }
            });
        } else {
            // Touchable style: a fully transparent background plus outside touchability leaves
            // outside taps to PopupWindow's own handling.
            setFocusable(true);
            setOutsideTouchable(true);
            setBackgroundDrawable(new ColorDrawable(0x00000000));
        }
    }

    final void removeLayoutListener() {
        if (getContentView() != null) {
            // removeOnGlobalLayoutListener exists from API 16; older versions have only
            // removeGlobalOnLayoutListener.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                getContentView().getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
            } else {
                getContentView().getViewTreeObserver().removeGlobalOnLayoutListener(layoutListener);
            }
        }
    }

    private final ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {

        @Override
        public void onGlobalLayout() {
            // Unregisters itself first, so it runs once per show.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                getContentView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
            } else {
                getContentView().getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
            // Only anchored shows are repositioned, using the laid-out width and height, which can
            // differ from the earlier measurement.
            if (!showingAtLocation) {
                updatePosition(
                        getContentView().getWidth(),
                        getContentView().getHeight(),
                        anchor, verticalMode, horizontalMode, offsetX, offsetY);
            }
        }
    };
}
