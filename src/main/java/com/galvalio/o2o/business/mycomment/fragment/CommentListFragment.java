/*
 * Shows one category of the user's comments as a paged list, ten rows per page. The DataSource
 * calls the API with the category and page each offset by one. On the first page it posts the
 * server total to the header text on the main thread, or hides the header when the request fails.
 * A delete tapped in the adapter first opens a confirmation dialog. Confirming sends a
 * CommentCancelRequest, and on success the row is removed and the header shows the adapter's
 * remaining count.
 */
package com.galvalio.o2o.business.mycomment.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.galvalio.basecore.base.adapter.BaseListAdapter2;
import com.galvalio.basecore.base.fragment.AsyncLoadListFragment;
import com.galvalio.basecore.commonUI.dialog.CommonTwoBtnDialog;
import com.galvalio.basecore.commonUI.dialog.base.DialogClickListener;
import com.galvalio.basecore.data.DataSource;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.mycomment.adapter.CommentAdapter;
import com.galvalio.o2o.business.mycomment.model.CommentDeleteResponseModel;
import com.galvalio.o2o.business.mycomment.model.CommentItemModel;
import com.galvalio.o2o.business.mycomment.model.CommentListResponseModel;
import com.galvalio.o2o.business.mycomment.request.CommentCancelRequest;
import com.galvalio.o2o.http.ApiRequestHelper;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.rpc.http.callback.DataCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 评论列表页
 * 
 * */
public class CommentListFragment extends AsyncLoadListFragment<CommentItemModel> {

    /**
     * These defaults apply only when the fragment is created without arguments;
     * CommentHomeFragment always supplies both.
     */
    private int categoryType = 0;
    private String categoryName = "商品";

    private CommentAdapter adapter;
    private TextView statusView;

    @Override
    protected void onInflated(View rootView, Bundle savedInstanceState) {
        super.onInflated(rootView, savedInstanceState);
        // The empty view is inflated with no parent, so attributes that depend on its parent
        // layout are not applied.
        View emptyView = getActivity().getLayoutInflater().inflate(R.layout.fragment_comment_list_empty_view, null);
        getListView().setEmptyView(emptyView);
        statusView = (TextView) rootView.findViewById(R.id.status_tip);
        Bundle bundle = getArguments();
        if (bundle != null) {
            categoryType = bundle.getInt("category type", categoryType);
            // The name is read without a default, so it becomes null if the key is missing. It
            // only feeds the header text.
            categoryName = bundle.getString("category name");
        }
    }

    @Override
    protected int getPageSize() {
        return 10;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_comment_list;
    }

    @Override
    protected DataSource<CommentItemModel> createDataSource() {
        return new DataSource<CommentItemModel>() {
            @Override
            protected List<CommentItemModel> fetchPage(int startPage, final int currentPage) {

                List<CommentItemModel> commentItems = null;
                // Both values are offset by one. For example, tab index 0 with currentPage 0 sends
                // category 1, page 1.
                final CommentListResponseModel response =
                        ApiRequestHelper.fetchMyComments(categoryType + 1, currentPage + 1);

                if (!isDetached()) {
                    if (response != null && response.getData() != null
                            && ResponseUtils.isSuccess(response.getStatus())) {

                        // Only the first page sets the header, so loading later pages does not
                        // overwrite the server total.
                        if (currentPage == getStartPage()) {
                            final int totalCount = response.getData().getTotalCount();
                            // The view update is posted through ToastUtils2.runOnMainThread
                            // instead of touching statusView directly from this method.
                            ToastUtils2.runOnMainThread(new Runnable() {
                                @Override
                                public void run() {
                                    updateCountText(totalCount);
                                }
                            });
                        }
                        // A successful response with no list yields an empty list instead of null,
                        // so it is kept apart from the failure case.
                        commentItems =
                                response.getReviewList() == null ? new ArrayList<CommentItemModel>()
                                        : response.getReviewList();

                    } else {
                        if (currentPage == getStartPage()) {
                            // A count of -1 makes updateCountText hide the header.
                            ToastUtils2.runOnMainThread(new Runnable() {
                                @Override
                                public void run() {
                                    // 设置状态文字为不显示
                                    updateCountText(-1);
                                }
                            });
                        }
                    } 
                }

                return commentItems;
            }
        };
    }

    @Override
    protected BaseListAdapter2<CommentItemModel> createAdapter() {
        adapter = new CommentAdapter();
        // Every delete request from a row goes through the confirmation dialog and never straight
        // to the server.
        adapter.setDeleteListener(new CommentAdapter.OnCommentDeleteListener() {

            @Override
            public void onCommentDelete(String commentId) {
                confirmDelete(commentId);
            }
        });
        return adapter;
    }

    /**
     * Sends a cancel request for one comment id, wrapped in a single-element list, while a loading
     * view is shown.
     */
    private void deleteReview(final String commentId) {
        this.showLoadingView();
        CommentCancelRequest req = new CommentCancelRequest();
        List<String> commentIds = new ArrayList<String>();
        commentIds.add(commentId);
        req.setCommentIds(commentIds).setCallback(new DataCallback() {
            @Override
            public void onDataCallback(Object result) {
                handleDeleteResult((CommentDeleteResponseModel) result);
            }

            public void handleDeleteResult(CommentDeleteResponseModel model) {
                // The loading view is dismissed first, so it goes away even when the result is
                // then ignored.
                dismissLoadingView();
                // A null model or a fragment no longer attached to an activity ends the handling
                // here, with no toast and no list change.
                if (model == null || isDetached() || getActivity() == null) {
                    return;
                }

                if (ResponseUtils.isSuccess(model.getStatus())) {
                    adapter.removeComment(commentId);
                    // The header now shows the adapter's current row count instead of the server
                    // total, so it counts only rows loaded so far.
                    updateCountText(adapter.getCount());
                }
                // The server's message is shown for success and for failure alike.
                Toast.makeText(getActivity(), model.getMessage(), Toast.LENGTH_SHORT).show();
            }

        });
        req.build().execute();
    }

    /**
     * 更新提示文字
     *
     * @param countVal
     *            提示文字中的数字
     */
    private void updateCountText(int countVal) {

        // 当总数小于0时，隐藏顶部文字
        if (countVal < 0) {
            // A negative count, used as -1 after a failed first page, hides the header entirely.
            statusView.setVisibility(View.GONE);
        } else {
            statusView.setVisibility(View.VISIBLE);
            // Categories 0, 1 and 3 use a format with the count and the category name. Category 2
            // uses the movie format with only the count. Any other value leaves the old text
            // showing but makes the view visible.
            if (categoryType == 0 || categoryType == 1 || categoryType == 3) {
                statusView.setText(AppContextHolder.getContext().getString(R.string.comment_count, countVal, categoryName));
            } else if (categoryType == 2) {
                statusView.setText(AppContextHolder.getContext().getString(R.string.film_comment_count, countVal));
            }
        }

    }

    /**
     * 删除确认
     */
    private void confirmDelete(final String commentId) {
        // The left button (OK) triggers deleteReview. Any other button only closes the dialog.
        final CommonTwoBtnDialog dialog = new CommonTwoBtnDialog();
        dialog.setDescription(ResourceUtils.getString(R.string.comment_delete_dialog_title))
                .setLeftText(ResourceUtils.getString(R.string.btn_ok))
                .setRightText(ResourceUtils.getString(R.string.btn_cancel))
                .setListener(new DialogClickListener() {
                    @Override
                    public void onDialogButtonClick(View view) {
                        switch (view.getId()) {
                            case R.id.tv_left_common_dialog:
                                deleteReview(commentId);
                                break;
                            default:
                                break;
                        }
                        // dismissAllowingStateLoss lets the dialog close even after the activity
                        // has saved its state.
                        if (dialog.isShowing()) {
                            dialog.dismissAllowingStateLoss();
                        }
                    }
                });
        dialog.showD(getActivity().getSupportFragmentManager());
    }
}
