/*
 * Fills a GoodsActivitiesContainer with up to three sections, in this order: a selected-goods
 * grid, a merchant-activities title bar with its item rows, and one coupon banner. Each section is
 * added only when its list in the model's content is non-null and non-empty. Each section gets its
 * own binder or adapter, and the goods and activities headers get click listeners that lead to the
 * full lists.
 */
package com.galvalio.o2o.business.appliance.controller;

import android.view.View;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.appliance.adapter.ActivitiesGridAdapter;
import com.galvalio.o2o.business.appliance.controller.binder.ItemBinder;
import com.galvalio.o2o.business.appliance.model.DianqiDetailResponseModel;
import com.galvalio.o2o.business.appliance.model.GoodsActivitiesModel;
import com.galvalio.o2o.business.appliance.model.TitleBarWithGap;
import com.galvalio.o2o.business.appliance.view.ActivitiesItemView;
import com.galvalio.o2o.business.baihuo.view.GeneralCouponView;
import com.galvalio.o2o.business.baihuo.view.GoodsActivitiesContainer;
import com.galvalio.o2o.business.appliance.view.SelectedGoodsView;
import com.mirero.base.utils.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品和活动列表绑定
 *
 */
public class GoodsActivitiesController implements ItemBinder<GoodsActivitiesContainer, GoodsActivitiesModel> {

    @Override
    public void bind(final GoodsActivitiesContainer container, GoodsActivitiesModel model) {
        // A null model leaves the container as it was; a non-null model must have non-null
        // content, which is read for all three sections.
        if (model != null) {
            // Clears earlier children so that rebinding the same container does not duplicate
            // sections.
            container.removeAllViews();

            // 优品好货
            final List goods = model.getContent().getGoods();

            if (goods != null && goods.size() > 0) {
                SelectedGoodsView selectedGoodsView = SelectedGoodsView.create(container.getContext());
                final List goodsList = new ArrayList<>();
                // The grid always holds an even count. Sizes 1, 2 and 4 show everything, with the
                // more link hidden and disabled. A size of 3 shows the first two, and any size
                // above 4 shows the first four, both with more enabled. For example, 7 goods give
                // a four-cell grid and a visible more link.
                switch (goods.size()) {
                    case 1:
                    case 2:
                    case 4: {
                        goodsList.addAll(goods);
                        selectedGoodsView.getModelAndMoreView().getTvRight().setVisibility(View.GONE);
                        selectedGoodsView.getModelAndMoreView().setEnabled(false);
                        break;
                    }
                    case 3: {
                        goodsList.add(goods.get(0));
                        goodsList.add(goods.get(1));
                        selectedGoodsView.getModelAndMoreView().getTvRight().setVisibility(View.VISIBLE);
                        selectedGoodsView.getModelAndMoreView().setEnabled(true);
                        break;
                    }
                    default: {
                        goodsList.add(goods.get(0));
                        goodsList.add(goods.get(1));
                        goodsList.add(goods.get(2));
                        goodsList.add(goods.get(3));
                        selectedGoodsView.getModelAndMoreView().getTvRight().setVisibility(View.VISIBLE);
                        selectedGoodsView.getModelAndMoreView().setEnabled(true);
                        break;
                    }
                }

                ActivitiesGridAdapter gridAdapter = new ActivitiesGridAdapter(container.getContext());
                gridAdapter.setItems(goodsList);
                selectedGoodsView.getGridView().setAdapter(gridAdapter);
                // The more listener is attached in every case, but Android does not deliver clicks
                // to the header while it is disabled.
                selectedGoodsView.getModelAndMoreView().setOnClickListener(new GoodsActivitiesMoreClickListener(this));
                container.addView(selectedGoodsView);
            }

            // 商户活动
            final List<DianqiDetailResponseModel.ActivityEntity> activities = model.getContent().getActivities();
            if (activities != null && activities.size() > 0) {
                TitleBarWithGap titleBar = TitleBarWithGap.inflate(container.getContext());
                titleBar.getTvLeft().setText(ResourceUtils.getString(R.string.appliance_activities));
                titleBar.getTvRight().setText(ResourceUtils.getString(R.string.label_text_more));
                titleBar.setOnClickListener(new GoodsActivitiesStatClickListener(this));
                container.addView(titleBar);

                // More is shown only when items are hidden: 3 activities show every row with no
                // link, while 5 show three rows plus an enabled more link.
                if (activities.size() <= 3) {
                    titleBar.getTvRight().setVisibility(View.GONE);
                    titleBar.setEnabled(false);
                } else {
                    titleBar.getTvRight().setVisibility(View.VISIBLE);
                    titleBar.setEnabled(true);
                }

                // Caps the rows at three; a fresh ActivitiesItemBinder and item view are made for
                // each row.
                int size = activities.size() > 3 ? 3 : activities.size();
                for (int i = 0; i < size; ++i) {
                    ActivitiesItemBinder itemBinder = new ActivitiesItemBinder();
                    ActivitiesItemView itemView = ActivitiesItemView.create(container.getContext());
                    itemBinder.bind(itemView, activities.get(i));
                    container.addView(itemView);
                }

            }

            //代金券
            final List<DianqiDetailResponseModel.GeneralCouponEntity> coupons = model.getContent().getGeneralCoupons();

            // Only the first coupon is shown, however many the list holds, and its controller is
            // created on each bind call.
            if (coupons != null && coupons.size() > 0) {
                GeneralCouponView view = GeneralCouponView.inflate(container.getContext());
                GeneralCouponController controller = new GeneralCouponController();
                controller.bind(view, coupons.get(0));
                container.addView(view);
            }
        }

    }

}
