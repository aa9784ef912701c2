/*
 * List cell for a newest-brand section. After inflation it computes a goods tile width of one
 * third of the screen minus margins. It also finds the title, logo, banner, brand name, category
 * name and goods container, and exposes them through getters. bindNewest rebuilds the container as
 * rows of up to three inflated goods tiles of that width, without filling them with data.
 */
package com.galvalio.brand.brand.mvc.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.basecore.util.Utils;
import com.galvalio.brand.R;
import com.galvalio.brand.brand.model.BigBrandResultModel;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

public class BigBrandNewestListItemView extends LinearLayout implements ViewProvider {

    private int itemWidth;
    private LinearLayout container;
    private GalvalioImageView brandLogo;
    private GalvalioImageView banner;
    private TextView brandName;
    private LinearLayout title;
    private int itemHeight;
    private TextView cateName;

    public BigBrandNewestListItemView(Context context) {
        super(context);
    }

    public BigBrandNewestListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BigBrandNewestListItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public static BigBrandNewestListItemView inflate(ViewGroup parent) {
        return (BigBrandNewestListItemView) ViewInflater.inflate(parent, R.layout.big_brand_newest_item_view);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        int totalSpaceWidth =Utils.dip2px(getContext(), 10);

        Utils.dip2px(getContext(), 50);

        // Example: on a 1080px screen where 10dp converts to 30px and dp_20 resolves to 60px,
        // itemWidth = (1080 - 30 - 60) / 3 = 330px.
        itemWidth = (this.getResources().getDisplayMetrics().widthPixels -totalSpaceWidth-(int) this.getResources().getDimension(R.dimen.dp_20)) / 3;


        // The extra 50 is raw pixels, not dp, so with the example above itemHeight is 380px.
        itemHeight=itemWidth+50;

        initViews();
    }

    private void initViews() {
        title= (LinearLayout) findViewById(R.id.ll_title);//标题信息的父布局
        brandName =  (TextView) findViewById(R.id.tv_brand_name);
        banner =  (GalvalioImageView) findViewById(R.id.iv_brand_banner);
        brandLogo =  (GalvalioImageView) findViewById(R.id.iv_brand_logo);
        container =  (LinearLayout) findViewById(R.id.big_brand_newest_item_contianer);
        cateName = (TextView) findViewById(R.id.cate_name);
    }

    public LinearLayout getTitle() {
        return title;
    }

    public GalvalioImageView getBrandLogo() {
        return brandLogo;
    }

    public TextView getBrandName() {
        return brandName;
    }

    public GalvalioImageView getBanner() {
        return banner;
    }

    public LinearLayout getContainer() {
        return container;
    }
    public TextView getCateNameView(){
        return cateName;
    }
    @Override
    public View getView() {
        return this;
    }


    public void bindNewest(BigBrandResultModel.BigBrandDataModel.BigBrandNewestItemModel item) {


        if(item==null){
            return;
        }
        // Clearing first lets a recycled cell be rebound without its old rows staying behind.
        container.removeAllViews();
        int totalCount=   item.getGoodsList().size();//总数量

        // Rows are the goods count divided by three, rounded up: 7 goods give 3 rows, and 0 goods
        // give no rows and an empty container.
        int rowCount = (totalCount%3)==0?totalCount/3:totalCount/3+1;
        for (int i = 0; i < rowCount; i++) {
            //容器
            LinearLayout rowContainer = createRow();
            //具体的item项
            int subItemCount = (totalCount - (i + 1) * 3) >= 0 ? 3 : totalCount % 3;//默认是三个，不足的填补
            for (int j = 0; j < subItemCount; j++) {
                addGoodsItem(rowContainer,R.layout.big_brand_newest_subitem_view);
            }
            container.addView(rowContainer);
        }


    }

    private LinearLayout createRow() {
        LinearLayout rowContainer = new LinearLayout(getContext());
        rowContainer.setWeightSum(3);
        // The white row background shows wherever the fixed-width tiles do not cover the row, such
        // as beside a short last row.
        rowContainer.setBackgroundColor(Color.WHITE);//设置为白色
        return rowContainer;
    }
    private BigBrandGoodsListItemView addGoodsItem( LinearLayout rowContainer,int res) {

        BigBrandGoodsListItemView goodsItemView = (BigBrandGoodsListItemView) ViewInflater.inflate(rowContainer, res);

        // Tiles get the fixed itemWidth and wrap their height. The row converts these
        // RelativeLayout params to its own LinearLayout params when adding, keeping the width,
        // height and margins.
        RelativeLayout.LayoutParams layoutParams=new RelativeLayout.LayoutParams(itemWidth,RelativeLayout.LayoutParams.WRAP_CONTENT);
        rowContainer.addView(goodsItemView, layoutParams);
        return goodsItemView;
    }
}
