/*
 * Landscape price tag built from its own layout, made of a label in a container with a
 * left-pointing BubbleDrawable background and a line image that can be moved vertically. The
 * constructor inflates the layout, finds the children and tunes the bubble. Setters change the
 * bubble and label colours, the label background, corner radius, line position and text.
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

public class TrackPriceLandLineWithMargin extends LinearLayout {
    protected ImageView lineImage;
    protected TextView label;
    protected ViewGroup container;

    protected BubbleDrawable background;

    public TrackPriceLandLineWithMargin(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater mInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mInflater.inflate(R.layout.layout_view_chart_land_line_with_margin, this);
        lineImage = findViewById(R.id.iv_view_chart_land_line);
        label = findViewById(R.id.tv_chart_land_line);
        container = findViewById(R.id.fl_view_chart_land_line);

        background = new BubbleDrawable(BubbleDrawable.ALIGN_LEFT);

        // Tuning
        DisplayMetrics displayMetrics = container.getResources().getDisplayMetrics();
        // The pointer is 40 px wide and density * 100 / 3 high, so 100 px at density 3. It is set
        // before attaching so that getPadding gives the container 40 px of left padding.
        background.setPointerHeight(displayMetrics.density * 100 / 3);
        background.setPointerWidth(40);
        background.setColor(context.getResources().getColor(R.color.business_blue));
        background.setPointerPosition(BubbleDrawable.POSITION_LEFT);

        container.setBackgroundDrawable(background);

    }

    public int getLandLineHeight() {
        int w = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        // UNSPECIFIED specs let the container report its natural height regardless of the parent.
        container.measure(w, h);
        int h1 = container.getMeasuredHeight();
        return h1;
    }

    /**
     * Bubble and label share the colour so they read as one shape.
     */
    public void setBgColor(int color) {
        background.setColor(color);
        label.setBackgroundColor(color);
    }

    public void setBgDrawable(Drawable drawable) {
        // setBackground is available only from API 16.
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
     * Moves the line image only, not the label container.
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

}
