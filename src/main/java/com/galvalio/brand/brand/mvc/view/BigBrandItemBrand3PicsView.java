/*
 * Holder view for a brand entry with several pictures. After inflation it finds the shared brand
 * header view and collects, in child order, every ImageTextView that sits directly in the item
 * container. A binder can then address those views by index.
 */
package com.galvalio.brand.brand.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.galvalio.brand.R;
import com.galvalio.brand.brand.view.BigBrandItemView;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

import java.util.ArrayList;
import java.util.List;

public class BigBrandItemBrand3PicsView extends LinearLayout implements ViewProvider {


    private List<ImageTextView> imageTextViews;//商品的图片
    private BigBrandItemView commonItemView;

    public BigBrandItemBrand3PicsView(Context context) {
        super(context);
    }


    public BigBrandItemBrand3PicsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static BigBrandItemBrand3PicsView inflate(ViewGroup parent) {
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
        LinearLayout container =  (LinearLayout) findViewById(R.id.itemContainer);
        imageTextViews=new ArrayList<>();
        // Only direct children are scanned, and other views such as dividers are skipped, so an
        // index counts ImageTextViews rather than child positions.
        for (int i = 0; i < container.getChildCount(); i++) {
            if(container.getChildAt(i) instanceof  ImageTextView){
                imageTextViews.add( (ImageTextView)container.getChildAt(i));
            }
        }
    }

    public BigBrandItemView getCommonItemView() {
        return commonItemView;
    }

    /**
     * 获取对应索引的ImageTextView，不存在时返回null
     */
    public ImageTextView getImageTextView(int index) {
        // Example: with three collected views, index 3 returns null instead of throwing.
        return imageTextViews.size()>index?imageTextViews.get(index):null;
    }


}
