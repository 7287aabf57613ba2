/*
 * One-shot layout listener that waits until the CollapsedTextView has a width, stores the width
 * left after horizontal padding, and then applies the saved text and buffer type.
 */
package us.lanvitra.androidapp.view;

import android.view.ViewTreeObserver;
import android.widget.TextView;

class CollapsedTextLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final CharSequence text;
    final TextView.BufferType bufferType;
    final CollapsedTextView textView;


    CollapsedTextLayoutListener(CollapsedTextView collapsedTextView, TextView.BufferType bufferType,
                                CharSequence text) {
        this.textView = collapsedTextView;
        this.bufferType = bufferType;
        this.text = text;
    }

    @Override
    public void onGlobalLayout() {
        textView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        // Example: width 400 with 16 px padding on each side gives 368.
        textView.availableWidth = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();

        textView.applyText(bufferType, text);
    }
}
