/*
 * Item view for one food theme, with title, subtitle, participant hint and a join button. inflate
 * builds it from its layout, onFinishInflate looks up the children and registers one listener on
 * both the root and the button, and the getters let outside code fill them. Only button taps
 * navigate; the root's listener makes the rest of the item clickable without acting.
 */
package com.galvalio.o2o.business.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.mirero.base.utils.ViewInflater;
import com.mirero.mvc.ViewProvider;

/**
 * 美食场次主题
 *
 */
public class FoodThemeItemView extends RelativeLayout implements ViewProvider{
    private TextView titleView, //标题
    subTitleView,//副标题
    peopleTipView,//人数提示
    partBtnView;//报名参加

    public FoodThemeItemView(Context context) {
        super(context);
    }

    public FoodThemeItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FoodThemeItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public static FoodThemeItemView inflate(ViewGroup parent) {
        // The cast assumes the layout root is a FoodThemeItemView.
        return (FoodThemeItemView) ViewInflater.inflate(parent, R.layout.home_food_theme_item_layout);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        titleView = findViewById(R.id.theme_title);
        subTitleView = findViewById(R.id.theme_sub_title);
        peopleTipView = findViewById(R.id.people_tip);
        partBtnView = findViewById(R.id.btn_part);
        setOnClickListener(clickListener);
        // Same listener object as the root; it tells the two apart by view id.
        partBtnView.setOnClickListener(clickListener);
    }

    public TextView getTitleView() {
        return titleView;
    }

    public TextView getSubTitleView() {
        return subTitleView;
    }

    /**
     * Returns the participant hint view despite the getter's name.
     */
    public TextView getPartPeopleView() {
        return peopleTipView;
    }

    public TextView getPartBtnView() {
        return partBtnView;
    }
    /**
     * Assigned during construction, before onFinishInflate registers it, so it is never null
     * there.
     */
    private OnClickListener clickListener = new FoodThemeItemView$1(this);

}
