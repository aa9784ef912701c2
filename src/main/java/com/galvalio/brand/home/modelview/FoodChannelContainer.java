/*
 * Food channel section: a common header and a LinearLayout that holds the item views, both found
 * after inflation. Unlike the other sections, the title is a fixed string literal rather than a
 * string resource, and the header's more link is hidden.
 */
package com.galvalio.brand.home.modelview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.galvalio.brand.R;
import com.mirero.mvc.ViewProvider;

public class FoodChannelContainer extends LinearLayout implements ViewProvider {

    private BrandCommonItemHeader header;
    private LinearLayout foodChannelItems;

    public FoodChannelContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public FoodChannelContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FoodChannelContainer(Context context) {
        super(context);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    private void initViews() {
        header = (BrandCommonItemHeader) findViewById(R.id.header);
        foodChannelItems = (LinearLayout) findViewById(R.id.food_channel_items);
        // The header's own onFinishInflate has already found its title and more container, so both
        // are non-null here if the layout has them.
        header.getTitle().setText("美食指南");
        header.getLlMore().setVisibility(View.GONE);
    }

    /**
     * Despite its name, returns the whole header, not its title view.
     */
    public BrandCommonItemHeader getTitle() {
        return header;
    }

    public LinearLayout getFoodChannelItems() {
        return foodChannelItems;
    }

    @Override
    public View getView() {
        return this;
    }
}
