/*
 * Binds a food topic card and keeps its follow button state. The view's type decides the mode: a
 * non-zero type shows a participant count and hides the follow button, while type 0 shows an
 * interest count plus a follow toggle wired to DishCollectClickListener. The follow state lives
 * only in the button's text, which setFollowState writes and isFollowed reads back. The whole card
 * opens topic detail through DishDetailClickListener.
 */
package com.galvalio.o2o.business.home.controller;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import com.galvalio.o2o.business.home.model.DiscoveryFoodModel;
import com.galvalio.o2o.business.home.view.DiscoveryFoodTopicItemView;
import com.mirero.mvc.BaseBinder;

public class DiscoveryFoodTopicController extends BaseBinder<DiscoveryFoodTopicItemView, DiscoveryFoodModel.Data.Topic> {

    /**
     * Read by DishDetailClickListener: 0 picks the list-page tracking id and anything else picks
     * the homepage one.
     */
    int sourceType;

    public DiscoveryFoodTopicController(int source) {
        sourceType = source;
    }

    @Override
    public void bind(final DiscoveryFoodTopicItemView view, final DiscoveryFoodModel.Data.Topic topic) {

        if (topic != null) {
            // 图片
            if (topic.getCover() != null) {
                view.getFoodTopicPic().loadImage(topic.getCover().getName());
            }
            // 主题名
            view.getFoodTopicTitle().setText(topic.getTitle());
            // 标签，参与人数，关注
            view.getFoodTopicSubTitle().setText(topic.getContent());
            if (view.getType() != 0) {
                // The member total is wrapped in a font tag so that Html.fromHtml colours only the
                // number, with the fixed text following it.
                view.getFoodTopicVisit().setText(Html.fromHtml("<font color='#ff6000' size='22'>" + topic.getMemberTotal() + "</font>人已参与"));
                view.getFoodTopicFollow().setVisibility(View.GONE);
            } else {
                view.getFoodTopicVisit().setText(Html.fromHtml("<font color='#ff6000' size='22'>" + topic.getMemberTotal() + "</font>人感兴趣"));
                setFollowState(view, topic.isIsFollow());
                view.getFoodTopicFollow().setVisibility(View.VISIBLE);
                view.getFoodTopicFollow().setOnClickListener(new DishCollectClickListener(this, topic,view));
            }

            view.setOnClickListener(new DishDetailClickListener(this, topic));
        }

    }

    /**
     * Derives the follow state from the button label rather than the model. It returns true only
     * when the text contains the character 已, which the followed label written by setFollowState
     * includes and the unfollowed label does not. An empty label counts as not followed.
     */
    boolean isFollowed(DiscoveryFoodTopicItemView view) {
        if (!TextUtils.isEmpty(view.getFoodTopicFollow().getText())) {
            String tag = view.getFoodTopicFollow().getText().toString();
            if (!TextUtils.isEmpty(tag)) {
                return tag.contains("已");
            }
        }
        return false;
    }

    /**
     * Writes both the label that isFollowed parses and the selected flag, so the two always change
     * together.
     */
    public void setFollowState(DiscoveryFoodTopicItemView view, boolean followed) {
        if (followed) {
            view.getFoodTopicFollow().setText("已关注");
            view.getFoodTopicFollow().setSelected(true);
        } else {
            view.getFoodTopicFollow().setText("关注");
            view.getFoodTopicFollow().setSelected(false);
        }
    }

}
