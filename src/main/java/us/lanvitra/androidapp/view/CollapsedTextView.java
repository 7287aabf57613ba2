package us.lanvitra.androidapp.view;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

/**
 * Shows long text cut to its first lines with a trailing ellipsis; a tap shows the whole text and
 * a second tap cuts it again. The cut needs the view's width, so text set before the first layout
 * is applied by CollapsedTextLayoutListener once the width is known.
 */
public class CollapsedTextView extends AppCompatTextView implements View.OnClickListener {

    private static final int COLLAPSED_LINES = 4;

    /**
     * Width left for text inside the padding; 0 until the first layout.
     */
    int availableWidth;
    private CharSequence fullText;
    private boolean expanded;

    public CollapsedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        if (availableWidth == 0 && !TextUtils.isEmpty(text)) {
            getViewTreeObserver().addOnGlobalLayoutListener(new CollapsedTextLayoutListener(this, type, text));
            super.setText(text, type);
        } else {
            applyText(type, text);
        }
    }

    void applyText(BufferType type, CharSequence text) {
        fullText = text;
        if (expanded || availableWidth <= 0 || TextUtils.isEmpty(text)) {
            super.setText(text, type);
            return;
        }
        Layout layout = new StaticLayout(text, getPaint(), availableWidth, Layout.Alignment.ALIGN_NORMAL,
                getLineSpacingMultiplier(), getLineSpacingExtra(), getIncludeFontPadding());
        if (layout.getLineCount() <= COLLAPSED_LINES) {
            super.setText(text, type);
            return;
        }
        // One character of the last shown line makes room for the ellipsis.
        int end = Math.max(0, layout.getLineEnd(COLLAPSED_LINES - 1) - 1);
        super.setText(TextUtils.concat(text.subSequence(0, end), "\u2026"), type);
    }

    @Override
    public void onClick(View v) {
        if (fullText == null) return;
        expanded = !expanded;
        applyText(BufferType.NORMAL, fullText);
    }
}
