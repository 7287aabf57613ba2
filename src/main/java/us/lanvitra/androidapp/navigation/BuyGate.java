package us.lanvitra.androidapp.navigation;

import b.d.a.d_2;

import us.lanvitra.androidapp.ui.MainFragment;
import us.lanvitra.androidapp.ui.myinfo.BuyFragment;
import us.lanvitra.androidapp.util.AppPreferences;

/**
 * Gate whose a() returns the stored subscription flag and whose b() switches the held MainFragment
 * to BuyFragment.
 */
public class BuyGate implements d_2 {

    private MainFragment fragment;

    public BuyGate(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean a() {
        return AppPreferences.isSubscribed();
    }

    @Override
    public void b() {
        fragment.switchFragmentWithTarget(BuyFragment.newInstance(true),
                MainFragment.class, false);
    }
}
