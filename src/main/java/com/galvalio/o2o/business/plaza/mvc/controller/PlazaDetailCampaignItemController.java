/*
 * Binds a campaign item to a list card. It sends three exposure events, fills image, title,
 * subtitle and a date range, hides the registration view and attaches a click listener. The
 * readOnly flag set here is read by that listener when the card is clicked.
 */
package com.galvalio.o2o.business.plaza.mvc.controller;

import android.view.View;

import com.galvalio.o2o.business.campaign.model.CampaignItemModel;
import com.galvalio.o2o.business.plaza.mvc.view.PlazaCampaignItemView;
import com.galvalio.o2o.business.plaza.utils.PlazaDetailTracker;
import com.mirero.mvc.BaseBinder;

public class PlazaDetailCampaignItemController extends BaseBinder<PlazaCampaignItemView, CampaignItemModel>{

	 /**
	  * Package-private so the listener in this package can read it; false unless setReadOnly is
	  * called.
	  */
	 boolean readOnly;
	    public void setReadOnly(boolean readOnly) {
	        this.readOnly = readOnly;
	    }
	@Override
	public void bind(PlazaCampaignItemView boundView, CampaignItemModel model) {
        if (boundView != null && model != null) {
            // All three exposure events fire on each bind, with the index turned into a string by
            // concatenation.
            PlazaDetailTracker.trackActivityListSw(model.getId(), "" + model.getIndex());
            PlazaDetailTracker.trackActivitySw(model.getId(), "" + model.getIndex());
            PlazaDetailTracker.trackActivityListOutSw(model.getId(), "" + model.getIndex());
            boundView.getImage().loadImage(model.getImg());
            boundView.getTitle().setText(model.getTitle());
            boundView.getSubtitle().setText(model.getSubtitle());

            // Entered when either date is present. Dashes become dots, so a value shaped
            // yyyy-MM-dd shows as yyyy.MM.dd. If the replacement throws, the catch joins the dates
            // unchanged. With both dates null the text is left as it was.
            if(null!=model.getStartDate()||null!=model.getEndDate()){
            	try {
            		 boundView.getDescript().setText(model.getStartDate().replaceAll("-", ".") + " - " + model.getEndDate().replaceAll("-", "."));
				} catch (Exception e) {
					boundView.getDescript().setText(model.getStartDate() + " - " + model.getEndDate());
				}
            }

            boundView.getRegistration().setVisibility(View.GONE);
            boundView.setOnClickListener(new PlazaDetailCampaignItemController$1(this, model));
        }
    }

}
