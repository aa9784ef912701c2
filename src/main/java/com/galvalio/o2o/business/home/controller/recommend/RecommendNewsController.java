/*
 * Binds a news item: its image, title, sender and tag labels, plus a fresh click listener that
 * carries this model. It then records an exposure event for the item.
 */
package com.galvalio.o2o.business.home.controller.recommend;

import android.text.TextUtils;
import android.widget.LinearLayout;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home.controller.base.ItemBinder;
import com.galvalio.o2o.business.home.model.recommend.RecommendNewsModel;
import com.galvalio.o2o.business.home.utils.HomeTrackUtils;
import com.galvalio.o2o.business.home.view.LabelTextView;
import com.galvalio.o2o.business.home.view.recommend.RecommendNewsView;
import com.mirero.base.utils.ScreenUtils;

/**
 * 最新发现 View Controller
 */
public class RecommendNewsController implements ItemBinder<RecommendNewsView, RecommendNewsModel> {
    
    @Override
    public void bind(RecommendNewsView view, RecommendNewsModel data) {
        // A null model leaves the view as it was, including the listener set by an earlier bind.
        if (data != null) {
            view.getNewsImagView().loadImage(data.getNewImg());
            view.setNewsTitle(data.getNewsTitle());
            view.getmSender().setText(data.getSender());
            view.setOnClickListener(new RecommendNewsClickListener(this, data));
            
            //增加tag
            addTags(view, data.getTags()); 
            
            HomeTrackUtils.trackDiscoverInfoExposure(data.getNewsId() + "", data.getPosition() + "", data.getSecType());
        }
    }

    public void addTags(RecommendNewsView view, String tagString) {
        // Old labels are cleared first so a reused view does not pile up tags from earlier binds;
        // an empty or null tag string ends with no labels.
        view.getNewsTagContainer().removeAllViews();
        if (!TextUtils.isEmpty(tagString)) {
            // Splitting drops trailing empty pieces: "a,b," gives two labels, while "a,,b" gives
            // three, with an empty one in the middle.
            String[] tag = tagString.split(","); 
            for (int i = 0; i < tag.length; i++) {
                LabelTextView tagView = new LabelTextView(view.getContext()); 
                tagView.setText(tag[i]);
                tagView.setTextSize(10);
                tagView.setLabelColor(view.getResources().getColor(R.color.recommend_tag_color));
     
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT); 
                // Only labels after the first get a 5dp left margin, so the row starts flush.
                if (i != 0) {
                    params.setMargins(ScreenUtils.dp2px(5), 0, 0, 0);
                }
                view.getNewsTagContainer().addView(tagView, params);
            }
        }
    }
}
