package com.galvalio.movie.mvc.adapter;

import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.movie.R;
import com.galvalio.movie.fragment.MovieInformationFragment;
import com.galvalio.movie.model.MovieCommentModel;
import com.galvalio.movie.model.ReviewType;
import com.galvalio.movie.mvc.controller.MovieInformationCommentController;
import com.galvalio.movie.mvc.controller.MovieInformationCommentHeadController;
import com.galvalio.movie.mvc.view.MovieInformationCommentHeadView;
import com.galvalio.movie.mvc.view.MovieInformationCommentView;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * Comment list adapter that puts a synthetic header at index 0 showing the total comment count.
 * setItems inserts that header, and getItems strips it again, so callers see only real comments.
 * Types 0 and 1 get the head view and head binder. Type 2, the default for items without a review
 * type, gets the comment view and a binder carrying the fragment's login listener.
 */
public class MovieInformationCommentAdapter extends BaseListAdapter<MovieCommentModel.MovieCommentItemModel> {

    /**
     * When a fragment is present, setItems replaces this with the fragment's total, so a value
     * from setReviewCount is only used when fragment is null or until the next setItems.
     */
    private int reviewCount;
    private MovieInformationFragment fragment;

    public MovieInformationCommentAdapter(MovieInformationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected ViewProvider createItemView(ViewGroup parent, int viewType) {
        return createHeadOrContentView(viewType, parent);
    }

    @Override
    protected BaseBinder createController(int viewType) {
        BaseBinder controller;
        // Only types 0 and 1 count as header types; every other type gets a comment binder.
        if (viewType != 0 && viewType != 1) {
            MovieInformationCommentController commentController = new MovieInformationCommentController();
            controller = commentController;
            // Requires a non-null fragment whenever a comment binder is made.
            commentController.setListener(fragment.getLoginListener());
        } else {
            controller = new MovieInformationCommentHeadController();
        }
        return controller;
    }

    @Override
    public int getItemViewType(int position) {
        MovieCommentModel.MovieCommentItemModel item = getItem(position);
        // Items with no review type are treated as ordinary comments (type 2); the header made in
        // setItems has type 0.
        return item.getReviewsType() != null ? item.getReviewsType().getReviewType() : 2;
    }

    @Override
    public int getViewTypeCount() {
        return 10;
    }

    private ViewProvider createHeadOrContentView(int viewType, ViewGroup parent) {
        ViewProvider view = null;
        switch (viewType) {
            // Any type other than 0, 1 and 2 leaves the view null.
            case 0://0代表精彩影评头
            case 1:
                view = MovieInformationCommentHeadView.newInstance(parent);//影评列表顶部
                break;
            case 2:
                view = MovieInformationCommentView.newInstance(parent);//评论列表
            default:
                break;
        }
        return view;
    }

    // 重写setItems方法 在列表首位插入评论数头部条目
    @Override
    public void setItems(List<MovieCommentModel.MovieCommentItemModel> items) {
        // The count is taken at each call, so the header shows the fragment's total at the moment
        // the list is set.
        if (fragment != null) {
            reviewCount = fragment.getTotalCommentCount();
        }
        MovieCommentModel contentModel = new MovieCommentModel();
        MovieCommentModel.MovieCommentItemModel fixedModel = contentModel.new MovieCommentItemModel();
        fixedModel.setReviewsType(new ReviewType(0, ResourceUtils.getString(R.string.info_new_comment_count, new Object[]{reviewCount})));
        // Inserts into the caller's list itself, so the same list passed twice gains two headers.
        items.add(0, fixedModel);
        // Keeps the caller's list, header included, as the adapter's data without copying it.
        this.data = items;
        notifyDataSetChanged();
    }

    @Override
    public List<MovieCommentModel.MovieCommentItemModel> getItems() {
        // The copy starts at index 1 because index 0 is the header; a one-element list yields an
        // empty copy.
        if (data != null && !data.isEmpty()) {
            // Returns a copy of the adapter's list without its first element, the header that
            // setItems inserted.
            return new ArrayList<>(data.subList(1, data.size()));
        }
        // Reached when data is null or empty, in which case data itself is returned.
        return data == null ? null : data;
    }

    /**
     * 设置精彩影评条数
     */
    public void setReviewCount(int reviewCount) {
        this.reviewCount = reviewCount;
    }

}
