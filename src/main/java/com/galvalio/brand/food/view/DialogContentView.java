package com.galvalio.brand.food.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.brand.R;

/**
 * Message body of the cancel-queue confirmation dialog: one centred line asking whether to
 * cancel the queue.
 */
public class DialogContentView extends LinearLayout {

    public DialogContentView(Context context) {
        this(context, null);
    }

    public DialogContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        int padding = (int) (20 * getResources().getDisplayMetrics().density + 0.5f);
        setPadding(padding, padding, padding, padding);
        TextView message = new TextView(context);
        message.setGravity(Gravity.CENTER);
        message.setTextColor(Color.parseColor("#333333"));
        message.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        message.setText(R.string.label_tip_cancal_my_queue);
        addView(message, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public static DialogContentView newInstance(Context context) {
        return new DialogContentView(context);
    }
}
