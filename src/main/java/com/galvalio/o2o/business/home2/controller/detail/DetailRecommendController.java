/*
 * Fills the recommendation area of a blog detail screen. The header label shows only when the
 * recommend list has items. The card container is cleared and refilled by DetailHandleCardsUtils,
 * which gets the blog id, source and tracking values.
 */
package com.galvalio.o2o.business.home2.controller.detail;

import android.view.View;

import com.galvalio.o2o.business.home2.model.Home2DetailModel;
import com.galvalio.o2o.business.home2.utils.DetailHandleCardsUtils;
import com.galvalio.o2o.business.home2.view.detail.DetailRecommendView;
import com.mirero.mvc.BaseBinder;
import com.mirero.base.utils.CollectionUtils;

import java.util.ArrayList;

public class DetailRecommendController extends BaseBinder<DetailRecommendView, Home2DetailModel> {

    private String blogId;

    private String source;

    private ArrayList<String> trackParams;

    public DetailRecommendController(String blogId, String source, ArrayList<String> trackParams) {
        this.blogId = blogId;
        this.source = source;
        this.trackParams = trackParams;
    }

    @Override
    public void bind(DetailRecommendView box, Home2DetailModel model) {
        if (box == null || model == null || model.getData() == null) {
            return;
        }

        // Only the label depends on this check; the cards below are rebuilt whatever the list
        // holds.
        if (CollectionUtils.isEmpty(model.getData().recommend)) {
            box.getTvRecommend().setVisibility(View.GONE);
        } else {
            box.getTvRecommend().setVisibility(View.VISIBLE);
        }

        try {
            // Clearing first stops a second bind from adding a duplicate set of cards.
            box.getLayout().removeAllViews();
            DetailHandleCardsUtils.addDetailCards(model, box.getContext(), box.getLayout(), blogId, source, trackParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
     }
}
