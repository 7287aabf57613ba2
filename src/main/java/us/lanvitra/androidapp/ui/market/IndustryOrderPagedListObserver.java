/*
 * Feeds each paged list that the industry order view model publishes into the fragment's adapter,
 * which diffs it against the list it shows now. A null value is passed to submitList unchanged.
 */
package us.lanvitra.androidapp.ui.market;

import android.arch.lifecycle.Observer;
import android.arch.paging.PagedList;
import android.support.annotation.Nullable;

import us.lanvitra.androidapp.model.IndustryOrderModel;

class IndustryOrderPagedListObserver implements Observer<PagedList<IndustryOrderModel.DataBean>> {
    final IndustryOrderFragment fragment;

    IndustryOrderPagedListObserver(final IndustryOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(@Nullable PagedList<IndustryOrderModel.DataBean> dataBeans) {
        fragment.adapter.submitList(dataBeans);
    }
}
