/*
 * Category grid cell that, once inflated, computes a square tile width from half the screen minus
 * 16dp and finds its container. bindNewest clears the container and lays the item's categories out
 * in rows of two. Each tile is an inflated subitem with rounded image corners. The tiles are only
 * created and sized here; no category data is written into them.
 */
package com.galvalio.brand.brand.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.facebook.drawee.generic.RoundingParams;
import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.basecore.util.Utils;
import com.galvalio.brand.R;
import com.galvalio.brand.brand.model.BigBrandResultModel;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;
import com.mirero.uicomp.fixratio.FixedAspectRatioFrameLayout;

import java.util.List;

public class BigBrandCategoryItemView extends LinearLayout implements ViewProvider {

    private int itemWidth;
    private LinearLayout container;

    public BigBrandCategoryItemView(Context context) {
        super(context);
    }


    public BigBrandCategoryItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static BigBrandCategoryItemView inflate(ViewGroup parent) {
        return (BigBrandCategoryItemView) ViewInflater.inflate(parent, R.layout.big_brand_category_item_view);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        int totalSpaceWidth =Utils.dip2px(getContext(), 16);

        // Example: on a 1080px screen where 16dp converts to 32px, itemWidth = (1080 - 32) / 2 =
        // 524px.
        itemWidth = (this.getResources().getDisplayMetrics().widthPixels - totalSpaceWidth) / 2;

        initViews();
    }

    private void initViews() {
        container = (LinearLayout) findViewById(R.id.big_brand_category_item_contianer);
    }

    public LinearLayout getContainer() {
        return container;
    }

    @Override
    public View getView() {
        return this;
    }


    public void bindNewest(BigBrandResultModel.BigBrandDataModel.BigBrandNewestItemModel item) {


        if(item==null){
            return;
        }
        // Clearing first makes a rebind on a recycled view replace the old rows rather than append
        // to them.
        container.removeAllViews();
        //获取这个分类下的所有品牌
        List<BigBrandResultModel.BigBrandDataModel.BigBrandCategorysItemModel> categorysList=  item.getCategorysList();
        int totalCount =categorysList.size();//总数量

        // Rows are the count divided by two, rounded up: 5 categories give 3 rows.
        int rowCount = categorysList.size() % 2 == 0 ?
                categorysList.size() / 2 : categorysList.size() / 2 + 1;
        for (int i = 0; i < rowCount; i++) {
            // With 5 categories, rows 0 and 1 get 2 tiles (5 - 2 and 5 - 4 are not negative), and
            // row 2 computes 5 - 6 = -1, so it gets 5 % 2 = 1 tile.
            int subItemCount = (totalCount - (i + 1) * 2) >= 0 ? 2 : totalCount % 2;//默认是两个，不足的填补
            //容器
            LinearLayout rowContainer = createRow();
            //具体的item项
            for (int j = 0; j < subItemCount; j++) {
                addSubItem(rowContainer,R.layout.big_brand_category_subitem_view);
            }
            container.addView(rowContainer);

        }
    }

    private LinearLayout createRow() {
        LinearLayout rowContainer = new LinearLayout(getContext());
        // The weight sum of 2 matches two tiles per row, though the tiles are added with fixed
        // pixel sizes, not weights.
        rowContainer.setWeightSum(2);
        return rowContainer;
    }
    /**
     * Inflates one tile into the row and sizes it itemWidth by itemWidth. The tile's first child
     * must be a GalvalioImageView.
     */
    private FixedAspectRatioFrameLayout addSubItem( LinearLayout rowContainer,int res) {

        FixedAspectRatioFrameLayout layout = (FixedAspectRatioFrameLayout) ViewInflater.inflate(rowContainer, res);

//设置圆角
        GalvalioImageView imageView = (GalvalioImageView) layout.getChildAt(0);
        // The radius of 15 is given to RoundingParams in pixels, so it does not scale with screen
        // density.
        RoundingParams mRoundingParams = RoundingParams.fromCornersRadius(15);
        imageView.getHierarchy().setRoundingParams(mRoundingParams);


        // Passing itemWidth for both width and height makes every tile square, whatever size the
        // subitem layout declares.
        rowContainer.addView(layout, itemWidth, itemWidth);
        return layout;
    }

}
