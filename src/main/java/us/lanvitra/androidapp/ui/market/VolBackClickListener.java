/*
 * Forwards a click to VolFragment's back method, which hands it to the activity's onBackPressed.
 * The Butter Knife base class ignores repeat clicks until it re-enables itself.
 */
package us.lanvitra.androidapp.ui.market;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VolBackClickListener extends DebouncingOnClickListener {
    final VolFragment_ViewBinding binding;
    final VolFragment fragment;

    VolBackClickListener(final VolFragment_ViewBinding binding, final VolFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.back();
    }
}
