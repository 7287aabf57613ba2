/*
 * Holds four child pages for one security in a shared container and lets a RadioGroup switch
 * between them. onCreate reads the security id, name and symbol from the arguments that
 * newInstance writes. initPresenter then either creates the four pages and loads them, or reuses
 * the instances that the child fragment manager still holds after a recreation, so the pages are
 * not added twice. The tab listener receives this fragment, whose pages array and tab fields are
 * package-visible.
 */
package us.lanvitra.androidapp.ui.common;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.widget.RadioGroup;

import me.yokeyword.fragmentation.SupportFragment;

import us.lanvitra.androidapp.R;
import us.lanvitra.androidapp.ui.BaseFragment;

public class StockItemFragment extends BaseFragment {

    private static final String TAG = StockItemFragment.class.getSimpleName();
    private int securityId;
    private String stockName;
    private String symbol;

    /**
     * Set by StockItemFragment_ViewBinding; it is null before binding and after unbind.
     */
    RadioGroup itemFoot;

    /**
     * The slot order sets the start page: index 0 is shown first, because loadMultipleRootFragment
     * is given show position 0.
     */
    SupportFragment[] pages = new SupportFragment[4];
    int currentTab = 0;
    int tabIndex = 0;

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        Log.d(TAG, "onSupportInvisible: ");
    }

    @Override
    public void onSupportVisible() {
        Log.d(TAG, "onSupportVisible: ");
        super.onSupportVisible();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_stock_item;
    }

    @Override
    protected void initPresenter() {
        // If an ItemAssessFragment already exists, the child fragments survived a recreation;
        // creating new ones would stack duplicates in fl_fund_container.
        ItemAssessFragment itemAssessFragment = findChildFragment(ItemAssessFragment.class);
        if (itemAssessFragment == null) {
            pages[0] = ItemAssessFragment.newInstance(securityId, stockName, symbol);
            pages[1] = ItemDetialFragment.newInstance(securityId, stockName, symbol);
            pages[2] = ItemIndustryFragment.newInstance(securityId, stockName, symbol);
            pages[3] = ItemMasterFragment.newInstance(securityId, stockName, symbol);
            loadMultipleRootFragment(R.id.fl_fund_container, 0,
                    pages[0],
                    pages[1],
                    pages[2],
                    pages[3]
            );

        } else {
            pages[0] = itemAssessFragment;
            // This assumes the other three pages were restored with the first; any that were not
            // leave its slot null.
            pages[1] = findChildFragment(ItemDetialFragment.class);
            pages[2] = findChildFragment(ItemIndustryFragment.class);
            pages[3] = findChildFragment(ItemMasterFragment.class);
        }

        // The listener is attached only after pages is filled, so a tab change never sees empty
        // slots.
        itemFoot.setOnCheckedChangeListener(new StockTabCheckListener(this));

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        Log.d(TAG, "onCreate: ");
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // These keys must match the ones newInstance writes. Without arguments, securityId
            // stays 0 and the name and symbol stay null.
            securityId = arguments.getInt("args_securityid");
            stockName = arguments.getString("args_stock_name");
            symbol = arguments.getString("args_symbol");
        }
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This logs the hash of the class object, which is the same for every instance.
        Log.d(TAG, "onDestroyView: "+StockItemFragment.class.hashCode());
    }

    public static StockItemFragment newInstance(int stockId, String stockName, String symbol) {
        Log.d(TAG, "newInstance: ");
        StockItemFragment fragment = new StockItemFragment();
        Bundle args = new Bundle();
        args.putInt("args_securityid", stockId);
        args.putString("args_stock_name", stockName);
        args.putString("args_symbol", symbol);
        fragment.setArguments(args);
        return fragment;
    }
}
