/*
 * Connects a PwdResetFragment to the views of its inflated layout. The constructor looks up each
 * view by id under source, stores it in the fragment's fields and attaches click listeners to six
 * of them. unbind reverses all of that. The six clickable views are also kept in this object's own
 * fields, so unbind can detach their listeners after the fragment's fields are nulled. The
 * constructor runs on the UI thread and needs a layout that holds every listed id, and unbind may
 * be called once per binding.
 */
package us.lanvitra.androidapp.ui.myinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import us.lanvitra.androidapp.R;

public class PwdResetFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which sets it to null and uses that to detect a
   * second call.
   */
  private PwdResetFragment target;

  /**
   * Each of the six View fields holds a view that received a click listener, kept so unbind can
   * remove that listener.
   */
  private View titleBackView;

  private View resetPhoneCodeView;

  private View resetPwdEyeView;

  private View resetBtnView;

  private View countryCodeView;

  private View resetTypeView;

  @UiThread
  public PwdResetFragment_ViewBinding(PwdResetFragment target,
      View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception whose message includes the quoted description when the
    // layout lacks the id or, for the typed variants, when the view has another class.
    target.title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'title'", TextView.class);
    target.fakeStatusBar = Utils.findRequiredView(source, R.id.fake_status_bar, "field 'fakeStatusBar'");
    // Clickable views are fetched untyped first because the same view feeds both the field,
    // through castView, and the click listener, which needs only a View.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'back'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageView.class);
    titleBackView = view;
    // The listener gets both this binding and the fragment, and this class keeps no reference to
    // it, so clearing the view's listener in unbind lets it go.
    view.setOnClickListener(new PwdResetBackListener(this, target));
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ConstraintLayout.class);
    target.resetHead = Utils.findRequiredViewAsType(source, R.id.reset_head, "field 'resetHead'", RelativeLayout.class);
    target.resetHeadIc = Utils.findRequiredViewAsType(source, R.id.reset_head_ic, "field 'resetHeadIc'", ImageView.class);
    target.gpStep1 = Utils.findRequiredViewAsType(source, R.id.gp_step1, "field 'gpStep1'", Group.class);
    target.resetPhone = Utils.findRequiredViewAsType(source, R.id.reset_phone, "field 'resetPhone'", EditText.class);
    target.resetPhoneIc = Utils.findRequiredViewAsType(source, R.id.reset_phone_ic, "field 'resetPhoneIc'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.reset_phone_code, "field 'resetPhoneCode' and method 'getPhoneNumber'");
    target.resetPhoneCode = Utils.castView(view, R.id.reset_phone_code, "field 'resetPhoneCode'", TextView.class);
    resetPhoneCodeView = view;
    view.setOnClickListener(new PwdResetPhoneListener(this, target));
    target.resetLine = Utils.findRequiredView(source, R.id.reset_line, "field 'resetLine'");
    target.resetCode = Utils.findRequiredViewAsType(source, R.id.reset_code, "field 'resetCode'", EditText.class);
    target.resetCodeIc = Utils.findRequiredViewAsType(source, R.id.reset_code_ic, "field 'resetCodeIc'", ImageView.class);
    target.gpStep2 = Utils.findRequiredViewAsType(source, R.id.gp_step2, "field 'gpStep2'", Group.class);
    target.resetPwd = Utils.findRequiredViewAsType(source, R.id.reset_pwd, "field 'resetPwd'", EditText.class);
    target.resetPwdIc = Utils.findRequiredViewAsType(source, R.id.reset_pwd_ic, "field 'resetPwdIc'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.reset_pwd_eye, "field 'resetPwdEye' and method 'changePwdInputType'");
    target.resetPwdEye = Utils.castView(view, R.id.reset_pwd_eye, "field 'resetPwdEye'", ImageView.class);
    resetPwdEyeView = view;
    view.setOnClickListener(new PwdChangePwdTypeListener(this, target));
    view = Utils.findRequiredView(source, R.id.reset_btn, "field 'resetBtn' and method 'resetBtn'");
    target.resetBtn = Utils.castView(view, R.id.reset_btn, "field 'resetBtn'", Button.class);
    resetBtnView = view;
    view.setOnClickListener(new PwdResetBtnListener(this, target));
    target.resetPhoneGp = Utils.findRequiredViewAsType(source, R.id.reset_phone_gp, "field 'resetPhoneGp'", Group.class);
    view = Utils.findRequiredView(source, R.id.reset_country_code, "field 'countryCode' and method 'changePhoneCode'");
    target.countryCode = Utils.castView(view, R.id.reset_country_code, "field 'countryCode'", TextView.class);
    countryCodeView = view;
    view.setOnClickListener(new PwdChangePhoneCodeListener(this, target));
    view = Utils.findRequiredView(source, R.id.reset_type, "field 'resetType' and method 'changeResetType'");
    target.resetType = Utils.castView(view, R.id.reset_type, "field 'resetType'", TextView.class);
    resetTypeView = view;
    view.setOnClickListener(new PwdChangeResetTypeListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    PwdResetFragment target = this.target;
    // A second unbind stops here instead of failing later on the already-nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is detached before its fields are cleared, so the check above fails for any later
    // call.
    this.target = null;

    // Every field assigned in the constructor is nulled, so the fragment no longer holds views
    // from the old layout.
    target.title = null;
    target.fakeStatusBar = null;
    target.titleBack = null;
    target.toolbar = null;
    target.resetHead = null;
    target.resetHeadIc = null;
    target.gpStep1 = null;
    target.resetPhone = null;
    target.resetPhoneIc = null;
    target.resetPhoneCode = null;
    target.resetLine = null;
    target.resetCode = null;
    target.resetCodeIc = null;
    target.gpStep2 = null;
    target.resetPwd = null;
    target.resetPwdIc = null;
    target.resetPwdEye = null;
    target.resetBtn = null;
    target.resetPhoneGp = null;
    target.countryCode = null;
    target.resetType = null;

    // Listeners are removed from the views themselves because each listener holds the fragment and
    // this binding; the kept view fields are then dropped too.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    resetPhoneCodeView.setOnClickListener(null);
    resetPhoneCodeView = null;
    resetPwdEyeView.setOnClickListener(null);
    resetPwdEyeView = null;
    resetBtnView.setOnClickListener(null);
    resetBtnView = null;
    countryCodeView.setOnClickListener(null);
    countryCodeView = null;
    resetTypeView.setOnClickListener(null);
    resetTypeView = null;
  }
}
