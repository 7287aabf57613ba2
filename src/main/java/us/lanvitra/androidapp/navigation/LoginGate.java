package us.lanvitra.androidapp.navigation;

import flow.gate.core.Gate;

import us.lanvitra.androidapp.ui.MainFragment;
import us.lanvitra.androidapp.ui.myinfo.LoginFragment;
import us.lanvitra.androidapp.util.AppPreferences;

/**
 * Gate whose check() returns the stored login flag and whose act() shows LoginFragment through the
 * held MainFragment.
 */
public class LoginGate implements Gate {

    private MainFragment fragment;

    public LoginGate(MainFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public boolean check() {
        return AppPreferences.isLogin();
    }

    @Override
    public void act() {
        fragment.showFragment(LoginFragment.newInstance(true));
    }
}
