/*
 * A best-seller row with a picture, rank, title, current price and original price, inflated from
 * its own layout and handed to a caller through getters. The child views are found once in
 * onFinishInflate, so the getters give null until the view has been inflated from XML. The row
 * does no binding itself: whoever holds it sets the texts and loads the picture. getView returns
 * the row itself for ViewProvider users.
 */
package com.galvalio.o2o.business.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.mirero.base.utils.ViewInflater;
import com.mirero.mvc.ViewProvider;

public class HotSalelistItemView2 extends LinearLayout implements ViewProvider {
    private GalvalioImageView hotPic;
    private TextView hotRank;
    private TextView hotTitle;
    private TextView hotPrice;
    private TextView originPrice;

    public HotSalelistItemView2(Context context) {
        super(context);
    }

    public HotSalelistItemView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HotSalelistItemView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public View getView() {
        return this;
    }

    /**
     * The cast holds only while the layout's root element is this class. The parent supplies the
     * layout parameters.
     */
    public static HotSalelistItemView2 inflate(ViewGroup viewGroup) {
        return (HotSalelistItemView2) ViewInflater.inflate(viewGroup, R.layout.layout_hotsalelist_item2);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        hotPic = (GalvalioImageView) findViewById(R.id.hot_pic);
        hotRank = (TextView) findViewById(R.id.hot_rank);
        hotTitle = (TextView) findViewById(R.id.hot_title);
        hotPrice = (TextView) findViewById(R.id.hot_price);
        originPrice = (TextView) findViewById(R.id.hot_origin_price);

    }

    public GalvalioImageView getHotPic() {
        return hotPic;
    }

    public TextView getHotRank() {
        return hotRank;
    }

    public TextView getHotTitle() {
        return hotTitle;
    }

    public TextView getHotPrice() {
        return hotPrice;
    }

    public TextView getOriginPrice() {
        return originPrice;
    }
}
