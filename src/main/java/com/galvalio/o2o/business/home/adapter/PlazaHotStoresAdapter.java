/*
 * Displays hot stores in a RecyclerView from a list supplied by setStores. Each StoreViewHolder
 * looks up its child views once at construction. bindStore then fills the image, name, rating,
 * type and floor, and shows up to two product coupon lines. It hides the divider on the final row
 * and installs a StoreClickListener that opens the store's detail page. setStores only swaps the
 * reference, so the caller must trigger a refresh for new data to appear.
 */
package com.galvalio.o2o.business.home.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.CommonRatingBar;
import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.plaza.model.PlazaStoreDataModel;

import java.util.List;

public class PlazaHotStoresAdapter extends RecyclerView.Adapter {
    /**
     * Null until setStores is called; getItemCount and bindStoreViewHolder both treat null as
     * having no rows.
     */
    List<PlazaStoreDataModel.DataBean> stores;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates StoreViewHolder instances.
        bindStoreViewHolder((StoreViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createStoreViewHolder(parent, viewType);
    }

    public StoreViewHolder createStoreViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; attaching here would
        // insert it into parent twice.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.plaza_home_page_hot_store_item_view, parent, false);
        return new StoreViewHolder(view);
    }

    public void bindStoreViewHolder(StoreViewHolder holder, int position) {
        // With a null list nothing is bound, though getItemCount already reports 0 in that case.
        if (holder!=null &&
                stores!=null){
            holder.bindStore(stores.get(position),position);
        }
    }



    @Override
    public int getItemCount() {
        return stores!=null?stores.size():0;
    }

    public void setStores(List<PlazaStoreDataModel.DataBean> stores) {
        // No notify call is made here.
        this.stores = stores;
    }

    /**
     * Holds references to every child view so a recycled row can be rebound without repeating
     * findViewById.
     */
    public class StoreViewHolder extends RecyclerView.ViewHolder {
        private GalvalioImageView imgStore;
        private TextView tvStoreName;
        private CommonRatingBar storeRating;
        private TextView tvStoreType;
        private TextView tvPricePerPerson;
        private TextView tvFloor;
        private TextView tvDoorNum;
        private View llInfo2;
        private View llCoupon1;
        private View llCoupon2;
        private TextView tvCoupon1;
        private TextView tvCoupon2;
        private GalvalioImageView imgCoupon1;
        private GalvalioImageView imgCoupon2;
        private View viewBlank;
        private View viewLine;
        private View rootView;

        public StoreViewHolder(View itemView) {
            super(itemView);
            imgStore = itemView.findViewById(R.id.img_store);
            tvStoreName = itemView.findViewById(R.id.tv_store_name);
            storeRating = itemView.findViewById(R.id.storeRating);
            tvStoreType = itemView.findViewById(R.id.tv_store_type);
            tvPricePerPerson = itemView.findViewById(R.id.tv_price_per_person);
            tvFloor = itemView.findViewById(R.id.tv_floor);
            tvDoorNum = itemView.findViewById(R.id.tv_door_num);
            llInfo2 = itemView.findViewById(R.id.ll_info_2);
            llCoupon1 = itemView.findViewById(R.id.ll_coupon_1);
            llCoupon2 = itemView.findViewById(R.id.ll_coupon_2);
            tvCoupon1 = itemView.findViewById(R.id.tv_coupon_1);
            tvCoupon2 = itemView.findViewById(R.id.tv_coupon_2);
            imgCoupon1 = itemView.findViewById(R.id.img_coupon_1);
            imgCoupon2 = itemView.findViewById(R.id.img_coupon_2);
            viewBlank = itemView.findViewById(R.id.view_blank);
            viewLine = itemView.findViewById(R.id.view_line);
            rootView = itemView;
        }


        public void bindStore(PlazaStoreDataModel.DataBean bean, int position){
            // A null bean leaves the holder's views, and its previous click listener, exactly as
            // the last bind left them.
            if (bean!=null){
                imgStore.loadImage(bean.getStorePicsrc());
                tvStoreName.setText(bean.getTitle());
                storeRating.setRating(bean.getStoreScore());
                tvStoreType.setText(bean.getBusinessTypeName());
                tvFloor.setText(bean.getStorZ());

                // Only the final row drops its divider. With 5 stores, position 4 hides viewLine
                // and positions 0 to 3 show it; both branches run so recycled rows are reset.
                if (position == getItemCount() - 1) {
                    viewLine.setVisibility(View.GONE);
                } else {
                    viewLine.setVisibility(View.VISIBLE);
                }

                List<PlazaStoreDataModel.DataBean.StoreProductBean> product = bean.getStoreProduct();
                // A store with no products hides the whole coupon block (llInfo2) and shows
                // viewBlank as spacing in its place.
                if (product!=null && product.size()>0){
                    PlazaStoreDataModel.DataBean.StoreProductBean product1 = product.get(0);
                    // A coupon line is shown only when its product is non-null and has a non-empty
                    // title; otherwise it is hidden so a recycled row shows nothing stale.
                    if (product1!=null && !TextUtils.isEmpty(product1.getTitle())){
                        imgCoupon1.loadImage(product1.getIcon());
                        tvCoupon1.setText(product1.getTitle());
                        llCoupon1.setVisibility(View.VISIBLE);
                    }else {
                        llCoupon1.setVisibility(View.GONE);
                    }

                    // The second line needs at least two products; with exactly one, llCoupon2 is
                    // hidden.
                    if (product.size() >= 2) {
                        PlazaStoreDataModel.DataBean.StoreProductBean product2 = product.get(1);
                        if (product2!=null && !TextUtils.isEmpty(product2.getTitle())){
                            imgCoupon2.loadImage(product2.getIcon());
                            tvCoupon2.setText(product2.getTitle());
                            llCoupon2.setVisibility(View.VISIBLE);
                        }else {
                            llCoupon2.setVisibility(View.GONE);
                        }
                    } else {
                        llCoupon2.setVisibility(View.GONE);
                    }
                    llInfo2.setVisibility(View.VISIBLE);
                    viewBlank.setVisibility(View.GONE);
                }else {
                    llInfo2.setVisibility(View.GONE);
                    viewBlank.setVisibility(View.VISIBLE);
                }

                // A new listener is set on every bind, replacing the previous one, so a recycled
                // row always opens the bean it currently shows.
                rootView.setOnClickListener(new StoreClickListener(this,bean));
            }


        }
    }
}
