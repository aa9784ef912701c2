/*
 * Hosts the anchor room screen by handing its container view to a ChatRoomController and
 * forwarding fragment events to it. initViews, run from onInflated, creates the controller with a
 * listener that routes its loading requests to the host activity. Resume, stop and destroy reach
 * the controller only once it exists. Back presses, room refreshes and channel results from
 * another activity are forwarded as controller calls.
 */
package com.galvalio.o2o.business.fvchart.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.fvchart.common.ChatNavigationListener;
import com.galvalio.o2o.business.fvchart.mvc.controller.ChatRoomController;
import com.galvalio.o2o.business.fvchart.view.AnchorRoomContainer;
import com.mirero.base.utils.ToastUtils2;

public class AnchorRoomFragment extends FVChatBaseFragment {
    
    /**
     * Found in initViews; stays null until onInflated has run.
     */
    private AnchorRoomContainer container;
    
    /**
     * Created in initViews; every lifecycle forward checks it for null so callbacks arriving
     * before inflation do nothing.
     */
    private ChatRoomController controller;

    @Override
    public void onInflated(View contentView, Bundle savedInstanceState) {
        initViews();
    }
    
    @Override
    public int getLayoutResId() {
        return R.layout.anchor_room_layout;
    }

    private void initViews() {
        container = (AnchorRoomContainer) mContentView.findViewById(R.id.anchor_room_container);
        // Loading requests from the controller go through the base fragment, which shows or hides
        // the indicator only when the host is an FVChatBaseActivity.
        controller = new ChatRoomController(getActivity(), new ChatNavigationListener() {
            @Override
            public void showLoading() {
                requestActivityShow();
            }
            
            @Override
            public void hideLoading() {
                requestActivityHide();
            }
        });
        controller.bindView(container, null);
    }

    /**
     * The base class calls this after the activity is created, but this fragment fetches nothing
     * here; room updates come only from the controller calls in initSignatures and
     * onActivityResult.
     */
    @Override
    public void loadData() {
    }
    
    @Override
    public void onResume() {
        super.onResume();
        if (controller != null) {
            controller.onResume();
        }
    }
    
    @Override
    public void onStop() {
        super.onStop();
        if (controller != null) {
            controller.onStop();
        }
    }
    
    /**
     * The controller gets no pause call; it is told only about resume, stop and destroy.
     */
    @Override
    public void onPause() {
        super.onPause();
    }
    
    public void initSignatures() {
        // Returns quietly when detached or not yet inflated, so callers may invoke it at any time.
        if (!isAdded() || controller == null) {
            return;
        }
        // refreshRoom is posted to the UI thread, so this method may be called from a background
        // thread.
        ToastUtils2.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                controller.refreshRoom();
            }
        });
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (controller != null) {
            controller.onDestroy();
        }
    }
    
    /**
     * True means the controller consumed the back press; false tells the caller to fall back to
     * default handling.
     */
    public boolean handleBackPressed() {
        if (controller != null && isAdded()) {
            controller.handleBack();
            return true;
        } else {
            return false;
        }
    }
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1344 with RESULT_OK is handled; any other result is ignored.
        if (1344 == requestCode && resultCode == Activity.RESULT_OK) {
            // Defaults to an empty string when the result carries no data or no "channel" extra.
            String channel = "";
            if (data != null && data.hasExtra("channel")) {
                channel = data.getStringExtra("channel");
            }
            controller.switchChannel(channel);
        }
    }
}
