/*
 * Binds the comment section of an inflated layout: a total-count label, the comment list, a
 * divider, an empty-state block with its avatar, and a view-all label. onFinishInflate fills the
 * fields after XML inflation, and the getters expose them to whatever fills in the comments.
 * Because both the list and the empty-state block are exposed, callers can switch between them.
 * getView returns the layout itself for the ViewProvider contract.
 */
package com.galvalio.o2o.business.home2.view.detail;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.galvalio.o2o.ffcommon.view.image.CircleAsyncImageView;
import com.mirero.mvc.ViewProvider;

public class DetailCommentListView extends LinearLayout implements ViewProvider {

    private TextView tvCommentCount;
    /**
     * This is a plain RecyclerView, while DetailFeedsListView casts the same id to
     * WaterfallRecycleView, so each layout must put the matching class under that id.
     */
    private RecyclerView recyclerView;
    private View divider;
    private LinearLayout noCommentLayout;
    private CircleAsyncImageView noCommentHeader;
    private TextView tvAllComments;

    /**
     * A code-built instance skips onFinishInflate, so all fields stay null.
     */
    public DetailCommentListView(Context context) {
        super(context);
    }

    public DetailCommentListView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DetailCommentListView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public DetailCommentListView(
            Context context,
            AttributeSet attrs,
            int defStyleAttr,
            int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        tvCommentCount = (TextView) findViewById(R.id.tv_total_comment);
        // The lookup is scoped to this subtree, so a view with the same id elsewhere on screen is
        // not picked up.
        recyclerView = (RecyclerView) findViewById(R.id.waterfall_recyclerview);
        divider = findViewById(R.id.comment_divider);
        noCommentLayout = (LinearLayout) findViewById(R.id.ll_view_no_comments);
        // The view under this id must be the custom CircleAsyncImageView, or the cast fails during
        // inflation.
        noCommentHeader = (CircleAsyncImageView) findViewById(R.id.no_comment_header);
        tvAllComments = (TextView) findViewById(R.id.tv_view_all_comments);
    }

    /**
     * Returns the label bound in onFinishInflate, or null before inflation finishes.
     */
    public TextView getTvCommentCount() {
        return tvCommentCount;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public View getDivider() {
        return divider;
    }

    public LinearLayout getNoCommentLayout() {
        return noCommentLayout;
    }

    public CircleAsyncImageView getNoCommentHeader() {
        return noCommentHeader;
    }

    public TextView getTvAllComments() {
        return tvAllComments;
    }

    /**
     * Returns this, the root of the comment section.
     */
    @Override
    public View getView() {
        return this;
    }
}
