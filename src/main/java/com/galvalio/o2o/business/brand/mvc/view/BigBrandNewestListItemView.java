/*
 * Shows a newest-brand block: a title row with brand logo and name, a banner, and a grid of goods
 * cells three per row. onFinishInflate sizes the cells from the screen width and caches the child
 * views. bindNewestItem then rebuilds the grid from the size of the model's goods list, adding
 * empty cells that callers fill through getContainer. Sizing happens only once, so a later change
 * in screen width keeps the old cell size.
 */
package com.galvalio.o2o.business.brand.mvc.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.brand.brand.mvc.view.BigBrandGoodsListItemView;
import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.basecore.util.Utils;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.brand.model.BigBrandResultModel;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

/**   
 * @Description:     大品牌最新上线item view
 */
public class BigBrandNewestListItemView extends LinearLayout implements ViewProvider{

    private LinearLayout title;
    private GalvalioImageView brandLogo;
    private TextView brandName;
    private GalvalioImageView banner;
    // 商品整体样式的总容器
    private LinearLayout container;
    /** subItem的宽度 */
    private int itemWidth;
    /** subItem的高度 */
    private int itemHeight;
        
    public BigBrandNewestListItemView(Context context) {
        super(context);
        
    }
    
    public BigBrandNewestListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    public BigBrandNewestListItemView(Context context, AttributeSet attrs, int defStyleAttr){
        super(context, attrs, defStyleAttr);
    }

    public static BigBrandNewestListItemView inflate(ViewGroup parent) {
        return (BigBrandNewestListItemView) ViewInflater.inflate(parent, R.layout.big_brand_newest_item_view);
    }
    
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The dip2px result for 10 is taken off the screen width before that width is split into
        // three cells.
        int width = Utils.dip2px(this.getContext(), 10);
        // 30 + 20 is summed as a dp value before conversion, then reused as the extra height each
        // cell gets beyond its width.
        int counts = 30+20;
        counts = Utils.dip2px(this.getContext(), counts);
        
        // Integer division drops the remainder. If the screen is 1080 px and width is 30 px, each
        // cell is (1080 - 30) / 3 = 350 px wide.
        itemWidth  = (getResources().getDisplayMetrics().widthPixels-width)/3;
        // Height is the width plus counts (50 dp, converted to px). With the
        // numbers above this gives 350 + 150 = 500.
        itemHeight = itemWidth + counts;
        
        title = (LinearLayout) findViewById(R.id.ll_title);
        brandName = (TextView) findViewById(R.id.tv_brand_name);
        banner = (GalvalioImageView) findViewById(R.id.iv_brand_banner);
        brandLogo = (GalvalioImageView) findViewById(R.id.iv_brand_logo);
        container = (LinearLayout) findViewById(R.id.big_brand_newest_item_contianer);
    }
    
    /**
     * 获取最新上线Title模块 LinearLayout
     *
     */
    public LinearLayout getTitle(){
        return title;
    }
    
    /**
     * 获取 品牌logo 图片
     *
     */
    public GalvalioImageView getBrandLogo(){
        return brandLogo;
    }
    
    /**
     * 获取最新上线品牌名称 TextView
     *
     */
    public TextView getBrandName(){
        return brandName;
    }
    

    
    /**
     * 获取最新上线大banner 图片
     *
     */
    public GalvalioImageView getBanner(){
        return banner;
    }
    
    
    /**
     * 获取 linearlayout 整个view的容器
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
     * 绑定整个 商品的bean model
     */
    public void bindNewestItem(BigBrandResultModel.BigBrandDataModel.BigBrandNewestItemModel newestGoods) {
        if (newestGoods != null) {
            // Removing old rows first keeps a rebound, recycled view from stacking extra rows.
            container.removeAllViews();
            int itemCount = newestGoods.getGoodsList().size();
            // This is the ceiling of count/3: 7 goods give 3 rows, 6 give 2, and an empty list
            // leaves the container empty.
            int rowCount = itemCount % 3 == 0 ? itemCount / 3 : itemCount / 3 + 1;
            for (int i = 0; i < rowCount; i++) {
                LinearLayout row = createRow();
                // Full rows get 3 cells and the last row gets the remainder. For 7 goods, i=0 and
                // i=1 leave 4 and 1 and so get 3 cells, while i=2 leaves -2 and so gets 7 % 3 = 1.
                // For 6 goods the last row leaves 0 and still gets 3.
                int colCount = ((itemCount - (i + 1) * 3) >= 0) ? 3 : itemCount % 3;
                for (int j = 0; j < colCount; j++) {
                    addSubItem(row, R.layout.big_brand_newest_subitem_view);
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
        // A weight sum of 3 matches three cells per row, though the cells are added with fixed
        // pixel sizes rather than weights.
        row.setWeightSum(3);
        row.setBackgroundColor(Color.WHITE);
        return row;
    }
    
    /**
     * 添加商品子item
     */
    private BigBrandGoodsListItemView addSubItem(LinearLayout row, int layout) {
        // The inflated cell must be a BigBrandGoodsListItemView or the cast throws. It is sized
        // itemWidth by itemHeight, so each cell is taller than it is wide by the converted 50 dp.
        BigBrandGoodsListItemView item = (BigBrandGoodsListItemView) ViewInflater.inflate(row, layout);
        row.addView(item, itemWidth, itemHeight);
        return item;
    }
}
