/*
 * Four-column white grid of insurance shortcuts, built once the view finishes inflating from XML.
 * The titles, icons and clickListeners arrays are read by the same index, so entry i of each makes
 * one cell. populateItems adds these cells and pads the last row with blank FFGridItemViews. Each
 * listener reports the click to NBSEventTrace, logs a StatManager event and opens
 * InsuranceH5Activity with a page address and a resolved title.
 */
package com.galvalio.pay.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;

import com.galvalio.o2o.stat.StatManager;
import com.galvalio.pay.R;
import com.galvalio.pay.sub.insurance.InsuranceH5Activity;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.mirero.base.utils.ScreenUtils;

/**
 * desc: 我的飞凡卡底部功能表
 *
 */
public class MyCardBottomGridView extends GridLayout {

    /**
     * Must stay the same length as icons and clickListeners, since populateItems reads all three
     * by position.
     */
    private int[] titles = {
            R.string.my_card_financial_insurance,
            R.string.my_card_travel_insurance
    };

    private int[] icons = {
            R.drawable.my_card_financial_insurance,
            R.drawable.my_card_travel_insurance
    };

    private OnClickListener[] clickListeners ={
            new View.OnClickListener() {       //理财保险
                @Override
                public void onClick(View v) {
                    NBSEventTrace.onClickEvent(v);
                    openFinancialInsurance();
                }
            },

            new View.OnClickListener() {   //旅行保险
                @Override
                public void onClick(View v) {
                    NBSEventTrace.onClickEvent(v);
                    openTravelInsurance();
                }
            }
    };


    public MyCardBottomGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setBackgroundColor(Color.WHITE);
        // The column count is set before any items are added, so GridLayout places them in rows of
        // four.
        setColumnCount(4);
        populateItems();
    }

    /**
     * 填充item，保证满n行
     */
    private void populateItems() {
        // Rounds up to whole rows: two items give ceil(0.5) = 1 row, so four cells are added and
        // the last two are blank.
        int rows = (int)Math.ceil(titles.length / 4.0);
        for (int i = 0; i < rows * 4; i++) {
            if (i < titles.length) {
                addItem(titles[i], icons[i], clickListeners[i], i);
            } else {
                addEmptyItem();
            }
        }
    }

    //添加空item
    private void addEmptyItem() {
        addView(FFGridItemView.create(getContext()), getItemLayoutPramas());
    }

    private void addItem(int contentResId,int compoundDrawableResId,OnClickListener clickListener,int index) {
        FFGridItemView view = FFGridItemView.create(getContext());
        view.bind(contentResId,compoundDrawableResId, clickListener);
        // Items outside the last row get no bottom padding. With two titles, length - 4 is -2, so
        // every item here gets the 30 px bottom padding. The values are raw pixels, not dp.
        if (index < titles.length - 4) {
            view.setPadding(0,  27, 0, 0);
        } else {
            view.setPadding(0, 27, 0, 30);
        }
        addView(view, getItemLayoutPramas());
    }
    //设置每个item布局的参数
    private GridLayout.LayoutParams getItemLayoutPramas() {
        // Each cell is an integer quarter of the screen width: 1080 px gives 270 px per cell.
        int width = ScreenUtils.getScreenWidth(getContext()) / 4;
        LayoutParams params = new GridLayout.LayoutParams(new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        params.setMargins(0, 0, 0, 0);
        return params;
    }

    /**
     * 理财保险
     */
    private void openFinancialInsurance(){
        StatManager.onEvent("CARD_FFCARD_LCX");
        // Logs the event before launching, so the click is counted even if the page fails to open.
        InsuranceH5Activity.startInsuranceH5(getContext(),"https://ffan.kaixinbao.com/licai.shtml",resolveString(R.string.title_financial_insurance));
    }

    /**
     * 旅行保险
     */
    private void openTravelInsurance(){
        StatManager.onEvent("CARD_FFCARD_LXX");
        InsuranceH5Activity.startInsuranceH5(getContext(),"https://ffan.kaixinbao.com/lvyou/",resolveString(R.string.title_travel_insurance));
    }

    private String resolveString(int resId) {
        return getResources().getString(resId);
    }
}
