/*
 * Wraps a single horizontally sliding list used as one flash-sale page. PlazaFlashSaleGroup
 * inflates one of these per time slot and binds each through an OptItemClickClosure. The list is
 * looked up once in onFinishInflate, and getStillistView returns null before that.
 */
package com.galvalio.o2o.business.plaza.modelview;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.galvalio.basecore.commonUI.widget.sliding.SlidingHorizontalListView;
import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

/**
 * 广场详情 闪购横向列表
 */
public class PlazaFlashSaleView extends LinearLayout implements ViewProvider {

    private SlidingHorizontalListView horizontalList;

    public PlazaFlashSaleView(Context context) {
        super(context);
    }

    public PlazaFlashSaleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PlazaFlashSaleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public PlazaFlashSaleView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Inflates the horizontal-list layout from a Context rather than a parent view and casts its
     * root, so the layout's root element must be this class.
     */
    public static PlazaFlashSaleView inflate(Context context) {
        return (PlazaFlashSaleView) ViewInflater.inflate(context, R.layout.plaza_flash_sale_horizontal_view);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        horizontalList = (SlidingHorizontalListView) findViewById(R.id.flash_horizontal);
    }

    public SlidingHorizontalListView getStillistView() {
        return horizontalList;
    }
}
