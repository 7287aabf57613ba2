/*
 * Paints a filled rounded rectangle and a triangular pointer on one side with one Paint, for use
 * as a view background. onBoundsChange splits the bounds into body and pointer for the current
 * side, and each draw fills the body, then rebuilds and fills the pointer path. getPadding reports
 * the pointer's extent so content stays off it. Position and pointer size should be set before
 * attaching, because the view reads padding at that point.
 */
package com.lanvitra.chartview.view;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.util.Log;

/**
 * Bubble-shaped background with a pointer, used by the track price line views.
 */

public class BubbleDrawable extends Drawable
{
    /**
     * Alignment picks where computePointerX places the pointer base, and position picks the side.
     * The default position, 0, is POSITION_LEFT.
     */
    final static int ALIGN_CENTER = 1;
    final static int ALIGN_LEFT = 0;
    final static int ALIGN_RIGHT = 2;
    final static int ALIGN_POINTER = 3;
    final static int POSITION_TOP = 1;
    final static int POSITION_LEFT = 0;
    final static int POSITION_RIGHT = 2;
    final static int POSITION_BOTTOM = 3;
    private RectF bounds;
    private Rect padding = new Rect();
    private int pointerAlignment;
    private int pointerPosition;

    /**
     * Body size without the pointer; set only by onBoundsChange, so both stay 0 until bounds are
     * set.
     */
    private float width;
    private float height;
    private float cornerRadius;
    private float pointerWidth = 80;
    private float pointerHeight = 40;
    private Path path;
    private Paint paint;

    private float pointerOffset;

    public BubbleDrawable (int pointerAlignment)
    {
        setPointerAlignment(pointerAlignment);
        initPaint();
    }

    /**
     * Triangle with its base on the body edge and its tip at the bounds edge. With
     * POSITION_BOTTOM, ALIGN_CENTER, width 200 and pointerWidth 40, the base spans x 80 to 120 at
     * y height and the tip is at (100, height + pointerHeight).
     */
    private void buildPath ()
    {
        path = new Path();
        path.setFillType(Path.FillType.EVEN_ODD);

        switch (pointerPosition) {
        case POSITION_BOTTOM:
            path.moveTo(computePointerX(), height);
            path.rLineTo(pointerWidth, 0);
            path.rLineTo(-pointerWidth / 2, pointerHeight);
            path.rLineTo(-pointerWidth / 2, -pointerHeight);
            break;
        case POSITION_LEFT:
            // The tip sits 8 px right of computePointerX(). With ALIGN_LEFT, cornerRadius 0 and
            // pointerWidth 40, the tip is at x 25 and the base at x 57, which is the body's left
            // edge.
            path.moveTo(computePointerX() + 8, height / 2);
            path.rLineTo(pointerWidth - 8, -pointerHeight / 2);
            path.rLineTo(0, pointerHeight);
            path.rLineTo(-pointerWidth + 8, -pointerHeight / 2);
            break;
        case POSITION_RIGHT:
            path.moveTo(width + pointerWidth, height / 2);
            path.rLineTo(-pointerWidth, -pointerHeight / 2);
            path.rLineTo(0, pointerHeight);
            path.rLineTo(pointerWidth, -pointerHeight / 2);
            break;
        case POSITION_TOP:
            path.moveTo(computePointerX(), pointerHeight);
            path.rLineTo(pointerWidth, 0);
            path.rLineTo(-pointerWidth / 2, -pointerHeight);
            path.rLineTo(-pointerWidth / 2, pointerHeight);
            break;
        }
        path.close();
    }

    public void setCornerRadius (float cornerRadius)
    {
        this.cornerRadius = cornerRadius;
    }

    public void setPointerAlignment (int side)
    {
        // Accepts 0 to 4; 4 has no named constant and gives computePointerX's default of 0. Other
        // values are only logged.
        if (side >= ALIGN_LEFT && side <= 4)
            pointerAlignment = side;
        else
            Log.e("BubbleDrawable", "Invalid pointerAlignment argument");
    }

    public void setPointerPosition (int side)
    {
        this.pointerPosition = side;
    }

    /**
     * The path is rebuilt on each draw, but no setter calls invalidateSelf, so changes show at the
     * next redraw.
     */
    @Override
    public void draw (Canvas canvas)
    {
        drawBody(canvas);
        buildPath();
        canvas.drawPath(path, paint);
    }

    @Override
    public int getOpacity ()
    {
        return PixelFormat.TRANSPARENT;
    }

    @Override
    public void setAlpha (int i)
    {

    }

    @Override
    public void setColorFilter (ColorFilter colorFilter)
    {

    }

    @Override
    public boolean getPadding (Rect rc)
    {
        // Padding starts at zero and the pointer size is added on its side, truncated to int, so
        // pointerHeight 33.3 adds 33.
        rc.set(padding);

        switch (pointerPosition) {
        case POSITION_TOP:
            rc.top += pointerHeight;
            break;
        case POSITION_LEFT:
            rc.left += pointerWidth + 0;
            break;
        case POSITION_RIGHT:
            rc.right += pointerWidth;
            break;
        case POSITION_BOTTOM:
            rc.bottom += pointerHeight;
            break;
        }

        return true;
    }

    @Override
    protected void onBoundsChange (Rect bounds)
    {
        // Uses pointerPosition as it is now, so a later position change keeps the old split until
        // bounds change again.
        switch (pointerPosition) {
        case POSITION_TOP:
            width = bounds.width();
            height = getBounds().height() - pointerHeight;
            break;
        case POSITION_BOTTOM:
            width = bounds.width();
            height = getBounds().height() - pointerHeight;
            break;
        case POSITION_LEFT:
            width = bounds.width() - pointerWidth;
            height = getBounds().height();
            break;
        case POSITION_RIGHT:
            width = bounds.width() - pointerWidth;
            height = getBounds().height();
            break;
        }
        super.onBoundsChange(bounds);
    }

    public void setColor (int color)
    {
        // After setGradientColors sets a shader, Paint fills with the shader and takes only this
        // colour's alpha.
        paint.setColor(color);
    }

    public void setPointerWidth (float pW)
    {
        pointerWidth = pW;
    }

    private float computePointerX ()
    {
        // Returns the left x of the pointer base. For POSITION_LEFT it adds the same 17 -
        // cornerRadius inset that drawBody gives the body's left edge.
        float x = 0;
        switch (pointerAlignment) {
        case ALIGN_LEFT:
            x = cornerRadius;
            break;
        case ALIGN_RIGHT:
            x = width - cornerRadius - pointerWidth;
            break;
        case ALIGN_CENTER:
            x = width / 2 - pointerWidth / 2;
            break;
        case ALIGN_POINTER:
            x = getPointerOffset();
            break;
        default:
            break;
        }
        if (pointerPosition == POSITION_LEFT) {
            x += (17 - cornerRadius);
        }
        return x;
    }

    public void setGradientColors (int color1, int color2)
    {
        // Uses fixed pixel rows 20 to 100. With null positions the colours spread evenly, so
        // color1 reaches color2 at y 60, and CLAMP holds color1 above 20 and color2 below 100.
        LinearGradient gradient = new LinearGradient(0, 20, 0, 100,
                new int[] { color1, color2, color2 }, null, Shader.TileMode.CLAMP);
        paint.setShader(gradient);
    }

    public void setPointerHeight (float pointerHeight)
    {
        this.pointerHeight = pointerHeight;
    }

    private void initPaint ()
    {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.RED);
        cornerRadius = 0;
    }

    public float getPointerOffset ()
    {
        return pointerOffset;
    }

    private void drawBody (Canvas canvas)
    {
        // Coordinates start at the canvas origin, matching a background whose bounds start at 0,0.
        // For POSITION_TOP the body spans y pointerHeight to the full bounds height.
        switch (pointerPosition) {
        case POSITION_TOP:
            bounds = new RectF(0, pointerHeight + 0,
                    width, height + pointerHeight);
            canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, paint);
            break;
        case POSITION_BOTTOM:
            bounds = new RectF(0, 0, width, height);
            canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, paint);
            break;
        case POSITION_LEFT:
            float padding = 17 - cornerRadius;

            bounds = new RectF(pointerWidth + 0 + padding, 0, width + pointerWidth,
                    height);
            canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, paint);
            break;
        case POSITION_RIGHT:
            bounds = new RectF(0, 0, width, height);
            canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, paint);
            break;
        }
    }
}
