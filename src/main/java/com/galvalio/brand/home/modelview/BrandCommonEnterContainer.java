/*
 * Holds three entry tiles, each a container with an icon and a title, plus two divider views, all
 * looked up once from the inflated layout. onFinishInflate fills the fields, and outside code then
 * reaches each part through the getters to set content or listeners. Until inflation finishes,
 * every getter returns null.
 */
package com.galvalio.brand.home.modelview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.brand.R;
import com.mirero.mvc.ViewProvider;

/**
 * Fields are filled only in onFinishInflate and never by the constructors, so an instance built
 * with new instead of inflated from XML keeps every field null.
 */
public class BrandCommonEnterContainer extends LinearLayout implements ViewProvider {

    private GalvalioImageView bigBrandIcon;
    private TextView bigBrandTitle;
    private LinearLayout bigBrandContainer;
    private GalvalioImageView memberIcon;
    private TextView memberTitle;
    private LinearLayout memberContainer;
    private GalvalioImageView payIcon;
    private TextView payTitle;
    private LinearLayout payContainer;
    private View rightDivide;
    private View leftDivide;

    public BrandCommonEnterContainer(Context context, AttributeSet attrs,
                                     int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    public BrandCommonEnterContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BrandCommonEnterContainer(Context context) {
        super(context);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    /**
     * Each lookup searches this view's subtree by id. A missing id leaves its field null, and a
     * view of another type under that id makes the cast throw ClassCastException.
     */
    private void initViews() {

        payContainer = (LinearLayout) findViewById(R.id.ll_pay);
        payIcon = (GalvalioImageView) findViewById(R.id.pay_icon);
        payTitle = (TextView) findViewById(R.id.pay_title);

        leftDivide = findViewById(R.id.left_divide);

        memberContainer = (LinearLayout) findViewById(R.id.ll_member);
        memberIcon = (GalvalioImageView) findViewById(R.id.member_icon);
        memberTitle = (TextView) findViewById(R.id.member_title);

        rightDivide = findViewById(R.id.right_divide);

        bigBrandContainer = (LinearLayout) findViewById(R.id.ll_big_brand);
        bigBrandIcon = (GalvalioImageView) findViewById(R.id.big_brand_icon);
        bigBrandTitle = (TextView) findViewById(R.id.big_brand_title);
    }

    /**
     * Returns the whole big brand tile container, the view that wraps its icon and title, rather
     * than either of them.
     */
    public LinearLayout getBigBrand() {
        return bigBrandContainer;
    }

    public GalvalioImageView getBigBrandIcon() {
        return bigBrandIcon;
    }

    public TextView getBigBrandTitle() {
        return bigBrandTitle;
    }

    /**
     * Like getBigBrand, returns the member tile's container, not its icon or title.
     */
    public LinearLayout getMember() {
        return memberContainer;
    }

    public GalvalioImageView getMemberIcon() {
        return memberIcon;
    }

    public TextView getMemberTitle() {
        return memberTitle;
    }

    public LinearLayout getPay() {
        return payContainer;
    }

    public GalvalioImageView getPayIcon() {
        return payIcon;
    }

    public TextView getPayTitle() {
        return payTitle;
    }

    /**
     * Returned as plain View because neither divider is cast after lookup.
     */
    public View getRightDivide() {
        return rightDivide;
    }

    public View getLeftDivide() {
        return leftDivide;
    }

    /**
     * Satisfies ViewProvider by returning this container itself, so the provider and its view are
     * the same object.
     */
    @Override
    public View getView() {
        return this;
    }

}
