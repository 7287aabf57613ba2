/*
 * Applies a master chosen in the MasterAdapter list to ItemMasterFragment. It stores the position,
 * fills in the name, the coloured pass-rate text and the result, replaces the shared checkList,
 * and refreshes the detail adapter when one exists. The custom button is shown only for master id
 * 0.
 */
package us.lanvitra.androidapp.ui.common;

import android.text.Html;
import android.text.Spanned;
import android.view.View;

import us.lanvitra.androidapp.model.ItemMasterModel;
import us.lanvitra.androidapp.ui.common.adapter.MasterAdapter;

class ItemMasterSelectListener implements MasterAdapter.OnItemClickListener {
  final ItemMasterFragment fragment;

  ItemMasterSelectListener(ItemMasterFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onItemClick(int position, ItemMasterModel.MastersBean bean) {
    fragment.masterIndex = position;
    fragment.itemMasterMasterName.setText(bean.getMasterName());
    String passRateStr = bean.getPassRate();
    // passRate must have the form "a/b". Without a slash, the [1] index below throws.
    String passRate_6 = passRateStr.split("/")[0];
    // For "5/8", "5" is drawn in dark grey and "/8" in light grey.
    Spanned passRateText =
        Html.fromHtml("<font color=\"#252525\">" + passRate_6 + "</font><font color=\"#a6a6a6\">/"
            + passRateStr.split("/")[1] + "</font>");
    fragment.itemMasterQualified.setText(passRateText);
    fragment.itemMasterQualifiedRatio.setText(bean.getPassResult());
    // checkList is cleared and refilled in place, so masterDetailAdapter keeps showing the same
    // list object with the new rows.
    fragment.checkList.clear();
    fragment.checkList.addAll(bean.getCheckList());
    // The adapter may not exist yet. In that case only checkList changes, and nothing is redrawn
    // here.
    if (fragment.masterDetailAdapter != null) {
      fragment.masterDetailAdapter.setSettingType(bean.getMasterId());
      fragment.masterDetailAdapter.notifyDataSetChanged();
    }
    // Master id 0 is the only one that shows the custom-setting button. Any other id hides it.
    fragment.itemMasterCustomBtn.setVisibility(bean.getMasterId() == 0 ? View.VISIBLE : View.GONE);
  }
}
