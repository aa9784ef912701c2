/*
 * Lays out a grid of square, empty category cells, two per row, inside the container found after
 * XML inflation. bindNewestItem reads only the size of the model's category list and rebuilds the
 * rows from scratch each time. Filling each cell is left to callers that walk getContainer's
 * children. The cell side length is computed once in onFinishInflate, so the view must come from
 * XML, as inflate(parent) does, before it is bound.
 */
package com.galvalio.o2o.business.brand.mvc.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.galvalio.basecore.util.Utils;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.brand.model.BigBrandResultModel;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;
import com.mirero.uicomp.fixratio.FixedAspectRatioFrameLayout;

import java.util.List;

/**   
 * @Description:     大品牌品类商品view
 */
public class BigBrandCategoryItemView extends LinearLayout implements ViewProvider{

    // 品类整体样式的总容器
    private LinearLayout container; 
     /** subItem的宽度（高度和宽度一样） */
    private int itemWidth;
        
    public BigBrandCategoryItemView(Context context) {
        super(context);
    }
    public BigBrandCategoryItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    /**
     * The returned view is cast to this class, so the layout's root must be a
     * BigBrandCategoryItemView or the cast throws ClassCastException.
     */
    public static BigBrandCategoryItemView inflate(ViewGroup parent) {
        return (BigBrandCategoryItemView) ViewInflater.inflate(parent, R.layout.big_brand_category_item_view);
    }
    
    /**
     * Android calls this only after inflation from XML. A view built with either constructor in
     * code never sets container or itemWidth, which stay null and 0.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }
    
    private void initViews() {
        // Screen width minus dip2px(16), halved with integer division. For example, if the screen
        // is 1080 px and the subtraction is 48 px, each cell is (1080 - 48) / 2 = 516 px wide and
        // tall.
        itemWidth  = (getResources().getDisplayMetrics().widthPixels-Utils.dip2px(getContext(), 16))/2;
        container  = (LinearLayout) findViewById(R.id.big_brand_category_item_contianer);
    }
    
    /**
     * 获取 整个该view的容器
     * 
     * @return the container
     */
    public LinearLayout getContainer() {
        return container;
    }
    
    @Override
    public View getView() {
        return this;
    }
    
    /**
     * 绑定整个 品类的bean
     */
    public void bindNewestItem(BigBrandResultModel.BigBrandDataModel.BigBrandNewestItemModel categoryGoods) {
        if (categoryGoods != null) {
            // Clearing first lets the same view be bound again, as in a recycled list row, without
            // old rows piling up.
            container.removeAllViews();
            List<BigBrandResultModel.BigBrandDataModel.BigBrandCategorysItemModel> categorys = categoryGoods.getCategorysList();
            int categoryCount = categorys.size();
            
            //创建品类View
            int colCount = (categorys.size() % 2 == 0) ? (categorys.size() / 2) : ((categorys.size() / 2) + 1);
            for (int i = 0; i < colCount; i++) {
                // Full rows hold 2 cells; only the last row of an odd count holds 1. For 5
                // categories, i=0 and i=1 leave 3 and 1 and so get 2 cells, while i=2 leaves -1
                // and so gets 5 % 2 = 1.
                int rowCount = ((categoryCount - (i + 1) * 2) >= 0) ? 2 : categoryCount % 2;
                LinearLayout row = createRow();
                for (int j = 0; j < rowCount; j++) {
                    addSubItem(row, R.layout.big_brand_category_subitem_view);
                }
                container.addView(row);
            }
        }
    }
    
    /**
     * 每行item的框架
     */
    private LinearLayout createRow() {
        LinearLayout row = new LinearLayout(getContext());
        row.setWeightSum(2);
        row.setBackgroundColor(Color.WHITE);
        return row;
    }
    
    /**
     * 添加品类子item
     */
    private FixedAspectRatioFrameLayout addSubItem(LinearLayout row, int layout) {
        FixedAspectRatioFrameLayout item = (FixedAspectRatioFrameLayout) ViewInflater.inflate(row, layout);
        // Passing itemWidth as both width and height makes every cell square in pixels.
        row.addView(item, itemWidth, itemWidth);
        return item;
    }
}
