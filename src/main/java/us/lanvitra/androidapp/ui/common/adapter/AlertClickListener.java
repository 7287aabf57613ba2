/*
 * Forwards a tapped alert row to the adapter's edit listener as that alert's group id. The
 * listener is read from the adapter at click time, so one set after the row was bound still gets
 * the tap.
 */
package us.lanvitra.androidapp.ui.common.adapter;

import android.view.View;

import us.lanvitra.androidapp.model.AlertModel;

class AlertClickListener implements View.OnClickListener {

    final AlertListAdapter adapter;
    final AlertModel.DataBean bean;

    AlertClickListener(AlertListAdapter adapter, AlertModel.DataBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View view) {
        if (adapter.editListener != null) {
            int alertgroupId = bean.getAlertgroupId();
            adapter.editListener.onEdit(alertgroupId);
        }
    }
}
