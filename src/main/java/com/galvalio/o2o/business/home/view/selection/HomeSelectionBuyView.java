/*
 * Buy section of the home selection feed: a title row, a "more" row and three recommended items,
 * each with an image, name, price and struck-through original price. The view is created by
 * inflating its layout. onFinishInflate then looks up every child once, and the plain setters and
 * getters use those cached references. setData is the entry point. It fills all three slots from
 * the model's sublist, attaches one listener per item plus the title and "more" listeners, sends
 * exposure events, and then shows the view. The listeners keep a reference to the same model
 * object that was passed in.
 */
package com.galvalio.o2o.business.home.view.selection;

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
import com.galvalio.o2o.business.home.model.selection.HomeSelectionBuyModel;
import com.galvalio.o2o.business.home.utils.HomeTrackUtils;
import com.mirero.mvc.ViewProvider;

public class HomeSelectionBuyView extends LinearLayout implements ViewProvider{

    /**
     * This field and the other view fields stay null until bindViews runs from onFinishInflate.
     * Calling a setter on a view that was not inflated from its layout throws
     * NullPointerException.
     */
    private RelativeLayout buyItemTitleLayout;

    private LinearLayout recommendBuyMoreLayout;
    private GalvalioImageView recommendBuyImage1;
    private TextView recommendBuyPrice1;
    private TextView recommendBuyOriPrice1;

    private GalvalioImageView recommendBuyImage2;
    private TextView recommendBuyPrice2;
    private TextView recommendBuyOriPrice2;

    private GalvalioImageView recommendBuyImage3;
    private TextView recommendBuyPrice3;
    private TextView recommendBuyOriPrice3;

    private LinearLayout recommendBuyLayout1;
    private LinearLayout recommendBuyLayout2;
    private LinearLayout recommendBuyLayout3;

    private TextView recommendBuyName1;
    private TextView recommendBuyName2;
    private TextView recommendBuyName3;


    private TextView buyTitleText;

    public HomeSelectionBuyView(Context context) {
        super(context);
    }

    public HomeSelectionBuyView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeSelectionBuyView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public HomeSelectionBuyView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * The layout's root must be a HomeSelectionBuyView, or this cast throws ClassCastException.
     */
    public static HomeSelectionBuyView inflate(Context context) {
        return (HomeSelectionBuyView) ViewUtils.newInstance(context, R.layout.home_selection_buy_view);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Binding happens here because child views exist only once inflation has finished.
        bindViews();
    }

    private void bindViews() {
        buyItemTitleLayout = (RelativeLayout) findViewById(R.id.buy_item_title);
        buyTitleText = (TextView) findViewById(R.id.tv_buy_title);
        recommendBuyMoreLayout = (LinearLayout) findViewById(R.id.recommend_buy_more);

        recommendBuyLayout1 = (LinearLayout) findViewById(R.id.recommend_buy_layout_1);
        recommendBuyImage1 = (GalvalioImageView) findViewById(R.id.recommend_buy_image_1);
        recommendBuyName1= (TextView) findViewById(R.id.recommend_buy_name_1);
        recommendBuyPrice1 = (TextView) findViewById(R.id.recommend_buy_price_1);
        recommendBuyOriPrice1 = (TextView) findViewById(R.id.recommend_buy_ori_price_1);

        recommendBuyLayout2 = (LinearLayout) findViewById(R.id.recommend_buy_layout_2);
        recommendBuyImage2 = (GalvalioImageView) findViewById(R.id.recommend_buy_image_2);
        recommendBuyName2= (TextView) findViewById(R.id.recommend_buy_name_2);
        recommendBuyPrice2 = (TextView) findViewById(R.id.recommend_buy_price_2);
        recommendBuyOriPrice2 = (TextView) findViewById(R.id.recommend_buy_ori_price_2);

        recommendBuyLayout3 = (LinearLayout) findViewById(R.id.recommend_buy_layout_3);
        recommendBuyImage3 = (GalvalioImageView) findViewById(R.id.recommend_buy_image_3);
        recommendBuyName3= (TextView) findViewById(R.id.recommend_buy_name_3);
        recommendBuyPrice3 = (TextView) findViewById(R.id.recommend_buy_price_3);
        recommendBuyOriPrice3 = (TextView) findViewById(R.id.recommend_buy_ori_price_3);

        // original prices are drawn struck through
        recommendBuyOriPrice3.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
        recommendBuyOriPrice3.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        recommendBuyOriPrice2.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
        recommendBuyOriPrice2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        recommendBuyOriPrice1.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
        recommendBuyOriPrice1.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
    }

    /**
     * Delegates to loadImage, passing 0 as its second argument. The same pattern is used for all
     * three images.
     */
    public void setRecommendBuyImage1(String url){
        recommendBuyImage1.loadImage(url, 0);
    }

    public void setRecommendBuyPrice1(String price){
        recommendBuyPrice1.setText(price);
    }

    public void setRecommendBuyOriPrice1(String price){
        recommendBuyOriPrice1.setText(price);
    }

    public void setRecommendBuyImage2(String url){
        recommendBuyImage2.loadImage(url, 0);
    }

    public void setRecommendBuyPrice2(String price){
        recommendBuyPrice2.setText(price);
    }

    public void setRecommendBuyOriPrice2(String price){
        recommendBuyOriPrice2.setText(price);
    }

    public void setRecommendBuyImage3(String url){
        recommendBuyImage3.loadImage(url, 0);
    }

    public void setRecommendBuyPrice3(String price){
        recommendBuyPrice3.setText(price);
    }

    public void setRecommendBuyOriPrice3(String price){
        recommendBuyOriPrice3.setText(price);
    }

    public void setGoodOnClickListener1(View.OnClickListener listener) {
        this.recommendBuyLayout1.setOnClickListener(listener);
    }

    public void setGoodOnClickListener2(View.OnClickListener listener) {
        this.recommendBuyLayout2.setOnClickListener(listener);
    }

    public void setGoodOnClickListener3(View.OnClickListener listener) {
        this.recommendBuyLayout3.setOnClickListener(listener);
    }

    public void setRecommendBuyName1(String name){
        recommendBuyName1.setText(name);
    }

    public void setRecommendBuyName2(String name){
        recommendBuyName2.setText(name);
    }

    public void setRecommendBuyName3(String name){
        recommendBuyName3.setText(name);
    }

    public LinearLayout getRecommendBuyMore(){
        return recommendBuyMoreLayout;
    }

    public RelativeLayout getBuyItemTitle(){return buyItemTitleLayout;}

    /**
     * Requires a sublist of at least three items, each with a non-empty picture list. The steps
     * run in order inside one try block. If any step fails, the exception is printed and
     * swallowed, slots already filled keep their new values, later steps are skipped, and
     * visibility is left as it was. A null model hides the view with GONE.
     */
    public void setData(final HomeSelectionBuyModel model){

        if(model == null){
            this.setVisibility(View.GONE);
        }else{
            try {
                // Only the first picture of each item is shown.
                setRecommendBuyImage1(model.getSublist().get(0).getPiclist().get(0));
                setRecommendBuyOriPrice1("\uffe5"+model.getSublist().get(0).getOriPrice());
                setRecommendBuyPrice1(""+model.getSublist().get(0).getPrice());
                setRecommendBuyName1(model.getSublist().get(0).getTitle());
                setRecommendBuyImage2(model.getSublist().get(1).getPiclist().get(0));
                setRecommendBuyOriPrice2("\uffe5"+model.getSublist().get(1).getOriPrice());
                setRecommendBuyPrice2(""+model.getSublist().get(1).getPrice());
                setRecommendBuyName2(model.getSublist().get(1).getTitle());
                setRecommendBuyImage3(model.getSublist().get(2).getPiclist().get(0));
                setRecommendBuyOriPrice3("\uffe5"+model.getSublist().get(2).getOriPrice());
                setRecommendBuyPrice3(""+model.getSublist().get(2).getPrice());
                setRecommendBuyName3(model.getSublist().get(2).getTitle());
                // New listener objects replace any attached by an earlier setData call, so
                // repeated binding does not stack handlers.
                setGoodOnClickListener1(new HomeSelectionBuyView$1(this, model));
                setGoodOnClickListener2(new HomeSelectionBuyView$2(this, model));
                setGoodOnClickListener3(new HomeSelectionBuyView$3(this, model));

                getBuyItemTitle().setOnClickListener(new HomeSelectionBuyView$4(this, model));

                getRecommendBuyMore().setOnClickListener(new HomeSelectionBuyView$5(this, model));

                // One exposure event per item. All three use item 0's promotion code, with each
                // item's own id.
                HomeTrackUtils.trackDiscoverPromoExposure(model.getSublist().get(0).getId(), model.getSublist().get(0).getPromotionCode(), String.valueOf(model.getPosition()));
                HomeTrackUtils.trackDiscoverPromoExposure(model.getSublist().get(1).getId(), model.getSublist().get(0).getPromotionCode(), String.valueOf(model.getPosition()));
                HomeTrackUtils.trackDiscoverPromoExposure(model.getSublist().get(2).getId(), model.getSublist().get(0).getPromotionCode(), String.valueOf(model.getPosition()));
                // The position is converted by concatenation, so position 4 is sent as "4".
                HomeTrackUtils.trackDiscoverPromoMoreExposure(""+model.getPosition());
                // Reached only after every earlier step succeeds, so the section becomes visible
                // only when fully bound.
                this.setVisibility(View.VISIBLE);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    public TextView getBuyTitleText() {
        return buyTitleText;
    }
}
