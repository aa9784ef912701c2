/*
 * Shared share screen. Every launch overload fills in defaults and funnels into the
 * eleven-argument launch. That method rejects a missing title, link or default text with a toast,
 * and otherwise writes each value into intent extras. onCreate reports creation to StatTracker,
 * passes those extras to a ShareFragment and shows it, and onActivityResult forwards results to
 * the fragment. Swipe-back is disabled, and the title comes from a string resource.
 */
package com.galvalio.o2o.business.share.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.o2o.R;
import com.galvalio.o2o.app.activity.GalvalioBaseAsyncActivity;
import com.galvalio.o2o.business.share.fragment.ShareFragment;
import com.galvalio.o2o.business.share.utils.ShareType;
import com.galvalio.o2o.stat.StatTracker;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ToastUtils2;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * @description: 公用分享模块
 * 使用方式
 * 启动ShareActivity：
 * ShareActivity.launch(Context, "", "", "", "", 0, 0, "");
 * 
 */
public class ShareActivity extends GalvalioBaseAsyncActivity{
    /**
     * Join-point description for onCreate, built once at class load.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    private static void ajc$preClinit() {
         Factory factory = new Factory("ShareActivity.java", ShareActivity.class);
         ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onCreate", "com.galvalio.o2o.business.share.activity.ShareActivity", "android.os.Bundle", "onSaveInstanceState", "", "void"), 37);
    }

    static{
        ajc$preClinit();
    }

	@Override
	protected void onCreate(Bundle savedInstanceState) {
	    JoinPoint makeJP = Factory.makeJP(ajc$tjp_0, this, this, savedInstanceState);
		StatTracker.getInstance().trackActivityCreate(makeJP);
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
        // A null intent, or one without extras, gives the fragment null arguments.
        Bundle args = intent != null ? intent.getExtras() : null;
        contentFragment = (BaseFragment) Fragment.instantiate(this, ShareFragment.class.getName(), args);
        showFragment(contentFragment);

	}
	
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded only when the shown fragment is a ShareFragment; the instanceof
        // test also covers null.
        if(contentFragment!=null && contentFragment instanceof ShareFragment){
            ShareFragment fragment = (ShareFragment ) contentFragment;
            fragment.handleActivityResult(requestCode, resultCode, data);
        }
    }
	
	@Override
    protected String getPageTitle() {
        return ResourceUtils.getString(R.string.share_activity_title);
    }
	
	@Override
    public boolean isSwipeBackEnabled() {
        return false;
    }

    /**
     * Defaults callbackId to "". The final overload treats that as absent and leaves it out of the
     * intent.
     */
    public static void launch(Context context, String title, String text, String imageUrl, String webUrl, int srcId, int sharePlatform) {
        launch(context,  title, text, imageUrl, webUrl, srcId, sharePlatform,"");
	}
    
    /**
     * Passes null for both platform-specific texts, so neither of their extras is written.
     */
    public static void launch(Context context, String title, String text, String imageUrl, String webUrl, int srcId, int sharePlatform, String callbackId) {
        launch(context,  title, text, null, null, imageUrl, webUrl, srcId, sharePlatform,callbackId);
    }
    
    public static void launch(Context context, String title, String defaultText, String tencentMicroBlogText, String defaultWeiboText, String imageUrl, String webUrl, int srcId, int sharePlatform, String callbackId) {
        launch(context, title, defaultText, tencentMicroBlogText, defaultWeiboText, imageUrl, webUrl, srcId, sharePlatform, callbackId, null);
    }

    // shareType, when given, reaches ShareFragment as "share_type" (URL or IMAGE share).
    public static void launch(Context context, String title, String text, String imageUrl, String webUrl, int srcId, int sharePlatform, String callbackId, ShareType shareType) {
        launch(context, title, text, null, null, imageUrl, webUrl, srcId, sharePlatform, callbackId, shareType);
    }

    /**
     * The checks run in the order title, link, text, and only the first failure shows its toast;
     * in that case nothing is started. For example, title "T" with webUrl "" and defaultText ""
     * shows only the missing-link toast. imageUrl is not checked and may be null.
     */
    public static void launch(Context context, String title, String defaultText, String tencentMicroBlogText, String defaultWeiboText, String imageUrl, String webUrl, int srcId, int sharePlatform, String callbackId, ShareType shareType) {

        //内容不为空校验
        if (TextUtils.isEmpty(title)) {
            ToastUtils2.show(R.string.share_no_title_tip);
            return;
        }
        if (TextUtils.isEmpty(webUrl)) {
            ToastUtils2.show(R.string.share_no_link_tip);
            return;
        }
        if (TextUtils.isEmpty(defaultText)) {
            ToastUtils2.show(R.string.share_no_content_tip);
            return;
        }

        final Intent intent = new Intent(context, ShareActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // Title and default text are always written. The optional values below are written only
        // when non-empty, so the fragment sees the key as missing rather than holding null or "".
        intent.putExtra("share_title", title);
        intent.putExtra("share_description_key", defaultText);
        //腾讯微博文案
        if (!TextUtils.isEmpty(tencentMicroBlogText)){
            intent.putExtra("share_description_tencent_key", tencentMicroBlogText);
        }
        //新浪微博文案
        if (!TextUtils.isEmpty(defaultWeiboText)){
            intent.putExtra("share_description_weibo_key", defaultWeiboText);
        }
        // imageUrl, webUrl, srcId and sharePlatform are always written, even when imageUrl is
        // null.
        intent.putExtra("share_image_url_key", imageUrl);
        intent.putExtra("share_web_url_key", webUrl);
        intent.putExtra("share_src_id", srcId);
        intent.putExtra("share_channel", sharePlatform);
        if (!TextUtils.isEmpty(callbackId)) {
            intent.putExtra("call_back_id", callbackId);
        }
        if (shareType != null) {
            intent.putExtra("share_type", shareType);
        }
        context.startActivity(intent);
    }

}
