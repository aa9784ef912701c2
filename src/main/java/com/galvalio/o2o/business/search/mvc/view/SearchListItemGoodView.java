/*
 * A row for a goods search result. inflate builds it, onFinishInflate caches the icon, six text
 * views, a stock image and a tag container, and addTagView appends tag labels to that container.
 * Tags build up across calls, so a reused row keeps its earlier tags unless the container returned
 * by getTagContainer is cleared.
 */
package com.galvalio.o2o.business.search.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.galvalio.o2o.ffcommon.view.GalvalioAnimImageView;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ScreenUtils;
import com.mirero.base.utils.ViewInflater;

public class SearchListItemGoodView extends RelativeLayout implements ViewProvider {
    private GalvalioAnimImageView icon;
    private TextView titleView, storeNameView, priceView, floorView, loveView, tvLimitView;
    private ImageView stock;
    private LinearLayout tagContainer;

    public SearchListItemGoodView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static SearchListItemGoodView inflate(ViewGroup parent) {
        // The cast requires the root of search_list_item_goods_view to be this class.
        return (SearchListItemGoodView) ViewInflater.inflate(parent,R.layout.search_list_item_goods_view);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        icon = (GalvalioAnimImageView)findViewById(R.id.iv_icon);
        titleView = (TextView)findViewById(R.id.tv_title);
        storeNameView = (TextView)findViewById(R.id.tv_store_name);
        priceView = (TextView)findViewById(R.id.tv_price);
        floorView = (TextView)findViewById(R.id.tv_floor);
        loveView = (TextView)findViewById(R.id.tv_love);
        tagContainer = (LinearLayout) findViewById(R.id.ll_tag_container);
        tvLimitView = (TextView) findViewById(R.id.tv_limit);
        stock = (ImageView) findViewById(R.id.iv_stock);
    }

    public GalvalioAnimImageView getIcon() {
        return icon;
    }

    public TextView getTitleView() {
        return titleView;
    }

    public TextView getStoreNameView() {
        return storeNameView;
    }

    public TextView getPriceView() {
        return priceView;
    }

    public TextView getFloorView() {
        return floorView;
    }

    public TextView getLoveView() {
        return loveView;
    }

    public ImageView getStock() {
        return stock;
    }

    /**
     * Each call inflates a new tag label, sets its text and appends it to the container. The first
     * tag keeps the params from its own layout, and each later tag gets a 9.5 dp left margin. For
     * example, three tags leave gaps before the second and third tags only.
     */
    public void addTagView(String tag) {
        TextView tagView = (TextView) ViewInflater.inflate(getContext(),R.layout.search_list_goods_tag_view);
        tagView.setText(tag);

        if (tagContainer.getChildCount() != 0) {
            // getLayoutParams is typed ViewGroup.LayoutParams, so this constructor copies only the
            // first tag's width and height, not its margins or weight.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(tagContainer.getChildAt(0).getLayoutParams());
            // The margin is converted from dp to pixels for this context, so the gap keeps the
            // same physical size on every screen density.
            layoutParams.leftMargin = ScreenUtils.dp2px(9.5f, getContext());
            tagView.setLayoutParams(layoutParams);
        }

        tagContainer.addView(tagView);
    }

    public LinearLayout getTagContainer() {
        return tagContainer;
    }

    public TextView getTvLimitView() {
        return tvLimitView;
    }

    @Override
    public View getView() {
        return this;
    }
}
