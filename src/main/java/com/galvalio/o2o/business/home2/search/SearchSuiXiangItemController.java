/*
 * Binds one article search result row from the model's resultFeed. The row gets the article type
 * label, title, preview text, publish time and picture. bind also attaches a
 * SearchSuiXiangClickListener holding this controller, whose sourceId is read on click, and the
 * bound item.
 */
package com.galvalio.o2o.business.home2.search;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home2.videonote.binding.ItemBinder;
import com.galvalio.o2o.business.home2.model.SearchTopicItemModel;
import com.galvalio.o2o.business.home2.view.search.SearchSuiXiangItemView;
import com.mirero.base.utils.ResourceUtils;

/**
 * 搜索模块controller，里面才是对数据的处理
 */
public class SearchSuiXiangItemController implements ItemBinder<SearchSuiXiangItemView, SearchTopicItemModel> {

    /**
     * 来源id，随点击事件一起发出
     */
    String sourceId;
    /**
     * The id is kept unchanged and goes into every event posted from this controller's rows.
     */
    public SearchSuiXiangItemController(String id){
        this.sourceId = id;
    }
    @Override
    public void bind(SearchSuiXiangItemView itemView, SearchTopicItemModel model) {
        // A null view or model skips the whole bind, leaving the row's earlier text, image and
        // listener in place.
        if(itemView != null && model != null ){
            SearchTopicItemModel.ShareItem data = model.resultFeed;
            //类型
            itemView.getTvType().setText(ResourceUtils.getString(R.string.text_suixiang));
            //标题
            itemView.getTvName().setText(data.title);
            //内容
            itemView.getTvContent().setText(data.previewText);
            //日期
            itemView.getTvDate().setText(data.publishTime);
            //图片
            itemView.getImageView().loadImage(data.pic);
            // A new listener is made on each bind, so a reused row clicks through with the item it
            // was last bound to.
            itemView.setOnClickListener(new SearchSuiXiangClickListener(this, data));
        }

    }
}
