/*
 * Binds a topic list row: it fills in the cover, title and member counts, then attaches an
 * ItemClickListener to the row. Depending on whether the topic is followed, it also attaches a
 * DetailClickListener or a FollowClickListener to the follow button. Those listeners keep a
 * reference to this object and read its actionListener and followButtonStyler when clicked. They
 * therefore see the values current at click time, not those present at bind time.
 */
package com.galvalio.o2o.business.home2.videonote;

import android.view.View;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home2.model.TopicItemModel;
import com.galvalio.o2o.business.home2.utils.CaptionPopup;
import com.galvalio.o2o.business.home2.view.topic.TopicListItemView;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.mvc.BaseBinder;

public class TopicCallbacks extends BaseBinder<TopicListItemView, TopicItemModel> {

    TopicActionListener actionListener;
    /**
     * Replaced by a new CaptionPopup on every bind, so a follow response shows the popup from the
     * most recent bind, which may belong to another row.
     */
    CaptionPopup followButtonStyler;

    public void setActionListener(TopicActionListener l) {
        actionListener = l;
    }

    @Override
    public void bind(TopicListItemView itemView, TopicItemModel model) {
        // With a null view or model, nothing is bound and no listener is notified.
        if (itemView == null || model == null) {
            return;
        }
        try {
            if (actionListener != null) {
                actionListener.onItemBound(itemView, model.ID);
            }
            followButtonStyler = new CaptionPopup(itemView.getContext());
            itemView.getImageView().load(model.cover.name, R.drawable.home2_blog_default_icon);
            itemView.getTvTitle().setText("#" + model.title);
            itemView.getTvJoinNum().setText(ResourceUtils.getString(R.string.text_all_topic_list_join_num, new Object[]{model.memberTotal}));
            itemView.getTvFansNum().setText(ResourceUtils.getString(R.string.text_all_topic_list_fans_num, new Object[]{model.memberFollowTotal}));
            itemView.getView().setOnClickListener(new ItemClickListener(this, itemView, model));
            if (model.isFollow) {
                itemView.getTvFollow().setText("");
                itemView.getTvFollow().setOnClickListener(new DetailClickListener(this,model));
            } else {
                followButtonStyler.setStyledText("", AppContextHolder.get().getResources().getColor(R.color.home2_good_view_color), 12);
                itemView.getTvFollow().setText("");
                itemView.getTvFollow().setOnClickListener(new FollowClickListener(this, model,itemView));
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    public interface TopicActionListener {
        void onItemBound(View itemView, String id);
        void onItemClick(View itemView, String id);
        void onFollowClick(View itemView, String id);
    }
}
