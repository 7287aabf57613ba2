/*
 * Pager adapter that serves a fixed, caller-supplied list of Fragment instances by position.
 * FragmentStatePagerAdapter calls getItem when a page must be created and saves state for pages it
 * destroys.
 */
package us.lanvitra.androidapp.ui.common.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

public class VpAdapter extends FragmentStatePagerAdapter {


    private ArrayList<Fragment> fragments;

    public VpAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }


    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {

        // getItem returns the stored instance for that position each time it is asked, rather than
        // building a new fragment.
        return fragments.get(position);
    }

}
