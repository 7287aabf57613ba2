package us.lanvitra.androidapp.navigation;

import b.d.a.d_2;

import us.lanvitra.androidapp.ui.MainFragment;
import us.lanvitra.androidapp.ui.myinfo.LoginFragment;
import us.lanvitra.androidapp.util.AppPreferences;

/**
 * Gate whose a() returns the stored login flag and whose b() shows LoginFragment through the held
 * MainFragment.
 */
public class LoginGate implements d_2 {

    private MainFragment fragment;

    public LoginGate(MainFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public boolean a() {
        return AppPreferences.isLogin();
    }

    @Override
    public void b() {
        fragment.showFragment((me.yokeyword.fragmentation.d_2) LoginFragment.newInstance(true));
    }
}
