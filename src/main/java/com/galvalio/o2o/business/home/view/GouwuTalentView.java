package com.galvalio.o2o.business.home.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.o2o.business.home.controller.TalentController;
import com.galvalio.o2o.business.home.model.TalentItem;
import com.mirero.mvc.ViewProvider;

/**
 * 达人说 section of the shopping home: a header with a "more" link to the talent list, and the
 * card of one talent article.
 */
public class GouwuTalentView extends LinearLayout implements ViewProvider {

    /** Cards of this section track their clicks as promotion-article clicks. */
    private static final int TALENT_TYPE_PROMOTION = 2;

    private TextView titleView;
    private TextView moreView;
    private TalentItemView itemView;
    private final TalentController controller = new TalentController();

    public GouwuTalentView(Context context) {
        super(context);
        init();
    }

    public GouwuTalentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public static GouwuTalentView inflate(Context context) {
        return new GouwuTalentView(context);
    }

    private void init() {
        setOrientation(VERTICAL);
        int padding = dp(12);

        LinearLayout header = new LinearLayout(getContext());
        header.setOrientation(HORIZONTAL);
        header.setGravity(Gravity.CENTER_VERTICAL);
        header.setPadding(padding, padding, padding, padding);

        titleView = new TextView(getContext());
        titleView.setText("达人说");
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        titleView.setTextColor(Color.parseColor("#333333"));
        header.addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));

        moreView = new TextView(getContext());
        moreView.setText("更多");
        moreView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        moreView.setTextColor(Color.parseColor("#999999"));
        moreView.setOnClickListener(new GouwuTalentView$1(this));
        header.addView(moreView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        itemView = TalentItemView.inflate(this);
        itemView.setType(TALENT_TYPE_PROMOTION);
        addView(itemView);
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    /** Shows the given talent article as the section's card; the first place of the list. */
    public void setData(TalentItem item) {
        if (item == null) {
            return;
        }
        item.index = 1;
        controller.bind(itemView, item);
    }

    public TextView getTitleView() {
        return titleView;
    }

    public TextView getMoreView() {
        return moreView;
    }

    public TalentItemView getItemView() {
        return itemView;
    }

    @Override
    public View getView() {
        return this;
    }
}
