/*
 * Binds the account page's views to MyInfoFragment fields and wires both the avatar and the
 * account text to toLogin through debounced click listeners; unbind clears the fields and then the
 * listeners.
 */
package us.lanvitra.androidapp.ui.myinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import us.lanvitra.androidapp.R;

public class MyInfoFragment_ViewBinding implements Unbinder {
  private MyInfoFragment target;

  /**
   * The avatar and account views are kept here so unbind can remove their listeners after the
   * target's fields are nulled.
   */
  private View avatarView;

  private View accountView;

  @UiThread
  public MyInfoFragment_ViewBinding(final MyInfoFragment target, View source) {
    this.target = target;

    target.myinfoRv = Utils.findRequiredViewAsType(source, R.id.myinfoRv, "field 'myinfoRv'", RecyclerView.class);
    target.myinfoBg = Utils.findRequiredViewAsType(source, R.id.myinfoBg, "field 'myinfoBg'", ImageView.class);
    View view;
    // findRequiredView and castView are split because the raw View also needs a click listener;
    // either step throws if the view is missing or of another type.
    view = Utils.findRequiredView(source, R.id.avatar, "field 'avatar' and method 'toLogin'");
    target.avatar = Utils.castView(view, R.id.avatar, "field 'avatar'", ImageView.class);
    avatarView = view;
    // Butter Knife's DebouncingOnClickListener ignores a repeat tap that lands before it
    // re-enables itself, so a quick double tap calls toLogin once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.account, "field 'account' and method 'toLogin'");
    target.account = Utils.castView(view, R.id.account, "field 'account'", TextView.class);
    accountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toLogin();
      }
    });
    target.permission = Utils.findRequiredViewAsType(source, R.id.permission, "field 'permission'", TextView.class);
    target.permissionIv = Utils.findRequiredViewAsType(source, R.id.permissionIv, "field 'permissionIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyInfoFragment target = this.target;
    // Calling unbind twice throws, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myinfoRv = null;
    target.myinfoBg = null;
    target.avatar = null;
    target.account = null;
    target.permission = null;
    target.permissionIv = null;

    // Removing the listeners drops the reference to the fragment that the anonymous listener
    // classes hold.
    avatarView.setOnClickListener(null);
    avatarView = null;
    accountView.setOnClickListener(null);
    accountView = null;
  }
}
