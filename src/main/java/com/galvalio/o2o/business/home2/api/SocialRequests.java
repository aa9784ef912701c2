/*
 * Static entry points that build and fire the home2 social requests: following users or topics,
 * collecting blogs, liking, and publishing or deleting comments and replies. The follow, collect
 * and like methods drop any call that comes sooner than clickIntervalMs after the last accepted
 * one, using static timestamps. All four follow methods share one timestamp, while the collect
 * call, the type-1 like and the type-2 like each have their own. Follow and collect calls send a
 * user who is not logged in to the login screen instead of making a request. Publish and delete
 * calls have no guard or login check and pass their values as an extra-parameter map.
 */
package com.galvalio.o2o.business.home2.api;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.galvalio.basecore.commonUI.dialog.CommonTwoBtnDialog;
import com.galvalio.basecore.commonUI.dialog.base.DialogClickListener;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home2.model.Home2ReleaseCommentResponseModel;
import com.galvalio.o2o.business.home2.model.Home2ReleaseReplyResponseModel;
import com.galvalio.o2ocommon.ffservice.account.ServiceLocator;
import com.mirero.account.WandaAccountManager;
import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.rpc.http.callback.DataCallback;

import java.util.HashMap;

public class SocialRequests {
    // 防止重复点击的间隔（毫秒）
    private static int clickIntervalMs = 1000;

    // 各操作上次被执行的时间
    private static long lastFollowClickTime = 0L;
    /**
     * Each timestamp starts at 0, so the first call in the process passes its guard, since the
     * current time in milliseconds is far larger than clickIntervalMs.
     */
    private static long lastBlogListLoadTime = 0L;
    private static long lastFeedRefreshTime = 0L;
    private static long lastFeedLoadMoreTime = 0L;

    public static void followUser(Context context, String targetUserId, String followStatus, DataCallback dataCallback) {
        long now = System.currentTimeMillis();
        // Example: after an accepted call at 5000 ms, a call at 5600 ms is dropped because 600 <
        // 1000, while one at 6000 ms passes because 1000 is not less than 1000. The timestamp is
        // shared with the other follow methods, so a tap on any of them blocks all four for that
        // second.
        if (now - lastFollowClickTime < clickIntervalMs) return;
        // The time is recorded before the login check, so a tap that only opens the login screen
        // still starts the one-second block.
        lastFollowClickTime = System.currentTimeMillis();

        if (!WandaAccountManager.getInstance().isLogin()) {
            ServiceLocator.getService().getNavigator().launchLogin(context);
            return;
        }
        ClickFollowRequest request = new ClickFollowRequest();
        request.setFollowStatus(followStatus).setTargetUserId(targetUserId).setDataCallback(dataCallback);
        request.build().execute();
    }

    /**
     * Uses the same guard and login check as followUser, but a status of "0" first asks for
     * confirmation and sends the ClickFollowRequest only when the right-hand button is pressed;
     * any other status sends it at once.
     */
    public static void toggleFollowWithDialog(Context context, String targetUserId, String followStatus, DataCallback dataCallback) {
        long now = System.currentTimeMillis();
        if (now - lastFollowClickTime < clickIntervalMs) return;
        lastFollowClickTime = System.currentTimeMillis();

        if (!WandaAccountManager.getInstance().isLogin()) {
            ServiceLocator.getService().getNavigator().launchLogin(context);
            return;
        }

        final ClickFollowRequest request = new ClickFollowRequest();
        request.setFollowStatus(followStatus).setTargetUserId(targetUserId).setDataCallback(dataCallback);
        // 取消关注前先弹窗确认
        if ("0".equals(followStatus)) {
            final CommonTwoBtnDialog dialog = new CommonTwoBtnDialog();
            dialog.setCentered(true).setDescription("确认取消关注么？").setLeftText("取消").setRightText("确定").setListener(new DialogClickListener() {
                @Override
                public void onDialogButtonClick(View view) {
                    // Only the right button sends the request; any other button just closes the
                    // dialog, and only if it is still showing.
                    if (view.getId() == R.id.tv_right_common_dialog) {
                        request.build().execute();
                        dialog.dismissAllowingStateLoss();
                    } else if (dialog.isShowing()) {
                        dialog.dismissAllowingStateLoss();
                    }
                }
            });
            // When the context is not a FragmentActivity the dialog is never shown, so a status of
            // "0" results in no request at all.
            if (context instanceof FragmentActivity) {
                dialog.showD(((FragmentActivity) context).getSupportFragmentManager());
            }
        } else {
            request.build().execute();
        }
    }

    /**
     * Mirrors toggleFollowWithDialog but targets a topic through FollowTopicRequest, with the same
     * "0" confirmation and the same shared follow timestamp.
     */
    public static void toggleFollowWithDialogAlt(Context context, String topicId, String followStatus, DataCallback dataCallback) {
        long now = System.currentTimeMillis();
        if (now - lastFollowClickTime < clickIntervalMs) return;
        lastFollowClickTime = System.currentTimeMillis();

        if (!WandaAccountManager.getInstance().isLogin()) {
            ServiceLocator.getService().getNavigator().launchLogin(context);
            return;
        }

        final FollowTopicRequest request = new FollowTopicRequest();
        request.setFollowStatus(followStatus).setTopicId(topicId).setDataCallback(dataCallback);
        // 取消关注前先弹窗确认
        if ("0".equals(followStatus)) {
            final CommonTwoBtnDialog dialog = new CommonTwoBtnDialog();
            dialog.setCentered(true).setDescription("确认取消关注么？").setLeftText("取消").setRightText("确定").setListener(new DialogClickListener() {
                @Override
                public void onDialogButtonClick(View view) {
                    if (view.getId() == R.id.tv_right_common_dialog) {
                        request.build().execute();
                        dialog.dismissAllowingStateLoss();
                    } else if (dialog.isShowing()) {
                        dialog.dismissAllowingStateLoss();
                    }
                }
            });
            if (context instanceof FragmentActivity) {
                dialog.showD(((FragmentActivity) context).getSupportFragmentManager());
            }
        } else {
            request.build().execute();
        }
    }

    /**
     * Sends a FollowTopicRequest with whatever status is passed and shows no confirmation, so the
     * status alone decides what is requested.
     */
    public static void unfollowUser(Context context, String topicId, String followStatus, DataCallback dataCallback) {
        long now = System.currentTimeMillis();
        if (now - lastFollowClickTime < clickIntervalMs) return;
        lastFollowClickTime = System.currentTimeMillis();

        if (!WandaAccountManager.getInstance().isLogin()) {
            ServiceLocator.getService().getNavigator().launchLogin(context);
            return;
        }
        FollowTopicRequest request = new FollowTopicRequest();
        request.setFollowStatus(followStatus).setTopicId(topicId).setDataCallback(dataCallback);
        request.build().execute();
    }

    /**
     * 删除回复
     */
    public static void deleteReply(String pBlogId, String pReplyId, DataCallback<BaseErrorModel> pHttpCallBack) {
        // Blog id and reply id go in as extra parameters; no throttle or login check applies, so
        // each repeated call sends its own request.
        ReplyDeleteRequest request = new ReplyDeleteRequest();
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("blogId", pBlogId);
        map.put("replyId", pReplyId);
        request.addExtraParams(map);
        // A null callback is not passed to setDataCallback, and the request is still sent.
        if (null != pHttpCallBack) {
            request.setDataCallback(pHttpCallBack);
        }
        request.build().execute();
    }

    /**
     * All five keys are put into the map even when a value such as toReplyId is null, because
     * HashMap accepts null values.
     */
    public static void publishReply(String pCommentId, String pContent, String pToReplyId, String pPuid, String pBlogId,
                                      DataCallback<Home2ReleaseReplyResponseModel> callback) {
        Home2ReleaseReplyRequest request = new Home2ReleaseReplyRequest();
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("commentId", pCommentId);
        map.put("content", pContent);
        map.put("toReplyId", pToReplyId);
        map.put("puid", pPuid);
        map.put("blogId", pBlogId);
        request.addExtraParams(map);
        if (null != callback) {
            request.setDataCallback(callback);
        }
        request.build().execute();
    }

    /**
     * 内容评论
     *
     * @param content 评论内容
     */
    public static void publishComment(String content, String blogId, String puid, DataCallback<Home2ReleaseCommentResponseModel> callback) {
        // Unlike deleteReply and publishReply, this sets the callback without a null check.
        Home2ReleaseCommentRequest request = new Home2ReleaseCommentRequest();
        HashMap<String, Object> map = new HashMap<>();
        map.put("content", content);
        map.put("blogId", blogId);
        map.put("puid", puid);
        request.addExtraParams(map);
        request.setDataCallback(callback).build().execute();
    }

    /**
     * Deletes a comment identified by commentId, blogId and puid; as in publishComment, the
     * callback is set unconditionally and nothing throttles repeated calls.
     */
    public static void deleteComment(String blogId, String puid, String commentId, DataCallback<BaseErrorModel> callback) {
        CommentDeleteRequest request = new CommentDeleteRequest();
        HashMap<String, Object> map = new HashMap<>();
        map.put("commentId", commentId);
        map.put("blogId", blogId);
        map.put("puid", puid);
        request.addExtraParams(map);
        request.setDataCallback(callback).build().execute();
    }

    /**
     * Sends a CollectBlogRequest that uses hostPuid as the blog id and isCollect as the collected
     * state; because it has its own timestamp, follow taps neither block it nor are blocked by it.
     */
    public static void loadBlogList(Context context, String hostPuid, boolean isCollect, DataCallback callback) {
        long now = System.currentTimeMillis();
        if (now - lastBlogListLoadTime < clickIntervalMs) return;
        lastBlogListLoadTime = System.currentTimeMillis();

        if (!WandaAccountManager.getInstance().isLogin()) {
            ServiceLocator.getService().getNavigator().launchLogin(context);
            return;
        }
        CollectBlogRequest request = new CollectBlogRequest();
        request.setBlogId(hostPuid);
        request.setCollected(isCollect);
        request.setDataCallback(callback);
        request.build().execute();
    }

    /**
     * Sends a type-1 FeedLikeRequest keyed by targetId with the liked flag; unlike loadBlogList,
     * it has no login check.
     */
    public static void loadFeedList(Context context, String blogId, boolean isLiked, DataCallback callback) {
        long now = System.currentTimeMillis();
        if (now - lastFeedRefreshTime < clickIntervalMs) return;
        lastFeedRefreshTime = System.currentTimeMillis();

        FeedLikeRequest request = new FeedLikeRequest();
        request.setType(1);
        request.setTargetId(blogId);
        request.setLiked(isLiked);
        request.setDataCallback(callback);
        request.build().execute();
    }

    /**
     * Sends a type-2 FeedLikeRequest identified by both blogId and commentId instead of a target
     * id, throttled by its own timestamp separately from the type-1 call.
     */
    public static void loadFeedListFiltered(Context context, String blogId, String commentId, boolean isLiked, DataCallback callback) {
        long now = System.currentTimeMillis();
        if (now - lastFeedLoadMoreTime < clickIntervalMs) return;
        lastFeedLoadMoreTime = System.currentTimeMillis();

        FeedLikeRequest request = new FeedLikeRequest();
        request.setType(2);
        request.setBlogId(blogId);
        request.setCommentId(commentId);
        request.setLiked(isLiked);
        request.setDataCallback(callback);
        request.build().execute();
    }
}
