/*
 * Binds one option row of a search header to a category or a sort entry, marking the row selected
 * when it matches the current choice held by the DefaultFilter singleton. Clicks go to
 * CategoryClickListener or SortClickListener, which write that singleton and then call the
 * OptionListener set here.
 */
package com.galvalio.o2o.business.shopping.mvc.contorller;

import com.galvalio.o2o.business.search.mvc.view.AppSearchHeaderOptionItemView;
import com.galvalio.o2o.business.shopping.entity.CategoryType;
import com.galvalio.o2o.business.shopping.entity.Sort;
import com.galvalio.o2o.business.shopping.filter.DefaultFilter;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.BaseModel;

public class AppGoodsOptionItemController extends BaseBinder<AppSearchHeaderOptionItemView, BaseModel> {
	/**
	 * Read directly by the click listeners; when null, clicks still update the filter but notify
	 * no one.
	 */
	OptionListener listener;
	public interface OptionListener {
		void onOptionSelected(String name);
	}
	
	public void setListener(OptionListener listener) {
		this.listener = listener;
	}


	@Override
	public void bindView(AppSearchHeaderOptionItemView view, BaseModel data) {
		if (data == null || view == null) {
			return;
		}
		
		if (data instanceof CategoryType) {
			CategoryType type = (CategoryType) data;
			if(DefaultFilter.getInstance().getCategoryId() == type.getCategoryId() &&DefaultFilter.getInstance().getCategoryName().equals(type.getCategoryName())) {
				view.setStatus(true);
			} else {
				view.setStatus(false);
			}
			view.setName(type.getCategoryName());
			view.setOnClickListener(new CategoryClickListener(this, type));
		} else if (data instanceof Sort) {
			Sort sort = (Sort) data;
			if(DefaultFilter.getInstance().getSortName().equals(sort.getSortName())) {
				view.setStatus(true);
			} else {
				view.setStatus(false);
			}
			view.setName(sort.getSortName());
			view.setOnClickListener(new SortClickListener(this, sort));
		}
		
	}
	
}
