/*
 * Screen for editing a Sina Weibo post before it is sent: the text, title, description, image URL
 * and link come in as extras written by buildIntent and read in onCreate. onCreate fills the views
 * and starts an asynchronous thumbnail load whose bitmap is kept for sending. Pressing send joins
 * the edited text, title and description, replaces a missing bitmap with the app icon, and passes
 * the tweet to WeiboShareUtil with a fresh SinaOAuthClient. That client is kept in a field so
 * onActivityResult can hand SSO login results back to it. A successful send sets RESULT_OK and
 * closes the screen.
 */
package com.mirero.app.wanhui.assist;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.mirero.app.wanhui.R;
import com.mirero.app.wanhui.model.Global;
import com.mirero.sdk.image.loader.ImageLoader;
import com.mirero.sdk.image.loader.assist.FailReason;
import com.mirero.sdk.image.loader.assist.ImageLoadingListener;
import com.mirero.sdk.utils.NetworkUtils;
import com.mirero.sns.oauth.SinaOAuthClient;
import com.mirero.sns.share.ShareCallback;
import com.mirero.sns.share.ShareContent;
import com.mirero.sns.share.WeiboShareUtil;

public class ShareEditor extends Activity implements View.OnClickListener {
	/**
	 * These keys must match between buildIntent, which writes the extras, and onCreate, which
	 * reads them.
	 */
	private static final String SHARE_TITLE_KEY = "share_title_key";
	private static final String SHARE_DESCRIPTION_KEY = "share_description_key";
	private static final String SHARE_CONTENT_KEY = "share_content_key";
	private static final String SHARE_IMAGE_URL_KEY = "share_image_url_key";
	private static final String SHARE_LINK_ADDRESS_KEY = "share_link_address_key";

	private EditText mShareEdit;
	private String mShareTitle;
	private String mShareDescription;
	private String mImageUrl;
	/**
	 * Set only by the loader's completion callback, so it stays null until the thumbnail has
	 * finished loading.
	 */
	private Bitmap mImageBitmap;
	private String mLinkAddress;

	/**
	 * Null until the first send; each send replaces it with a new client.
	 */
	private SinaOAuthClient mClient;

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.assist_share_editor);

		TextView mTitle = (TextView) this.findViewById(R.id.title_bar_title);
		mTitle.setText(R.string.share_weibo_editor_title);

		mShareEdit = (EditText) this.findViewById(R.id.share_edit);
		ImageButton mShareButton = (ImageButton) this.findViewById(R.id.title_bar_left_btn);
		mShareButton.setVisibility(View.VISIBLE);
		mShareButton.setOnClickListener(this);

		Button mEditorButton = (Button) this.findViewById(R.id.title_bar_right_btn);
		mEditorButton.setText(R.string.send);
		mEditorButton.setVisibility(View.VISIBLE);
		mEditorButton.setOnClickListener(this);

		Intent intent = this.getIntent();
		mImageUrl = intent.getStringExtra(SHARE_IMAGE_URL_KEY);
		mLinkAddress = intent.getStringExtra(SHARE_LINK_ADDRESS_KEY);

		String content = intent.getStringExtra(SHARE_CONTENT_KEY);
		// A missing or empty extra leaves the edit box with whatever the layout gives it.
		if (!TextUtils.isEmpty(content)) {
			mShareEdit.setText(content);
		}

		mShareTitle = intent.getStringExtra(SHARE_TITLE_KEY);
		TextView mName = (TextView) findViewById(R.id.tv_name);
		mName.setText(mShareTitle);

		mShareDescription = intent.getStringExtra(SHARE_DESCRIPTION_KEY);
		TextView mDesc = (TextView) findViewById(R.id.tv_description);
		mDesc.setText(mShareDescription);

		ImageView mPhoto = (ImageView) findViewById(R.id.iv_photo);
		// Only onLoadingComplete stores the bitmap; after a failed or cancelled load it stays null
		// and the send path falls back to the app icon.
		ImageLoader.getInstance()
				.displayImage(mImageUrl, mPhoto, Global.getInst().mDefaultSmallDisplayOptions, new ImageLoadingListener() {

					@Override
					public void onLoadingStarted(String imageUri, View view) {
					}

					@Override
					public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
					}

					@Override
					public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
						mImageBitmap = loadedImage;
					}

					@Override
					public void onLoadingCancelled(String imageUri, View view) {
					}
				});
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Before any send there is no client, so results that arrive earlier are ignored.
		if (mClient != null) {
			mClient.onSsoAuthReturn(requestCode, resultCode, data);
		}
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.title_bar_right_btn) {
			if (NetworkUtils.isNetworkAvaliable(this)) {
				StringBuilder sb = new StringBuilder();
				// The parts are joined with no separator, e.g. edit text " Great " with title
				// "Cafe" and description "2F" gives "GreatCafe(2F)".
				sb.append(mShareEdit.getEditableText().toString().trim());
				sb.append(mShareTitle);
				if (!TextUtils.isEmpty(mShareDescription)) {
					sb.append("(").append(mShareDescription).append(")");
				}

				String content = sb.toString();
				// A recycled bitmap can no longer be drawn, so it is treated like a missing one.
				if (mImageBitmap == null || mImageBitmap.isRecycled()) {
					mImageBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.icon);
				}
				share(content, mImageBitmap);
			} else {
				Toast.makeText(this, getString(R.string.errcode_network_unavailable), Toast.LENGTH_SHORT).show();
			}
		} else if (id == R.id.title_bar_left_btn) {
			finish();
		}
	}

	private void share(String content, Bitmap bitmap) {
		ShareContent.Builder mBuilder = new ShareContent.Builder();

		String urlContent = getString(R.string.share_link_address, mLinkAddress);

		// keep the tweet within 140 characters, including the link text
		int length = content.length();
		// This counts only the text the template adds around the link. If the template adds 10
		// characters and content has 150, then 150 + 10 > 140 and content is cut to 130 characters
		// before urlContent is appended.
		int linkTitleLength = urlContent.length() - mLinkAddress.length();
		if (length + linkTitleLength > 140) {
			content = content.substring(0, 140 - linkTitleLength);
		}
		content = content + urlContent;

		mBuilder.setTweet(content);
		mBuilder.setBitmap(bitmap);
		ShareContent shareContent = mBuilder.build();

		// Stored in mClient so onActivityResult can pass the Sina SSO result to the same client
		// that started the login.
		mClient = new SinaOAuthClient(this);
		WeiboShareUtil.share(this, shareContent, getShareCallback(), mClient, false);
	}

	private ShareCallback getShareCallback() {
		return new ShareCallback() {

			@Override
			public void OnSentFailed(int errCode, String errMsg) {
				// runOnUiThread puts the toast on the UI thread whatever thread calls the
				// callback.
				runOnUiThread(new Runnable() {

					@Override
					public void run() {
						Toast.makeText(getApplicationContext(), R.string.share_failed, Toast.LENGTH_SHORT).show();
					}
				});
			}

			@Override
			public void OnSentComplete(int retCode, String retMsg) {
				runOnUiThread(new Runnable() {

					@Override
					public void run() {
						// Skips the result and the finish when the screen is already closing.
						if (!isFinishing()) {
							Toast.makeText(getApplicationContext(), R.string.share_success, Toast.LENGTH_SHORT).show();
							// ShareSelector reads RESULT_OK for its editor request code and closes
							// itself as well.
							setResult(RESULT_OK);
							finish();
						}
					}
				});
			}
		};
	}

	/**
	 * Any argument may be null. Only the link is needed when sending, because share() formats it
	 * and reads its length.
	 */
	public static Intent buildIntent(Context context, String title, String description, String content, String imageUrl,
			String linkAddress) {
		Intent mIntent = new Intent(context, ShareEditor.class);
		mIntent.putExtra(SHARE_TITLE_KEY, title);
		mIntent.putExtra(SHARE_DESCRIPTION_KEY, description);
		mIntent.putExtra(SHARE_CONTENT_KEY, content);
		mIntent.putExtra(SHARE_IMAGE_URL_KEY, imageUrl);
		mIntent.putExtra(SHARE_LINK_ADDRESS_KEY, linkAddress);

		return mIntent;
	}
}
