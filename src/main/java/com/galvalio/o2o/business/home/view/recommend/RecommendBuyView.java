/*
 * Home recommendation card showing three products in fixed slots, each with an image, name,
 * current price and struck-through original price. inflate builds it from home_recommend_buy_view,
 * and onFinishInflate looks up every child view. Every setter and getter therefore needs the view
 * to have come from that layout. Callers fill each slot through the numbered setters, attach click
 * listeners to the slot containers, and reach the title bar and more area through getters. The
 * view stores no product data of its own and only forwards values to its child views.
 */
package com.galvalio.o2o.business.home.view.recommend;

import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.basecore.util.ViewUtils;
import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;

/**
 * 推荐商品列表View
 */
public class RecommendBuyView extends LinearLayout implements ViewProvider {

    /**
     * Title bar container, handed out through getBuyItemTitle.
     */
    private RelativeLayout buyTitleLayout;
    /**
     * More container, handed out through getRecommendBuyMore; this class attaches nothing to it.
     */
    private LinearLayout moreLayout;
    private GalvalioImageView image1;
    private TextView price1;
    private TextView oriPrice1;
    private GalvalioImageView image2;
    private TextView price2;
    private TextView oriPrice2;
    private GalvalioImageView image3;
    private TextView price3;
    private TextView oriPrice3;
    /**
     * Slot containers that receive the per-product click listeners.
     */
    private LinearLayout layout1;
    private LinearLayout layout2;
    private LinearLayout layout3;
    /**
     * Product name views, one per slot, filled by the setRecommendBuyName methods.
     */
    private TextView name1;
    private TextView name2;
    private TextView name3;
    public RecommendBuyView(Context context) {
        super(context);
    }

    public RecommendBuyView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RecommendBuyView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The four-argument LinearLayout constructor exists only from API level 21, so this overload
     * can only be used there.
     */
    public RecommendBuyView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public static RecommendBuyView inflate(Context context) {
        // Built with ViewUtils.newInstance rather than ViewInflater; the cast needs the layout
        // root to be this class.
        return (RecommendBuyView) ViewUtils.newInstance(context, R.layout.home_recommend_buy_view);
    }




    @Override
    public View getView() {
        return this;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    private void initViews() {
        // Each id must exist in the layout with the matching view type. A missing id leaves the
        // field null, and a wrong type fails the cast here.
        buyTitleLayout = (RelativeLayout) findViewById(R.id.buy_item_title);
        moreLayout = (LinearLayout)findViewById(R.id.recommend_buy_more);
        layout1 = (LinearLayout) findViewById(R.id.recommend_buy_layout_1);
        image1 = (GalvalioImageView) findViewById(R.id.recommend_buy_image_1);
        name1 = (TextView) findViewById(R.id.recommend_buy_name_1);
        price1 = (TextView) findViewById(R.id.recommend_buy_price_1);
        oriPrice1 = (TextView) findViewById(R.id.recommend_buy_ori_price_1);

        layout2 = (LinearLayout) findViewById(R.id.recommend_buy_layout_2);
        image2 = (GalvalioImageView) findViewById(R.id.recommend_buy_image_2);
        name2 = (TextView) findViewById(R.id.recommend_buy_name_2);
        price2 = (TextView) findViewById(R.id.recommend_buy_price_2);
        oriPrice2 = (TextView) findViewById(R.id.recommend_buy_ori_price_2);

        layout3 = (LinearLayout) findViewById(R.id.recommend_buy_layout_3);
        image3 = (GalvalioImageView) findViewById(R.id.recommend_buy_image_3);
        name3 = (TextView) findViewById(R.id.recommend_buy_name_3);
        price3 = (TextView) findViewById(R.id.recommend_buy_price_3);
        oriPrice3 = (TextView) findViewById(R.id.recommend_buy_ori_price_3);

        // setFlags replaces the whole flag set with anti-aliasing only. The next line adds
        // strike-through on top, so the original price is drawn anti-aliased and crossed out.
        // Slots 2 and 1 repeat the same two steps.
        oriPrice3.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
        oriPrice3.getPaint().setFlags(oriPrice3.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        oriPrice2.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
        oriPrice2.getPaint().setFlags(oriPrice2.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        oriPrice1.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
        oriPrice1.getPaint().setFlags(oriPrice1.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }


    /**
     * Slot setters write straight to their child views. A slot that is never set keeps its layout
     * defaults, and nothing here hides an unused slot.
     */
    public void setRecommendBuyImage1(String imageUrl) {
        image1.loadImage(imageUrl);
    }
    
    public void setRecommendBuyPrice1(String price) {
        price1.setText(price);
    }

    /**
     * The parameter shadows the field of the same name, so this.oriPrice1 is needed to reach the
     * view.
     */
    public void setRecommendBuyOriPrice1(String oriPrice1) {
        this.oriPrice1.setText(oriPrice1);
    }

    public void setRecommendBuyImage2(String imageUrl) {
        image2.loadImage(imageUrl);
    }

    public void setRecommendBuyPrice2(String price) {
        price2.setText(price);
    }

    public void setRecommendBuyOriPrice2(String oriPrice) {
        oriPrice2.setText(oriPrice);
    }

    public void setRecommendBuyImage3(String imageUrl) {
        image3.loadImage(imageUrl);
    }

    public void setRecommendBuyPrice3(String price) {
        price3.setText(price);
    }

    public void setRecommendBuyOriPrice3(String oriPrice) {
        oriPrice3.setText(oriPrice);
    }

    /**
     * The listener goes on the whole slot container, so a tap anywhere in that product's area
     * triggers it.
     */
    public void setGoodOnClickListener1(View.OnClickListener listener){
        layout1.setOnClickListener(listener);
    }
    public void setGoodOnClickListener2(View.OnClickListener listener){
        layout2.setOnClickListener(listener);
    }
    public void setGoodOnClickListener3(View.OnClickListener listener){
        layout3.setOnClickListener(listener);
    }

    public void setRecommendBuyName1(String name) {
        this.name1.setText(name);
    }

    public void setRecommendBuyName2(String name) {
        this.name2.setText(name);
    }

    public void setRecommendBuyName3(String name) {
        this.name3.setText(name);
    }

    /**
     * Returns the live container, so callers can attach their own handling to it.
     */
    public LinearLayout getRecommendBuyMore() {
        return moreLayout;
    }

    public RelativeLayout getBuyItemTitle(){
        return buyTitleLayout;
    }
}
