/*
 * Wraps a three-picture brand item: a shared brand header plus the image-text cells found in one
 * container. After XML inflation, onFinishInflate collects the cells once, in child order.
 * getImageText then hands them out by position, so callers fill cell 0, 1 and 2 without walking
 * the layout themselves.
 */
package com.galvalio.o2o.business.brand.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.brand.view.BigBrandItemView;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

import java.util.ArrayList;
import java.util.List;

/**   
 * @Description: 大品牌 3图
 */
public class BigBrandItemBrand3PicsView extends LinearLayout implements ViewProvider{
    
    private BigBrandItemView commonItemView;
    private List<ImageTextView> imageTexts;
    
    public BigBrandItemBrand3PicsView(Context context) {
        super(context);
    }
    
    public BigBrandItemBrand3PicsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static BigBrandItemBrand3PicsView inflate(ViewGroup parent) {
        // The inflated root must be this class, or the cast throws ClassCastException.
        return (BigBrandItemBrand3PicsView) ViewInflater.inflate(parent, R.layout.view_big_brand_item_3pic);
    }

    @Override
    public View getView() {
        return this;
    }
    
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }


    private void initViews() {
        commonItemView = (BigBrandItemView) findViewById(R.id.commonItemView);
        LinearLayout itemContainer = (LinearLayout) findViewById(R.id.itemContainer);
        // Only direct children of itemContainer that are ImageTextView are kept. A non-matching
        // child at position 1 therefore makes the child at position 2 become list index 1.
        imageTexts = new ArrayList<>();
        for (int i = 0; i < itemContainer.getChildCount(); i++) {
            if (itemContainer.getChildAt(i) instanceof ImageTextView) {
                imageTexts.add((ImageTextView) itemContainer.getChildAt(i));
            }
        }
    }
    
    /**
     * 获取品类容器的index处的 图文 imageText
     */
    public ImageTextView getImageText(int index) {
        // Returns null for any index at or past the collected count, so callers must null-check
        // the result. A negative index still reaches ArrayList.get and throws
        // IndexOutOfBoundsException.
        return imageTexts.size() > index ? imageTexts.get(index) : null;
    }

    
    /**
     * 获取 大品牌这类型的 commonItem
     * 
     * @return the commonItemView
     */
    public BigBrandItemView getCommonItemView() {
        return commonItemView;
    }
}
