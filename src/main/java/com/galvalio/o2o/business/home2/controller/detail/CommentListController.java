/*
 * Binds the comment section of the article detail. When the total is positive it shows a tappable
 * total-comment line. It then shows either a no-comments placeholder or a RecyclerView list of the
 * model's comments. The adapter holds resources, so release should be called when the page goes
 * away. release can be called more than once because it clears the adapter after the first call.
 */
package com.galvalio.o2o.business.home2.controller.detail;

import android.view.View;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home2.adapter.CommentListAdapter;
import com.galvalio.o2o.business.home2.fragment.RecommendDetailFragment;
import com.galvalio.o2o.business.home2.model.Home2CommentListResponseModel;
import com.galvalio.o2o.business.home2.model.Home2DetailModel;
import com.galvalio.o2o.business.home2.view.detail.DetailCommentListView;
import com.mirero.mvc.BaseBinder;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ResourceUtils;

import java.util.List;

public class CommentListController extends BaseBinder<DetailCommentListView, Home2DetailModel> {

    private CommentListAdapter adapter;
    String blogId;
    private RecommendDetailFragment fragment;

    public CommentListController(RecommendDetailFragment fragment, String blogId) {
        this.fragment = fragment;
        this.blogId = blogId;
    }

    @Override
    public void bindView(DetailCommentListView view, Home2DetailModel model) {

        if (view == null || model == null) {
            return;
        }


        // A count of zero or less hides the line with INVISIBLE, so it keeps its layout space, and
        // no listener is attached.
        if (model.getData().commentTotal > 0) {
            view.getTvCommentCount().setText(ResourceUtils.getString(R.string.home2_recomment_detail_total_comment, model.getData().commentTotal));
            view.getTvCommentCount().setVisibility(View.VISIBLE);

            view.getTvCommentCount().setOnClickListener(new CommentClickListener(this, view));
        } else {
            view.getTvCommentCount().setVisibility(View.INVISIBLE);
        }


        List<Home2CommentListResponseModel.DataBean> data = model.getData().commentList;

        // Without a RecyclerView, neither the list nor the placeholder is changed.
        if (view.getRecyclerView() != null) {
            if (CollectionUtils.isEmpty(data)) {
                //总件数
                view.getTvAllComments().setVisibility(View.GONE);
                view.getDivider().setVisibility(View.GONE);
                //无评论
                view.getNoCommentLayout().setVisibility(View.VISIBLE);
            } else {
                view.getDivider().setVisibility(View.VISIBLE);

                // Set up before setAdapter with the fragment, the comment data, the blogId and a
                // comment limit of 3.
                adapter = new CommentListAdapter(fragment);
                adapter.setFromRecommendDetail(true);
                adapter.setItems(data);
                adapter.setLimited(false);
                adapter.setBlogId(blogId);
                adapter.setCommentLimit(3);

                view.getRecyclerView().setAdapter(adapter);
            }
        }
    }

    public void release() {
        if (adapter != null) {
            adapter.releaseResources();
            adapter = null;
        }
    }
}
