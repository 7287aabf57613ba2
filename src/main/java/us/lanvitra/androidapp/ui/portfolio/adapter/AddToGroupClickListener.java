/*
 * Opens a bottom sheet for one stock row when its add-to-group icon is tapped, passing the stock's
 * security id as text, its name and its symbol.
 */
package us.lanvitra.androidapp.ui.portfolio.adapter;

import android.view.View;

import us.lanvitra.androidapp.model.StockList;
import us.lanvitra.androidapp.ui.common.BottomSheetFragment;

class AddToGroupClickListener implements View.OnClickListener {

    final EditAdapter adapter;
    final StockList.DataBean bean;

    AddToGroupClickListener(EditAdapter adapter, StockList.DataBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        BottomSheetFragment fragment = BottomSheetFragment.newInstance(String.valueOf(bean.getSecurityId()), bean.getName(), bean.getSymbol());
        fragment.setContext(adapter.context);
        // Builds the dialog directly and shows it, with no saved state.
        fragment.onCreateDialog(null).show();
    }
}
