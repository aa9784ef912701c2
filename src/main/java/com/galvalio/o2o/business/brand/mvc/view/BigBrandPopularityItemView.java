/*
 * Lays out a popular-brand grid of square cells, four per row, under a title and a more button.
 * Vertical dividers separate the cells and a horizontal divider separates the rows. bindNewestItem
 * reads only the size of the model's hot-brand list and rebuilds the grid each time, leaving the
 * cells empty for callers to fill through getContainer. Because rows and the container mix cells
 * with divider views, callers walking the children must skip the dividers.
 */
package com.galvalio.o2o.business.brand.mvc.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.brand.model.BigBrandResultModel;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;
import com.mirero.uicomp.fixratio.FixedAspectRatioFrameLayout;

/**   
 * @Description:   大品牌最受欢迎品类item view
 */
public class BigBrandPopularityItemView extends LinearLayout implements ViewProvider{

    private TextView more;
    
    private LinearLayout title;
    // 品类整体样式的总容器
    private LinearLayout container; 
     /** subItem的宽度（高度和宽度一样） */
    private int itemWidth;
        
    public BigBrandPopularityItemView(Context context) {
        super(context);
    }

    public BigBrandPopularityItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    public BigBrandPopularityItemView(Context context, AttributeSet attrs, int defStyleAttr){
        super(context, attrs, defStyleAttr);
    }
    
    
    public static BigBrandPopularityItemView inflate(ViewGroup parent) {
        return (BigBrandPopularityItemView) ViewInflater.inflate(parent, R.layout.big_brand_popularity_item_view);
    }
    
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Screen width less 3 px, split in four with integer division. A 1080 px screen gives 1077
        // / 4 = 269 px per side.
        itemWidth  = (getResources().getDisplayMetrics().widthPixels-3)/4;
        container  = (LinearLayout) findViewById(R.id.big_brand_popularity_item_contianer);
        more = (TextView) findViewById(R.id.tv_more);
        title = (LinearLayout) findViewById(R.id.ll_title);
    }
    
    /**
     * 获取 list view 整个该view的容器
     *
     */
    public LinearLayout getContainer() {
        return container;
    }
    
    @Override
    public View getView() {
        return this;
    }
    
    /**
     * 获取更多按钮
     *
     */
    public TextView getMore() {
        return more;
    }
    
    /**
     * 获取最受欢迎品类Title 部分
     *
     */
    public LinearLayout getTitle() {
        return title;
    }
    
    /**
     * 绑定整个热门品牌
     */
    public void bindNewestItem(BigBrandResultModel.BigBrandDataModel.BigBrandNewestItemModel categoryGoods) {
        if (categoryGoods != null) {
            // Clearing first lets the view be rebound without leftover rows or dividers.
            container.removeAllViews();
            int categoryCount = categoryGoods.getHotBigBrandsList().size();
            int colCount;
            //创建品类View
            if (categoryCount % 4 == 0) {
            	colCount = (categoryCount / 4);
            } else {
            	colCount = (categoryCount / 4) + 1;
            }
            for (int i = 0; i < colCount; i++) {
                // Full rows take 4 cells and the last row takes the remainder. For 9 brands, i=0
                // and i=1 leave 5 and 1 and so get 4 cells, while i=2 leaves -3 and so gets 9 % 4
                // = 1.
                int rowCount = ((categoryCount - (i + 1) * 4) >= 0) ? 4 : categoryCount % 4;
                LinearLayout row = createRow();
                for (int j = 0; j < rowCount; j++) {
                    addSubItem(row, R.layout.big_brand_popularity_subitem_view);
                }
                container.addView(row);
                // A horizontal divider follows every row except the last, so 3 rows get 2
                // dividers.
                if (i < colCount - 1) {
                    container.addView(ViewInflater.inflate(container, R.layout.devider_horizal));
                }
            }
        }
    }
    
    /**
     * 每行item的框架
     */
    private LinearLayout createRow() {
        LinearLayout row = new LinearLayout(getContext());
        row.setWeightSum(4);
        row.setBackgroundColor(Color.WHITE);
        return row;
    }
    
    /**
     * 添加品类子item
     */
    private FixedAspectRatioFrameLayout addSubItem(LinearLayout row, int layout) {
        FixedAspectRatioFrameLayout item = (FixedAspectRatioFrameLayout) ViewInflater.inflate(row, layout);
        row.addView(item, itemWidth, itemWidth);
        // Each cell and each divider adds one child. After the fourth cell of a row the count is 7
        // (cells at positions 1, 3, 5 and 7, dividers at 2, 4 and 6), so that row-end divider is
        // skipped.
        if(row.getChildCount()<7){//行尾不需要divider
            row.addView(ViewInflater.inflate(row, R.layout.devider_vertical));
        }
        return item;
    }
}
