package com.galvalio.o2o.business.home2.listener;

import com.like.LikeButton;

/**
 * A tap that likes goes to onLiked, one that unlikes to onUnliked; both then go to onLikeAction,
 * which does nothing unless overridden.
 */
public class LikeButtonAdapter implements com.like.OnLikeListener {

    public void onLikeAction(LikeButton button) {
    }

    public void onLiked(LikeButton button) {
        onLikeAction(button);
    }

    public void onUnliked(LikeButton button) {
        onLikeAction(button);
    }

    @Override
    public void liked(LikeButton likeButton) {
        onLiked(likeButton);
    }

    @Override
    public void unLiked(LikeButton likeButton) {
        onUnliked(likeButton);
    }
}
