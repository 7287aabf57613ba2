/*
 * Shows a help menu of three rows and routes each tap. The first two rows open a WebViewFragment
 * with a URL from string resources and the row label; the third opens BuyQuestionFragment. Rows
 * come from AboutAdapter, with a custom divider between items. The back button hands control to
 * the activity's back handling, and the other overrides only log.
 */
package us.lanvitra.androidapp.ui.myinfo;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.TextView;

import java.util.ArrayList;

import butterknife.BindView;
import butterknife.OnClick;

import us.lanvitra.androidapp.R;
import us.lanvitra.androidapp.ui.BaseFragment;
import us.lanvitra.androidapp.ui.common.WebViewFragment;
import us.lanvitra.androidapp.ui.myinfo.adapter.AboutAdapter;

public class HelpFragment extends BaseFragment {
  private static final String TAG = "HelpFragment";

  @BindView(R.id.back_title)
  TextView title;
  @BindView(R.id.help_rv)
  RecyclerView helpRv;

  public static HelpFragment newInstance() {
    HelpFragment fragment = new HelpFragment();
    new Bundle();
    return fragment;
  }

  @Override
  public void onSupportInvisible() {
    super.onSupportInvisible();
    Log.d(TAG, "onSupportInvisible: ");
  }

  @Override
  public void onSupportVisible() {
    super.onSupportVisible();
    Log.d(TAG, "onSupportVisible: ");
  }

  @Override
  protected int getLayoutId() {
    return R.layout.frg_help;
  }

  @Override
  protected void initData() {
    title.setText(getString(R.string.help));
    helpRv.setLayoutManager(new LinearLayoutManager(_mActivity));
    // The order here fixes the positions the click switch below relies on: user_manual at 0,
    // user_guide at 1, pwd_reset_faq at 2.
    ArrayList<String> stringList = new ArrayList<>();
    stringList.add(getString(R.string.user_manual));
    stringList.add(getString(R.string.user_guide));
    stringList.add(getString(R.string.pwd_reset_faq));
    AboutAdapter aboutAdapter = new AboutAdapter(_mActivity, stringList);
    helpRv.setAdapter(aboutAdapter);
    DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(_mActivity, DividerItemDecoration.VERTICAL);
    // Replaces the default divider drawable with item_decoration.
    dividerItemDecoration.setDrawable(getActivity().getResources().getDrawable(R.drawable.item_decoration));
    helpRv.addItemDecoration(dividerItemDecoration);
    aboutAdapter.addOnClickItemListener(holder -> {
      // NO_POSITION (-1) comes back while the holder's position is unsettled; without this return,
      // stringList.get(-1) would throw.
      if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) {
        return;
      }
      int adapterPosition = holder.getAdapterPosition();
      String title;
      // Example: tapping position 1 picks help_canslim_url and passes it, with the second label,
      // to WebViewFragment.
      switch (adapterPosition) {
        case 0:
          title = getString(R.string.help_table_url);
          break;
        case 1:
          title = getString(R.string.help_canslim_url);
          break;
        // Position 2 has no web page; it starts BuyQuestionFragment and returns before the
        // WebViewFragment call.
        case 2:

            start(BuyQuestionFragment.newInstance());

          return;
        // Any other position falls back to the first URL.
        default:
          title = getString(R.string.help_table_url);
          break;
      }
      start(WebViewFragment.newInstance(2, title, stringList.get(holder.getAdapterPosition())));
    });
  }

  @OnClick(R.id.back_button)
  public void back() {
    // Delegates to the activity's back handling.
    _mActivity.onBackPressed();
  }

  @Override
  public void onLazyInitView(@Nullable Bundle savedInstanceState) {
    super.onLazyInitView(savedInstanceState);
    Log.d(TAG, "onLazyInitView: ");
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    Log.d(TAG, "onActivityCreated: ");
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Log.d(TAG, "onCreate: ");
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
  }
}
