/*
 * Binds one news item into its container: title, first picture, a single line of tag chips and a
 * click listener that routes by the item.
 */
package com.galvalio.o2o.business.laboratory.voiceaide.mvc.controller;

import android.view.View;
import android.widget.TextView;

import com.galvalio.o2o.business.laboratory.voiceaide.mvc.controller.base.Controller;
import com.galvalio.o2o.business.laboratory.voiceaide.mvc.model.NewsItemModel;
import com.galvalio.o2o.business.laboratory.voiceaide.mvc.view.NewsItemContainer;
import com.galvalio.o2o.business.laboratory.voiceaide.view.AutoLineViewGroup;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ViewInflater;
import com.mirero.galvalio.laboratory.R;

import java.util.List;

public class NewsItemController implements Controller<NewsItemContainer, NewsItemModel> {
    @Override
    public void bind(NewsItemContainer view, NewsItemModel model) {
        view.getNewsTitle().setText(model.getTitle());
        List<String> pics = model.getPic();
        List<String> tags = model.getTags();
        // Only the first picture is loaded, and only when the list is non-empty.
        if(!CollectionUtils.isEmpty(pics)){
            view.getImageView().loadImage(pics.get(0));
        }
        AutoLineViewGroup autoLineViewGroup = view.getAutoLineGroup();
        // Clearing first matters because containers are rebound; without it tags from an earlier
        // item would accumulate.
        autoLineViewGroup.removeAllViews();
        if(!CollectionUtils.isEmpty(tags)){
            autoLineViewGroup.setMaxLine(1);
            for(String tag : tags){
                View item = ViewInflater.inflate(view.getContext(),
                        R.layout.voiceaide_tag_item);
                ((TextView)item.findViewById(R.id.tag_text)).setText(tag);
                autoLineViewGroup.addView(item);
            }
        }
        // A new listener replaces the old one on each bind, so clicks refer to the latest model.
        view.setOnClickListener(new NewsItemClickListener(this, model));
    }
}
