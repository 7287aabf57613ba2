/*
 * Lists policy entries in two modes. Normally each row shows only its name as a selectable text.
 * In edit mode the row shows an editable name field, a delete toggle and the drwa image instead.
 * onBindViewHolder first sets visibility and row size for the mode, then fills the views from the
 * item at the holder's adapter position, then attaches fresh listeners that are built with this
 * adapter so they can reach its listener fields. setEditMode and setDeleteMode change shared state
 * and rebind every row through notifyDataSetChanged.
 */
package us.lanvitra.androidapp.ui.stock.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanvitra.util.DimensionUtil;

import java.util.ArrayList;
import java.util.regex.Pattern;

import us.lanvitra.androidapp.R;
import us.lanvitra.androidapp.api.ListService;
import us.lanvitra.androidapp.model.ListScreenModel;
import us.lanvitra.androidapp.util.AppPreferences;

public class SpinnerEditAdapter extends RecyclerView.Adapter<SpinnerEditAdapter.SpinnerViewHolder> {

  ArrayList<ListScreenModel.DataBean> items;

  Context context;

  OnItemClickListener itemClickListener;

  OnPolicyClickListener policyClickListener;

  OnFocusChangeListener focusChangeListener;

  OnRadioAddClickListener radioAddClickListener;

  /**
   * updateVisibility reads this flag on every bind; change it through setEditMode so that the rows
   * are rebound.
   */
  private boolean editMode = false;

  /**
   * Holds name text views keyed by the adapter position they were last bound at. A recycled view
   * is stored again under its new position, so an older key can still point at a view that now
   * shows another item.
   */
  SparseArray<TextView> policyNameTvs = new SparseArray<>();

  boolean showDelete = true;

  /**
   * Compared by simple name with ListService. A match makes selection use list ids and the
   * list-name preference; otherwise it uses plain ids and the screen-name preference.
   */
  Class listClass;

  public SpinnerEditAdapter(Context context, ArrayList<ListScreenModel.DataBean> data, Class classz) {
    this.items = data;
    this.context = context;
    this.listClass = classz;
  }

  public void addOnFocusChangeListener(OnFocusChangeListener focusChangeListener){
    this.focusChangeListener = focusChangeListener;
  }

  @Override
  public int getItemCount() {
    return items == null ? 0 : items.size();
  }

  public void setOnPolicyClickListener(OnPolicyClickListener policyClickListener){
    this.policyClickListener = policyClickListener;
  }

  public void setOnRadioAddClickListener(OnRadioAddClickListener radioAddClickListener){
    this.radioAddClickListener = radioAddClickListener;
  }

  @Override
  public void onBindViewHolder(SpinnerViewHolder holder, int position) {
    // The three steps run in this order on each bind; each reads the item through
    // holder.getAdapterPosition() rather than the position argument.
    updateVisibility(editMode, holder);
    bindData(holder);
    bindAllListeners(holder);
  }

  private void bindDragLongClick(SpinnerViewHolder holder){
    holder.drwa.setOnLongClickListener(new ConsumeLongClickListener(this));
  }

  private void bindDragTouch(SpinnerViewHolder holder){
    holder.drwa.setOnTouchListener(new TouchDownListener(this, holder));
  }

  private void bindAllListeners(SpinnerViewHolder holder) {
    bindNameClick(holder);

    bindNameWatcher(holder);

    bindNameFocus(holder);

    bindDeleteClick(holder);

    bindDragLongClick(holder);

    bindDragTouch(holder);
  }

  private void bindNameWatcher(SpinnerViewHolder holder){
    // Removing the previous watcher stops a recycled EditText from collecting one watcher per
    // bind, which would make every earlier watcher run on each edit.
    if (holder.nameWatcher != null) {
      holder.policyName.removeTextChangedListener(holder.nameWatcher);
    }
    holder.nameWatcher = new PolicyNameWatcher(this);
    holder.policyName.addTextChangedListener(holder.nameWatcher);
  }

  private void bindNameFocus(SpinnerViewHolder holder){
    // The position is captured at bind time, so the focus listener keeps this index until the row
    // is bound again.
    int index = holder.getAdapterPosition();
    holder.policyName.setOnFocusChangeListener(new FocusChangeListener(this, index));
  }

  private void bindNameClick(SpinnerViewHolder holder) {
    holder.policyNameTv.setOnClickListener(new SpinnerItemClickListener(this, holder));
  }

  public boolean isValidName(String contentName){
    Pattern.compile("^[a-zA-Z0-9\\u4e00-\\u9fa5]+$");
    // Accepts one or more characters, each an ASCII letter, a digit or a character in the Unicode
    // range given in the pattern. An empty name fails because of the +, and "ab_1" fails on the
    // underscore.
    return Pattern.matches("^[a-zA-Z0-9\\u4e00-\\u9fa5]+$",contentName);
  }

  public void setEditMode(boolean editMode) {
    this.editMode = editMode;
    // Rebinding every row lets updateVisibility apply the new mode.
    notifyDataSetChanged();
  }

  public void setDeleteMode(boolean deleteMode) {
    for (ListScreenModel.DataBean item : items) {
      // Only items with isDefault 0 can be marked: with deleteMode true those become deletable and
      // defaults stay unmarked, and with false every item is cleared.
      item.setDelete(deleteMode && item.getIsDefault() == 0);
      notifyDataSetChanged();
    }
  }

  @Override
  public SpinnerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    LayoutInflater inflater = LayoutInflater.from(context);
    View root = inflater.inflate(R.layout.spinner_item_layout_edit, parent, false);
    return new SpinnerViewHolder(root);
  }

  public void setOnItemClickListener(OnItemClickListener itemClickListener) {
    this.itemClickListener = itemClickListener;
  }

  private void bindDeleteClick(SpinnerViewHolder holder) {
    holder.addToDelete.setOnClickListener(new DeleteClickListener(this, holder));
  }

  private void bindData(SpinnerViewHolder holder) {
    holder.addToDelete.setSelected(items.get(holder.getAdapterPosition()).isDelete());
    int selectId;
    int itemSelectId;
    // a stored id of -1 means nothing was chosen yet, so the first entry counts as selected
    if(listClass.getSimpleName().equals(ListService.class.getSimpleName())){
      // For example, with no stored choice and a first item whose listId is 7, only the row with
      // listId 7 is marked selected. items.get(0) needs a non-empty list, which holds whenever a
      // row is being bound.
      selectId = AppPreferences.getLastPolicyNamePosition().get(1) == -1? items.get(0).getListId() : AppPreferences.getLastPolicyNamePosition().get(1);
      itemSelectId = items.get(holder.getAdapterPosition()).getListId();
    }else{
      selectId = AppPreferences.getLastPolicyScreenNamePosition().get(1) == -1? items.get(0).getId() : AppPreferences.getLastPolicyScreenNamePosition().get(1);
      itemSelectId = items.get(holder.getAdapterPosition()).getId();
    }
    holder.policyNameTv.setSelected(itemSelectId == selectId);

    // Both name views get the same item name, so switching modes shows the same text.
    holder.policyName.setText(items.get(holder.getAdapterPosition()).getName());

    holder.policyNameTv.setText(items.get(holder.getAdapterPosition()).getName());

    policyNameTvs.put(holder.getAdapterPosition(), holder.policyNameTv);
  }

  private void updateVisibility(boolean visible, SpinnerViewHolder holder) {
    // The EditText, delete icon and drwa image show only in edit mode and the plain name text
    // shows only outside it, so exactly one name view is visible.
    holder.addToDelete.setVisibility(visible ? View.VISIBLE : View.GONE);
    holder.policyName.setVisibility(visible ? View.VISIBLE : View.GONE);
    holder.drwa.setVisibility(visible ?View.VISIBLE : View.GONE);
    holder.policyNameTv.setVisibility(visible ? View.GONE : View.VISIBLE);
    // default entries are hidden while editing
    if (items.get(holder.getAdapterPosition()).getIsDefault() == 1) {
      // Default rows are collapsed in edit mode and expanded again when it ends. Other rows are
      // always expanded.
      setItemExpanded(!visible, holder.itemView);
    } else {
      setItemExpanded(true, holder.itemView);
    }
  }

  private void setItemExpanded(boolean expanded, View itemView) {
    RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) itemView.getLayoutParams();
    // Both branches set height and width because rows are recycled: a view collapsed to 0 by 0 for
    // a default item must return to 50dp by full width when it later shows another item.
    if (expanded) {
      params.height = DimensionUtil.dpToPx(50.0f);
      params.width = ViewGroup.LayoutParams.MATCH_PARENT;
    } else {
      params.height = 0;
      params.width = 0;
    }
    itemView.setLayoutParams(params);
  }

  public interface OnItemClickListener {

    void onItemClick(RecyclerView.ViewHolder holder);
  }

  public interface OnPolicyClickListener {

    void onPolicyClick(RecyclerView.ViewHolder holder);
  }

  public interface OnFocusChangeListener{

    void onFocusChange(int position, View view, boolean hasFocus);
  }

  public class SpinnerViewHolder extends RecyclerView.ViewHolder {

    TextView policyNameTv;

    EditText policyName;

    ImageView addToDelete;

    ImageView drwa;

    /**
     * Holds the watcher currently attached to policyName, so that the next bind can remove it.
     */
    PolicyNameWatcher nameWatcher;

    public SpinnerViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }

  }

  public interface OnRadioAddClickListener{

    void onAdd();
  }
}
