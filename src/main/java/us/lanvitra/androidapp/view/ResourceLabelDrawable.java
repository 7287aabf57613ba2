/*
 * Draws the same pill-shaped label as LabelDrawable, but in btn_stroke and colorAccent, with its
 * text taken from the vip string resource and drawn as two two-character halves.
 */
package us.lanvitra.androidapp.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.lanvitra.util.DimensionUtil;

import us.lanvitra.androidapp.R;

/**
 * 圆角底色上分两段绘制字符串资源的标签
 */
public class ResourceLabelDrawable extends Drawable {

    private Context context;

    public ResourceLabelDrawable(Context context) {
        this.context = context;
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        //外框
        Paint paintRect = new Paint();
        paintRect.setAntiAlias(true);
        paintRect.setColor(context.getResources().getColor(R.color.btn_stroke));
        paintRect.setStrokeWidth(1);
        RectF rectF = new RectF();
        // Fixed dp coordinates from the canvas origin, independent of getBounds(); the 15 dp
        // corner radius is half the 30 dp height.
        rectF.left = DimensionUtil.dpToPx(0);
        rectF.top = DimensionUtil.dpToPx(0);
        rectF.right = DimensionUtil.dpToPx(100);
        rectF.bottom = DimensionUtil.dpToPx(30);
        canvas.drawRoundRect(rectF, DimensionUtil.dpToPx(15), DimensionUtil.dpToPx(15), paintRect);
        //字体
        String vip = context.getString(R.string.vip);
        Paint paintTxt = new Paint();
        paintTxt.setColor(context.getResources().getColor(R.color.colorAccent));
        paintTxt.setStyle(Paint.Style.FILL);
        // Text size 50 is in raw pixels, unlike the dp-converted positions.
        paintTxt.setTextSize(50);
        canvas.drawText(vip, 0, 2, DimensionUtil.dpToPx(8), DimensionUtil.dpToPx(21), paintTxt);
        canvas.drawText(vip, 2, 4, DimensionUtil.dpToPx(58), DimensionUtil.dpToPx(21), paintTxt);
    }

    /**
     * Alpha and color filter are ignored.
     */
    @Override
    public void setAlpha(int alpha) {

    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {

    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
