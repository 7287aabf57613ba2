/*
 * Turns a click on a settings list row into navigation or an action on the SettingFragment. It
 * chooses the target from the row's view type and from its adapter position, with the position
 * corrected for an optional header. It opens sub-screens, records tracking events for the help,
 * frequently-asked-questions and feedback rows, and calls the fragment's market and logout
 * helpers.
 */
package us.lanvitra.androidapp.ui.myinfo;

import android.support.v7.widget.RecyclerView;

import us.lanvitra.androidapp.R;
import us.lanvitra.androidapp.ui.common.WebViewFragment;
import us.lanvitra.androidapp.ui.myinfo.adapter.SettingAdapter;

class SettingItemClickListener implements SettingAdapter.SettingItemClickListener {
    final SettingFragment  fragment;

    SettingItemClickListener(SettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(RecyclerView.ViewHolder holder) {
        int viewType = holder.getItemViewType();
        int position = holder.getAdapterPosition();
        // A type-2 row opens the password screen, and the position switch below still runs for it
        // as well.
        if (viewType == 2) {
            fragment.start(PwdModifyFragment.newInstance());
        }
        // With exactly one header the position shifts down by one, so the cases match the same
        // rows with or without it; e.g. adapter position 2 with a header becomes 1, the language
        // row.
        position = fragment.adapter.getHeaderCount() == 1 ? position - 1 : position;
        // Positions without a case, such as 0, 2 and 7, do nothing.
        switch (position) {
            case 1: // 语言
                fragment.start(SettingLanguageFragment.newInstance());
                break;
            case 3: // K线形态识别
                fragment.start(PatternFragment.newInstance());
                break;
            case 4: // 均线设置
                fragment.start(MovingAverageFragment.newInstance());
                break;
            case 5: // 缩略图展示
                // The thumbnail and color screens receive their menu entries, taken from
                // fragment.menuItems at indexes 4 and 5.
                fragment.start(SettingThumbnailFragment.newInstance(fragment.menuItems.get(4)));
                break;
            case 6: // 颜色设置
                fragment.start(SettingColorFragment.newInstance(fragment.menuItems.get(5)));
                break;
            case 8: // 关于我们
                fragment.start(AboutFragment.newInstance());
                break;
            case 9: // 操作手册
                fragment.start(HelpFragment.newInstance());
                fragment.trackEvent("button_click_help");
                break;
            case 10: // 常见问题
                fragment.start(WebViewFragment.newInstance(2,
                        fragment.getString(R.string.url_frequently_question),
                        fragment.getString(R.string.my_info_setting_frequently_question)));
                fragment.trackEvent("button_click_frequently_question");
                break;
            case 11: // 意见反馈
                fragment.start(FeedbackFragment.newInstance());
                fragment.trackEvent("button_click_feedback");
                break;
            case 12: // 去评分
                fragment.openMarket();
                break;
            case 13: // logout--
                fragment.showLogoutDialog();
                break;
        }
    }
}
