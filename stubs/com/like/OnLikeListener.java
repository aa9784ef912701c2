// Stand-in for the LikeButton library (not served by any registry): the like listener.
package com.like;

public interface OnLikeListener {

    /**
     * Called when the button becomes liked by a tap.
     */
    void liked(LikeButton likeButton);

    /**
     * Called when the button becomes unliked by a tap.
     */
    void unLiked(LikeButton likeButton);
}
