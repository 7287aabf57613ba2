/*
 * Builds the main screen: a four-tab bottom bar whose tabs map by index to the stock, market,
 * portfolio and my-info root fragments. It listens on EventBus for login-state, subscription-state
 * and fragment-change events. Navigation that needs access checks goes through GateChain with
 * login and buy gates: the destination is stored first, and call() starts it when the chain
 * reaches this target. A push message or language flag passed through newInstance is acted on once
 * the child fragments exist.
 */
package us.lanvitra.androidapp.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lanvitra.util.AccountUtil;
import com.xiaomi.mipush.sdk.MiPushMessage;

import flow.gate.core.GateChain;
import flow.gate.core.GateTarget;

import java.util.ArrayList;
import java.util.List;

import me.majiajie.pagerbottomtabstrip.NavigationController;
import me.majiajie.pagerbottomtabstrip.PageNavigationView;
import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;
import me.majiajie.pagerbottomtabstrip.item.NormalItemView;
import me.yokeyword.fragmentation.ISupportFragment;
import me.yokeyword.fragmentation.SupportFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import us.lanvitra.androidapp.R;
import us.lanvitra.androidapp.api.ListService;
import us.lanvitra.androidapp.model.ListScreenModel;
import us.lanvitra.androidapp.model.StockList;
import us.lanvitra.androidapp.navigation.BuyGate;
import us.lanvitra.androidapp.navigation.LoginGate;
import us.lanvitra.androidapp.params.ClassRefParams;
import us.lanvitra.androidapp.params.FlagPairParams;
import us.lanvitra.androidapp.params.FragmentParams;
import us.lanvitra.androidapp.params.ToggleParams;
import us.lanvitra.androidapp.ui.common.StockSlideFragment;
import us.lanvitra.androidapp.ui.market.MarketFragment;
import us.lanvitra.androidapp.ui.myinfo.BuyFragment;
import us.lanvitra.androidapp.ui.myinfo.LoginFragment;
import us.lanvitra.androidapp.ui.myinfo.MyInfoFragment;
import us.lanvitra.androidapp.ui.myinfo.SettingFragment;
import us.lanvitra.androidapp.ui.portfolio.PortfolioFragment;
import us.lanvitra.androidapp.ui.stock.CustomPickFragment;
import us.lanvitra.androidapp.ui.stock.StockFragment;
import us.lanvitra.androidapp.util.AppPreferences;
import us.lanvitra.androidapp.util.PushIntentHandler;

public class MainFragment extends SupportFragment implements GateTarget {

    FrameLayout contentContainer;
    PageNavigationView tab;

    private MiPushMessage pushMessage;
    private boolean startLanguage;
    private NavigationController tabController;
    /**
     * Holds the root fragments in tab order; index 3 is the my-info tab whose badge updateTabBadge
     * sets.
     */
    SupportFragment[] fragments = new SupportFragment[4];

    /**
     * Set by switchFragment before the gate chain runs, so call() knows what to start and which
     * class to pop back to.
     */
    private SupportFragment targetFragment;
    private Class targetClass;

    /**
     * Filter list given to a freshly built CustomPickFragment in call(), in place of whatever
     * instance was passed for navigation.
     */
    private List<ListScreenModel.DataBean> screenList;

    Unbinder unbinder;

    /**
     * Clears the login flag, user and login info, and local config first, so the my-info and stock
     * fragments refresh against logged-out state. It then posts ListService.class as a
     * ClassRefParams event for other subscribers.
     */
    private void logout() {
        AppPreferences.setLogin(false);
        AccountUtil.clearUserInfo();
        AccountUtil.clearLoginInfo();
        AppPreferences.clearMyConfig();
        findChildFragment(MyInfoFragment.class).refreshData();
        findChildFragment(StockFragment.class).requestData();

        EventBus.getDefault().post(new ClassRefParams(ListService.class));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This registration lets the three @Subscribe methods below receive events; onDestroyView
        // unregisters.
        EventBus.getDefault().register(this);

        Bundle arguments = getArguments();
        if (arguments != null) {
            // These keys must match the ones written in newInstance.
            pushMessage = (MiPushMessage) arguments.getSerializable("args_mi_puss_message");
            startLanguage = arguments.getBoolean("args_start_language");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_main, container, false);
        // ButterKnife fills contentContainer and tab here, so initTabs must run after this
        // binding.
        unbinder = ButterKnife.bind(this, view);

        initTabs();

        return view;
    }

    private void initTabs() {
        // The item order fixes tab indices 0 to 3, matching the order of the fragments array.
        PageNavigationView.CustomBuilder builder = tab.custom();
        builder.addItem(createTabItem(R.mipmap.stock_normal, R.mipmap.stock_checked, getString(R.string.stock)));
        builder.addItem(createTabItem(R.mipmap.market_normal, R.mipmap.market_checked, getString(R.string.market)));
        builder.addItem(createTabItem(R.mipmap.portfolio_normal, R.mipmap.portfolio_checked, getString(R.string.portfolio)));
        builder.addItem(createTabItem(R.mipmap.myinfo_normal, R.mipmap.myinfo_checked, getString(R.string.myinfo)));
        tabController = builder.build();
        tabController.addTabItemSelectedListener(new TabSwitchListener(this));
    }

    private BaseTabItem createTabItem(int drawId, int chkDrawId, String s) {
        NormalItemView tab = new NormalItemView(_mActivity);
        tab.initialize(drawId, chkDrawId, s);
        tab.setTextDefaultColor(getResources().getColor(R.color.tab_default));
        tab.setTextCheckedColor(getResources().getColor(R.color.tab_checked));
        return tab;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        StockFragment stockFragment = findChildFragment(StockFragment.class);
        // Finding a StockFragment child means state was restored, so the four existing children
        // are reused rather than loading a second set. Otherwise all four are loaded into the
        // container with index 0 shown.
        if (stockFragment == null) {
            fragments[0] = StockFragment.newInstance();
            fragments[1] = MarketFragment.newInstance();
            fragments[2] = PortfolioFragment.newInstance();
            fragments[3] = MyInfoFragment.newInstance();

            loadMultipleRootFragment(R.id.container, 0, fragments[0], fragments[1],
                    fragments[2], fragments[3]);
        } else {
            fragments[0] = stockFragment;
            fragments[1] = findChildFragment(MarketFragment.class);
            fragments[2] = findChildFragment(PortfolioFragment.class);
            fragments[3] = findChildFragment(MyInfoFragment.class);
        }

        // "REGULAR" pushes open their link; any other type opens the stock slide screen for the
        // pushed ticker.
        if (pushMessage != null) {
            String type = pushMessage.getContent();
            if ("REGULAR".equals(type)) {
                PushIntentHandler.openPushLink(pushMessage, _mActivity);
            } else {
                handleStockPush();
            }
        }

        if (startLanguage) {
            showFragment(SettingFragment.newInstance());
        }
    }

    private void handleStockPush() {
        // Uses the same positional parsing as MainActivity.onNewIntent but reads only the first
        // three pairs. Because it navigates through switchFragment, the login and buy gates apply
        // here.
        String xiaomiKey = (String) pushMessage.getExtra().get("intent_uri");
        String[] split = xiaomiKey.split("&");
        String tickerId = split[0].split("=")[1];
        String symbol = split[1].split("=")[1];
        String chineseName = split[2].split("=")[1];

        List<StockList.DataBean> list = new ArrayList<>();
        list.add(new StockList.DataBean(Integer.parseInt(tickerId), symbol, chineseName));

        switchFragment(StockSlideFragment.newInstance(list, 0), MainFragment.class);
    }

    public void updateTabBadge(int priceChangeCount) {
        // The badge on tab 3 shows for any positive count and hides for zero or below.
        tabController.setHasMessage(3,priceChangeCount > 0);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();

        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void changeLoginStatusEvent(FlagPairParams params) {
        if (params != null) {
            // hasMore carries the login state, and false triggers logout. isLoading opens
            // LoginFragment through the gates unless one is already in the stack, so repeated
            // events do not stack duplicates.
            boolean isLogin = params.hasMore;
            boolean isLoading = params.isLoading;

            if (!isLogin) {
                logout();
            }

            if (isLoading) {
                LoginFragment fragment = findFragment(LoginFragment.class);
                if (fragment == null) {
                    switchFragment(LoginFragment.newInstance(true), MainFragment.class);
                }
            }
        }
    }

    @Subscribe
    public void changeSubscribeStatusEvent(ToggleParams params) {
        if (params != null) {
            boolean enable = params.enabled;
            // Only a disabled subscription acts, sending the user to BuyFragment through the
            // gates; an enabled one changes nothing.
            if (!enable) {
                switchFragment(BuyFragment.newInstance(true), MainFragment.class);
            }
        }
    }

    public static MainFragment newInstance(MiPushMessage message, boolean startLanguage) {
        MainFragment fragment = new MainFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("args_mi_puss_message", message);
        bundle.putBoolean("args_start_language",startLanguage);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Subscribe
    public void changeStartFragment(FragmentParams params) {
        if (params != null) {
            SupportFragment fragment = params.fragment;
            // isRoot true goes through the gates and pops back to MainFragment; false simply
            // pushes the fragment. The event is always removed from EventBus's sticky store so a
            // later registration does not receive it again, even when its fragment was null.
            boolean isRoot = params.isRoot;
            if (fragment != null) {
                if (isRoot) {
                    switchFragment(fragment, MainFragment.class);
                } else {
                    showFragment(fragment);
                }
            }
            EventBus.getDefault().removeStickyEvent(params);
        }
    }

    public void setScreenList(List<ListScreenModel.DataBean> screenList) {
        this.screenList = screenList;
    }

    /**
     * Stores the destination and then runs the chain with the login gate before the buy gate; the
     * navigation itself happens in call().
     */
    public void switchFragment(SupportFragment fragment, Class target) {
        targetFragment = fragment;
        targetClass = target;

        GateChain agent = GateChain.getInstance();
        agent.setTarget(this);
        agent.addGate(new LoginGate(this));
        agent.addGate(new BuyGate(this));
        agent.start();
    }

    public void switchFragmentWithTarget(SupportFragment fragment, Class target, boolean clear) {
        targetFragment = fragment;
        targetClass = target;

        // Same as switchFragment except that only the login gate is added to the chain.
        GateChain agent = GateChain.getInstance();
        agent.setTarget(this);
        agent.addGate(new LoginGate(this));
        agent.start();
    }

    public void showFragment(SupportFragment fragment) {
        start((ISupportFragment) fragment);
    }

    @Override
    public void call() {
        if (targetFragment instanceof CustomPickFragment) {
            startWithPopTo(CustomPickFragment.newInstance(screenList), targetClass, false);
        } else {
            startWithPopTo(targetFragment, targetClass, false);
        }
    }

}
