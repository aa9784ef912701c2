package com.galvalio.o2o.business.home.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;

/**
 * 我的食刻: one food record row, with the time (two lines) on the left, the title in the middle and
 * an arrow on the right. FoodRecordBinder fills it.
 */
public class MyFoodRecordItemView extends LinearLayout implements ViewProvider {
    private TextView time;
    private TextView title;
    private ImageView arrow;

    public MyFoodRecordItemView(Context context) {
        super(context);
        initViews(context);
    }

    public MyFoodRecordItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public MyFoodRecordItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public static MyFoodRecordItemView inflate(ViewGroup parent) {
        MyFoodRecordItemView view = new MyFoodRecordItemView(parent.getContext());
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    private void initViews(Context context) {
        int padding = Math.round(12 * getResources().getDisplayMetrics().density);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setPadding(padding, padding, padding, padding);

        time = new TextView(context);
        time.setTextColor(Color.parseColor("#999999"));
        time.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        addView(time, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        title = new TextView(context);
        title.setTextColor(Color.parseColor("#666666"));
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        title.setPadding(padding, 0, padding, 0);
        addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        arrow = new ImageView(context);
        arrow.setImageResource(R.drawable.common_list_arrow_right);
        addView(arrow, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    public View getView() {
        return this;
    }

    public TextView getTime() {
        return time;
    }

    public TextView getTitle() {
        return title;
    }

    public ImageView getArrow() {
        return arrow;
    }
}
