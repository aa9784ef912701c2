/*
 * Supplies clip-style title views for the pinned category navigator, one per category, with no
 * indicator. Each title gets a fixed 14 dp text size, a text color and a clip color, and a
 * ClassifyHomeFragment$5$1 listener that selects the page at its index. Unlike the top adapter, it
 * keeps no reference to the views it creates.
 */
package com.galvalio.o2o.business.home2.fragment.classify;

import android.content.Context;
import android.graphics.Color;

import com.galvalio.o2o.business.home2.model.classify.MenuModel;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ScreenUtils;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView;

class ClassifyHomeFragment$5 extends CommonNavigatorAdapter {

	// Constructor
	ClassifyHomeFragment$5(com.galvalio.o2o.business.home2.fragment.classify.ClassifyHomeFragment fragment, ArrayList list) {
		this.fragment = fragment;
		this.list = list;
	}

	final com.galvalio.o2o.business.home2.fragment.classify.ClassifyHomeFragment fragment;
	/**
	 * Shared with the top navigator's adapter, so both list the same categories in the same order.
	 */
	final ArrayList list;

	@Override
	public IPagerIndicator getIndicator(Context context){
		// Null means no indicator is drawn.
		return null;
	}

	@Override
	public int getCount() {
		// Null or empty list yields zero titles.
		return CollectionUtils.isEmpty(this.list) ? 0 : this.list.size();
	}

	@Override
	public IPagerTitleView getTitleView(Context context, int index) {
		ClipPagerTitleView clipPagerTitleView = new ClipPagerTitleView(context);
		// Converts 14 dp to pixels with the fragment's context rather than the context passed in.
		clipPagerTitleView.setTextSize(ScreenUtils.dp2px(14.0F,fragment.getContext()));
		// index must be within getCount; each element is cast to MenuModel.Category.
		clipPagerTitleView.setText(((MenuModel.Category) this.list.get(index)).name);
		clipPagerTitleView.setTextColor(Color.parseColor("#2B2B2B"));
		// The clip color is drawn over the text color in the part of the title that is clipped.
		clipPagerTitleView.setClipColor(Color.parseColor("#00BADB"));
		// Each title gets its own listener carrying its index.
		clipPagerTitleView.setOnClickListener(new ClassifyHomeFragment$5$1(this, index));
		return clipPagerTitleView;
	}
}
