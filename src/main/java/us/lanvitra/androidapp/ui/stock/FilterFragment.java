/*
 * Shows a stock screen filter page with four range buttons, a query on/off switch and one tab per
 * top-level category, and broadcasts the chosen list ids, query items and sorts as SettingsParams
 * events on EventBus. onCreate reads the arguments written by newInstance, registers for events
 * and creates the presenter, and onLazyInitView asks it for settings. Those settings reach
 * showScreenSettings and fill requestModel, the shared state every build*Json method reads. Range
 * clicks, clean, the switch and BooleanParams events rebuild the JSON and post it with a last flag
 * of true; save posts with false and closes the page.
 */
package us.lanvitra.androidapp.ui.stock;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import us.lanvitra.androidapp.R;
import us.lanvitra.androidapp.api.ListService;
import us.lanvitra.androidapp.api.ScreenerMasterService;
import us.lanvitra.androidapp.api.PresetListService;
import us.lanvitra.androidapp.api.ScreenerService;
import us.lanvitra.androidapp.c.ScreenFilterPresenter;
import us.lanvitra.androidapp.c.ScreenFilterView;
import us.lanvitra.androidapp.params.BooleanParams;
import us.lanvitra.androidapp.params.SettingsParams;
import us.lanvitra.androidapp.params.StringPairParams;
import us.lanvitra.androidapp.model.FilterRequestModel;
import us.lanvitra.androidapp.model.FilterSettingModel;
import us.lanvitra.androidapp.model.ScreenSettingModel;
import us.lanvitra.androidapp.presenter.ScreenSettingPresenter;
import us.lanvitra.androidapp.ui.BaseFragment;
import us.lanvitra.androidapp.ui.common.adapter.VpAdapter;

public class FilterFragment extends BaseFragment
        implements
        ScreenFilterPresenter {

    View fakeStatusBar;
    ImageView back;
    TextView toolbarTitle;
    TextView subTitle;
    ConstraintLayout toolbar;
    View line;
    TextView switchName;
    SwitchCompat switchBtn;
    TextView desc;
    TextView range;
    LinearLayout rangeContainer;
    SlidingTabLayout tab;
    AppBarLayout appBarLayout;
    ConstraintLayout appBarLayoutHead;
    ViewPager filterViewpager;
    View spinnerLine;
    TextView save;
    CoordinatorLayout coordinatorLayout;
    TextView rangeItem1;
    TextView rangeItem2;
    TextView rangeItem3;
    TextView rangeItem4;

    /**
     * Filled only by setupCategoryTabs, always with FilterContentFragment instances, which is what
     * lets ChangeFilterBottom and clean cast the list through a raw ArrayList; it stays null until
     * showScreenSettings has run.
     */
    private ArrayList<Fragment> contentFragments;
    private VpAdapter contentAdapter;

    /**
     * Simple class name of the calling service; updateToolbarForSource, updateSwitchForSource and
     * dispatchPresetFilter branch on it, and it goes out with every SettingsParams post.
     */
    private String className;
    private String stockListName;
    /**
     * Sent as the query flag in every post; the switch listener overwrites it with the switch
     * state, and bindRangeItems overwrites it with the saved setting.
     */
    private boolean enableQuery = true;
    private boolean enableSort = true;
    /**
     * Shown by updateSubtitle as matchCount/totalCount; both start from the arguments and are
     * replaced by StringPairParams events.
     */
    private String totalCount;
    private String matchCount;
    /**
     * Saved selection from the arguments; when it is null, applyRequestModel and bindRangeItems
     * restore nothing.
     */
    private FilterSettingModel.SettingsBean settings;

    private ScreenSettingPresenter presenter;

    /**
     * Set only in applyRequestModel, so it is null until showScreenSettings runs; the click
     * handlers, clean, save and the switch listener return early while it is null.
     */
    private FilterRequestModel requestModel;

    public FilterFragment() {
    }

    /**
     * Collects the ids of selected range entries in model order and serialises them with Gson, so
     * selected ids A and B give ["A","B"]; with nothing selected the result is "[]", which
     * postFilterSettings and onViewClicked test for.
     */
    @NonNull
    private String buildListIdsJson() {
        List<String> listIds = new ArrayList<>();
        for (FilterRequestModel.ListBean listBean : requestModel.getList()) {
            if (listBean.isSelected()) {
                listIds.add(listBean.getId());
            }
        }
        return new Gson().toJson(listIds);
    }

    /**
     * Turns each selected item into a QueryBean of its id as a string and its current values, so a
     * selected item with id 7 yields one QueryBean with id "7"; no selection serialises to "[]".
     */
    private String buildQueryJson() {
        List<FilterSettingModel.SettingsBean.QueryBean> queryBeans = new ArrayList<>();
        for (FilterRequestModel.ItemsBean item : requestModel.getItems()) {
            if (item.isSelected()) {
                queryBeans.add(new FilterSettingModel.SettingsBean.QueryBean(
                        String.valueOf(item.getId()),
                        item.getValues()));
            }
        }
        return new Gson().toJson(queryBeans);
    }

    /**
     * Serialises the selected sort entries as a JSON array of [id, sortType] pairs.
     */
    private String buildSortJson() {
        List<List<String>> sortBeans = new ArrayList<>();
        for (FilterRequestModel.SortBean sort : requestModel.getSort()) {
            if (sort.isSelected()) {
                // Each entry is a two-string list, so a selected sort with id 3 adds ["3", its
                // sort type], in the order the sorts appear in the model.
                List<String> entry = new ArrayList<>();
                entry.add(String.valueOf(sort.getId()));
                entry.add(sort.getSortType());
                sortBeans.add(entry);
            }
        }
        return new Gson().toJson(sortBeans);
    }

    /**
     * Updates toolbar visibility, title, and subtitle based on the screen type.
     */
    private void updateToolbarForSource() {
        // Only ScreenerMasterService hides the header and subtitle and uses the screener title;
        // the other three names and any other value, null included, show both with the preset
        // title.
        if (PresetListService.class.getSimpleName().equals(className)) {
            appBarLayoutHead.setVisibility(View.VISIBLE);
            toolbarTitle.setText(R.string.preset_filter);
            subTitle.setVisibility(View.VISIBLE);
        } else if (ScreenerMasterService.class.getSimpleName().equals(className)) {
            appBarLayoutHead.setVisibility(View.GONE);
            toolbarTitle.setText(R.string.screener_fliter);
            subTitle.setVisibility(View.GONE);
        } else if (ScreenerService.class.getSimpleName().equals(className)) {
            appBarLayoutHead.setVisibility(View.VISIBLE);
            toolbarTitle.setText(R.string.preset_filter);
            subTitle.setVisibility(View.VISIBLE);
        } else if (ListService.class.getSimpleName().equals(className)) {
            appBarLayoutHead.setVisibility(View.VISIBLE);
            toolbarTitle.setText(R.string.preset_filter);
            subTitle.setVisibility(View.VISIBLE);
        } else {
            // Default: show header (same as PresetList behaviour)
            appBarLayoutHead.setVisibility(View.VISIBLE);
            toolbarTitle.setText(R.string.preset_filter);
            subTitle.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Updates the switch row visibility based on the screen type.
     * Preset/List: show switch row. Screener/Master: hide switch row.
     */
    private void updateSwitchForSource() {
        // An unknown or null className matches no branch and leaves the three views as the layout
        // set them; clean reads switchBtn's visibility to decide how to post.
        if (PresetListService.class.getSimpleName().equals(className)) {
            switchName.setVisibility(View.VISIBLE);
            switchBtn.setVisibility(View.VISIBLE);
            desc.setVisibility(View.VISIBLE);
        } else if (ScreenerMasterService.class.getSimpleName().equals(className)) {
            switchName.setVisibility(View.GONE);
            switchBtn.setVisibility(View.GONE);
            desc.setVisibility(View.GONE);
        } else if (ScreenerService.class.getSimpleName().equals(className)) {
            switchName.setVisibility(View.GONE);
            switchBtn.setVisibility(View.GONE);
            desc.setVisibility(View.GONE);
        } else if (ListService.class.getSimpleName().equals(className)) {
            switchName.setVisibility(View.VISIBLE);
            switchBtn.setVisibility(View.VISIBLE);
            desc.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Dispatches the right screen-list API call to load available filters,
     * based on the screen type.
     */
    private void dispatchPresetFilter() {
        // Only PresetListService sends type PRESET together with the stock list name; every other
        // source passes null for both.
        String type = null;
        String name = null;
        if (PresetListService.class.getSimpleName().equals(className)) {
            type = "PRESET";
            name = stockListName;
        }
        presenter.loadScreenSettings(userKey, type, name);
    }

    private void updateSubtitle() {
        // With matchCount 12 and totalCount 500 this shows the total_stock label followed by
        // "12/500"; a count missing from the arguments prints as "null".
        subTitle.setText(String.format("%s %s/%s", getString(R.string.total_stock),
                matchCount, totalCount));
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Handles BooleanParams from EventBus: when enabled is true it redraws every content fragment
     * and reposts through postFilterSettings, and false or null is ignored. It needs
     * showScreenSettings to have run, since contentFragments and requestModel are null before.
     */
    @Subscribe
    public void ChangeFilterBottom(BooleanParams params) {
        if (params != null) {
            if (params.enabled) {
                for (FilterContentFragment item : (ArrayList<FilterContentFragment>) (ArrayList) contentFragments) {
                    item.refreshAdapter();
                }
                postFilterSettings();
            }
        }
    }

    /**
     * StringPairParams carries the total count first and the match count second; after the
     * subtitle is updated the event is removed from EventBus's sticky store so it is not replayed
     * later.
     */
    @Subscribe
    public void ChangeFilterConfig(StringPairParams params) {
        if (params != null) {
            totalCount = params.first;
            matchCount = params.second;
            updateSubtitle();
            EventBus.getDefault().removeStickyEvent(params);
        }
    }

    /**
     * Applies the className-driven visibility and the counts from the arguments; it touches only
     * views, not requestModel, so it does not depend on the presenter's settings.
     */
    @Override
    protected void initData() {
        updateSwitchForSource();
        updateToolbarForSource();
        updateSubtitle();
    }

    @Override
    protected void initListeners() {
        // Also fires when setChecked changes the state from code. That happens in
        // postFilterSettings, onViewClicked, clean and bindRangeItems, so those paths post
        // through here too.
        switchBtn.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (requestModel == null) return;
            enableQuery = isChecked;
            EventBus.getDefault().post(new SettingsParams(
                    buildListIdsJson(), buildQueryJson(),
                    buildSortJson(), enableQuery, enableSort, className, true));
        });
    }

    /**
     * Selected sorts alone do not count as filters, so only a selected range entry or query item
     * checks the switch. Unlike the switch listener, this path has no requestModel null check, so
     * it needs showScreenSettings to have run.
     */
    public void postFilterSettings() {
        // Auto-toggle switch based on whether any filters are active.
        boolean hasFilters = (!buildListIdsJson().equals("[]")) || (!buildQueryJson().equals("[]"));
        switchBtn.setChecked(hasFilters);
        EventBus.getDefault().post(new SettingsParams(
                buildListIdsJson(), buildQueryJson(),
                buildSortJson(), enableQuery, enableSort, className, true));
    }

    @Override
    public void onLazyInitView(Bundle bundle) {
        // Runs after onCreate, so the presenter created there is already set when the settings
        // request is made.
        super.onLazyInitView(bundle);
        dispatchPresetFilter();
    }

    /**
     * save calls this after posting, so a saved filter also closes the page.
     */
    public void back() {
        _mActivity.onBackPressed();
    }

    @Override
    public void onEnterAnimationEnd(@Nullable Bundle savedInstanceState) {
        super.onEnterAnimationEnd(savedInstanceState);
    }

    /**
     * Deselects every range entry and query item and drops their values, clears the four range
     * buttons and redraws the tabs; sorts keep their selection.
     */
    public void clean() {
        if (requestModel == null) return;
        List<FilterRequestModel.ListBean> listBeans = requestModel.getList();
        List<FilterRequestModel.ItemsBean> itemsBeans = requestModel.getItems();
        for (FilterRequestModel.ListBean listBean : listBeans) {
            listBean.setSelected(false);
        }
        for (FilterRequestModel.ItemsBean itemsBean : itemsBeans) {
            itemsBean.setSelected(false);
            // Unselected items are skipped by buildQueryJson, so these null values are never
            // serialised.
            itemsBean.setValues(null);
        }
        rangeItem1.setSelected(false);
        rangeItem2.setSelected(false);
        rangeItem3.setSelected(false);
        rangeItem4.setSelected(false);
        for (FilterContentFragment item : (ArrayList<FilterContentFragment>) (ArrayList) contentFragments) {
            item.refreshAdapter();
        }
        // A visible, checked switch posts through its change listener when unchecked, so a direct
        // post is needed only otherwise.
        if (switchBtn.getVisibility() == View.VISIBLE && switchBtn.isChecked()) {
            switchBtn.setChecked(false);
        } else {
            EventBus.getDefault().post(new SettingsParams(
                    buildListIdsJson(), buildQueryJson(),
                    buildSortJson(), enableQuery, enableSort, className, true));
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        // The keys must match the ones newInstance writes; args_total1 holds the match count, not
        // a second total.
        Bundle bundle = getArguments();
        if (bundle != null) {
            className = bundle.getString("args_class_name");
            stockListName = bundle.getString("args_stock_list_name");
            totalCount = bundle.getString("args_total");
            matchCount = bundle.getString("args_total1");
            // Without this key settings stays null and no saved selection is restored.
            settings = bundle.getParcelable("args_settings");
        }
        // The presenter hands itself back through setPresenter.
        new ScreenSettingPresenter(this);
        presenter.createDisposables();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so the destroyed fragment receives no more
        // events.
        EventBus.getDefault().unregister(this);
        // Disposing here stops presenter callbacks once the fragment itself is gone.
        presenter.disposeAll();
    }

    public void onViewClicked(View view) {
        if (requestModel == null) return;
        switch (view.getId()) {
            // Each range button maps to the requestModel list entry at its position minus one, so
            // the list needs at least four entries, and the model copies the button's new state.
            // Example: tapping item 2 with nothing selected marks entry 1, the list JSON stops
            // being "[]", and the switch is checked.
            case R.id.range_item_1:
                rangeItem1.setSelected(!rangeItem1.isSelected());
                requestModel.getList().get(0).setSelected(rangeItem1.isSelected());
                break;
            case R.id.range_item_2:
                rangeItem2.setSelected(!rangeItem2.isSelected());
                requestModel.getList().get(1).setSelected(rangeItem2.isSelected());
                break;
            case R.id.range_item_3:
                rangeItem3.setSelected(!rangeItem3.isSelected());
                requestModel.getList().get(2).setSelected(rangeItem3.isSelected());
                break;
            case R.id.range_item_4:
                rangeItem4.setSelected(!rangeItem4.isSelected());
                requestModel.getList().get(3).setSelected(rangeItem4.isSelected());
                break;
        }
        boolean hasFilters = (!buildListIdsJson().equals("[]")) || (!buildQueryJson().equals("[]"));
        switchBtn.setChecked(hasFilters);
        EventBus.getDefault().post(new SettingsParams(
                buildListIdsJson(), buildQueryJson(),
                buildSortJson(), enableQuery, enableSort, className, true));
    }

    public void save() {
        if (requestModel == null) return;
        // a range field still being edited commits its value when it loses focus, before the save
        View editing = getView().findFocus();
        if (editing != null) editing.clearFocus();
        // This is the only post in the class with the last flag false; all others pass true.
        EventBus.getDefault().post(new SettingsParams(
                buildListIdsJson(), buildQueryJson(),
                buildSortJson(), enableQuery, enableSort, className, false));
        back();
    }

    /**
     * Packs the five values under the keys onCreate reads; a null settings means nothing is
     * restored when the settings arrive.
     */
    public static FilterFragment newInstance(String className,
                                             String stockListName,
                                             String totalCount,
                                             String matchCount,
                                             FilterSettingModel.SettingsBean settings) {
        FilterFragment fragment = new FilterFragment();
        Bundle bundle = new Bundle();
        bundle.putString("args_class_name", className);
        bundle.putString("args_stock_list_name", stockListName);
        bundle.putString("args_total", totalCount);
        bundle.putString("args_total1", matchCount);
        bundle.putParcelable("args_settings", settings);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_preset_filter;
    }

    @Override
    public void setPresenter(ScreenFilterView presenter) {
        this.presenter = (ScreenSettingPresenter) presenter;
    }

    @Override
    public void showScreenSettings(ScreenSettingModel screenSettingModel, FilterRequestModel model) {

        // requestModel must be set before bindRangeItems, whose setChecked can fire the switch
        // listener that reads the model, and before setupCategoryTabs, which hands the model's
        // items to each tab.
        applyRequestModel(model);

        List<ScreenSettingModel.ListBean> listBeans = screenSettingModel.getList();
        List<ScreenSettingModel.CategoryBean> categoryBeans = screenSettingModel.getCategory();
        List<ScreenSettingModel.ItemsBean> itemsBeans = screenSettingModel.getItems();

        bindRangeItems(listBeans);
        setupCategoryTabs(categoryBeans, itemsBeans);
    }

    private void applyRequestModel(FilterRequestModel model) {
        requestModel = model;
        // Without saved settings the model is used as delivered.
        if (settings == null) {
            return;
        }
        // save sends the sort too, so it is restored with the list and query selections, as in
        // OrderFragment, or saving a filter would clear the sort.
        requestModel.select(settings.getList(), settings.getQuery(), settings.getSort());
    }

    /**
     * Sets the labels of the four range buttons and restores their selection
     * and the switch state from the saved settings.
     */
    private void bindRangeItems(List<ScreenSettingModel.ListBean> listBeans) {
        // Expects at least four list entries; the button labels come from the first four in order.
        rangeItem1.setText(listBeans.get(0).getName());
        rangeItem2.setText(listBeans.get(1).getName());
        rangeItem3.setText(listBeans.get(2).getName());
        rangeItem4.setText(listBeans.get(3).getName());

        if (settings == null) {
            return;
        }
        // A matching id selects its button; unknown ids are ignored and nothing is deselected
        // here. For example ["ALL", "IBD50"] selects buttons 1 and 3, while the model's own
        // selection was already restored by applyRequestModel.
        List<String> selectedListIds = settings.getList();
        if (selectedListIds != null && selectedListIds.size() > 0) {
            for (String setting : selectedListIds) {
                switch (setting) {
                    case "ALL":
                        rangeItem1.setSelected(true);
                        break;
                    case "CHINA_ADR":
                        rangeItem2.setSelected(true);
                        break;
                    case "IBD50":
                        rangeItem3.setSelected(true);
                        break;
                    case "NASDAQ_TECH":
                        rangeItem4.setSelected(true);
                        break;
                }
            }
        }

        enableQuery = settings.isEnableQuery();
        enableSort = settings.isEnableSort();
        // If this changes the switch state, the listener sets enableQuery to the same value and
        // posts the restored selection.
        switchBtn.setChecked(enableQuery);
    }

    /**
     * Creates a tab for each top-level category (parentId is null/empty) and
     * pairs each tab with a {@link FilterContentFragment} that holds the items
     * belonging to that category.
     */
    private void setupCategoryTabs(List<ScreenSettingModel.CategoryBean> categoryBeans,
                                   List<ScreenSettingModel.ItemsBean> itemsBeans) {
        List<ScreenSettingModel.CategoryBean> topLevel = new ArrayList<>();

        for (int i = 0; i < categoryBeans.size(); i++) {
            // TextUtils.isEmpty treats null and "" alike, so either marks a top-level category.
            if (TextUtils.isEmpty(categoryBeans.get(i).getParentId())) {
                topLevel.add(categoryBeans.get(i));
            }
        }

        String[] titles = new String[topLevel.size()];
        contentFragments = new ArrayList<>();

        // titles[i] and contentFragments index i describe the same category, which keeps tab
        // labels aligned with pages. An item joins a tab only when its categoryId equals that
        // top-level category's id, and every tab also gets the shared requestModel item list that
        // buildQueryJson reads.
        for (int i = 0; i < topLevel.size(); i++) {
            titles[i] = topLevel.get(i).getName();

            ArrayList<ScreenSettingModel.ItemsBean> items = new ArrayList<>();
            int categoryId = topLevel.get(i).getId();
            for (int k = 0; k < itemsBeans.size(); k++) {
                if (categoryId == itemsBeans.get(k).getCategoryId()) {
                    items.add(itemsBeans.get(k));
                }
            }

            contentFragments.add(FilterContentFragment.newInstance(items, requestModel.getItems()));
        }

        // The pages are nested in this fragment, so the adapter uses the child fragment manager;
        // setViewPager takes the titles in the same order as contentFragments.
        contentAdapter = new VpAdapter(getChildFragmentManager(), contentFragments);
        filterViewpager.setAdapter(contentAdapter);
        tab.setViewPager(filterViewpager, titles);
        tab.setCurrentTab(0);
    }

    @Override
    public void showError(String error) {
    }

}
