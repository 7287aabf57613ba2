/*
 * Builds a small JSON payload from the selected color index and sends it through the fragment's
 * presenter under the key ThumbnailColor.
 */
package us.lanvitra.androidapp.ui.myinfo;

import android.view.View;

class SettingColorSaveListener implements View.OnClickListener {

  final SettingColorFragment fragment;

  SettingColorSaveListener(SettingColorFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    // The loading state is shown before the request is sent.
    fragment.showLoading();
    StringBuilder value = new StringBuilder();
    value.append("{\"code\":\"");
    // Index 1 yields {"code":"ONEIL"}; index 0 and any other value, including -1, yield
    // {"code":"RED_R"}.
    switch (fragment.colorIndex) {
      case 0:
        value.append("RED_R");
        break;
      case 1:
        value.append("ONEIL");
        break;
      default:
        value.append("RED_R");
        break;
    }
    value.append("\"}");
    fragment.presenter.renameScreen("ThumbnailColor", value.toString());

  }
}
