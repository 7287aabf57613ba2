/*
 * Click listener that shows the loading state, builds a one-field JSON body from the fragment's
 * thumbnailId and sends it through the fragment's presenter under the name ThumbnailType.
 */
package us.lanvitra.androidapp.ui.myinfo;

import android.view.View;

class ThumbnailTypeClickListener implements View.OnClickListener {
  final SettingThumbnailFragment fragment;

  ThumbnailTypeClickListener(SettingThumbnailFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    fragment.showLoading();
    StringBuilder reqBuilder = new StringBuilder();
    reqBuilder.append("{\"code\":\"");
    // E.g. thumbnailId 1 gives {"code":"Weekly"}; 0 and any unlisted value give Daily.
    switch (fragment.thumbnailId) {
      case 0:
      default:
        reqBuilder.append("Daily");
        break;
      case 1:
        reqBuilder.append("Weekly");
        break;
      case 2:
        reqBuilder.append("Monthly");
        break;
    }

    reqBuilder.append("\"}");
    fragment.presenter.renameScreen("ThumbnailType", reqBuilder.toString());
  }
}
