/*
 * Opens the main screen from the guide screen when the bound view is clicked, using the guide
 * activity as the intent's context.
 */
package us.lanvitra.androidapp.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

class StartMainClickListener implements View.OnClickListener {
    final GuideActivity activity;

    StartMainClickListener(final GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        Activity activity = this.activity;
        activity.startActivity(new Intent(activity, MainActivity.class));
    }
}
