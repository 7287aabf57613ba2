/*
 * Pages a list of banners as full-size images in a ViewPager. It builds one ImageView per page
 * from the banner's resource id and removes that view when the page is destroyed. After each
 * update it jumps from the first page to the second-to-last, and from the last page to the second,
 * so that paging can loop. A tap on a page reports that page's position to an optional listener.
 */
package us.lanvitra.androidapp.ui.stock.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;

import us.lanvitra.androidapp.model.Banner;

public class BannerAdapter extends PagerAdapter {

  private Context context;
  private ArrayList<Banner> banners;
  private BannerItemClickListener itemClickListener;
  private ViewPager viewPager;

  public BannerAdapter(Context context, ArrayList<Banner> banners, ViewPager viewPager) {
    this.context = context;
    this.banners = banners;
    this.viewPager = viewPager;
  }

  @Override
  public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
    container.removeView((View) object);
  }

  @Override
  public void finishUpdate(@NonNull ViewGroup container) {
    super.finishUpdate(container);
    int position = viewPager.getCurrentItem();
    // Example: with 5 banners, reaching position 0 jumps to 3 and reaching 4 jumps to 1, without
    // animation so the switch is not seen.
    if (position == 0) {
      viewPager.setCurrentItem(banners.size() - 2, false);
    } else if (position == banners.size() - 1) {
      viewPager.setCurrentItem(1, false);
    }
  }

  @Override
  public int getCount() {
    return banners.size();
  }

  @NonNull
  @Override
  public Object instantiateItem(@NonNull ViewGroup container, int position) {
    int resId = banners.get(position).getRefsId();
    ImageView imageView = new ImageView(context);
    imageView.setImageResource(resId);
    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
    container.addView(imageView);
    imageView.setOnClickListener(v -> {
      if (itemClickListener != null){
        // The reported position is the pager position, so it counts the first and last pages as
        // well.
        itemClickListener.onItemClick(position);
      }
    });
    return imageView;
  }

  public void setOnItemClickListener(BannerItemClickListener itemClickListener) {
    this.itemClickListener = itemClickListener;
  }

  @Override
  public boolean isViewFromObject(View view, Object object) {
    return view == object;
  }

  public interface BannerItemClickListener {
    void onItemClick(int position);
  }
}
