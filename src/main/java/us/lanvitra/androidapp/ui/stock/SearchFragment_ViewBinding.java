/*
 * Binds SearchFragment's view fields to views in the inflated layout by id, and releases them
 * again. The constructor assigns each field directly, which works because the fields are
 * package-private and this class shares their package, and it registers a click handler on the
 * back view. unbind reverses this, nulling every bound field and removing that handler; it may be
 * called only once per binding.
 */
package us.lanvitra.androidapp.ui.stock;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import us.lanvitra.androidapp.R;

public class SearchFragment_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value marks the binding as already released.
   */
  private SearchFragment target;

  /**
   * Kept only so unbind can remove the click listener set on it.
   */
  private View backView;

  @UiThread
  public SearchFragment_ViewBinding(final SearchFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException if the id is missing from the layout or
    // the view is not of the requested class, naming the field from the description string in the
    // message.
    target.searchRv = Utils.findRequiredViewAsType(source, R.id.search_rv, "field 'searchRv'", RecyclerView.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", AppCompatEditText.class);
    target.searchingRv = Utils.findRequiredViewAsType(source, R.id.searching_rv, "field 'searchingRv'", RecyclerView.class);
    target.searchHistoryTitle = Utils.findRequiredViewAsType(source, R.id.search_history_title, "field 'searchHistoryTitle'", TextView.class);
    target.searchRvContainer = Utils.findRequiredViewAsType(source, R.id.search_rv_container, "field 'searchRvContainer'", FrameLayout.class);
    target.searchHistoryOne = Utils.findRequiredViewAsType(source, R.id.search_history_one, "field 'searchHistoryOne'", TextView.class);
    target.searchHistoryTwo = Utils.findRequiredViewAsType(source, R.id.search_history_two, "field 'searchHistoryTwo'", TextView.class);
    target.searchHistoryThree = Utils.findRequiredViewAsType(source, R.id.search_history_three, "field 'searchHistoryThree'", TextView.class);
    target.searchHistoryFour = Utils.findRequiredViewAsType(source, R.id.search_history_four, "field 'searchHistoryFour'", TextView.class);
    target.searchHistoryFive = Utils.findRequiredViewAsType(source, R.id.search_history_five, "field 'searchHistoryFive'", TextView.class);
    target.searchHistorySix = Utils.findRequiredViewAsType(source, R.id.search_history_six, "field 'searchHistorySix'", TextView.class);
    target.searchHistoryOneContainer = Utils.findRequiredViewAsType(source, R.id.search_history_one_container, "field 'searchHistoryOneContainer'", ConstraintLayout.class);
    target.searchHistoryTwoContainer = Utils.findRequiredViewAsType(source, R.id.search_history_two_container, "field 'searchHistoryTwoContainer'", ConstraintLayout.class);
    target.searchHistoryThreeContainer = Utils.findRequiredViewAsType(source, R.id.search_history_three_container, "field 'searchHistoryThreeContainer'", ConstraintLayout.class);
    target.searchHistoryFourContainer = Utils.findRequiredViewAsType(source, R.id.search_history_four_container, "field 'searchHistoryFourContainer'", ConstraintLayout.class);
    target.searchHistoryFiveContainer = Utils.findRequiredViewAsType(source, R.id.search_history_five_container, "field 'searchHistoryFiveContainer'", ConstraintLayout.class);
    target.searchHistorySixContainer = Utils.findRequiredViewAsType(source, R.id.search_history_six_container, "field 'searchHistorySixContainer'", ConstraintLayout.class);
    target.searchHistoryOneImg = Utils.findRequiredViewAsType(source, R.id.search_history_one_img, "field 'searchHistoryOneImg'", TextView.class);
    target.searchHistoryTwoImg = Utils.findRequiredViewAsType(source, R.id.search_history_two_img, "field 'searchHistoryTwoImg'", TextView.class);
    target.searchHistoryThreeImg = Utils.findRequiredViewAsType(source, R.id.search_history_three_img, "field 'searchHistoryThreeImg'", TextView.class);
    target.searchHistoryFourImg = Utils.findRequiredViewAsType(source, R.id.search_history_four_img, "field 'searchHistoryFourImg'", TextView.class);
    target.searchHistoryFiveImg = Utils.findRequiredViewAsType(source, R.id.search_history_five_img, "field 'searchHistoryFiveImg'", TextView.class);
    target.searchHistorySixImg = Utils.findRequiredViewAsType(source, R.id.search_history_six_img, "field 'searchHistorySixImg'", TextView.class);
    // The back view is looked up without a type because only its click listener is needed; the
    // description names the back method for the error message.
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    backView = view;
    // The listener is given both this binding and the fragment.
    view.setOnClickListener(new SearchBackClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchFragment target = this.target;
    // A second unbind throws rather than nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so the null check above catches any later call.
    this.target = null;

    // Nulling the fields drops the fragment's references to the view hierarchy; fragment code that
    // touches them after unbind gets null.
    target.searchRv = null;
    target.search = null;
    target.searchingRv = null;
    target.searchHistoryTitle = null;
    target.searchRvContainer = null;
    target.searchHistoryOne = null;
    target.searchHistoryTwo = null;
    target.searchHistoryThree = null;
    target.searchHistoryFour = null;
    target.searchHistoryFive = null;
    target.searchHistorySix = null;
    target.searchHistoryOneContainer = null;
    target.searchHistoryTwoContainer = null;
    target.searchHistoryThreeContainer = null;
    target.searchHistoryFourContainer = null;
    target.searchHistoryFiveContainer = null;
    target.searchHistorySixContainer = null;
    target.searchHistoryOneImg = null;
    target.searchHistoryTwoImg = null;
    target.searchHistoryThreeImg = null;
    target.searchHistoryFourImg = null;
    target.searchHistoryFiveImg = null;
    target.searchHistorySixImg = null;

    // Removing the listener means the back view no longer holds the binding or the fragment
    // through it.
    backView.setOnClickListener(null);
    backView = null;
  }
}
