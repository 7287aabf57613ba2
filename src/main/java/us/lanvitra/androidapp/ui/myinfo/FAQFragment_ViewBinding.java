/*
 * Binds FAQFragment's title and list views and its back-button click, and undoes all three on
 * unbind. The back click reaches the fragment through FaqBackListener.
 */
package us.lanvitra.androidapp.ui.myinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import us.lanvitra.androidapp.R;

public class FAQFragment_ViewBinding implements Unbinder {
  private FAQFragment target;

  private View backButtonView;

  @UiThread
  public FAQFragment_ViewBinding(final FAQFragment target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming the quoted member when an id is missing or the view has
    // the wrong class.
    target.title = Utils.findRequiredViewAsType(source, R.id.back_title, "field 'title'", TextView.class);
    target.faqRv = Utils.findRequiredViewAsType(source, R.id.faq_rv, "field 'faqRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back_button, "method 'back'");
    backButtonView = view;
    view.setOnClickListener(new FaqBackListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    FAQFragment target = this.target;
    // A repeat unbind fails here because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.faqRv = null;

    // Detaching the listener stops clicks from reaching the fragment during teardown.
    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
