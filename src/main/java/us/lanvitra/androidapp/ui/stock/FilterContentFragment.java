/*
 * Shows a list of filter items through FilterContentAdapter, after splitting long multi-select
 * text items into several rows. onCreate reads the items and query lists from the arguments.
 * initPresenter, which uses the bound rv, builds filteredItems and attaches the adapter. A row
 * click asks the parent FilterFragment to post its filter settings, and refreshAdapter redraws the
 * list from the shared query.
 */
package us.lanvitra.androidapp.ui.stock;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import us.lanvitra.androidapp.R;
import us.lanvitra.androidapp.model.FilterRequestModel;
import us.lanvitra.androidapp.model.ScreenSettingModel;
import us.lanvitra.androidapp.ui.BaseFragment;
import us.lanvitra.androidapp.ui.stock.adapter.FilterContentAdapter;

public class FilterContentFragment extends BaseFragment {
    /**
     * Package-visible so the view binding class can assign it. It is null before binding and after
     * unbind.
     */
    RecyclerView rv;
    private FilterContentAdapter adapter;
    private ArrayList<ScreenSettingModel.ItemsBean> items;
    private ArrayList<ScreenSettingModel.ItemsBean> filteredItems;
    private ArrayList<FilterRequestModel.ItemsBean> query;

    public static FilterContentFragment newInstance(ArrayList<ScreenSettingModel.ItemsBean> items, List<FilterRequestModel.ItemsBean> query) {
        FilterContentFragment fragment = new FilterContentFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("args_category_items", items);
        // query is cast to ArrayList for the Bundle, so callers must pass an ArrayList or the cast
        // throws ClassCastException.
        bundle.putParcelableArrayList("args_query", (ArrayList) query);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        initData();
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();

        rv.setLayoutManager(new LinearLayoutManager(_mActivity));

        // Needs items from onCreate. With no arguments, items stays null and the loop throws.
        buildFilteredItems();

        adapter = new FilterContentAdapter(_mActivity, filteredItems, query);
        rv.setAdapter(adapter);

        adapter.setOnItemClickListener(() -> {
            // getParentFragment returns null when this fragment is not nested, and the cast throws
            // if the parent is not a FilterFragment.
            FilterFragment parentFragmentActivity = (FilterFragment) getParentFragment();
            if (parentFragmentActivity != null) {
                parentFragmentActivity.postFilterSettings();
            }
        });
    }

    // splits multi-select text items with more than five choices into chunks of five
    private void buildFilteredItems() {
        filteredItems = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            ScreenSettingModel.ItemsBean bean = items.get(i);
            String dataType = bean.getDataType();
            String busType = bean.getBusType();
            List<String> choice = bean.getChoice();

            // Items with five or fewer choices, and items of other types, are added unchanged.
            // Each chunk bean copies the original's fields and takes a subList view of choice,
            // which shares the original list.
            if ("TEXT".equals(dataType) && "M_SELECT".equals(busType) && choice.size() > 5) {
                int subId = 1;
                for (int j = 1; j <= choice.size(); j++) {
                    // A chunk is cut at each multiple of five except the last index, which goes to
                    // the else branch so the final chunk is never added twice. Example: 12 choices
                    // give subIds 1, 2 and 3 with ranges 0-5, 5-10 and 10-12. Exactly 10 give 0-5
                    // from this branch and 5-10 from the last one.
                    if (j == subId * 5 && j != choice.size()) {
                        ScreenSettingModel.ItemsBean newBean = new ScreenSettingModel.ItemsBean();
                        newBean.setBusType(bean.getBusType());
                        newBean.setCategoryId(bean.getCategoryId());
                        newBean.setDataType(bean.getDataType());
                        newBean.setDescription(bean.getDescription());
                        newBean.setId(bean.getId());
                        newBean.setIsExpanded(bean.getIsExpanded());
                        newBean.setLongdescription(bean.getLongdescription());
                        newBean.setLongname(bean.getLongname());
                        newBean.setName(bean.getName());
                        newBean.setSubCategoryId(bean.getSubCategoryId());
                        newBean.setTooltip(bean.getTooltip());
                        newBean.setChoice(choice.subList((subId - 1) * 5, subId * 5));
                        // Only the first chunk is marked as head, and subId numbers the chunks
                        // from 1.
                        newBean.setHead(subId == 1 ? true : false);
                        newBean.setSubId(subId);
                        filteredItems.add(newBean);

                        subId++;
                    } else if (j == choice.size()) {
                        ScreenSettingModel.ItemsBean newBean = new ScreenSettingModel.ItemsBean();
                        newBean.setBusType(bean.getBusType());
                        newBean.setCategoryId(bean.getCategoryId());
                        newBean.setDataType(bean.getDataType());
                        newBean.setDescription(bean.getDescription());
                        newBean.setId(bean.getId());
                        newBean.setIsExpanded(bean.getIsExpanded());
                        newBean.setLongdescription(bean.getLongdescription());
                        newBean.setLongname(bean.getLongname());
                        newBean.setName(bean.getName());
                        newBean.setSubCategoryId(bean.getSubCategoryId());
                        newBean.setTooltip(bean.getTooltip());
                        newBean.setChoice(choice.subList((subId - 1) * 5, choice.size()));
                        newBean.setHead(subId == 1 ? true : false);
                        newBean.setSubId(subId);
                        filteredItems.add(newBean);
                    }
                }
            } else {
                filteredItems.add(bean);
            }
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            items = arguments.getParcelableArrayList("args_category_items");
            query = arguments.getParcelableArrayList("args_query");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_filter_content;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Does nothing until initPresenter has created the adapter.
     */
    public void refreshAdapter() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
