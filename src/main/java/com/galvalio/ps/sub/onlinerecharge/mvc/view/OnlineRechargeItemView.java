/*
 * Card list row that shows a category image, a card number and a card name. inflate creates it
 * from online_recharge_item_view, and onFinishInflate caches the three children. Callers then fill
 * them through the getters instead of searching the view tree each time.
 */
package com.galvalio.ps.sub.onlinerecharge.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.ps.R;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

public class OnlineRechargeItemView extends LinearLayout implements ViewProvider {
    private ImageView categoryCardImg;
    private TextView cardNo;
    private TextView cardName;

    public OnlineRechargeItemView(Context context) {
        super(context);
    }

    public OnlineRechargeItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public View getView() {
        return this;
    }

    public static OnlineRechargeItemView inflate(ViewGroup parent) {
        // The cast requires the root of online_recharge_item_view to be this class; any other root
        // throws ClassCastException.
        return (OnlineRechargeItemView) ViewInflater.inflate(parent, R.layout.online_recharge_item_view);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindViews();
    }

    /**
     * Each lookup runs once per instance. If an id is missing from the layout, or the view was
     * never inflated from XML, the matching field stays null and its getter returns null.
     */
    private void bindViews() {
        categoryCardImg = (ImageView) findViewById(R.id.category_card_img);
        cardNo = (TextView) findViewById(R.id.card_no);
        cardName = (TextView) findViewById(R.id.card_name);
    }

    public ImageView getCategoryCardImg() {
        return categoryCardImg;
    }

    public TextView getCardName() {
        return cardName;
    }

    public TextView getCardNo() {
        return cardNo;
    }
}
