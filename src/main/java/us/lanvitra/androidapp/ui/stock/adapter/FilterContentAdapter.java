/*
 * Renders a list of screening settings as editable filter rows and writes each edit back into a
 * parallel list of filter request items, matched by id. getItemViewType maps a setting's dataType
 * and busType to one of six row kinds, and onCreateViewHolder inflates the matching layout.
 * onBindViewHolder first runs a bind method that resets the recycled row and restores its state
 * from filterItems, then an attach method that installs listeners. Those listeners change the
 * matching entry's values list and selected flag in place, then call the single
 * OnFilterChangeListener if one is set. Each row's info icon shows the setting's name and
 * description in a dialog.
 */
package us.lanvitra.androidapp.ui.stock.adapter;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.lanvitra.util.ScreenUtil;
import com.lanvitra.util.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import us.lanvitra.androidapp.R;
import us.lanvitra.androidapp.model.FilterRequestModel;
import us.lanvitra.androidapp.model.ScreenSettingModel;
import us.lanvitra.androidapp.ui.stock.FilterBottomSheetFragment;

public class FilterContentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used to inflate rows, read string resources and build the info dialogs, date pickers and
     * bottom sheet.
     */
    private Context context;
    /**
     * One setting per row: a row's adapter position indexes this list, and its size is the item
     * count.
     */
    private ArrayList<ScreenSettingModel.ItemsBean> screenItems;
    /**
     * Current filter state, the same list object the constructor received. Rows find their entry
     * by id, and the listeners mutate entries in place, so the caller's list reflects every edit.
     */
    private ArrayList<FilterRequestModel.ItemsBean> filterItems;
    /**
     * Holds the row kind chosen by the latest getItemViewType call; starts at 1, the plain range
     * row.
     */
    private int viewType = 1;
    /**
     * Single receiver of change notifications. When it is null, edits are still written to
     * filterItems, but no one is told.
     */
    private OnFilterChangeListener listener;

    public FilterContentAdapter(Context context, ArrayList<ScreenSettingModel.ItemsBean> items, ArrayList<FilterRequestModel.ItemsBean> filterItems) {
        this.context = context;
        this.screenItems = items;
        this.filterItems = filterItems;
    }

    /**
     * Plain numeric range row with a title, an info icon and two EditTexts. ButterKnife.bind fills
     * the fields through the matching _ViewBinding class.
     */
    static class MinMaxViewHolder extends RecyclerView.ViewHolder {

        /**
         * Bare number each field held when it last gained focus. The blur handler puts it back,
         * with its label, when a new entry fails isValidRange.
         */
        private String minText = "";
        private String maxText = "";

        TextView title;
        ImageView infoIc;
        EditText min;
        EditText max;

        public MinMaxViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Inflates the layout for a kind from getItemViewType: 1 plain range, 2 percentage range, 3
     * multi-choice labels, 4 yes/no, 5 navigation select, 6 date range. Any other value falls back
     * to the plain range layout and holder.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = null;
        switch (viewType) {
            case 1:
                view = inflater.inflate(R.layout.list_filter_min_max, parent, false);
                return new MinMaxViewHolder(view);
            case 2:
                view = inflater.inflate(R.layout.list_filter_min_max_percent, parent, false);
                return new MinMaxPercentViewHolder(view);
            case 3:
                view = inflater.inflate(R.layout.list_filter_check_head, parent, false);
                return new CheckButtonHeadViewHolder(view);
            case 4:
                view = inflater.inflate(R.layout.list_filter_ratio, parent, false);
                return new RatioButtonViewHolder(view);
            case 5:
                view = inflater.inflate(R.layout.list_filter_single, parent, false);
                return new SingleButtonViewHolder(view);
            case 6:
                view = inflater.inflate(R.layout.list_filter_start_end, parent, false);
                return new StartEndViewHolder(view);
            default:
                view = inflater.inflate(R.layout.list_filter_min_max, parent, false);
                return new MinMaxViewHolder(view);
        }
    }

    /**
     * Chooses the row kind from the pair (dataType, busType). RANGE with INT, RATING or DECIMAL
     * gives 1; RANGE with PERCENTAGE gives 2; TEXT with M_SELECT gives 3; BOOL with BOOL gives 4;
     * TEXT with NAVIGATION_SELECT gives 5; RANGE with DATE gives 6. For example, DECIMAL with
     * RANGE returns 1 and is shown with list_filter_min_max.
     */
    @Override
    public int getItemViewType(int position) {
        String dataType = screenItems.get(position).getDataType();
        String busType = screenItems.get(position).getBusType();
        // Calling equals on the literal means a null dataType or busType does not throw; it simply
        // matches nothing.
        if (("INT".equals(dataType) && "RANGE".equals(busType))
                || ("RATING".equals(dataType) && "RANGE".equals(busType))
                || ("DECIMAL".equals(dataType) && "RANGE".equals(busType))) {
            viewType = 1;
        } else if ("PERCENTAGE".equals(dataType) && "RANGE".equals(busType)) {
            viewType = 2;
        } else if ("TEXT".equals(dataType) && "M_SELECT".equals(busType)) {
            viewType = 3;
        } else if ("BOOL".equals(dataType) && "BOOL".equals(busType)) {
            viewType = 4;
        } else if ("TEXT".equals(dataType) && "NAVIGATION_SELECT".equals(busType)) {
            viewType = 5;
        } else if ("DATE".equals(dataType) && "RANGE".equals(busType)) {
            viewType = 6;
        }
        // When no pair matches, the field is left as it was, so the kind from the previous call
        // (or the initial 1) is returned.
        return viewType;
    }

    @Override
    public int getItemCount() {
        return screenItems.size();
    }

    /**
     * Dispatches on the holder's class rather than the view type. Each branch resets and restores
     * the row, then installs listeners that capture this position's item, replacing the listeners
     * left from the row's previous use. A holder matched by none of the earlier checks is cast to
     * StartEndViewHolder.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ScreenSettingModel.ItemsBean item = screenItems.get(position);
        if (holder instanceof MinMaxViewHolder) {
            MinMaxViewHolder minMaxViewHolder = (MinMaxViewHolder) holder;
            bindMinMax(minMaxViewHolder, item);
            attachMinMaxListeners(minMaxViewHolder, item);
        } else if (holder instanceof MinMaxPercentViewHolder) {
            MinMaxPercentViewHolder percentHolder = (MinMaxPercentViewHolder) holder;
            bindMinMaxPercent(percentHolder, item);
            attachMinMaxPercentListeners(percentHolder, item);
        } else if (holder instanceof CheckButtonHeadViewHolder) {
            CheckButtonHeadViewHolder headViewHolder = (CheckButtonHeadViewHolder) holder;
            bindCheckButtonHead(headViewHolder, item);
            attachCheckButtonListeners(headViewHolder, item);
        } else if (holder instanceof RatioButtonViewHolder) {
            RatioButtonViewHolder ratioButtonViewHolder = (RatioButtonViewHolder) holder;
            bindRatioButton(ratioButtonViewHolder, item);
            attachRatioListeners(ratioButtonViewHolder, item);
        } else if (holder instanceof SingleButtonViewHolder) {
            SingleButtonViewHolder singleButtonViewHolder = (SingleButtonViewHolder) holder;
            bindSingleButton(singleButtonViewHolder, item);
            attachSingleListeners(singleButtonViewHolder, item);
        } else {
            StartEndViewHolder startEndViewHolder = (StartEndViewHolder) holder;
            bindStartEnd(startEndViewHolder, item);
            attachStartEndListeners(startEndViewHolder, item);
        }
    }

    /**
     * Clears both fields first, because a recycled holder may still show another row's numbers. It
     * then finds a selected filterItems entry with this id and shows its first value after the min
     * label and its second after the max label. A value that is empty or a single space leaves its
     * field blank and unselected. For example, values ["5", ""] put the min label plus 5 in min,
     * select only min and leave max empty. A selected entry must hold at least two String values,
     * since both indexes are read and cast.
     */
    private void bindMinMax(MinMaxViewHolder holder, ScreenSettingModel.ItemsBean item) {
        holder.min.setText("");
        holder.max.setText("");
        holder.min.setSelected(false);
        holder.max.setSelected(false);

        holder.title.setText(item.getName());
        int itemId = item.getId();
        if (filterItems != null && filterItems.size() > 0) {
            for (FilterRequestModel.ItemsBean bean : filterItems) {
                String stringId = String.valueOf(bean.getId());
                boolean isSelected = bean.isSelected();
                if (String.valueOf(itemId).equals(stringId) && isSelected) {
                    List<Object> values = bean.getValues();
                    if (!TextUtils.isEmpty(((String) (values.get(0)))) && !values.get(0).equals(" ")) {
                        holder.min.setText(String.format("%s%s", context.getString(R.string.min), values.get(0)));
                        holder.min.setSelected(true);
                    }
                    if (!TextUtils.isEmpty(((String) (values.get(1)))) && !values.get(1).equals(" ")) {
                        holder.max.setText(String.format("%s%s", context.getString(R.string.max), values.get(1)));
                        holder.max.setSelected(true);
                    }
                }
            }
        }
    }

    /**
     * Installs the focus, editor-action and info-icon listeners for a plain range row. While a
     * field has focus it shows only the bare number. When it loses focus, it gets its label back
     * after a range check against the other field. Both fields, stripped of labels, are then
     * written through updateRangeValues, and the listener is notified.
     */
    private void attachMinMaxListeners(MinMaxViewHolder holder, ScreenSettingModel.ItemsBean item) {
        holder.min.setOnFocusChangeListener(((v, hasFocus) -> {
            String minStr = holder.min.getText().toString();
            String maxStr = holder.max.getText().toString();
            // Remembers the number before editing, so an invalid entry can be undone, and shows it
            // without the label so the user edits digits only.
            if (hasFocus) {
                holder.minText = removeMinPrefixShort(minStr);
                holder.min.setText(holder.minText);
            } else {
                // Example: min held 5, and max shows its label followed by 10. The user types 20
                // and leaves min. isValidRange finds 10 <= 20, shows a toast and returns false, so
                // min goes back to its label followed by 5. Had the user typed 3, min would show
                // its label followed by 3.
                if (!TextUtils.isEmpty(minStr)) {
                    boolean validRange = isValidRange(minStr, maxStr);
                    // Fallback for an invalid entry: the remembered number with its label, or
                    // empty if none was remembered, which also leaves the field unselected below.
                    String minText = !TextUtils.isEmpty(holder.minText) ? context.getString(R.string.min) + holder.minText : "";
                    holder.min.setText(validRange ? context.getString(R.string.min) + minStr : minText);
                    holder.min.setSelected(!TextUtils.isEmpty(holder.min.getText().toString()));
                } else {
                    // An emptied field loses its label and selection. If max is empty too,
                    // updateRangeValues then drops the entry's values.
                    holder.min.setText("");
                    holder.min.setSelected(false);
                }

                // Both fields are read back after the revert above, so an invalid entry stores the
                // restored number rather than what was typed.
                String minValue = holder.min.getText().toString();
                String maxValue = holder.max.getText().toString();
                int id = item.getId();

                // 去掉前缀再更新
                updateRangeValues(removeMinPrefixShort(minValue), removeMaxPrefixShort(maxValue), id);

                // 回调通知筛选条件变化
                if (listener != null) {
                    listener.onFilterChanged();
                }
            }
        }));

        // Mirror of the min handler, using the max label and holder.maxText. It runs the same
        // isValidRange check against min's current text.
        holder.max.setOnFocusChangeListener(((v, hasFocus) -> {
            String maxStr = holder.max.getText().toString();
            String minStr = holder.min.getText().toString();
            if (hasFocus) {
                holder.maxText = removeMaxPrefixShort(maxStr);
                holder.max.setText(holder.maxText);
            } else {
                if (!TextUtils.isEmpty(maxStr)) {
                    boolean validRange = isValidRange(minStr, maxStr);
                    String maxText = !TextUtils.isEmpty(holder.maxText) ? context.getString(R.string.max) + holder.maxText : "";
                    holder.max.setText(validRange ? context.getString(R.string.max) + maxStr : maxText);
                    holder.max.setSelected(!TextUtils.isEmpty(holder.max.getText().toString()));
                } else {
                    holder.max.setText("");
                    holder.max.setSelected(false);
                }

                String minValue = holder.min.getText().toString();
                String maxValue = holder.max.getText().toString();
                int id = item.getId();

                // 去掉前缀再更新
                updateRangeValues(removeMinPrefixShort(minValue), removeMaxPrefixShort(maxValue), id);


                // 回调通知筛选条件变化
                if (listener != null) {
                    listener.onFilterChanged();
                }
            }
        }));

        // Done clears focus, which runs the focus handler above and commits the value. Returning
        // false leaves Done to the TextView's default handling, while true consumes every other
        // editor action.
        holder.min.setOnEditorActionListener(((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                holder.min.clearFocus();
                return false;
            }
            return true;
        }));

        holder.max.setOnEditorActionListener(((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                holder.max.clearFocus();
                return false;
            }
            return true;
        }));

        // The position is read when the icon is tapped, not captured at bind time, so the dialog
        // follows the row's current place in the list.
        holder.infoIc.setOnClickListener((v) -> {
            int adapterPosition = holder.getAdapterPosition();
            showInfoDialog(adapterPosition, v);
        });
    }

    /**
     * Writes a range into every filterItems entry with this id. Two empty strings clear the entry:
     * values become null and it is unselected. Otherwise a new two-element list [min, max] is
     * stored in that order, either element possibly empty, and the entry is selected. For example,
     * min 5 and max empty store ["5", ""], which bindMinMax later shows as a min value only.
     */
    private void updateRangeValues(String min, String max, int id) {
        if (TextUtils.isEmpty(min) && TextUtils.isEmpty(max)) {
            for (FilterRequestModel.ItemsBean itemsBean : filterItems) {
                if (itemsBean.getId() == id) {
                    itemsBean.setValues(null);
                    itemsBean.setSelected(false);
                }
            }
        } else {
            for (FilterRequestModel.ItemsBean itemsBean : filterItems) {
                if (itemsBean.getId() == id) {
                    ArrayList<Object> values = new ArrayList<>();
                    values.add(min);
                    values.add(max);
                    itemsBean.setValues(values);
                    itemsBean.setSelected(true);
                }
            }
        }
    }

    /**
     * Parses only when both texts are non-empty and differ from their bare labels; an empty or
     * label-only side always passes. When both are parsed, max <= min returns false and shows the
     * max_min_compare toast. For example, 5 and 5 fail, and so do 20 and 10 given as min and max.
     */
    private boolean isValidRange(String minStr, String maxStr) {
        if (!TextUtils.isEmpty(minStr) && !context.getString(R.string.min).equals(minStr) &&
                !TextUtils.isEmpty(maxStr) && !context.getString(R.string.max).equals(maxStr)) {
            // Text that is not numeric once the prefix is stripped is treated as an invalid range.
            double min;
            double max;
            try {
                min = Double.valueOf(removeMinPrefixShort(minStr));
                max = Double.valueOf(removeMaxPrefixShort(maxStr));
            } catch (NumberFormatException e) {
                return false;
            }
            if (max <= min) {
                ToastUtil.show(context.getResources().getString(R.string.max_min_compare));
                return false;
            }
        }
        return true;
    }

    /**
     * Percentage range row, laid out like MinMaxViewHolder. minText and maxText keep the number a
     * field held when it last gained focus, so an invalid entry can be reverted.
     */
    static class MinMaxPercentViewHolder extends RecyclerView.ViewHolder {


        TextView title;
        ImageView infoIc;
        EditText min;
        EditText max;

        private String minText = "";
        private String maxText = "";

        public MinMaxPercentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Same reset-and-restore rules as bindMinMax, with the min_percent and max_percent labels. A
     * selected entry with this id supplies values[0] and values[1], each shown unless it is empty
     * or a single space.
     */
    private void bindMinMaxPercent(MinMaxPercentViewHolder holder, ScreenSettingModel.ItemsBean item) {
        holder.min.setText("");
        holder.max.setText("");
        holder.min.setSelected(false);
        holder.max.setSelected(false);

        holder.title.setText(item.getName());
        int itemId = item.getId();
        if (filterItems != null && filterItems.size() > 0) {
            for (FilterRequestModel.ItemsBean bean : filterItems) {
                String stringId = String.valueOf(bean.getId());
                boolean isSelected = bean.isSelected();
                if (String.valueOf(itemId).equals(stringId) && isSelected) {
                    List<Object> values = bean.getValues();
                    if (!TextUtils.isEmpty(((String) (values.get(0)))) && !values.get(0).equals(" ")) {
                        holder.min.setText(String.format("%s%s", context.getString(R.string.min_percent), String.valueOf(values.get(0))));
                        holder.min.setSelected(true);
                    }
                    if (!TextUtils.isEmpty(((String) (values.get(1)))) && !values.get(1).equals(" ")) {
                        holder.max.setText(String.format("%s%s", context.getString(R.string.max_percent), String.valueOf(values.get(1))));
                        holder.max.setSelected(true);
                    }
                }
            }
        }
    }

    /**
     * Same focus-and-commit cycle as attachMinMaxListeners, with three differences. The labels are
     * the percent ones, prefixes are removed with the Long helpers, which drop six characters, and
     * the range is checked by isValidPercentRange.
     */
    private void attachMinMaxPercentListeners(MinMaxPercentViewHolder holder, ScreenSettingModel.ItemsBean item) {
        holder.min.setOnFocusChangeListener(((v, hasFocus) -> {
            String minStr = holder.min.getText().toString();
            String maxStr = holder.max.getText().toString();
            if (hasFocus) {
                holder.minText = removeMinPrefixLong(minStr);
                holder.min.setText(holder.minText);
            } else {
                if (!TextUtils.isEmpty(minStr)) {
                    // Example: max shows its percent label followed by 50, and the user leaves min
                    // holding 60. The check fails and a toast appears. min returns to the number
                    // it held when it gained focus, or to empty if it held none.
                    boolean validRange = isValidPercentRange(minStr, maxStr);
                    String minText = !TextUtils.isEmpty(holder.minText) ? context.getString(R.string.min_percent) + holder.minText : "";
                    holder.min.setText(validRange ? context.getString(R.string.min_percent) + minStr : minText);
                    holder.min.setSelected(!TextUtils.isEmpty(holder.min.getText().toString()));
                } else {
                    holder.min.setText("");
                    holder.min.setSelected(false);
                }

                String minValue = holder.min.getText().toString();
                String maxValue = holder.max.getText().toString();
                int id = item.getId();

                // 去掉前缀再更新
                updateRangeValues(removeMinPrefixLong(minValue), removeMaxPrefixLong(maxValue), id);

                // 回调通知筛选条件变化
                if (listener != null) {
                    listener.onFilterChanged();
                }
            }
        }));

        // Mirror of the min handler for the max field, keeping holder.maxText and checking against
        // min's current text.
        holder.max.setOnFocusChangeListener(((v, hasFocus) -> {
            String maxStr = holder.max.getText().toString();
            String minStr = holder.min.getText().toString();
            if (hasFocus) {
                holder.maxText = removeMaxPrefixLong(maxStr);
                holder.max.setText(holder.maxText);
            } else {
                if (!TextUtils.isEmpty(maxStr)) {
                    boolean validRange = isValidPercentRange(minStr, maxStr);
                    String maxText = !TextUtils.isEmpty(holder.maxText) ? context.getString(R.string.max_percent) + holder.maxText : "";
                    holder.max.setText(validRange ? context.getString(R.string.max_percent) + maxStr : maxText);
                    holder.max.setSelected(!TextUtils.isEmpty(holder.max.getText().toString()));
                } else {
                    holder.max.setText("");
                    holder.max.setSelected(false);
                }

                String minValue = holder.min.getText().toString();
                String maxValue = holder.max.getText().toString();
                int id = item.getId();

                // 去掉前缀再更新
                updateRangeValues(removeMinPrefixLong(minValue), removeMaxPrefixLong(maxValue), id);


                // 回调通知筛选条件变化
                if (listener != null) {
                    listener.onFilterChanged();
                }
            }
        }));

        // Same Done handling as the plain range row: clearing focus triggers the commit in the
        // focus handler.
        holder.min.setOnEditorActionListener(((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                holder.min.clearFocus();
                return false;
            }
            return true;
        }));

        holder.max.setOnEditorActionListener(((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                holder.max.clearFocus();
                return false;
            }
            return true;
        }));
        holder.infoIc.setOnClickListener((v) -> {
            int adapterPosition = holder.getAdapterPosition();
            showInfoDialog(adapterPosition, v);
        });
    }

    /**
     * Same rule as isValidRange, using the percent labels. Only when both sides are non-empty and
     * not just their label are they parsed, and then max <= min returns false with the
     * max_min_compare toast. For example, 10 and 10 fail.
     */
    private boolean isValidPercentRange(String minStr, String maxStr) {
        if (!TextUtils.isEmpty(minStr) && !context.getString(R.string.min_percent).equals(minStr) &&
                !TextUtils.isEmpty(maxStr) && !context.getString(R.string.max_percent).equals(maxStr)) {
            double min = Double.valueOf(removeMinPrefixLong(minStr));
            double max = Double.valueOf(removeMaxPrefixLong(maxStr));
            if (max <= min) {
                ToastUtil.show(context.getResources().getString(R.string.max_min_compare));
                return false;
            }
        }
        return true;
    }

    /**
     * Multi-choice row with up to five tappable labels, tv1 to tv5, whose selected state marks
     * which choices are in the filter. The title and info icon are visible only on a head row.
     */
    static class CheckButtonHeadViewHolder extends RecyclerView.ViewHolder {


        TextView title;
        ImageView infoIc;
        TextView tv1;
        TextView tv2;
        TextView tv3;
        TextView tv4;
        TextView tv5;

        public CheckButtonHeadViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Hides the title and info icon unless the item is a head row, then fills the labels from
     * item.getChoice(). When the choice list is null, the labels keep the text and state they
     * already had.
     */
    private void bindCheckButtonHead(CheckButtonHeadViewHolder holder, ScreenSettingModel.ItemsBean item) {
        String s = item.getName();
        holder.title.setVisibility(item.isHead() ? View.VISIBLE : View.GONE);
        holder.infoIc.setVisibility(item.isHead() ? View.VISIBLE : View.GONE);
        holder.title.setText(item.getName());

        int mainId = item.getId();
        int subId = item.getSubId();

        List<String> list = item.getChoice();
        if (list != null) {
            bindChoiceLabels(holder, list, mainId, subId);
        }
    }

    /**
     * Each label flips its own selected state first, then calls updateCheckSelection, which reads
     * that new state to decide whether to add or remove the label's text. id and subId come from
     * this bind's item.
     */
    private void attachCheckButtonListeners(CheckButtonHeadViewHolder holder, ScreenSettingModel.ItemsBean item) {
        int id = item.getId();
        int subId = item.getSubId();
        holder.tv1.setOnClickListener((v) -> {
            v.setSelected(!v.isSelected());
            updateCheckSelection(holder.tv1, id, subId);
        });

        holder.tv2.setOnClickListener((v) -> {
            v.setSelected(!v.isSelected());
            updateCheckSelection(holder.tv2, id, subId);
        });

        holder.tv3.setOnClickListener((v) -> {
            v.setSelected(!v.isSelected());
            updateCheckSelection(holder.tv3, id, subId);
        });

        holder.tv4.setOnClickListener((v) -> {
            v.setSelected(!v.isSelected());
            updateCheckSelection(holder.tv4, id, subId);
        });

        holder.tv5.setOnClickListener((v) -> {
            v.setSelected(!v.isSelected());
            updateCheckSelection(holder.tv5, id, subId);
        });

        holder.infoIc.setOnClickListener((v) -> {
            int adapterPosition = holder.getAdapterPosition();
            showInfoDialog(adapterPosition, v);
        });
    }

    /**
     * 主要用于绑定多选列表
     *
     * @param holder 各个选择框的 holder
     * @param list   标签列表
     * @param id     筛选条件id
     */
    private void bindChoiceLabels(CheckButtonHeadViewHolder holder, List<String> list, int id, int subId) {
        // Fills tv1 to tv5 from the first five choices in order, each starting unselected. Every
        // slot without a choice is made INVISIBLE, which keeps its space in the layout, and
        // choices beyond the fifth are not shown. Example: ["A", "B"] sets tv1 to A and tv2 to B
        // and hides tv3 to tv5. tv1's visibility is never changed here.
        for (int i = 0; i < list.size(); i++) {
            if (list.size() > 0) {
                holder.tv1.setText(list.get(0));
                holder.tv1.setSelected(false);
            }
            if (list.size() > 1) {
                holder.tv2.setText(list.get(1));
                holder.tv2.setSelected(false);
                holder.tv2.setVisibility(View.VISIBLE);
            } else {
                // 如果只有一个选择，那么就只显示一个
                holder.tv2.setVisibility(View.INVISIBLE);
                holder.tv3.setVisibility(View.INVISIBLE);
                holder.tv4.setVisibility(View.INVISIBLE);
                holder.tv5.setVisibility(View.INVISIBLE);
            }
            if (list.size() > 2) {
                holder.tv3.setText(list.get(2));
                holder.tv3.setSelected(false);
                holder.tv3.setVisibility(View.VISIBLE);
            } else {
                holder.tv3.setVisibility(View.INVISIBLE);
                holder.tv4.setVisibility(View.INVISIBLE);
                holder.tv5.setVisibility(View.INVISIBLE);
            }
            if (list.size() > 3) {
                holder.tv4.setText(list.get(3));
                holder.tv4.setSelected(false);
                holder.tv4.setVisibility(View.VISIBLE);
            } else {
                holder.tv4.setVisibility(View.INVISIBLE);
                holder.tv5.setVisibility(View.INVISIBLE);
            }
            if (list.size() > 4) {
                holder.tv5.setText(list.get(4));
                holder.tv5.setSelected(false);
                holder.tv5.setVisibility(View.VISIBLE);
            } else {
                holder.tv5.setVisibility(View.INVISIBLE);
            }
        }

        // Then selects each label whose displayed text equals one of the values of the selected
        // entry with this id. A stored value that matches no label selects nothing. Continuing the
        // example, values ["B"] select tv2 only.
        if (filterItems != null && filterItems.size() > 0) {
            for (FilterRequestModel.ItemsBean bean : filterItems) {
                String stringId = String.valueOf(bean.getId());
                List<Object> values = bean.getValues();
                boolean isSelected = bean.isSelected();
                if (String.valueOf(id).equals(stringId) && values != null && isSelected) {
                    String tv1Name = holder.tv1.getText().toString();
                    String tv2Name = holder.tv2.getText().toString();
                    String tv3Name = holder.tv3.getText().toString();
                    String tv4Name = holder.tv4.getText().toString();
                    String tv5Name = holder.tv5.getText().toString();

                    // In this else-if chain, a value selects at most one label: the first whose
                    // text it equals.
                    for (Object value : values) {
                        if (value.equals(tv1Name)) {
                            holder.tv1.setSelected(true);
                        } else if (value.equals(tv2Name)) {
                            holder.tv2.setSelected(true);
                        } else if (value.equals(tv3Name)) {
                            holder.tv3.setSelected(true);
                        } else if (value.equals(tv4Name)) {
                            holder.tv4.setSelected(true);
                        } else if (value.equals(tv5Name)) {
                            holder.tv5.setSelected(true);
                        }
                    }
                }
            }
        }
    }

    /**
     * Applies one toggle to every filterItems entry with this id. Selecting adds the label's
     * trimmed text to values, creating the list if absent and skipping text already present,
     * records subId and marks the entry selected. Deselecting removes the text, records subId and
     * keeps the entry selected only while values still has elements. The listener is called once
     * per matching entry. Example: from ["A"], deselecting A leaves [] and unselected, then
     * selecting B gives ["B"] and selected.
     */
    private void updateCheckSelection(TextView tv, int id, int subId) {
        if (tv.isSelected()) {
            for (FilterRequestModel.ItemsBean bean : filterItems) {
                if (bean.getId() == id) {
                    List<Object> values = bean.getValues();
                    String tvText = tv.getText().toString().trim();
                    if (values == null) {
                        ArrayList<Object> vs = new ArrayList<>();
                        vs.add(tvText);
                        bean.setValues(vs);
                    } else {
                        if (!values.contains(tvText)) {
                            values.add(tvText);
                            bean.setValues(values);
                        }
                    }

                    bean.setSubId(subId);
                    bean.setSelected(true);
                    if (listener != null) {
                        listener.onFilterChanged();
                    }
                }
            }
        } else {
            for (FilterRequestModel.ItemsBean bean : filterItems) {
                if (bean.getId() == id) {
                    List<Object> values = bean.getValues();
                    String tvText = tv.getText().toString().trim();
                    // contains and remove compare with equals, so the stored text must match the
                    // trimmed label exactly to be removed.
                    if (values != null && values.contains(tvText)) {
                        values.remove(tvText);
                    }

                    bean.setSubId(subId);
                    // A null list counts as size 0, so the entry ends up unselected.
                    int size = values != null ? values.size() : 0;
                    bean.setSelected(size != 0);
                    if (listener != null) {
                        listener.onFilterChanged();
                    }
                }
            }
        }
    }

    /**
     * Yes/no row in which rbYes and rbNo act as a pair, with at most one of them selected.
     */
    static class RatioButtonViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        ImageView infoIc;
        TextView rbYes;
        TextView rbNo;

        public RatioButtonViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Clears both choices, then looks at a matching selected entry's first value. The string
     * "true" selects rbYes and "false" selects rbNo. Any other value, or a null list, leaves both
     * cleared.
     */
    private void bindRatioButton(RatioButtonViewHolder holder, ScreenSettingModel.ItemsBean item) {
        holder.title.setText(item.getName());
        holder.rbYes.setSelected(false);
        holder.rbNo.setSelected(false);
        if (filterItems != null && filterItems.size() > 0) {
            for (FilterRequestModel.ItemsBean bean : filterItems) {
                if (bean.getId() == item.getId()) {
                    // 显示筛选条件值
                    List<Object> values = bean.getValues();

                    if (values != null && values.get(0).equals("true") && bean.isSelected()) {
                        holder.rbYes.setSelected(true);
                    }
                    if (values != null && values.get(0).equals("false") && bean.isSelected()) {
                        holder.rbNo.setSelected(true);
                    }
                }
            }
        }
    }

    /**
     * Tapping one choice clears the other and flips itself, so a second tap on the selected choice
     * leaves neither selected. The matching entry then stores ["true"] or ["false"] and is
     * selected, or gets null values and is unselected when the tapped choice ended up off.
     * Example: with rbYes on, tapping rbNo turns rbYes off and rbNo on and stores ["false"].
     */
    private void attachRatioListeners(RatioButtonViewHolder holder, ScreenSettingModel.ItemsBean item) {
        holder.rbYes.setOnClickListener((v) -> {
            holder.rbNo.setSelected(false);
            holder.rbYes.setSelected(!v.isSelected());

            int id = item.getId();
            for (FilterRequestModel.ItemsBean itemsBean : filterItems) {
                if (itemsBean.getId() == id) {
                    List<Object> list = new ArrayList<>();
                    if (holder.rbYes.isSelected()) {
                        list.add("true");
                        itemsBean.setValues(list);
                        itemsBean.setSelected(true);
                    } else {
                        itemsBean.setValues(null);
                        itemsBean.setSelected(false);
                    }
                }
            }
            if (listener != null) {
                listener.onFilterChanged();
            }
        });

        holder.rbNo.setOnClickListener((v) -> {
            holder.rbYes.setSelected(false);
            holder.rbNo.setSelected(!v.isSelected());

            int id = item.getId();
            for (FilterRequestModel.ItemsBean itemsBean : filterItems) {
                if (itemsBean.getId() == id) {
                    List<Object> list = new ArrayList<>();
                    if (holder.rbNo.isSelected()) {
                        list.add("false");
                        itemsBean.setValues(list);
                        itemsBean.setSelected(true);
                    } else {
                        itemsBean.setValues(null);
                        itemsBean.setSelected(false);
                    }
                }
            }
            if (listener != null) {
                listener.onFilterChanged();
            }
        });

        holder.infoIc.setOnClickListener((v) -> {
            int adapterPosition = holder.getAdapterPosition();
            showInfoDialog(adapterPosition, v);
        });
    }

    /**
     * Navigation-select row whose select label summarises a choice made in
     * FilterBottomSheetFragment.
     */
    static class SingleButtonViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        ImageView infoIc;
        TextView select;

        public SingleButtonViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Starts from the select_none text followed by the item name. For a matching entry with
     * values, it reads two lists at indexes 0 and 1. A non-empty first list shows has_include, its
     * size, the number text and the name, and selects the label. Otherwise a non-empty second list
     * does the same with has_exclude. With both lists empty, the default text stays. Example:
     * [["a", "b"], []] shows has_include, 2, number and the name.
     */
    private void bindSingleButton(SingleButtonViewHolder holder, ScreenSettingModel.ItemsBean item) {
        holder.title.setText(item.getName());
        holder.select.setSelected(false);
        holder.select.setText(context.getResources().getString(R.string.select_none) + item.getName());

        if (filterItems != null && filterItems.size() > 0) {
            for (FilterRequestModel.ItemsBean bean : filterItems) {
                if (bean.getId() == item.getId()) {
                    // 显示筛选条件值
                    List<Object> values = bean.getValues();
                    if (values != null) {
                        // These casts expect this row's values to hold two lists of strings,
                        // unlike the flat string lists of the other row kinds.
                        List<String> industryValue = (List<String>) values.get(0);
                        List<String> sectorValue = (List<String>) values.get(1);
                        if (industryValue.size() > 0) {
                            holder.select.setText(context.getString(R.string.has_include) + (industryValue.size()) + context.getString(R.string.number) + item.getName());
                            holder.select.setSelected(industryValue.size() > 0 ? true : false);
                        } else if (sectorValue.size() > 0) {
                            holder.select.setText(context.getString(R.string.has_exclude) + (sectorValue.size()) + context.getString(R.string.number) + item.getName());
                            holder.select.setSelected(sectorValue.size() > 0 ? true : false);
                        }
                    }
                }
            }
        }
    }

    private void attachSingleListeners(SingleButtonViewHolder holder, ScreenSettingModel.ItemsBean item) {
        holder.select.setOnClickListener(v -> showFilterSheet(item));
        holder.infoIc.setOnClickListener(v -> showInfoDialog(holder.getAdapterPosition(), v));
    }

    /**
     * Called from the select label's tap. The sheet gets this item, the adapter's filterItems list
     * and the adapter's context, and its dialog is built with onCreateDialog(null) and shown
     * directly.
     */
    void showFilterSheet(ScreenSettingModel.ItemsBean item) {
        FilterBottomSheetFragment bottomSheetFragment = FilterBottomSheetFragment.newInstance(item, filterItems);
        bottomSheetFragment.setContext(context);
        bottomSheetFragment.onCreateDialog(null).show();
    }

    /**
     * Date-range row. start and end show the fliter_start_date and fliter_end_date templates and
     * open a date picker when tapped.
     */
    static class StartEndViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        ImageView infoIc;
        TextView start;
        TextView end;

        public StartEndViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Shows the unset state first, then fills in values from a selected entry with this id. A
     * non-empty values[0] is formatted into the start template and a non-empty values[1] into the
     * end template, and each such label is selected. A selected entry's values must be two
     * strings, since both indexes are read and cast.
     */
    private void bindStartEnd(StartEndViewHolder holder, ScreenSettingModel.ItemsBean item) {
        holder.title.setText(item.getName());

        String startTemplate = context.getResources().getString(R.string.fliter_start_date);
        String endTemplate = context.getResources().getString(R.string.fliter_end_date);

        // Formatting a template with an empty string gives its unset text. The clear buttons below
        // produce the same text, so an unset date looks the same however it was reached.
        String defaultStart = String.format(startTemplate, "");
        String defaultEnd = String.format(endTemplate, "");

        holder.start.setText(defaultStart);
        holder.end.setText(defaultEnd);

        holder.start.setSelected(false);
        holder.end.setSelected(false);

        if (filterItems != null && filterItems.size() > 0) {
            for (FilterRequestModel.ItemsBean bean : filterItems) {
                if (bean.getId() == item.getId()) {
                    // 显示筛选条件值
                    List<Object> values = bean.getValues();
                    if (values != null && !TextUtils.isEmpty(((String) (values.get(0)))) && bean.isSelected()) {
                        holder.start.setText(String.format(context.getResources().getString(R.string.fliter_start_date), values.get(0)));
                        holder.start.setSelected(true);
                    }
                    if (values != null && !TextUtils.isEmpty(((String) (values.get(1)))) && bean.isSelected()) {
                        holder.end.setText(String.format(context.getResources().getString(R.string.fliter_end_date), values.get(1)));
                        holder.end.setSelected(true);
                    }
                }
            }
        }
    }

    private void attachStartEndListeners(StartEndViewHolder holder, ScreenSettingModel.ItemsBean item) {
        // Builds a new date picker on every tap. Picking a date writes it, formatted as
        // yyyy-MM-dd, into the start label and into index 0 of the entry's values, then notifies
        // the listener.
        holder.start.setOnClickListener(v -> {
                    // 创建时间
                    final TimePickerBuilder startPickerBuilder = new TimePickerBuilder(context, (date, v1) -> {//选中事件回调
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                        String dateStr = sdf.format(date);
                        holder.start.setText(String.format(context.getResources().getString(R.string.fliter_start_date), dateStr));
                        holder.start.setSelected(true);
                        focusInfoIcon(holder);
                        int id = item.getId();
                        for (FilterRequestModel.ItemsBean itemsBean : filterItems) {
                            if (itemsBean.getId() == id) {
                                List<Object> values = itemsBean.getValues();
                                // An existing list has its first element replaced, so it must
                                // already hold at least one element; the end date at index 1 is
                                // kept. Example: ["", E] becomes [D, E]. With no list, [D, ""] is
                                // created.
                                if (values != null) {
                                    values.remove(0);
                                    values.add(0, dateStr);
                                    itemsBean.setValues(values);
                                    itemsBean.setSelected(true);
                                } else {
                                    List<Object> list = new ArrayList<>();
                                    list.add(0, dateStr);
                                    list.add(1, "");
                                    itemsBean.setValues(list);
                                    itemsBean.setSelected(true);
                                }
                            }
                        }
                        if (listener != null) {
                            listener.onFilterChanged();
                        }
                    });

                    // Supplies the picker's custom layout. tv_finish, held in btnCancel, hands the
                    // wheel's current date to the selection callback above through returnData()
                    // and then dismisses. tv_clear, held in btnSubmit, blanks the start date
                    // instead.
                    startPickerBuilder.setLayoutRes(R.layout.layout_date_picker, v1 -> {
                        //自定义布局中的控件初始化及事件处理
                        TextView btnCancel = (TextView) v1.findViewById(R.id.tv_finish);
                        TextView btnSubmit = (TextView) v1.findViewById(R.id.tv_clear);
                        btnCancel.setOnClickListener(v11 -> {
                            // startPicker is read from the field when the button is tapped, by
                            // which time build() below has assigned it.
                            startPicker.returnData();
                            startPicker.dismiss();
                        });
                        // Clearing stores an empty start and keeps the entry selected only while
                        // an end date remains. Example: [S, E] becomes ["", E] and stays selected,
                        // while [S, ""] becomes ["", ""] and is unselected.
                        btnSubmit.setOnClickListener(v12 -> {
                            String startDate = "";
                            holder.start.setText(String.format(context.getResources().getString(R.string.fliter_start_date), startDate));
                            holder.start.setSelected(false);
                            startPicker.dismiss();
                            int id = item.getId();
                            for (FilterRequestModel.ItemsBean itemsBean : filterItems) {
                                if (itemsBean.getId() == id) {
                                    List<Object> values = itemsBean.getValues();
                                    if (values != null) {
                                        values.remove(0);
                                        values.add(0, startDate);
                                        itemsBean.setValues(values);
                                        itemsBean.setSelected(!TextUtils.isEmpty((String) values.get(0)) || !TextUtils.isEmpty((String) values.get(1)));
                                    } else {
                                        // With no values yet, clearing creates ["", ""], which
                                        // always evaluates to unselected.
                                        List<Object> list = new ArrayList<>();
                                        list.add(0, "");
                                        list.add(1, "");
                                        itemsBean.setValues(list);
                                        itemsBean.setSelected(!TextUtils.isEmpty((String) list.get(0)) || !TextUtils.isEmpty((String) list.get(1)));
                                    }
                                }
                            }
                            if (listener != null) {
                                listener.onFilterChanged();
                            }
                        });
                    });

                    // The container's layout params are cast to FrameLayout.LayoutParams and given
                    // a bottom margin equal to ScreenUtil.getBottomInset() before the picker is
                    // shown. Because a picker is built per tap, the margin is set each time.
                    startPicker = startPickerBuilder.build();
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) startPicker.getDialogContainerLayout().getLayoutParams();
                    params.bottomMargin = ScreenUtil.getBottomInset();
                    startPicker.getDialogContainerLayout().setLayoutParams(params);
                    startPicker.show();
                }
        );

        // Same flow as the start label, but on index 1. A pick writes the end date there, creating
        // ["", D] when values are absent. tv_clear blanks index 1 and leaves the entry selected
        // only if a start date remains.
        holder.end.setOnClickListener(v -> {
                    // 创建时间
                    final TimePickerBuilder endPickerBuilder = new TimePickerBuilder(context, (date, v1) -> {//选中事件回调
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                        String dateStr = sdf.format(date);
                        holder.end.setText(String.format(context.getResources().getString(R.string.fliter_end_date), dateStr));
                        holder.end.setSelected(true);
                        focusInfoIcon(holder);
                        int id = item.getId();
                        for (FilterRequestModel.ItemsBean itemsBean : filterItems) {
                            if (itemsBean.getId() == id) {
                                List<Object> values = itemsBean.getValues();
                                if (values != null) {
                                    // Replacing index 1 needs a list of at least two elements,
                                    // which every list this row creates has.
                                    values.remove(1);
                                    values.add(1, dateStr);
                                    itemsBean.setValues(values);
                                    itemsBean.setSelected(true);
                                } else {
                                    List<Object> list = new ArrayList<>();
                                    list.add(0, "");
                                    list.add(1, dateStr);
                                    itemsBean.setValues(list);
                                    itemsBean.setSelected(true);
                                }
                            }
                        }
                        if (listener != null) {
                            listener.onFilterChanged();
                        }
                    });

                    endPickerBuilder.setLayoutRes(R.layout.layout_date_picker, v1 -> {
                        //自定义布局中的控件初始化及事件处理
                        TextView btnCancel = (TextView) v1.findViewById(R.id.tv_finish);
                        TextView btnSubmit = (TextView) v1.findViewById(R.id.tv_clear);
                        btnCancel.setOnClickListener(v11 -> {
                            // As with the start picker, endPicker is the field that build() below
                            // assigns before any tap can reach this handler.
                            endPicker.returnData();
                            endPicker.dismiss();
                        });
                        btnSubmit.setOnClickListener(v12 -> {
                            String endDate = "";
                            holder.end.setText(String.format(context.getResources().getString(R.string.fliter_end_date), endDate));
                            holder.end.setSelected(false);
                            endPicker.dismiss();
                            int id = item.getId();
                            for (FilterRequestModel.ItemsBean itemsBean : filterItems) {
                                if (itemsBean.getId() == id) {
                                    List<Object> values = itemsBean.getValues();
                                    if (values != null) {
                                        values.remove(1);
                                        values.add(1, endDate);
                                        itemsBean.setValues(values);
                                        itemsBean.setSelected(!TextUtils.isEmpty((String) values.get(0)) || !TextUtils.isEmpty((String) values.get(1)));
                                    } else {
                                        List<Object> list = new ArrayList<>();
                                        list.add(0, "");
                                        list.add(1, "");
                                        itemsBean.setValues(list);
                                        itemsBean.setSelected(!TextUtils.isEmpty((String) list.get(0)) || !TextUtils.isEmpty((String) list.get(1)));
                                    }
                                }
                            }
                            if (listener != null) {
                                listener.onFilterChanged();
                            }
                        });
                    });
                    endPicker = endPickerBuilder.build();
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) endPicker.getDialogContainerLayout().getLayoutParams();
                    params.bottomMargin = ScreenUtil.getBottomInset();
                    endPicker.getDialogContainerLayout().setLayoutParams(params);
                    endPicker.show();
                }
        );

        holder.infoIc.setOnClickListener((v) -> {
            int adapterPosition = holder.getAdapterPosition();
            showInfoDialog(adapterPosition, v);
        });
    }

    /**
     * Makes the info icon focusable, including in touch mode, and requests focus for it, so focus
     * moves to the icon from whichever view held it after a date is picked. Without
     * setFocusableInTouchMode, requestFocus would be refused while the device is in touch mode.
     */
    private void focusInfoIcon(StartEndViewHolder holder) {
        holder.infoIc.setFocusable(true);
        holder.infoIc.setFocusableInTouchMode(true);
        holder.infoIc.requestFocus();
    }

    /**
     * Looks up the setting at the given position in screenItems and shows its name as the title
     * and its description as the message. Touching outside closes the dialog.
     */
    private void showInfoDialog(int adapterPosition, View v) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        String itemName = screenItems.get(adapterPosition).getName();
        builder.setTitle(itemName);

        String itemDesc = screenItems.get(adapterPosition).getDescription();
        builder.setMessage(itemDesc);

        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    // 输入框文本含前缀时按固定长度截去前缀
    private String removeMinPrefixLong(String str) {
        // Applies only when the text contains the min_trim string; the percentage range rows use
        // it to strip the min_percent label before parsing or storing.
        return str.contains(context.getString(R.string.min_trim)) ? str.substring(6) : str;
    }

    /**
     * Six-character variant keyed on the max_trim string, used with the max_percent label.
     */
    private String removeMaxPrefixLong(String str) {
        return str.contains(context.getString(R.string.max_trim)) ? str.substring(6) : str;
    }

    /**
     * Three-character variant keyed on min_trim, used by the plain range rows with the min label.
     */
    private String removeMinPrefixShort(String str) {
        return str.contains(context.getString(R.string.min_trim)) ? str.substring(3) : str;
    }

    /**
     * Three-character variant keyed on max_trim, used by the plain range rows with the max label.
     */
    private String removeMaxPrefixShort(String str) {
        return str.contains(context.getString(R.string.max_trim)) ? str.substring(3) : str;
    }

    /**
     * Called after edits this adapter writes to filterItems: range fields losing focus, label and
     * yes/no taps, and date picks or clears.
     */
    public interface OnFilterChangeListener {
        void onFilterChanged();
    }

    /**
     * Sets the single OnFilterChangeListener. A later call replaces the earlier one, and null
     * turns notifications off.
     */
    public void setOnItemClickListener(OnFilterChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Latest pickers built by the start and end tap handlers. As fields, they are readable from
     * the custom layout's button handlers, which run only after build() has returned and assigned
     * them.
     */
    TimePickerView startPicker;
    TimePickerView endPicker;
}
