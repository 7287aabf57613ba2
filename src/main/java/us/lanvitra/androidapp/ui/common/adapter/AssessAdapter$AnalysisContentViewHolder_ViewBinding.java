/*
 * Connects an AssessAdapter.AnalysisContentViewHolder to the views of one rating row and later
 * releases them. The constructor finds each required child by id, checks its type and assigns it
 * to the holder. unbind nulls the holder and those same fields, and may run only once.
 */
package us.lanvitra.androidapp.ui.common.adapter;

import us.lanvitra.androidapp.R;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AssessAdapter$AnalysisContentViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private AssessAdapter.AnalysisContentViewHolder target;

  @UiThread
  public AssessAdapter$AnalysisContentViewHolder_ViewBinding(
      AssessAdapter.AnalysisContentViewHolder target, View source) {
    this.target = target;

    // Throws if source lacks the id or the view has a different type. The quoted text names the
    // field in that error.
    target.listAssessScoreName = Utils.findRequiredViewAsType(source, R.id.list_assess_score_name, "field 'listAssessScoreName'", TextView.class);
    target.listAssessScoreDesc = Utils.findRequiredViewAsType(source, R.id.list_assess_score_desc, "field 'listAssessScoreDesc'", TextView.class);
    target.listAssesScore = Utils.findRequiredViewAsType(source, R.id.list_asses_score, "field 'listAssesScore'", TextView.class);
    target.seekbar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'seekbar'", SeekBar.class);
    target.seekbarValue = Utils.findRequiredViewAsType(source, R.id.seekbar_value, "field 'seekbarValue'", TextView.class);
    target.seekbarArrow = Utils.findRequiredViewAsType(source, R.id.seekbar_arrow, "field 'seekbarArrow'", ImageView.class);
    target.desc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'desc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AssessAdapter.AnalysisContentViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that any repeat call fails the check above.
    this.target = null;

    target.listAssessScoreName = null;
    target.listAssessScoreDesc = null;
    target.listAssesScore = null;
    target.seekbar = null;
    target.seekbarValue = null;
    target.seekbarArrow = null;
    target.desc = null;
  }
}
