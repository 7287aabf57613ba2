/*
 * Passes the id of a paint the adapter asks to delete straight to the fragment's deletePaint, with
 * no confirmation or fast-click check here.
 */
package us.lanvitra.androidapp.ui.common;

import us.lanvitra.androidapp.ui.common.adapter.PaintAdapter;

class PaintItemClickListener implements PaintAdapter.OnDeleteClickListener {
    final AssessPaintFragment fragment;

    PaintItemClickListener(AssessPaintFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDelete(int paintId) {
        fragment.deletePaint(paintId);
    }
}
