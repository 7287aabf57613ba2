/*
 * Swaps the description text of an analysis row between two prepared Spannables on each tap. The
 * row's selected flag records which text is showing.
 */
package us.lanvitra.androidapp.ui.common.adapter;

import android.text.Spannable;
import android.view.View;
import android.widget.TextView;

import us.lanvitra.androidapp.util.SpannableHelper;

class DescriptionToggleListener implements View.OnClickListener {

    final AssessAdapter.AnalysisContentViewHolder holder;
    final Spannable selectedText, unselectedText;

    DescriptionToggleListener(AssessAdapter.AnalysisContentViewHolder holder, Spannable selectedText, Spannable unselectedText) {
        this.holder = holder;
        this.selectedText = selectedText;
        this.unselectedText = unselectedText;

    }

    @Override
    public void onClick(View v) {

        TextView descView = holder.desc;

        // The text is chosen from the selected flag before that flag is flipped, so each tap
        // alternates the two texts. A selected view gets selectedText, an unselected one gets
        // unselectedText. Links are styled on whichever text is chosen just before it is shown.
        Spannable text = descView.isSelected() ? selectedText : unselectedText;
        SpannableHelper.styleLinks(text);
        descView.setText(text);
        descView.setSelected(!descView.isSelected());

    }
}
