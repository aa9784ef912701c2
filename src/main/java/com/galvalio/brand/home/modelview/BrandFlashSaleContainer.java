/*
 * Flash sale section: a BrandFlashSaleHeader, whose title is set from a string resource right
 * after inflation, above a RecyclerView of sale items exposed for outside code to set up.
 */
package com.galvalio.brand.home.modelview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.galvalio.brand.R;
import com.mirero.mvc.ViewProvider;

/***
 * flash sale container
 *
 */
public class BrandFlashSaleContainer extends LinearLayout implements ViewProvider {
    private BrandFlashSaleHeader header;
    private RecyclerView flashSaleItems;

    public BrandFlashSaleContainer(Context context, AttributeSet attrs,
                                   int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    public BrandFlashSaleContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BrandFlashSaleContainer(Context context) {
        super(context);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    private void initViews() {
        header = (BrandFlashSaleHeader) findViewById(R.id.header);
        // The header's own title field is already set here because a child's onFinishInflate
        // completes before its parent's. Without a header view under R.id.header, this line throws
        // NullPointerException.
        header.getTitle().setText( getResources().getString(R.string.brand_flash_sale_title) );
        flashSaleItems = (RecyclerView) findViewById(R.id.rv_flash_sale_items);
    }

    public RecyclerView getFlashSaleItems() {
        return flashSaleItems;
    }

    /**
     * Returns the header so callers can reach its countdown container and time label.
     */
    public BrandFlashSaleHeader getHeader() {
        return header;
    }

    @Override
    public View getView() {
        return this;
    }

}
