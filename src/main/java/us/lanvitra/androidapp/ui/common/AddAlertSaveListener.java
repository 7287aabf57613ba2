/*
 * Debounced click handler that calls save() on the AddAlertFragment it was built with. Butter
 * Knife's DebouncingOnClickListener drops rapid repeat taps before doClick runs.
 */
package us.lanvitra.androidapp.ui.common;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddAlertSaveListener extends DebouncingOnClickListener {
    final AddAlertFragment_ViewBinding binding;
    final AddAlertFragment fragment;

    AddAlertSaveListener(AddAlertFragment_ViewBinding binding, AddAlertFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.save();
    }
}
