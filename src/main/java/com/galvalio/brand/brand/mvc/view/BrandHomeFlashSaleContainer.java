/*
 * Wraps the flash-sale module. After the layout inflates, onFinishInflate looks up the header, the
 * horizontal refresh layout and the linear layout for goods items, and callers reach them through
 * the getters to fill and refresh the module. getView returns the container itself for the
 * ViewProvider contract.
 */
package com.galvalio.brand.brand.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.galvalio.brand.R;
import com.galvalio.brand.brand.view.horizontalrefreshlayout.HorizontalRefreshLayout;
import com.mirero.mvc.ViewProvider;

/**
 * 秒杀限购模块的容器.
 */
public class BrandHomeFlashSaleContainer extends LinearLayout implements ViewProvider {

    /**
     * Parent for the goods item views; this class only exposes it and adds no children itself.
     */
    private LinearLayout flashSaleGoodItems;

    /**
     * Found by the id horizontal_refresh, which BrandHomeMemberCardContainer also uses; each
     * lookup searches only its own container's subtree.
     */
    private HorizontalRefreshLayout refreshLayout;
    
    private BrandHomeFlashSaleHeader flashSaleHeader;

    public BrandHomeFlashSaleContainer(Context context) {
        super(context);
    }

    public BrandHomeFlashSaleContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BrandHomeFlashSaleContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The fields stay null until this runs, so on an instance built in code without inflation the
     * getters return null.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    private void initViews() {
        flashSaleHeader = (BrandHomeFlashSaleHeader) findViewById(R.id.flash_sale_header);
        refreshLayout = (HorizontalRefreshLayout) findViewById(R.id.horizontal_refresh);
        flashSaleGoodItems = (LinearLayout) findViewById(R.id.flash_sale_good_items);
    }

    public LinearLayout getFlashSaleGoodItems() {
        return flashSaleGoodItems;
    }

    public HorizontalRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }
    
    public BrandHomeFlashSaleHeader getFlashSaleHeader() {
        return flashSaleHeader;
    }
    
    @Override
    public View getView() {
        return this;
    }
}
