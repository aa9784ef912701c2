/*
 * Holds a hot-brand block of two title text views and eight brand buttons, all found by id once
 * inflation finishes. Callers fill them in through the getters.
 */
package com.galvalio.o2o.business.shopping.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;

public class GoodsHotBrandView extends RelativeLayout implements ViewProvider {

    private TextView titleCN, titleEN;
    /**
     * Always eight slots, filled from hot_brand_btn1 to hot_brand_btn8; a layout lacking one of
     * those ids leaves that slot null.
     */
    private GoodsHotBrandItemView[] brandButtons = new GoodsHotBrandItemView[8];

    public GoodsHotBrandView(Context context) {
        super(context);
    }

    public GoodsHotBrandView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Lookups wait for onFinishInflate, so every getter returns null until inflation
        // completes.
        titleCN = (TextView) findViewById(R.id.hot_brand_title_cn);
        titleEN = (TextView) findViewById(R.id.hot_brand_title_en);
        brandButtons[0] = (GoodsHotBrandItemView) findViewById(R.id.hot_brand_btn1);
        brandButtons[1] = (GoodsHotBrandItemView) findViewById(R.id.hot_brand_btn2);
        brandButtons[2] = (GoodsHotBrandItemView) findViewById(R.id.hot_brand_btn3);
        brandButtons[3] = (GoodsHotBrandItemView) findViewById(R.id.hot_brand_btn4);
        brandButtons[4] = (GoodsHotBrandItemView) findViewById(R.id.hot_brand_btn5);
        brandButtons[5] = (GoodsHotBrandItemView) findViewById(R.id.hot_brand_btn6);
        brandButtons[6] = (GoodsHotBrandItemView) findViewById(R.id.hot_brand_btn7);
        brandButtons[7] = (GoodsHotBrandItemView) findViewById(R.id.hot_brand_btn8);
    }

    public TextView getTitleViewCN() {
        return titleCN;
    }

    public TextView getTitleViewEN() {
        return titleEN;
    }

    /**
     * index must be 0 to 7; any other value throws ArrayIndexOutOfBoundsException.
     */
    public GoodsHotBrandItemView getBrandButton(int index) {
        return brandButtons[index];
    }

    @Override
    public View getView() {
        return this;
    }
}
