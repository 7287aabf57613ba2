/*
 * Shows the stocks of one policy list so the user can reorder them by drag or move-to-top, select
 * them, and delete the selected ones. The policy id arrives through newInstance arguments and is
 * read in onCreate, where StockListPresenter2 is also created. The list is loaded in
 * onEnterAnimationEnd, and the presenter answers through showStockList. The stocks list is shared
 * with EditAdapter and with every selection, delete and reorder action. On onDestroyView the ids
 * left in the list, in their current order, are handed to PortfolioFragment before the presenter's
 * disposables are released.
 */
package us.lanvitra.androidapp.ui.portfolio;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanvitra.util.ToastUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import us.lanvitra.androidapp.R;
import us.lanvitra.androidapp.c.StockListItemsPresenter;
import us.lanvitra.androidapp.c.StockListItemsView;
import us.lanvitra.androidapp.model.StockList;
import us.lanvitra.androidapp.presenter.StockListPresenter2;
import us.lanvitra.androidapp.ui.BaseFragment;
import us.lanvitra.androidapp.ui.MainFragment;
import us.lanvitra.androidapp.ui.portfolio.adapter.EditAdapter;

/**
 * Acts as the view side for StockListPresenter2; the presenter is reached only through the field
 * set in setPresenter.
 */
public class EditFragment extends BaseFragment implements StockListItemsPresenter {

    RecyclerView editRv;
    ImageView titleBack;
    TextView toolbarTitle;
    ImageView selectAllImg;
    ConstraintLayout selectAllContainer;
    ConstraintLayout deleteContainer;
    ConstraintLayout bottomSelectContainer;
    ImageView deleteImg;
    TextView selectAllName;
    TextView deleteName;

    /**
     * Read from the "args_policy_id" argument in onCreate; stays 0 when no arguments were set.
     */
    private int policyId;

    private StockListPresenter2 presenter;
    private EditAdapter adapter;

    /**
     * One list instance for the whole fragment life: EditAdapter is built around it and
     * showStockList refills it in place.
     */
    private List<StockList.DataBean> stocks = new ArrayList<>();

    ItemTouchHelper itemTouchHelper;

    /**
     * Use this factory rather than the constructor so onCreate can find the policy id under
     * "args_policy_id".
     */
    public static EditFragment newInstance(int policyId) {
        EditFragment fragment = new EditFragment();
        Bundle args = new Bundle();
        args.putInt("args_policy_id", policyId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
    }

    /**
     * Builds the list UI once the views are bound. The delete button starts in its gray, disabled
     * look because nothing is selected yet.
     */
    @Override
    protected void initData() {
        toolbarTitle.setText(getString(R.string.selected_edit));
        deleteName.setTextColor(getResources().getColor(R.color.text_unable));
        deleteImg.setBackgroundResource(R.mipmap.delete_gray);

        // The list is usually still empty here, so the select-all control starts disabled until
        // showStockList fills it.
        updateSelectAllState();

        editRv.setLayoutManager(new LinearLayoutManager(_mActivity));
        adapter = new EditAdapter(_mActivity, stocks);
        editRv.setAdapter(adapter);
        // EditAdapter itself is the move checker, so a drag is reported to it through
        // ItemMoveCallback.onMove.
        ItemTouchHelper.Callback callback = new ItemMoveCallback(adapter);
        itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(editRv);
        DividerItemDecoration dividerDecoration = new DividerItemDecoration(_mActivity, DividerItemDecoration.VERTICAL);
        dividerDecoration.setDrawable(_mActivity.getResources().getDrawable(R.drawable.divider));
        editRv.addItemDecoration(dividerDecoration);

        adapter.setStartDragListener(new EditDragStartListener(this));

        // Moves a row to the top; the holder is ignored if its position is gone, for example while
        // the row is being removed.
        adapter.setOnClickToTopListener(holder -> {
            if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            // Inserting at 0 shifts the original item down by one, so it is removed at the old
            // position plus one. Example: the item at 3 is inserted at 0, now sits at 4, and index
            // 4 is removed. The adapter is then told the row moved from 3 to 0.
            stocks.add(0, stocks.get(holder.getAdapterPosition()));
            stocks.remove(holder.getAdapterPosition() + 1);
            adapter.notifyItemMoved(holder.getAdapterPosition(), 0);
        });

        adapter.setOnRadioAddClickListener(new EditItemMoveListener(this));
    }

    public void back() {
        _mActivity.onBackPressed();
    }

    /**
     * Toggles the select-all image and copies its new state to every stock. Nothing happens on an
     * empty list.
     */
    public void selectAll() {
        if (stocks != null && stocks.size() > 0) {
            if (adapter != null) {
                selectAllImg.setSelected(!selectAllImg.isSelected());
                for (StockList.DataBean item : stocks) {
                    item.setSelected(selectAllImg.isSelected());
                }
                adapter.notifyDataSetChanged();
            }
            // The delete button looks enabled exactly when select-all is now on.
            deleteImg.setBackgroundResource(selectAllImg.isSelected() ? R.mipmap.delete_red : R.mipmap.delete_gray);
            deleteName.setTextColor(selectAllImg.isSelected() ? getResources().getColor(R.color.text_enable) : getResources().getColor(R.color.text_unable));
        }
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
    }

    /**
     * Removes every selected stock from the list and sends their security ids, joined by commas,
     * to the presenter for this policy. Example: selected ids 11 and 42 give "11,42".
     */
    public void delete() {
        StringBuilder builder = new StringBuilder();
        Iterator<StockList.DataBean> iterator = stocks.iterator();
        while (iterator.hasNext()) {
            StockList.DataBean item = iterator.next();
            if (item.isSelected()) {
                // The iterator is used so removal during the walk does not throw
                // ConcurrentModificationException. The index is read before iterator.remove so it
                // still points at this item.
                builder.append(item.getSecurityId()).append(",");
                int index = stocks.indexOf(item);
                adapter.notifyItemRemoved(index);
                adapter.notifyItemChanged(index);
                iterator.remove();
            }
        }
        // With no selection, no request is sent. Otherwise the trailing comma is dropped first.
        if (builder.length() > 0) {
            builder.delete(builder.length() - 1, builder.length());
            presenter.saveFilter(String.valueOf(policyId), builder.toString());
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Reads the policy id, then creates the presenter. The new instance is not stored here; the
     * presenter field is filled only by setPresenter, which must have run before createDisposables
     * on the next line.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            this.policyId = bundle.getInt("args_policy_id");
        }

        new StockListPresenter2(this);
        presenter.createDisposables();
    }


    @Override
    public void onDestroyView() {

        //保存一次策略
        StringBuilder builder = new StringBuilder();
        // Collects the ids still in the list in their current order, so PortfolioFragment receives
        // the order left by any drags or move-to-top actions.
        for (StockList.DataBean dataBean : stocks) {
            builder.append(dataBean.getSecurityId()).append(",");
        }

        // PortfolioFragment is looked up as a child of MainFragment. An empty list makes it
        // refresh instead of receiving an id string.
        PortfolioFragment p = findFragment(MainFragment.class).findChildFragment(PortfolioFragment.class);
        if (builder.length() >= 1) {
            builder.delete(builder.length() - 1, builder.length());
            p.removeStocks(builder.toString());
        } else {
            p.refresh();
        }
        super.onDestroyView();
        // Disposables are released after the view goes, so requests stop with this screen.
        presenter.disposeAll();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Presenter callback with the loaded stocks. The adapter may not exist yet if this arrives
     * before initData, hence the null check.
     */
    @Override
    public void showStockList(List<StockList.DataBean> stocks) {
        this.stocks.clear();
        this.stocks.addAll(stocks);
        if (adapter != null) adapter.notifyDataSetChanged();
        updateSelectAllState();
    }

    /**
     * Loading waits for the enter animation. The request uses this policy, the inherited userKey
     * and a body with an empty sort array.
     */
    @Override
    public void onEnterAnimationEnd(Bundle savedInstanceState) {
        super.onEnterAnimationEnd(savedInstanceState);

        presenter.loadStockList(policyId, userKey, null, null, "{\"sort\":[]}");
    }

    /**
     * After a presenter message, for example following saveFilter, both the select-all and delete
     * controls are recomputed from the current list.
     */
    @Override
    public void showMessage(String messages) {
        ToastUtil.show(messages);
        updateSelectAllState();
        updateSelectionState();
    }

    @Override
    public void setPresenter(StockListItemsView presenter) {
        this.presenter = (StockListPresenter2) presenter;
    }

    @Override
    public void showError(String error) {
        ToastUtil.show(error);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_edit;
    }

    /**
     * Counts the selected stocks. Select-all shows on only when the list is non-empty and every
     * item is selected; delete looks enabled when at least one is. Example: 3 of 3 selected turns
     * both on; 1 of 3 turns on delete only.
     */
    final void updateSelectionState() {
        int selected = 0;
        for (StockList.DataBean stock : stocks) {
            if (stock.isSelected()) selected++;
        }
        selectAllImg.setSelected(stocks != null && stocks.size() > 0 && selected == stocks.size());
        deleteImg.setBackgroundResource(selected > 0 ? R.mipmap.delete_red : R.mipmap.delete_gray);
        deleteName.setTextColor(selected > 0 ? getResources().getColor(R.color.text_enable) : getResources().getColor(R.color.text_unable));
    }

    /**
     * Select-all is only enabled, and its label only colored as enabled, while the list has items.
     */
    private void updateSelectAllState() {
        selectAllName.setTextColor(stocks != null && stocks.size() > 0 ? getResources().getColor(R.color.text_enable) : getResources().getColor(R.color.text_unable));
        selectAllImg.setEnabled(stocks != null && stocks.size() > 0);
    }

    /**
     * Drag handling for the edit list. Rows can be dragged up and down, and each move is forwarded
     * to the checker given in the constructor.
     */
    class ItemMoveCallback extends ItemTouchHelper.Callback {

        private ItemMoveChecker moveListener;

        public ItemMoveCallback(ItemMoveChecker moveListener) {
            this.moveListener = moveListener;
        }

        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            // Vertical dragging only; a swipe value of 0 turns swiping off, so onSwiped is never
            // reached.
            final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
            final int swipeFlags = 0;
            return makeMovementFlags(dragFlags, swipeFlags);
        }

        /**
         * Forwards the source and target positions to the checker. The return of true tells
         * ItemTouchHelper the move was accepted, whatever the checker does.
         */
        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
            moveListener.canMoveItem(source.getAdapterPosition(), target.getAdapterPosition());
            return true;
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

        }

        @Override
        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            super.clearView(recyclerView, viewHolder);
        }
    }
}
