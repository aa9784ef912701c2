/*
 * Holds three flash-buy item views declared in XML and exposes them so a caller can fill each one;
 * this view does no binding itself. The getters return null until onFinishInflate has run, because
 * the fields are looked up only there.
 */
package com.galvalio.o2o.business.plaza.modelview;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.plaza.view.PlazaFlashBuyItemV1View;
import com.mirero.mvc.ViewProvider;

public class PlazaFlashBuyView extends LinearLayout implements ViewProvider{

    private PlazaFlashBuyItemV1View itemView1;
    private PlazaFlashBuyItemV1View itemView2;
    private PlazaFlashBuyItemV1View itemView3;

    public PlazaFlashBuyView(Context context) {
        super(context);
    }

    public PlazaFlashBuyView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PlazaFlashBuyView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public PlazaFlashBuyView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Each found view is cast to PlazaFlashBuyItemV1View, so if the layout declares any of the
     * three ids as another view type, the cast throws during inflation.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        itemView1 = (PlazaFlashBuyItemV1View) findViewById(R.id.flash_buy_item1);
        itemView2 = (PlazaFlashBuyItemV1View) findViewById(R.id.flash_buy_item2);
        itemView3 = (PlazaFlashBuyItemV1View) findViewById(R.id.flash_buy_item3);
    }

    public PlazaFlashBuyItemV1View getItemView1() {
        return itemView1;
    }

    public PlazaFlashBuyItemV1View getItemView2() {
        return itemView2;
    }

    public PlazaFlashBuyItemV1View getItemView3() {
        return itemView3;
    }

    @Override
    public View getView() {
        return this;
    }

}
