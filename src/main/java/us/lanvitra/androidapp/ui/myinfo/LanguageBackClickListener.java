/*
 * Debounced click listener, built from the language screen's view binding and fragment, that
 * answers a click by calling the fragment's back method.
 */
package us.lanvitra.androidapp.ui.myinfo;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LanguageBackClickListener extends DebouncingOnClickListener {
    final SettingLanguageFragment_ViewBinding binding;
    final SettingLanguageFragment             fragment;

    LanguageBackClickListener(SettingLanguageFragment_ViewBinding binding, SettingLanguageFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        fragment.back();
    }
}
