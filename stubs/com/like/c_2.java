// Stand-in for the LikeButton library (not served by any registry): the like listener.
package com.like;

public interface c_2 {

    /**
     * Called when the button becomes liked by a tap.
     */
    void b(LikeButton likeButton);

    /**
     * Called when the button becomes unliked by a tap.
     */
    void c(LikeButton likeButton);
}
