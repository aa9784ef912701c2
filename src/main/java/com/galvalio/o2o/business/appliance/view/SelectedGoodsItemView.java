/*
 * A card that shows one goods item. After XML inflation it looks up its image, name, price,
 * discount, presell and rebate children and sizes the image. It then exposes these children
 * through getters so callers can bind data. As a ViewProvider it returns itself. Build it with
 * create so the children are present.
 */
package com.galvalio.o2o.business.appliance.view;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.shopping.helper.ViewSizeHelper;
import com.mirero.base.utils.ViewInflater;
import com.mirero.mvc.ViewProvider;

public class SelectedGoodsItemView extends CardView implements ViewProvider{
    private GalvalioImageView img;
    private TextView tvName, tvOldPrice, tvNewPrice, tvDisCount;
    private TextView presellIcon;
    private ImageView isRebate;

    public SelectedGoodsItemView(Context context) {
        super(context);
    }

    public SelectedGoodsItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Inflates selected_goods_item_view under parent. The cast succeeds only if that layout's root
     * element is this class.
     */
    public static SelectedGoodsItemView create(ViewGroup parent){
        return (SelectedGoodsItemView) ViewInflater.inflate(parent, R.layout.selected_goods_item_view);
    }

    /**
     * Child lookups wait until here because the children exist only once inflation finishes. An
     * instance made with the constructors alone never reaches this method and keeps every child
     * field null.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    private void initViews(){
        img = (GalvalioImageView) findViewById(R.id.image);
        tvName = (TextView) findViewById(R.id.tv_name);
        tvNewPrice = (TextView) findViewById(R.id.tv_new_price);
        tvOldPrice = (TextView) findViewById(R.id.tv_old_price);
        tvDisCount = (TextView) findViewById(R.id.tv_discount);
        presellIcon = (TextView)findViewById(R.id.presell_icon);
        isRebate = (ImageView)findViewById(R.id.iv_is_rebate);
        // 1/2D is the double 0.5. Written as 1/2, integer division would give 0 instead.
        ViewSizeHelper.applySizeRatio(getContext(), img, 1/2D, 1D);
    }

    public GalvalioImageView getImg() {
        return img;
    }

    public TextView getTvDisCount() {
        return tvDisCount;
    }

    public TextView getTvName() {
        return tvName;
    }

    public TextView getTvNewPrice() {
        return tvNewPrice;
    }

    public TextView getTvOldPrice() {
        return tvOldPrice;
    }

    public TextView getPresellIcon() {
        return presellIcon;
    }

    public ImageView getIsRebate() {
        return isRebate;
    }

    /**
     * For the ViewProvider contract, the card itself is the view it provides.
     */
    @Override
    public View getView() {
        return this;
    }
}
