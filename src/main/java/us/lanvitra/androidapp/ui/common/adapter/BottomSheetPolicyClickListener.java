/*
 * Toggles the add-to-policy control on a bottom sheet row and reports the tap, with a selection
 * flag, to the adapter's add-to-policy listener when one is set.
 */
package us.lanvitra.androidapp.ui.common.adapter;

import android.view.View;

class BottomSheetPolicyClickListener implements View.OnClickListener{


        final BottomSheetAdapter adapter;
        final BottomSheetAdapter.BottomSheetViewHolder holder;

        BottomSheetPolicyClickListener(BottomSheetAdapter adapter,BottomSheetAdapter.BottomSheetViewHolder holder){
            this.adapter = adapter;
            this.holder = holder;

        }

        @Override
        public void onClick(View v) {

            // The new state is the opposite of v's state, and the flag passed on is read from v
            // afterwards. When v is the add-to-policy view itself, the listener therefore receives
            // the state just set.
            holder.bottomSheetAddToPolicy.setSelected(!v.isSelected());
            if (adapter.addToPolicyListener != null) {
                adapter.addToPolicyListener.onAddToPolicyClick(holder, v.isSelected());
            }



        }
    }
