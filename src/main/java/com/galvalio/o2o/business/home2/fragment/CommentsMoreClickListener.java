/*
 * Opens the full comment list activity for the fragment's blog, first recording the tap as a
 * statistic.
 */
package com.galvalio.o2o.business.home2.fragment;

import android.view.View;

import com.galvalio.o2o.business.home2.activity.Home2CommentListActivity;
import com.galvalio.o2o.business.home2.utils.ArticleStatTracker;

class CommentsMoreClickListener implements View.OnClickListener {

    final RecommendDetailFragment fragment;

    CommentsMoreClickListener(RecommendDetailFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Acts only when the inline comment list already has an adapter with at least one item and
        // the fragment is attached to an activity, so a post with no loaded comments ignores the
        // tap.
        if (fragment.commentListView.getRecyclerView() != null && fragment.commentListView.getRecyclerView().getAdapter() != null
                && fragment.commentListView.getRecyclerView().getAdapter().getItemCount() != 0) {
        if (fragment.getActivity() != null) {
            ArticleStatTracker.trackArticleCommentMore(fragment.params.blogId, fragment.params.blogType, fragment.params.blogCategory);
            Home2CommentListActivity.start(fragment.getContext(), fragment.params.blogId);
        }
    }
    }

}
