package com.galvalio.o2o.h5.launch;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.galvalio.o2o.h5.H5Activity;
import com.galvalio.o2o.h5.H5Activity.RightViewCreator;
import com.galvalio.o2ocommon.ffservice.account.ServiceLocator;
import com.mirero.base.utils.FlagUtils;

public class H5Launcher {
	
	private LaunchParams params;
	
	public H5Launcher (Context context) {
		params = new LaunchParams(context);
	}
	
	public H5Launcher setUrl(String url) {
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
	
	public H5Launcher setFspmid(String fspmid) {
		params.fspmid = fspmid;
		return this;
	}
	
	public H5Launcher setFlags(int flags) {
		params.flags = flags;
		return this;
	}
	
	public H5Launcher setRightViewCreator(RightViewCreator rightViewCreator) {
		params.rightViewCreator = rightViewCreator;
		return this;
	}
	
	public H5Launcher setActivityClass(Class activityClass) {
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
	
	
	
	public void launch() {
		params.launch();
	}
	
	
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
			if (activityClass == null) {
				activityClass = H5Activity.class;
			}
			
			
			Intent intent = new Intent(context, activityClass);
			if(!(context instanceof Activity)) {
	            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	        } else if (FlagUtils.isValid(flags)) {
	            intent.setFlags(flags);
	        }
		
	        if (rightViewCreator != null) {
	        	intent.putExtra("right_view_creator", rightViewCreator);
	        }
	        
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
	        if (useFfService) {
	        	ServiceLocator.getService().getNavigator().startActivity(context, intent);
	        } else {
				context.startActivity(intent);
	        }
		}
		
		
	}
	

}
