/*
 * Drives the portfolio edit list, where each row shows a stock's name and symbol and offers four
 * controls: select toggle, add to group, move to top and a drag handle. Binding a row attaches
 * small listener objects from this package, which read the adapter's package-visible fields and
 * forward taps to callbacks set by the host. Drag reordering comes in through canMoveItem, which
 * reorders the same list the caller passed in.
 */
package us.lanvitra.androidapp.ui.portfolio.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import java.util.Collections;
import java.util.List;

import us.lanvitra.androidapp.R;
import us.lanvitra.androidapp.model.StockList;
import us.lanvitra.androidapp.ui.portfolio.ItemMoveChecker;

public class EditAdapter extends RecyclerView.Adapter<EditAdapter.EditViewHolder> implements ItemMoveChecker {


    /**
     * Held by reference, not copied, so swaps made here change the caller's list too; a null list
     * shows as empty.
     */
    private List<StockList.DataBean> stocks;

    Context context;

    /**
     * Stays null until its setter runs, and the to-top listener then does nothing on a tap; the
     * select callback behaves the same way.
     */
    OnToTopClickListener toTopListener;

    OnRadioAddClickListener radioAddListener;

    /**
     * Read without a null check when a drag handle is pressed, so it must be set before rows can
     * be dragged.
     */
    OnStartDragListener startDragListener;

    public interface OnToTopClickListener {
        void onToTopClick(RecyclerView.ViewHolder holder);
    }

    public interface OnRadioAddClickListener {
        void onRadioAddClick(int securityId, int position);
    }

    public interface OnStartDragListener {
        void onStartDrag(RecyclerView.ViewHolder holder);
    }


    public EditAdapter(Context context, List<StockList.DataBean> stocks) {
        this.stocks = stocks;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return stocks == null ? 0 : stocks.size();
    }

    public void setOnClickToTopListener(OnToTopClickListener toTopListener) {
        this.toTopListener = toTopListener;
    }

    public void setOnRadioAddClickListener(OnRadioAddClickListener radioAddListener) {
        this.radioAddListener = radioAddListener;
    }

    public void setStartDragListener(OnStartDragListener startDragListener) {
        this.startDragListener = startDragListener;
    }


    @Override
    public EditViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_edit_stock, parent, false);
        return new EditViewHolder(view);
    }

    // Swaps the two items in the list and notifies the move.
    @Override
    public boolean canMoveItem(int oldPosition, int newPosition) {
        // Example: with [A, B, C], moving 0 to 1 gives [B, A, C].
        Collections.swap(stocks, oldPosition, newPosition);
        notifyItemMoved(oldPosition, newPosition);
        return true;
    }


    @Override
    public void onBindViewHolder(EditViewHolder holder, int position) {
        final EditViewHolder h = holder;
        final StockList.DataBean bean = stocks.get(position);
        h.stockName.setText(bean.getName());
        h.stockSubName.setText(bean.getSymbol());
        // Selection is restored from the bean because recycled row views keep whatever state their
        // previous stock left.
        h.ratioAdd.setSelected(bean.isSelected());
        // Fresh listeners replace the previous row's ones, so a recycled view never acts on its
        // old stock.
        h.ratioAdd.setOnClickListener(new RatioAddClickListener(this, bean, h));
        h.addToGroup.setOnClickListener(new AddToGroupClickListener(this, bean));
        h.toTop.setOnClickListener(new ToTopClickListener(this, h));
        h.drag.setOnTouchListener(new DragTouchListener(this, h));
    }

    static class EditViewHolder extends RecyclerView.ViewHolder {

        ImageView ratioAdd;

        ImageView addToGroup;

        ImageView toTop;

        ImageView drag;

        TextView stockName;

        TextView stockSubName;

        public EditViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
