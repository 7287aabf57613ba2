/*
 * Note screen for one security: a header with name, symbol and price change, a list of notes, and
 * an edit box that can expand to full height. onCreate reads the security id, builds the presenter
 * and starts its requests. initData sets up the list, and onActivityCreated then wires the editor
 * and list listeners. Submit, update and delete go through the presenter, which calls back into
 * the view methods to refill notes, show toasts and reset the editor. editMode and paintId track
 * the note held in the edit box.
 */
package us.lanvitra.androidapp.ui.common;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.gyf.barlibrary.ImmersionBar;
import com.lanvitra.chartview.helper.ChartSettings;
import com.lanvitra.util.AppUtil;
import com.lanvitra.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import us.lanvitra.androidapp.R;
import us.lanvitra.androidapp.c.NoteView;
import us.lanvitra.androidapp.model.NoteHeadModel;
import us.lanvitra.androidapp.model.NoteModel;
import us.lanvitra.androidapp.presenter.NotePresenter;
import us.lanvitra.androidapp.ui.BaseFragment;
import us.lanvitra.androidapp.ui.common.adapter.PaintAdapter;

/**
 * Note editor for one security. It implements c.NotePresenter, so the presenter fills the note list and
 * triggers the status toasts and editor resets.
 */
public class AssessPaintFragment extends BaseFragment implements us.lanvitra.androidapp.c.NotePresenter {
    // 1 while an existing note is loaded into the editor
    int editMode = 0;
    RecyclerView paintRv;
    EditText paintEdit;
    ConstraintLayout paintEditContainer;
    ImageView fullBtn;
    View fakeStatusBar;
    ImageView addPaint;
    ConstraintLayout toolbar;
    ConstraintLayout paintEditBgContainer;
    TextView toolbarTitle;
    TextView stockName;
    TextView stockSubName;
    TextView addAlertPrice;
    TextView addAlertPriceUp;
    TextView addAlertPriceUpRatio;
    TextView addAlertArrow;
    ConstraintLayout head;
    TextView saveBtn;
    private List<NoteModel.DataBean> notes = new ArrayList<>();
    private PaintAdapter paintAdapter;
    /**
     * Id of the note being edited. It is package-private, and in this class only updatePaint reads
     * it, passing it to presenter.updateNote.
     */
    int paintId;
    private int securityId;
    int pendingCount;
    private NotePresenter presenter;

    /**
     * Called from onActivityCreated. It dereferences paintAdapter, so initData must already have
     * created the adapter, or this throws NullPointerException.
     */
    private void bindListeners() {
        paintEdit.setOnFocusChangeListener(new AssessPaintFocusListener(this));
        paintEdit.addTextChangedListener(new AssessPaintTextWatcher(this));
        AppUtil.setKeyboardListener(_mActivity, new PaintKeyboardListener(this));
        saveBtn.setOnClickListener(new PaintModeClickListener(this));
        paintAdapter.setOnDeleteClickListener(new PaintItemClickListener(this));
        paintAdapter.setOnUpdateClickListener(new PaintColorSelectListener(this));
    }

    /**
     * Returns the edit box to its idle state after a presenter result. The keyboard is hidden only
     * if shown, the text is cleared, focus is dropped and the add icon is shown. When expanded,
     * the box is also collapsed and the background container made clickable again, which editFull
     * never does.
     */
    private void resetEditor() {
        if (AppUtil.isKeyboardShown(_mActivity)) {
            AppUtil.hideKeyboard(_mActivity);
        }
        paintEdit.setText("");
        paintEdit.clearFocus();
        addPaint.setVisibility(View.VISIBLE);
        // The layout and fullBtn's selected state are both undone here.
        if (fullBtn.isSelected()) {
            fullBtn.setSelected(false);
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) paintEditContainer.getLayoutParams();
            params.height = ConstraintLayout.LayoutParams.WRAP_CONTENT;
            paintEditBgContainer.setBackgroundResource(0);
            paintEditBgContainer.setClickable(true);
            // setLayoutParams makes the new height take effect; changing the params object alone
            // does not request a layout.
            paintEditContainer.setLayoutParams(params);
        }
    }

    /**
     * Trimming first means input such as "   " is refused with an error toast and never reaches
     * the presenter. Otherwise securityId and the text go to presenter.loadNoteList.
     */
    final void submitNewPaint() {
        String content = paintEdit.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtil.showError(_mActivity.getResources().getString(R.string.content_not_empty));
            return;
        }
        presenter.loadNoteList(securityId, content);
    }

    /**
     * Same empty check as submitNewPaint, then securityId, paintId and the trimmed text go to
     * presenter.updateNote.
     */
    final void updatePaint() {
        String content = paintEdit.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtil.showError(_mActivity.getResources().getString(R.string.content_not_empty));
            return;
        }
        presenter.updateNote(securityId, paintId, content);
    }

    /**
     * The id travels in the arguments under "args_securityid", the key onCreate reads back, so
     * Android restores it when the fragment is re-created.
     */
    public static AssessPaintFragment newInstance(int securityId) {
        AssessPaintFragment fragment = new AssessPaintFragment();
        Bundle args = new Bundle();
        args.putInt("args_securityid", securityId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The int id becomes a string, e.g. 42 becomes "42", for presenter.loadNoteByName. If the box
     * held a note for editing, its text is cleared and editMode drops to 0, but focus and keyboard
     * are left as they are.
     */
    final void deletePaint(int id) {
        String noteId = String.valueOf(id);
        presenter.loadNoteByName(noteId, securityId);
        if (this.editMode == 1) {
            paintEdit.setText("");
            this.editMode = 0;
        }
    }

    /**
     * Focus is requested before the text is set. The keyboard is toggled only when hidden, because
     * toggleSoftInput would close one already open. The cursor then goes to the end, e.g. index 5
     * for "hello".
     */
    final void editPaint(String content) {
        paintEdit.requestFocus();
        paintEdit.setText(content);
        if (!AppUtil.isKeyboardShown(_mActivity)) {
            AppUtil.toggleSoftInput();
        }
        paintEdit.setSelection(content.length());
        this.editMode = 1;
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // ImmersionBar's keyboard handling is on only while this fragment is visible;
        // onSupportInvisible turns it off again.
        ImmersionBar.with(_mActivity)
                .keyboardEnable(true)
                .init();
    }

    @Override
    public void onSupportInvisible() {
        ImmersionBar.with(_mActivity).keyboardEnable(false).init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_assess_paint;
    }

    @Override
    protected void initData() {
        toolbarTitle.setText(R.string.note);
        fullBtn.setSelected(false);
        // Top padding equal to the status bar height keeps the background container's content
        // below the status bar. The adapter is built over the notes list that showNotes refills.
        paintEditBgContainer.setPadding(0, ImmersionBar.getStatusBarHeight(_mActivity), 0, 0);
        LinearLayoutManager layoutManager = new LinearLayoutManager(_mActivity);
        paintRv.setLayoutManager(layoutManager);
        paintAdapter = new PaintAdapter(_mActivity, notes);
        paintRv.setAdapter(paintAdapter);
    }

    public void back() {
        this._mActivity.onBackPressed();
    }

    /**
     * Toggles the full-height edit box. Selected gives MATCH_PARENT and a black overlay with alpha
     * 80 of 255, about 31% opaque. Unselected gives WRAP_CONTENT and no background.
     */
    public void editFull() {
        this.fullBtn.setSelected(!this.fullBtn.isSelected());
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) this.paintEditContainer.getLayoutParams();
        if (this.fullBtn.isSelected()) {
            params.height = ConstraintLayout.LayoutParams.MATCH_PARENT;
            paintEditBgContainer.setBackgroundColor(Color.argb(80, 0, 0, 0));
        } else {
            params.height = ConstraintLayout.LayoutParams.WRAP_CONTENT;
            paintEditBgContainer.setBackgroundResource(0);
        }
        this.paintEditContainer.setLayoutParams(params);
    }

    @Override
    public void showEmptyNotes() {
        // Unlike showLoading and hideLoading, this does not reset the editor.
        ToastUtil.showMessage(this._mActivity.getResources().getString(R.string.delete_paint_success));
    }

    @Override
    public void showNotes(List<NoteModel.DataBean> newNotes) {
        // The list's contents are replaced in place, not the list object. The null check covers
        // results from the requests started in onCreate that arrive before initData has built the
        // adapter.
        this.notes.clear();
        this.notes.addAll(newNotes);
        if (this.paintAdapter != null) {
            this.paintAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showLoading() {
        // editMode is left unchanged here, while hideLoading also sets it to 0 and shows a
        // different message.
        resetEditor();
        ToastUtil.showMessage(_mActivity.getResources().getString(R.string.add_paint_success));
    }

    @Override
    public void hideLoading() {
        editMode = 0;
        resetEditor();
        ToastUtil.showMessage(_mActivity.getResources().getString(R.string.update_paint_success));
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        bindListeners();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // securityId is read before the presenter calls use it; without arguments it stays 0.
        // createDisposables runs before saveNote and deleteNote, and onDestroyView calls
        // disposeAll on the same presenter.
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            securityId = args.getInt("args_securityid");
        }
        presenter = new NotePresenter(this);
        presenter.createDisposables();
        presenter.saveNote(securityId, userKey);
        presenter.deleteNote(securityId);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.disposeAll();
        // The keyboard listener registered in bindListeners is removed together with the view.
        AppUtil.removeKeyboardListener(_mActivity);
    }

    @Override
    public void setPresenter(NoteView presenter) {
        // Throws ClassCastException unless the argument is a presenter.NotePresenter.
        this.presenter = (NotePresenter) presenter;
    }

    @Override
    public void showError(String error) {
        // Any error resets the editor; the message text is ignored.
        resetEditor();
    }

    @Override
    public void showNoteHead(NoteHeadModel head) {
        // direct must parse as an integer, or parseInt throws NumberFormatException. A value of 1
        // picks the up colours and up arrow, and 2 the down colours and down arrow; chart colour
        // mode 1 chooses the cn_ palette in both cases. Any other value, e.g. 0, greys the three
        // price fields and leaves addAlertArrow as it was.
        int direct = Integer.parseInt(head.getDirect());
        if (direct == 1) {
            addAlertPrice.setTextColor(getResources().getColor(ChartSettings.getInstance().getChartColorMode() == 1 ? R.color.cn_up : R.color.rise_green));
            addAlertPriceUp.setTextColor(getResources().getColor(ChartSettings.getInstance().getChartColorMode() == 1 ? R.color.cn_up : R.color.rise_green));
            addAlertPriceUpRatio.setTextColor(getResources().getColor(ChartSettings.getInstance().getChartColorMode() == 1 ? R.color.cn_up : R.color.rise_green));
            addAlertArrow.setTextColor(getResources().getColor(ChartSettings.getInstance().getChartColorMode() == 1 ? R.color.cn_up : R.color.rise_green));
            addAlertArrow.setText("⬆");
        } else if (direct == 2) {
            addAlertPrice.setTextColor(getResources().getColor(ChartSettings.getInstance().getChartColorMode() == 1 ? R.color.cn_down : R.color.us_down));
            addAlertPriceUp.setTextColor(getResources().getColor(ChartSettings.getInstance().getChartColorMode() == 1 ? R.color.cn_down : R.color.us_down));
            addAlertPriceUpRatio.setTextColor(getResources().getColor(ChartSettings.getInstance().getChartColorMode() == 1 ? R.color.cn_down : R.color.us_down));
            addAlertArrow.setTextColor(getResources().getColor(ChartSettings.getInstance().getChartColorMode() == 1 ? R.color.cn_down : R.color.us_down));
            addAlertArrow.setText("⬇");
        } else {
            addAlertPrice.setTextColor(this.getResources().getColor(R.color.flat_gray_alert));
            addAlertPriceUp.setTextColor(this.getResources().getColor(R.color.flat_gray_alert));
            addAlertPriceUpRatio.setTextColor(this.getResources().getColor(R.color.flat_gray_alert));
        }
        stockName.setText(head.getName());
        stockSubName.setText(head.getSymbol());
        addAlertPrice.setText(head.getPrice());
        addAlertPriceUp.setText(head.getChange());
        addAlertPriceUpRatio.setText(head.getChangeRatio());
    }
}
