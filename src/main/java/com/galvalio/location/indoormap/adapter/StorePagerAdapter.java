/*
 * Pages restaurant shops as StoreView cards and holds the selection and highlight state that each
 * card is bound with. getItemPosition always reports POSITION_NONE, so every notifyDataSetChanged
 * makes the pager destroy and rebuild all pages. That rebuild is how setSelectedIndex and
 * updateLineStatus take effect: each card is rebound with the current fields. updateLineStatus
 * matches queue entries to shops by shop id and updates those shops in place.
 */
package com.galvalio.location.indoormap.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galvalio.location.indoormap.model.LineStatusResponseModel;
import com.galvalio.location.indoormap.model.LineStatusResponseModel.LineEntity;
import com.galvalio.location.indoormap.model.RestaurantResponseModel;
import com.galvalio.location.indoormap.model.RestaurantResponseModel.ShopEntity;
import com.galvalio.location.indoormap.view.StoreView;
import com.mirero.base.utils.CollectionUtils;

import java.util.List;

/**
 * 门店推荐PagerAdapter
 * 
 */
public class StorePagerAdapter extends BaseViewPagerAdapter<RestaurantResponseModel.ShopEntity> {
    
    /**
     * 记录选择指定的index
     */
    public int selectedIndex = -1;
    
    /**
     * pager上是否有选择
     */
    public boolean highlighted;
    
    private StoreView.StoreListener storeListener;
    
    private StoreView.HeightListener heightListener;
    
    public StorePagerAdapter(Context context) {
        super(context);
    }
    
    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, int position) {
        // Creates the card from the container's context rather than from the adapter's stored
        // context.
        return StoreView.create(container.getContext());
    }
    
    @Override
    protected void bindView(int position, ShopEntity item, View view, ViewGroup container) {
        StoreView storeView = (StoreView) view;
        storeView.setOnStoreListener(storeListener);
        storeView.setOnHeightListener(heightListener);
        // Listeners are reattached on every bind because pages are rebuilt; a listener set later
        // only reaches cards built afterwards.
        storeView.bindShop(item, position, highlighted, selectedIndex);
    }
    
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
    
    /**
     * 更新line的状态
     * 
     * @param lines
     */
    public void updateLineStatus(List<LineStatusResponseModel.LineEntity> lines) {
        if (!CollectionUtils.isEmpty(lines)) {
            for (LineStatusResponseModel.LineEntity line : lines) {
                ShopEntity shop = findShopByLine(line);
                if (shop != null) {
                    shop.update(line);
                }
            }
            // Any selection is dropped when queue data arrives, and the pages are rebuilt to show
            // both changes; an empty or null list changes nothing.
            selectedIndex = -1;
            this.notifyDataSetChanged();
        }
    }
    
    private ShopEntity findShopByLine(LineEntity line) {
        List<ShopEntity> shops = this.getItems();
        if (!CollectionUtils.isEmpty(shops)) {
            for (ShopEntity shop : this.getItems()) {
                // TextUtils.equals treats two null ids as equal, and the first shop with a
                // matching id wins.
                if (TextUtils.equals(shop.getShopId(), line.getShopId())) {
                    return shop;
                }
            }
        }
        return null;
    }
    
    /**
     * @param isHilight
     *            the isHilight to set
     */
    public void setHighlighted(boolean isHilight) {
        // Does not notify the pager; the new value shows only when pages are next rebuilt, for
        // example by setSelectedIndex.
        this.highlighted = isHilight;
    }
    
    /**
     * @param selectedIndex
     *            the selectedIndex to set
     */
    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        this.notifyDataSetChanged();
    }
    
    /**
     * @param storeListener
     *            the listener to set
     */
    public void setOnStoreListener(StoreView.StoreListener storeListener) {
        this.storeListener = storeListener;
    }

    /**
     * @param listener
     *            the listener to set
     */
    public void setOnHeightListener(StoreView.HeightListener listener) {
        this.heightListener = listener;
    }


}
