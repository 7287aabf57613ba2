/*
 * Landscape price tag made of a label in a container with a left-pointing BubbleDrawable
 * background, plus a line image that can be shown, hidden and moved vertically. The constructor
 * inflates the layout, finds the three children and tunes the bubble. Later setters recolour the
 * bubble and label together, replace the label background, or change the text.
 */
package com.lanvitra.chartview.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanvitra.chartview.R;

public class TrackPriceLandLine extends LinearLayout {
    protected ImageView lineImage;
    protected TextView label;
    protected ViewGroup container;

    protected BubbleDrawable background;

    public TrackPriceLandLine(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater mInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mInflater.inflate(R.layout.layout_view_chart_land_line, this);
        lineImage = (ImageView) findViewById(R.id.iv_view_chart_land_line);
        label = (TextView) findViewById(R.id.tv_chart_land_line);
        container = findViewById(R.id.fl_view_chart_land_line);

        background = new BubbleDrawable(BubbleDrawable.ALIGN_LEFT);

        // Tuning
        DisplayMetrics displayMetrics = container.getResources().getDisplayMetrics();
        // Pointer height is density * 100 / 3, so density 3 gives 100 px. Attaching the drawable
        // then reads getPadding, which gives the container 40 px of left padding for the pointer
        // width.
        background.setPointerHeight(displayMetrics.density * 100 / 3);
        background.setPointerWidth(40);
        background.setColor(context.getResources().getColor(R.color.track_price_bg));
        background.setPointerPosition(BubbleDrawable.POSITION_LEFT);

        container.setBackgroundDrawable(background);

    }

    public void setLandLineVisible(boolean visible) {
        // GONE also frees the line's layout space, unlike INVISIBLE.
        if (visible)
            lineImage.setVisibility(View.VISIBLE);
        else
            lineImage.setVisibility(View.GONE);
    }

    /**
     * UNSPECIFIED specs let the container report its natural height.
     */
    public int getLandLineHeight() {
        int w = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        container.measure(w, h);
        int h1 = container.getMeasuredHeight();
        return h1;
    }

    /**
     * Colours the bubble and label alike so the label blends into the bubble.
     */
    public void setBgColor(int color) {
        background.setColor(color);
        label.setBackgroundColor(color);
    }

    public void setBgDrawable(Drawable drawable) {
        // setBackground exists from API 16; older releases use setBackgroundDrawable.
        if (Build.VERSION.SDK_INT >= 16) {
            label.setBackground(drawable);
        } else {
            label.setBackgroundDrawable(drawable);
        }
    }

    public void setCornerRadius(int cornerRadius) {
        background.setCornerRadius(cornerRadius);
    }

    /**
     * Moves only the line image; the container keeps its place.
     */
    public void setLandLineY(float y) {
        lineImage.setY(y);
    }

    public void setText(String text) {
        if (text == null)
            text = "";
        label.setText(text);
    }

    public void setTextColor(int color) {
        label.setTextColor(color);
    }
    public void setGradientColors(int start, int end) {
        // The label takes the end colour, which is the colour the gradient holds from y 60 down.
        background.setGradientColors(start, end);
        label.setBackgroundColor(end);

    }
}
