/*
 * Serves pager pages from a raw list of fragments held by reference. Because it is a
 * FragmentStatePagerAdapter, it may destroy the fragments of off-screen pages and keep only their
 * saved state.
 */
package us.lanvitra.androidapp.ui.common;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

class StockSlidePagerAdapter extends FragmentStatePagerAdapter {
    final StockSlideFragment fragment;

    StockSlidePagerAdapter(StockSlideFragment fragment, FragmentManager fm, ArrayList fragments) {
        super(fm);
        this.fragment = fragment;
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        // The page count is the list's current size.
        return fragments.size();
    }

    final ArrayList fragments;

    @Override
    public Fragment getItem(int position) {
        // Each element is cast to Fragment here, so the list must hold only fragments.
        return (Fragment) fragments.get(position);
    }
}
