package com.galvalio.o2o.business.baihuo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.mirero.base.utils.ViewInflater;
import com.mirero.mvc.ViewProvider;

/**
 * 新人专享 block of the department store detail: a single-goods card (picture, prices, countdown)
 * and a multi-goods row under a "more" header. NewUserController shows one of the two.
 */
public class BaihuoDetailNewUserContainer extends LinearLayout implements ViewProvider {
    private View llMulti;
    private View rlSingle;
    private NewUserTimerView rlTimer;
    private GalvalioImageView singleImg;
    private TextView salePrice;
    private TextView originalPrice;
    private ModelAndMoreView modelAndMoreView;
    private LinearLayout goodsContainer;

    public BaihuoDetailNewUserContainer(Context context) {
        super(context);
    }

    public BaihuoDetailNewUserContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaihuoDetailNewUserContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The root of the layout must be a BaihuoDetailNewUserContainer.
     */
    public static BaihuoDetailNewUserContainer newInstance(Context context) {
        return (BaihuoDetailNewUserContainer) ViewInflater.inflate(context, R.layout.baihuo_detail_new_user_container);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        llMulti = findViewById(R.id.ll_new_user_multi);
        rlSingle = findViewById(R.id.rl_new_user_single);
        rlTimer = (NewUserTimerView) findViewById(R.id.rl_new_user_timer);
        singleImg = (GalvalioImageView) findViewById(R.id.iv_new_user_single);
        salePrice = (TextView) findViewById(R.id.tv_new_user_sale_price);
        originalPrice = (TextView) findViewById(R.id.tv_new_user_original_price);
        modelAndMoreView = (ModelAndMoreView) findViewById(R.id.new_user_model_and_more);
        goodsContainer = (LinearLayout) findViewById(R.id.ll_new_user_goods);
    }

    @Override
    public View getView() {
        return this;
    }

    public View getLlMulti() {
        return llMulti;
    }

    public View getRlSingle() {
        return rlSingle;
    }

    public NewUserTimerView getRlTimer() {
        return rlTimer;
    }

    public GalvalioImageView getSingleImg() {
        return singleImg;
    }

    public TextView getSalePrice() {
        return salePrice;
    }

    public TextView getOriginalPrice() {
        return originalPrice;
    }

    public ModelAndMoreView getModelAndMoreView() {
        return modelAndMoreView;
    }

    public LinearLayout getGoodsContainer() {
        return goodsContainer;
    }
}
