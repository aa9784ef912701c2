/*
 * Shows brand or store products in a RecyclerView, one BrandProductItemView per item. setData
 * replaces the items, the brand, the store and the isBrand flag in one call, then redraws every
 * row. Each holder reads those shared fields when it binds, so they must be set before rows are
 * bound. Binding a row also sends an exposure statistic keyed by the product id and by either the
 * brand id or the store id.
 */
package com.galvalio.o2o.business.home.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.galvalio.o2o.business.home.model.GouwuBrandProductResponseModel;
import com.galvalio.o2o.business.home.model.GouwuCollectResponseModel;
import com.galvalio.o2o.business.home.utils.HomeTrackUtils;
import com.galvalio.o2o.business.home.view.BrandProductItemView;
import com.galvalio.o2o.stat.StatHelper;
import com.mirero.base.utils.CollectionUtils;

import java.util.HashMap;
import java.util.List;

public class BrandProductAdapter extends RecyclerView.Adapter {

    /**
     * May be null; getItemCount then reports zero rows.
     */
    private List<GouwuBrandProductResponseModel.DataBean.ListBean> items;
    private GouwuCollectResponseModel.DataBean.BrandBean brand;
    private GouwuCollectResponseModel.DataBean.StoreBean store;
    /**
     * Chooses whether the brand or the store id goes into the exposure statistic; both objects are
     * handed to the item view either way.
     */
    private boolean isBrand;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BrandProductHolder h = (BrandProductHolder) holder;
        bindHolder(h, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public BrandProductHolder createHolder(ViewGroup parent, int viewType) {
        return new BrandProductHolder(BrandProductItemView.inflate(parent.getContext()));
    }

    public void bindHolder(BrandProductHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both give 0 rows, so the RecyclerView never calls
        // bindHolder in those cases.
        return CollectionUtils.isEmpty(items) ? 0 : items.size();
    }

    public void setData(List<GouwuBrandProductResponseModel.DataBean.ListBean> models,
                GouwuCollectResponseModel.DataBean.BrandBean brand, GouwuCollectResponseModel.DataBean.StoreBean store, boolean isBrand) {
        this.items = models;
        this.brand = brand;
        this.store = store;
        this.isBrand = isBrand;
        notifyDataSetChanged();
    }


    class BrandProductHolder extends RecyclerView.ViewHolder {

        public BrandProductHolder(BrandProductItemView itemView) {
            super(itemView);
        }

        /**
         * Fills the item view first, then records the exposure, so a tracking failure cannot leave
         * the row unfilled.
         */
        public void bind(final GouwuBrandProductResponseModel.DataBean.ListBean model) {
            ((BrandProductItemView) itemView).bindData(model, brand, store, isBrand);


            // Any exception while building or sending the statistic, such as a null brand when
            // isBrand is true, is printed and swallowed; the row stays bound.
            try {
                HomeTrackUtils.recordCommonEventIds();
                HashMap<String, String> map = new HashMap<>();
                // With isBrand true only brand is read and brand_id is recorded; otherwise only
                // store is read and store_id is recorded.
                if (isBrand) {
                    map.put("brand_id", brand.getId());
                } else {
                    map.put("store_id", store.getId());
                }
				map.put("product_id", model.getProductId());
                StatHelper.trackDefaultWithParams("APP_PUB_HOMEPAGEPROMOTION_WORTHATTENTION_PRODUCTSLIST_PRODUCT_SW", map);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
