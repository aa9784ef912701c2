/*
 * Hosts the user assistant screen. onCreate reports creation to StatTracker, then builds a
 * UserAssistantFragment from the intent extras and shows it. setupRightTitle adds an image button
 * to the title bar, and each click on it is traced, tracked and forwarded to
 * CustomerServiceChannelActivity. The button is created lazily and cached in titleImageView, so
 * repeated setupRightTitle calls do not build or attach a second one.
 */
package com.galvalio.o2o.business.setting.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;

import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.o2o.R;
import com.galvalio.o2o.app.activity.GalvalioBaseAsyncActivity;
import com.galvalio.o2o.business.setting.fragment.UserAssistantFragment;
import com.galvalio.o2o.stat.StatTracker;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.mirero.base.utils.ResourceUtils;

import java.lang.invoke.MethodHandles;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 用户小助手Activity
 * 
 * 
 */
public class UserAssistantActivity extends GalvalioBaseAsyncActivity {
    
    /**
     * Describes onCreate for StatTracker and is set by ajc$preClinit during class loading.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    private static void ajc$preClinit() {
         Factory factory = new Factory("UserAssistantActivity.java", UserAssistantActivity.class);
         ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onCreate", "com.galvalio.o2o.business.setting.activity.UserAssistantActivity", "android.os.Bundle", "onSaveInstanceState", "", "void"), 22);
    }

    static{
        ajc$preClinit();
    }
    
    @Override
	protected void onCreate(Bundle savedInstanceState) {
	    JoinPoint makeJP = Factory.makeJP(ajc$tjp_0, this, this, savedInstanceState);
	    StatTracker.getInstance().trackActivityCreate(makeJP);
		super.onCreate(savedInstanceState);
		// launch below adds no extras, so a screen started that way gives the fragment null
		// arguments.
		contentFragment = (BaseFragment) Fragment.instantiate(this, UserAssistantFragment.class.getName(), getIntent().getExtras());
		showFragment(contentFragment);
	}

    @Override
    protected String getPageTitle() {
        return ResourceUtils.getString(R.string.label_user_assistant);
    }
	

    /**
     * FLAG_ACTIVITY_NEW_TASK is added only for non-Activity contexts, because Android needs a task
     * to start into from those.
     */
    public static void launch(Context context) {
        final Intent intent = new Intent(context, UserAssistantActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Cached right-title button. It stays null until setupRightTitle first runs, and the null
     * check there keeps the view from being inflated twice.
     */
    private ImageView titleImageView = null;
    
    /**
     * 初始化右侧按钮
     */
    @Override
    protected void setupRightTitle() {
        // The base setup runs on every call, even when the button already exists.
        super.setupRightTitle();
        
        if (titleImageView == null) {
            // Inflating with a null parent means the layout_ attributes of the XML root are not
            // applied by inflation.
            titleImageView = (ImageView) getLayoutInflater().inflate(R.layout.title_image_view, null);
            titleImageView.setImageResource(R.drawable.feelback_user_contact_ico);
            titleImageView.setOnClickListener(new View.OnClickListener() {
                // The listener class keeps its own join-point description for onClick, separate
                // from the activity's.
                private static JoinPoint.StaticPart ajc$tjp_0 = null;

                static {
                    ajc$preClinit();
                }

                private static void ajc$preClinit() {
                     // the anonymous listener class itself
                     Factory factory = new Factory("UserAssistantActivity.java", MethodHandles.lookup().lookupClass());
                     ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.setting.activity.UserAssistantActivity$1", "android.view.View", "v", "", "void"), 51);
                }

                @Override
                public void onClick(View v) {
                    // Click tracing and StatTracker tracking both run before navigation, so the
                    // click is recorded before the next screen is started.
                    NBSEventTrace.onClickEvent(v);
                    JoinPoint makeJP = Factory.makeJP(ajc$tjp_0, this, this, v);
                    StatTracker.getInstance().trackViewClick(makeJP);
                    // Passes the outer activity, not the listener, as the Context.
                    CustomerServiceChannelActivity.start(UserAssistantActivity.this);
                }
            });
            // The button is attached only when it is first built; later calls leave the existing
            // title view in place.
            setRightTitleView(titleImageView);
        }
    }
}
