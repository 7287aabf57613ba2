/*
 * Switches the main fragment's bottom tabs by showing the child fragment at the newly selected
 * index and hiding the one at the old index; tapping the current tab again does nothing.
 */
package us.lanvitra.androidapp.ui;

import me.majiajie.pagerbottomtabstrip.listener.OnTabItemSelectedListener;

class TabSwitchListener implements OnTabItemSelectedListener {
    final MainFragment fragment;

    TabSwitchListener(final MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSelected(final int index, final int old) {
        fragment.showHideFragment(fragment.fragments[index], fragment.fragments[old]);
    }

    @Override
    public void onRepeat(final int index) {
    }
}
