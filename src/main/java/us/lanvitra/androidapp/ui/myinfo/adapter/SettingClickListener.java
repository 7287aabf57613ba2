/*
 * Turns a tap into a logout request on the SettingAdapter's logoutListener; the tap is ignored
 * while no such listener is set.
 */
package us.lanvitra.androidapp.ui.myinfo.adapter;

import android.view.View;

class SettingClickListener implements View.OnClickListener {
    final SettingAdapter adapter;

    SettingClickListener(SettingAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        if (this.adapter.logoutListener != null) {
            this.adapter.logoutListener.onLogout();
        }
    }
}
