/*
 * Bottom-of-screen channel picker that shares an item to WeChat friends, WeChat timeline, QQ or
 * Weibo, or is dismissed with cancel. buildIntent packs the share type, item id, title,
 * description, image URL and web URL into extras, which onCreate copies into fields. Each channel
 * click first runs setShareData, which can rebuild mLinkAddress and mContent from the share type,
 * the current plaza or cinema and the user id. Each channel then adds its own suffix to the link.
 * WeChat loads the image as a bitmap, QQ passes the image URL, and Weibo opens ShareEditor for a
 * result. The OAuth client kept in mClient gets any activity result whose request code is not the
 * editor's.
 */
package com.mirero.app.wanhui.assist;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.mirero.app.wanhui.R;
import com.mirero.app.wanhui.constant.NetConstants;
import com.mirero.app.wanhui.model.Global;
import com.mirero.sdk.image.loader.ImageLoader;
import com.mirero.sdk.image.loader.assist.FailReason;
import com.mirero.sdk.image.loader.assist.ImageLoadingListener;
import com.mirero.sns.oauth.OnSsoAuthReturn;
import com.mirero.sns.oauth.SinaOAuthClient;
import com.mirero.sns.oauth.TencentOAuthClient;
import com.mirero.sns.share.QQShareUtil;
import com.mirero.sns.share.ShareCallback;
import com.mirero.sns.share.ShareContent;
import com.mirero.sns.share.WeChatShareUtil;
import com.calvotor.app.model.CinemaGlobal;

public class ShareSelector extends Activity {
	private static final String SHARE_TYPE_KEY = "share_type_key";
	private static final String SHARE_ID_KEY = "share_id_key";
	private static final String SHARE_IMAGE_URL_KEY = "share_image_url_key";
	private static final String SHARE_WEB_URL_KEY = "share_web_url_key";
	private static final String SHARE_TITLEL_KEY = "share_title";
	private static final String SHARE_DESCRIPTION_KEY = "share_description_key";

	/**
	 * Chooses the link template and preset text in setShareData. The type read in onCreate is 0
	 * when the extra is missing, which matches no case, so the passed web URL is used unchanged.
	 */
	public static final int SHARE_TYPE_COUPON = 1;
	public static final int SHARE_TYPE_ACTIVITY = 2;
	public static final int SHARE_TYPE_DEAL = 3;
	public static final int SHARE_TYPE_PRODUCT = 4;
	public static final int SHARE_TYPE_FILM = 5;
	public static final int SHARE_TYPE_CONSUME = 6;

	/**
	 * Channel codes that share(int, Bitmap) maps onto WeChat friend or timeline sharing.
	 */
	public static final int SHARE_WECHAT = 1;
	public static final int SHARE_WECHAT_TIMELINE = 2;

	/**
	 * %1$s is the share server, %2$s the plaza id (the cinema id in the film template), %3$s the
	 * item id and %4$s the user id. For example server "S", plaza "7", item "42" and no user give
	 * "S/coupon/detail-w7-c42/?from=share-pandroid-u".
	 */
	private static final String SHARE_LINK_ADDRESS_COUPON_TICKET = "%1$s/coupon/detail-w%2$s-c%3$s/?from=share-pandroid-u%4$s";
	private static final String SHARE_LINK_ADDRESS_ACTIVITY = "%1$s/event/detail-w%2$s-a%3$s/?from=share-pandroid-u%4$s";
	private static final String SHARE_LINK_ADDRESS_DEAL_TICKET = "%1$s/tuangou/detail-w%2$s-d%3$s/?from=share-pandroid-u%4$s";
	private static final String SHARE_LINK_ADDRESS_PRODUCT = "%1$s/product/detail-w%2$s-p%3$s/?from=share-pandroid-u%4$s";
	private static final String SHARE_LINK_ADDRESS_FILM = "%1$s/film/detail-c%2$s-f%3$s/?from=share-pandroid-u%4$s";

	/**
	 * Tells the ShareEditor result apart from SSO results in onActivityResult.
	 */
	private static final int INTENT_REQUEST_CODE = 141;

	private int mShareType;
	private String mShareId;
	private String mContent;
	private String mTitle;
	private String mImageUrl;
	private String mLinkAddress;
	private String mDescription;

	/**
	 * Declared as the shared callback type so either a Tencent or a Sina client can receive
	 * forwarded results.
	 */
	private OnSsoAuthReturn mClient;

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The window sits at the bottom and is made screen-wide, and requestWindowFeature must
		// come before setContentView.
		getWindow().getAttributes().gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		View mView = LayoutInflater.from(this).inflate(R.layout.assist_share_dialog, null);
		mView.setMinimumWidth(getResources().getDisplayMetrics().widthPixels);
		setContentView(mView);

		Intent intent = this.getIntent();
		mShareType = intent.getIntExtra(SHARE_TYPE_KEY, 0);
		mShareId = intent.getStringExtra(SHARE_ID_KEY);
		mImageUrl = intent.getStringExtra(SHARE_IMAGE_URL_KEY);
		// This starts as the passed web URL; setShareData overwrites it for types 1 to 5.
		mLinkAddress = intent.getStringExtra(SHARE_WEB_URL_KEY);
		mTitle = intent.getStringExtra(SHARE_TITLEL_KEY);
		mDescription = intent.getStringExtra(SHARE_DESCRIPTION_KEY);

		OnShareChannelClickedListener mListener = new OnShareChannelClickedListener();
		findViewById(R.id.share_wechat).setOnClickListener(mListener);
		findViewById(R.id.share_wechat_timeline).setOnClickListener(mListener);
		findViewById(R.id.share_qq).setOnClickListener(mListener);
		findViewById(R.id.share_weibo).setOnClickListener(mListener);
		findViewById(R.id.share_cancel).setOnClickListener(mListener);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// This only changes what getIntent() returns; the fields read in onCreate keep their
		// earlier values.
		setIntent(intent);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == INTENT_REQUEST_CODE) {
			// Closes the picker only when ShareEditor reports a sent post; backing out of the
			// editor returns here.
			if (resultCode == Activity.RESULT_OK) {
				finish();
			}
		} else {
			if (mClient != null) {
				mClient.onSsoAuthReturn(requestCode, resultCode, data);
			}
		}
	}

	class OnShareChannelClickedListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			int id = v.getId();
			if (id == R.id.share_wechat) {
				// The link is rebuilt on every click, so it uses the plaza and user that are
				// current at click time.
				setShareData("weixin");
				share(SHARE_WECHAT);
				MobclickAgent.onEvent(ShareSelector.this, "SHARE_TO_WEIXIN");
			} else if (id == R.id.share_wechat_timeline) {
				setShareData("weixin");
				share(SHARE_WECHAT_TIMELINE);
				MobclickAgent.onEvent(ShareSelector.this, "SHARE_TO_WEIXIN_TIMELINE");
			} else if (id == R.id.share_qq) {
				setShareData("qq");

				ShareContent.Builder mBuilder = new ShareContent.Builder();
				mBuilder.setTitle(mTitle);
				// The clickable URL gets the "-tqq" suffix, while the comment carries the link
				// without it.
				mBuilder.setWebUrl(mLinkAddress + "-tqq");
				mBuilder.setComment(mLinkAddress);
				mBuilder.setDescription(mDescription);
				mBuilder.setImageUrl(mImageUrl);

				ShareContent mShareContent = mBuilder.build();
				mClient = new TencentOAuthClient(ShareSelector.this);
				// The cast matches the Tencent client assigned just above.
				QQShareUtil.share(ShareSelector.this, mShareContent, getQQShareCallback(), (TencentOAuthClient) mClient);
				MobclickAgent.onEvent(ShareSelector.this, "SHARE_TO_QQ");
			} else if (id == R.id.share_weibo) {
				setShareData("weibo");
				String title = mTitle;
				String description = mDescription;
				// For the consume type the description becomes the editor's title and the
				// description is cleared, so the editor adds no parenthesised part.
				if (mShareType == SHARE_TYPE_CONSUME) {
					title = mDescription;
					description = "";
				}
				mClient = new SinaOAuthClient(ShareSelector.this);
				startActivityForResult(
						ShareEditor.buildIntent(ShareSelector.this, title, description, mContent, mImageUrl, mLinkAddress + "-tweibo"),
						INTENT_REQUEST_CODE);
				MobclickAgent.onEvent(ShareSelector.this, "SHARE_TO_SINA_WEIBO");
			} else if (id == R.id.share_cancel) {
				finish();
			}
		}
	}

	private void share(final int channel) {
		// Every outcome except onLoadingStarted ends in share(channel, bitmap). Failure,
		// cancellation and a null bitmap all fall back to the app icon, so WeChat always receives
		// a bitmap.
		ImageLoader.getInstance().loadImage(mImageUrl, Global.getInst().mDefaultSmallDisplayOptions, new ImageLoadingListener() {

			@Override
			public void onLoadingStarted(String imageUri, View view) {
			}

			@Override
			public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
				share(channel, BitmapFactory.decodeResource(getResources(), R.drawable.icon));
			}

			@Override
			public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
				Bitmap bitmap = loadedImage;
				if (loadedImage == null) {
					bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.icon);
				}
				share(channel, bitmap);
			}

			@Override
			public void onLoadingCancelled(String imageUri, View view) {
				share(channel, BitmapFactory.decodeResource(getResources(), R.drawable.icon));
			}
		});
	}

	private void share(int channel, Bitmap bitmap) {
		// Both WeChat channels send the same web page content with the "-tweixin" suffix; the
		// boolean passed to shareWeChat picks timeline sharing.
		if (channel == SHARE_WECHAT) {
			shareWeChat(WeChatShareUtil.getWebPageShareContent(mLinkAddress + "-tweixin", mTitle, mDescription, bitmap), false);
		} else if (channel == SHARE_WECHAT_TIMELINE) {
			shareWeChat(WeChatShareUtil.getWebPageShareContent(mLinkAddress + "-tweixin", mTitle, mDescription, bitmap), true);
		}
	}

	private void shareWeChat(ShareContent content, boolean friendsCircle) {
		WeChatShareUtil.share(ShareSelector.this, content, getShareCallback(), friendsCircle, false, R.string.wechat_not_install);
	}

	private ShareCallback getShareCallback() {
		return new ShareCallback() {

			@Override
			public void OnSentFailed(int errCode, String errMsg) {
				// The toast is shown on both outcomes, but only success sets RESULT_OK before the
				// picker closes.
				Toast.makeText(getApplicationContext(), R.string.share_failed, Toast.LENGTH_SHORT).show();
				if (!isFinishing()) {
					finish();
				}
			}

			@Override
			public void OnSentComplete(int retCode, String retMsg) {
				Toast.makeText(getApplicationContext(), R.string.share_success, Toast.LENGTH_SHORT).show();
				if (!isFinishing()) {
					setResult(RESULT_OK);
					finish();
				}
			}
		};
	}

	/**
	 * For QQ no toast is shown; the picker closes either way, with RESULT_OK only on success.
	 */
	private ShareCallback getQQShareCallback() {
		return new ShareCallback() {

			@Override
			public void OnSentFailed(int errCode, String errMsg) {
				if (!isFinishing()) {
					finish();
				}
			}

			@Override
			public void OnSentComplete(int retCode, String retMsg) {
				if (!isFinishing()) {
					setResult(RESULT_OK);
					finish();
				}
			}
		};
	}

	private void setShareData(String channel) {
		String plazaId = Global.getInst().mRemoteModel.getCurrentPlaza().getPlazaId();
		// The user id stays empty when no user is set, which leaves the "u" query value empty in
		// the link.
		String uid = "";
		if (Global.getInst().mUserModel.getUser() != null) {
			uid = Global.getInst().mUserModel.getUser().getUid();
		}

		String shareLinkServer = NetConstants.getShareLinkServerUrl();
		// The film case uses the cinema id in place of the plaza id and leaves mContent unchanged;
		// unknown types change neither field.
		switch (mShareType) {
		case SHARE_TYPE_COUPON:
			mContent = getString(R.string.share_content_coupon_ticket);
			mLinkAddress = String.format(SHARE_LINK_ADDRESS_COUPON_TICKET, shareLinkServer, plazaId, mShareId, uid);
			break;
		case SHARE_TYPE_ACTIVITY:
			mContent = getString(R.string.share_content_activity);
			mLinkAddress = String.format(SHARE_LINK_ADDRESS_ACTIVITY, shareLinkServer, plazaId, mShareId, uid);
			break;
		case SHARE_TYPE_DEAL:
			mContent = getString(R.string.share_content_deal_ticket);
			mLinkAddress = String.format(SHARE_LINK_ADDRESS_DEAL_TICKET, shareLinkServer, plazaId, mShareId, uid);
			break;
		case SHARE_TYPE_PRODUCT:
			mContent = getString(R.string.share_content_product);
			mLinkAddress = String.format(SHARE_LINK_ADDRESS_PRODUCT, shareLinkServer, plazaId, mShareId, uid);
			break;
		case SHARE_TYPE_FILM:
			mLinkAddress = String.format(SHARE_LINK_ADDRESS_FILM, shareLinkServer,
					CinemaGlobal.getInst().mRemoteModel.getCinemaId(), mShareId, uid);
			break;
		default:
			break;
		}
	}

	/**
	 * Passes an empty web URL, which setShareData replaces only for types 1 to 5.
	 */
	public static Intent buildIntent(Context context, int shareType, String id, String title, String secondaryTitle, String imageUrl) {
		return buildIntent(context, shareType, id, title, secondaryTitle, imageUrl, "");
	}

	/**
	 * The title and secondaryTitle go under the keys that onCreate reads into mTitle and
	 * mDescription.
	 */
	public static Intent buildIntent(Context context, int shareType, String id, String title, String secondaryTitle, String imageUrl,
			String webUrl) {
		Intent intent = new Intent(context, ShareSelector.class);
		intent.putExtra(SHARE_TYPE_KEY, shareType);
		intent.putExtra(SHARE_ID_KEY, id);
		intent.putExtra(SHARE_TITLEL_KEY, title);
		intent.putExtra(SHARE_DESCRIPTION_KEY, secondaryTitle);
		intent.putExtra(SHARE_IMAGE_URL_KEY, imageUrl);
		intent.putExtra(SHARE_WEB_URL_KEY, webUrl);
		return intent;
	}
}
