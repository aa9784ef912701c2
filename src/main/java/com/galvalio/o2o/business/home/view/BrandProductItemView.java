/*
 * A product tile in a brand or store product grid, showing a picture, a name and a price. bindData
 * fills the views and installs a BrandProductItemView1ClickListener that holds the product, brand,
 * store and isBrand flag for the tap. The class also has its own onClick, which routes clicks
 * through an AspectJ join point and the event dispatcher into onClickAdvice. Views are looked up
 * in onFinishInflate, so instances must come from inflate().
 */
package com.galvalio.o2o.business.home.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home.model.GouwuBrandProductResponseModel;
import com.galvalio.o2o.business.home.model.GouwuCollectResponseModel;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.utils.ViewInflater;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
public class BrandProductItemView extends LinearLayout implements View.OnClickListener {
    /**
     * Built once in the static initializer and reused for every click that this class's own
     * onClick handles.
     */
    private static JoinPoint.StaticPart clickJoinPoint;
    private GalvalioImageView picture;
    private TextView nameText;
    private TextView priceText;
    private TextView promotionPriceText;
    private RelativeLayout  promotionPriceLayout;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("BrandProductItemView.java", BrandProductItemView.class);
        // Describes the execution of a public onClick(View v) returning void, declared on
        // BrandProductItemView.
        clickJoinPoint = factory
                .makeSJP("method-execution", factory
                        .makeMethodSig("1",
                                "onClick",
                                "com.galvalio.o2o.business.home.view.BrandProductItemView",
                                "android.view.View",
                                "v",
                                "",
                                "void"), 121);
    }

    public BrandProductItemView(Context context) {
        super(context);
    }

    public BrandProductItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BrandProductItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public static BrandProductItemView inflate(Context context) {
        return (BrandProductItemView) ViewInflater.inflate(context, R.layout.brand_product_item_view);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    private void initViews() {
        picture = (GalvalioImageView) findViewById(R.id.pic);
        nameText = (TextView) findViewById(R.id.name);
        priceText = (TextView) findViewById(R.id.price);
        promotionPriceText = (TextView) findViewById(R.id.promotionPrice);
        promotionPriceLayout = (RelativeLayout) findViewById(R.id.llPromotionPrice);
    }

    public void bindData(final GouwuBrandProductResponseModel.DataBean.ListBean prodcutInfo,final GouwuCollectResponseModel.DataBean.BrandBean brandInfo,final GouwuCollectResponseModel.DataBean.StoreBean storeInfo,final boolean isBrand) {
        // A null product returns at once, leaving the tile's earlier content and click listener in
        // place.
        if(prodcutInfo == null) {
            return;
        }
        picture.loadImage(prodcutInfo.getProductImg());
        nameText.setText(prodcutInfo.getProductTitle());
        //区分可以折扣和不可折扣的价格显示
        if(!TextUtils.isEmpty(prodcutInfo.getProductPromitionPrice())){
            promotionPriceLayout.setVisibility(VISIBLE);
            priceText.setVisibility(GONE);
            promotionPriceText.setText("¥" + prodcutInfo.getProductPromitionPrice());
        }else{
            promotionPriceLayout.setVisibility(GONE);
            priceText.setVisibility(VISIBLE);
            if (TextUtils.isEmpty(prodcutInfo.getProductMinPrice())) {
                priceText.setText("¥" + prodcutInfo.getProductPrice());
            } else {
                priceText.setText("¥" + prodcutInfo.getProductMinPrice());
            }
        }
        // A new listener is created on every bind and replaces the previous one. A reused tile
        // therefore opens the product it was last bound to, with that bind's brand, store and
        // flag.
        setOnClickListener(new BrandProductItemView1ClickListener(this, prodcutInfo, isBrand, brandInfo, storeInfo));


    }

    /**
     * Takes the tile, the clicked view and the join point, which are the same three values the
     * closure in onClick is built from. It chooses its behaviour by the clicked view's id.
     */
    static final void onClickAdvice(BrandProductItemView ri, final View v,
                                    JoinPoint joinPoint) {
        switch (v.getId()){
        }
    }

    @Override
    public void onClick(View v) {
        try {
            // The NBSEventTraceEngine enter and exit calls wrap the dispatch. Exit is skipped if
            // dispatch throws.
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint Advice = Factory.makeJP(clickJoinPoint, this, this, v);
            EventDispatcher.getInstance().aroundClick(new BrandProductItemViewClickAdvice(new Object[]{this, v, Advice}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
