/*
 * Price tag view that inflates its layout, finds the price text and its container, and gives the
 * container a BubbleDrawable2 background tuned from display density and a colour resource. The
 * setters then change the text and its colour, and forward a pointer colour to the background.
 */
package com.lanvitra.chartview.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanvitra.chartview.R;

public class LastTrackPrice extends LinearLayout {

    protected TextView priceText;
    protected ViewGroup container;

    protected BubbleDrawable2 background;

    public LastTrackPrice(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Without an inflater the constructor returns before inflating, leaving priceText,
        // container and background null.
        if (inflater == null) {
            return;
        }

        inflater.inflate(R.layout.layout_last_track_price, this);

        priceText = findViewById(R.id.tv_chart_land_line);
        container = findViewById(R.id.fl_view_chart_land_line);

        background = new BubbleDrawable2(0,
                context);

        // Tuning
        DisplayMetrics displayMetrics = container.getResources()
                .getDisplayMetrics();
        // The height is density * 63 / 3, so density 3 gives 63 px.
        background.setPointerHeight(displayMetrics.density * 63 / 3);
        background.setArrowWidth(20);
        background.setColor(context.getResources()
                .getColor(R.color.bg_last_track_price));
        background.setPointerSide(0);

        container.setBackgroundDrawable(background);

    }

    /**
     * Measures the container with UNSPECIFIED specs so it reports its natural height rather than
     * one limited by this view's parent.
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

    public void setPointerColor(int color) {
        background.setFillColor(color);
    }

    /**
     * Null is shown as empty text.
     */
    public void setText(String text) {
        if (text == null)
            text = "";
        priceText.setText(text);
    }

    public void setTextColor(int color) {
        priceText.setTextColor(color);
    }
}
