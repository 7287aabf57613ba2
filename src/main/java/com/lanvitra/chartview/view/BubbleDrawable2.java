/*
 * Draws a price bubble whose arrow points left: draw fills the canvas with one background color,
 * paints a rounded body rectangle, then fills the area outside a notched rectangle path with the
 * same paint. onBoundsChange sets the content size that drawBackground, buildPath and
 * computePointerX read, and getPadding reserves the arrow width on the left. All of this geometry
 * is set up only when the pointer side is 0; for other sides the content size stays unset and the
 * path gets no segments.
 */
package com.lanvitra.chartview.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.util.Log;

import com.lanvitra.chartview.R;

public class BubbleDrawable2 extends Drawable {
	private Rect padding = new Rect();
	private float pointerOffset;
	/**
	 * Kept in the range 0 to 4 by setPointerAlignment; computePointerX treats 3 as pointerOffset
	 * and 4 as x = 0.
	 */
	private int pointerAlignment;
	private float arrowWidth = 80;
	private float pointerHeight = 40;// 箭头高度
	private Paint paint;
	private float cornerRadius;
	private int fillColor = DEFAULT_COLOR;
	private Context context;

	private static final int DEFAULT_COLOR = R.color.stockred;
	private RectF rect;
	private Path path;
	private float contentWidth;
	private float contentHeight;
	private int pointerSide;

	public BubbleDrawable2(int alignment, Context context) {
		this.context = context;
		setPointerAlignment(alignment);
		initPaint();
	}

	/**
	 * Horizontal start of the arrow within the content width. Example: contentWidth 220,
	 * arrowWidth 80 and alignment 1 give 220/2 - 80/2 = 70.
	 */
	private float computePointerX() {
		float x;
		switch (pointerAlignment) {
		case 1:
			x = contentWidth / 2 - arrowWidth / 2;
			break;
		case 2:
			x = contentWidth - cornerRadius - arrowWidth;
			break;
		case 0:
			x = cornerRadius;
			break;
		case 3:
			x = getPointerOffset();
			break;
		default:
			x = 0;
			break;
		}
		return x;

	}

	/**
	 * When the pointer side is 0, drawBackground resets the paint color during draw, so this color
	 * does not reach the canvas.
	 */
	public void setColor(int color) {
		paint.setColor(color);
	}

	public void setPointerAlignment(int aIndex) {
		// Out-of-range values are logged and ignored, so the previous alignment stays (0 if none
		// was ever set).
		if (aIndex < 0 || aIndex > 4) {
			Log.e("BubbleDrawable", "Invalid pointerAlignment argument");
		} else {
			pointerAlignment = aIndex;
		}
	}

	public void setPointerSide(int side) {
		pointerSide = side;
	}

	@Override
	public void draw(@NonNull Canvas canvas) {
		canvas.drawColor(context.getResources().getColor(R.color.bg_last_track_price));
		drawBackground(canvas);
		buildPath();
		canvas.drawPath(path, paint);
	}

	@Override
	public void setAlpha(int alpha) {
	}

	@Override
	public void setColorFilter(ColorFilter colorFilter) {

	}

	@Override
	public int getOpacity() {
		return PixelFormat.TRANSLUCENT;
	}

	@Override
	public boolean getPadding(Rect padding) {
		padding.set(this.padding);
		if (0 == pointerSide) {
			padding.left += arrowWidth;
		}
		return true;
	}

	@Override
	protected void onBoundsChange(Rect bounds) {
		// With bounds width 300 and arrowWidth 80 the content is 220 wide; until bounds are set
		// with pointer side 0, draw works with zero sizes.
		if (0 == pointerSide) {
			contentWidth = bounds.width() - arrowWidth;
			contentHeight = getBounds().height();
		}
		super.onBoundsChange(bounds);
	}

	private void buildPath() {
		path = new Path();
		// Inverse fill paints everything outside the polygon, including the triangular notch cut
		// into its left edge.
		path.setFillType(Path.FillType.INVERSE_EVEN_ODD);

		// LEFT side
		if (0 == pointerSide) {
			// Trace with pointer x 0, contentWidth 220, arrowWidth 80, height 100: from (-8,0)
			// right to (300,0), down to (300,100), back to (-8,100), in to the tip (72,50), then
			// up to (-8,0).
			path.moveTo(computePointerX() - 8, 0);
			path.rLineTo(contentWidth + arrowWidth + 8, 0);
			path.rLineTo(0, contentHeight);
			path.rLineTo(-contentWidth - arrowWidth - 8, 0);
			path.rLineTo(arrowWidth, -contentHeight / 2);
			path.rLineTo(-arrowWidth, -contentHeight / 2);
		}
		path.close();
	}

	public void setPointerHeight(float pointerHeight) {
		this.pointerHeight = pointerHeight;
	}

	public void setArrowWidth(float arrowWidth) {
		this.arrowWidth = arrowWidth;
	}

	public float getPointerOffset() {
		return pointerOffset;
	}

	/**
	 * Paint default background for the bubble
	 */
	private void drawBackground(Canvas canvas) {
		if (0 == pointerSide) {
			paint.setColor(context.getResources().getColor(R.color.bg_last_track_price));
			// With cornerRadius 0 and arrowWidth 80 the body spans x 97 to the full bounds width;
			// a larger cornerRadius shrinks the left inset.
			rect = new RectF(0 + arrowWidth + (17 - cornerRadius), 0, contentWidth + arrowWidth, contentHeight);
			canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);
		}
	}

	/**
	 * Initialise drawing tools
	 */
	private void initPaint() {
		paint = new Paint();
		paint.setAntiAlias(true);
		paint.setColor(Color.RED);
		cornerRadius = 0;
	}

	/**
	 * Change fillColor
	 *
	 * @param color
	 *            new fillColor
	 */
	public void setFillColor(int color) {
		fillColor = color;
	}

}
