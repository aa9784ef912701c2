package com.galvalio.pay.sub.buscard.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.pay.R;
import com.galvalio.ps.sub.buscard.model.RechargeSKUModel;
import com.mirero.base.utils.ViewInflater;

/**
 * One recharge amount of the bus card recharge grid. A tap reports the view to its listener,
 * which decides whether it becomes the active (selected) amount.
 */
public class SkuItemView extends LinearLayout {

    public interface SkuSelectListener {
        void onSelected(SkuItemView view);
    }

    private TextView moneyView;
    private RechargeSKUModel.Data.GoodsStockpriceSku sku;
    private SkuSelectListener skuSelectListener;

    public SkuItemView(Context context) {
        super(context);
    }

    public SkuItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SkuItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The layout's root must be a SkuItemView.
     */
    public static SkuItemView inflate(ViewGroup parent) {
        return (SkuItemView) ViewInflater.inflate(parent, R.layout.bus_card_recharge_sku_item);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        moneyView = (TextView) findViewById(R.id.bus_card_recharge_amount_text);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (skuSelectListener != null) {
                    skuSelectListener.onSelected(SkuItemView.this);
                }
            }
        });
    }

    public void setSku(RechargeSKUModel.Data.GoodsStockpriceSku sku) {
        this.sku = sku;
        if (moneyView != null) {
            moneyView.setText(getMoneyText());
        }
    }

    public RechargeSKUModel.Data.GoodsStockpriceSku getSku() {
        return sku;
    }

    /**
     * The amount as sent by the server, or an empty text when there is no SKU.
     */
    public String getMoneyText() {
        return sku == null || sku.getPrice() == null ? "" : sku.getPrice();
    }

    public void setActive(boolean active) {
        setActivated(active);
        if (moneyView != null) {
            moneyView.setActivated(active);
        }
    }

    public boolean isActive() {
        return isActivated();
    }

    public void setSkuSelectListener(SkuSelectListener skuSelectListener) {
        this.skuSelectListener = skuSelectListener;
    }
}
