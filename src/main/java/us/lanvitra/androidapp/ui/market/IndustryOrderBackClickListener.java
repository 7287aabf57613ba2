/*
 * Forwards a click to the industry order fragment's back method. The Butter Knife base class
 * ignores repeat clicks that arrive before it re-enables itself on the next main-thread pass.
 */
package us.lanvitra.androidapp.ui.market;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class IndustryOrderBackClickListener extends DebouncingOnClickListener {
    final IndustryOrderFragment_ViewBinding binding;
    final IndustryOrderFragment fragment;

    IndustryOrderBackClickListener(final IndustryOrderFragment_ViewBinding binding, final IndustryOrderFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.back();
    }
}
