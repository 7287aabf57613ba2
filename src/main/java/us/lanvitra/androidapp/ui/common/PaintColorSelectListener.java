/*
 * Handles an update event from the paint adapter by first recording the chosen paintId on the
 * fragment and then asking it to edit the given content.
 */
package us.lanvitra.androidapp.ui.common;

import com.lanvitra.util.AppUtil;

import us.lanvitra.androidapp.ui.common.adapter.PaintAdapter;

class PaintColorSelectListener implements PaintAdapter.OnUpdateClickListener {
    final AssessPaintFragment fragment;

    PaintColorSelectListener(AssessPaintFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onUpdate(String content, int paintId) {
        // Taps that isFastClick judges too close together are ignored, leaving paintId unchanged.
        if (AppUtil.isFastClick(fragment._mActivity)) {
            return;
        }
        fragment.paintId = paintId;
        fragment.editPaint(content);
    }
}
