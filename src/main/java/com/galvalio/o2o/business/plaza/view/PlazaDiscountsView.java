/*
 * Shows a plaza's flash buy offers in a horizontal list with a more button. inflate builds it from
 * plaza_discounts_view, and onFinishInflate finds the list and the button. setFlashBuyData needs
 * that done first: it fills the list and wires the button to open the full flash buy list.
 */
package com.galvalio.o2o.business.plaza.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.sliding.SlidingHorizontalListView;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.plaza.adapter.PlazaDiscountFlashBuyAdapter;
import com.galvalio.o2o.business.plaza.model.PlazaDetailFlashBuyModel;
import com.mirero.base.utils.ViewInflater;
import com.mirero.mvc.ViewProvider;

import java.util.List;

/**
* description: 折扣信息View
 */
public class PlazaDiscountsView extends LinearLayout implements ViewProvider {

    private SlidingHorizontalListView discountList;
    private TextView moreButton;

    public PlazaDiscountsView(Context context) {
        super(context);
    }

    public PlazaDiscountsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static PlazaDiscountsView inflate(Context context) {
        return (PlazaDiscountsView) ViewInflater.inflate(context, R.layout.plaza_discounts_view);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        discountList = (SlidingHorizontalListView) findViewById(R.id.discountList);
        moreButton = (TextView) findViewById(R.id.tvMore);
    }

    public void setFlashBuyData(List<PlazaDetailFlashBuyModel> list, final String plazaId, final String plazaName) {
        // A new adapter is made on each call, so earlier data is replaced rather than merged.
        PlazaDiscountFlashBuyAdapter discountFlashBuyAdapter = new PlazaDiscountFlashBuyAdapter();
        discountFlashBuyAdapter.setData(list);
        discountList.setSlideable(false);
        discountList.setAdapter(discountFlashBuyAdapter);
        // Color 0 is fully transparent, so taps on list items show no selector highlight.
        discountList.setSelector(new ColorDrawable(0));

        // Replaces any earlier listener, so the button opens the plaza from the latest call.
        moreButton.setOnClickListener(new PlazaDiscountsView$1(this, plazaId, plazaName));
    }

}
