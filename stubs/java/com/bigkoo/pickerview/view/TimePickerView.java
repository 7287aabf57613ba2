// Stand-in for PickerView (com.bigkoo.pickerview.view.TimePickerView): a date picker sliding over
// the bottom of the activity, which hands the picked date to its listener.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.util.Calendar;

public class TimePickerView {
    private final TimePickerBuilder builder;
    private final ViewGroup decorContent;
    private final FrameLayout root;
    private final LinearLayout container;
    private final DatePicker datePicker;

    public TimePickerView(TimePickerBuilder builder) {
        this.builder = builder;
        Activity activity = (Activity) builder.context;
        decorContent = activity.findViewById(android.R.id.content);
        root = new FrameLayout(activity);
        root.setBackgroundColor(0x60000000);
        root.setOnClickListener(v -> dismiss());
        container = new LinearLayout(activity);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setBackgroundColor(Color.WHITE);
        container.setClickable(true);
        if (builder.layoutRes != 0) {
            android.view.View custom = LayoutInflater.from(activity).inflate(builder.layoutRes, container, false);
            container.addView(custom);
            if (builder.customListener != null) {
                builder.customListener.customLayout(custom);
            }
        }
        datePicker = new DatePicker(activity);
        container.addView(datePicker);
        root.addView(container, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    /** The panel holding the layout and the wheels; its layout params are FrameLayout.LayoutParams. */
    public ViewGroup getDialogContainerLayout() {
        return container;
    }

    public void show() {
        if (root.getParent() == null) {
            // The panel appears at once in this stub, without the slide-in animation that
            // PickerView plays when it shows the picker.
            decorContent.addView(root, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public void dismiss() {
        if (root.getParent() != null) {
            decorContent.removeView(root);
        }
    }

    /** Hands the date on the wheels to the listener. */
    public void returnData() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
        if (builder.timeSelectListener != null) {
            builder.timeSelectListener.onTimeSelect(calendar.getTime(), null);
        }
    }
}
