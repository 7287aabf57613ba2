/*
 * Shows an editable list of either screener strategies or favorite lists passed in through the
 * arguments, letting the user reorder rows by dragging, rename inline, add, select all and delete.
 * onCreate reads the list and infers its type from the first element's creation date, storing it
 * in listClass. That type then picks which id (getId or getListId) goes to StockPresenter and
 * which minimum sizes the footer rules use. initData wires the adapter, the drag helper and the
 * edit toggle, and leaving edit mode uploads the current order. Presenter callbacks refill
 * dataList in place, then refresh the adapter and footer.
 */
package us.lanvitra.androidapp.ui.stock;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lanvitra.util.AppUtil;
import com.lanvitra.util.ToastUtil;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

import us.lanvitra.androidapp.R;
import us.lanvitra.androidapp.api.ListService;
import us.lanvitra.androidapp.api.ScreenerService;
import us.lanvitra.androidapp.c.StockInListView;
import us.lanvitra.androidapp.c.StockInListPresenter;
import us.lanvitra.androidapp.params.ClassParams;
import us.lanvitra.androidapp.params.ClassRefParams;
import us.lanvitra.androidapp.presenter.StockPresenter;
import us.lanvitra.androidapp.model.ListScreenModel;
import us.lanvitra.androidapp.model.StockInListModel;
import us.lanvitra.androidapp.ui.BaseFragment;
import us.lanvitra.androidapp.ui.stock.adapter.SpinnerEditAdapter;
import us.lanvitra.androidapp.util.AppPreferences;

/**
 * 策略和自选股 编辑（删除、重命名基础功能）
 */

public class SpinnerFragment extends BaseFragment implements StockInListPresenter {
    @BindView(R.id.spinner_edit_rv)
    RecyclerView spinnerEditRv;
    @BindView(R.id.select_all_img)
    ImageView selectAllImg;
    @BindView(R.id.select_all_container)
    ConstraintLayout selectAllContainer;
    @BindView(R.id.delete_img)
    ImageView deleteImg;
    @BindView(R.id.delete_name)
    TextView deleteName;
    @BindView(R.id.delete_container)
    ConstraintLayout deleteContainer;
    @BindView(R.id.right_tv)
    ImageView rightTv;
    @BindView(R.id.select_foot_group)
    Group selectFootGroup;
    @BindView(R.id.spinner_line)
    View spinnerLine;
    @BindView(R.id.spinner_policy)
    TextView spinnerPolicy;
    @BindView(R.id.edit)
    TextView edit;
    @BindView(R.id.title)
    ImageView title;
    @BindView(R.id.toolbar)
    ConstraintLayout toolbar;
    @BindView(R.id.select_all_name)
    TextView selectAllName;
    @BindView(R.id.fake_status_bar)
    View fakeStatusBar;
    /**
     * Filled in onCreate and handed to SpinnerEditAdapter in initData; the presenter callbacks
     * refill it with clear and addAll instead of reassigning it, and rows flagged through isDelete
     * drive the footer state.
     */
    ArrayList<ListScreenModel.DataBean> dataList;

    /**
     * Error, success and warning messages from the presenter are ignored on this screen.
     */
    @Override
    public void showError(String s) {

    }

    @Override
    public void showSuccess(String s) {

    }

    @Override
    public void showWarning(String s) {

    }

    SpinnerEditAdapter adapter;
    private ItemTouchHelper itemTouchHelper;
    private AlertDialog dialog;
    private StockPresenter presenter;
    /**
     * Index of the row last renamed; showListItems redraws only this row.
     */
    private int editPosition;
    /**
     * ScreenerService for strategies, ListService for favorite lists; compared by simple name
     * wherever the type matters.
     */
    private Class listClass;

    ItemTouchHelper.Callback dragCallback = new SpinnerDragCallback(this);

    /**
     * Stores the list under the key onCreate reads back; the cast requires the caller to pass an
     * ArrayList, otherwise it throws ClassCastException.
     */
    public static SpinnerFragment newInstance(List<ListScreenModel.DataBean> list) {
        SpinnerFragment spinnerFragment = new SpinnerFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList("args_portfolio_data_bean", (ArrayList<? extends Parcelable>) list);
        spinnerFragment.setArguments(args);
        return spinnerFragment;
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_spinner;
    }

    @Override
    protected void initData() {
        // Strategies keep the layout's heading text; favorite lists replace it with the
        // my_combination string.
        if (!isPortfolio()) {
            spinnerPolicy.setText(getString(R.string.my_combination));
        }
        // Enables or greys the select-all control from dataList alone, so it can run before the
        // adapter exists.
        updateSelectAllState();

        spinnerEditRv.setLayoutManager(new LinearLayoutManager(_mActivity));
        adapter = new SpinnerEditAdapter(_mActivity, dataList, listClass);
        spinnerEditRv.setAdapter(adapter);
        itemTouchHelper = new ItemTouchHelper(dragCallback);
        itemTouchHelper.attachToRecyclerView(spinnerEditRv);
        adapter.setOnItemClickListener(new SpinnerEditAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder viewHolder) {
                // Tapping a row's drag handle hands that row to itemTouchHelper, which moves it
                // using dragCallback.
                itemTouchHelper.startDrag(viewHolder);
            }
        });
        adapter.setOnPolicyClickListener(new SpinnerEditAdapter.OnPolicyClickListener() {
            @Override
            public void onPolicyClick(RecyclerView.ViewHolder viewHolder) {
                // Posts the current list type as ClassParams on the default EventBus, then closes
                // this screen.
                EventBus.getDefault().post(new ClassParams(listClass));
                back();
            }
        });
        adapter.addOnFocusChangeListener(new SpinnerEditAdapter.OnFocusChangeListener() {
            @Override
            public void onFocusChange(int position, View v, boolean hasFocused) {
                // Losing focus on a name field commits the rename; negative positions are skipped.
                if (!hasFocused && position >= 0) {
                    onItemEdited(position, v);
                }
            }
        });
        adapter.setOnRadioAddClickListener(new SpinnerEditAdapter.OnRadioAddClickListener() {
            @Override
            public void onAdd() {
                // Called when the adapter toggles a row's delete mark, so the footer recounts the
                // flagged rows.
                updateFootState();
            }
        });
        edit.setOnClickListener(view -> {
            // The selected state of the edit button means edit mode: it shows the add button and
            // footer. Switching back to normal sends the order, so drags made while editing are
            // uploaded only at that moment.
            edit.setSelected(!view.isSelected());
            if (view.isSelected()) {
                edit.setText(R.string.complete);
                rightTv.setVisibility(View.VISIBLE);
                selectFootGroup.setVisibility(View.VISIBLE);
                adapter.setEditMode(true);
            } else {
                edit.setText(R.string.edit);
                rightTv.setVisibility(View.GONE);
                selectFootGroup.setVisibility(View.GONE);
                adapter.setEditMode(false);
                savePolicyOrder();
            }
        });
        rightTv.setOnClickListener(view -> showAddDialog());
    }

    public void back() {
        // Hides the keyboard first so it does not stay on screen after returning.
        hideKeyboard();
        _mActivity.onBackPressed();
    }

    private boolean isPortfolio() {
        return ScreenerService.class.getSimpleName().equals(listClass.getSimpleName());
    }

    /**
     * 改名
     */
    private void onItemEdited(int position, View v) {
        // Strategies are identified by getId and favorite lists by getListId; savePolicyOrder and
        // deleteSelected use the same rule.
        int id;
        if (listClass.getSimpleName().equals(ScreenerService.class.getSimpleName())) {
            id = dataList.get(position).getId();
        } else {
            id = dataList.get(position).getListId();
        }
        editPosition = position;
        String s = ((EditText) v).getText().toString().trim();
        // Sends the trimmed text as the new name with the row's id; the refreshed list comes back
        // through showListItems.
        presenter.fetchChartDataById(listClass, id, s, null, null, null, null, null, true, true, userKey);
    }

    /**
     * Counts flagged rows. For strategies, select-all shows checked when every row is flagged,
     * e.g. 3 of 3. For favorite lists it needs exactly size minus one, e.g. 2 of 3, and a single
     * list never shows it checked. The delete icon turns red and its label enabled once at least
     * one row is flagged.
     */
    private void updateFootState() {
        int delCount = 0;
        for (ListScreenModel.DataBean dataBean : dataList) {
            if (dataBean.isDelete()) {
                delCount++;
            }
        }
        if (isPortfolio()) {
            selectAllImg.setSelected(dataList.size() > 0 && delCount == dataList.size());
        } else {
            selectAllImg.setSelected(dataList.size() > 1 && delCount == dataList.size() - 1);
        }
        deleteImg.setBackgroundResource(delCount > 0 ? R.mipmap.delete_red : R.mipmap.delete_gray);
        deleteName.setTextColor(delCount > 0 ? getResources().getColor(R.color.text_enable) :
                getResources().getColor(R.color.text_unable));
    }

    /**
     * Same thresholds as the footer: strategies need at least one row and favorite lists at least
     * two before select-all is enabled.
     */
    private void updateSelectAllState() {
        if (isPortfolio()) {
            selectAllImg.setEnabled(dataList.size() > 0);
            selectAllName.setTextColor(dataList.size() > 0 ? getResources().getColor(R.color.text_enable) :
                    getResources().getColor(R.color.text_unable));
        } else {
            selectAllImg.setEnabled(dataList.size() > 1);
            selectAllName.setTextColor(dataList.size() > 1 ? getResources().getColor(R.color.text_enable) :
                    getResources().getColor(R.color.text_unable));
        }
    }

    public void selectAllPolicyItem() {
        if (dataList == null) return;
        boolean isPortfolio = isPortfolio();
        if (isPortfolio && dataList.size() > 0) {
            // The adapter receives the negation of the current icon state before the icon flips,
            // so both end in the same state. Below the thresholds, or with no list, nothing
            // changes.
            adapter.setDeleteMode(!selectAllImg.isSelected());
            selectAllImg.setSelected(!selectAllImg.isSelected());
            deleteImg.setBackgroundResource(selectAllImg.isSelected() ? R.mipmap.delete_red : R.mipmap.delete_gray);
            deleteName.setTextColor(selectAllImg.isSelected() ? getResources().getColor(R.color.text_enable) :
                    getResources().getColor(R.color.text_unable));
        } else if (!isPortfolio && dataList.size() > 1) {
            adapter.setDeleteMode(!selectAllImg.isSelected());
            selectAllImg.setSelected(!selectAllImg.isSelected());
            deleteImg.setBackgroundResource(selectAllImg.isSelected() ? R.mipmap.delete_red : R.mipmap.delete_gray);
            deleteName.setTextColor(selectAllImg.isSelected() ? getResources().getColor(R.color.text_enable) :
                    getResources().getColor(R.color.text_unable));
        }
    }

    /**
     * 删除选中的项
     */
    public void deletePolicyItem() {
        // Uses the same minimum sizes as select-all before sending anything.
        boolean isPortfolio = isPortfolio();
        if (isPortfolio && dataList.size() <= 0) return;
        if (!isPortfolio && dataList.size() <= 1) return;
        deleteSelected();
    }

    /**
     * 提交当前的排序
     */
    private void savePolicyOrder() {
        // Joins the ids in display order with no trailing comma, e.g. ids 7, 3, 9 become "7,3,9".
        StringBuilder sb = new StringBuilder();
        for (ListScreenModel.DataBean dataBean : dataList) {
            int id = listClass.getSimpleName().equals(ScreenerService.class.getSimpleName()) ? dataBean.getId() : dataBean.getListId();
            sb.append(id);
            if (dataList.indexOf(dataBean) != dataList.size() - 1) {
                sb.append(",");
            }
        }
        presenter.fetchItem(listClass, sb.toString());
    }

    @NonNull
    private void deleteSelected() {
        boolean isPortfolio = ScreenerService.class.getSimpleName().equals(listClass.getSimpleName());
        // Second entry of the stored last-position preference for this list type.
        int defaultId = getDefaultId(isPortfolio);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i).isDelete()) {
                int id = isPortfolio ? dataList.get(i).getId() : dataList.get(i).getListId();
                //是默认屏幕节点，并且删除的就是默认屏幕，需要清理缓存！！！
                if (id == defaultId && isPortfolio) {
                    AppPreferences.setLastPolicyScreenNamePosition("0:-1");
                } else if (id == defaultId) {
                    AppPreferences.setLastPolicyNamePosition("0:-1");
                }
                sb.append(id);
                sb.append(",");
            }
        }
        // The builder is non-empty only if some row was flagged, and each id is followed by a
        // comma. The last comma is cut, e.g. "5,8," becomes "5,8". The updated list arrives
        // through showRemovedItems.
        if (sb.length() > 1) {
            sb.delete(sb.lastIndexOf(","), sb.lastIndexOf(",") + 1);
            presenter.fetchList(listClass, sb.toString(), userKey);
        }
    }

    private int getDefaultId(boolean isPortfolio) {
        ArrayList<Integer> ints = isPortfolio ? AppPreferences.getLastPolicyScreenNamePosition() :
                AppPreferences.getLastPolicyNamePosition();
        // Requires the stored list to hold at least two entries.
        return ints.get(1);
    }

    /**
     * 添加自选股列表或者分组
     */
    private void showAddDialog() {
        @SuppressLint("InflateParams")
        View contentView = LayoutInflater.from(_mActivity).inflate(R.layout.dialog_input, null, false);
        EditText groupName = contentView.findViewById(R.id.add_et);
        TextView cancel = contentView.findViewById(R.id.add_cancel);
        TextView confirm = contentView.findViewById(R.id.add_confirm);
        TextView title = contentView.findViewById(R.id.add_tv);
        // Strategies retitle the dialog with new_policy; favorite lists keep the layout's title.
        if (isPortfolio()) {
            title.setText(getString(R.string.new_policy));
        }
        confirm.setOnClickListener(view -> {
            // Checks run in order: empty, allowed characters, then length. The GBK byte count is
            // capped at 16: letters and digits take one byte and Chinese characters two, so 16
            // letters or 8 Chinese characters pass.
            String name = groupName.getText().toString().trim();
            if (TextUtils.isEmpty(name)) {
                ToastUtil.showShort(_mActivity.getResources().getString(R.string.not_empty_policy));
                return;
            }
            if (!isValidName(name)) {
                ToastUtil.showLong(_mActivity.getResources().getString(R.string.not_special_char));
                return;
            }
            try {
                if (name.getBytes("GBK").length > 16) {
                    ToastUtil.showShort(_mActivity.getResources().getString(R.string.dialog_edit_hint));
                    return;
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                return;
            }
            // The dialog stays open here; the presenter callbacks dismiss it when they find it
            // showing.
            presenter.fetchChartData(listClass, name, null, null, null, null, null, false, false, userKey, null);
        });
        cancel.setOnClickListener(view -> {
            // The keyboard is toggled only when it is shown, since toggleSoftInput flips its
            // state.
            dialog.dismiss();
            if (AppUtil.isKeyboardShown(_mActivity)) {
                AppUtil.toggleSoftInput();
            }
        });
        dialog = new AlertDialog.Builder(_mActivity)
                .setView(contentView)
                .create();
        dialog.show();
    }

    /**
     * 任意中英文或数字的组合
     */
    public boolean isValidName(String name) {
        // 校验字符 中文 大小写字母 数字
        String evi = "^[a-zA-Z0-9\\u4e00-\\u9fa5]+$";
        Pattern p = Pattern.compile(evi);
        return Pattern.matches(evi, name);
    }

    @Override
    public void showListItems(List<ListScreenModel.DataBean> list) {
        // Used after a rename: replaces the contents but redraws only the row at editPosition.
        dataList.clear();
        dataList.addAll(list);
        adapter.notifyItemChanged(editPosition);
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 构造时通过 setPresenter 回填 presenter
        new StockPresenter(this);
        // Depends on the constructor above having assigned presenter through setPresenter.
        presenter.start();
        Bundle arguments = getArguments();
        if (arguments != null) {
            dataList = arguments.getParcelableArrayList("args_portfolio_data_bean");
            if (dataList != null) {
                // The list type comes from the first element's createDate: null means ListService,
                // anything else ScreenerService. This needs a non-empty list.
                listClass = dataList.get(0).getCreateDate() == null ? ListService.class : ScreenerService.class;
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.stop();
    }

    @Override
    public void showFavorites(List<ListScreenModel.DataBean> list) {
        dataList.clear();
        dataList.addAll(list);
        // Full redraw, as the list may have gained an entry; select-all enablement is re-evaluated
        // for the new size.
        adapter.notifyDataSetChanged();
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        updateSelectAllState();
    }

    @Override
    public void showStockInList(List<StockInListModel.DataBean> dataBeans) {

    }

    @Override
    public void setPresenter(StockInListView presenter) {
        // The presenter must be a StockPresenter, or the cast throws.
        this.presenter = (StockPresenter) presenter;
    }

    /**
     * 删除成功后刷新列表
     */
    @Override
    public void showRemovedItems(List<ListScreenModel.DataBean> list) {
        ToastUtil.showShort(getString(R.string.delete_suceess));
        dataList.clear();
        dataList.addAll(list);
        adapter.notifyDataSetChanged();
        // Posts the list type as ClassRefParams on the default EventBus after the local list is
        // replaced.
        EventBus.getDefault().post(new ClassRefParams(listClass));
        updateSelectAllState();
        updateFootState();
    }

    @Override
    public void hideLoading() {
        // Creation success is reported with a toast whenever the presenter calls hideLoading.
        ToastUtil.showShort(_mActivity.getResources().getString(R.string.new_success));
    }
}
