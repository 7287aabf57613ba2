/*
 * Shows a bottom dialog for one filter item, with a left list of groups and a right list holding
 * the children of the chosen group, and edits that item's entry in the request list in place.
 * onCreateDialog creates a GroupListPresenter and asks it to load groups for the last locale. It
 * then reads the item and request list from the arguments, inflates the layout and binds views and
 * listeners. When a GroupModel arrives in showGroup, the group list picked by the item id fills
 * leftItems and rightItems for the two adapters. Clicks, the toggle and the clear button change
 * group beans or the matching request entry, and dismissing posts a BooleanParams event and
 * disposes the presenter's subscriptions.
 */
package us.lanvitra.androidapp.ui.stock;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import com.lanvitra.util.ToastUtil;

import us.lanvitra.androidapp.R;
import us.lanvitra.androidapp.c.GroupDetailPresenter;
import us.lanvitra.androidapp.c.GroupDetailView;
import us.lanvitra.androidapp.params.BooleanParams;
import us.lanvitra.androidapp.model.FilterRequestModel;
import us.lanvitra.androidapp.model.GroupModel;
import us.lanvitra.androidapp.model.ScreenSettingModel;
import us.lanvitra.androidapp.presenter.GroupListPresenter;
import us.lanvitra.androidapp.ui.stock.adapter.FilterBottomLeftAdapter;
import us.lanvitra.androidapp.ui.stock.adapter.FilterBottomRightAdapter;
import us.lanvitra.androidapp.util.AppPreferences;
import us.lanvitra.androidapp.view.ResourceLabelDrawable;

public class FilterBottomSheetFragment extends BottomSheetDialogFragment implements
        GroupDetailPresenter {
    /**
     * Must be set through setContext before the dialog is created, because inflation, the dialog
     * and both adapters use it.
     */
    private Context context;
    private ScreenSettingModel.ItemsBean item;
    /**
     * The toggle and clear handlers edit the entries of this list in place, and both adapters hold
     * the same list.
     */
    private ArrayList<FilterRequestModel.ItemsBean> requestItems;

    private TextView title;
    private SwitchCompat toggle;
    private RecyclerView leftList;
    private RecyclerView rightList;
    private TextView clearButton;

    private FilterBottomLeftAdapter leftAdapter;
    private FilterBottomRightAdapter rightAdapter;
    /**
     * Rows of the left list. showGroup clears and refills it, and both adapters hold it by
     * reference, so a notify call is enough to show new contents.
     */
    private List<GroupModel.CommonBean> leftItems = new ArrayList<>();
    /**
     * Copies of the children of the group at selectedIndex. Because they are copies, a selection
     * change must be written back to the group list, which the right click handler does.
     */
    private List<GroupModel.CommonBean.ChildrenBean> rightItems = new ArrayList<>();
    /**
     * Index of the group whose children fill rightItems, used for both leftItems and the active
     * group list. It starts at 0, matching the first group filled by showGroup.
     */
    private int selectedIndex = 0;
    /**
     * Maps a left row index to a count for the left adapter. The right click handler stores 0 for
     * the current index.
     */
    private Map<Integer, Integer> selectionMap = new HashMap<>();

    private GroupModel groupModel;
    /**
     * These lists are null until showGroup runs. The click handlers index into whichever of the
     * four lists the item id picks.
     */
    private List<GroupModel.WONBean> wonItems;
    private List<GroupModel.IBDBean> ibdItems;
    private List<GroupModel.CITYBean> cityItems;
    private List<GroupModel.STATEBean> stateItems;

    private GroupListPresenter presenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // the presenter is handed back through setPresenter
        new GroupListPresenter(this);
        // Needs presenter to be assigned during the construction on the previous line, or this
        // call fails with a NullPointerException.
        presenter.createDisposables();

        // 加载数据
        presenter.loadGroups(AppPreferences.getLastLocale());

        Bundle arguments = getArguments();
        // Without arguments, item stays null and bindViews fails on item.getName(). newInstance
        // always supplies both keys.
        if (arguments != null) {
            item = arguments.getParcelable("args_items_bean");
            requestItems = arguments.getParcelableArrayList("args_request_model");
        }

        View contentView = LayoutInflater.from(context).inflate(
                R.layout.view_filter_bottom_sheet, null, false);
        // A plain Dialog with the FullDialog style is returned instead of the base class dialog,
        // so the window is placed by hand below.
        Dialog bottomSheetDialog = new Dialog(context, R.style.FullDialog);
        bottomSheetDialog.setCanceledOnTouchOutside(true);

        Window window = bottomSheetDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.AnimBottom);
        // Zero decor padding plus MATCH_PARENT width makes the sheet span the full screen width at
        // the bottom.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams windowParams = window.getAttributes();
        windowParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        windowParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(windowParams);

        bottomSheetDialog.setContentView(contentView);

        // Posts BooleanParams(true) to the default EventBus and disposes the subscriptions opened
        // by createDisposables.
        bottomSheetDialog.setOnDismissListener(dialog -> {
            EventBus.getDefault().post(new BooleanParams(true));
            presenter.disposeAll();
        });

        // bindViews must run first, because setupListeners attaches listeners to the adapters and
        // views that bindViews creates.
        bindViews(contentView);
        setupListeners();

        return bottomSheetDialog;
    }

    private void bindViews(View view) {
        title = view.findViewById(R.id.tv_name);
        toggle = view.findViewById(R.id.tgl_switch);
        leftList = view.findViewById(R.id.rv_left);
        rightList = view.findViewById(R.id.rv_right);
        clearButton = view.findViewById(R.id.tv_clear);

        // Inserts the item's name into the filter_item_toggle_format string resource.
        title.setText(String.format(context.getString(R.string.filter_item_toggle_format), item.getName()));

        toggle.setThumbResource(R.drawable.toggle_thumb);
        toggle.setTrackDrawable(new ResourceLabelDrawable(context));

        leftList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        rightList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));

        // Both adapters get the same leftItems list, and the right adapter also gets rightItems,
        // so later refills only need a notify.
        leftAdapter = new FilterBottomLeftAdapter(context, leftItems, item, requestItems);
        leftList.setAdapter(leftAdapter);
        rightAdapter = new FilterBottomRightAdapter(context, leftItems, rightItems, item, requestItems);
        rightList.setAdapter(rightAdapter);

        // Sets the toggle from the stored request before setupListeners attaches its change
        // listener, so this first setChecked moves no values.
        syncToggleState();
    }

    private void setupListeners() {
        // Selecting a group copies that group's children from the active list into rightItems. An
        // item id outside the four cases leaves rightItems unchanged but still moves
        // selectedIndex.
        leftAdapter.setOnItemClickListener(position -> {
            int itemId = item.getId();
            switch (itemId) {
                case 9998: // WON
                    rightItems.clear();
                    for (GroupModel.CommonBean.ChildrenBean bean : wonItems.get(position).getChildren()) {
                        rightItems.add(new GroupModel.CommonBean.ChildrenBean(bean.getCode(),
                                bean.getName(), bean.getValue(), bean.isSelected()));
                    }
                    break;
                case 9997: // IBD
                    rightItems.clear();
                    for (GroupModel.CommonBean.ChildrenBean bean : ibdItems.get(position).getChildren()) {
                        rightItems.add(new GroupModel.CommonBean.ChildrenBean(bean.getCode(),
                                bean.getName(), bean.getValue(), bean.isSelected()));
                    }
                    break;
                case 110: // CITY
                    rightItems.clear();
                    for (GroupModel.CommonBean.ChildrenBean bean : cityItems.get(position).getChildren()) {
                        rightItems.add(new GroupModel.CommonBean.ChildrenBean(bean.getCode(),
                                bean.getName(), bean.getValue(), bean.isSelected()));
                    }
                    break;
                case 111: // STATE
                    rightItems.clear();
                    for (GroupModel.CommonBean.ChildrenBean bean : stateItems.get(position).getChildren()) {
                        rightItems.add(new GroupModel.CommonBean.ChildrenBean(bean.getCode(),
                                bean.getName(), bean.getValue(), bean.isSelected()));
                    }
                    break;
                default:
                    break;
            }
            selectedIndex = position;
            if (rightAdapter != null) {
                rightAdapter.notifyDataSetChanged();
            }
        });

        // Writes the row's new selected flag back into the source list, then refreshes that left
        // row. Example: with STATE active, selectedIndex 2 and position 4, the flag is set on
        // stateItems.get(2).getChildren().get(4).
        rightAdapter.setOnItemClickListener((position, selected) -> {
            int itemId = item.getId();
            switch (itemId) {
                case 9998: // WON
                    wonItems.get(selectedIndex).getChildren().get(position).setSelected(selected);
                    break;
                case 9997: // IBD
                    ibdItems.get(selectedIndex).getChildren().get(position).setSelected(selected);
                    break;
                case 110: // CITY
                    cityItems.get(selectedIndex).getChildren().get(position).setSelected(selected);
                    break;
                case 111: // STATE
                    stateItems.get(selectedIndex).getChildren().get(position).setSelected(selected);
                    break;
                default:
                    break;
            }
            selectionMap.put(selectedIndex, 0);
            leftAdapter.setCounts(selectionMap);
            leftAdapter.notifyItemChanged(selectedIndex);
        });

        // Moves every value between the two lists inside values of the matching request entry. A
        // non-null values must hold at least two lists, because values.get(0) and values.get(1)
        // are cast to List. Example: [[a, b], []] becomes [[], [a, b]] when checked, and returns
        // to the first form when unchecked. An empty source list leaves both as they are. With
        // null values, only the exclude flag is set.
        toggle.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (requestItems != null && requestItems.size() > 0) {
                for (FilterRequestModel.ItemsBean requestItem : requestItems) {
                    if (requestItem.getId() == item.getId()) {
                        List<Object> values = requestItem.getValues();
                        if (values == null) {
                            requestItem.setExclude(isChecked);
                        } else {
                            List inInfo = (List) values.get(0);
                            List exInfo = (List) values.get(1);

                            if (isChecked && inInfo.size() > 0) {
                                exInfo.addAll(inInfo);
                                inInfo.clear();
                            } else if (!isChecked && exInfo.size() > 0) {
                                inInfo.addAll(exInfo);
                                exInfo.clear();
                            }
                        }
                    }
                }
            }
        });

        // Resets the matching request entry by clearing its selected flag and values. Both lists
        // are then refreshed so the adapters, which hold the same requestItems, redraw without it.
        clearButton.setOnClickListener(view -> {
            if (requestItems != null && requestItems.size() > 0) {
                for (FilterRequestModel.ItemsBean requestItem : requestItems) {
                    if (requestItem.getId() == item.getId()) {
                        requestItem.setSelected(false);
                        requestItem.setValues(null);
                        if (leftAdapter != null) {
                            leftAdapter.notifyDataSetChanged();
                        }
                        if (rightAdapter != null) {
                            rightAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        });
    }

    /**
     * The toggle is on only when the matching entry's second values list is non-empty. Null values
     * turn it off, and with no matching entry the toggle keeps its default state.
     */
    private void syncToggleState() {
        if (requestItems != null && requestItems.size() > 0) {
            for (FilterRequestModel.ItemsBean requestItem : requestItems) {
                if (requestItem.getId() == item.getId()) {
                    List<Object> values = requestItem.getValues();
                    if (values == null) {
                        toggle.setChecked(false);
                    } else {
                        toggle.setChecked(((List)values.get(1)).size() > 0);
                    }
                }
            }
        }
    }

    /**
     * The only shown way to supply the arguments that onCreateDialog reads. setContext must still
     * be called separately.
     */
    public static FilterBottomSheetFragment newInstance(ScreenSettingModel.ItemsBean item, ArrayList<FilterRequestModel.ItemsBean> requestItems) {
        FilterBottomSheetFragment fragment = new FilterBottomSheetFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("args_items_bean", item);
        bundle.putParcelableArrayList("args_request_model", requestItems);
        fragment.setArguments(bundle);
        return fragment;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public void setPresenter(GroupDetailView presenter) {
        // The cast throws ClassCastException for any GroupDetailView that is not a
        // GroupListPresenter.
        this.presenter = (GroupListPresenter) presenter;
    }

    @Override
    public void showError(String msg) {
        ToastUtil.show(msg);
    }

    @Override
    public void showGroup(GroupModel model) {
        // The four lists are stored so the click handlers can index into them later.
        groupModel = model;
        wonItems = model.getWON();
        ibdItems = model.getIBD();
        cityItems = model.getCITY();
        stateItems = model.getSTATE();

        int itemId = item.getId();
        // Each case needs a non-empty list, because leftItems.get(0) and get(0).getChildren()
        // throw IndexOutOfBoundsException on an empty one. The first group is marked selected and
        // its children fill rightItems, matching the starting selectedIndex of 0.
        switch (itemId) {
            case 9998: // WON
                leftItems.clear();
                for (GroupModel.WONBean bean : wonItems) {
                    leftItems.add(new GroupModel.CommonBean(bean.getCode(),
                            bean.getName(), bean.getChildren(), bean.isSelected()));
                }
                leftItems.get(0).setSelected(true);
                rightItems.clear();
                for (GroupModel.CommonBean.ChildrenBean bean : model.getWON().get(0).getChildren()) {
                    rightItems.add(new GroupModel.CommonBean.ChildrenBean(bean.getCode(),
                            bean.getName(), bean.getValue(), bean.isSelected()));
                }
                break;
            case 9997: // IBD
                leftItems.clear();
                for (GroupModel.IBDBean bean : ibdItems) {
                    leftItems.add(new GroupModel.CommonBean(bean.getCode(),
                            bean.getName(), bean.getChildren(), bean.isSelected()));
                }
                leftItems.get(0).setSelected(true);
                rightItems.clear();
                for (GroupModel.CommonBean.ChildrenBean bean : model.getIBD().get(0).getChildren()) {
                    rightItems.add(new GroupModel.CommonBean.ChildrenBean(bean.getCode(),
                            bean.getName(), bean.getValue(), bean.isSelected()));
                }
                break;
            case 110: // CITY
                leftItems.clear();
                for (GroupModel.CITYBean bean : cityItems) {
                    leftItems.add(new GroupModel.CommonBean(bean.getCode(),
                            bean.getName(), bean.getChildren(), bean.isSelected()));
                }
                leftItems.get(0).setSelected(true);
                rightItems.clear();
                for (GroupModel.CommonBean.ChildrenBean bean : model.getCITY().get(0).getChildren()) {
                    rightItems.add(new GroupModel.CommonBean.ChildrenBean(bean.getCode(),
                            bean.getName(), bean.getValue(), bean.isSelected()));
                }
                break;
            case 111: // STATE
                leftItems.clear();
                for (GroupModel.STATEBean bean : stateItems) {
                    leftItems.add(new GroupModel.CommonBean(bean.getCode(),
                            bean.getName(), bean.getChildren(), bean.isSelected()));
                }
                leftItems.get(0).setSelected(true);
                rightItems.clear();
                for (GroupModel.CommonBean.ChildrenBean bean : model.getSTATE().get(0).getChildren()) {
                    rightItems.add(new GroupModel.CommonBean.ChildrenBean(bean.getCode(),
                            bean.getName(), bean.getValue(), bean.isSelected()));
                }
                break;
            default:
                break;
        }

        // The adapters are null until bindViews runs, so the refresh is skipped in that case.
        if (leftAdapter != null) {
            leftAdapter.notifyDataSetChanged();
        }
        if (rightAdapter != null) {
            rightAdapter.notifyDataSetChanged();
        }
    }
}
