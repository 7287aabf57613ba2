// Stand-in for PagerBottomTabStrip (me.majiajie.pagerbottomtabstrip.item.NormalItemView): icon and
// title, each in a checked and an unchecked form, with a message dot.
package me.majiajie.pagerbottomtabstrip.item;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class NormalItemView extends BaseTabItem {
    private final ImageView icon;
    private final TextView title;
    private final View messageDot;
    private int defaultDrawable;
    private int checkedDrawable;
    private int textDefaultColor = Color.GRAY;
    private int textCheckedColor = Color.BLACK;
    private boolean checked;

    public NormalItemView(Context context) {
        super(context);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setGravity(Gravity.CENTER);
        icon = new ImageView(context);
        title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        column.addView(icon);
        column.addView(title);
        addView(column, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        int dot = (int) (8 * getResources().getDisplayMetrics().density);
        messageDot = new View(context);
        GradientDrawable red = new GradientDrawable();
        red.setShape(GradientDrawable.OVAL);
        red.setColor(Color.RED);
        messageDot.setBackground(red);
        messageDot.setVisibility(GONE);
        LayoutParams dotParams = new LayoutParams(dot, dot, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        dotParams.leftMargin = dot * 2;
        addView(messageDot, dotParams);
    }

    public void initialize(int drawableRes, int checkedDrawableRes, String title) {
        defaultDrawable = drawableRes;
        checkedDrawable = checkedDrawableRes;
        this.title.setText(title);
        setChecked(checked);
    }

    public void setTextDefaultColor(int color) {
        textDefaultColor = color;
        setChecked(checked);
    }

    public void setTextCheckedColor(int color) {
        textCheckedColor = color;
        setChecked(checked);
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        int drawable = checked ? checkedDrawable : defaultDrawable;
        if (drawable != 0) {
            icon.setImageResource(drawable);
        }
        title.setTextColor(checked ? textCheckedColor : textDefaultColor);
    }

    @Override
    public void setHasMessage(boolean hasMessage) {
        // Only a dot is drawn; the library's item can also show a count in the badge through
        // setMessageNumber.
        messageDot.setVisibility(hasMessage ? VISIBLE : GONE);
    }
}
