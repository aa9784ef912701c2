/*
 * Renders the hot-topic list. It wires the "more" link, clears the item container, then inflates
 * one item per special topic showing its big picture, praise icon and praise count, with a title
 * that is set but hidden. Each item gets a detail listener on the whole item and a praise listener
 * on the icon. The praise listener carries a per-item DataCallback, which it passes to the API.
 * The callback and the praise listener share the same topic model; the callback flips its like
 * flag on success, so the next tap sends the opposite request.
 */
package com.galvalio.brand.brand.mvc.controller;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.galvalio.brand.R;
import com.galvalio.brand.brand.model.BrandHomeBaseInfoResultModel.BaseInfoDataResultModel;
import com.galvalio.brand.brand.mvc.view.BrandHomeHotTopicContainer;
import com.galvalio.brand.brand.mvc.view.BrandHomeHotTopicListItemView;
import com.galvalio.o2o.ffcommon.utils.PriceFormatUtils;
import com.mirero.mvc.BaseModel;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.rpc.http.callback.DataCallback;

/**
 * 
 * 品牌热门专题
 */
public class BrandHomeHotTopicController extends BrandBaseController{
       
    @Override
    public void bind(ViewProvider viewProvider, BaseModel baseModel) {
        renderHotTopics((BrandHomeHotTopicContainer) viewProvider, (BaseInfoDataResultModel) baseModel);
    }
    
    public void renderHotTopics(BrandHomeHotTopicContainer view, final BaseInfoDataResultModel model) {
        // A null view or model, or no topics, returns before the "more" listener is set and before
        // old items are cleared.
        if (view == null || model == null || CollectionUtils.isEmpty(model.getSpecialTopics())) {
            return;
        }
        view.getHotTopicMore().setOnClickListener(new BrandHomeHotTopicMoreClickListener(this));
        view.getHotTopicItems().removeAllViews();
        for (BaseInfoDataResultModel.SpecialTopicsItemModel topic : model.getSpecialTopics()) {
            // Inflated against the container's root view. The item is added to getHotTopicItems
            // only at the end of the loop body.
            final BrandHomeHotTopicListItemView itemView = BrandHomeHotTopicListItemView.inflate((ViewGroup) view.getView());
            final BaseInfoDataResultModel.SpecialTopicsItemModel topicModel = topic;
            itemView.getBrandPic().loadImage(topicModel.getBigPic());
            // The initial icon follows the topic's like flag.
            if (topicModel.isLike()) {
                itemView.getPraiseIcon().setImageResource(R.drawable.praise_icon);
            } else {
                itemView.getPraiseIcon().setImageResource(R.drawable.no_praise_icon);
            }
            // Each item gets its own callback capturing that item's view and topic, so a response
            // updates only the row that was tapped.
            final DataCallback<BaseErrorModel> praiseCallback = new DataCallback<BaseErrorModel>() {

                @Override
                public void onDataCallback(BaseErrorModel result) {
                   handlePraiseResult(result);
                }

                public void handlePraiseResult(BaseErrorModel result) {
                    // Only a successful status changes anything; a null result or a failed status
                    // leaves the icon, count and flag as they were.
                    if (result != null && ResponseUtils.isSuccess(result.getStatus())) {
                        if (itemView.getPraiseNum().getText() != null) {
                            Toast.makeText(itemView.getContext(), result.getMessage(), Toast.LENGTH_SHORT).show();
                            // The count is parsed from the displayed text, or 0 if it does not
                            // parse. For example, "12" becomes 11 on unlike or 13 on like.
                            int nums = PriceFormatUtils.toIntOrDefault(itemView.getPraiseNum().getText().toString(), 0);
                            // Flipping the shared flag makes the praise listener's next request
                            // ask for the opposite action.
                            if (topicModel.isLike()) {
                                topicModel.setLike(false);
                                --nums;
                                itemView.getPraiseNum().setText(String.valueOf(nums));
                                itemView.getPraiseIcon().setImageResource(R.drawable.no_praise_icon);
                            } else {
                                topicModel.setLike(true);
                                ++nums;
                                itemView.getPraiseNum().setText(String.valueOf(nums));
                                itemView.getPraiseIcon().setImageResource(R.drawable.praise_icon);
                            }
                        }
                    }
                }
                
            };
            itemView.getPraiseIcon().setOnClickListener(new BrandHomeHotTopicPraiseClickListener(this, topicModel, praiseCallback));

            // The first count shown comes from getLoveSize; later updates parse it back from this
            // text.
            itemView.getPraiseNum().setText(topicModel.getLoveSize());
            itemView.getTopicTitle().setText(topicModel.getTitle());
            // The title text is set, but the view is hidden.
            itemView.getTopicTitle().setVisibility(View.GONE);
            itemView.setOnClickListener(new BrandHomeHotTopicDetailClickListener(this, topicModel));
            view.getHotTopicItems().addView(itemView);
        }

    }

}
