/*
 * Hosts either the AR page or the guide in one activity that keeps the screen on, hides the title
 * bar and reports back as disabled to the base class. Callers enter through launch, which sends
 * users whose guide flag is still 1 to ARSMGuideActivity instead. They can also enter through
 * startWithFragment, which picks the page by name. The chosen fragment gets all intent extras as
 * its arguments, and a cancelable loading overlay on the decor view is exposed through showLoading
 * and hideLoading.
 */
package com.galvalio.o2o.business.arseekmonsters.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.galvalio.basecore.AppConfig;
import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.basecore.commonUI.widget.GalvalioLoadingView;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.arseekmonsters.fragment.ARSMFragment;
import com.galvalio.o2o.business.arseekmonsters.fragment.ARSMGuideFragment;
import com.mirero.base.utils.ToastUtils2;

public class ARSMMainActivity extends ARSMBaseActivity {
	
	private GalvalioLoadingView loadingView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
	    // The keep-screen-on flag lasts for the whole life of this window, so the screen stays
	    // awake while either page is open.
	    getWindow().addFlags( WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON );
		super.onCreate(savedInstanceState);
		initLoadingView();
		// startWithFragment can ask for the guide first; the AR page is the default.
		String fragmentName = "guide_fragment".equals(getIntent().getStringExtra(EXTRA_FRAGMENT))
				? ARSMGuideFragment.class.getName() : ARSMFragment.class.getName();
		fragment = (BaseFragment)Fragment.instantiate(this, fragmentName, getIntent().getExtras());
		replaceFragment(fragment);
	}

	/** Names the page to open: "guide_fragment" for the guide, "main_fragment" for the AR page. */
	private static final String EXTRA_FRAGMENT = "arsm_fragment";

	/**
	 * A null activity starts nothing, and any page name other than "guide_fragment" opens the AR
	 * page.
	 */
	public static void startWithFragment(Activity activity, String fragment, Bundle arguments) {
		if (activity == null) {
			return;
		}
		Intent intent = new Intent(activity, ARSMMainActivity.class);
		// The page reads the start page's arguments inside "fragment_extra", as the guide hands
		// them on to the AR page.
		intent.putExtra("fragment_extra", arguments);
		intent.putExtra(EXTRA_FRAGMENT, fragment);
		activity.startActivity(intent);
	}
	
    public static void launch(Context context) {
        launch(context, null);
    }
	
    /**
     * @param selectedPlazaId 默认选中的广场id
     */
    public static void launch(Context context, String selectedPlazaId) {
        // Below API 18 only a not-supported toast is shown and no page opens.
        if(Build.VERSION.SDK_INT < 18){
            ToastUtils2.show(com.galvalio.o2o.R.string.shake_no_support);
        }else{
            Intent intent = new Intent(context, ARSMMainActivity.class);
            if(!(context instanceof Activity)){
                // 非Activity上下文启动需要新任务栈
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            
            // 引导标记为1时先进入引导页
            if (1 == AppConfig.getInt("key_arsm_guide", 1)) {
                // The flag defaults to 1, so when nothing is stored the guide opens instead,
                // carrying the same plaza id.
                ARSMGuideActivity.launch(context, selectedPlazaId);
            } else {
                Bundle bundle = new Bundle();
                // This is the same extra key the guide uses, so either path delivers the plaza id
                // the same way.
                bundle.putString("selected_plaza_id", selectedPlazaId);
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        }
    }

    @Override
    public boolean isTitleBarVisible() {
        return false;
    }

    @Override
    public boolean isBackEnabled() {
        return false;
    }
    
    private void initLoadingView() {
        // The overlay is laid over the window's whole decor view, and the user can cancel it.
        loadingView = GalvalioLoadingView.create((ViewGroup)getWindow().getDecorView());
        loadingView.setCancelable(true);
    }

    public void showLoading() {
        // The call is skipped when the view is missing or already showing.
        if (null != loadingView && !loadingView.isShown()) {
            loadingView.show();
        }
    }

    public void hideLoading() {
        if (null != loadingView && loadingView.isShown()) {
            loadingView.hide();
        }
        // showLoadingText shows the base class's overlay, which is hidden there.
        super.hideLoading();
    }

}
