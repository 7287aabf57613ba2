package us.lanvitra.androidapp.ui.common.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Wires each rating row view to its holder field by id. The field name string goes with the lookup
 * so a failure names the field.
 */
public class AssessAdapter$AnalysisContentViewHolder_ViewBinding implements Unbinder {
  private AssessAdapter.AnalysisContentViewHolder target;

  @UiThread
  public AssessAdapter$AnalysisContentViewHolder_ViewBinding(
      AssessAdapter.AnalysisContentViewHolder target, View source) {
    this.target = target;

    target.listAssessScoreName = Utils.findRequiredViewAsType(source, 2131231188, "field 'listAssessScoreName'", TextView.class);
    target.listAssessScoreDesc = Utils.findRequiredViewAsType(source, 2131231187, "field 'listAssessScoreDesc'", TextView.class);
    target.listAssesScore = Utils.findRequiredViewAsType(source, 2131231186, "field 'listAssesScore'", TextView.class);
    target.seekbar = Utils.findRequiredViewAsType(source, 2131231596, "field 'seekbar'", SeekBar.class);
    target.seekbarValue = Utils.findRequiredViewAsType(source, 2131231598, "field 'seekbarValue'", TextView.class);
    target.seekbarArrow = Utils.findRequiredViewAsType(source, 2131231597, "field 'seekbarArrow'", ImageView.class);
    target.desc = Utils.findRequiredViewAsType(source, 2131230926, "field 'desc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AssessAdapter.AnalysisContentViewHolder target = this.target;
    // Clearing target first makes a second unbind throw instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the references stops the holder from keeping the row's views reachable after
    // unbinding.
    target.listAssessScoreName = null;
    target.listAssessScoreDesc = null;
    target.listAssesScore = null;
    target.seekbar = null;
    target.seekbarValue = null;
    target.seekbarArrow = null;
    target.desc = null;
  }
}
