package com.galvalio.o2o.business.trade.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.mirero.base.utils.ViewInflater;

/**
 * One store block of the shopping cart: a header (check box, store name, promotion tag), the
 * across-store promotion line, the full-cut line and a container for the product rows.
 */
public class ShoppingCartItemView extends LinearLayout {
    private CheckBox titleCheckBox;
    private TextView titleText;
    private TextView promotionTag;
    private View acrossPromotion;
    private TextView acrossName;
    private View fullCutContent;
    private TextView fullCutTitle;
    private LinearLayout itemProductContainer;

    public ShoppingCartItemView(Context context) {
        super(context);
    }

    public ShoppingCartItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShoppingCartItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The root of the layout must be a ShoppingCartItemView.
     */
    public static ShoppingCartItemView inflate(ViewGroup parent) {
        return (ShoppingCartItemView) ViewInflater.inflate(parent, R.layout.cart_item_view);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        titleCheckBox = (CheckBox) findViewById(R.id.cart_item_title_check);
        titleText = (TextView) findViewById(R.id.cart_item_title_text);
        promotionTag = (TextView) findViewById(R.id.cart_item_promotion_tag);
        acrossPromotion = findViewById(R.id.cart_item_across_promotion);
        acrossName = (TextView) findViewById(R.id.cart_item_across_name);
        fullCutContent = findViewById(R.id.cart_item_full_cut_content);
        fullCutTitle = (TextView) findViewById(R.id.cart_item_full_cut_title);
        itemProductContainer = (LinearLayout) findViewById(R.id.cart_item_product_container);
    }

    public CheckBox getTitleCheckBox() {
        return titleCheckBox;
    }

    public TextView getTitleText() {
        return titleText;
    }

    public TextView getPromotionTag() {
        return promotionTag;
    }

    public View getAcrossPromotion() {
        return acrossPromotion;
    }

    public TextView getAcrossName() {
        return acrossName;
    }

    public View getFullCutContent() {
        return fullCutContent;
    }

    public TextView getFullCutTitle() {
        return fullCutTitle;
    }

    public LinearLayout getItemProductContainer() {
        return itemProductContainer;
    }
}
