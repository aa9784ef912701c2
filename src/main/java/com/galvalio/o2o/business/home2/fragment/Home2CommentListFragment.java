/*
 * Shows the comments of one blog post in a list without pull-to-refresh, and posts new comments or
 * replies typed into the host activity's input box. The arguments bundle supplies the blog id and
 * a position to scroll to once data arrives, and every bundle entry is also forwarded as a request
 * parameter to the comment data source. sendComment picks publishComment when the activity has no
 * reply target and replyToComment otherwise. Both show a locally built item right away, filled
 * from the current account's avatar, nickname and platform user id, then send the request and copy
 * server fields into that same object on success.
 */
package com.galvalio.o2o.business.home2.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home2.activity.Home2CommentListActivity;
import com.galvalio.o2o.business.home2.activity.ToggleInputActivity;
import com.galvalio.o2o.business.home2.adapter.CommentListAdapter;
import com.galvalio.o2o.business.home2.adapter.base.BaseRecyclerAdapter;
import com.galvalio.o2o.business.home2.api.SocialRequests;
import com.galvalio.o2o.business.home2.feed.Home2CommentList;
import com.galvalio.o2o.business.home2.model.Home2CommentListResponseModel;
import com.galvalio.o2o.business.home2.model.Home2ReleaseCommentResponseModel;
import com.galvalio.o2o.business.home2.model.Home2ReleaseReplyResponseModel;
import com.galvalio.o2o.business.home2.model.ReplyObject;
import com.galvalio.o2o.business.home2.presenter.BaseListPresenter;
import com.galvalio.o2o.business.home2.utils.HomeStatTracker;
import com.galvalio.o2o.business.home2.widget.AtEmojiEditText;
import com.galvalio.o2o.framework.util.DateUtils;
import com.mirero.account.WandaAccountManager;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.rpc.http.callback.DataCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

/**
 * description: 评论列表
 */
public class Home2CommentListFragment extends RefreshRecyclerViewFragment<Home2CommentListResponseModel.DataBean, Home2CommentListResponseModel> {

    /**
     * Built once in createAdapter and returned again on later calls, so the blog id and
     * expanded-position state live on one instance.
     */
    private CommentListAdapter adapter;
    private Home2CommentList dataSource;
    /**
     * Read from the "blogId" argument and sent with every comment and reply request.
     */
    private String blogId;
    /**
     * List position to scroll to after data loads; 0 means no scroll, and it is reset to 0 after
     * use so later loads keep their position.
     */
    private int firstItemIndex = 0;

    /**
     * With null args the fragment gets no arguments, so onActivityCreated and createDataSource
     * skip them and blogId stays null.
     */
    public static Home2CommentListFragment newInstance(Bundle args) {
        Home2CommentListFragment fragment = new Home2CommentListFragment();
        if (args != null) {
            fragment.setArguments(args);
        }
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getArguments() != null) {
            blogId = getArguments().getString("blogId");
            // An empty or missing id shows a toast and finishes the host activity, since no
            // comments can be listed without it.
            if (TextUtils.isEmpty(blogId)) {
                Toast.makeText(activityRef.get(), R.string.home2_comment_not_exists, Toast.LENGTH_SHORT).show();
                activityRef.get().finish();
            }
            // Only passes the id when createAdapter has already built the adapter; otherwise the
            // adapter is not given it here.
            if (adapter != null) {
                adapter.setBlogId(blogId);
            }
            // getInt yields 0 when the key is absent, which means no initial scroll.
            firstItemIndex = getArguments().getInt("firstItemIndex");
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.layout_comment_list_fragment;
    }

    @Override
    protected BaseRecyclerAdapter createAdapter() {
        if (this.adapter != null) {
            return adapter;
        }
        adapter = new CommentListAdapter(this);
        // The adapter is set to limited mode with a reply preview count of 3 per comment.
        adapter.setFromRecommendDetail(false);
        adapter.setLimited(true);
        adapter.setReplyPreviewCount(3);
        return adapter;
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(AppContextHolder.getContext(), LinearLayout.VERTICAL, false);
    }

    @Override
    protected boolean isRefreshable() {
        return false;
    }

    @Override
    protected BaseListPresenter<Home2CommentListResponseModel.DataBean, Home2CommentListResponseModel> createDataSource() {
        // The same data source is reused, but every call adds the bundle's entries again; for args
        // {blogId, firstItemIndex} both keys become request parameters.
        if (dataSource == null) {
            dataSource = new Home2CommentList();
        }
        Bundle args = getArguments();
        if (args != null) {
            Set<String> keySet = args.keySet();
            HashMap<String, Object> map = new HashMap<>();
            for (String key : keySet) {
                map.put(key, args.get(key));
            }
            dataSource.createRequest().addExtraParams(map);
        }
        return dataSource;
    }

    @Override
    public void onDataLoaded(List<Home2CommentListResponseModel.DataBean> data) {
        // Expanded positions are cleared after new data, since old positions may now point at
        // different comments.
        super.onDataLoaded(data);
        if (adapter != null) {
            adapter.clearExpandedPositions();
        }
        if (firstItemIndex != 0) {
            recyclerView.scrollToPosition(firstItemIndex);
            firstItemIndex = 0;
        }
    }

    public void sendComment() {
        if (getActivity() != null) {
            // The cast needs the host to be Home2CommentListActivity; any other host throws
            // ClassCastException here.
            Home2CommentListActivity activity = (Home2CommentListActivity) getActivity();
            AtEmojiEditText replyEditText = activity.getReplyEditText();
            if (replyEditText != null) {
                // Empty input shows a toast and sends nothing.
                if (TextUtils.isEmpty(replyEditText.getText())) {
                    ToastUtils2.show(R.string.home2_comment_can_not_null);
                } else {
                    ReplyObject replyObject = activity.getReplyObject();
                    // No reply target means a new top-level comment; a target means a reply to a
                    // comment or to a reply.
                    if (replyObject == null) {
                        publishComment();
                    } else {
                        replyToComment();
                    }
                }
            }
        }
    }

    /**
     * Optimistic insert: the comment is built from the current account and shown at position 0
     * before the request. Only a successful response fills in ID, blogId, like total and like
     * status; any other answer takes it out again and says so.
     */
    public void publishComment() {
        // Only ToggleInputActivity is required here, unlike sendComment and replyToComment.
        AtEmojiEditText replyEditText = ((ToggleInputActivity) activityRef.get()).getReplyEditText();
        if (replyEditText != null) {
            // Content is captured in a final local before the box is cleared, so the request and
            // the item keep the typed text.
            final String content = replyEditText.getTextString();
            final Home2CommentListResponseModel.DataBean newComment = new Home2CommentListResponseModel.DataBean();
            newComment.setLikeStatus(false);
            newComment.setLikeTotal(0);
            newComment.setContent(content);
            // The creation time comes from the device clock, formatted as a date-time string,
            // until the list is loaded again.
            newComment.setCreateTime(DateUtils.formatMillis(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
            Home2CommentListResponseModel.DataBean.UserBean userBean = new Home2CommentListResponseModel.DataBean.UserBean();
            userBean.setAvatar(WandaAccountManager.getInstance().getAvatar());
            userBean.setNickName(WandaAccountManager.getInstance().getUserNick());
            userBean.setPuid(WandaAccountManager.getInstance().getPlatformUserId());
            newComment.setUser(userBean);
            newComment.setReplyList(new ArrayList<Home2CommentListResponseModel.DataBean.ReplyBean>());
            adapter.getItems().add(0, newComment);
            // When the adapter's state is anything other than 65535, notifyContentChanged is used,
            // otherwise a full notifyDataSetChanged; the failure path below uses the same rule.
            if (recyclerAdapter.getState() != 65535) {
                recyclerAdapter.notifyContentChanged();
            } else {
                recyclerAdapter.notifyDataSetChanged();
            }
            recyclerView.scrollToPosition(0);
            replyEditText.setText("");
            SocialRequests.publishComment(content, blogId, WandaAccountManager.getInstance().getPlatformUserId(), new DataCallback() {
                @Override
                public void onDataCallback(Object obj) {
                    handleReleaseResponse((Home2ReleaseCommentResponseModel) obj);
                }

                public void handleReleaseResponse(Home2ReleaseCommentResponseModel releaseModel) {
                    // Success needs a non-null response whose status ResponseUtils accepts;
                    // anything else counts as failure.
                    if (releaseModel != null && ResponseUtils.isSuccess(releaseModel.getStatus())) {
                        newComment.setID(releaseModel.getData().getID());
                        newComment.setBlogId(releaseModel.getData().getBlogId());
                        newComment.setLikeTotal(releaseModel.getData().getLikeTotal());
                        newComment.setLikeStatus(releaseModel.getData().isLikeStatus());
                        showReleaseSuccess();
                        // Clearing the target means the next send is again a top-level comment.
                        setReplyTarget(null);
                    } else {
                        ToastUtils2.show(R.string.home2_release_comment_failed_tips);
                        // The item is removed by object rather than by assuming it still sits at
                        // position 0.
                        adapter.getItems().remove(newComment);
                        if (recyclerAdapter.getState() != 65535) {
                            recyclerAdapter.notifyContentChanged();
                        } else {
                            recyclerAdapter.notifyDataSetChanged();
                        }
                    }
                }
            });
        }
    }

    public void replyToComment() {
        // Target and input box are read from the activity at call time; the cast needs
        // Home2CommentListActivity.
        final ReplyObject replyObject = ((Home2CommentListActivity) activityRef.get()).getReplyObject();
        final AtEmojiEditText replyEditText = ((Home2CommentListActivity) activityRef.get()).getReplyEditText();
        if (replyObject != null && replyEditText != null) {
            String type = replyObject.type;
            // MAIN_REPLY answers the top-level comment at commentIndex; the reply total is raised
            // and the reply appended before the request is sent.
            if (TextUtils.equals("MAIN_REPLY", type)) {
                final int commentIndex = replyObject.commentIndex;
                final Home2CommentListResponseModel.DataBean comment = adapter.getItems().get(commentIndex);
                comment.setReplyTotal(comment.getReplyTotal() + 1);
                List<Home2CommentListResponseModel.DataBean.ReplyBean> replyList = comment.getReplyList();
                // A comment without a reply list gets an empty one, so the new reply has somewhere
                // to go.
                if (replyList == null) {
                    replyList = new ArrayList<>();
                    comment.setReplyList(replyList);
                }
                final Home2CommentListResponseModel.DataBean.ReplyBean reply = new Home2CommentListResponseModel.DataBean.ReplyBean();
                Home2CommentListResponseModel.DataBean.UserBean replyUserBean = new Home2CommentListResponseModel.DataBean.UserBean();
                replyUserBean.setPuid(WandaAccountManager.getInstance().getPlatformUserId());
                replyUserBean.setNickName(WandaAccountManager.getInstance().getUserNick());
                replyUserBean.setAvatar(WandaAccountManager.getInstance().getAvatar());
                reply.setUser(replyUserBean);
                reply.setContent(replyEditText.getTextString());
                replyList.add(reply);
                adapter.notifyItemChanged(commentIndex);
                // Passes "0" in the place where the child branch passes the ID of the reply being
                // answered.
                SocialRequests.publishReply(comment.getID(), replyEditText.getTextString(), "0",
                        WandaAccountManager.getInstance().getPlatformUserId(), blogId,
                        new DataCallback() {
                            @Override
                            public void onDataCallback(Object obj) {
                                handleReplyResponse((Home2ReleaseReplyResponseModel) obj);
                            }

                            public void handleReplyResponse(Home2ReleaseReplyResponseModel releaseModel) {
                                // On failure, or when the data block is null, nothing here
                                // changes, so the local reply and the raised total stay as shown.
                                if (releaseModel != null && ResponseUtils.isSuccess(releaseModel.getStatus())) {
                                    Home2ReleaseReplyResponseModel.DataBean data = releaseModel.getData();
                                    if (data != null) {
                                        reply.setID(data.getID());
                                        reply.setBlogId(data.getBlogId());
                                        reply.setCommentId(data.getCommentId());
                                        reply.setReplyTime(data.getReplyTime());
                                        reply.setLikeStatus(data.isLikeStatus());
                                        showReleaseSuccess();
                                        // The target is kept, so the next send replies to the same
                                        // comment again.
                                        setReplyTarget(replyObject);
                                    }
                                }
                            }
                        });
            } else if (TextUtils.equals("CHILD_REPLY", type)) {
                final int commentIndex = replyObject.commentIndex;
                int replyIndex = replyObject.replyIndex;
                Home2CommentListResponseModel.DataBean.UserBean replyUser = replyObject.user;
                final Home2CommentListResponseModel.DataBean comment = adapter.getItems().get(commentIndex);
                comment.setReplyTotal(comment.getReplyTotal() + 1);
                List<Home2CommentListResponseModel.DataBean.ReplyBean> replyList = comment.getReplyList();
                // Unlike the main branch, this one reads replyIndex from the existing list, so the
                // comment must already have a reply list.
                Home2CommentListResponseModel.DataBean.ReplyBean replyBean = replyList.get(replyIndex);
                final Home2CommentListResponseModel.DataBean.ReplyBean reply = new Home2CommentListResponseModel.DataBean.ReplyBean();
                Home2CommentListResponseModel.DataBean.UserBean replyUserBean = new Home2CommentListResponseModel.DataBean.UserBean();
                replyUserBean.setPuid(WandaAccountManager.getInstance().getPlatformUserId());
                replyUserBean.setNickName(WandaAccountManager.getInstance().getUserNick());
                replyUserBean.setAvatar(WandaAccountManager.getInstance().getAvatar());
                reply.setUser(replyUserBean);
                // Records the answered user from the target so the reply can show whom it answers.
                reply.setReplyUser(replyUser);
                reply.setContent(replyEditText.getTextString());
                replyList.add(reply);
                adapter.notifyItemChanged(commentIndex);
                // The answered reply's comment ID and its own ID identify where the new reply
                // belongs.
                SocialRequests.publishReply(replyBean.getCommentId(), replyEditText.getTextString(),
                        replyBean.getID(), WandaAccountManager.getInstance().getPlatformUserId(), blogId,
                        new DataCallback() {
                            @Override
                            public void onDataCallback(Object obj) {
                                handleReplyResponse((Home2ReleaseReplyResponseModel) obj);
                            }

                            public void handleReplyResponse(Home2ReleaseReplyResponseModel releaseModel) {
                                if (releaseModel != null && ResponseUtils.isSuccess(releaseModel.getStatus())) {
                                    Home2ReleaseReplyResponseModel.DataBean data = releaseModel.getData();
                                    if (data != null) {
                                        reply.setID(data.getID());
                                        reply.setBlogId(data.getBlogId());
                                        reply.setCommentId(data.getCommentId());
                                        reply.setReplyTime(data.getReplyTime());
                                        reply.setLikeStatus(data.isLikeStatus());
                                        showReleaseSuccess();
                                        setReplyTarget(replyObject);
                                    }
                                }
                            }
                        });
            }
            // Runs for both branches; a type matching neither branch only clears the box and the
            // model without sending.
            replyEditText.setText("");
            // Any exception here, including a failed cast to ToggleInputActivity, is swallowed so
            // clearing the model never breaks sending.
            try {
                ((ToggleInputActivity) activityRef.get()).clearModel();
            } catch (Exception e) {
            }
        }
    }

    private void showReleaseSuccess() {
        // Wrapped so a toast failure, for example once the activity is gone, is ignored.
        try {
            Toast.makeText(activityRef.get(), R.string.home2_release_success, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
        }
    }

    private void setReplyTarget(ReplyObject replyObject) {
        FragmentActivity activity = getActivity();
        // Any other host leaves the reply target unchanged.
        if (activity instanceof Home2CommentListActivity) {
            ((Home2CommentListActivity) activity).updateReplyTarget(replyObject);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Logs the return from the full comment list when the fragment is destroyed.
        HomeStatTracker.clickAllCommentsReturn();
    }
}
