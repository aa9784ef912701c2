package com.galvalio.o2o.business.baihuo.view;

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

/**
 * 特卖 goods cell of the department store detail grid: picture, title, sale and original price; a
 * click opens the goods' detail page.
 */
public class FlashBuyItemView extends LinearLayout implements ViewProvider {
    private GalvalioImageView picture;
    private TextView titleView;
    private TextView salePrice;
    private TextView originalPrice;
    /**
     * Package-private so FlashBuyItemView$1 can read them when the item is clicked.
     */
    String detailUrl;
    String goodsId;
    private OnClickListener clickListener = new FlashBuyItemView$1(this);

    public FlashBuyItemView(Context context) {
        super(context);
    }

    public FlashBuyItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlashBuyItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Inflated against the grid without attaching; the grid binder adds it with its span. The root
     * of the layout must be a FlashBuyItemView.
     */
    public static FlashBuyItemView inflate(ViewGroup parent) {
        return (FlashBuyItemView) ViewInflater.inflate(parent, R.layout.baihuo_flash_buy_item_view);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        picture = (GalvalioImageView) findViewById(R.id.baihuo_flash_buy_picture);
        titleView = (TextView) findViewById(R.id.baihuo_flash_buy_title);
        salePrice = (TextView) findViewById(R.id.baihuo_flash_buy_sale_price);
        originalPrice = (TextView) findViewById(R.id.baihuo_flash_buy_original_price);
        setOnClickListener(clickListener);
    }

    @Override
    public View getView() {
        return this;
    }

    public GalvalioImageView getPicture() {
        return picture;
    }

    public TextView getTitleView() {
        return titleView;
    }

    public TextView getSalePrice() {
        return salePrice;
    }

    public TextView getOriginalPrice() {
        return originalPrice;
    }

    public void setDetail(String detailUrl, String goodsId) {
        this.detailUrl = detailUrl;
        this.goodsId = goodsId;
    }
}
