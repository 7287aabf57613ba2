/*
 * onCreate adds one ImageView point per PAGES entry, then sets the pager adapter, a page listener
 * and the start button's click listener. It finally calls updatePointIndicators(0) to set the
 * first page's state, since the pager reports no change for its starting page.
 */
package us.lanvitra.androidapp.ui;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import us.lanvitra.androidapp.R;

/**
 * First-run guide: a few full-screen pages with one point per page below them. The last page
 * shows the button that opens MainActivity.
 */
public class GuideActivity extends BaseActivity {

    /**
     * Its length sets the page count, the number of points and which position is last.
     */
    private static final int[] PAGES = {R.drawable.guide_page_1, R.drawable.guide_page_2, R.drawable.guide_page_3};

    private LinearLayout points;
    private View start;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        ViewPager pager = findViewById(R.id.guide_vp);
        points = findViewById(R.id.guide_points);
        start = findViewById(R.id.guide_start);

        // Points are made once, in page order, so child i of points stands for page i.
        for (int i = 0; i < PAGES.length; i++) {
            ImageView point = new ImageView(this);
            point.setImageResource(R.drawable.bg_indicator_selection_state);
            points.addView(point);
        }
        pager.setAdapter(new GuidePagerAdapter());
        pager.addOnPageChangeListener(new GuidePageListener(this));
        start.setOnClickListener(new StartMainClickListener(this));
        updatePointIndicators(0);
    }

    /**
     * Selects the point of the shown page and clears the others.
     */
    void updatePointIndicators(int position) {
        for (int i = 0; i < points.getChildCount(); i++) {
            points.getChildAt(i).setSelected(i == position);
        }
        // With three pages, only position 2 shows the button; any other position hides it.
        start.setVisibility(position == PAGES.length - 1 ? View.VISIBLE : View.GONE);
    }

    static class GuidePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return PAGES.length;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Each page is the ImageView itself, so identity is the match.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ImageView page = new ImageView(container.getContext());
            page.setScaleType(ImageView.ScaleType.CENTER_CROP);
            page.setImageResource(PAGES[position]);
            // The pager shows only views added to the container here.
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Off-screen pages are removed and rebuilt later by instantiateItem.
            container.removeView((View) object);
        }
    }
}
