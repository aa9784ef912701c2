/*
 * Shows a panel of share targets (WeChat chat, WeChat Moments, QQ, and a Weibo row that is always
 * hidden) and sends a title, description, image and link to whichever one is tapped. onCreate
 * reads the arguments into fields, onInflated finds the rows, and setupChannels shows rows by the
 * channel bitmask and wires their clicks. Each click logs a statistic, appends tracking parameters
 * to webUrl, then runs that channel's share method, which reports to the JS bridge through
 * callbackId and mostly finishes the host activity. The host must pass its onActivityResult calls
 * to handleActivityResult so that the Weibo editor result and the QQ SDK callbacks arrive.
 */
package com.galvalio.o2o.business.share.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.basecore.util.ImageUtils;
import com.galvalio.o2o.business.share.activity.ShareEditorActivity;
import com.galvalio.o2o.business.share.utils.ShareUtils.ChannelFlag;
import com.galvalio.o2o.business.share.utils.ShareEventDispatcher;
import com.galvalio.o2o.business.share.utils.ShareStatistics;
import com.galvalio.o2o.business.share.utils.ShareType;
import com.galvalio.o2o.jsbridge.BridgeCallbackManager;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.tencent.open.utils.Util;
import com.tencent.tauth.Tencent;
import com.mirero.account.WandaAccountManager;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.utils.BitmapUtils;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.galvalio.share.R;
import com.mirero.image.ImageCallback;
import com.mirero.image.ImageManagerHolder;
import com.mirero.sns.auth.QqAuthProvider;
import com.mirero.sns.share.QqListener;
import com.mirero.sns.share.QqShare;
import com.mirero.sns.share.ShareContent;
import com.mirero.sns.share.ShareListener;
import com.mirero.sns.share.WeChatShare;
import com.mirero.sns.wxapi.WeChatUtils;

import java.io.File;
import java.util.UUID;

public class ShareFragment extends BaseFragment{

	private TextView wechatFriendsText;
	private TextView qqText;
	private TextView weiboText;
	private TextView wechatText;
	private RelativeLayout wechatFriendsLayout;
	private RelativeLayout qqLayout;
	private RelativeLayout weiboLayout;
	private RelativeLayout wechatLayout;

	private String title;
	private String description;
	private String tencentDescription;
	private String weiboDescription;
	private String imageUrl;
	private String webUrl;
	private String callbackId;
	/**
	 * Source id of the share trigger, 100 when the argument is absent; only the value 101 counts
	 * as internal in isExternalSource, which hides the toasts.
	 */
	private int srcId;
	/**
	 * Bitmask of ChannelFlag bits that setupChannels tests one by one to decide which rows to
	 * show.
	 */
	private int channel;
	private ShareType shareType;
	/**
	 * Created once in onCreate and passed to every QQ share call.
	 */
	private QqAuthProvider shareHelper;
	/**
	 * Listener returned by the last QQ share call; handleActivityResult hands it to the Tencent
	 * SDK, so it must be set before QQ returns its result.
	 */
	private QqListener pendingShare;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		//获取传递进来的参数
		Bundle bundle = getArguments();
		// Without arguments every field keeps its Java default: null strings, srcId 0 (so the
		// source counts as external) and channel 0 (so every row is hidden).
		if (bundle != null) {
			title = bundle.getString("share_title", null);
			description = bundle.getString("share_description_key", null);
			tencentDescription = bundle.getString("share_description_tencent_key", null);
			weiboDescription = bundle.getString("share_description_weibo_key", null);
			imageUrl = bundle.getString("share_image_url_key", null);
			webUrl = bundle.getString("share_web_url_key", null);
			srcId = bundle.getInt("share_src_id", 100);
			channel = bundle.getInt("share_channel", ChannelFlag.ALL);
			shareType = (ShareType) bundle.getSerializable("share_type");
			callbackId = bundle.getString("call_back_id", null);
		}
		
		//如果分享的图片不是http链接，则把图片md5换成http链接
		if (!TextUtils.isEmpty(imageUrl)) {
			// A substring test, so any value containing "http" anywhere is kept as is; anything
			// else is treated as an image MD5, as the comment above says, and converted.
			if (!imageUrl.contains("http")) {
				imageUrl = ImageUtils.convertImageMD5ToUrl(imageUrl, 100);
			}
		}
		
		//分享辅助对象初始化
		shareHelper = new QqAuthProvider(getActivity());
	}
	
	
	/**
	 * Runs after onCreate, so channel is already set when setupChannels reads it.
	 */
	@Override
	protected void onInflated(View view, Bundle savedInstanceState) {

		wechatFriendsText= (TextView) mContentView.findViewById(R.id.tv_wechat_friends);
		qqText= (TextView) mContentView.findViewById(R.id.tv_qq);
		
		weiboText= (TextView) mContentView.findViewById(R.id.tv_weibo);
	    wechatText= (TextView) mContentView.findViewById(R.id.tv_wechat);

		weiboLayout = (RelativeLayout) mContentView.findViewById(R.id.rl_weibo);
		wechatLayout = (RelativeLayout) mContentView.findViewById(R.id.rl_wechat);
		
		wechatFriendsLayout = (RelativeLayout) mContentView.findViewById(R.id.rl_wechat_friends);
		qqLayout = (RelativeLayout) mContentView.findViewById(R.id.rl_qq);
		
		setupChannels();
	}
	
    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_share;
    }
	/**
	 * 初始化各渠道分享和分享点击事件
	 */
	public void setupChannels() {
		// Example: if channel holds only the WECHAT and QQ bits, the WeChat and QQ rows stay
		// visible and the Moments row is set to GONE.
		if ((channel & ChannelFlag.WECHAT) != 0) {
			wechatLayout.setVisibility(View.VISIBLE);
		} else {
			wechatLayout.setVisibility(View.GONE);
		}

		if ((channel & ChannelFlag.WECHAT_FRIENDS) != 0) {
			wechatFriendsLayout.setVisibility(View.VISIBLE);
		} else {
			wechatFriendsLayout.setVisibility(View.GONE);
		}

		if ((channel & ChannelFlag.QQ) != 0) {
			qqLayout.setVisibility(View.VISIBLE);
		} else {
			qqLayout.setVisibility(View.GONE);
		}
			
		//不存在weibo
		weiboLayout.setVisibility(View.GONE);


		// The listeners go on the text views, not the layouts, and the order in each is fixed:
		// track the share, extend webUrl, then share, so the tracked URL is still the unextended
		// one.
		qqText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ShareStatistics.trackShare(webUrl,"QQ11-8-2");
				appendShareParams("qq");
				shareToQq();	
			}
		});
		
		// The Weibo row is hidden above, so this listener only runs if something makes the row
		// visible again.
		weiboText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ShareStatistics.trackShare(webUrl,"WB11-8-2");
				appendShareParams("sina");
				shareToWeibo();
			}
		});
		
		wechatText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ShareStatistics.trackShare(webUrl,"WX11-8-2");
				appendShareParams("weixin");
				shareToWechat(false);
			}
		});
		
		wechatFriendsText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ShareStatistics.trackShare(webUrl,"WXO11-8-2");
				appendShareParams("weixinFriend");
				shareToWechat(true);
			}
		});

	}
	
	/**
	 * Rewrites the webUrl field in place, so a second tap starts from the already extended URL.
	 * Example: "a/b" with "qq" becomes "a/b?FFanShareId=<random UUID>&channel=qq", while "a/b?k=1"
	 * gets "&FFanShareId=..." instead; a logged-in user also gets puid and uid appended.
	 */
	private void appendShareParams(String string) {
		if(webUrl.contains("?")){
			webUrl = webUrl + "&FFanShareId=" + UUID.randomUUID() + "&channel=" +string;
		}else{
			webUrl = webUrl + "?FFanShareId=" + UUID.randomUUID() + "&channel=" +string;
		}
		if(WandaAccountManager.getInstance().isLogin()){
			webUrl = webUrl
			+ "&puid=" + WandaAccountManager.getInstance().getPlatformUserId()
			+ "&uid=" + WandaAccountManager.getInstance().getUserId();
		}

		
	}

	/**
	 * 处理分享编辑返回
	 */
	public void handleActivityResult(int requestCode, int resultCode, Intent data) {
		// 141 is the request code that shareToWeibo uses to start the editor; a RESULT_OK from it
		// closes the host activity.
		if (requestCode == 141 && resultCode == Activity.RESULT_OK) {
			getActivity().finish();
		}
		
		// Only 10103 is passed on to the Tencent SDK, together with pendingShare, so the listener
		// saved by the last QQ share gets its onSuccess or onFailure; 10104 passes the outer test
		// but nothing is done with it.
		if (requestCode == 10103 || requestCode == 10104) {
			if (requestCode == 10103 ) {
				Tencent.onActivityResultData(requestCode, resultCode, data, pendingShare);
			}
		}

	}
	
	/**
	 * 分享到微信
	 * 
	 * @param toFriends true分享到朋友圈, false分享给微信好友
	 */
	private void shareToWechat(final boolean toFriends) {
		// A missing WeChat app is reported to the JS bridge as a failure right away, before any
		// event or image load.
		if (!WeChatUtils.isWeChatInstalled(AppContextHolder.getContext())) {
			BridgeCallbackManager.getInstance().sendShareResult(callbackId, false);
			ToastUtils2.show(R.string.wechat_not_install);
			return;
		}
		
		//发起分享触发事件
		ShareEventDispatcher.getInstance().notifyListeners(toFriends ? R.id.tv_wechat_friends : R.id.tv_wechat);
		
		// An empty URL is passed when imageUrl is empty or null; the share continues in the
		// callback, which may run after the fragment is detached, hence the isAdded check.
		ImageManagerHolder.getInstance().loadImage(TextUtils.isEmpty(imageUrl)? "":imageUrl, new ImageCallback() {
			
			@Override
			public void onBitmapLoaded(Bitmap bitmap, boolean isAnimatedGif) {
				if (!isAdded()) {
					return;
				}
				
				// An animated GIF ends the flow here: nothing is shared and no result goes to the
				// JS bridge.
				if (isAnimatedGif) {
					return;
				}
				
				// A missing bitmap is replaced by the launcher icon so the share still has a
				// thumbnail.
				if (bitmap == null) {
					bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher);
				}
				
				ShareContent content = null;
				content = WeChatShare.buildShareContent(
						webUrl,
						title,
						TextUtils.isEmpty(tencentDescription) ? description : tencentDescription,
						bitmap);

				// For a WeChat chat share the JS bridge is told "success" before sharing starts;
				// for Moments the result is sent only from the listener below, and only when the
				// source is external.
				if (!toFriends) {
					//如果不分享到朋友圈，那么通知JS分享成功
					BridgeCallbackManager.getInstance().sendShareResult(callbackId, true);
				}
				if (shareType == ShareType.IMAGE) {
					//分享图片到微信
					WeChatShare.shareImageToWeChat(getActivity(), content, new ShareListener() {
						
						@Override
						public void onSuccess(int type, String status) {
							// An internal source (srcId 101) gets no toast and no Moments result
							// from here; the activity is still finished.
							if (isExternalSource()) {
								if (toFriends) {
									//通知JS分享成功
									BridgeCallbackManager.getInstance().sendShareResult(callbackId, true);
								}
								//弹出分享成功的提示
								ToastUtils2.show(R.string.share_success);
							}
							
							if (isAdded()) {
								//关闭编辑分享
								getActivity().finish();
							}
						}
						
						@Override
						public void onFailure(int type, String status) {
							if (isExternalSource()) {
								ToastUtils2.show(R.string.share_failed);
								if(toFriends){
								    BridgeCallbackManager.getInstance().sendShareResult(callbackId, false);
								}
							}
							
							if (isAdded()) {
								getActivity().finish();
							}
						}
					}, toFriends);
				} else {
					//分享链接到微信
					WeChatShare.shareToWeChat(getActivity(), content, new ShareListener() {
						
						@Override
						public void onSuccess(int type, String status) {
							if (isExternalSource()) {
								if (toFriends) {
									//通知JS分享成功
									BridgeCallbackManager.getInstance().sendShareResult(callbackId, true);
								}
								//弹出分享成功的提示
								ToastUtils2.show(R.string.share_success);
							}
							
							if (isAdded()) {
								//关闭编辑分享
								getActivity().finish();
							}
						}
						
						@Override
						public void onFailure(int type, String status) {
							if (isExternalSource()) {
								ToastUtils2.show(R.string.share_failed);
								if(toFriends){
								   BridgeCallbackManager.getInstance().sendShareResult(callbackId, false);
								}
							}
							
							if (isAdded()) {
								getActivity().finish();
							}
						}
					}, toFriends, false);
				}
			}
		});
	}


	/**
	 * 分享到QQ
	 */
	private void shareToQq() {
		// The install check and the SDK support check each report failure to the JS bridge and
		// stop before any event is sent.
		if (!QqShare.isQqInstalled(getActivity())) {
			BridgeCallbackManager.getInstance().sendShareResult(callbackId, false);
			ToastUtils2.show(R.string.msg_qq_not_install);
			return;
		}
		
		if(!Util.isMobileQQSupportShare(getActivity())){
			//该版本无法支持分享
			BridgeCallbackManager.getInstance().sendShareResult(callbackId, false);
			ToastUtils2.show(R.string.msg_qq_not_supported);
			return;
		}
		
		//发起分享事件
		ShareEventDispatcher.getInstance().notifyListeners(R.id.tv_qq);
		//组装ShareContent
		ShareContent content = new ShareContent.Builder()
		.setTitle(title)
		.setTargetUrl(webUrl)
		.setSubtitle(webUrl)
		.setDescription(TextUtils.isEmpty(tencentDescription) ? description: tencentDescription)
		.setImageUrl(imageUrl)
		.build();
		
		//通知JS分享成功
		BridgeCallbackManager.getInstance().sendShareResult(callbackId, true);
		if (shareType == ShareType.IMAGE) {
			shareImageToQq();
		} else {
			pendingShare = QqShare.shareToQq(getActivity(), content, new ShareListener() {

				@Override
				public void onSuccess(int type, String status) {
					if (isAdded()) {
						if (isExternalSource()) {
							ToastUtils2.show(R.string.share_success);
						}
						getActivity().finish();
					}
				}

				@Override
				public void onFailure(int type, String status) {
					if (isAdded()) {
						if (isExternalSource()) {
							// Type -6 shows the QQ-not-installed message, and every other failure
							// type shows the general failure message.
							if (type == -6) {
								ToastUtils2.show(R.string.QQ_not_install);
							} else {
								ToastUtils2.show(R.string.share_failed);
							}
						}
						getActivity().finish();
					}
				}
			} ,shareHelper);
		}
	}
	
	/**
	 * Loads the image, writes it as a PNG file and shares that file's path to QQ; the result comes
	 * back through pendingShare and handleActivityResult.
	 */
	private void shareImageToQq() {
		ImageManagerHolder.getInstance().loadImage(TextUtils.isEmpty(imageUrl) ? "" : imageUrl,
				new ImageCallback() {
					@Override
					public void onBitmapLoaded(final Bitmap bitmap, boolean isAnimatedGif) {
						if (!isAdded()) {
							return;
						}
						// The current time in milliseconds in the file name gives a new file in
						// the external storage root for each share.
						File f = new File(Environment.getExternalStorageDirectory(), "start_qq_share" + System.currentTimeMillis() + ".png");
						String path = f.getAbsolutePath();
						boolean isSuccess = BitmapUtils.saveToFile(bitmap, f, Bitmap.CompressFormat.PNG);
						// When saving fails nothing more happens: no share, no toast, and the
						// activity stays open.
						if (isSuccess) {
							pendingShare = QqShare.shareImageToQq(getActivity(), path, new ShareListener() {

								@Override
								public void onSuccess(int type, String status) {
									if (isAdded()) {
										if (isExternalSource()) {
											ToastUtils2.show(R.string.share_success);
										}
										getActivity().finish();
									}
								}

								@Override
								public void onFailure(int type, String status) {
									if (isAdded()) {
										if (isExternalSource()) {
											if (type == -6) {
												ToastUtils2.show(R.string.QQ_not_install);
											} else {
												ToastUtils2.show(R.string.share_failed);
											}
										}
										getActivity().finish();
									}
								}
							},shareHelper);
						}
					}
				});
	}


	/**
	 * Weibo shares go through the editor activity instead of a direct SDK call; its result comes
	 * back to handleActivityResult under request code 141.
	 */
	private void shareToWeibo() {
		if (!isWeiboSsoSupported()) {
			ToastUtils2.show(R.string.msg_weibo_not_install);
			BridgeCallbackManager.getInstance().sendShareResult(callbackId, false);
			return;
		}
		
		//发起分享事件
		ShareEventDispatcher.getInstance().notifyListeners(R.id.tv_weibo);

		// Falls back to the general description when the Weibo one is empty, and the same text is
		// passed for both description arguments.
		String weiboDescriptionTmp = TextUtils.isEmpty(weiboDescription) ? description	: weiboDescription;
		Intent intent = ShareEditorActivity.createIntent(getActivity(), title, weiboDescriptionTmp,
				weiboDescriptionTmp, imageUrl, webUrl, callbackId);
		// Started from the activity, not the fragment, so the result reaches the activity's
		// onActivityResult, which must pass it on to handleActivityResult.
		getActivity().startActivityForResult(intent, 141);
	}


    /**
     * 判断微博SSO是否支持
     */
	private boolean isWeiboSsoSupported() {
		// Builds a handler with the app id from resources just to ask it whether single sign-on is
		// available; the handler is not kept.
		SsoHandler sso = new SsoHandler(getActivity(),
				 new  AuthInfo(getActivity(),
						 ResourceUtils.getString(R.string.sns_weibo_appid),
						 "http://www.sina.com",
						 "all"));
		if (sso.a()) {
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * 判断分享触发来源，是外部还是内部
	 * @return true：外部来源
	 */
	private boolean isExternalSource() {
		// Example: the default srcId 100 counts as external, so toasts are shown, and only 101
		// counts as internal.
		return srcId != 101;
	}
  
 }
