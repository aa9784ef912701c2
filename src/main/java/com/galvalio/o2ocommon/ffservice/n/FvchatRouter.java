package com.galvalio.o2ocommon.ffservice.n;

import android.content.Context;
import android.os.Bundle;

/**
 * 微聊服务Router
 */
public interface FvchatRouter {
    /**
     * 打开微聊主页面
     * @param context
     */
    void openHome(Context context);

    /**
     * 打开微聊主页面
     * @param context
     * @param bundle
     */
    void openHomeWithBundle(Context context, Bundle bundle);

    /** The live home. */
    default void openLiveHome(Context context) {
        openHome(context);
    }

    /** The live home at the page the bundle selects. */
    default void openLivePage(Context context, Bundle bundle) {
        openHomeWithBundle(context, bundle);
    }

    default void openLiveHome(Context context, Bundle bundle) {
        openHomeWithBundle(context, bundle);
    }

    /**
     * Opens a page of the live module by its name (living_video_fragment, replay_video_fragment,
     * publish_live_fragment ...) with the given arguments.
     */
    void openPage(Context context, String page, Bundle args);

    default void openPage(Context context, String page) {
        openPage(context, page, new Bundle());
    }

    /**
     * 打开微聊聊天页面
     * @param context
     * @param username
     */
    void openChat(Context context, String username);

    /**
     * 打开微聊聊天页面
     * @param context
     * @param username
     * @param bundle
     */
    void openChatWithBundle(Context context, String username, Bundle bundle);
}
