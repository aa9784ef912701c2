/*
 * Handles the bridge call that puts a share button in the host's title area. It checks the host
 * and the message, registers the callback, and on tap forwards the raw message data to the router
 * through shareWithService. The button is attached through the host when there is no content view.
 * Otherwise it is inserted first into an existing LinearLayout after any earlier button tagged
 * "share" is removed.
 */
package com.galvalio.o2o.business.share.handler.bridge;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.galvalio.basecore.base.activity.BaseTitleActivity;
import com.galvalio.o2o.business.share.handler.BaseShareHandler;
import com.galvalio.o2o.jsbridge.BridgeCallbackManager;
import com.mirero.jsbridge.api.BridgeCallback;
import com.mirero.jsbridge.model.BridgeMessage;
import com.mirero.log.WdLog;

import java.lang.ref.WeakReference;

/**
 * Js-Bridge-通用接口分享
 */
public class CustomShareHandler extends BaseShareHandler {

    @Override
    public void handle(final BridgeMessage bridgeMessage, final BridgeCallback callback) {
        super.handle(bridgeMessage, callback);
        // Host problems are logged, while missing message parts below return silently.
        if (fragment == null || fragment.getContext() == null) {
            WdLog.error("[bridgefragment is null or bridgefragment is not attached]");
            return;
        }
        if (null == callback || bridgeMessage == null || bridgeMessage.getData() == null) {
            return;
        }
        // shareWithService registers the callback again under the same id when the button is
        // tapped.
        BridgeCallbackManager.getInstance().registerCallback(bridgeMessage.getCallbackId(),
                new WeakReference<BridgeCallback>(callback));

        ImageView imgShare = createShareButton();
        // The listener captures this call's message and callback, so a tap shares the data from
        // the call that created this button.
        imgShare.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                shareWithService(bridgeMessage, callback);
            }
        });

        View rightView = fragment.getContentView();
        if (rightView == null) {
            fragment.attachView(imgShare, true);
        } else if (rightView instanceof LinearLayout) {

            // Removing the tagged view first keeps a single share button when the page calls this
            // more than once.
            View ShareView = rightView.findViewWithTag("share");
            if (ShareView != null) {
                ((LinearLayout) rightView).removeView(ShareView);
            }

            // An unchecked cast: the host activity must be a BaseTitleActivity, or this throws
            // ClassCastException before the button is added.
            BaseTitleActivity baseTitleActivity = (BaseTitleActivity) fragment.getFragmentActivity();
            baseTitleActivity.setJsBridgeShareFlag(true);
            ((LinearLayout) rightView).addView(imgShare, 0);
        } else {
            WdLog.error("[ShareHandler error][rightView is not a LinearLayout]");
        }

    }
}
