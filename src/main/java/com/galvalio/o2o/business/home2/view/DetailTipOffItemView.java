package com.galvalio.o2o.business.home2.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;

/**
 * One report reason row: the reason text (R.id.tv_name) and its check box (R.id.checkbox), the two
 * views the tip-off list's view holder looks up.
 */
public class DetailTipOffItemView extends LinearLayout {

    public DetailTipOffItemView(Context context) {
        super(context);
        init(context);
    }

    public DetailTipOffItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /** A row sized for the given list; it is not attached to it. */
    public static DetailTipOffItemView newInstance(ViewGroup parent) {
        DetailTipOffItemView itemView = new DetailTipOffItemView(parent.getContext());
        itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return itemView;
    }

    private void init(Context context) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        float density = context.getResources().getDisplayMetrics().density;
        int horizontal = Math.round(15 * density);
        int vertical = Math.round(12 * density);
        setPadding(horizontal, vertical, horizontal, vertical);

        TextView nameText = new TextView(context);
        nameText.setId(R.id.tv_name);
        nameText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        nameText.setTextColor(0xFF333333);
        addView(nameText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));

        CheckBox checkBox = new CheckBox(context);
        checkBox.setId(R.id.checkbox);
        addView(checkBox, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }
}
