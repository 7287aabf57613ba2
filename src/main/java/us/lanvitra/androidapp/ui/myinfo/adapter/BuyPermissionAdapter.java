/*
 * Counts rows from a list of strings, treating a null list as empty, and inflates
 * list_buy_permission into a plain holder for each row. onBindViewHolder writes nothing into the
 * row.
 */
package us.lanvitra.androidapp.ui.myinfo.adapter;

import us.lanvitra.androidapp.R;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public class BuyPermissionAdapter extends RecyclerView.Adapter<BuyPermissionAdapter.PermissionViewHolder>{
    private Context context;
    private ArrayList<String> items;
    @Override
    public int getItemCount() {
        return items == null ? 0 :items.size();
    }

    @Override
    public PermissionViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        // Inflating with attachToRoot false lets RecyclerView attach the row itself while the
        // parent's layout params still apply.
        View view = LayoutInflater.from(context).inflate(R.layout.list_buy_permission, parent, false);
        PermissionViewHolder viewHolder = new PermissionViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(PermissionViewHolder holder, int position) {

    }


    static class PermissionViewHolder extends RecyclerView.ViewHolder{


        public PermissionViewHolder(View itemView) {
            super(itemView);
        }
    }

}
