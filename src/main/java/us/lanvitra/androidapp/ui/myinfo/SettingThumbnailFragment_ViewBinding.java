/*
 * Binds the same six view ids as SettingLanguageFragment_ViewBinding, here onto
 * SettingThumbnailFragment, and hooks the back icon to ThumbnailBackListener. unbind nulls all six
 * bound fields and removes that listener, so the fragment's view fields are null afterwards.
 */
package us.lanvitra.androidapp.ui.myinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wang.avi.AVLoadingIndicatorView;

import us.lanvitra.androidapp.R;

public class SettingThumbnailFragment_ViewBinding implements Unbinder {
    /**
     * Cleared by the first unbind; a null here makes any later unbind throw.
     */
    private SettingThumbnailFragment target;
    private View backView;

    @UiThread
    public SettingThumbnailFragment_ViewBinding(final SettingThumbnailFragment target, View source) {
        this.target = target;

        // Utils throws IllegalStateException naming the quoted field when an id is absent or the
        // view is not of the requested class.
        target.title = Utils.findRequiredViewAsType(source, R.id.screen_title, "field 'title'", TextView.class);
        target.rightTv = Utils.findRequiredViewAsType(source, R.id.tv_fragment_right, "field 'rightTv'", TextView.class);
        target.valuationRv = Utils.findRequiredViewAsType(source, R.id.rv_valuation, "field 'valuationRv'", RecyclerView.class);
        target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", AVLoadingIndicatorView.class);
        target.loadingContent = Utils.findRequiredViewAsType(source, R.id.loading_content, "field 'loadingContent'", TextView.class);
        target.loadingContainer = Utils.findRequiredViewAsType(source, R.id.loading_container, "field 'loadingContainer'", ConstraintLayout.class);

        View backSource;
        // The quoted method name appears only in the error message raised when the view is not
        // found.
        backSource = Utils.findRequiredView(source, R.id.iv_fragment_back, "method 'back'");
        backView = backSource;
        backSource.setOnClickListener(new ThumbnailBackListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        SettingThumbnailFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.rightTv = null;
        target.valuationRv = null;
        target.loading = null;
        target.loadingContent = null;
        target.loadingContainer = null;

        // Detaching the listener releases the view's hold on the ThumbnailBackListener created in
        // the constructor.
        backView.setOnClickListener(null);
        backView = null;
    }
}
