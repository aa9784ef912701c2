/*
 * Binds the brand home hot-topic module when the model has special topics: it clears the item
 * list, gives it a horizontal linear layout and a new adapter, and makes the header open the topic
 * list through HotTopicHeaderClickListener. The adapter draws each topic with
 * BrandHotTopicItemView and BrandHotTopicItemController, and before each row is bound it stores
 * the row position on the item view, which ItemClickListener later reports as a rank.
 */
package com.galvalio.brand.home.commonenter;

import android.support.v7.widget.LinearLayoutManager;
import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.recycler.BaseRecyclerAdapter;
import com.galvalio.brand.home.model.BrandHotTopicResultModel;
import com.galvalio.brand.home.modelview.BrandHotTopicContainer;
import com.galvalio.brand.home.modelview.BrandHotTopicItemView;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

import java.util.ArrayList;

/**
 * 品牌首页热点专题模块控制器
 * 
 */
public class BrandHotTopicController extends BaseBinder<BrandHotTopicContainer, BrandHotTopicResultModel.HotTopicResultModel>{
	/**
	 * Replaced on every bind that has topics, so it refers to the adapter of the latest such bind.
	 */
	private HotTopicAdapter adapter;
	
	@Override
	public void bind(BrandHotTopicContainer view, BrandHotTopicResultModel.HotTopicResultModel model) {
		if(view == null || model == null) {
			return;
		}

		// With a null or empty topic list nothing is touched, so whatever an earlier bind showed
		// stays in place.
		if(!CollectionUtils.isEmpty(model.getSpecialTopics())) {
        	ArrayList<BrandHotTopicResultModel.HotTopicResultModel.HotTopicItemModel> hotTopicItemModels = model.getSpecialTopics();
        	view.getHotTopicItems().removeAllViews();
        	// A new adapter and layout manager are set on each bind instead of only refreshing
        	// data.
        	adapter = new HotTopicAdapter();
        	LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(view.getContext(), LinearLayoutManager.HORIZONTAL, false);
        	view.getHotTopicItems().setLayoutManager(mLinearLayoutManager);
        	view.getHotTopicItems().setAdapter(adapter);    
        	adapter.setData(hotTopicItemModels);  
        	
        	view.getHeader().setOnClickListener(new HotTopicHeaderClickListener(this));
        }
	}
	
	/**
	 * 热点专题模块adapter
	 *
	 */
	private class HotTopicAdapter extends BaseRecyclerAdapter{
		@Override
		protected ViewProvider createItemView(ViewGroup parent, int viewType) {
			return BrandHotTopicItemView.inflate(parent);
		}
		
		@Override
		protected BaseBinder createItemBinder(int viewType) {
			return new BrandHotTopicItemController();
		}

		/**
		 * The position is stored before the base binding runs, so the item's click listener reads
		 * the position of the row it now shows even after the view has been recycled.
		 */
		@Override
		public void bindViewHolder(BaseRecyclerAdapter.ViewHolder holder, int position) {
			((BrandHotTopicItemView)holder.itemView).setPosition(position);
			super.bindViewHolder(holder, position);
		}
	}
}
