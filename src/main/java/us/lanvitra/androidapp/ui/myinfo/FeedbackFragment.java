/*
 * Collects feedback text and an email and submits them through GroupPresenter.createGroup with the
 * tag FEEDBACK. Two text watchers observe the inputs. The confirm button submits only while it is
 * activated and otherwise shows a tip. The presenter answers through hideLoading, which shows a
 * success toast and leaves the screen, or through showError, which maps error codes to messages.
 * The presenter lives from onCreate to onDestroyView, where its disposables are released.
 */
package us.lanvitra.androidapp.ui.myinfo;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import us.lanvitra.androidapp.R;
import us.lanvitra.androidapp.c.GroupSummaryPresenter;
import us.lanvitra.androidapp.c.GroupSummaryView;
import us.lanvitra.androidapp.presenter.GroupPresenter;
import us.lanvitra.androidapp.ui.BaseFragment;

import com.lanvitra.util.ToastUtil;

public class FeedbackFragment extends BaseFragment implements GroupSummaryPresenter {
  private static final String TAG = "FeedbackFragment";

  @BindView(R.id.back_title)
  TextView title;
  @BindView(R.id.feedback_content)
  EditText feedbackContent;
  @BindView(R.id.feedback_paint)
  ImageView feedbackPaint;
  @BindView(R.id.feedback_email)
  EditText feedbackEmail;
  @BindView(R.id.feedback_confirm_btn)
  Button feedbackConfirmBtn;

  /**
   * Set by setPresenter during onCreate; used by the confirm click and by onDestroyView.
   */
  private GroupPresenter presenter;

  public static FeedbackFragment newInstance() {
    FeedbackFragment fragment = new FeedbackFragment();
    new Bundle();
    return fragment;
  }

  @Override
  public void onSupportInvisible() {
    super.onSupportInvisible();
  }

  @Override
  public void onSupportVisible() {
    super.onSupportVisible();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.frg_feedback;
  }

  @Override
  protected void initData() {
    title.setText(getString(R.string.feedback));
  }

  @Override
  protected void initListeners() {
    feedbackContent.addTextChangedListener(new FeedbackTextWatcher(this));
    feedbackEmail.addTextChangedListener(new FeedbackConfirmWatcher(this));
    // The activated state, not enabled, gates submission, so taps on an inactive button still
    // arrive here and get the tip toast.
    feedbackConfirmBtn.setOnClickListener(view -> {
      if (feedbackConfirmBtn.isActivated()) {
        // Both inputs are trimmed, so surrounding whitespace is not sent.
        String content = feedbackContent.getText().toString().trim();
        String email = feedbackEmail.getText().toString().trim();
        presenter.createGroup(null, content, email, "FEEDBACK");
      }else {
        ToastUtil.show(_mActivity.getResources().getString(R.string.feedback_tip_2));
      }
    });
  }

  @OnClick(R.id.back_button)
  public void back() {
    _mActivity.onBackPressed();
  }

  @Override
  public void onLazyInitView(@Nullable Bundle savedInstanceState) {
    super.onLazyInitView(savedInstanceState);
    Log.d(TAG, "onLazyInitView: ");
  }

  @Override
  public void hideLoading() {
    ToastUtil.show(_mActivity.getResources().getString(R.string.feedback_success));
    back();
  }

  @Override
  public void showError(String errorCode) {
    // Three known codes map to string resources; any other code is shown verbatim as the toast
    // text.
    switch (errorCode) {
      case "0032":
        ToastUtil.show(_mActivity.getResources().getString(R.string.feedback_error_account));
        break;
      case "0033":
        ToastUtil.show(_mActivity.getResources().getString(R.string.feedback_error_interval));
        break;
      case "0034":
        ToastUtil.show(_mActivity.getResources().getString(R.string.feedback_to_long));
        break;
      default:
        ToastUtil.show(errorCode);
    }
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    Log.d(TAG, "onActivityCreated: ");
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The presenter registers itself through setPresenter.
    new GroupPresenter(this);
    // Must come after the constructor, because presenter is only assigned inside it.
    presenter.createDisposables();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Released with the view, matching the createDisposables call in onCreate.
    presenter.disposeAll();
  }

  @Override
  public void setPresenter(GroupSummaryView presenter) {
    this.presenter = (GroupPresenter) presenter;
  }
}
