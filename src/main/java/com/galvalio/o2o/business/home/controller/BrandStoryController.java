/*
 * Binds a brand-story model to its item view: the image, the title and a formatted read count. It
 * then records an exposure and installs a click listener for that model. A null model leaves the
 * view untouched.
 */
package com.galvalio.o2o.business.home.controller;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home.model.BrandStoryModel;
import com.galvalio.o2o.business.home.utils.HomeTrackUtils;
import com.galvalio.o2o.business.home.view.BrandStoryItemView;
import com.mirero.mvc.BaseBinder;

public class BrandStoryController extends BaseBinder<BrandStoryItemView, BrandStoryModel> {

    @Override
    public void bindData(BrandStoryItemView itemView, final BrandStoryModel m) {
        if (m != null) {
            itemView.getImageView().setImageUri(m.getPicName());
            itemView.getmTitle().setText(m.getTitle());
            // The read-count text fills the story_readed format string with the model's pv name.
            itemView.getmPv().setText(String.format(itemView.getContext().getResources()
                    .getString(R.string.story_readed), m.getPvName()));
            HomeTrackUtils.trackBrandStoryListOutExposure(m.getId(), m.getPosition() + "");
            // A new listener is made on each bind and tied to the model just bound, so a recycled
            // view opens the current item, not an earlier one.
            itemView.setOnClickListener(new BrandStoryClickListener(this, m));
        }
    }

    private int index = -1;

}
