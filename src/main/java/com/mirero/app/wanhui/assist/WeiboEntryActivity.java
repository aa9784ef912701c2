/*
 * Shares a title, description, text and link to Sina Weibo together with a picture. The picture is
 * loaded from the intent's image URL with ImageLoader. Once loading ends, a ShareContent is built
 * and passed to WeiboShareUtil along with the auth client inherited from WeiboShareActivity. If
 * loading fails or is cancelled, the app icon is shared instead. The SDK's result arrives in
 * onResponse, which shows a toast and finishes.
 */
package com.mirero.app.wanhui.assist;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.sina.weibo.sdk.api.share.BaseResponse;
import com.sina.weibo.sdk.constant.WBConstants;
import com.mirero.app.wanhui.R;
import com.mirero.app.wanhui.model.Global;
import com.mirero.sdk.image.loader.ImageLoader;
import com.mirero.sdk.image.loader.assist.FailReason;
import com.mirero.sdk.image.loader.assist.ImageLoadingListener;
import com.mirero.sns.share.ShareContent;
import com.mirero.sns.share.WeiboShareActivity;
import com.mirero.sns.share.WeiboShareUtil;

public class WeiboEntryActivity extends WeiboShareActivity{
	
	/**
	 * Holds only the fallback icon decoded in weiboShareWithIcon; a bitmap from ImageLoader is
	 * never stored here, so onDestroy recycles only the icon.
	 */
	private Bitmap mBitmap;
	
	/**
	 * Extra keys shared by buildIntent and onCreate.
	 */
	private static final String SHARE_TITLE_KEY = "share_title_key";
	private static final String SHARE_DESCRIPTION_KEY = "share_description_key";
	private static final String SHARE_CONTENT_KEY = "share_content_key";
	private static final String SHARE_IMAGE_URL_KEY = "share_image_url_key";
	private static final String SHARE_LINK_ADDRESS_KEY = "share_link_address_key";
	
	private String mTitle;
	private String mLinkAddress;
	private String mImageUrl;
	private String mContent;
	private String mDescription;

	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        Intent intent = getIntent();
        
        mImageUrl = intent.getStringExtra(SHARE_IMAGE_URL_KEY);
        mLinkAddress = intent.getStringExtra(SHARE_LINK_ADDRESS_KEY);
        mDescription = intent.getStringExtra(SHARE_DESCRIPTION_KEY);
        mContent = intent.getStringExtra(SHARE_CONTENT_KEY);
        mTitle = intent.getStringExtra(SHARE_TITLE_KEY);
        
        // Sharing starts only from these callbacks, so nothing is sent until loading ends; failure
        // and cancellation both fall back to the icon, and onLoadingStarted does nothing.
        ImageLoader.getInstance().loadImage(mImageUrl, Global.getInst().mDefaultSmallDisplayOptions, new ImageLoadingListener() {
        	
        	
			@Override
			public void onLoadingStarted(String imageUri, View view) {
			
			}
			
			@Override
			public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
				weiboShareWithIcon(null);
			}
			
			@Override
			public void onLoadingComplete(String imageUri, View view,
					Bitmap loadedImage) {
				weiboShareWithIcon(loadedImage);
			}
			
			@Override
			public void onLoadingCancelled(String imageUri, View view) {
				weiboShareWithIcon(null);
			}
		});
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Skips recycling when no fallback icon was decoded or it is already recycled.
		if (mBitmap != null && !mBitmap.isRecycled()) {
			mBitmap.recycle();
		}
	}
	
	@Override
	public void onResponse(BaseResponse baseResp) {
		
        // Only ERR_OK sets RESULT_OK, and codes other than these three show no toast, but the
        // activity finishes in every case.
        switch (baseResp.errCode) {
        case WBConstants.ErrorCode.ERR_OK:
        	Toast.makeText(this, R.string.share_success, Toast.LENGTH_LONG).show();
        	setResult(RESULT_OK);
            break;
        case WBConstants.ErrorCode.ERR_CANCEL:
        	Toast.makeText(this, R.string.share_canceled, Toast.LENGTH_LONG).show();
            break;
        case WBConstants.ErrorCode.ERR_FAIL:
        	Toast.makeText(this, getString(R.string.share_failed)
			+ "Error Message: " + baseResp.errMsg, Toast.LENGTH_LONG).show();
            break;
        }
        finish();
    }
	
	private void weiboShareWithIcon(Bitmap bitmap) {
		// A null bitmap means loading failed or was cancelled, so the app icon is decoded into
		// mBitmap and shared in its place.
		if (bitmap == null) {
			mBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.icon);
		}       
        ShareContent shareContent = buildShareContent(mTitle, mDescription, mContent, mLinkAddress, bitmap ==null ? mBitmap : bitmap);
        
        // The last argument is clientIsAvailable's answer for the same auth client that is passed
        // to share.
        WeiboShareUtil.share(
                 this,
                 shareContent,
                 null,
                 this.mSinaWeiboAuthClient,
                 WeiboShareUtil.clientIsAvailable(mSinaWeiboAuthClient, this));
    }
	
	/**
	 * content becomes the tweet text and linkAddress the web URL of the share.
	 */
	private ShareContent buildShareContent(String title, String description, String content, String linkAddress, Bitmap bitmap){
		ShareContent.Builder build = new ShareContent.Builder();
		build.setTitle(title).setDescription(description).setWebUrl(linkAddress).setBitmap(bitmap).setTweet(content);
		return build.build();
	}
	
	/**
	 * imageUrl is not shared as given; onCreate first loads it into a bitmap.
	 */
	public static Intent buildIntent(Context context, String title, String description, String content, String imageUrl, String linkAddress){
		Intent intent = new Intent(context, WeiboEntryActivity.class);
		intent.putExtra(SHARE_TITLE_KEY, title);
		intent.putExtra(SHARE_DESCRIPTION_KEY, description);
		intent.putExtra(SHARE_CONTENT_KEY, content);
		intent.putExtra(SHARE_IMAGE_URL_KEY, imageUrl);
		intent.putExtra(SHARE_LINK_ADDRESS_KEY, linkAddress);
		return intent;
	}
}
