/*
 * Builds a fresh GalleryPagerAdapter over the model's images on each bind, attaches it to the
 * view's pager and links the circle indicator to that pager, opening both at the stored position.
 */
package com.galvalio.o2o.business.shopping.mvc.contorller;

import com.galvalio.o2o.business.shopping.entity.ImageListModel;
import com.galvalio.o2o.business.shopping.mvc.adapter.GalleryPagerAdapter;
import com.galvalio.o2o.business.shopping.mvc.view.GalleryIndicatorLayout;
import com.mirero.mvc.BaseBinder;

public class GalleryIndicatorController extends BaseBinder<GalleryIndicatorLayout, ImageListModel>{
	/**
	 * Starting page; it is read only inside bindView, so setPosition must be called before
	 * binding.
	 */
	private int position = 0;
	@Override
	public void bindView(GalleryIndicatorLayout view, ImageListModel data) {
		GalleryPagerAdapter adapter = new GalleryPagerAdapter();
		adapter.setItems(data.getData());
		view.getViewPager().setAdapter(adapter);
		view.getViewPager().setCurrentItem(position);
		view.getCirclePageIndicator().setViewPager(view.getViewPager());
		view.getCirclePageIndicator().setCurrentItem(position);
	}
	
	public void setPosition(int position) {
		this.position = position;
	}
}
