package us.lanvitra.androidapp.navigation;

import flow.gate.core.Gate;

import us.lanvitra.androidapp.ui.MainFragment;
import us.lanvitra.androidapp.ui.myinfo.BuyFragment;
import us.lanvitra.androidapp.util.AppPreferences;

/**
 * Gate whose check() returns the stored subscription flag and whose act() switches the held
 * MainFragment to BuyFragment.
 */
public class BuyGate implements Gate {

    private MainFragment fragment;

    public BuyGate(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean check() {
        return AppPreferences.isSubscribed();
    }

    @Override
    public void act() {
        fragment.startWithPopTo(BuyFragment.newInstance(true),
                MainFragment.class, false);
    }
}
