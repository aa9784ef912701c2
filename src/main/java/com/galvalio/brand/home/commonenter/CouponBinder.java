/*
 * Fills the coupon section. When the model has a non-empty coupon list, it clears the horizontal
 * RecyclerView, installs a fresh adapter over the list and makes the header open the coupon page.
 * The adapter creates one CouponItemBinder per item, passing the current type, and gives each one
 * its position after binding. The header listener keeps this binder and reads type only when
 * tapped.
 */
package com.galvalio.brand.home.commonenter;

import android.support.v7.widget.LinearLayoutManager;
import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.recycler.BaseRecyclerAdapter;
import com.galvalio.brand.home.model.BrandCouponResultModel.CouponResultModel;
import com.galvalio.brand.home.modelview.BrandCouponContainer;
import com.galvalio.brand.home.modelview.BrandCouponItemView;
import com.galvalio.brand.home.type.Type;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.CollectionUtils;

import java.util.ArrayList;

public class CouponBinder
        extends BaseBinder<BrandCouponContainer, CouponResultModel> {


    /**
     * Defaults to BRAND. Item binders copy this value when the adapter creates them, but the
     * header listener reads it at click time.
     */
    Type type = Type.BRAND;

    public void setType(Type type) {
        this.type = type;
    }

    private CouponAdapter couponAdapter;

    @Override
    public void bindView(BrandCouponContainer couponContainer, CouponResultModel couponInfos) {

        // With a null container or model, or an empty list, nothing is cleared, so the earlier
        // contents stay on screen.
        if (couponContainer != null && couponInfos != null && !CollectionUtils.isEmpty(couponInfos.getCoupon())) {

            ArrayList<CouponResultModel.CouponItemModel> couponItemModels =
                    couponInfos.getCoupon();

            couponContainer.getCouponItems().removeAllViews();

            couponAdapter = new CouponAdapter();

            LinearLayoutManager manager = new LinearLayoutManager(couponContainer.getContext(), LinearLayoutManager.HORIZONTAL, false);

            couponContainer.getCouponItems().setLayoutManager(manager);

            couponContainer.getCouponItems().setAdapter(couponAdapter);

            couponAdapter.setData(couponItemModels);

            couponContainer.getHeader().setOnClickListener(new CouponClickListener(CouponBinder.this));

        }

    }

    private class CouponAdapter extends BaseRecyclerAdapter {

        @Override
        protected ViewProvider createView(ViewGroup viewGroup, int i) {
            return BrandCouponItemView.inflate(viewGroup);
        }

        @Override
        protected BaseBinder createItemBinder(int i) {
            return new CouponItemBinder(type);
        }

        @Override
        public void bindItem(BinderViewHolder binder, int position) {
            super.bindItem(binder, position);

            CouponItemBinder couponItemBinder = (CouponItemBinder) binder.itemBinder;
            // This is set after super.bindItem, which works because CouponItemClickListener reads
            // position only when tapped.
            couponItemBinder.setPosition(position);
        }

    }
}
