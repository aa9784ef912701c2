package com.galvalio.o2o.business.fvchart.ffservice;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.galvalio.o2o.business.fvchart.activity.FVChatListActivity;
import com.galvalio.o2o.business.fvchart.activity.LivingVideoActivity;
import com.galvalio.o2o.business.fvchart.activity.PublishLiveActivity;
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
     * A viewer's room (its id and viewer count in the args) or the anchor's publish form; the
     * first commit has no replay page, so a replay opens nothing.
     */
    @Override
    public void openPage(Context context, String page, Bundle args) {
        if ("living_video_fragment".equals(page)) {
            LivingVideoActivity.start(context, args.getString("extra_room_id", ""), args.getLong("extra_count", 1));
        } else if ("publish_live_fragment".equals(page)) {
            PublishLiveActivity.start(context);
        }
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
