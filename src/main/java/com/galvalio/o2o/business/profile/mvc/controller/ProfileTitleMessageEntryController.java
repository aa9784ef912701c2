/*
 * Passes the total unread-message number into the title bar's message entry view.
 */
package com.galvalio.o2o.business.profile.mvc.controller;

import com.galvalio.o2o.business.profile.activity.title.ProfileTitleMessageEntryView;
import com.galvalio.o2o.business.profile.model.TotalMessageNumberModel;
import com.mirero.mvc.BaseBinder;

public class ProfileTitleMessageEntryController extends BaseBinder<ProfileTitleMessageEntryView, TotalMessageNumberModel> {

    @Override
    public void bind(ProfileTitleMessageEntryView view, TotalMessageNumberModel model) {

        // If either the view or the model is null, the update is skipped and the last count stays
        // displayed.
        if (view != null && model != null) {
            view.setMessageCount(model.getData());
        }

    }

}
