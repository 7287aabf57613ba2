/*
 * Shows investment masters in a RecyclerView. Each row gets the master's name, style and
 * description, an image loaded through Glide from the master's URL, and a MasterClickListener that
 * passes the holder to OnMasterClickListener. The masters list is held by reference, not copied.
 */
package us.lanvitra.androidapp.ui.stock.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import java.util.List;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import us.lanvitra.androidapp.R;
import us.lanvitra.androidapp.model.MasterModel;

/**
 * 投资大鳄，recyclerview的数据适配器
 */
public class MasterRvAdapter extends RecyclerView.Adapter<MasterRvAdapter.MasterHolder> {
  private Context context;
  private List<MasterModel.DataBean> masters;
  /**
   * Package-private so MasterClickListener can read it at tap time, so a listener set after
   * binding still receives taps.
   */
  OnMasterClickListener listener;

  @Override public int getItemCount() {
    // A null list shows no rows.
    return masters == null ? 0 : masters.size();
  }

  public void setOnItemClickListener(OnMasterClickListener listener) {
    this.listener = listener;
  }

  public MasterRvAdapter(Context context,
      List<MasterModel.DataBean> masters) {
    this.context = context;
    this.masters = masters;
  }

  public interface OnMasterClickListener {
    void onMasterClick(MasterHolder holder);
  }

  @Override
  public void onBindViewHolder(final MasterHolder holder, int position) {
    holder.masterName.setText(masters.get(position).getName());
    holder.pickStyleValue.setText(masters.get(position).getStyle());
    holder.pickDesc.setText(masters.get(position).getDescription());
    // Glide's into on an ImageView replaces any earlier request for that view, so a recycled row
    // ends up with the new master's image.
    RequestBuilder<Drawable> glideRequest =
        Glide.with(context).load(masters.get(position).getImgUrl());
    glideRequest.apply(new RequestOptions());
    glideRequest.into(holder.masterImg);

    // A new listener is set on every bind, so the tap reports the holder shown now.
    holder.itemView.setOnClickListener(new MasterClickListener(this, holder));
  }

  @Override
  public MasterRvAdapter.MasterHolder onCreateViewHolder(ViewGroup parent,
      int viewType) {
    View view = LayoutInflater.from(context).inflate(R.layout.list_master_rv, parent, false);
    return new MasterHolder(view);
  }

  public class MasterHolder extends RecyclerView.ViewHolder {
    TextView pickStyle;
    TextView pickStyleValue;
    TextView pickDesc;
    ImageView masterImg;
    TextView masterName;

    public MasterHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }
}
