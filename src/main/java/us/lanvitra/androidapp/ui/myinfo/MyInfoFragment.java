/*
 * Fragment for the account page: a header with a masked account name and subscription badge above
 * a three-row menu. onCreate builds the account presenter and the two billing objects,
 * onActivityCreated loads account, purchases and notifications, and onSupportVisible reloads
 * purchases and notifications. Results return through showAccount, showPurchases, showStatus and
 * showSettings, which update the views, AppPreferences and the shared ChartSettings instance.
 * Navigation goes through the parent fragment, which the code casts to MainFragment.
 */
package us.lanvitra.androidapp.ui.myinfo;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import com.gyf.barlibrary.ImmersionBar;
import com.lanvitra.chartview.helper.ChartSettings;
import com.lanvitra.util.DateUtil;
import com.lanvitra.util.DimensionUtil;
import com.lanvitra.util.ToastUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import us.lanvitra.androidapp.R;
import us.lanvitra.androidapp.billing.BillingHelper;
import us.lanvitra.androidapp.billing.BillingManager;
import us.lanvitra.androidapp.c.UserAccountPresenter;
import us.lanvitra.androidapp.c.UserAccountView;
import us.lanvitra.androidapp.presenter.AccountPresenter2;
import us.lanvitra.androidapp.model.Purchased;
import us.lanvitra.androidapp.model.UserAccount;
import us.lanvitra.androidapp.model.UserSettingsModel;
import us.lanvitra.androidapp.ui.BaseFragment;
import us.lanvitra.androidapp.ui.MainFragment;
import us.lanvitra.androidapp.ui.myinfo.adapter.MyinfoAdapter;
import us.lanvitra.androidapp.util.AppPreferences;

public class MyInfoFragment extends BaseFragment implements UserAccountPresenter {
    private static final String TAG = MyInfoFragment.class.getSimpleName();

    RecyclerView myinfoRv;
    ImageView myinfoBg;
    ImageView avatar;
    TextView account;
    TextView permission;
    ImageView permissionIv;
    private MyinfoAdapter adapter;
    /**
     * Each entry is {drawable id, string id}; initData hands the list to the adapter, so initViews
     * has to fill it first, and its order fixes the positions 0 to 2 that the click switch uses.
     */
    private ArrayList<int[]> menuItems;
    private AccountPresenter2 presenter;
    /**
     * Holds the BillingManager despite its name; it is built from purchasePresenter, so that one
     * must exist first.
     */
    private BillingManager settingsPresenter;
    private BillingHelper purchasePresenter;

    public static MyInfoFragment newInstance() {
        return new MyInfoFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_info;
    }

    @Override
    protected void initData() {

        // The background covers the status bar plus 163dp; e.g. with a 72px status bar and
        // dpToPx(163) giving 326px, the height is 398px.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) myinfoBg.getLayoutParams();
        layoutParams.height = ImmersionBar.getStatusBarHeight(_mActivity)
                + DimensionUtil.dpToPx(163.0F);
        myinfoBg.setLayoutParams(layoutParams);

        myinfoRv.setLayoutManager(new LinearLayoutManager(_mActivity));
        adapter = new MyinfoAdapter(_mActivity, menuItems);
        myinfoRv.setAdapter(adapter);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(_mActivity, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(_mActivity.getResources().getDrawable(R.drawable.divider));
        myinfoRv.addItemDecoration(itemDecoration);
        adapter.addOnClickItemListener(holder -> {
            int position = holder.getAdapterPosition();
            // Positions follow menuItems: 0 opens the purchase intro, 1 the message center, 2 the
            // settings, each through a cast of the parent to MainFragment. With no parent, case 1
            // falls through to case 2, whose own null check also does nothing.
            switch (position) {
                case 0:
                    if (getParentFragment() != null) {
                        ((MainFragment) getParentFragment()).switchFragmentWithTarget(BuyIntroduceFragment.newInstance(), MainFragment.class, true);
                    }
                    break;
                case 1:
                    if (getParentFragment() != null) {
                        ((MainFragment) getParentFragment()).showFragment(MsgCenterFragment.newInstance());
                        trackEvent("button_click_message_center");
                        break;
                    }
                case 2:
                    if (getParentFragment() != null) {
                        ((MainFragment) getParentFragment()).showFragment(SettingFragment.newInstance());
                    }
                    break;

            }

        });
    }

    @Override
    protected void initViews() {
        menuItems = new ArrayList<>();
        menuItems.add(new int[]{R.drawable.ic_change_privilege, R.string.change_privilege});
        menuItems.add(new int[]{R.drawable.ic_msg_center, R.string.msg_center});
        menuItems.add(new int[]{R.drawable.ic_settings, R.string.set});
    }

    public BillingHelper getBillingHelper() {
        return purchasePresenter;
    }

    public BillingManager getBillingManager() {
        return settingsPresenter;
    }

    public void refreshData() {
        presenter.loadUserAccount();
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(MyInfoFragment.this)
                .statusBarDarkFont(false)
                .navigationBarColor(R.color.colorBlack)
                .navigationBarDarkIcon(true)
                .init();
    }

    /**
     * Depends on purchasePresenter, created in onCreate.
     */
    public void requestPurchase(String itemName) {
        purchasePresenter.purchase(itemName);
    }

    @Override
    public void showPurchases(List<Purchased.DataBean> purchasedList) {
        // Every purchase writes the same badge views, so the last entry in the list decides what
        // is shown; a null or empty list leaves them untouched but is still passed on at the end.
        if (purchasedList != null && purchasedList.size() > 0) {
            for (Purchased.DataBean purchaseBean : purchasedList) {
                purchaseBean.getProductCode();
                String expireDate = purchaseBean.getExpireDate();
                String result = "-";
                // expireDate is read as GMT and reformatted in the device zone; if parsing fails,
                // result stays "-" and is still handed to getTimeLeft.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
                try {
                    Date parseDate = simpleDateFormat.parse(expireDate);
                    simpleDateFormat.setTimeZone(TimeZone.getDefault());
                    result = new SimpleDateFormat("yyyy-MM-dd HH:mm:s", Locale.getDefault()).format(parseDate);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // Tries DateUtil.getTimeLeft with 1 and, if that is empty, with 3; a result
                // starting with "-" is treated as not opened.
                String year = DateUtil.getTimeLeft(result, 1);
                if (TextUtils.isEmpty(year)) {
                    year = DateUtil.getTimeLeft(result, 3);
                }

                if (year.startsWith("-")) {
                    permission.setText(getString(R.string.not_opened));
                    permission.setBackgroundResource(R.drawable.red_shape);
                    permissionIv.setImageResource(R.drawable.ic_lock);
                    continue;
                }
                permission.setText(String.format(getString(R.string.valid_date), year));
                permission.setBackgroundResource(R.drawable.date_bg);
                permissionIv.setImageResource(R.drawable.ic_lock_opened);
                // Only sets the subscribed flag to true; nothing in this method clears it.
                AppPreferences.setSubscribe(true);

                // Once a valid subscription is seen, chart features the user turned on earlier are
                // re-enabled in ChartSettings from the stored preferences.
                if (AppPreferences.isPatternEnabled()) {
                    ChartSettings.getInstance().setPatternCognition(true);
                }
                if (AppPreferences.isDisplayTightAreasEnabled()) {
                    ChartSettings.getInstance().setDisplayTightAreas(true);
                }
                if (AppPreferences.isDisplayKeyPriceEnabled()) {
                    ChartSettings.getInstance().setDisplayKeyPrice(true);
                }
            }
        }
        purchasePresenter.setPurchasedList(purchasedList);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        presenter.loadUserAccount();
        presenter.loadPurchased(userKey);
        presenter.loadNotifications(userKey);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(TAG, "onCreate: ");
        // The presenter is not kept from this expression; the field must be set through
        // setPresenter before start() is called.
        new AccountPresenter2(MyInfoFragment.this);
        presenter.start();
        // The null checks keep existing billing objects if onCreate runs again on this instance;
        // BillingHelper is built first because BillingManager takes it.
        if (purchasePresenter == null) {
            purchasePresenter = new BillingHelper(MyInfoFragment.this);
        }
        if (settingsPresenter == null) {
            settingsPresenter = new BillingManager(_mActivity, purchasePresenter);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        settingsPresenter.destroy();
        presenter.stop();
    }

    public void toLogin() {
        if (getParentFragment() != null) {
            ((MainFragment) getParentFragment()).showFragment(LoginFragment.newInstance(false));
        }
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Unlike onActivityCreated, the account itself is not reloaded here; refreshData does
        // that.
        presenter.loadPurchased(userKey);
        presenter.loadNotifications(userKey);
    }

    @Override
    public void showStatus(int isLogin) {
        // The value named isLogin is forwarded as the count for the adapter's red badge and the
        // parent's tab badge; the adapter check covers calls before initData.
        if (adapter != null) {
            adapter.setRedNotifyCount(isLogin);
        }
        if (getParentFragment() != null) {
            ((MainFragment) getParentFragment()).updateTabBadge(isLogin);
        }
    }

    @Override
    public void setPresenter(UserAccountView presenter) {
        this.presenter = (AccountPresenter2) presenter;
    }

    @Override
    public void showError(String error) {
        ToastUtil.showError(error);
    }

    @Override
    public void showAccount(UserAccount account) {
        String email = account.getName();
        boolean isLogin = account.isIsLogin();
        AppPreferences.setLogin(isLogin);
        // Masks four characters of the name: indices 2 to 5 for names up to 8 characters, 3 to 6
        // for longer ones. E.g. "abcdefghij" becomes "abc****hij", "abcdefg" becomes "ab****g",
        // and "abc" becomes "ab*" since only existing indices are replaced.
        if (isLogin) {
            char[] charArray = email.toCharArray();
            StringBuilder accountText = new StringBuilder();
            if (charArray.length <= 8) {
                for (int i = 0; i < charArray.length; i++) {
                    if (i >= 2 && i <= 5) {
                        accountText.append("*");
                    } else {
                        accountText.append(charArray[i]);
                    }
                }
            } else {
                for (int i = 0; i < charArray.length; i++) {
                    if (i >= 3 && i <= 6) {
                        accountText.append("*");
                    } else {
                        accountText.append(charArray[i]);
                    }
                }
            }

            this.account.setText(accountText);
            // A logged-in account starts with the not-opened badge; showPurchases switches it once
            // a valid purchase arrives.
            this.permission.setText(getString(R.string.not_opened));
            this.permission.setBackgroundResource(R.drawable.red_shape);
            this.permissionIv.setImageResource(R.drawable.ic_lock);
            this.avatar.setClickable(false);
            this.account.setClickable(false);
        } else {
            this.account.setText(getString(R.string.not_login));
            this.permission.setText(getString(R.string.go_login));
            this.permission.setBackgroundResource(R.drawable.red_shape);
            this.permissionIv.setImageResource(R.drawable.ic_lock);
            // Avatar and account text are clickable only when logged out; their click goes to
            // toLogin.
            this.avatar.setClickable(true);
            this.account.setClickable(true);
        }
    }

    @Override
    public void showSettings(UserSettingsModel.ValuesBean values) {
        if (values != null) {
            UserSettingsModel.ValuesBean.ThumbnailTypeBean thumbnailType = values.getThumbnailType();
            UserSettingsModel.ValuesBean.ThumbnailColorBean thumbnailColor = values.getThumbnailColor();
            String thumbnailTypeCode = thumbnailType.getCode();
            String thumbnailColorCode = thumbnailColor.getCode();
            int thumbnailId;
            // Daily, Weekly and Monthly map to 0, 1 and 2, and any other code falls back to 0, the
            // mapping ThumbnailTypeClickListener uses in reverse.
            switch (thumbnailTypeCode) {
                case "Daily":
                    thumbnailId = 0;
                    break;
                case "Weekly":
                    thumbnailId = 1;
                    break;
                case "Monthly":
                    thumbnailId = 2;
                    break;
                default:
                    thumbnailId = 0;
                    break;
            }
            AppPreferences.setLastChartThumbnailFreq(thumbnailId);
            // Color mode 1 only for the exact code "ONEIL", 0 for anything else.
            ChartSettings.getInstance().setChartColorMode(thumbnailColorCode.equals("ONEIL") ? 1 : 0);
        }
    }
}
