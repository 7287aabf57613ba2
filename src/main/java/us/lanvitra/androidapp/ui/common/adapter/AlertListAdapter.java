/*
 * Feeds a RecyclerView with swipeable alert rows, or with a single placeholder row when the alert
 * list is empty. The row count and the view type both depend on whether dataList is empty. Type 1
 * inflates an alert row and type 2 a placeholder, and only alert rows are bound. Binding wires the
 * delete icon to the listener set through setOnDeleteBtnOnClickListener and the update icon to an
 * AlertClickListener. It also hands the row view to the inherited itemManager, then fills the
 * condition, note, time and status icon from the alert.
 */
package us.lanvitra.androidapp.ui.common.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import us.lanvitra.androidapp.R;
import us.lanvitra.androidapp.model.AlertModel;
import us.lanvitra.androidapp.view.swipelayout.RecyclerSwipeAdapter;
import us.lanvitra.androidapp.view.swipelayout.SwipeLayout;

public class AlertListAdapter extends RecyclerSwipeAdapter<RecyclerView.ViewHolder> {

    private Context context;

    /**
     * Read on every count, type and bind call, so it must not be null. An empty list switches the
     * adapter to its placeholder row.
     */
    private List<AlertModel.DataBean> dataList;

    /**
     * May stay null; delete clicks are then ignored.
     */
    private OnDeleteClickListener deleteListener;

    public AlertListAdapter(Context context, List<AlertModel.DataBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public int getItemCount() {
        // an empty list still shows a single placeholder row
        if(dataList.size()==0){
            return 1;
        }else{
            return dataList.size();
        }
    }



    @Override
    public int getItemViewType(int position) {
        if(dataList.size()==0){
            // Type 2 selects the placeholder layout in onCreateViewHolder. Any other value there
            // gives an alert row.
            return 2;
        }
        return 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
         // The placeholder holder is left as inflated, so dataList.get is never reached while the
         // list is empty.
         if(holder instanceof AlertViewHolder){
             final AlertViewHolder alertHolder = ((AlertViewHolder) holder);
             final AlertModel.DataBean bean = dataList.get(position);
             itemManager.bindView(alertHolder.itemView,position);

             // The lambda captures the alert from bind time but asks the holder for its adapter
             // position at click time, so the reported position follows the row if items shift
             // after binding.
             alertHolder.deleteBtn.setOnClickListener(view -> {
                 if (deleteListener != null) {
                     int id = bean.getAlertId();
                     deleteListener.delete(alertHolder.getAdapterPosition(), id);
                 }
             });

             // The update icon gets a listener that carries this adapter and the alert bound to
             // this row.
             alertHolder.ivUpdate.setOnClickListener(new AlertClickListener(this, bean));
             itemManager.bindView(holder.itemView, position);
             alertHolder.bind(bean);
         }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
         if(viewType==1){
             View view = inflater.inflate(R.layout.list_alert, parent, false);
             return new AlertViewHolder(view);
         }else{
             View view = inflater.inflate(R.layout.list_empty, parent, false);
             return new EmptyViewHolder(view);
         }
    }



    public void setOnDeleteBtnOnClickListener(OnDeleteClickListener listener) {
        this.deleteListener = listener;
    }

    /**
     * delete receives the row's adapter position and the alert id of the bound row.
     */
    public interface OnDeleteClickListener {
        public void delete(int position, int id);
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        return R.id.swipe_layout;
    }

    class AlertViewHolder extends RecyclerView.ViewHolder {

        SwipeLayout swipeLayout;
        TextView conditionName;


        TextView condition;
        ImageView ivUpdate;
        TextView remarkName;
        TextView remark;
        ImageView calendarImg;
        TextView date;
        ImageView ivStatus;
        ImageView deleteBtn;

        public AlertViewHolder(View itemView) {
            super(itemView);
            // ButterKnife fills the fields above through
            // AlertListAdapter$AlertViewHolder_ViewBinding, so the row layout must contain every
            // id that binding requires.
            ButterKnife.bind(this, itemView);
     }


     public void bind(AlertModel.DataBean bean){

         // Maps the alert type string to an index, and then the index to a localized label. An
         // unrecognised type leaves -1, so the label stays empty and the condition shows only the
         // limit. A null type throws NullPointerException from the string switch. For PriceUp with
         // a limit of 5, the text is the price_up string followed by 5.
         int typeStringId=-1;
         switch (bean.getAlertType()){
             case "PriceUp":typeStringId=0;break;
             case "PriceDown":typeStringId=1;break;
             case "UpRatio":typeStringId=2;break;
             case "DownRatio":typeStringId=3;break;
         }
         String conditionString="";
         switch (typeStringId){
             case 0:
                 conditionString+=context.getString(R.string.price_up);
                 break;
             case 1:
                 conditionString+=context.getString(R.string.price_down);
                 break;
             case 2:
                 conditionString+=context.getString(R.string.up_ratio);
                 break;
             case 3:
                 conditionString+=context.getString(R.string.down_ratio);
                 break;
         }

         condition.setText(conditionString+bean.getAlertLimit());
         remark.setText(bean.getNote());
         String timeString = bean.getTime();
         // Rows without a time hide both the calendar icon and the date. The else branch makes
         // them visible again because holders are reused between rows.
         if(TextUtils.isEmpty(timeString)){
             calendarImg.setVisibility(View.GONE);
             date.setVisibility(View.GONE);
         }else{
             calendarImg.setVisibility(View.VISIBLE);
             date.setVisibility(View.VISIBLE);
             // the server time is in GMT, it is shown in the device's time zone
             SimpleDateFormat sdf= new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
             sdf.setTimeZone(TimeZone.getTimeZone("GMT"));
             Date time = null;
             try {
                 time = sdf.parse(timeString);
                 sdf.setTimeZone(TimeZone.getDefault());
                 String s = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(time);
                 date.setText(s);
             } catch (ParseException e) {
                 // On a parse failure the date view stays visible and keeps whatever text it
                 // already had.
                 e.printStackTrace();
             }

         }

         // A disabled alert shows the disabled icon whatever its triggered flag says. Only enabled
         // alerts choose between the triggered and waiting icons.
         if(!bean.isEnable()){
             ivStatus.setImageResource(R.mipmap.alert_disabled);
         }else{
             if(bean.isIsTriggered()){
                 ivStatus.setImageResource(R.mipmap.alert_triggered);
             }else{
                 ivStatus.setImageResource(R.mipmap.alert_waiting);
             }

         }

     }

    }

    /**
     * Placeholder row for an empty list. It has no fields and onBindViewHolder never fills it.
     */
    class EmptyViewHolder  extends RecyclerView.ViewHolder {

        public EmptyViewHolder (View itemView) {
            super(itemView);

        }

    }

    OnEditClickListener editListener;

    public void setOnEditClickListener(OnEditClickListener listener) {
        this.editListener = listener;
    }

    public interface OnEditClickListener {
        /**
         * onEdit receives a row position.
         */
        void onEdit(int position);
    }


}
