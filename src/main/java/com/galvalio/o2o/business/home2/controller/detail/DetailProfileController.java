/*
 * Fills the author header of a blog detail screen and runs the follow and unfollow flow for that
 * author. bind stores the view, the model and the author id that the later calls read, so it must
 * run before FollowClickListener or ProfileAvatarClickListener fire. The following flag and the
 * button look change together in updateFollowButton. sendFollowRequest reads following to choose
 * the request, flips it on success, writes it back into the model and posts the author on the
 * event bus. showUnfollowDialog sends the same request only after the user confirms.
 */
package com.galvalio.o2o.business.home2.controller.detail;

import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.View;

import com.galvalio.basecore.commonUI.dialog.base.DialogClickListener;
import com.galvalio.basecore.event.EventBus;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home2.activity.CommonBlogActivity;
import com.galvalio.o2o.business.home2.activity.MyBlogActivity;
import com.galvalio.o2o.business.home2.api.SocialRequests;
import com.galvalio.o2o.business.home2.dialog.TwoBtnStyleDialog;
import com.galvalio.o2o.business.home2.model.ClickFollowResultModel;
import com.galvalio.o2o.business.home2.model.Home2DetailModel;
import com.galvalio.o2o.business.home2.model.UserFollow;
import com.galvalio.o2o.business.home2.utils.ArticleStatTracker;
import com.galvalio.o2o.business.home2.utils.CaptionPopup;
import com.galvalio.o2o.business.home2.view.detail.DetailProfileView;
import com.mirero.mvc.BaseBinder;
import com.mirero.account.WandaAccountManager;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.rpc.http.callback.DataCallback;

import java.util.ArrayList;

public class DetailProfileController extends BaseBinder<DetailProfileView, Home2DetailModel> {

    String blogId;

    String source;

    ArrayList<String> trackParams;

    /**
     * Mirrors what the follow button shows; FollowClickListener reads it to choose between the
     * confirm dialog and an immediate request.
     */
    boolean following;

    /**
     * Set by FollowClickListener on each tap. When it is null, a successful request updates the
     * button but shows no popup.
     */
    View clickedView;

    private Home2DetailModel detailModel;

    private String authorPuid;

    private String currentUserId;

    private DetailProfileView profileView;

    private CaptionPopup toast;

    private FragmentManager fragmentManager;

    public void setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public DetailProfileController(String blogId, String source, ArrayList<String> trackParams) {
        this.blogId = blogId;
        this.source = source;
        this.trackParams = trackParams;
    }

    @Override
    public void bind(DetailProfileView box, Home2DetailModel model) {
        // Returns before storing anything, so a failed bind leaves profileView null for later
        // calls.
        if (box == null || model == null || model.getData() == null) {
            return;
        }

        profileView = box;
        detailModel = model;
        toast = new CaptionPopup(profileView.getContext());

        UserFollow follow = model.getData().author;

        // With no author the header text is left as it was, but both click listeners are still
        // attached below; authorPuid keeps any earlier value and may be null, in which case
        // openBlog opens nothing.
        if (follow != null) {
            // 设置头像和姓名
            box.getImageView().loadImage(follow.user.avatar, R.drawable.home2_blog_default_icon);
            box.getTvRrofileName().setText(follow.user.nickName);

            // 设置是否是达人
            if (follow.user.iconType == 1) {
                box.getExpertUser().setVisibility(View.VISIBLE);
            } else {
                box.getExpertUser().setVisibility(View.GONE);
            }

            // 设置是否关注
            updateFollowButton(follow.followTo);
            currentUserId = WandaAccountManager.getInstance().getPlatformUserId();
            authorPuid = follow.user.puid;
            // 就自己的文章中不显示关注字样
            if (!TextUtils.isEmpty(currentUserId) && currentUserId.equalsIgnoreCase(authorPuid)) {
                box.getBtnRrofileLike().setVisibility(View.INVISIBLE);
            }
        }

        // 头像事件
        box.getImageView().setOnClickListener(new ProfileAvatarClickListener(this));
        box.getBtnRrofileLike().setOnClickListener(new FollowClickListener(this, model));
    }

    /**
     * Sets following and styles the button in one step so the two never disagree; profileView must
     * already be set by bind.
     */
    private void updateFollowButton(boolean followed) {
        if (followed) {
            following = true;
            profileView.getBtnRrofileLike().setText("已关注");
            profileView.getBtnRrofileLike().setTextColor(
                    profileView.getContext().getResources().getColor(R.color.white));
            profileView.getBtnRrofileLike().setBackgroundResource(R.drawable.bg_home2_liked_border_radius20);
        } else {
            following = false;
            profileView.getBtnRrofileLike().setText("+ 关注");
            profileView.getBtnRrofileLike().setTextColor(
                    profileView.getContext().getResources().getColor(R.color.black));
            profileView.getBtnRrofileLike().setBackgroundResource(R.drawable.bg_home2_like_border_radius20);
        }

    }

    /**
     * Sends "0" while following, to unfollow, and "1" otherwise. It reads author.user.puid from
     * the stored model, so FollowClickListener checks that author and user are present before
     * calling it.
     */
    final void sendFollowRequest() {
        SocialRequests.followUser(profileView.getContext(), detailModel.getData().author.user.puid, following ? "0" : "1",
                new DataCallback() {
                    @Override
                    public void onDataCallback(Object model) {
                        onFollowResult((ClickFollowResultModel)model);
                    }

                    // A null result does nothing; a non-zero status shows the server message and
                    // leaves the follow state as it was.
                    public void onFollowResult(ClickFollowResultModel result) {
                        if (result != null && result.getStatus() == 0) {
                            // 点击关注的操作
                            if (following) {
                                updateFollowButton(false);
                                if (clickedView != null) {
                                    toast.setStyledText("取消关注", AppContextHolder.getContext().getResources().getColor(R.color.home2_good_view_reverse_color), 12);
                                }
                            } else {
                                updateFollowButton(true);
                                if (clickedView != null) {
                                    toast.setStyledText("已关注", AppContextHolder.getContext().getResources().getColor(R.color.home2_good_view_color), 12);
                                }
                            }

                            if (clickedView != null) {
                                toast.showAt(clickedView);
                            }
                            // updateFollowButton has already flipped following, so the model and
                            // the event get the new state.
                            detailModel.getData().author.followTo = following;
                            EventBus.getInstance().post("blog_follow_event_tag", detailModel.getData().author);
                        } else if (result != null) {
                            ToastUtils2.show(result.getMessage());
                        }
                    }
                });
    }

    // 点击头像跳转到个人的文章页面
    public void openBlog() {
        // Tracking runs before the puid check, so every avatar tap is counted even when no page
        // opens. The reader's own puid opens MyBlogActivity and posts a refresh event; any other
        // puid opens CommonBlogActivity for that author.
        ArticleStatTracker.trackArticleAuthor(blogId, source, trackParams);
        if (!TextUtils.isEmpty(authorPuid)) {
            if (authorPuid.equals(currentUserId)) {
                MyBlogActivity.launch(profileView.getContext());
                EventBus.getInstance().post("blog_refrsh_event_tag", "");
            } else {
                CommonBlogActivity.launch(profileView.getContext(), authorPuid);
            }
        }
    }

    /**
     * Asks before unfollowing. Only the right-hand button sends the request, and either button
     * closes the dialog. If setFragmentManager was never called, the dialog is not shown and no
     * request goes out.
     */
    final void showUnfollowDialog() {
        TwoBtnStyleDialog dialog = new TwoBtnStyleDialog();
        dialog.
                setCentered(true).
                setContent("是否取消关注").
                setLeftText("取消").
                setRightText("确认").
                setListener(new DialogClickListener() {
                    @Override
                    public void onDialogButtonClick(View v) {
                        if (v.getId() == R.id.tv_right_common_dialog) {
                            sendFollowRequest();
                        }
                        if (dialog.isShowing()) {
                            dialog.dismissAllowingStateLoss();
                        }
                    }
                });

        if (fragmentManager != null) {
            dialog.showD(fragmentManager);
        }

    }
}
