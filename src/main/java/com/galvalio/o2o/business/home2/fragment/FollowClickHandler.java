/*
 * Turns a click on the follow view into a follow or unfollow request for the fragment's host user,
 * and hands the reply to a callback.
 */
package com.galvalio.o2o.business.home2.fragment;

import android.view.View;

import com.galvalio.o2o.business.home2.api.SocialRequests;

class FollowClickHandler implements View.OnClickListener {

    final Home2UserinfoFragment fragment;

    FollowClickHandler(Home2UserinfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        followChange(v);

    }


    private void followChange(View v) {
        // Any state other than "0" requests "0", so a "1" sends an unfollow.
        String followChange = "0".equals(fragment.followState) ? "1" : "0";
        SocialRequests.followUser(fragment.getContext(), fragment.hostPuid, followChange,
                new FollowResultCallback(FollowClickHandler.this));
    }
}
