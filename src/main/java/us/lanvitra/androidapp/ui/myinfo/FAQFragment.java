/*
 * Shows the FAQ screen: a titled list in a vertical RecyclerView backed by FaqAdapter, and a back
 * button that hands control to the activity's back handling. The other overrides only log
 * lifecycle events.
 */
package us.lanvitra.androidapp.ui.myinfo;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.TextView;

import java.util.ArrayList;

import butterknife.BindView;
import butterknife.OnClick;

import us.lanvitra.androidapp.R;
import us.lanvitra.androidapp.ui.BaseFragment;
import us.lanvitra.androidapp.ui.myinfo.adapter.FaqAdapter;

public class FAQFragment extends BaseFragment {
  private static final String TAG = "FAQFragment";

  /**
   * Injected by FAQFragment_ViewBinding; null before binding and after unbind.
   */
  @BindView(R.id.back_title)
  TextView title;
  @BindView(R.id.faq_rv)
  RecyclerView faqRv;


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
    return R.layout.frg_faq;
  }

  @Override
  protected void initData() {
    title.setText(getString(R.string.faq));
    // A LinearLayoutManager lays the rows out in a single vertical column.
    faqRv.setLayoutManager(new LinearLayoutManager(_mActivity));
    // The list passed to FaqAdapter starts empty, and this method adds no entries to it.
    ArrayList<String> stringList = new ArrayList<>();
    FaqAdapter faqAdapter = new FaqAdapter(_mActivity, stringList);
    faqRv.setAdapter(faqAdapter);
  }

  @OnClick(R.id.back_button)
  public void back() {
    // Goes through the activity, so its back-stack handling decides what closes.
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
