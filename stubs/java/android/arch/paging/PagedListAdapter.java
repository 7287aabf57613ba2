// Stand-in for Paging (android.arch.paging.PagedListAdapter): a RecyclerView adapter over the
// submitted PagedList; binding a row near the end loads the next page.
package android.arch.paging;

import android.support.v7.util.DiffUtil;
import android.support.v7.widget.RecyclerView;

public abstract class PagedListAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    private final DiffUtil.ItemCallback<T> diffCallback;
    private final PagedList.Callback pageCallback = this::notifyItemRangeInserted;
    private PagedList<T> list;

    /** diffCallback tells which rows stay the same between two lists (null: all rows rebind). */
    protected PagedListAdapter(DiffUtil.ItemCallback<T> diffCallback) {
        this.diffCallback = diffCallback;
    }

    public void submitList(PagedList<T> pagedList) {
        if (pagedList == list) {
            return;
        }
        final PagedList<T> old = list;
        if (old != null) {
            old.removeCallback(pageCallback);
        }
        list = pagedList;
        if (pagedList != null) {
            pagedList.addCallback(pageCallback);
        }
        if (old == null || pagedList == null || diffCallback == null) {
            notifyDataSetChanged();
            return;
        }
        // The diff runs on the calling thread in this stub, unlike Paging, which computes it on a
        // background thread before dispatching the updates.
        DiffUtil.calculateDiff(new DiffUtil.Callback() {
            @Override
            public int getOldListSize() {
                return old.size();
            }

            @Override
            public int getNewListSize() {
                return pagedList.size();
            }

            @Override
            public boolean areItemsTheSame(int oldPosition, int newPosition) {
                return diffCallback.areItemsTheSame(old.get(oldPosition), pagedList.get(newPosition));
            }

            @Override
            public boolean areContentsTheSame(int oldPosition, int newPosition) {
                return diffCallback.areContentsTheSame(old.get(oldPosition), pagedList.get(newPosition));
            }
        }).dispatchUpdatesTo(this);
    }

    public PagedList<T> getCurrentList() {
        return list;
    }

    protected T getItem(int position) {
        list.loadAround(position);
        return list.get(position);
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }
}
