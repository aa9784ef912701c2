/*
 * Handles a tap on an ad image. It records the view's tag if one is set, reports a homepage banner
 * statistic, opens the creation's link, and then tells the presenter's handler. The creation used
 * is the one at the model's position in its creations list, looked up anew for each step.
 */
package com.galvalio.o2o.business.advertise.presenter;

import android.text.TextUtils;
import android.view.View;

import com.galvalio.basecore.h5.AdvertiseUrlProcessor;
import com.galvalio.basecore.tag.TagRecorder;
import com.galvalio.o2o.business.advertise.model.AdCommercialImpressionModel;
import com.galvalio.o2o.business.advertise.stats.HomepageStatReporter;

class ItemClickListener implements View.OnClickListener {

    final AdCommercialPresenter presenter;

    final AdCommercialImpressionModel model;

    ItemClickListener(AdCommercialPresenter presenter, AdCommercialImpressionModel model) {
        this.presenter = presenter;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        // The tag under TAG_KEY is optional; without it nothing is recorded.
        if (v.getTag(AdCommercialPresenter.TAG_KEY) != null) {
            TagRecorder.getInstance().record(String.valueOf(v.getTag(AdCommercialPresenter.TAG_KEY)));
        }
        HomepageStatReporter.reportHomepageBanner(model.getFrameIndex(), "plaza");
        // Both branches pass the same link type and content; only the last flag differs, false for
        // commercial models and true otherwise.
        if(model.isCommerial()){
            AdvertiseUrlProcessor.getInstance().processUrlSort(v.getContext(),
                model.getCreations().get(model.getPosition()).getCreationLinkType(), model
                    .getCreations().get(model.getPosition()).getCreationLinkContent(), false);
        }else{
            AdvertiseUrlProcessor.getInstance().processUrlSort(v.getContext(),
                model.getCreations().get(model.getPosition()).getCreationLinkType(), model
                    .getCreations().get(model.getPosition()).getCreationLinkContent(), true);
        }
        // The outside handler hears only about clicks whose creation has non-empty link content,
        // and only after the link has been processed.
        if (!TextUtils.isEmpty(model.getCreations().get(model.getPosition()).getCreationLinkContent())
                && presenter.clickHandler != null) {
            presenter.clickHandler.onAdClicked(model);
        }
    }
}
