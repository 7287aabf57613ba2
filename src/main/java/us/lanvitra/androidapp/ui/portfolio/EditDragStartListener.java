/*
 * Passes EditAdapter's drag-start callback on to the fragment's ItemTouchHelper, so a drag begun
 * from a row handle starts a touch-helper drag.
 */
package us.lanvitra.androidapp.ui.portfolio;

import android.support.v7.widget.RecyclerView;

import us.lanvitra.androidapp.ui.portfolio.adapter.EditAdapter;

class EditDragStartListener implements EditAdapter.OnStartDragListener {
    final EditFragment fragment;

    EditDragStartListener(EditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStartDrag(RecyclerView.ViewHolder holder) {
        // itemTouchHelper is read on every call, so the fragment must have set it before any drag
        // can begin.
        fragment.itemTouchHelper.startDrag(holder);
    }
}
