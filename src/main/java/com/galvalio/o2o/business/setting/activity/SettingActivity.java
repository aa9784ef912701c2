/*
 * Hosts the settings screen. On creation it reports the activity to StatTracker, lets the base
 * activity set itself up, and then shows a SettingsFragment that it builds with no arguments. The
 * page title comes from a string resource, and launch starts the screen from any Context.
 */
package com.galvalio.o2o.business.setting.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.o2o.R;
import com.galvalio.o2o.app.activity.GalvalioBaseAsyncActivity;
import com.galvalio.o2o.business.setting.fragment.SettingsFragment;
import com.galvalio.o2o.stat.StatTracker;
import com.mirero.base.utils.ResourceUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 设置类
 */
public class SettingActivity extends GalvalioBaseAsyncActivity{
    /**
     * Join-point description for onCreate. It is filled once by ajc$preClinit when the class loads
     * and is reused for every onCreate call.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    private static void ajc$preClinit() {
         Factory factory = new Factory("SettingActivity.java", SettingActivity.class);
         ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onCreate", "com.galvalio.o2o.business.setting.activity.SettingActivity", "android.os.Bundle", "onSaveInstanceState", "", "void"), 22);
    }
	
	static{
	    // This runs at class load, before any instance exists, so ajc$tjp_0 is already set when
	    // onCreate builds its join point.
	    ajc$preClinit();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
	    JoinPoint makeJP = Factory.makeJP(ajc$tjp_0, this, this, savedInstanceState);
		// Tracking runs before super.onCreate, so creation is recorded before the base activity
		// does any setup.
		StatTracker.getInstance().trackActivityCreate(makeJP);
		super.onCreate(savedInstanceState);
		// No arguments are passed, so any intent extras are ignored by this screen.
		contentFragment = (BaseFragment) Fragment.instantiate(this, SettingsFragment.class.getName(), null);
		showFragment(contentFragment);
	}
	
	@Override
	protected String getPageTitle() {
		return ResourceUtils.getString(R.string.label_setting);
	}
	
	public static void launch(Context context){
		final Intent intent = new Intent(context, SettingActivity.class);
		// Android needs FLAG_ACTIVITY_NEW_TASK when starting an activity from a non-Activity
		// Context such as an Application, because there is no current task to join.
		if(!(context instanceof Activity)){
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		context.startActivity(intent);
	}
}
