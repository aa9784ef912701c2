/*
 * Shows the share panel for a custom share model and performs the share to WeChat, WeChat Moments,
 * QQ or the Weibo editor. onCreate reads the model, source id and JS callback id from the
 * arguments, and bindChannels shows only the rows whose bit is set in the model's channel mask.
 * Each click sends a broadcast, starts the channel share and logs statistics. Outcomes go to JS
 * through BridgeCallbackManager and, while the fragment is added, become the activity result
 * before the activity finishes. The host must forward activity results to handleActivityResult for
 * the Weibo editor and QQ.
 */
package com.galvalio.o2o.business.share.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.basecore.util.ImageUtils;
import com.galvalio.fingerprint.DeviceFingerprintManager;
import com.galvalio.o2o.business.member.model.EarnWhaleCoinResultModel;
import com.galvalio.o2o.business.member.request.EarnWhaleCoinRequestBuilder;
import com.galvalio.o2o.business.share.CustomShareDataModel;
import com.galvalio.o2o.business.share.activity.ShareEditorActivity;
import com.galvalio.o2o.business.share.utils.ShareStatistics;
import com.galvalio.o2o.business.share.utils.ShareUtils;
import com.galvalio.o2o.jsbridge.BridgeCallbackManager;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.tencent.open.utils.Util;
import com.tencent.tauth.Tencent;
import com.mirero.account.WandaAccountManager;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.deviceinfo.DeviceInfoProvider;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.galvalio.share.R;
import com.mirero.image.ImageCallback;
import com.mirero.image.ImageManagerHolder;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.sns.auth.QqAuthProvider;
import com.mirero.sns.share.QqListener;
import com.mirero.sns.share.QqShare;
import com.mirero.sns.share.ShareContent;
import com.mirero.sns.share.ShareListener;
import com.mirero.sns.share.WeChatShare;
import com.mirero.sns.wxapi.WeChatApiHelper;

import java.util.UUID;

/**
 * commonCustomActivity do share
 *
 */
public class CustomShareFragment extends BaseFragment {

    /**
     * Deserialized from the arguments in onCreate. Every click handler and share method reads it,
     * so it must be set before the view is inflated.
     */
    private CustomShareDataModel shareModel;
    private TextView qqTextView;
    private TextView weiboTextView;
    private TextView wechatTextView;
    private TextView wechatFriendsTextView;
    private TextView cancelTextView;
    private TextView shareTextView;
    private RelativeLayout qqLayout;
    private RelativeLayout weiboLayout;
    private RelativeLayout wechatLayout;
    private RelativeLayout wechatFriendsLayout;
    /**
     * Created in onCreate and passed to QqShare.shareToQq when a QQ share starts.
     */
    private QqAuthProvider snsHelper;
    /**
     * Set by the most recent shareToQq call and handed to Tencent when its result arrives in
     * handleActivityResult. It is null until a QQ share has started.
     */
    private QqListener qqShareHandler;
    /**
     * Defaults to 100 when the argument is absent; the value 101 suppresses result toasts, as
     * shouldShowToast shows.
     */
    private int srcId;
    /**
     * Id of the JS callback that every share outcome is reported to; it defaults to an empty
     * string.
     */
    private String callbackId;
    /**
     * Taken from the model's promotion map. When it is empty, no coin request is sent for any
     * channel.
     */
    private String activityId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            shareModel = (CustomShareDataModel) args.getSerializable("share_model_key");
            srcId = args.getInt("share_src_id", 100);
            callbackId = args.getString("call_back_id", "");
            // The arguments must carry the model under share_model_key, because it is dereferenced
            // here and later by every handler.
            if(shareModel.getPromotion()!=null){
                activityId = shareModel.getPromotion().get("activityId");
            }
            //验证分享渠道是否合法
            if (shareModel.getShareChannel() > 15 || shareModel.getShareChannel() < 0) {
                // A mask outside 0..15 gets a toast and finishes the activity, but onCreate still
                // goes on to create snsHelper.
                ToastUtils2.show(R.string.share_failed);
                getActivity().finish();
            }
        }

        snsHelper = new QqAuthProvider(getActivity());
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_share_new;
    }

    @Override
    protected void onInflated(View view, Bundle savedInstanceState) {
        // 获取控件
        qqTextView = (TextView) mContentView.findViewById(R.id.tv_qq);
        weiboTextView = (TextView) mContentView.findViewById(R.id.tv_weibo);
        wechatTextView = (TextView) mContentView.findViewById(R.id.tv_wechat);
        wechatFriendsTextView = (TextView) mContentView.findViewById(R.id.tv_wechat_friends);
        qqLayout = (RelativeLayout) mContentView.findViewById(R.id.rl_qq);
        weiboLayout = (RelativeLayout) mContentView.findViewById(R.id.rl_weibo);
        wechatLayout = (RelativeLayout) mContentView.findViewById(R.id.rl_wechat);
        wechatFriendsLayout = (RelativeLayout) mContentView.findViewById(R.id.rl_wechat_friends);
        cancelTextView = (TextView) mContentView.findViewById(R.id.tv_cancel);

        shareTextView = (TextView) mContentView.findViewById(R.id.tv_share_text);
        shareTextView.setText(shareModel.getTips());

        // 绑定分享事件
        bindChannels();


    }

    /**
     * Each row's visibility follows its own flag bit in the channel mask. The bits are tested
     * independently, so any combination can be shown. The Weibo row is hidden whatever the mask
     * says.
     */
    public void bindChannels(){
        if ((shareModel.getShareChannel() & ShareUtils.ChannelFlag.WECHAT) != 0) {
            wechatLayout.setVisibility(View.VISIBLE);
        } else {
            wechatLayout.setVisibility(View.GONE);
        }

        if ((shareModel.getShareChannel() & ShareUtils.ChannelFlag.WECHAT_FRIENDS) != 0) {
            wechatFriendsLayout.setVisibility(View.VISIBLE);
        } else {
            wechatFriendsLayout.setVisibility(View.GONE);
        }

        if ((shareModel.getShareChannel() & ShareUtils.ChannelFlag.QQ) != 0) {
            qqLayout.setVisibility(View.VISIBLE);
        } else {
            qqLayout.setVisibility(View.GONE);
        }
        //隐藏微博显示
        weiboLayout.setVisibility(View.GONE);

        // Every channel click follows the same order: broadcast the channel's index, start the
        // share, then log the channel's URL with a tracking tag. The indexes are 1 WeChat, 2
        // Moments, 3 QQ and 4 Weibo.
        qqTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                sendShareBroadcast(3);
                shareToQq();
                ShareStatistics.trackShare(shareModel.getQq().getUrl(), "QQ11-8-2");
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        weiboTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                sendShareBroadcast(4);
                shareToWeibo();
                ShareStatistics.trackShare(shareModel.getSina().getUrl(), "WB11-8-2");
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        wechatTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                sendShareBroadcast(1);
                shareToWechat(false);
                ShareStatistics.trackShare(shareModel.getWeixin().getUrl(), "WX11-8-2");
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        wechatFriendsTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                sendShareBroadcast(2);
                shareToWechat(true);
                ShareStatistics.trackShare(shareModel.getWeixinFriend().getUrl(), "WXO11-8-2");
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        cancelTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                getActivity().finish();
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        // A tap on the root view closes the panel the same way the cancel button does.
        mContentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                getActivity().finish();
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }


    private static final String ACTION_BUSINESS_SHARE = "com.galvalio.o2o.business.share";

    /**
     * Broadcasts the clicked channel's index in the clickindex extra. It is sent before the share
     * starts, whatever the share's outcome turns out to be.
     */
    private void sendShareBroadcast(int channelType) {
        Intent filter = new Intent();
        filter.setAction(ACTION_BUSINESS_SHARE);
        filter.putExtra("clickindex", channelType);
        getActivity().sendBroadcast(filter);
    }



    /**
     * 处理微博编辑页和QQ分享返回的结果
     */
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        // 141 is the request code shareToWeibo starts the editor with. The editor's result decides
        // both what JS is told and the activity result, tagged with channel weibo, and the
        // activity finishes in either case.
        if (requestCode == 141) {
            Intent intent = new Intent();
            intent.putExtra("channel", "weibo");
            if (resultCode == Activity.RESULT_OK) {
                getActivity().setResult(Activity.RESULT_OK, intent);
                //给js返回回调
                BridgeCallbackManager.getInstance().sendCustomShareResult(callbackId,true,"weibo");
            } else {
                getActivity().setResult(Activity.RESULT_CANCELED, intent);
                //给js返回回调
                BridgeCallbackManager.getInstance().sendCustomShareResult(callbackId,false,"weibo");
            }
            getActivity().finish();
        }

        // Of these two codes only 10103 is forwarded to Tencent.onActivityResultData, together
        // with the listener from the last shareToQq. For 10104 nothing further happens.
        if (requestCode == 10103 || requestCode == 10104) {
            if (requestCode == 10103) {
                Tencent.onActivityResultData(requestCode, resultCode, data, qqShareHandler);
            }
        }
    }

    /**
     * 分享到微信
     *
     * @param isFriend 是否是朋友圈
     */
    private void shareToWechat(boolean isFriend) {
        // The channel name tags both the tracking URL and every result sent to JS: weixin for a
        // chat share, weixinFriend for Moments.
        String channel = "weixin";
        if(isFriend){
            channel = "weixinFriend";
        }
        // 微信分享内容
        final String subject = isFriend ? shareModel.getWeixinFriend().getTitle() :shareModel.getWeixin().getTitle();
        final String description = isFriend ? shareModel.getWeixinFriend().getContent() : shareModel.getWeixin().getContent();
        final String url = isFriend ? appendTrackingParams(shareModel.getWeixinFriend().getUrl(),channel) : appendTrackingParams(shareModel.getWeixin().getUrl(),channel);
        String path = isFriend ? shareModel.getWeixinFriend().getSmallpicSrc() : shareModel.getWeixin().getSmallpicSrc();
        boolean isImageEncrypted = "1".equals(isFriend ? shareModel.getWeixinFriend().getIsNeedEncryption() : shareModel.getWeixin().getIsNeedEncryption());

        // An empty path is kept as it is, and a path containing http is used as is. Anything else
        // is treated as an image key and turned into a URL by ImageUtils.
        path = TextUtils.isEmpty(path)?path:path.contains("http")?path:ImageUtils.convertImageMD5ToUrl(path, 100);
        // Without WeChat installed, no image is loaded and no coin request is sent. JS is told of
        // the failure and a toast is shown, but the activity stays open.
        if (WeChatApiHelper.isWeChatInstalled(AppContextHolder.getContext())) {
            // Final copies, so the anonymous callbacks below can capture them.
            final boolean isFriendToShare = isFriend;
            final String channelId = channel;
            //调用送鲸币接口
            requestEarnWhaleCoins(activityId);
            // A null path is requested as an empty string. The WeChat share itself only starts
            // inside this callback, after the image load answers.
            ImageManagerHolder.getInstance().get(path == null ? "" : path, new ImageCallback() {
                @Override
                public void onBitmapLoaded(Bitmap bitmap, boolean stubbed) {
                    // Stubbed deliveries, and callbacks that arrive after the fragment is
                    // detached, are ignored, so no share starts for them.
                    if (!isAdded() || stubbed) {
                        return;
                    }
                    // A failed load falls back to the launcher icon, so the share still goes out
                    // with a thumbnail.
                    if (bitmap == null) {
                        bitmap = NBSBitmapFactoryInstrumentation.decodeResource(getResources(), R.drawable.ic_launcher);
                    }
                    ShareContent weChatShareContent = WeChatShare.buildShareContent(url, subject, description, bitmap);
                    // isFriendToShare picks chat or Moments. Either outcome first notifies JS,
                    // then shows a toast unless srcId is 101, then sets the activity result and
                    // finishes if the fragment is still added.
                    WeChatShare.shareToWeChat(getActivity(),weChatShareContent,
                            new ShareListener() {
                                @Override
                                public void onFailure(int errorCode, String errorMessage) {
                                    //分享失败
                                    BridgeCallbackManager.getInstance().sendCustomShareResult(callbackId,false,channelId);
                                    if (shouldShowToast()) {
                                        ToastUtils2.show(R.string.share_failed);
                                    }
                                    //发送微信分享结果
                                    if (isAdded()) {
                                        Intent intent = new Intent();
                                        intent.putExtra("channel", channelId);
                                        getActivity().setResult(Activity.RESULT_CANCELED, intent);
                                        getActivity().finish();
                                    }
                                }

                                @Override
                                public void onSuccess(int errorCode, String errorMessage) {
                                    //分享成功
                                    BridgeCallbackManager.getInstance().sendCustomShareResult(callbackId,true,channelId);
                                    if (shouldShowToast()) {
                                        ToastUtils2.show(R.string.share_success);
                                    }
                                    //发送微信分享结果
                                    if (isAdded()) {
                                        Intent intent = new Intent();
                                        intent.putExtra("channel", channelId);
                                        getActivity().setResult(Activity.RESULT_OK, intent);
                                        getActivity().finish();
                                    }
                                }
                            }, isFriendToShare,false);
                }
            });
        } else {
            BridgeCallbackManager.getInstance().sendCustomShareResult(callbackId,false,channel);
            ToastUtils2.show(R.string.wechat_not_install);
        }
    }

    /**
     * 分享到QQ
     *
     */
    private void shareToQq() {
        // The URL gets a fresh random share id on every call, so each retry carries a different
        // tracking id.
        String title = shareModel.getQq().getTitle();
        String content = shareModel.getQq().getContent();
        String url = appendTrackingParams(shareModel.getQq().getUrl(),"qq");
        String imagePath = shareModel.getQq().getSmallpicSrc();
        boolean isImageEncrypted = "1".equals(shareModel.getQq().getIsNeedEncryption());
        imagePath = TextUtils.isEmpty(imagePath)?imagePath:imagePath.contains("http")?imagePath:ImageUtils.convertImageMD5ToUrl(imagePath, 100);
        // The install check and the version check both fail early: JS is told of the failure, a
        // toast explains why, and neither a coin request nor a share follows. The panel stays
        // open.
        if (!QqShare.isQqInstalled(getActivity())) {
            BridgeCallbackManager.getInstance().sendCustomShareResult(callbackId,false,"qq");
            ToastUtils2.show(R.string.msg_qq_not_install);
            return;
        }
        // 判断qq版本是否支持api调用
        if (!Util.isMobileQQSupportShare(getActivity())) {
            BridgeCallbackManager.getInstance().sendCustomShareResult(callbackId,false,"qq");
            ToastUtils2.show(R.string.msg_qq_not_supported);
            return;
        }
        // The tracking URL is used both as the target and as the subtitle.
        ShareContent qqContent = new ShareContent.Builder().setTitle(title).setTargetUrl(url).setSubtitle(url)
                .setDescription(content).setImageUrl(imagePath).build();
        requestEarnWhaleCoins(activityId);
        // The returned listener is kept so that handleActivityResult can route the SDK's result
        // back to this callback.
        qqShareHandler = QqShare.shareToQq(getActivity(), qqContent, new ShareListener() {
            @Override
            public void onFailure(int errorCode, String errorMessage) {
                //QQ分享失败
                BridgeCallbackManager.getInstance().sendCustomShareResult(callbackId,false,"qq");
                if (isAdded()) {
                    if (shouldShowToast()) {
                        // Error -6 shows the QQ-not-installed message instead of the generic
                        // failure text.
                        if (errorCode == -6) {
                            ToastUtils2.show(R.string.QQ_not_install);
                        } else {
                            ToastUtils2.show(R.string.share_failed);
                        }
                    }
                    //发送QQ分享结果
                    Intent intent = new Intent();
                    intent.putExtra("channel", "qq");
                    getActivity().setResult(Activity.RESULT_CANCELED, intent);
                    getActivity().finish();
                }
            }

            @Override
            public void onSuccess(int errorCode, String errorMessage) {
                //QQ分享成功
                BridgeCallbackManager.getInstance().sendCustomShareResult(callbackId,true,"qq");
                if (isAdded()) {
                    if (shouldShowToast()) {
                        ToastUtils2.show(R.string.share_success);
                    }
                    //发送QQ分享结果
                    Intent intent = new Intent();
                    intent.putExtra("channel", "qq");
                    getActivity().setResult(Activity.RESULT_OK, intent);
                    getActivity().finish();
                }
            }
        }, snsHelper);
    }

    /**
     * 分享到微博
     *
     */
    private void shareToWeibo() {

        // Weibo uses the large picture, whereas WeChat and QQ use the small one.
        String title = shareModel.getSina().getTitle();
        String description = shareModel.getSina().getContent();
        String link = appendTrackingParams(shareModel.getSina().getUrl(),"sina");
        String imageUrl = shareModel.getSina().getLargepicSrc();
        boolean isImageEncrypted = "1".equals(shareModel.getSina().getIsNeedEncryption());
        imageUrl = TextUtils.isEmpty(imageUrl)?imageUrl:imageUrl.contains("http")?imageUrl:ImageUtils.convertImageMD5ToUrl(imageUrl, 100);
        // When isWeiboAvailable returns false, JS is told of the failure and nothing is launched.
        if (!isWeiboAvailable()) {
            ToastUtils2.show(R.string.msg_weibo_not_install);
            //发送微博分享取消
            BridgeCallbackManager.getInstance().sendCustomShareResult(callbackId,false,"weibo");
            return;
        }
        //调用送鲸币接口
        requestEarnWhaleCoins(activityId);
        // The content is passed for two parameters. The editor's result comes back to the host
        // activity under request code 141 and is handled in handleActivityResult.
        Intent intent = ShareEditorActivity.createIntent(getActivity(), title, description, description, imageUrl,
                link, callbackId);
        getActivity().startActivityForResult(intent, 141);

    }

    /**
     * 附加统计参数
     */
    private String appendTrackingParams(String baseUrl, String channel) {
        // Appends a random share id and the channel, plus puid and uid when the user is logged in.
        // Example: /p?x=1 with qq gives /p?x=1&FFanShareId=<uuid>&channel=qq, while /p gives
        // /p?FFanShareId=<uuid>&channel=qq. The values are appended without URL encoding.
        StringBuilder url = new StringBuilder(baseUrl);
        if (baseUrl.contains("?")) {
            url.append('&');
        } else {
            url.append('?');
        }
        url.append("FFanShareId=");
        url.append(UUID.randomUUID()).append("&channel=").append(channel);
        if (WandaAccountManager.getInstance().isLogin()) {
            url.append("&puid=").append(WandaAccountManager.getInstance().getPlatformUserId());
            url.append("&uid=").append(WandaAccountManager.getInstance().getUserId());
        }
        return url.toString();
    }

    /**
     * Builds an SSO handler from the Weibo app id string, a fixed redirect URL and the scope all;
     * the boolean returned comes from that handler.
     */
    private boolean isWeiboAvailable() {
        String redirectUrl = "http://www.sina.com";
        String scope = "all";
        SsoHandler snsPlatform = new SsoHandler(this.getActivity(),new AuthInfo(getActivity(), ResourceUtils
                .getString(R.string.sns_weibo_appid), redirectUrl, scope));
        return snsPlatform.a();
    }

    /**
     * srcId为101时不显示提示文案
     */
    private boolean shouldShowToast() {
        // Only the result toasts that check here are suppressed. The not-installed and unsupported
        // toasts show for every srcId, including the default 100.
        if (srcId == 101) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Sends the coin request only for a non-empty activity id. It uses the signed-in account's
     * platform id and login token, the device info and the device fingerprint.
     */
    private void requestEarnWhaleCoins(String activityId){
        if(!TextUtils.isEmpty(activityId)) {
            EarnWhaleCoinRequestBuilder earnWhaleCoinRequestBuilder = new EarnWhaleCoinRequestBuilder();
            WandaAccountManager accountManager = WandaAccountManager.getInstance();
            earnWhaleCoinRequestBuilder.setPuid(accountManager.getPlatformUserId())
                    .setPloginToken(accountManager.getPlatformLoginToken())
                    .setDevInfo(DeviceInfoProvider.getDeviceInfo())
                    .setItemId(activityId)
                    .setSiedc(DeviceFingerprintManager.getInstance(getActivity()).getFingerPrint())
                    .withDataCallback(new DataCallback<EarnWhaleCoinResultModel>() {

                        @Override
                        public void onDataCallback(EarnWhaleCoinResultModel result) {
                            handleResult(result);
                        }

                        public void handleResult(EarnWhaleCoinResultModel modResult) {
                        }
                    }).build().execute();
        }
    }

}
