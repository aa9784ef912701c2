/*
 * Touch listener that turns a tap on its view into a tag-placement request. The down position is
 * stored on the fragment; a release within 30 pixels of it on both axes is converted into
 * per-mille coordinates and posted as a TagEditCallbackModel of type 1 on "tag_edit_pick_rxbus".
 */
package com.galvalio.o2o.business.home2.fragment;

import android.view.MotionEvent;
import android.view.View;

import com.galvalio.basecore.event.EventBus;
import com.galvalio.o2o.business.home2.model.TagEditCallbackModel;

class GpuImageFragment$1 implements View.OnTouchListener {

    final GpuImageFragment fragment;

    GpuImageFragment$1(GpuImageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch(event.getAction()) {
            // ACTION_DOWN: remember where the gesture began, for the tap test on release.
            case 0:
                this.fragment.touchDownX = event.getX();
                this.fragment.touchDownY = event.getY();
                break;
            // ACTION_UP; a drag past the threshold falls out of the switch and posts nothing.
            case 1:
                float upX = event.getX();
                float upY = event.getY();
                // Only a tap (little movement since touch down) places a tag.
                if(Math.abs(upX - this.fragment.touchDownX) <= (float)30 && Math.abs(upY - this.fragment.touchDownY) <= (float)30) {
                    int height = v.getHeight();
                    int width = v.getWidth();
                    // Ratios are stored on the fragment as well as posted; e.g. a release at x 270
                    // in a 540-wide view gives 0.5, sent as 500.
                    this.fragment.tagRatioX = upX / (float)width;
                    this.fragment.tagRatioY = upY / (float)height;
                    TagEditCallbackModel model = new TagEditCallbackModel();
                    model.setType(1);
                    model.setX(Math.round(this.fragment.tagRatioX * 1000.0F));
                    model.setY(Math.round(this.fragment.tagRatioY * 1000.0F));
                    EventBus.getInstance().post("tag_edit_pick_rxbus", model);
                    return true;
                }
        }
        // Returning true for every action, ACTION_DOWN included, keeps the rest of the gesture,
        // such as the release, coming to this listener.
        return true;
    }
}
