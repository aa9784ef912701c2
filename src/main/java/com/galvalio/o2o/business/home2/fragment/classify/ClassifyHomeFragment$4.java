/*
 * Supplies the title views for the top category navigator, one per category, with no indicator
 * drawn. Each title shows the category name and gets a ClassifyHomeFragment$4$1 listener holding
 * its index, which selects the matching pager page. Every title created is also stored in the
 * fragment's titleView field.
 */
package com.galvalio.o2o.business.home2.fragment.classify;

import android.content.Context;
import android.graphics.Color;

import com.galvalio.o2o.business.home2.model.classify.MenuModel;
import com.galvalio.o2o.business.home2.view.classify.PagerTitleView;
import com.mirero.base.utils.CollectionUtils;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

class ClassifyHomeFragment$4 extends CommonNavigatorAdapter {

	final com.galvalio.o2o.business.home2.fragment.classify.ClassifyHomeFragment fragment;
	final ArrayList list;

	// Constructor
	ClassifyHomeFragment$4(com.galvalio.o2o.business.home2.fragment.classify.ClassifyHomeFragment fragment, ArrayList list) {
		this.fragment = fragment;
		this.list = list;
	}

	@Override
	public int getCount() {
		// A null or empty list gives 0, so the navigator asks for no titles.
		return CollectionUtils.isEmpty(this.list) ? 0 : this.list.size();
	}

	@Override
	public IPagerIndicator getIndicator(Context context) {
		// Null means no indicator view is drawn under the selected title.
		return null;
	}

	@Override
	public IPagerTitleView getTitleView(Context context, int index) {
		// Overwrites the fragment's shared field on each call, so after building it holds the last
		// title created.
		this.fragment.titleView = new PagerTitleView(context);
		// The raw list is cast per element; index must be below getCount and the element must be a
		// MenuModel.Category.
		this.fragment.titleView.setText(((MenuModel.Category) this.list.get(index)).name);
		// Unselected titles use this fixed hex color and selected ones switch to white.
		this.fragment.titleView.setNormalColor(Color.parseColor("#999999"));
		this.fragment.titleView.setSelectedColor(Color.WHITE);
		this.fragment.titleView.setOnClickListener(new ClassifyHomeFragment$4$1(this, index));
		return this.fragment.titleView;
	}
}
