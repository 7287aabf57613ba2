/*
 * Responds to EditAdapter's onRadioAddClick callback by having EditFragment recompute its
 * selection state after each such click.
 */
package us.lanvitra.androidapp.ui.portfolio;

import us.lanvitra.androidapp.ui.portfolio.adapter.EditAdapter;

class EditItemMoveListener implements EditAdapter.OnRadioAddClickListener {
    final EditFragment fragment;

    EditItemMoveListener(EditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRadioAddClick(int origin, int destination) {
        fragment.updateSelectionState();
    }
}
