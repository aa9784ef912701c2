package com.galvalio.pay.sub.buscard.adapter;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.galvalio.pay.sub.buscard.view.SkuItemView;
import com.galvalio.ps.sub.buscard.model.RechargeSKUModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The recharge amounts (SKUs) of a bus card, one SkuItemView each. Views are kept per position
 * and never recycled, because the page holds on to the selected view.
 */
public class RechargeAmountAdapter extends BaseAdapter {

    private final float accountRemain;
    private final List<RechargeSKUModel.Data.GoodsStockpriceSku> skus = new ArrayList<>();
    private final SparseArray<SkuItemView> itemViews = new SparseArray<>();
    private SkuItemView.SkuSelectListener skuSelectListener;

    public RechargeAmountAdapter(float accountRemain, RechargeSKUModel skuModel) {
        this.accountRemain = accountRemain;
        if (skuModel != null && skuModel.getData() != null && skuModel.getData().getGoodsStockpriceSkus() != null) {
            skus.addAll(skuModel.getData().getGoodsStockpriceSkus());
        }
    }

    /**
     * The card balance this list was built for.
     */
    public float getAccountRemain() {
        return accountRemain;
    }

    public void setSkuSelectListener(SkuItemView.SkuSelectListener skuSelectListener) {
        this.skuSelectListener = skuSelectListener;
        for (int i = 0; i < itemViews.size(); i++) {
            itemViews.valueAt(i).setSkuSelectListener(skuSelectListener);
        }
    }

    @Override
    public int getCount() {
        return skus.size();
    }

    @Override
    public RechargeSKUModel.Data.GoodsStockpriceSku getItem(int position) {
        return skus.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SkuItemView itemView = itemViews.get(position);
        if (itemView == null) {
            itemView = SkuItemView.inflate(parent);
            itemView.setSku(getItem(position));
            itemView.setSkuSelectListener(skuSelectListener);
            itemViews.put(position, itemView);
        }
        return itemView;
    }
}
