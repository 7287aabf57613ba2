/*
 * Shows a list of notes in a RecyclerView, one row per note, with no empty placeholder. Each bind
 * fills the date and note text. It then attaches fresh click listeners to the delete icon and the
 * image. Those listener objects receive the holder, which exposes the adapter through its field.
 * The delete and update callbacks are stored in package-visible fields through the two setters.
 */
package us.lanvitra.androidapp.ui.common.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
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
import us.lanvitra.androidapp.model.NoteModel;

public class PaintAdapter extends RecyclerView.Adapter<PaintAdapter.PaintViewHolder> {
    private Context context;
    private List<NoteModel.DataBean> notes;
    OnDeleteClickListener onDeleteClickListener;
    OnUpdateClickListener onUpdateClickListener;

    public PaintAdapter(Context context, List<NoteModel.DataBean> notes) {
        this.context = context;
        this.notes = notes;
    }

    @Override
    public int getItemCount() {
        return notes.size();
    }

    public void setOnDeleteClickListener(OnDeleteClickListener onClickListener) {
        onDeleteClickListener = onClickListener;
    }

    public void setOnUpdateClickListener(OnUpdateClickListener onUpdateClickListener) {
        this.onUpdateClickListener = onUpdateClickListener;
    }

    @Override
    public void onBindViewHolder(PaintViewHolder holder, int position) {
        // bindData runs before bindActions, and both get the same list element looked up by
        // position.
        holder.bindData(notes.get(position));
        holder.bindActions(notes.get(position));
    }

    @Override
    public PaintViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_paint, parent, false);
        return new PaintViewHolder(view);
    }

    class PaintViewHolder extends RecyclerView.ViewHolder {
        /**
         * Gives code that holds only the holder, such as the listeners built in bindActions,
         * access to the enclosing adapter.
         */
        final PaintAdapter adapter = PaintAdapter.this;
        TextView paintDate;
        ImageView paint;
        ImageView paintDelete;
        TextView paintDesc;

        public PaintViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindActions(NoteModel.DataBean noteBean) {
            paintDelete.setOnClickListener(new NoteClickListener(this, noteBean));
            paint.setOnClickListener(new NoteDetailClickListener(this, noteBean));
        }

        public void bindData(NoteModel.DataBean noteBean) {
            // Parses the update time as GMT text in yyyy-MM-dd HH:mm:ss form. It reformats it as
            // MM/dd/yyyy HH:mm through desFormat, which uses the device's default zone. For
            // example, a stored 23:30 shows as 01:30 of the next day in a UTC+2 zone.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            dateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
            try {
                Date date = dateFormat.parse(noteBean.getUpdatetime());
                dateFormat.setTimeZone(TimeZone.getDefault());

                SimpleDateFormat desFormat = new SimpleDateFormat("MM/dd/yyyy HH:mm", Locale.getDefault());
                String update = desFormat.format(date);
                paintDate.setText(update);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            paintDesc.setText(noteBean.getNote());
        }
    }

    public interface OnDeleteClickListener {
        void onDelete(int position);
    }

    public interface OnUpdateClickListener {
        void onUpdate(String url, int position);
    }
}
