/*
 * Shows the about screen: a toolbar title, the app version line and a four-row list whose rows
 * open pages in a WebViewFragment. AboutFragment_ViewBinding fills the view fields, and initData
 * then sets the texts, builds the list and installs a click handler that maps each row position to
 * a page address. One titles list serves both as the row labels and as the title passed to the web
 * page, so row order and address order must stay aligned.
 */
package us.lanvitra.androidapp.ui.myinfo;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.TextView;

import com.lanvitra.util.AppVersionInfo;

import java.util.ArrayList;

import us.lanvitra.androidapp.R;
import us.lanvitra.androidapp.ui.BaseFragment;
import us.lanvitra.androidapp.ui.common.WebViewFragment;
import us.lanvitra.androidapp.ui.myinfo.adapter.AboutAdapter;

public class AboutFragment extends BaseFragment {
  private static final String TAG = "AboutFragment";

  /**
   * Filled and cleared by AboutFragment_ViewBinding; null before binding and after unbind.
   */
  TextView aboutAppVersion;

  RecyclerView aboutRv;

  TextView title;

  public static AboutFragment newInstance() {
    AboutFragment aboutFragment = new AboutFragment();
    new Bundle();
    return aboutFragment;
  }

  /**
   * Bound to the toolbar back button; delegates to the host activity so the fragment stack pops as
   * it would for the system back key.
   */
  public void back() {
    this._mActivity.onBackPressed();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_about;
  }

  @Override
  protected void initData() {
    this.title.setText(getString(R.string.about));
    this.aboutAppVersion.setText(String.format(getString(R.string.version), new Object[] { AppVersionInfo.getVersionName() }));
    this.aboutRv.setLayoutManager(new LinearLayoutManager(this._mActivity));
    // The order of these rows fixes the positions the click switch below relies on: 0 about, 1
    // cooperation agreement, 2 privacy policy, 3 data support.
    ArrayList<String> arrayList = new ArrayList();
    arrayList.add(getString(R.string.about_me));
    arrayList.add(getString(R.string.cooperation_agreement));
    arrayList.add(getString(R.string.privacy_policy));
    arrayList.add(getString(R.string.data_support));
    AboutAdapter aboutAdapter = new AboutAdapter(this._mActivity, arrayList);
    this.aboutRv.setAdapter(aboutAdapter);
    // Orientation 1 is DividerItemDecoration.VERTICAL, so a divider built from the app's own
    // drawable is drawn between the stacked rows.
    DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this._mActivity, 1);
    dividerItemDecoration.setDrawable(getActivity().getResources().getDrawable(R.drawable.divider));
    this.aboutRv.addItemDecoration(dividerItemDecoration);
    aboutAdapter.addOnClickItemListener( holder-> {
          // Ignores a click on a holder that is no longer bound to an adapter position, which can
          // happen while the list is changing.
          if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) {
            return;
          }
          String str;
          StringBuilder stringBuilder;
          switch (holder.getAdapterPosition()) {
            case 0:
              stringBuilder = new StringBuilder();
              // The about page address includes the current user's key, so it is built on each
              // click rather than kept as a constant; the default branch builds the same address
              // as a fallback.
              stringBuilder.append("http://api.example/MSGlobal/static/assets/statements/about_");
              stringBuilder.append(this.userKey);
              stringBuilder.append(".html");
              str = stringBuilder.toString();
              break;
            case 1:
              str = "http://api.example/MSGlobal/static/assets/statements/tos.html";
              break;
            case 2:
              str = "http://api.example/MSGlobal/static/assets/statements/privacy.html";
              break;
            case 3:
              str = "http://www.provider.example/dataproviders-msus.html";
              break;
            default:
              stringBuilder = new StringBuilder();
              stringBuilder.append("http://api.example/MSGlobal/static/assets/statements/about_");
              stringBuilder.append(this.userKey);
              stringBuilder.append(".html");
              str = stringBuilder.toString();
              break;
          }
          // The clicked row's label becomes the web page title; the first argument, 2, is passed
          // to WebViewFragment as it stands.
          start(WebViewFragment.newInstance(2, str, arrayList.get(holder.getAdapterPosition())));
        });
  }

  @Override
  public void onActivityCreated(@Nullable Bundle paramBundle) {
    super.onActivityCreated(paramBundle);
  }

  @Override
  public void onCreate(@Nullable Bundle paramBundle) {
    super.onCreate(paramBundle);
    Log.d(TAG, "onCreate: ");
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
  }

  @Override
  public void onLazyInitView(@Nullable Bundle paramBundle) {
    super.onLazyInitView(paramBundle);
  }

  @Override
  public void onSupportInvisible() {
    super.onSupportInvisible();
  }

  @Override
  public void onSupportVisible() {
    super.onSupportVisible();
  }
}
