/*
 * Binds a top-store model to its ranked item view, showing rank, name, heat and a round image. It
 * then attaches a click listener for that model and records an exposure.
 */
package com.galvalio.o2o.business.home.controller;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home.model.TopStoreModel;
import com.galvalio.o2o.business.home.utils.HomeTrackUtils;
import com.galvalio.o2o.business.home.view.TopItemView;
import com.mirero.mvc.BaseBinder;

public class TopStoreController extends BaseBinder<TopItemView, TopStoreModel> {
	public TopStoreController() {
	}

	@Override
	public void bindData(TopItemView v, final TopStoreModel m) {
		if (m != null) {
			final int rank = m.getRank();
			// Ranks 1 to 3 show a medal drawable with no text. Any other rank, including 0 or a
			// negative one, shows its number with no background. Each branch resets both text and
			// background, because a recycled view may still carry the other style.
			if (rank == 1) {
				v.getTvRank().setText(null);
				v.getTvRank().setBackgroundResource(R.drawable.top_one);
			} else if (rank == 2) {
				v.getTvRank().setText(null);
				v.getTvRank().setBackgroundResource(R.drawable.top_two);
			} else if (rank == 3) {
				v.getTvRank().setText(null);
				v.getTvRank().setBackgroundResource(R.drawable.top_three);
			} else {
				v.getTvRank().setText(rank + "");
				v.getTvRank().setBackgroundResource(0);
			}
			v.getTvTitle().setText(m.getStoreName());
			v.getTvHeat().setText(m.getHeat());
			v.getCircleImage().setImageUri(m.getBgPic());

			v.setOnClickListener(new TopStoreClickListener(this, m));

			// Sent on every bind, so rebinding the same store reports it again.
			HomeTrackUtils.trackMapRankShopExposure(m.getStoreid());
		}
	}
}
