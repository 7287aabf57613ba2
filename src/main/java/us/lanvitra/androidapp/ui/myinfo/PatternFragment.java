/*
 * Settings page for chart pattern display: one main switch and two dependent switches for tight
 * areas and key prices. Each state is kept in both AppPreferences and the ChartSettings singleton;
 * onViewClicked writes both and initData reads them back when the page is built. The dependent
 * switches are clickable only while the main switch is on, and the main switch is locked for users
 * who are not logged in or not subscribed, for whom click shows a notice.
 */
package us.lanvitra.androidapp.ui.myinfo;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.SwitchCompat;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.lanvitra.chartview.helper.ChartSettings;
import com.lanvitra.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;

import us.lanvitra.androidapp.R;
import us.lanvitra.androidapp.api.ListService;
import us.lanvitra.androidapp.params.ClassParams;
import us.lanvitra.androidapp.ui.BaseFragment;
import us.lanvitra.androidapp.util.AppPreferences;

public class PatternFragment extends BaseFragment {
    private static final String TAG = PatternFragment.class.getSimpleName();
    TextView title;
    TextView patternDisplayPattern;
    SwitchCompat patternSwitch;
    SwitchCompat patternAreaSwitch;
    SwitchCompat patternPriceSwitch;

    public static PatternFragment newInstance() {
        return new PatternFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pattern;
    }

    @Override
    protected void initData() {
        title.setText(getString(R.string.set_pattern_display));
        boolean checked = AppPreferences.isPatternEnabled();
        // The main switch shows on only when both the chart setting and the stored preference are
        // on.
        patternSwitch.setChecked(ChartSettings.getInstance().isPatternCognitionEnabled() && checked);
        // When the main switch is off, the dependent switches are not loaded and keep their layout
        // state.
        if (patternSwitch.isChecked()) {
            patternAreaSwitch.setChecked(ChartSettings.getInstance().isDisplayTightAreas());
            patternPriceSwitch.setChecked(ChartSettings.getInstance().isDisplayKeyPrice());
        }
        patternAreaSwitch.setClickable(patternSwitch.isChecked());
        patternPriceSwitch.setClickable(patternSwitch.isChecked());
        // only logged-in subscribers may toggle pattern display
        if (!AppPreferences.isLogin() || !AppPreferences.isSubscribed()) {
            patternSwitch.setClickable(false);
        }
    }

    public void back() {
        _mActivity.onBackPressed();
    }


    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        Log.d(TAG, "onLazyInitView: ");
    }

    /**
     * Reads isChecked after the tap, so it sees the state the switch has just moved to.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.pattern_switch:
                boolean patternEnabled = patternSwitch.isChecked();
                AppPreferences.setPatternEnabled(patternEnabled);
                ChartSettings.getInstance().setPatternCognition(patternEnabled);
                // Posts a ClassParams for ListService on the default EventBus after every
                // main-switch change, on or off.
                EventBus.getDefault().post(new ClassParams(ListService.class));
                if (patternEnabled) {
                    // Turning the main switch on restores the dependent switches from
                    // ChartSettings, not from AppPreferences.
                    patternAreaSwitch.setChecked(ChartSettings.getInstance().isDisplayTightAreas());
                    patternPriceSwitch.setChecked(ChartSettings.getInstance().isDisplayKeyPrice());
                    patternAreaSwitch.setClickable(true);
                    patternPriceSwitch.setClickable(true);
                } else {
                    // Turning it off resets and locks only the dependent switches that are
                    // checked; their preference is set to false here before the switch is flipped.
                    if (patternAreaSwitch.isChecked()) {
                        AppPreferences.setDisplayTightAreasEnabled(false);
                        patternAreaSwitch.toggle();
                        patternAreaSwitch.setClickable(false);
                    }
                    if (patternPriceSwitch.isChecked()) {
                        AppPreferences.setDisplayKeyPriceEnabled(false);
                        patternPriceSwitch.toggle();
                        patternPriceSwitch.setClickable(false);
                    }
                }
                break;
            // The dependent switches write their new state to both stores with no further checks.
            case R.id.pattern_area_switch:
                AppPreferences.setDisplayTightAreasEnabled(patternAreaSwitch.isChecked());
                ChartSettings.getInstance().setDisplayTightAreas(patternAreaSwitch.isChecked());
                break;
            case R.id.pattern_price_switch:
                AppPreferences.setDisplayKeyPriceEnabled(patternPriceSwitch.isChecked());
                ChartSettings.getInstance().setDisplayKeyPrice(patternPriceSwitch.isChecked());
                break;
        }
    }

    /**
     * Shows the subscriber-only toast only for users who are not logged in or not subscribed;
     * otherwise it does nothing.
     */
    public void click() {
        if (!AppPreferences.isLogin() || !AppPreferences.isSubscribed()) {
            ToastUtil.showToast(_mActivity.getResources().getString(R.string.vip_only_fuction));
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Log.d(TAG, "onActivityCreated: ");
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(TAG, "onCreate: ");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        Log.d(TAG, "onSupportInvisible: ");

    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        Log.d(TAG, "onSupportVisible: ");

    }
}
