/*
 * Binds one coupon search result into a SearchCouponItemView: a type label, the title, the
 * content, a coupon count, a start-to-end date line, an optional distance and a picture. It also
 * sets a click listener that posts the coupon as a link. That listener reads the sourceId set at
 * construction.
 */
package com.galvalio.o2o.business.home2.search;

import android.text.TextUtils;
import android.view.View;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home2.videonote.binding.ItemBinder;
import com.galvalio.o2o.business.home2.model.SearchTopicItemModel;
import com.galvalio.o2o.business.home2.view.search.SearchCouponItemView;
import com.mirero.base.utils.ResourceUtils;

public class SearchCouponItemController implements ItemBinder<SearchCouponItemView, SearchTopicItemModel> {

    String sourceId;

    public SearchCouponItemController(String sourceId) {
        this.sourceId = sourceId;
    }

    @Override
    public void bind(SearchCouponItemView view, SearchTopicItemModel model) {
        if (view == null || model == null) {
            return;
        }
        if (view == null || model == null) {
            return;
        }
        // The model must carry a resultCoupon, because its fields are read below without a null
        // check.
        SearchTopicItemModel.CouponItem item = model.resultCoupon;
        view.getTvType().setText(ResourceUtils.getString(R.string.text_coupon));
        view.getTvName().setText(item.title);
        view.getTvContent().setText(item.content);
        // compNumber is placed into the coupon count text through a format string.
        view.getTvCouponCount().setText(ResourceUtils.getString(R.string.x_coupon, item.compNumber));
        view.getTvDate().setText(ResourceUtils.getString(R.string.start_end_time,item.startTime,item.endTime));
        // An empty distance hides the field with INVISIBLE, which keeps its space, and leaves any
        // earlier text in it unchanged.
        if (TextUtils.isEmpty(item.distance)) {
            view.getTvDistance().setVisibility(View.INVISIBLE);
        } else {
            view.getTvDistance().setText(item.distance);
            view.getTvDistance().setVisibility(View.VISIBLE);
        }
        view.getImageView().loadImage(item.pic);
        view.setOnClickListener(new SearchCouponClickListener(this, item));

    }
}
