/*
 * Binds a topic list item. It fills in the cover image, title and member counts, then sets click
 * listeners on the card and on the follow label, choosing the follow listener by isFollow. All
 * listeners share this controller's itemCallback, and the follow handler uses textStyleHelper,
 * which each bind replaces with a popup built on that view's context.
 */
package com.galvalio.o2o.business.home2.cmsitem;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home2.videonote.TopicCallbacks.TopicActionListener;
import com.galvalio.o2o.business.home2.model.classify.CategoryItemModel;
import com.galvalio.o2o.business.home2.utils.CaptionPopup;
import com.galvalio.o2o.business.home2.view.topic.TopicListItemView;
import com.mirero.mvc.BaseBinder;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.utils.ResourceUtils;

/**
 * @Title: 话题Item Controller
 * @Package com.galvalio.o2o.business.home2.controller.classify
 */

public class TopicItemController extends BaseBinder<TopicListItemView, CategoryItemModel> {

    /**
     * This is optional, and every use in these listeners and in bind checks it for null first.
     */
    TopicActionListener itemCallback;
    CaptionPopup textStyleHelper;

    @Override
    public void bind(final TopicListItemView view, final CategoryItemModel model) {
        // A null view or model leaves the item untouched, including any listeners it already has.
        if (view == null || model == null) {
            return;
        }
        try {
            if (itemCallback != null) {
                itemCallback.onItemBound(view, model.ID);
            }
            textStyleHelper = new CaptionPopup(view.getContext());

            view.getImageView().loadImage(model.cover.name, R.drawable.home2_blog_default_icon);

            // The title is shown with a leading hash, so a title of food becomes #food.
            view.getTvTitle().setText(String.format("#%s", model.title));


            view.getTvJoinNum().setText(ResourceUtils.getString(R.string.text_all_topic_list_join_num, new Object[]{model.memberTotal}));
            view.getTvFansNum().setText(ResourceUtils.getString(R.string.text_all_topic_list_fans_num, new Object[]{model.memberFollowTotal}));

            view.getView().setOnClickListener(new TopicItemController$1(this, view, model));
            // A followed topic gets a listener that only opens details, and any other topic gets
            // one that requests a follow.
            if (model.isFollow) {
                view.getTvFollow().setText("");
                view.getTvFollow().setOnClickListener(new TopicItemController$2(this, model));
            } else {
                textStyleHelper.setStyledText("", AppContextHolder.getContext().getResources().getColor(R.color.home2_good_view_color), 12);
                view.getTvFollow().setText("");
                view.getTvFollow().setOnClickListener(new TopicItemController$3(this, model, view));
            }

        } catch (Exception e) {
            // Any failure during the bind is only logged, so the item may be left partly filled.
            e.printStackTrace();
        }
    }
}
