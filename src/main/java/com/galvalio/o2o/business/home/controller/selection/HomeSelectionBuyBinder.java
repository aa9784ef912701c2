/*
 * Fills the buy section view from its model: the title text and colour, three goods with image,
 * prices and name, and click listeners for each good, the title and the "more" control. Each
 * listener class receives this binder and the same model, and reads items by fixed index when
 * tapped. Bind also sends exposure tracking for the three goods and for "more". Any exception
 * stops the steps that remain and is only printed.
 */
package com.galvalio.o2o.business.home.controller.selection;

import android.graphics.Color;
import android.text.TextUtils;

import com.galvalio.o2o.business.home.model.selection.HomeSelectionBuyModel;
import com.galvalio.o2o.business.home.utils.HomeTrackUtils;
import com.galvalio.o2o.business.home.view.selection.HomeSelectionBuyView;
import com.mirero.mvc.BaseBinder;

public class HomeSelectionBuyBinder extends BaseBinder<HomeSelectionBuyView, HomeSelectionBuyModel> {
	@Override
	public void bind(HomeSelectionBuyView view, HomeSelectionBuyModel model) {
		// A null model leaves the view exactly as it was.
		if (model != null) {
			try {
				// An empty or null type name falls back to fixed default title text.
				if (TextUtils.isEmpty(model.getTypeName())) {
					view.getBuyTitleText().setText("限时抢购");
				} else {
					view.getBuyTitleText().setText(model.getTypeName());
				}
				
				// Color.parseColor throws on a malformed colour string, and the catch below then
				// skips every later step, listeners included.
				if (!TextUtils.isEmpty(model.getTypeColor())) {
					view.getBuyTitleText().setBackgroundColor(Color.parseColor(model.getTypeColor()));
				} else {
					view.getBuyTitleText().setBackgroundColor(Color.parseColor("#8f82bc"));
				}

				// Indexes 0 to 2 are read here and in the listeners, so the whole bind runs only
				// when the sublist has three items.
				view.setRecommendBuyImage1(model.getSublist().get(0).getPic());
				// The original price gets the fullwidth yen sign U+FFE5, so 99 shows as "￥99",
				// while the current price below is shown as a plain number.
				view.setRecommendBuyOriPrice1("\uffe5" + model.getSublist().get(0).getOriPrice());
				view.setRecommendBuyPrice1("" + model.getSublist().get(0).getPrice());
				view.setRecommendBuyName1(model.getSublist().get(0).getTitle());

				view.setRecommendBuyImage2(model.getSublist().get(1).getPic());
				view.setRecommendBuyOriPrice2("\uffe5" + model.getSublist().get(1).getOriPrice());
				view.setRecommendBuyPrice2("" + model.getSublist().get(1).getPrice());
				view.setRecommendBuyName2(model.getSublist().get(1).getTitle());

				view.setRecommendBuyImage3(model.getSublist().get(2).getPic());
				view.setRecommendBuyOriPrice3("\uffe5" + model.getSublist().get(2).getOriPrice());
				view.setRecommendBuyPrice3("" + model.getSublist().get(2).getPrice());
				view.setRecommendBuyName3(model.getSublist().get(2).getTitle());

				// The three good listeners differ only in the item index they read: 0, 1 and 2.
				view.setGoodOnClickListener1(new HomeSelectionBuyBinder$1(this, model));
				
				view.setGoodOnClickListener2(new HomeSelectionBuyBinder$2(this, model));

				view.setGoodOnClickListener3(new HomeSelectionBuyBinder$3(this, model));
				
				view.getBuyItemTitle().setOnClickListener(new HomeSelectionBuyBinder$4(this, model));

				view.getRecommendBuyMore().setOnClickListener(new HomeSelectionBuyBinder$5(this, model));
				
				// All three exposure events use the first item's promotion code, each with its own
				// item id.
				HomeTrackUtils.trackDiscoverPromoExposure(model.getSublist().get(0).getId(), model.getSublist().get(0).getPromotionCode(), String.valueOf(model.getPosition()));
				HomeTrackUtils.trackDiscoverPromoExposure(model.getSublist().get(1).getId(), model.getSublist().get(0).getPromotionCode(), String.valueOf(model.getPosition()));
				HomeTrackUtils.trackDiscoverPromoExposure(model.getSublist().get(2).getId(), model.getSublist().get(0).getPromotionCode(), String.valueOf(model.getPosition()));
				HomeTrackUtils.trackDiscoverPromoMoreExposure(model.getPosition() + "");
				
			} catch (Exception e) {
				// The error is printed and not rethrown, so a partly bound view stays on screen.
				e.printStackTrace();
			}
		}
	}
}
