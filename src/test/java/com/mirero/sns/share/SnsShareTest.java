package com.mirero.sns.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Looper;

import com.mirero.sns.wxapi.WeChatActivity;
import com.sina.weibo.sdk.api.share.BaseResponse;
import com.sina.weibo.sdk.constant.WBConstants;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * Job: content is shared to WeChat and Weibo. WeChat goes through the real WeChat SDK: the request
 * the SDK hands to the WeChat app is read back, and the WeChat app's answer is delivered to
 * WeChatActivity the way WeChat delivers it. Weibo's SDK is a stand-in that answers cancelled.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SnsShareTest {

    private static final String URL = "https://m.example.com/goods/1-tweixin";

    private Application app;
    private Activity screen;
    private final List<String> results = new ArrayList<>();
    private final ShareCallback callback = new ShareCallback() {
        @Override
        public void OnSentComplete(int errCode, String errMsg) {
            results.add("complete " + errCode);
        }

        @Override
        public void OnSentFailed(int errCode, String errMsg) {
            results.add("failed " + errCode);
        }
    };

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        screen = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private void installWeChat() {
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(app.getPackageManager()).installPackage(weChat);
    }

    private ShareContent pageContent() {
        Bitmap image = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        return WeChatShareUtil.getWebPageShareContent(URL, "Weekend sale", "Half price at the plaza", image);
    }

    /** The request the SDK handed to the WeChat app. */
    private SendMessageToWX.Req sentRequest() {
        Intent toWeChat = shadowOf(app).getNextStartedActivity();
        assertEquals("com.tencent.mm", toWeChat.getComponent().getPackageName());
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.fromBundle(toWeChat.getExtras());
        return req;
    }

    /** WeChat's answer to the share, delivered to the app's WeChat entry screen. */
    private ActivityController<WeChatActivity> answer(SendMessageToWX.Req req, int errCode) {
        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        resp.errCode = errCode;
        resp.transaction = req.transaction;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = WeChatActivity.class.getName();
        args.bundle = bundle;
        MMessageActV2.send(app, args);
        Intent fromWeChat = shadowOf(app).getNextStartedActivity();
        fromWeChat.putExtra("wx_token_key", "com.tencent.mm.openapi.token");
        return Robolectric.buildActivity(WeChatActivity.class, fromWeChat).setup();
    }

    @Test
    public void sharesPageToWeChatChatAndReportsSuccess() {
        installWeChat();

        assertTrue(WeChatShareUtil.share(screen, pageContent(), callback, false, false, 0));

        SendMessageToWX.Req req = sentRequest();
        assertEquals(SendMessageToWX.Req.WXSceneSession, req.scene);
        assertEquals("Weekend sale", req.message.title);
        assertEquals("Half price at the plaza", req.message.description);
        assertEquals(URL, ((WXWebpageObject) req.message.mediaObject).webpageUrl);
        assertTrue(req.message.thumbData.length > 0);

        ActivityController<WeChatActivity> entry = answer(req, BaseResp.ErrCode.ERR_OK);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[complete 0]", results.toString());
        assertTrue(entry.get().isFinishing());
    }

    @Test
    public void weChatMissingSendsNothingAndShowsToast() {
        assertFalse(WeChatShareUtil.share(screen, pageContent(), callback, false, false,
                android.R.string.cancel));

        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals(app.getString(android.R.string.cancel), ShadowToast.getTextOfLatestToast());
        assertTrue(results.isEmpty());
    }

    @Test
    public void timelineShareCancelledIsReportedFailedOnce() {
        installWeChat();

        WeChatShareUtil.share(screen, pageContent(), callback, true, false, 0);
        SendMessageToWX.Req req = sentRequest();
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, req.scene);

        answer(req, BaseResp.ErrCode.ERR_USER_CANCEL);
        // a second answer finds no listener left
        answer(req, BaseResp.ErrCode.ERR_OK);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[failed " + BaseResp.ErrCode.ERR_USER_CANCEL + "]", results.toString());
    }

    /** A Weibo share screen, as the app's Weibo entry screen is. */
    public static class WeiboScreen extends WeiboShareActivity {
        BaseResponse response;

        @Override
        public void onResponse(BaseResponse baseResp) {
            response = baseResp;
        }
    }

    @Test
    public void weiboShareIsAnsweredCancelled() {
        WeiboScreen weibo = Robolectric.buildActivity(WeiboScreen.class).setup().get();
        ShareContent content = new ShareContent.Builder().setTitle("Weekend sale").setWebUrl(URL).build();

        WeiboShareUtil.share(weibo, content, callback, weibo.mSinaWeiboAuthClient,
                WeiboShareUtil.clientIsAvailable(weibo.mSinaWeiboAuthClient, weibo));

        assertEquals("[failed " + WBConstants.ErrorCode.ERR_CANCEL + "]", results.toString());
        assertEquals(WBConstants.ErrorCode.ERR_CANCEL, weibo.response.errCode);
    }
}
