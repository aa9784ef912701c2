package com.galvalio.o2o.business.home2.listener;

import com.like.LikeButton;

/**
 * Both callbacks go to onLikeAction, which does nothing unless overridden.
 */
public class LikeButtonAdapter implements com.like.c_2 {

    public void onLikeAction(LikeButton button) {
    }

    @Override
    public void b(LikeButton likeButton) {
        onLikeAction(likeButton);
    }

    @Override
    public void c(LikeButton likeButton) {
        onLikeAction(likeButton);
    }
}
