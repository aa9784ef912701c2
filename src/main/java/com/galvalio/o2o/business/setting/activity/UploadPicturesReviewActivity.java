/*
 * Shows a picture-upload preview. launch packs the index of the item to review as the int extra
 * "currentReview". onCreate reports creation to StatTracker, passes the intent extras to an
 * UploadPicturesReviewFragment and shows it. getPageTitle is not overridden here, so the title is
 * whatever the base activity provides.
 */
package com.galvalio.o2o.business.setting.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.o2o.app.activity.GalvalioBaseActivity;
import com.galvalio.o2o.business.setting.fragment.UploadPicturesReviewFragment;
import com.galvalio.o2o.stat.StatTracker;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 照片上传预览Activity
 *
 */

public class  UploadPicturesReviewActivity extends GalvalioBaseActivity {
    /**
     * Built once in the static block below and shared by every onCreate call.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    private static void ajc$preClinit() {
         Factory factory = new Factory("UploadPicturesReviewActivity.java", UploadPicturesReviewActivity.class);
         ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onCreate", "com.galvalio.o2o.business.setting.activity.UploadPicturesReviewActivity", "android.os.Bundle", "onSaveInstanceState", "", "void"), 17);
    }
	
    static{
    	ajc$preClinit();
    }
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
	    JoinPoint makeJP = Factory.makeJP(ajc$tjp_0, this, this, savedInstanceState);
		StatTracker.getInstance().trackActivityCreate(makeJP);
		super.onCreate(savedInstanceState);
		// The extras reach the fragment both through instantiate and through setArguments on the
		// next line. If the intent carries no extras, the arguments are null and there is no
		// "currentReview" to read.
		contentFragment = (BaseFragment) Fragment.instantiate(this, UploadPicturesReviewFragment.class.getName(), getIntent().getExtras());
		contentFragment.setArguments(getIntent().getExtras());
		showFragment(contentFragment);
	}

	/**
	 * currentReviewItem is not checked. For example, 2 arrives in the fragment's arguments as
	 * "currentReview" = 2.
	 */
	public static void launch(Context context, int currentReviewItem){
		final Intent intent = new Intent(context, UploadPicturesReviewActivity.class);
		if(!(context instanceof Activity)){
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		Bundle bundle = new Bundle();
		// This Bundle becomes the fragment's arguments, so whatever reads the index must use this
		// same key.
		bundle.putInt("currentReview", currentReviewItem);
		intent.putExtras(bundle);
		context.startActivity(intent);
	}	

	
}
