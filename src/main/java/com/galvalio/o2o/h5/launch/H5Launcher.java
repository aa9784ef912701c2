/*
 * Collects options for opening an H5 page through chained setters and then starts the page's
 * activity. Each setter writes one field of a single LaunchParams and returns the same launcher,
 * and launch() turns those fields into Intent extras and flags. Most methods further down are
 * aliases that forward to one setter, so a change to a setter reaches all of its aliases. The
 * params outlive a launch, so calling launch() again reuses every earlier setting, including the
 * default activity class that the first launch fills in.
 */
package com.galvalio.o2o.h5.launch;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.galvalio.o2o.h5.H5Activity;
import com.galvalio.o2o.h5.H5Activity.RightViewCreator;
import com.galvalio.o2ocommon.ffservice.account.ServiceLocator;
import com.mirero.base.utils.FlagUtils;

public class H5Launcher {
	
	/**
	 * Created once per launcher and never reset, so repeated launches share it and keep earlier
	 * settings.
	 */
	private LaunchParams params;
	
	/**
	 * The context is kept for launch time, where a non-Activity context forces the new-task flag.
	 */
	public H5Launcher (Context context) {
		params = new LaunchParams(context);
	}
	
	public H5Launcher setUrl(String url) {
		// The value is stored as given; a null replaces the empty default and is sent as a null
		// url extra.
		params.url = url;
		return this;
	}
	
	public H5Launcher setUseFfService(boolean useFfService) {
		params.useFfService = useFfService;
		return this;
	}
	
	public H5Launcher setTitle(String title) {
		params.title = title;
		return this;
	}

	/** The H5 page shows the web page's own title when no fixed title is set. */
	public H5Launcher useWebTitle(boolean useWebTitle) {
		// False leaves any title set earlier untouched; true overwrites it with the empty string,
		// which is also the default.
		if (useWebTitle) {
			params.title = "";
		}
		return this;
	}
	
	public H5Launcher setFspmid(String fspmid) {
		// Sent as the fspmid extra; the source, label and track-point aliases below all write this
		// one field.
		params.fspmid = fspmid;
		return this;
	}
	
	public H5Launcher setFlags(int flags) {
		// Replaces all flags, including any added earlier by addFlags, setNewTask or animate, so
		// it must come before those calls.
		params.flags = flags;
		return this;
	}

	public H5Launcher addFlags(int flags) {
		// Bitwise OR keeps flags already set; for example, adding NEW_TASK and then NO_ANIMATION
		// sends both.
		params.flags |= flags;
		return this;
	}
	
	public H5Launcher setRightViewCreator(RightViewCreator rightViewCreator) {
		params.rightViewCreator = rightViewCreator;
		return this;
	}
	
	public H5Launcher setActivityClass(Class activityClass) {
		// Null keeps the default, because launch() falls back to H5Activity.
		params.activityClass = activityClass;
		return this;
	}
	
	public H5Launcher setHideActionbar(boolean hideActionbar) {
		params.hideActionbar = hideActionbar;
		return this;
	}
	
	public H5Launcher setShowTitleCloseButton(boolean showTitleCloseButton) {
		params.showTitleCloseButton = showTitleCloseButton;
		return this;
	}

	public H5Launcher setWithRiskParams(boolean withRiskParams) {
		params.withRiskParams = withRiskParams;
		return this;
	}
	
	public H5Launcher setRefreshFlashbuy(boolean refreshFlashbuy) {
		params.refreshFlashbuy = refreshFlashbuy;
		return this;
	}
	
	public H5Launcher setCityId(String cityId) {
		params.cityId = cityId;
		return this;
	}
	
	public H5Launcher setLatitude(String latitude) {
		params.latitude = latitude;
		return this;
	}
	
	public H5Launcher setLongitude(String longitude) {
		params.longitude = longitude;
		return this;
	}

	// Whether the page may show its share entry; passed on as the "share_enabled" extra.
	public H5Launcher setShareEnabled(boolean shareEnabled) {
		params.shareEnabled = shareEnabled;
		return this;
	}
	
	
	
	/**
	 * LaunchParams.launch() does the work; open(), start(), load() and go() all end up here.
	 */
	public void launch() {
		params.launch();
	}

	// Short forms used by the public services module.
	public H5Launcher url(String url) {
		return setUrl(url);
	}

	public H5Launcher withUrl(String url) {
		return setUrl(url);
	}

	public H5Launcher withData(String url) {
		return setUrl(url);
	}

	public H5Launcher load(String url) {
		return setUrl(url);
	}

	public H5Launcher rightViewCreator(RightViewCreator rightViewCreator) {
		return setRightViewCreator(rightViewCreator);
	}

	public H5Launcher setShowTitleBar(boolean showTitleBar) {
		// The value is inverted: showing the title bar means hide_actionbar is false, so
		// setShowTitleBar(true) sends false.
		return setHideActionbar(!showTitleBar);
	}

	public void open() {
		launch();
	}

	public void start() {
		launch();
	}

	// The other names callers use for the setters above.
	public H5Launcher loadUrl(String url) {
		return setUrl(url);
	}

	public H5Launcher openUrl(String url) {
		return setUrl(url);
	}

	public H5Launcher title(String title) {
		return setTitle(title);
	}

	public H5Launcher target(Class activityClass) {
		return setActivityClass(activityClass);
	}

	public H5Launcher targetActivity(Class activityClass) {
		return setActivityClass(activityClass);
	}

	public H5Launcher setTargetActivity(Class activityClass) {
		return setActivityClass(activityClass);
	}

	public H5Launcher setActivity(Class activityClass) {
		return setActivityClass(activityClass);
	}

	public H5Launcher withActivity(Class activityClass) {
		return setActivityClass(activityClass);
	}

	public H5Launcher activity(Class activityClass) {
		return setActivityClass(activityClass);
	}

	public H5Launcher activityClass(Class activityClass) {
		return setActivityClass(activityClass);
	}

	public H5Launcher to(Class activityClass) {
		return setActivityClass(activityClass);
	}

	public H5Launcher setLaunchClass(Class activityClass) {
		return setActivityClass(activityClass);
	}

	public H5Launcher withTitleCloseButton(boolean showTitleCloseButton) {
		return setShowTitleCloseButton(showTitleCloseButton);
	}

	// The page's statistics source (fspmid).
	public H5Launcher source(String fspmid) {
		return setFspmid(fspmid);
	}

	public H5Launcher statSource(String fspmid) {
		return setFspmid(fspmid);
	}

	public H5Launcher statEvent(String fspmid) {
		return setFspmid(fspmid);
	}

	public H5Launcher setFrom(String fspmid) {
		return setFspmid(fspmid);
	}

	public H5Launcher withSource(String fspmid) {
		return setFspmid(fspmid);
	}

	public H5Launcher setSource(String fspmid) {
		return setFspmid(fspmid);
	}

	public H5Launcher setTrackPoint(String fspmid) {
		return setFspmid(fspmid);
	}

	public H5Launcher label(String fspmid) {
		return setFspmid(fspmid);
	}

	// Whether the page appends its default (risk) parameters to the url.
	public H5Launcher setAppendParams(boolean withRiskParams) {
		return setWithRiskParams(withRiskParams);
	}

	public H5Launcher setFlashBuyMode(boolean refreshFlashbuy) {
		return setRefreshFlashbuy(refreshFlashbuy);
	}

	// Pages that need the signed-in user start through the account navigator.
	public H5Launcher setFlag(boolean needLogin) {
		return setUseFfService(needLogin);
	}

	public H5Launcher flag(boolean needLogin) {
		return setUseFfService(needLogin);
	}

	public H5Launcher setEnabled(boolean needLogin) {
		return setUseFfService(needLogin);
	}

	public H5Launcher setAuthRequired(boolean needLogin) {
		return setUseFfService(needLogin);
	}

	public H5Launcher setNeedLogin(boolean needLogin) {
		return setUseFfService(needLogin);
	}

	public H5Launcher setLogin(boolean needLogin) {
		return setUseFfService(needLogin);
	}

	public H5Launcher setCacheEnabled(boolean needLogin) {
		// Like the other aliases in this group, true sends the launch through the account
		// navigator; no cache setting is touched.
		return setUseFfService(needLogin);
	}

	public H5Launcher defaultMode(boolean needLogin) {
		return setUseFfService(needLogin);
	}

	public H5Launcher setCanGoBack(boolean needLogin) {
		return setUseFfService(needLogin);
	}

	public H5Launcher withFlag(boolean needLogin) {
		return setUseFfService(needLogin);
	}

	public H5Launcher withTitle(String title) {
		return setTitle(title);
	}

	/**
	 * This overload takes a boolean and toggles the title bar, while withTitle(String) sets the
	 * title text.
	 */
	public H5Launcher withTitle(boolean showTitleBar) {
		return setShowTitleBar(showTitleBar);
	}

	public H5Launcher setShowTitle(boolean showTitleBar) {
		return setShowTitleBar(showTitleBar);
	}

	/** Whether the page is shown under the app's own navigation bar; passed on as "self_nav". */
	public H5Launcher setSelfNav(boolean selfNav) {
		params.selfNav = selfNav;
		return this;
	}

	public H5Launcher setNavigationBarHidden(boolean hideActionbar) {
		return setHideActionbar(hideActionbar);
	}

	public H5Launcher cityId(String cityId) {
		return setCityId(cityId);
	}

	public H5Launcher latitude(String latitude) {
		return setLatitude(latitude);
	}

	public H5Launcher longitude(String longitude) {
		return setLongitude(longitude);
	}

	public H5Launcher setNewTask(boolean newTask) {
		// Only adds the flag; false does not clear a NEW_TASK set earlier through setFlags or
		// addFlags.
		if (newTask) {
			params.flags |= Intent.FLAG_ACTIVITY_NEW_TASK;
		}
		return this;
	}

	public H5Launcher newTask(boolean newTask) {
		return setNewTask(newTask);
	}

	/** Every launch opens its own H5 page, so a new page needs nothing more. */
	public H5Launcher setNewPage(boolean newPage) {
		// The argument is ignored, so false does not reuse an existing page either.
		return this;
	}

	/** Without animation the page opens with no activity transition. */
	public H5Launcher animate(boolean animate) {
		// True adds nothing and does not clear a NO_ANIMATION set earlier.
		if (!animate) {
			params.flags |= Intent.FLAG_ACTIVITY_NO_ANIMATION;
		}
		return this;
	}

	/**
	 * Unlike open() with no argument, this only stores the url and does not launch.
	 */
	public H5Launcher open(String url) {
		return setUrl(url);
	}

	public void load() {
		launch();
	}

	public void go() {
		launch();
	}
	
	
	/**
	 * Non-static inner class that holds the option values with the defaults below; only the
	 * enclosing launcher writes its private fields.
	 */
	public class LaunchParams {
		
		private Context context;
		
		private String url;
		
		private String title;
		
		private String fspmid;
		
		private int flags;
		
		private RightViewCreator rightViewCreator;
		
		private boolean useFfService;
		
		private Class activityClass;
		
		private boolean hideActionbar;
		
		private boolean showTitleCloseButton;
		
		private boolean withRiskParams;
		
		private boolean refreshFlashbuy;
		
		private String cityId;
		
		private String latitude;
		
		private String longitude;

		/**
		 * Starts true, unlike the other booleans, so the share entry is on unless a caller turns
		 * it off.
		 */
		private boolean shareEnabled = true;
		private boolean selfNav;
		
		/**
		 * Strings start empty rather than null, so each string extra is present by default;
		 * withRiskParams starts true and must be turned off explicitly.
		 */
		public LaunchParams(Context context) {
			this.context = context;
			
			url = "";
			title = "";
			fspmid = "";
			flags = 0;
			rightViewCreator = null;
			activityClass = null;
			useFfService = false;
			hideActionbar = false;
			showTitleCloseButton = false;
			withRiskParams = true;
			refreshFlashbuy = false;
			
			cityId = "";
			latitude = "";
			longitude ="";
		}
		
		public void launch() {
			// The default is written back into the field, so later launches from the same launcher
			// also use H5Activity.
			if (activityClass == null) {
				activityClass = H5Activity.class;
			}
			
			
			Intent intent = new Intent(context, activityClass);
			// Android needs NEW_TASK to start an activity from a non-Activity context, so setFlags
			// replaces any caller flags here rather than merging them. From an Activity, the
			// caller's flags are used only if FlagUtils.isValid accepts them; otherwise the Intent
			// carries no flags.
			if(!(context instanceof Activity)) {
	            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	        } else if (FlagUtils.isValid(flags)) {
	            intent.setFlags(flags);
	        }
		
	        if (rightViewCreator != null) {
	        	// The extra is added only when a creator was set, so the receiving page must
	        	// handle its absence.
	        	intent.putExtra("right_view_creator", rightViewCreator);
	        }
	        
	        // These keys are what the receiving activity reads, so renaming one, or unifying their
	        // mixed naming styles, silently drops that option on the page side.
	        intent.putExtra("url", url);
	        intent.putExtra("title", title);
	        intent.putExtra("fspmid", fspmid);
	        intent.putExtra("hide_actionbar", hideActionbar);
	        intent.putExtra("showTitleCloseButton", showTitleCloseButton);
	        intent.putExtra("with_risk_params", withRiskParams);
	        intent.putExtra("refresh_flashbuy", refreshFlashbuy);

	        intent.putExtra("cityId", cityId);
	        intent.putExtra("latitude", latitude);
	        intent.putExtra("longitude", longitude);
	        intent.putExtra("share_enabled", shareEnabled);
	        intent.putExtra("self_nav", selfNav);
	        // The same Intent goes to either the navigator or the context, so flags and extras are
	        // identical on both paths.
	        if (useFfService) {
	        	ServiceLocator.getService().getNavigator().startActivity(context, intent);
	        } else {
				context.startActivity(intent);
	        }
		}
		
		
	}
	

}
