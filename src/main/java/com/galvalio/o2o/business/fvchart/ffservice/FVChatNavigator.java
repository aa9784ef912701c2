package com.galvalio.o2o.business.fvchart.ffservice;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.galvalio.o2o.business.fvchart.activity.FVChatListActivity;
import com.galvalio.o2ocommon.ffservice.n.FvchatRouter;

/**
 * Opens the live pages: the room list is the live home; the bundle (its SELECTED_ITEM) goes to the
 * list as its extras.
 */
public class FVChatNavigator implements FvchatRouter {

    @Override
    public void openHome(Context context) {
        FVChatListActivity.start(context);
    }

    @Override
    public void openHomeWithBundle(Context context, Bundle bundle) {
        Intent intent = FVChatListActivity.createIntent(context);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }

    /**
     * The room, replay and publishing pages are not in this build (they stand on the live video
     * and chat packages, which no file holds); their links open nothing.
     */
    @Override
    public void openPage(Context context, String page, Bundle args) {
    }

    /**
     * No chat page is in this build.
     */
    @Override
    public void openChat(Context context, String username) {
    }

    @Override
    public void openChatWithBundle(Context context, String username, Bundle bundle) {
    }
}
