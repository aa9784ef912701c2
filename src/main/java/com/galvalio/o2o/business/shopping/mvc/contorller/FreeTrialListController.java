/*
 * Fills a free-trial list item from its model: picture, title, remaining stock, applicant count
 * and price, then restyles the trial button by the model's winner state, attaches a
 * FreeTrialClickListener and logs an event. Because all of this runs in bindView, the event is
 * sent each time the item is bound, not once per item.
 */
package com.galvalio.o2o.business.shopping.mvc.contorller;

import android.graphics.Color;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.shopping.model.FreeTrialListResponseModel.FreeTrialListModel;
import com.galvalio.o2o.business.shopping.mvc.view.FreeTrialListItemView;
import com.galvalio.o2o.stat.StatHelper;
import com.mirero.mvc.BaseBinder;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ViewInflater;

import java.util.HashMap;
import java.util.Map;

public class FreeTrialListController extends BaseBinder<FreeTrialListItemView,FreeTrialListModel>{
	
	@Override
	public void bindView(final FreeTrialListItemView view, final FreeTrialListModel data) {
		if(data == null) {
			return;
		}
		view.getIvTrial().load(data.getProduct_pic());
		view.getTvTrialTitle().setText(data.getProduct_name());
		// Each format string comes from resources and takes one argument; the model value is
		// inserted unchanged.
		view.getTvRemain().setText(String.format(ResourceUtils.getString(R.string.remain), data.getTrial_inventory()));
		view.getTvTrialNumber().setText(String.format(ResourceUtils.getString(R.string.apply_number), data.getApply_num()));
		view.getTvPrice().setText(String.format(ResourceUtils.getString(R.string.price), data.getOriginal_price()));
		// Case 0 and any unlisted value leave the button's text, color and background untouched,
		// so a view bound before keeps the style set then.
		switch (data.getIs_winner()) {
		case 0:
			break;
		case 1:
			view.getTvTrial().setText(ResourceUtils.getString(R.string.buy));
			view.getTvTrial().setTextColor(Color.parseColor("#ffffff"));
			ViewInflater.setBackground(view.getTvTrial(),AppContextHolder.getContext().getResources().getDrawable(R.drawable.shape_free_trial_remain));
			break;
		// States 2 and 3 share the gray color and background and differ only in text.
		case 2:
			view.getTvTrial().setText(ResourceUtils.getString(R.string.buyed));
			view.getTvTrial().setTextColor(Color.parseColor("#999999"));
			ViewInflater.setBackground(view.getTvTrial(),AppContextHolder.getContext().getResources().getDrawable(R.drawable.shape_free_trialed));
			break;
		case 3:
			view.getTvTrial().setText(ResourceUtils.getString(R.string.freetrial_finish));
			view.getTvTrial().setTextColor(Color.parseColor("#999999"));
			ViewInflater.setBackground(view.getTvTrial(),AppContextHolder.getContext().getResources().getDrawable(R.drawable.shape_free_trialed));
			break;

		default:
			break;
		}
		
		view.setOnClickListener(new FreeTrialClickListener(this, data));
		
		Map<String, String> params = new HashMap<String, String>();
		params.put("product_id", data.getProduct_id());
		StatHelper.trackEventWithParams("APP_TRIAL_TRIALCENTER_GOODS_SW", params);
	}
	
	  
}
