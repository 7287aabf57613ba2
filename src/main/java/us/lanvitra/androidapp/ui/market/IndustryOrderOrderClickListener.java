/*
 * Forwards a click to the industry order fragment's order method. The Butter Knife base class
 * ignores repeat clicks that arrive before it re-enables itself on the main thread.
 */
package us.lanvitra.androidapp.ui.market;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class IndustryOrderOrderClickListener extends DebouncingOnClickListener {
    final IndustryOrderFragment_ViewBinding binding;
    final IndustryOrderFragment fragment;

    IndustryOrderOrderClickListener(final IndustryOrderFragment_ViewBinding binding, final IndustryOrderFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.order();
    }
}
