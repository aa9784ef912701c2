/*
 * Weibo compose screen: the arguments fill a preview with title, description and image, and
 * prefill the editable text. share() joins the edited text, title and description and snapshots
 * the image view. shareWithImage then trims the text for the 140 character limit, appends the
 * formatted link and posts text and image through WeiboShare. Success and failure both go to JS
 * via BridgeCallbackManager, but only success sets RESULT_OK and finishes. The host must forward
 * activity results to handleActivityResult so the auth provider can complete.
 */
package com.galvalio.o2o.business.share.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.jsbridge.BridgeCallbackManager;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.utils.BitmapUtils;
import com.mirero.base.utils.NetworkUtils;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.galvalio.share.R;
import com.mirero.sns.auth.WeiboAuthProvider;
import com.mirero.sns.share.ShareContent;
import com.mirero.sns.share.ShareListener;
import com.mirero.sns.share.WeiboShare;

/**
 * 分享编辑框
 */
@NBSInstrumented
public class ShareEditorFragment extends BaseFragment {

    private EditText contentEdit;
    private GalvalioImageView photoView;
    private TextView nameTextView;
    private TextView descriptionTextView;
    /**
     * Created in onCreate and used both for the share and for the results forwarded by
     * handleActivityResult.
     */
    private WeiboAuthProvider shareHelper;
    private String title;
    private String content;
    private String description;
    private String linkAddress;
    private String imageUrl;
    private String callbackId;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_share_editor;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // Every field stays null when the arguments are missing.
            title = args.getString("share_title_key", null);
            content = args.getString("share_content_key", null);
            description = args.getString("share_description_key", null);
            imageUrl = args.getString("share_image_url_key", null);
            linkAddress = args.getString("share_link_address_key", null);
            callbackId = args.getString("call_back_id", null);
        }
        shareHelper = new WeiboAuthProvider(getActivity());
    }

    @Override
    protected void onInflated(View view, Bundle savedInstanceState) {
        contentEdit = (EditText) mContentView.findViewById(R.id.share_edit);
        nameTextView = (TextView) mContentView.findViewById(R.id.tv_name);
        descriptionTextView = (TextView) mContentView.findViewById(R.id.tv_description);
        photoView = (GalvalioImageView) mContentView.findViewById(R.id.iv_photo);
        if (!TextUtils.isEmpty(content)) {
            contentEdit.setText(content);
            // Places the cursor after the prefilled text.
            contentEdit.setSelection(content.length());
        }
        if (!TextUtils.isEmpty(title)) {
            nameTextView.setText(title);
        }
        if (!TextUtils.isEmpty(description)) {
            descriptionTextView.setText(description);
        }
        // Strings containing http load as URLs. Anything else, including an empty or null value,
        // goes to loadImage with the launcher icon as placeholder.
        if (!TextUtils.isEmpty(imageUrl) && imageUrl.contains("http")) {
            photoView.loadImageUrl(imageUrl, R.drawable.ic_launcher);
        } else {
            photoView.loadImage(imageUrl, R.drawable.ic_launcher);
        }
    }

    /**
     * Forwards every activity result to the Weibo auth provider, once that provider has been
     * created.
     */
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (shareHelper != null) {
            shareHelper.handleActivityResult(requestCode, resultCode, data);
        }
    }

    public void share() {
        // Without a network nothing is posted; only a toast is shown.
        if (NetworkUtils.isNetworkAvailable()) {
            StringBuilder strBuilder = new StringBuilder();
            strBuilder.append(contentEdit.getEditableText().toString().trim());
            // Example: text hi, title T and description D give hi\r\nT(D). A null title appends
            // the word null.
            strBuilder.append("\r\n").append(title);
            if (!TextUtils.isEmpty(description)) {
                strBuilder.append("(").append(description).append(")");
            }

            Bitmap photo = BitmapUtils.getViewBitmap(photoView);
            // A missing or recycled snapshot falls back to the launcher icon.
            if (photo == null || photo.isRecycled()) {
                photo = NBSBitmapFactoryInstrumentation.decodeResource(getResources(), R.drawable.ic_launcher);
            }
            shareWithImage(strBuilder.toString(), photo);
        } else {
            ToastUtils2.show(R.string.errcode_network_unavailable);
        }
    }

    private void shareWithImage(String message, Bitmap photo) {
        ShareContent.Builder contentBuilder = new ShareContent.Builder();
        // link is the share_link_address string formatted with linkAddress. Its characters beyond
        // linkAddress are the overhead counted below, so linkAddress must be non-null here.
        String link = ResourceUtils.getString(R.string.share_link_address, new Object[]{linkAddress});
        // The URL itself is left out of the count. Example: an overhead of 5 and a 150 character
        // message give 155, which is over 140, so the message is cut to 135 characters before the
        // link is appended.
        int numLetter = message.length() + link.length() - linkAddress.length();
        // 微博文字不超过140个字符
        if (numLetter > 140) {
            message = message.substring(0, 140 - (link.length() - linkAddress.length()));
        }
        message = message + link;

        ShareContent content = contentBuilder.setText(message).setImage(photo).build();
        // A failure only reports to JS and shows a toast, which leaves the editor open for another
        // try.
        WeiboShare.shareToWeibo(getActivity(), content, new ShareListener() {
            @Override
            public void onFailure(int errorCode, String errorMessage) {
                BridgeCallbackManager.getInstance().sendShareResult(callbackId,false);
                if (isAdded()) {
                    ToastUtils2.show(R.string.share_failed);
                }
            }

            @Override
            public void onSuccess(int errorCode, String errorMessage) {
                BridgeCallbackManager.getInstance().sendShareResult(callbackId,true);
                if (isAdded()) {
                    ToastUtils2.show(R.string.share_success);
                    getActivity().setResult(Activity.RESULT_OK);
                    // Finishing waits 300 ms, and then happens only if the fragment is still added
                    // at that point.
                    ToastUtils2.postDelayed(new Runnable( ) {
                        @Override
                        public void run() {
                            if (isAdded()) {
                                getActivity().finish();
                            }
                        }
                    }, 300L);
                }
            }
        }, shareHelper, false);
    }
}
