/*
 * Fills the like section of a blog detail screen from a Home2DetailModel and keeps its count and
 * heart icon in step after the first fill. bind must run first: it stores the view in likeView,
 * and updateLikeCount and updateLikeIcon do nothing until that is set. bind also wires the avatar
 * row, the more button (LikeMoreClickListener, which reads blogId, source and trackParams from
 * here) and the heart button (LikeClickListener, given this controller). updateLikeCount takes the
 * current count from the text view itself rather than from the model, then broadcasts the new
 * value.
 */
package com.galvalio.o2o.business.home2.controller.detail;

import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;

import com.galvalio.basecore.event.EventBus;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home2.adapter.DetailLikeAdapter;
import com.galvalio.o2o.business.home2.model.Home2DetailModel;
import com.galvalio.o2o.business.home2.model.LabeledToggle;
import com.galvalio.o2o.business.home2.model.LikeUserModel;
import com.galvalio.o2o.business.home2.utils.ArticleStatTracker;
import com.galvalio.o2o.business.home2.utils.CaptionPopup;
import com.galvalio.o2o.business.home2.view.detail.DetailLikeView;
import com.mirero.mvc.BaseBinder;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class DetailLikeController extends BaseBinder<DetailLikeView, Home2DetailModel> {

    String blogId;

    String source;

    ArrayList<String> trackParams;

    private DetailLikeView likeView;

    CaptionPopup toast;

    /**
     * Starts from the model in bind, where only likeStatus 1 counts as liked.
     */
    boolean liked;

    OnLikeChangedListener listener;

    public interface OnLikeChangedListener {
        void onLikeChanged(boolean isLiked);
    }

    public void setListener(OnLikeChangedListener listener) {
        this.listener = listener;
    }

    public DetailLikeController(String blogId, String source, ArrayList<String> trackParams) {
        this.blogId = blogId;
        this.source = source;
        this.trackParams = trackParams;
    }

    @Override
    public void bind(DetailLikeView box, Home2DetailModel model) {
        // With a null view, model or data, nothing is touched, so the box keeps whatever state it
        // had.
        if (box != null && model != null && model.getData() != null) {
            List<LikeUserModel.User> likeUsers = model.getData().likedUser;
            // A null or empty like list hides the box and returns before likeView is stored, so
            // later count or icon updates have no view to change from this call.
            if (CollectionUtils.isEmpty(likeUsers)) {
                box.setVisibility(View.GONE);
                return;
            }

            // Must be set before updateLikeIcon below, which returns early while likeView is null.
            likeView = box;
            toast = new CaptionPopup(AppContextHolder.getContext());

            liked = (model.getData().likeStatus == 1);
            updateLikeIcon(liked);

            box.setVisibility(View.VISIBLE);

            // 设置人数
            box.getTvLikeNum().setText("" + model.getData().likes);

            // 设置喜欢人的头像
            DetailLikeAdapter adapter = new DetailLikeAdapter();
            // At most six avatars are shown. With 9 users, subList(0, 6) keeps indices 0 to 5 and
            // the more button appears; with exactly 6, all six show and the more button still
            // appears; with 5, all show and it is hidden.
            if (likeUsers.size() >= 6) {
                box.getImageMore().setVisibility(View.VISIBLE);
                adapter.setUsers(likeUsers.subList(0, 6));
            } else {
                adapter.setUsers(likeUsers);
                box.getImageMore().setVisibility(View.GONE);
            }
            LinearLayoutManager layoutManager = new LinearLayoutManager(box.getContext());
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            box.getRecyclerView().setLayoutManager(layoutManager);
            box.getRecyclerView().setAdapter(adapter);

            // An avatar tap only records a tracking event for this article; the user passed in is
            // not read.
            adapter.setListener(new DetailLikeAdapter.LikeUserClickCallback() {

                @Override
                public void onUserClick(LikeUserModel.User user) {
                    ArticleStatTracker.trackArticleUserLike(blogId, source, trackParams);
                }
            });

            // 更多按钮的事件
            box.getImageMore().setOnClickListener(new LikeMoreClickListener(this, model));
            box.getImageLike().setOnClickListener(new LikeClickListener(this));
        }
    }

    /**
     * type true adds one and false takes one away, with the result floored at 0. For example, the
     * text "0" with type false gives -1, which is set to 0. Text that does not parse as an int
     * throws, and the catch logs it and leaves the view and event bus untouched.
     */
    public void updateLikeCount(boolean type) {
        try {
            if (likeView != null) {
                // 设置人数
                int baseNum = Integer.parseInt(likeView.getTvLikeNum().getText().toString());
                int numToChange = type ? (baseNum + 1) : (baseNum - 1);
                if (numToChange < 0) numToChange = 0;
                likeView.getTvLikeNum().setText("" + numToChange);

                // Other screens learn the new count through this tag, which carries the blog id,
                // the count as a string and the like direction.
                EventBus.getInstance().post("blog_like_event_tag",
                        new LabeledToggle(blogId, String.valueOf(numToChange), type));
            }
        } catch (Exception e) {
            Log.e("setLikeCount", e.getMessage());
        }
    }

    /**
     * Picks the filled or empty heart drawable; before bind has stored a view this does nothing.
     */
    public void updateLikeIcon(boolean isliked) {
        if (likeView != null) {
            if (isliked) {
                likeView.getImageLike().setImageResource(R.drawable.home2_detail_like_heart);
            } else {
                likeView.getImageLike().setImageResource(R.drawable.home2_detail_like_no_heart);
            }
        }
    }
}
