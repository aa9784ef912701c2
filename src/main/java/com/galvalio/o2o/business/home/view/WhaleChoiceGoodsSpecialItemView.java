/*
 * Special goods cell with an image, a title, a price, a purchase count and an overlay used for an
 * empty state. Inflation caches the child views, and the setters write into them. The spacing
 * views are looked up on each call so a parent row can adjust the margins. The purchase count is
 * formatted here, and a count of zero shows as blank.
 */
package com.galvalio.o2o.business.home.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

public class WhaleChoiceGoodsSpecialItemView extends LinearLayout implements ViewProvider {
    private GalvalioImageView pic;
    private TextView title, price, alreadyBuy;
    private FrameLayout emptyLayout;

    public WhaleChoiceGoodsSpecialItemView(Context context) {
        super(context);
    }

    public WhaleChoiceGoodsSpecialItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public WhaleChoiceGoodsSpecialItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public WhaleChoiceGoodsSpecialItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public static WhaleChoiceGoodsSpecialItemView inflate(ViewGroup parent) {
        // Requires the layout's root to be this class, or the cast throws.
        return (WhaleChoiceGoodsSpecialItemView) ViewInflater.inflate(parent, R.layout.layout_whale_choice_goods_special_item);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        pic = (GalvalioImageView) findViewById(R.id.iv_whale_choice_goods_pic);
        title = (TextView) findViewById(R.id.iv_whale_choice_goods_title);
        price = (TextView) findViewById(R.id.iv_whale_choice_goods_price);
        alreadyBuy = (TextView) findViewById(R.id.tv_already_buy);
        // The setters below use these cached fields, so they fail on a view built in code that
        // never went through inflation.
        emptyLayout = (FrameLayout) findViewById(R.id.empty_layout);
    }

    public void setIvWhaleChoiceGoodsPic(String normalUrl) {
        pic.loadImage(normalUrl);
    }

    public void setIvWhaleChoiceGoodsTitle(String value) {
        title.setText(value);
    }

    public void setIvWhaleChoiceGoodsPrice(String value) {
        price.setText(value);
    }

    public void setTvAlreadyBuy(String value) {
        // The count must be non-null because `equals` is called on it. "0" clears the label, and
        // any other value gets the purchase suffix, for example "12" becomes "12人购买".
        if (value.equals("0")) {
            alreadyBuy.setText("");
        } else {
            alreadyBuy.setText(String.format("%s人购买", value));
        }

    }

    @Override
    public View getView() {
        return this;
    }

    public View getLeftSpacing() {
        // Searched on each call rather than cached; it returns null if the layout has no such id.
        return findViewById(R.id.left_spacing);
    }

    public View getRightSpacing() {
        return findViewById(R.id.right_spacing);
    }

    /**
     * Takes a `View` visibility constant such as `View.VISIBLE` or `View.GONE`.
     */
    public void setEmptyLayoutVisibility(int visible) {
        emptyLayout.setVisibility(visible);
    }
}
