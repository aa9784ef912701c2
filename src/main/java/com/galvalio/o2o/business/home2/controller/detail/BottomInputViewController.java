/*
 * Binds the article detail's bottom bar: it shows the like and collect counts from the model, sets
 * the heart and star icons, and attaches listeners that send like and collect requests. The liked
 * and collected flags hold the current state. updateCollectIcon writes collected itself, while
 * liked is changed only by the like reply callback. Counts exist only as TextView text, so each
 * update parses the shown number, adds or subtracts one and clamps at zero. bindView must run
 * first because it sets bottomView, which the collect updates use without a null check.
 */
package com.galvalio.o2o.business.home2.controller.detail;

import com.galvalio.basecore.event.EventBus;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home2.model.DetailParamsModel;
import com.galvalio.o2o.business.home2.model.Home2DetailModel;
import com.galvalio.o2o.business.home2.model.LabeledToggle;
import com.galvalio.o2o.business.home2.utils.CaptionPopup;
import com.galvalio.o2o.business.home2.view.detail.DetailBottomInputView;
import com.mirero.mvc.BaseBinder;
import com.mirero.base.config.AppContextHolder;

public class BottomInputViewController extends BaseBinder<DetailBottomInputView, Home2DetailModel> {

    DetailParamsModel params;
    /**
     * Current like state; the like listener requests its opposite, and the reply callback flips it
     * after a successful request.
     */
    boolean liked;
    boolean collected;
    CaptionPopup textStyleHelper;
    private DetailBottomInputView bottomView;
    LikeChangeListener likeChangeListener;

    public interface LikeChangeListener {
        void updateLikeCountAndNotify(boolean like);
    }

    public void setLikeChangeListener(LikeChangeListener likeChangeListener) {
        this.likeChangeListener = likeChangeListener;
    }

    public BottomInputViewController(DetailParamsModel params) {
        this.params = params;
    }

    @Override
    public void bindView(DetailBottomInputView view, Home2DetailModel model) {
        // Returns before any state is set, so bottomView stays null if no bind has got past this
        // check.
        if (view == null || model == null || model.getData() == null) {
            return;
        }

        bottomView = view;
        textStyleHelper = new CaptionPopup(AppContextHolder.getContext());

        //赋值状态
        collected = model.getData().isCollect == 1;
        liked = model.getData().likeStatus == 1;

        //更新点赞和收藏的图标和计数
        updateCollectIcon(collected);
        updateLikeIcon(liked);

        view.getTvLikeNum().setText(String.valueOf(model.getData().likes));
        view.getTvCollectNum().setText(String.valueOf(model.getData().collectedTotal));

        view.getImageLike().setOnClickListener(new LikeClickListener(this));

        view.getImageCollect().setOnClickListener(new CollectClickListener(this));

    }

    /**
     * Writes collected along with the icon, so the flag and the icon always agree; the collect
     * reply relies on this to pass the new state to updateCollectCount.
     */
    final void updateCollectIcon(boolean update) {
        if (update) {
            collected = true;
            bottomView.getImageCollect().setImageResource(R.drawable.home2_detail_star);
        } else {
            collected = false;
            bottomView.getImageCollect().setImageResource(R.drawable.home2_detail_no_star);
        }
    }

    /**
     * Example: shown "0" with add false gives -1, which is clamped to 0. Text that is not a plain
     * integer throws NumberFormatException, which is printed and leaves the text unchanged.
     */
    final void updateCollectCount(boolean add) {
        try {
            //更新收藏数量
            int collectCount = Integer.parseInt(bottomView.getTvCollectNum().getText().toString());
            if (add) {
                collectCount++;
            } else {
                collectCount--;
            }
            if (collectCount < 0) {
                collectCount = 0;
            }

            bottomView.getTvCollectNum().setText(collectCount + "");
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts a LabeledToggle built from blogId, the new count as text and the like flag on
     * blog_like_event_tag. It does nothing before bind, and any exception, including a parse
     * failure, is swallowed so no event is posted.
     */
    public void updateLikeCountAndNotify(boolean like) {
        try {
            if (bottomView != null) {
                int likeCount = Integer.parseInt(bottomView.getTvLikeNum().getText().toString());
                if (like) {
                    likeCount++;
                } else {
                    likeCount--;
                }
                if (likeCount < 0) {
                    likeCount = 0;
                }

                bottomView.getTvLikeNum().setText(likeCount + "");

                EventBus.getInstance().post("blog_like_event_tag", new LabeledToggle(params.blogId, String.valueOf(likeCount), like));
            }
        } catch (Exception e) {

        }
    }

    public void updateLikeIcon(boolean like) {
        if (bottomView != null) {
            if (like) {
                bottomView.getImageLike().setImageResource(R.drawable.home2_detail_like_heart);
            } else {
                bottomView.getImageLike().setImageResource(R.drawable.home2_detail_like_no_heart);
            }
        }
    }
}
