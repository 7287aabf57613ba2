/*
 * Pages through a list of drawable resource ids in a ViewPager, creating one stretched ImageView
 * per page on demand and removing it when the pager drops the page.
 */
package us.lanvitra.androidapp.ui.stock.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * 投资大鳄的图片adapter
 */
public class MasterVpAdapter extends PagerAdapter {
  private Context context;
  private ArrayList<Integer> images;

  public MasterVpAdapter(Context context,
      ArrayList<Integer> images) {
    this.context = context;
    this.images = images;
  }

  @Override public int getCount() {
    return images.size();
  }

  @Override public boolean isViewFromObject(View view, Object o) {
    // The page key returned by instantiateItem is the ImageView itself, so an identity comparison
    // matches a view to its page.
    return view == o;
  }

  @Override public Object instantiateItem(ViewGroup container, int position) {
    int image = images.get(position);
    ImageView img = new ImageView(context);
    img.setImageResource(image);
    img.setScaleType(ImageView.ScaleType.FIT_XY);
    container.addView(img);
    return img;
  }

  @Override public void destroyItem(ViewGroup container, int position, Object object) {
    container.removeView((View) object);
  }
}
