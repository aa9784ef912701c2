/*
 * Shows home-category rows of three kinds, chosen by a view-type code that each CategoryItemModel
 * reports: 1001 gets a CmsItemView, 1005 a TopicListItemView, and every other code a
 * CommonItemView. Binding picks a binder for the same code and records a stats event for the row.
 * It binds only when the holder's view class and the binder class form one of the three expected
 * pairs. Items that are not CategoryItemModel get code 1002 and are left unbound.
 */
package com.galvalio.o2o.business.home2.adapter.classify;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.galvalio.o2o.business.home2.adapter.base.BaseRecyclerAdapter;
import com.galvalio.o2o.business.home2.cmsitem.BlogFeedItemPresenter;
import com.galvalio.o2o.business.home2.cmsitem.CmsItemBinder;
import com.galvalio.o2o.business.home2.cmsitem.TopicItemController;
import com.galvalio.o2o.business.home2.model.classify.CategoryItemModel;
import com.galvalio.o2o.business.home2.utils.PubCategoryStats;
import com.galvalio.o2o.business.home2.view.classify.CmsItemView;
import com.galvalio.o2o.business.home2.view.classify.CommonItemView;
import com.galvalio.o2o.business.home2.view.topic.TopicListItemView;
import com.galvalio.o2o.business.home2.holder.ItemViewHolder;
import com.mirero.mvc.BaseBinder;

/**
 * 首页分类 适配器
 */
public class ClassifyAdapter extends BaseRecyclerAdapter {

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //真正返回View的是这里,这里使用了一种分发机制
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public ItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        ItemViewHolder holder;
        // Codes 1002 to 1004 and any unknown code share CommonItemView; this mapping has to stay
        // in step with the binder chosen for each code in bindViewHolder.
        switch (viewType) {
            case 1001:
                holder = new ItemViewHolder(CmsItemView.inflate(parent));
                break;
            case 1002:
                holder = new ItemViewHolder(CommonItemView.inflate(parent));
                break;
            case 1003:
                holder = new ItemViewHolder(CommonItemView.inflate(parent));
                break;
            case 1004:
                holder = new ItemViewHolder(CommonItemView.inflate(parent));
                break;
            case 1005:
                holder = new ItemViewHolder(TopicListItemView.inflate(parent));
                break;
            default:
                holder = new ItemViewHolder(CommonItemView.inflate(parent));
                break;
        }
        return holder;
    }


    /**
     * Overrides the position-based link, so onBindViewHolder never enters the base bindItem chain.
     */
    @Override
    public void bindViewHolder(ItemViewHolder holder, int position) {
        if (getItem(position) instanceof CategoryItemModel) {
            CategoryItemModel model = (CategoryItemModel) getItem(position);
            BaseBinder binder;
            // Stats calls run on every bind, so a row scrolled back into view records its event
            // again. For example, code 1003 with a non-null blog records blog.contentId and binds
            // through BlogFeedItemPresenter.
            switch (getItemViewType(position)) {
                //文章
                case 1001:
                    binder = new CmsItemBinder();
                    if (model.article != null) {
                        PubCategoryStats.trackArticleSwipe(model.article.ID);
                    }
                    break;
                //博客，处理方式一致
                case 1002:
                case 1003:
                case 1004:
                    binder = new BlogFeedItemPresenter();
                    if (model.blog != null) {
                        PubCategoryStats.trackArticleSwipe(model.blog.contentId);
                    }
                    break;
                //话题
                case 1005:
                    binder = new TopicItemController();
                    PubCategoryStats.trackRecommendTopicSwipe(model.ID);
                    break;
                default:
                    binder = new BlogFeedItemPresenter();
                    break;
            }

            // The instanceof pairs guard the casts; a view and binder that do not pair up bind
            // nothing.
            if (holder.view instanceof CommonItemView && binder instanceof BlogFeedItemPresenter) {
                binder.bind((CommonItemView) holder.view, model);
            } else if (holder.view instanceof TopicListItemView && binder instanceof TopicItemController) {
                binder.bind((TopicListItemView) holder.view, model);
            } else if (holder.view instanceof CmsItemView && binder instanceof CmsItemBinder) {
                binder.bind((CmsItemView) holder.view, model);
            }
        }
    }

    /**
     * Left empty so the base binding chain, if entered through onBindViewHolder(ItemViewHolder,
     * Object), does nothing instead of throwing.
     */
    @Override
    public void bindItem(ItemViewHolder holder, Object item) {

    }

    @Override
    public int getItemViewType(int position) {
        Object object = getItem(position);
        if (object != null) {
            if (object instanceof CategoryItemModel) {
                return ((CategoryItemModel) object).getViewType();
            }
        }
        //default
        return 1002;
    }
}
