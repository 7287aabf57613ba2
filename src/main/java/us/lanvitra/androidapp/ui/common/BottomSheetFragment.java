/*
 * Bottom sheet that lists StockInListModel entries for one security and lets the user add an entry
 * through an input dialog. The caller must set the context with setContext before the sheet is
 * shown. onCreateDialog then reads the arguments, creates and starts a StockPresenter if none
 * exists, requests data by security id and locale, and builds the sheet. The presenter answers
 * through showStockInList, showSuccess, showWarning and showError. The first three post a
 * ClassRefParams event carrying ListService.class on the default EventBus.
 */
package us.lanvitra.androidapp.ui.common;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

import com.lanvitra.util.ToastUtil;

import us.lanvitra.androidapp.R;
import us.lanvitra.androidapp.api.ListService;
import us.lanvitra.androidapp.c.StockInListPresenter;
import us.lanvitra.androidapp.c.StockInListView;
import us.lanvitra.androidapp.params.ClassRefParams;
import us.lanvitra.androidapp.presenter.StockPresenter;
import us.lanvitra.androidapp.model.ListScreenModel;
import us.lanvitra.androidapp.model.StockInListModel;
import us.lanvitra.androidapp.ui.common.adapter.BottomSheetAdapter;
import us.lanvitra.androidapp.util.AppPreferences;

public class BottomSheetFragment extends BottomSheetDialogFragment implements StockInListPresenter {
    private String stockName;
    private String symbol;
    StockPresenter presenter;
    String securityId;
    private BottomSheetDialog dialog;
    /**
     * Must be set through setContext before onCreateDialog. The dialog, both inflaters, the layout
     * manager and the adapter all use it.
     */
    Context context;
    ArrayList<StockInListModel.DataBean> stocks = new ArrayList<>();
    private BottomSheetAdapter adapter;
    /**
     * Kept so showStockInList can close the input dialog once the refreshed list arrives.
     */
    AlertDialog inputDialog;
    private ConstraintLayout rootLayout;
    private TextView addButton;
    private TextView subtitle;
    private RecyclerView stockList;
    private Class eventClass = ListService.class;

    /**
     * Needs initViews to have run first, since it uses addButton and adapter.
     */
    private void bindListeners() {
        addButton.setOnClickListener(new BottomSheetClickListener(this));
        adapter.setOnAddToPolicyClickListener(new BottomSheetCheckListener(this));
    }


    /**
     * The EditText itself is passed to the confirm listener. Each call builds a new AlertDialog
     * and stores it in inputDialog, replacing the previous one.
     */
    final void showAddDialog() {
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_input, null, false);
        EditText input = (EditText) dialogView.findViewById(R.id.add_et);
        TextView cancel = (TextView) dialogView.findViewById(R.id.add_cancel);
        TextView confirm = (TextView) dialogView.findViewById(R.id.add_confirm);
        confirm.setOnClickListener(new CreateGroupClickListener(this, input));
        cancel.setOnClickListener(new us.lanvitra.androidapp.ui.common.BottomSheetDismissListener(this));
        inputDialog = new AlertDialog.Builder(context).setView(dialogView).create();
        inputDialog.show();
    }

    // Accepts only letters, digits and CJK characters
    public boolean isValidInput(String input) {
        // The + requires at least one character, so "" fails. "ab12" matches, "ab 12" fails on the
        // space, and any character from U+4E00 to U+9FA5 counts.
        String regEx = "^[a-zA-Z0-9\\u4e00-\\u9fa5]+$";
        Pattern.compile(regEx);
        return Pattern.matches(regEx, input);
    }

    @Override
    public void showListItems(List<ListScreenModel.DataBean> listScreenDatas) {
    }

    @Override
    public void showRemovedItems(List<ListScreenModel.DataBean> dataBeans) {
    }

    @Override
    public void showFavorites(List<ListScreenModel.DataBean> dataBeans) {
    }

    @Override
    public void showStockInList(List<StockInListModel.DataBean> stocks) {
        // Needs the adapter that onCreateDialog creates. The dialog is dismissed only if it exists
        // and is still showing, so updates that arrive with no dialog open pass through.
        this.stocks.clear();
        this.stocks.addAll(stocks);
        adapter.notifyDataSetChanged();
        if (inputDialog != null && inputDialog.isShowing()) {
            inputDialog.dismiss();
        }
        EventBus.getDefault().post(new ClassRefParams(eventClass));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d("burning", "onCreate: ");
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // securityId must be a decimal integer string; Integer.parseInt throws
        // NumberFormatException on null or on text such as "12a". A presenter injected through
        // setPresenter is kept, but the fetch runs each time the dialog is built. initViews comes
        // before bindListeners because the listeners attach to the views it finds.
        Bundle args = getArguments();
        if (args != null) {
            securityId = args.getString("args_security_id");
            stockName = args.getString("args_stock_name");
            symbol = args.getString("args_symbol");
        }
        if(presenter == null) {
            presenter = new StockPresenter(this);
            presenter.start();
        }
        presenter.fetchById(Integer.parseInt(securityId), AppPreferences.getLastLocale());
        dialog = new BottomSheetDialog(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_bottom_sheet, null, false);
        dialog.setContentView(view);
        initViews(view);
        bindListeners();
        setupEmptyState();
        return dialog;
    }

    @Override
    public void showSuccess(String success) {
        EventBus.getDefault().post(new ClassRefParams(eventClass));
        ToastUtil.showMessage(success);
    }

    @Override
    public void showWarning(String warning) {
        EventBus.getDefault().post(new ClassRefParams(eventClass));
        ToastUtil.showMessage(warning);
    }

    @Override
    public void hideLoading() {
    }

    /**
     * The three keys must match the ones onCreateDialog reads.
     */
    public static BottomSheetFragment newInstance(String securityId, String stockName, String symbol) {
        BottomSheetFragment fragment = new BottomSheetFragment();
        Bundle bundle = new Bundle();
        bundle.putString("args_security_id", securityId);
        bundle.putString("args_stock_name", stockName);
        bundle.putString("args_symbol", symbol);
        fragment.setArguments(bundle);
        return fragment;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    private void initViews(View view) {
        rootLayout = (ConstraintLayout) view.findViewById(R.id.bottom_sheet_layout);
        addButton = (TextView) view.findViewById(R.id.stock_dialog_add);
        subtitle = (TextView) view.findViewById(R.id.stock_dialog_subtitle);
        stockList = (RecyclerView) view.findViewById(R.id.stock_dialog_list);
        // String concatenation turns a missing value into the text "null", e.g. a null symbol
        // shows as "<name> null".
        subtitle.setText(stockName + " " + symbol);

        stockList.setLayoutManager(new LinearLayoutManager(context));
        adapter = new BottomSheetAdapter(context, stocks);
        stockList.setAdapter(adapter);
    }

    @Override
    public void setPresenter(StockInListView presenter) {
        // Throws ClassCastException unless the argument is a StockPresenter.
        this.presenter = (StockPresenter) presenter;
    }

    @Override
    public void showError(String error) {
        ToastUtil.showError(error);
    }

    private void setupEmptyState() {
    }
}
