/*
 * Lets the user create or edit a price alert for one security. It reads the symbol, security id
 * and alert group id from its arguments, then asks the presenter for the stock header and, when
 * editing, for the saved alert settings. The presenter answers through callbacks such as
 * showNoteHead and showAlerts. The input validators and the real-time subscription are set up only
 * in showNoteHead, because both read or update noteHead. While the page is visible, websocket
 * quotes for the symbol refresh the header, and saving validates the four limits before calling
 * add or update depending on whether the group id is -1.
 */
package us.lanvitra.androidapp.ui.common;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvitra.chartview.helper.ChartSettings;
import com.lanvitra.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import us.lanvitra.androidapp.R;
import us.lanvitra.androidapp.c.BaseView;
import us.lanvitra.androidapp.c.BasePresenter;
import us.lanvitra.androidapp.presenter.StockDetailPresenter;
import us.lanvitra.androidapp.model.AlertModel;
import us.lanvitra.androidapp.model.NoteHeadModel;
import us.lanvitra.androidapp.ui.BaseFragment;
import us.lanvitra.androidapp.util.AppPreferences;
import us.lanvitra.androidapp.view.AnchoredPopupWindow;
import us.lanvitra.androidapp.websocket.UpdateRealTimeDataListener;
import us.lanvitra.androidapp.websocket.WebSocketClient;

/**
 * Use the [AddAlertFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
public class AddAlertFragment extends BaseFragment implements BasePresenter {

    /**
     * Ticker symbol from the arguments; after subscribeSymbol clears the websocket position map,
     * this is the only key the page puts in it and the one symbol it sends.
     */
    private String symbol;

    /**
     * Security id used to load the header and to add a new alert.
     */
    private int securityId;

    /**
     * Assigned only in setPresenter; the calls in onCreate depend on it being set once the
     * presenter has been constructed.
     */
    private StockDetailPresenter presenter;

    /**
     * A value of -1 means a new alert: save then requires at least one limit to be filled and
     * calls add. Any other value loads and updates that existing alert group.
     */
    private int alertGroupId;

    /**
     * Created in initListeners and registered with the websocket client only between
     * onSupportVisible and onSupportInvisible.
     */
    private UpdateRealTimeDataListener realTimeListener;

    /**
     * Latest header data, null until showNoteHead runs; its price is the reference for the up and
     * down price checks.
     */
    private NoteHeadModel noteHead;

    /**
     * Most recent error tip popup; each showTip call replaces it.
     */
    private AnchoredPopupWindow popup;

    @BindView(R.id.switch_price_up)
    SwitchCompat switchPriceUp;

    @BindView(R.id.etPriceUp)
    EditText etPriceUp;

    @BindView(R.id.switch_price_down)
    SwitchCompat switchPriceDown;

    @BindView(R.id.etPriceDown)
    EditText etPriceDown;

    @BindView(R.id.switch_up_ratio)
    SwitchCompat switchUpRatio;

    @BindView(R.id.up_ratio)
    EditText upRatio;

    @BindView(R.id.switch_down_ratio)
    SwitchCompat switchDownRatio;

    @BindView(R.id.down_ratio)
    EditText downRatio;

    @BindView(R.id.add_alert_rg)
    RadioGroup addAlertRg;

    @BindView(R.id.rb_once)
    RadioButton rbOnce;

    @BindView(R.id.rb_daily)
    RadioButton rbDaily;

    @BindView(R.id.daily_up_container)
    ConstraintLayout dailyUpContainer;

    @BindView(R.id.daily_down_container)
    ConstraintLayout dailyDownContainer;

    @BindView(R.id.remarkEdit)
    EditText remarkEdit;

    @BindView(R.id.down_container)
    ConstraintLayout downContainer;

    @BindView(R.id.up_container)
    ConstraintLayout upContainer;

    @BindView(R.id.add_alert_price_up)
    TextView addAlertPriceUp;

    @BindView(R.id.add_alert_price)
    TextView addAlertPrice;

    @BindView(R.id.add_alert_price_up_ratio)
    TextView addAlertPriceUpRatio;

    @BindView(R.id.add_alert_arrow)
    TextView addAlertArrow;

    @BindView(R.id.add_alert_line)
    View addAlertLine;

    @BindView(R.id.head)
    ConstraintLayout head;

    @BindView(R.id.refresh)
    ImageView titleBack;

    @BindView(R.id.stock_name)
    TextView stockName;

    @BindView(R.id.stock_sub_name)
    TextView stockSubName;

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    @BindView(R.id.rightTv)
    TextView rightTv;

    /**
     * Installs validators that show an error tip next to a field. Checking a switch validates its
     * field at once, and a field losing focus validates it again. Empty or exactly "0" values get
     * the input tip. The up price must not be below the header price and the down price must not
     * be above it: with a price of 12.30, an up value of 12 gets the price_up_less tip.
     */
    private void setupListeners() {
        switchPriceUp.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            String priceUp = etPriceUp.getText().toString().trim();
            if (isChecked && !TextUtils.isEmpty(priceUp)) {
                // Parsing here needs a numeric field and a non-null noteHead, which is why these
                // listeners are installed from showNoteHead.
                if (Double.parseDouble(priceUp) < Double.parseDouble(noteHead.getPrice())) {
                    showTip(getString(R.string.price_up_less), etPriceUp);
                }
            }
            if (isChecked) {
                if (TextUtils.isEmpty(priceUp) || "0".equals(priceUp)) {
                    showTip(getString(R.string.input_tip), etPriceUp);
                }
            }

        });
        switchPriceDown.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            String priceDown = etPriceDown.getText().toString().trim();

            if (isChecked && !TextUtils.isEmpty(priceDown)) {
                if (Double.parseDouble(priceDown) > Double.parseDouble(noteHead.getPrice())) {
                    showTip(getString(R.string.price_down_large), etPriceDown);
                }
            }
            if (isChecked) {
                if (TextUtils.isEmpty(priceDown) || "0".equals(priceDown)) {
                    showTip(getString(R.string.input_tip), etPriceDown);
                }
            }
        });
        switchUpRatio.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            String upRatioStr = upRatio.getText().toString().trim();

            if (isChecked) {
                if (TextUtils.isEmpty(upRatioStr) || "0".equals(upRatioStr)) {
                    showTip(getString(R.string.input_tip), upRatio);
                }
            }
        });
        switchDownRatio.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            String downRatioStr = downRatio.getText().toString().trim();
            if (isChecked) {
                if (TextUtils.isEmpty(downRatioStr) || "0".equals(downRatioStr)) {
                    showTip(getString(R.string.input_tip), downRatio);
                }
            }
        });

        etPriceUp.setOnFocusChangeListener((view, hasFocus) -> {
            String priceUp = etPriceUp.getText().toString().trim();

            if (!hasFocus && switchPriceUp.isChecked() && !TextUtils.isEmpty(priceUp)) {
                if (Double.parseDouble(priceUp) < Double.parseDouble(noteHead.getPrice())) {
                    showTip(getString(R.string.price_up_less), etPriceUp);
                }
            }

            // This empty check runs on every focus loss, whatever the state of the price-up
            // switch; the price-down and ratio fields below behave the same way.
            if (!hasFocus) {
                if (TextUtils.isEmpty(priceUp) || "0".equals(priceUp)) {
                    showTip(getString(R.string.input_tip), etPriceUp);
                }
            }
        });
        etPriceDown.setOnFocusChangeListener((view, hasFocus) -> {
            String priceDown = etPriceDown.getText().toString().trim();

            if (!hasFocus && switchPriceDown.isChecked() && !TextUtils.isEmpty(priceDown)) {
                if (Double.parseDouble(priceDown) > Double.parseDouble(noteHead.getPrice())) {
                    showTip(getString(R.string.price_down_large), etPriceDown);
                }
            }

            if (!hasFocus) {
                if (TextUtils.isEmpty(priceDown) || "0".equals(priceDown)) {
                    showTip(getString(R.string.input_tip), etPriceDown);
                }
            }
        });

        upRatio.setOnFocusChangeListener((view, hasFocus) -> {
            String upRatioStr = upRatio.getText().toString().trim();

            if (!hasFocus) {
                if (TextUtils.isEmpty(upRatioStr) || "0".equals(upRatioStr)) {
                    showTip(getString(R.string.input_tip), upRatio);
                }
            }
        });
        downRatio.setOnFocusChangeListener((view, hasFocus) -> {
            String downRatioStr = downRatio.getText().toString().trim();

            if (!hasFocus) {
                if (TextUtils.isEmpty(downRatioStr) || "0".equals(downRatioStr)) {
                    showTip(getString(R.string.input_tip), downRatio);
                }
            }
        });
    }

    /**
     * Runs only in real-time mode while the page is visible. Without a position map nothing is subscribed.
     */
    private void subscribeSymbol() {
        if (AppPreferences.isRealTime() && isSupportVisible()) {
            Map<String, Integer> symbolPositionMap = WebSocketClient.INSTANCE.symbolPositionMap;
            if (symbolPositionMap == null) {
                return;
            }
            // The shared map is cleared first so this symbol is the only entry and sits at
            // position 0, which the real-time listener checks before it updates the header.
            symbolPositionMap.clear();
            ArrayList<String> symbols = new ArrayList<>();
            symbols.add(symbol);
            WebSocketClient.INSTANCE.symbolPositionMap.put(symbol, 0);
            WebSocketClient.INSTANCE.sendMessage(symbols);
        }
    }

    /**
     * Paired with onSupportVisible: the quote listener is removed when the page is hidden and
     * registered again when it shows, so a hidden page does not rebind its header.
     */
    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        WebSocketClient.INSTANCE.removeUpdateRealTimeDataListener(realTimeListener);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        WebSocketClient.INSTANCE.setUpdateRealTimeDataListener(realTimeListener);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_detail_add_alert;
    }

    @Override
    protected void initData() {
        // Sets the create-alert title and turns the right toolbar text into the save button
        // handled by save().
        toolbarTitle.setText(getString(R.string.create_alert));
        rightTv.setText(getString(R.string.save));
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        // Copies the last price, change and change ratio from each quote into noteHead and rebinds
        // the header, but only once noteHead exists and only when the quote's symbol maps to
        // position 0.
        realTimeListener = realTime -> {
            //判断是否为该股票的实时数据
            if (WebSocketClient.INSTANCE.symbolPositionMap.containsKey(realTime.getSymbol())) {
                if (noteHead != null && WebSocketClient.INSTANCE.symbolPositionMap.get(realTime.getSymbol()) == 0) {
                    noteHead.setPrice(realTime.getLast());
                    noteHead.setChange(String.valueOf(realTime.getChange()));
                    noteHead.setChangeRatio(realTime.getChangePct());
                    bindHead(noteHead);
                }
            }
        };
    }

    @OnClick(R.id.refresh)
    public void back() {
        _mActivity.onBackPressed();
    }

    /**
     * This callback and hideLoading both post fragment result code 401 and then close the page
     * through back().
     */
    @Override
    public void showLoading() {
        setFragmentResult(401, null);
        back();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments symbol stays null and both ids stay 0; since 0 is not -1, the page
        // then takes the edit path for group 0.
        if (getArguments() != null) {
            symbol = getArguments().getString("args_symbol");
            securityId = getArguments().getInt("args_securityid");
            alertGroupId = getArguments().getInt("args_alert_group_id");
        }
        // The new presenter is not kept in a local; the field is filled through setPresenter, and
        // the next calls need it.
        new StockDetailPresenter(this);
        presenter.createDisposables();
        presenter.loadNoteHead(securityId, userKey);
        // Only an existing group needs its saved settings loaded; they come back through
        // showAlerts.
        if (alertGroupId != -1) {
            presenter.loadAlertSettings(null, String.valueOf(alertGroupId));
        }
    }

    @Override
    public void onDestroyView() {
        // Disposes the presenter's pending work and drops the websocket subscription when the view
        // goes away.
        super.onDestroyView();
        presenter.disposeAll();
        WebSocketClient.INSTANCE.unSubscribe();
    }


    @Override
    public void hideLoading() {
        setFragmentResult(401, null);
        back();
    }

    /**
     * Validates in this order and stops at the first failure. For a new alert, at least one of the
     * four limits must be non-empty and not "0". Each enabled switch needs its own value. An
     * enabled up price must not be below the current price, and an enabled down price must not be
     * above it. Example: with a current price of 10.5, an enabled up price of "10" fails and shows
     * price_up_less.
     */
    @OnClick(R.id.rightTv)
    public void save() {
        String priceUp = etPriceUp.getText().toString().trim();
        String priceDown = etPriceDown.getText().toString().trim();
        String upRatioStr = upRatio.getText().toString().trim();
        String downRatioStr = downRatio.getText().toString().trim();
        String remark = remarkEdit.getText().toString().trim();
        boolean priceUpEnable = switchPriceUp.isChecked();
        boolean priceDownEnable = switchPriceDown.isChecked();
        boolean upRatioEnable = switchUpRatio.isChecked();
        boolean downRatioEnable = switchDownRatio.isChecked();


        //没有选中任何类型
        if (alertGroupId == -1) {
            if ((TextUtils.isEmpty(priceUp) || "0".equals(priceUp)) && (TextUtils.isEmpty(priceDown) || "0".equals(priceDown))
                    && (TextUtils.isEmpty(upRatioStr) || "0".equals(upRatioStr))
                    && (TextUtils.isEmpty(downRatioStr) || "0".equals(downRatioStr))) {

                ToastUtil.show(_mActivity.getResources().getString(R.string.must_choice_one));
                return;
            }
        }

        if (priceUpEnable) {
            if (TextUtils.isEmpty(priceUp) || "0".equals(priceUp)) {
                showTip(getString(R.string.input_tip), etPriceUp);
                return;
            }
        }

        if (priceDownEnable) {
            if (TextUtils.isEmpty(priceDown) || "0".equals(priceDown)) {
                showTip(getString(R.string.input_tip), etPriceDown);
                return;
            }
        }

        if (upRatioEnable) {
            if (TextUtils.isEmpty(upRatioStr) || "0".equals(upRatioStr)) {
                showTip(getString(R.string.input_tip), upRatio);
                return;
            }
        }
        if (downRatioEnable) {
            if (TextUtils.isEmpty(downRatioStr) || "0".equals(downRatioStr)) {
                showTip(getString(R.string.input_tip), downRatio);
                return;
            }
        }

        // These checks run only after the empty checks above, so an enabled field is non-empty
        // when it is parsed.
        if (priceUpEnable && Double.parseDouble(priceUp) < Double.parseDouble(noteHead.getPrice())) {
            // 请输入大于当前盈动价格的价格
            showTip(getString(R.string.price_up_less), etPriceUp);
            return;
        }
        if (priceDownEnable && Double.parseDouble(priceDown) > Double.parseDouble(noteHead.getPrice())) {
            showTip(getString(R.string.price_down_large), etPriceDown);
            return;
        }

        // The frequency is "Once" only when rb_once is checked; any other state, including no
        // selection, sends "Daily".
        String freq = addAlertRg.getCheckedRadioButtonId() == R.id.rb_once ? "Once" : "Daily";
        // A group id of -1 adds a new alert for securityId; any other id updates that existing
        // group with the same values.
        if (alertGroupId == -1) {
            presenter.addStockDetail(securityId, priceUp, priceDown, upRatioStr, downRatioStr, freq, remark, userKey, priceUpEnable,
                    priceDownEnable, upRatioEnable, downRatioEnable);
        } else {
            presenter.updateStockDetail(alertGroupId, priceUp, priceDown, upRatioStr, downRatioStr, freq, remark, userKey, priceUpEnable,
                    priceDownEnable, upRatioEnable, downRatioEnable);

        }
    }

    /**
     * The argument keys must match those read in onCreate; pass -1 as alertGroupId to create a new
     * alert.
     */
    public static AddAlertFragment newInstance(String symbol, int securityId, int alertGroupId) {
        AddAlertFragment fragment = new AddAlertFragment();
        Bundle args = new Bundle();
        args.putString("args_symbol", symbol);
        args.putInt("args_securityid", securityId);
        args.putInt("args_alert_group_id", alertGroupId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Fills the form from saved alert entries. Each entry's type picks the field and switch it
     * sets, and unknown types are skipped. The frequency and note come from the first entry only,
     * so the list must hold at least one element.
     */
    @Override
    public void showAlerts(List<AlertModel.DataBean> list) {
        for (int i = 0; i < list.size(); i++) {
            AlertModel.DataBean data = list.get(i);
            String alertType = data.getAlertType();
            String alertLimit = data.getAlertLimit();
            switch (alertType) {
                case "PriceUp":
                    etPriceUp.setText(alertLimit);
                    switchPriceUp.setChecked(data.isEnable());
                    break;
                case "PriceDown":
                    etPriceDown.setText(alertLimit);
                    switchPriceDown.setChecked(data.isEnable());
                    break;
                case "UpRatio":
                    upRatio.setText(alertLimit);
                    switchUpRatio.setChecked(data.isEnable());
                    break;
                case "DownRatio":
                    downRatio.setText(alertLimit);
                    switchDownRatio.setChecked(data.isEnable());
                    break;
                default:
                    break;
            }
        }
        String freq = list.get(0).getFreq();
        String note = list.get(0).getNote();


        // Any frequency other than "Once" checks the daily button.
        if (freq.equals("Once")) {
            rbOnce.setChecked(true);
        } else {
            rbDaily.setChecked(true);
        }

        remarkEdit.setText(note);
    }

    /**
     * A direct value of 1 colours the price, change and ratio with the up colour and shows an up
     * arrow, and 2 uses the down colour with a down arrow. Any other value uses the unchanging
     * colour and leaves the arrow as it was. Colour mode 1 picks the day variant; every other mode
     * picks the night variant.
     */
    private void bindHead(NoteHeadModel data) {
        // getDirect must hold an integer string, and it is parsed on every header update,
        // including each real-time quote.
        int direct = Integer.parseInt(data.getDirect());
        if (direct == 1) {
            addAlertPrice.setTextColor(ChartSettings.getInstance().getChartColorMode() == 1 ? getResources().getColor(R.color.up_color_day) : getResources().getColor(R.color.up_color_night));
            addAlertPriceUp.setTextColor(ChartSettings.getInstance().getChartColorMode() == 1 ? getResources().getColor(R.color.up_color_day) : getResources().getColor(R.color.up_color_night));
            addAlertPriceUpRatio.setTextColor(ChartSettings.getInstance().getChartColorMode() == 1 ? getResources().getColor(R.color.up_color_day) : getResources().getColor(R.color.up_color_night));
            addAlertArrow.setTextColor(ChartSettings.getInstance().getChartColorMode() == 1 ? getResources().getColor(R.color.up_color_day) : getResources().getColor(R.color.up_color_night));
            addAlertArrow.setText("⬆");
        } else if (direct == 2) {
            addAlertPrice.setTextColor(ChartSettings.getInstance().getChartColorMode() == 1 ? getResources().getColor(R.color.down_color_day) : getResources().getColor(R.color.down_color_night));
            addAlertPriceUp.setTextColor(ChartSettings.getInstance().getChartColorMode() == 1 ? getResources().getColor(R.color.down_color_day) : getResources().getColor(R.color.down_color_night));
            addAlertPriceUpRatio.setTextColor(ChartSettings.getInstance().getChartColorMode() == 1 ? getResources().getColor(R.color.down_color_day) : getResources().getColor(R.color.down_color_night));
            addAlertArrow.setTextColor(ChartSettings.getInstance().getChartColorMode() == 1 ? getResources().getColor(R.color.down_color_day) : getResources().getColor(R.color.down_color_night));
            addAlertArrow.setText("⬇");
        } else {
            addAlertPrice.setTextColor(getResources().getColor(R.color.unchanging));
            addAlertPriceUp.setTextColor(getResources().getColor(R.color.unchanging));
            addAlertPriceUpRatio.setTextColor(getResources().getColor(R.color.unchanging));
        }
        stockName.setText(data.getName());

        stockSubName.setText(data.getSymbol());

        addAlertPrice.setText(data.getPrice());
        addAlertPriceUp.setText(data.getChange());
        addAlertPriceUpRatio.setText(data.getChangeRatio());

    }

    // 显示错误提示信息
    private void showTip(String msg, View anchor) {
        // Inflates a fresh error layout on each call, builds a focusable popup from it, stores
        // that popup and shows it anchored to the given field.
        View view = LayoutInflater.from(_mActivity).inflate(R.layout.layout_popup_error, null, false);
        TextView tip = view.findViewById(R.id.tipTv);
        tip.setText(msg);
        AnchoredPopupWindow.Builder builder = AnchoredPopupWindow.Builder.create(_mActivity, view);

        builder.setFocusable2(true);
        popup = builder.build();
        popup.showAnchored(anchor, 1, 3);
    }

    /**
     * The cast means only a StockDetailPresenter can be attached to this page.
     */
    @Override
    public void setPresenter(BaseView presenter) {
        this.presenter = ((StockDetailPresenter) presenter);
    }

    @Override
    public void showError(String error) {
        ToastUtil.show(error);
    }

    /**
     * The header is stored before it is bound because the validators and the real-time listener
     * read noteHead. Subscribing comes last, so quotes start only after the header is shown.
     */
    @Override
    public void showNoteHead(NoteHeadModel data) {
        noteHead = data;
        bindHead(data);
        setupListeners();
        subscribeSymbol();
    }
}
