/*
 * Opens a custom share screen. The three static entry points each pack a share-source id, a
 * callback id and a CustomShareDataModel under "share_src_id", "call_back_id" and
 * "share_model_key". Two of them build that model from a channel, tips, an activity id and a
 * platform model, and one of those starts the screen for a result. onCreate sets its own layout
 * and passes all extras to a CustomShareFragment, and onActivityResult forwards results to that
 * fragment. The title bar and swipe-back are both turned off.
 */
package com.galvalio.o2o.business.share.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.o2o.R;
import com.galvalio.o2o.app.activity.GalvalioBaseActivity;
import com.galvalio.o2o.business.share.fragment.CustomShareFragment;
import com.galvalio.o2o.business.share.CustomShareDataModel;
import com.galvalio.o2o.stat.StatTracker;

import java.util.HashMap;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * @description:自定义分享Activity
 *
 */
public class CustomShareActivity extends GalvalioBaseActivity{
    /**
     * Join-point description for onCreate, set once in the static initializer.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    private static void ajc$preClinit() {
         Factory factory = new Factory("CustomShareActivity.java", CustomShareActivity.class);
         ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onCreate", "com.galvalio.o2o.business.share.activity.CustomShareActivity", "android.os.Bundle", "onSaveInstanceState", "", "void"), 156);
    }
 
    static{
    	ajc$preClinit();
    }
    /**
     * Passes the caller's model as given, whereas the two methods below assemble one.
     */
    public static void launch(Context context, int sharedSrcId, String callbackId, CustomShareDataModel shareContent){

		final Intent intent = new Intent(context, CustomShareActivity.class);
		if(!(context instanceof Activity)){
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		Bundle bundle = new Bundle();
		bundle.putInt("share_src_id", sharedSrcId);
		bundle.putString("call_back_id", callbackId);
		bundle.putSerializable("share_model_key", shareContent);
		intent.putExtras(bundle);
		context.startActivity(intent);
	}
    
    /**
     * Builds the model from parts. The promotion map holds one entry, "activityId" mapped to
     * activityId, and platformModel is handed to setAllChannel. For example, channel 3, tips "hi"
     * and activityId "a1" give a model with channel 3, tips "hi" and promotion {activityId=a1}.
     */
    public static void launchWithChannel(Context context, int sharedSrcId, String callbackId, CustomShareDataModel.CustomDataModel platformModel,int channel,String tips, String activityId){

        CustomShareDataModel shareContent = new CustomShareDataModel();
        shareContent.setShareChannel(channel);
        shareContent.setTips(tips);
        Map<String,String> promotion = new HashMap<String,String>();
        promotion.put("activityId", activityId);
        shareContent.setPromotion(promotion);
        shareContent.setAllChannel(platformModel);
        final Intent intent = new Intent(context, CustomShareActivity.class);
        if(!(context instanceof Activity)){
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        Bundle bundle = new Bundle();
        bundle.putInt("share_src_id", sharedSrcId);
        bundle.putString("call_back_id", callbackId);
        bundle.putSerializable("share_model_key", shareContent);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
    
    /**
     * Builds the same model as launchWithChannel, but starts with startActivityForResult so the
     * calling activity's onActivityResult receives the outcome under requestCode.
     */
    public static void launchForResult(Context context, int sharedSrcId, String callbackId, CustomShareDataModel.CustomDataModel platformModel, int channel, String tips, String activityId, int requestCode){

        CustomShareDataModel shareContent = new CustomShareDataModel();
        shareContent.setShareChannel(channel);
        shareContent.setTips(tips);
        Map<String,String> promotion = new HashMap<String,String>();
        promotion.put("activityId", activityId);
        shareContent.setPromotion(promotion);
        shareContent.setAllChannel(platformModel);
        final Intent intent = new Intent(context, CustomShareActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("share_src_id", sharedSrcId);
        bundle.putString("call_back_id", callbackId);
        bundle.putSerializable("share_model_key", shareContent);
        intent.putExtras(bundle);
        if(!(context instanceof Activity)){
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // Nothing is started when requestCode is 0 or the context is not an Activity, and the
        // method then returns silently. For example, requestCode 5 from an Activity starts the
        // screen, while 0 from the same Activity does nothing.
        if (requestCode != 0 && context instanceof Activity) {
            Activity activity = (Activity) context;
            activity.startActivityForResult(intent, requestCode);
            
        }
        
    }

	@Override
	protected void onCreate(Bundle savedInstanceState) {
	    JoinPoint makeJP = Factory.makeJP(ajc$tjp_0, this, this, savedInstanceState);
		StatTracker.getInstance().trackActivityCreate(makeJP);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.share_activity_layout);
       
		Intent intent = getIntent();
        // Handles a null intent. With no extras, the fragment is created with null arguments.
        Bundle args = intent != null ? intent.getExtras() : null;
        contentFragment = (BaseFragment) Fragment.instantiate(this, CustomShareFragment.class.getName(), args);
        showFragment(contentFragment);
	            
	}
	
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The instanceof test also rules out null. Forwarding lets the fragment handle results
        // delivered to this activity.
        if(contentFragment!=null && contentFragment instanceof CustomShareFragment){
            CustomShareFragment fragment = (CustomShareFragment ) contentFragment;
            fragment.handleActivityResult(requestCode, resultCode, data);
        }
    }
    
    @Override
    public boolean isTitleBarEnabled() {
        // Returning false removes the standard title bar from this screen.
        return false;
    }
    
    @Override
    public boolean isSwipeBackEnabled() {
        return false;
    }

}
