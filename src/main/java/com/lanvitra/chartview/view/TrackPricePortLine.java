/*
 * Portrait tracking line made of a line image, two centred bubbles (the top one pointing down and
 * the bottom one pointing up) and a text label. The constructor builds both BubbleDrawables with
 * the same size, colour and radius; they differ only in pointer side. setPortLineX then moves the
 * line and centres both bubbles on it.
 */
package com.lanvitra.chartview.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanvitra.chartview.R;

public class TrackPricePortLine extends LinearLayout {
    private TextView label;
    private ImageView line;
    private ViewGroup portLineTop;
    private ViewGroup portLineBottom;
    private ViewGroup portBottom;

    public TrackPricePortLine(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater mInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mInflater.inflate(R.layout.layout_view_chart_port_line, this);
        label = findViewById(R.id.tv_view_chart_port);
        line = findViewById(R.id.iv_view_chart_port_line);

        portBottom = findViewById(R.id.fl_view_chart_port_bottom);

        portLineTop = findViewById(R.id.fl_view_chart_port_line_top);
        BubbleDrawable bubbleDrawable = new BubbleDrawable(BubbleDrawable.ALIGN_CENTER);
        DisplayMetrics displayMetrics = portLineTop.getResources().getDisplayMetrics();
        bubbleDrawable.setCornerRadius(17);
        // At density 3 the pointer is 20 px high and 40 px wide. With POSITION_BOTTOM, getPadding
        // adds 20 px of bottom padding when the drawable is attached.
        bubbleDrawable.setPointerHeight(displayMetrics.density * 20 / 3);
        bubbleDrawable.setPointerWidth(displayMetrics.density * 40 / 3);
        bubbleDrawable.setColor(context.getResources().getColor(R.color.blackfont));
        bubbleDrawable.setPointerPosition(BubbleDrawable.POSITION_BOTTOM);
        portLineTop.setBackgroundDrawable(bubbleDrawable);

        portLineBottom = findViewById(R.id.fl_view_chart_port_line_bottom);
        BubbleDrawable bubbleDrawableBottom = new BubbleDrawable(BubbleDrawable.ALIGN_CENTER);
        bubbleDrawableBottom.setCornerRadius(17);
        bubbleDrawableBottom.setPointerHeight(displayMetrics.density * 20 / 3);
        bubbleDrawableBottom.setPointerWidth(displayMetrics.density * 40 / 3);
        bubbleDrawableBottom.setColor(context.getResources().getColor(R.color.blackfont));
        bubbleDrawableBottom.setPointerPosition(BubbleDrawable.POSITION_TOP);
        portLineBottom.setBackgroundDrawable(bubbleDrawableBottom);
    }

    public int getPortLineWidth() {
        int w = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        // Measures portBottom with UNSPECIFIED specs and returns its natural width.
        portBottom.measure(w, h);
        int h1 = portBottom.getMeasuredWidth();
        return h1;
    }

    public void setPortLineX(float x) {

        line.setX(x);
        // ALIGN_CENTER puts each pointer tip at half the bubble width, so subtracting half the
        // width puts the tip on x. Integer division means a width of 101 subtracts 50. Before the
        // first layout getWidth() is 0, so the bubble's left edge sits at x.
        portLineTop.setX(x - (portLineTop.getWidth() / 2));
        portLineBottom.setX(x - (portLineBottom.getWidth() / 2));

    }

    public void setText(String text) {
        if (text == null)
            text = "";
        label.setText(text);
    }
}
