/*
 * Popular-brands section cell. After inflation it sizes square tiles from a quarter of the screen
 * width minus divider pixels and a margin, and finds the container, more-link and title.
 * bindPopularity rebuilds the container as rows of up to four inflated tiles, with vertical
 * divider views between tiles and horizontal ones between rows. It then applies a bottom-shaped
 * background to the container.
 */
package com.galvalio.brand.brand.mvc.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.brand.R;
import com.galvalio.brand.brand.model.BigBrandResultModel;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;
import com.mirero.uicomp.fixratio.FixedAspectRatioFrameLayout;

public class BigBrandPopularityItemView extends LinearLayout implements ViewProvider {

    private int itemWidth;
    private LinearLayout container;
    private TextView more;
    private LinearLayout title;

    public BigBrandPopularityItemView(Context context) {
        super(context);
    }


    public BigBrandPopularityItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BigBrandPopularityItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public static BigBrandPopularityItemView inflate(ViewGroup parent) {
        return (BigBrandPopularityItemView) ViewInflater.inflate(parent, R.layout.big_brand_popularity_item_view);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        int totalSpaceWidth = 3;//分割线的数量

        // Example: on a 1080px screen where dp_20 resolves to 60px, itemWidth = (1080 - 3 - 60) /
        // 4 = 1017 / 4 = 254px, rounded down.
        itemWidth = (this.getResources().getDisplayMetrics().widthPixels - totalSpaceWidth - (int) getContext().getResources().getDimension(R.dimen.dp_20)) / 4;

        initViews();
    }

    private void initViews() {
        container = (LinearLayout) findViewById(R.id.big_brand_popularity_item_contianer);
        more = (TextView) findViewById(R.id.tv_more);
        title = (LinearLayout) findViewById(R.id.ll_title);
    }

    public LinearLayout getContainer() {
        return container;
    }

    @Override
    public View getView() {
        return this;
    }

    public TextView getMore() {
        return more;
    }

    public LinearLayout getTitle() {
        return title;
    }


    public void bindPopularity(BigBrandResultModel.BigBrandDataModel.BigBrandNewestItemModel item) {

        if (item == null) {
            return;
        }
        container.removeAllViews();
        int totalCount = item.getHotBigBrandsList().size();//总数量

        // Rows are the count divided by four, rounded up: 9 brands give 3 rows of 4, 4 and 1
        // tiles.
        int rowCount = (totalCount % 4) == 0 ? totalCount / 4 : totalCount / 4 + 1;
        for (int i = 0; i < rowCount; i++) {
            //容器
            LinearLayout rowContainer = createRow();
            //具体的item项
            int subItemCount = (totalCount - (i + 1) * 4) >= 0 ? 4 : totalCount % 4;//默认是四个，不足的填补
            for (int j = 0; j < subItemCount; j++) {
                addPopularItem(rowContainer, R.layout.big_brand_popularity_subitem_view);

            }
            container.addView(rowContainer);
            //添加水平的分割线
            if (i < rowCount - 1) {
                // Skipping the divider after the last row keeps the dividers strictly between
                // rows, so 3 rows get 2 horizontal dividers.
                container.addView(ViewInflater.inflate(container, R.layout.devider_horizal));
            }
        }

        // The background is set after the rows on every non-null bind, even one with no brands.
        container.setBackground(getResources().getDrawable(R.drawable.big_brand_bottom_shape));
    }

    private LinearLayout createRow() {
        LinearLayout rowContainer = new LinearLayout(getContext());
        rowContainer.setWeightSum(4);
        rowContainer.setBackgroundColor(Color.WHITE);
        return rowContainer;
    }

    private FixedAspectRatioFrameLayout addPopularItem(LinearLayout rowContainer, int res) {

        FixedAspectRatioFrameLayout layout = (FixedAspectRatioFrameLayout) ViewInflater.inflate(rowContainer, res);

        rowContainer.addView(layout, itemWidth, itemWidth);
        // Tiles and dividers are counted together: after tiles one to three the count is 1, 3 and
        // 5, so each gets a divider, while the fourth tile makes it 7 and gets none. A short last
        // row still ends with a divider after its final tile.
        if (rowContainer.getChildCount() < 7) {//添加垂直的分割线
            rowContainer.addView(ViewInflater.inflate(rowContainer, R.layout.devider_vertical));
        }
        return layout;
    }
}
