/*
 * Binds a Whale Choice goods model to its item view: picture, price and title. It then installs a
 * click listener that reads this controller's type. The type fixed at construction decides which
 * tracking calls run, both here and in the listener.
 */
package com.galvalio.o2o.business.home.controller;

import com.galvalio.o2o.business.home.controller.WhaleChoiceController.ControllerType;
import com.galvalio.o2o.business.home.model.WhaleChoiceItemModel.WhaleChoiceGoodsItemModel;
import com.galvalio.o2o.business.home.utils.HomeTrackUtils;
import com.galvalio.o2o.business.home.view.WhaleChoiceGoodsItemView;
import com.mirero.mvc.BaseBinder;

public class WhaleChoiceGoodsController extends BaseBinder<WhaleChoiceGoodsItemView, WhaleChoiceGoodsItemModel> {

	/**
	 * Set once in the constructor. Each click listener created here reads it to pick its tracking
	 * call.
	 */
	final ControllerType controllerType;

	public WhaleChoiceGoodsController(ControllerType controllerType) {
		this.controllerType = controllerType;
	}

	@Override
	public void bindData(WhaleChoiceGoodsItemView v, final WhaleChoiceGoodsItemModel m) {
		if (m != null) {
			// Only the exact type "coupon" gets a second image address, derived from the icon
			// value. A null type is checked first, so equals is never called on null. Every other
			// type passes null as the second argument.
			if(m.getType()!=null && m.getType().equals("coupon")){
				String url = "http://images.example/convert/crop/crop-width_640/crop-height_640/crop-x_600/crop-y_40/format_png/tfs/url_"+m.getIcon()+"/xxx.webp";
				v.setPic(m.getIcon(),url);
			}else{
				v.setPic(m.getIcon(),null);
			}
			v.setIvWhaleChoiceGoodsPrice(m.getPrice());
			v.setIvWhaleChoiceGoodsTitle(m.getTitle());
			v.setOnClickListener(new WhaleChoiceGoodsClickListener(this, m));

			//track
			if(controllerType == ControllerType.Gouwu){

			}else if(controllerType == ControllerType.JingXuanLv){
				// Only JingXuanLv items send an exposure here, with index turned into a string.
				// Gouwu and other types send none.
				HomeTrackUtils.trackAlbumListGoodsExposure(m.getThemeid(), m.getThemetype(), m.getId(), m.index + "");

			}
		}
	}
}
