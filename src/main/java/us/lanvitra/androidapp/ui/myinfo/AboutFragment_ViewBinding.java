/*
 * Connects AboutFragment to its inflated layout. The constructor looks up the title, list and
 * version views by id and stores them in the fragment's package-visible fields, and it wires the
 * back button to AboutBackClickListener, which calls into the fragment. unbind undoes all of this
 * and can succeed only once per binding; a second call throws IllegalStateException.
 */
package us.lanvitra.androidapp.ui.myinfo;

import us.lanvitra.androidapp.R;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AboutFragment_ViewBinding implements Unbinder {
  private AboutFragment target;

  private View backView;

  @UiThread
  public AboutFragment_ViewBinding(AboutFragment paramAboutFragment, View paramView) {
    this.target = paramAboutFragment;
    paramAboutFragment.title = Utils.findRequiredViewAsType(paramView, R.id.toolbar_title, "field 'title'", TextView.class);
    paramAboutFragment.aboutRv = Utils.findRequiredViewAsType(paramView, R.id.about_rv, "field 'aboutRv'", RecyclerView.class);
    paramAboutFragment.aboutAppVersion = Utils.findRequiredViewAsType(paramView, R.id.about_app_version, "field 'aboutAppVersion'", TextView.class);
    // The back view is kept so that unbind can detach its listener.
    this.backView = Utils.findRequiredView(paramView, R.id.title_back, "method 'back'");
    this.backView.setOnClickListener(new AboutBackClickListener(this, paramAboutFragment));
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutFragment aboutFragment = this.target;
    // target also serves as the cleared flag: null means unbind has already run.
    if (aboutFragment != null) {
      this.target = null;
      aboutFragment.title = null;
      aboutFragment.aboutRv = null;
      aboutFragment.aboutAppVersion = null;
      this.backView.setOnClickListener(null);
      this.backView = null;
      return;
    }
    throw new IllegalStateException("Bindings already cleared.");
  }
}
