/*
 * Edits the sort part of a stock screen and posts the result. onCreate reads the source tag, list
 * name and saved settings from the arguments and builds an OrderPresenter. After the enter
 * animation, loadSettings asks that presenter for screen settings, and showScreenSettings stores
 * the defaults and sort options and then marks the saved or default selections on the
 * FilterRequestModel. Whenever a sort is toggled, removed or restored, both adapters and the
 * selected count are refreshed from filterRequest.getSort(). save turns the selected list ids,
 * query items and sorts into JSON, posts them as a sticky SettingsParams event and goes back.
 */
package us.lanvitra.androidapp.ui.stock;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;
import com.lanvitra.util.ToastUtil;
import us.lanvitra.androidapp.R;
import us.lanvitra.androidapp.api.ListService;
import us.lanvitra.androidapp.api.PresetListService;
import us.lanvitra.androidapp.api.ScreenerMasterService;
import us.lanvitra.androidapp.api.ScreenerService;
import us.lanvitra.androidapp.c.ScreenSettingPresenter;
import us.lanvitra.androidapp.c.ScreenSettingView;
import us.lanvitra.androidapp.params.SettingsParams;
import us.lanvitra.androidapp.model.FilterRequestModel;
import us.lanvitra.androidapp.model.FilterSettingModel;
import us.lanvitra.androidapp.model.ScreenSettingModel;
import us.lanvitra.androidapp.presenter.OrderPresenter;
import us.lanvitra.androidapp.ui.BaseFragment;
import us.lanvitra.androidapp.ui.common.WebViewFragment;
import us.lanvitra.androidapp.ui.stock.adapter.OrderAdapter;
import us.lanvitra.androidapp.ui.stock.adapter.OrderFactorAdapter;
import us.lanvitra.androidapp.view.NoScrollGridLayoutManager;

/**
 * Receives the presenter's callbacks through ScreenSettingPresenter: setPresenter, showError and
 * showScreenSettings.
 */
public class OrderFragment extends BaseFragment implements ScreenSettingPresenter {

    /**
     * Holds the simple name of an API service class, compared in updateVisibilityForSource,
     * loadSettings and save. A name that matches none of them leaves the switch views as the
     * layout set them.
     */
    private String sourceClassName;
    private String stockListName;
    /**
     * Null until showScreenSettings runs. save, the restore button and the switch listener return
     * early while it is null, but the JSON helpers and updateSortCount assume it is set.
     */
    private FilterRequestModel filterRequest;
    /**
     * The saved settings from the arguments, which may be null. When null, both enable flags
     * become false and the sort falls back to defaultSort.
     */
    private FilterSettingModel.SettingsBean settings;
    private OrderPresenter presenter;
    private OrderFactorAdapter factorAdapter;
    /**
     * Holds the server's default sorts, each entry being [sort id as text, sort type]; the restore
     * button and applyFilterRequest read it.
     */
    private List<List<String>> defaultSort = new ArrayList<>();
    private List<ScreenSettingModel.SortBean> sortOptions = new ArrayList<>();
    /**
     * Both flags are overwritten in onCreate from settings and sent as they are by save;
     * enableSort also follows the switch.
     */
    private boolean enableQuery = true;
    private boolean enableSort = true;
    @BindView(R.id.order_rv)
    RecyclerView orderRv;
    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.rv_factor)
    RecyclerView rvFactor;
    @BindView(R.id.order_account)
    TextView orderAccount;
    @BindView(R.id.order_restore)
    TextView orderRestore;
    @BindView(R.id.switch_name)
    TextView switchName;
    @BindView(R.id.switch_btn)
    SwitchCompat switchBtn;
    @BindView(R.id.desc)
    TextView desc;

    /**
     * Collects the ids of the selected list entries into a JSON array of strings; with nothing
     * selected, Gson gives "[]".
     */
    @NonNull
    private String getSelectedIdsJson() {
        List<String> arrayIds = new ArrayList<>();
        for (FilterRequestModel.ListBean item : filterRequest.getList()) {
            if (item.isSelected()) {
                arrayIds.add(item.getId());
            }
        }
        String ids = new Gson().toJson(arrayIds);
        return ids;
    }

    /**
     * Builds one QueryBean from each selected item, turning its numeric id into text and passing
     * its values, and serialises them; unselected items are left out.
     */
    private String getSelectedQueryJson() {
        List<FilterSettingModel.SettingsBean.QueryBean> queryList = new ArrayList<>();
        for (FilterRequestModel.ItemsBean item : filterRequest.getItems()) {
            if (item.isSelected()) {
                FilterSettingModel.SettingsBean.QueryBean queryBean =
                        new FilterSettingModel.SettingsBean.QueryBean(String.valueOf(item.getId()), item.getValues());
                queryList.add(queryBean);
            }
        }
        String queries = new Gson().toJson(queryList);
        return queries;

    }

    /**
     * Each selected sort becomes a pair of id and sort type, so sorts 4 and 9 both selected give
     * [["4",type4],["9",type9]]. save relies on getting exactly "[]" when nothing is selected.
     */
    private String getSelectedSortJson() {
        List<List<String>> sortList = new ArrayList<>();
        for (FilterRequestModel.SortBean sortBean : filterRequest.getSort()) {
            if (sortBean.isSelected()) {
                List<String> sorts = new ArrayList<>();
                sorts.add(String.valueOf(sortBean.getId()));
                sorts.add(sortBean.getSortType());
                sortList.add(sorts);
            }
        }

        return new Gson().toJson(sortList);
    }


    /**
     * The preset, master and screener sources hide the switch label, the switch and the
     * description, and only the ListService source shows them; any other name changes nothing.
     */
    private void updateVisibilityForSource() {
        if (PresetListService.class.getSimpleName().equals(sourceClassName)) {
            switchName.setVisibility(View.GONE);
            switchBtn.setVisibility(View.GONE);
            desc.setVisibility(View.GONE);
        } else if (ScreenerMasterService.class.getSimpleName().equals(sourceClassName)) {
            switchName.setVisibility(View.GONE);
            switchBtn.setVisibility(View.GONE);
            desc.setVisibility(View.GONE);
        } else if (ScreenerService.class.getSimpleName().equals(sourceClassName)) {
            switchName.setVisibility(View.GONE);
            switchBtn.setVisibility(View.GONE);
            desc.setVisibility(View.GONE);
        } else if (ListService.class.getSimpleName().equals(sourceClassName)) {
            switchName.setVisibility(View.VISIBLE);
            switchBtn.setVisibility(View.VISIBLE);
            desc.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only a preset source sends the "PRESET" data set with the list name; every other source
     * passes null for both.
     */
    private void loadSettings() {
        String dataSet = null;
        if (PresetListService.class.getSimpleName().equals(sourceClassName)) {
            dataSet = "PRESET";
            presenter.loadScreenSetting(userKey, dataSet, stockListName);
        } else {
            presenter.loadScreenSetting(userKey, dataSet, null);
        }
    }

    /**
     * Counts the selected sorts and shows the count against a fixed /3. With two selected, "2"
     * appears in main_blue followed by "/3" in text_count.
     */
    private void updateSortCount() {
        int selectedCount = 0;
        for (FilterRequestModel.SortBean sortBean : filterRequest.getSort()) {
            if (sortBean.isSelected()) {
                selectedCount++;
            }
        }
        String countText = "<font color=\"" + getResources().getColor(R.color.main_blue)
                + "\">" + selectedCount + "</font>"
                + "<font color=\"" + getResources().getColor(R.color.text_count)
                + "\">/3</font>";
        Spanned s = Html.fromHtml(countText);
        orderAccount.setText(s);
        // Turns the switch on when the count is above zero and off at zero. When that changes the
        // checked state, the switch listener fires and updates enableSort.
        setSwitchChecked(selectedCount);
    }

    private void setSwitchChecked(int selectedCount) {
        if (selectedCount > 0) {
            switchBtn.setChecked(true);
        } else {
            switchBtn.setChecked(false);
        }
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
    }

    @Override
    protected void initData() {
        toolbarTitle.setText(R.string.sort);
        rightTv.setText(R.string.save);
        // Shows the flag taken from settings until data arrives; updateSortCount later overrides
        // it from the selection count.
        switchBtn.setChecked(enableSort);
        rvFactor.setLayoutManager(new GridLayoutManager(_mActivity, 3));
        // Both grids use three columns; the option grid uses NoScrollGridLayoutManager.
        orderRv.setLayoutManager(new NoScrollGridLayoutManager(_mActivity, 3));
        factorAdapter = new OrderFactorAdapter(_mActivity);
        rvFactor.setAdapter(factorAdapter);
        // The adapter gets sortOptions, which showScreenSettings clears and refills in place.
        orderAdapter = new OrderAdapter(_mActivity, sortOptions);
        orderRv.setAdapter(orderAdapter);
        // Depends on onCreate having read sourceClassName from the arguments.
        updateVisibilityForSource();
    }

    @Override
    protected void initListeners() {
        // After a click on a sort option, recomputes the count, the switch and the chosen-factor
        // grid from filterRequest.getSort(); this assumes settings have already loaded.
        orderAdapter.setOnItemClickListener(position -> {
            updateSortCount();
            factorAdapter.updateSelected(filterRequest.getSort());
            factorAdapter.notifyDataSetChanged();
        });

        // Deselects every sort whose id equals the removed one, then pushes the updated list to
        // both adapters so the option grid also shows it as unselected.
        factorAdapter.setOnItemDeleteClickListener(id -> {
            for (FilterRequestModel.SortBean item : filterRequest.getSort()) {
                if (id == item.getId()) {
                    item.setSelected(false);
                }
            }
            updateSortCount();
            factorAdapter.updateSelected(filterRequest.getSort());
            factorAdapter.notifyDataSetChanged();
            orderAdapter.setSortBeans(filterRequest.getSort());
            orderAdapter.notifyDataSetChanged();
        });

        orderRestore.setOnClickListener(v -> {
            if (filterRequest == null) {
                return;
            }
            // Starts by clearing every selection, so an empty defaultSort leaves nothing selected.
            for (FilterRequestModel.SortBean item : filterRequest.getSort()) {
                item.setSelected(false);
            }
            if (defaultSort != null && defaultSort.size() > 0) {
                // Reselects each default sort by id and copies its type; a default of ["5", t]
                // selects sort 5 and sets its type to t, and ids that match no sort are skipped.
                for (List<String> sort : defaultSort) {
                    for (FilterRequestModel.SortBean item : filterRequest.getSort()) {
                        if (String.valueOf(item.getId()).equals(sort.get(0))) {
                            item.setSelected(true);
                            item.setId(Integer.valueOf(sort.get(0)));
                            item.setSortType(sort.get(1));
                        }
                    }
                }
            }
            updateSortCount();
            factorAdapter.updateSelected(filterRequest.getSort());
            factorAdapter.notifyDataSetChanged();
            orderAdapter.setSortBeans(filterRequest.getSort());
            orderAdapter.notifyDataSetChanged();
            ToastUtil.show(_mActivity.getResources().getString(R.string.restore_defalut_success));

        });

        // Only records the flag and recomputes nothing. It is ignored until settings load, so
        // toggling earlier leaves enableSort at its value from onCreate.
        switchBtn.setOnCheckedChangeListener((b, isChecked) -> {
            if (filterRequest == null) {
                return;
            }
            enableSort = isChecked;
        });
    }

    OrderAdapter orderAdapter;

    @Override
    public void onEnterAnimationEnd(Bundle savedInstanceState) {
        super.onEnterAnimationEnd(savedInstanceState);
        // Settings are requested only once the enter animation has ended.
        loadSettings();
    }

    @OnClick(R.id.title_back)
    public void back() {
        _mActivity.onBackPressed();
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // These keys must match the ones newInstance writes.
            sourceClassName = bundle.getString("args_class_name");
            stockListName = bundle.getString("args_stock_list_name");
            settings = bundle.getParcelable("args_settings");
        }

        // the presenter hands itself back through setPresenter
        new OrderPresenter(this);
        // subscribe() relies on the constructor above having already called setPresenter. Otherwise
        // presenter is still null here.
        presenter.subscribe();

        // Missing settings turn both flags off.
        enableQuery = settings != null && settings.isEnableQuery();
        enableSort = settings != null && settings.isEnableSort();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unsubscribes the presenter that was subscribed in onCreate.
        presenter.unsubscribe();
    }

    @OnClick(R.id.right_tv)
    public void save() {
        // There is nothing to save until settings have loaded.
        if (filterRequest == null) {
            return;
        }

        // Sources other than ListService need at least one sort, and a serialised sort of "[]"
        // means none is selected.
        if (!ListService.class.getSimpleName().equals(sourceClassName)) {
            if (getSelectedSortJson().equals("[]")) {
                ToastUtil.show(_mActivity.getResources().getString(R.string.select_sort_factor_one_more));
                return;
            }
        }

        // A sticky post keeps the event for a subscriber that registers after this fragment has
        // closed. Each JSON string is rebuilt here from the current selections.
        org.greenrobot.eventbus.EventBus.getDefault().postSticky(new SettingsParams(getSelectedIdsJson(), getSelectedQueryJson(), getSelectedSortJson(),
                enableQuery, enableSort, sourceClassName, false));
        // Closes this screen through the activity's back handling once the event is posted.
        back();
    }

    @OnClick(R.id.order_info)
    public void showInfo() {
        // Opens the sort explanation page in a WebViewFragment, with userKey passed as the lang
        // query value.
        start(WebViewFragment.newInstance(2, "http://docs.example/MSGlobal/static/assets/explanation_sort/index.html?lang=" + userKey, getString(R.string.sort_factor_collections)));
    }


    /**
     * The arguments stored here are read back in onCreate under the same keys; settings may be
     * null.
     */
    public static OrderFragment newInstance(String className, String name, FilterSettingModel.SettingsBean settings) {
        OrderFragment fragment = new OrderFragment();
        Bundle bundle = new Bundle();
        bundle.putString("args_class_name", className);
        bundle.putString("args_stock_list_name", name);
        bundle.putParcelable("args_settings", settings);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setPresenter(ScreenSettingView presenter) {
        // The cast throws ClassCastException unless the object passed in is an OrderPresenter.
        this.presenter = (OrderPresenter) presenter;
    }

    @Override
    public void showError(String errorMsg) {
        ToastUtil.showError(errorMsg);
    }

    @Override
    public void showScreenSettings(ScreenSettingModel model, FilterRequestModel filterRequest) {
        defaultSort.clear();
        defaultSort.addAll(model.getDefaultSort());
        sortOptions.clear();
        sortOptions.addAll(model.getSort());
        applyFilterRequest(filterRequest);
        updateSortCount();
        if (factorAdapter != null) {
            factorAdapter.notifyDataSetChanged();
        }
        if (orderAdapter != null) {
            orderAdapter.notifyDataSetChanged();
        }
    }

    private void applyFilterRequest(FilterRequestModel filterRequest) {
        this.filterRequest = filterRequest;
        List<List<String>> localSort = null;

        // saved sort settings win over the server defaults when present
        if (settings == null) {
            localSort = defaultSort;
        } else if (settings.getSort() == null || settings.getSort().size() == 0) {
            localSort = defaultSort;
        } else {
            localSort = settings.getSort();
        }
        // save sends the list and query selections too, so the saved ones are restored with the
        // sort, as in FilterFragment, or saving a sort would clear the filter.
        filterRequest.select(settings == null ? null : settings.getList(), settings == null ? null : settings.getQuery(), localSort);

        // Giving both adapters the same sort list keeps the option grid and the chosen-factor grid
        // in step.
        if (orderAdapter != null) {
            orderAdapter.setSortBeans(filterRequest.getSort());
        }
        if (factorAdapter != null) {
            factorAdapter.updateSelected(filterRequest.getSort());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order;
    }
}
