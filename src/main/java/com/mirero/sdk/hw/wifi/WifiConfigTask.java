/*
 * Enables Wi-Fi and joins a configured network, or disables Wi-Fi, on an AsyncTask worker thread.
 * The result is an int code, and onPostExecute turns it into a WifiConfigListener callback on the
 * UI thread. When turning on, the task waits up to about ten seconds for Wi-Fi to come up. It then
 * checks that the SSID is available and configures the network based on its encryption type, then
 * waits up to ten more seconds for the connection. turnOff must be called before execute to select
 * the disable path.
 */
package com.mirero.sdk.hw.wifi;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;

public class WifiConfigTask extends AsyncTask<Boolean,Object,Integer>
{
	/**
	 * 当Wifi没有开启
	 */
	private static final int WIFI_HAD_CLOSED=0 ;
	/**
	 * 当Wifi开启成功
	 */
	private static final int WIFI_TURNON_SUCCESS=1;
	/**
	 * 当Wifi开启失败
	 */
	private static final int WIFI_TURNON_FAILURE = 2;
	/**
	 * 当Wifi关闭成功
	 */
	private static final int WIFI_TURNOFF_SUCCESS = 3;
	
	private WifiManager wifiManager;
	private WifiParameter wifiParameter;
	private WifiConfigListener listener;
	private Context mContext ;
	/**
	 * Set only by turnOff, and read in doInBackground, so it has to be set before execute.
	 */
	private boolean isTurnOff;
	
	WifiConfigTask(Context context,WifiManager wifiManager,WifiParameter wifiParameter,WifiConfigListener listener){
		this.mContext = context;
		this.wifiManager = wifiManager;
		this.wifiParameter = wifiParameter;
		this.listener = listener;
		isTurnOff = false;
	}
	/**
	 * 只是一个关闭Wifi的指令，设定后任务只关闭Wifi，不使用Wifi配置参数
	 */
	WifiConfigTask turnOff(){
		isTurnOff = true;
		return this;
	}

	@Override
	protected Integer doInBackground(Boolean... params) 
	{
		int result;
		if(isTurnOff){ 
			// Reports turn-off success as soon as the disable request is made.
			wifiManager.setWifiEnabled(false);
			result = WIFI_TURNOFF_SUCCESS;
		}
		else if(wifiManager.isWifiEnabled() || (params.length > 0 && params[0]))   //params[0]是用户设定的一个参数
		{
			// Reached when Wi-Fi is already on or the first execute argument is true; with Wi-Fi
			// off and a false or absent argument the result is WIFI_HAD_CLOSED.
			if(wifiManager.setWifiEnabled(true))
			{				
				// Checks once per second and gives up once the counter reaches 10; interrupts
				// during the sleep are ignored, so waiting continues.
				int i = 0;	
				while (!wifiManager.isWifiEnabled())
				{	
					if(i >= 10)	{	
						return WIFI_TURNON_FAILURE;
					}
					
					try {
						Thread.sleep(1000);
					} catch (InterruptedException ignored) {
					}
					i++;
				}				
				//check that the wireless access point is available
				if(!WifiConfiger.isAccessPointAvailable(wifiManager, wifiParameter.getSsid())){
					return WIFI_TURNON_FAILURE;
				}
				
				String networkDescription = wifiParameter.getNetworkEncryption();
				
				NetworkType networkType;
				
				try{
					// An unrecognised encryption string throws here and is reported as a turn-on
					// failure.
					networkType = NetworkType.parse(networkDescription);
				}catch (IllegalArgumentException ignored) {
					return  WIFI_TURNON_FAILURE;
				}
				
				if(networkType == NetworkType.NO_PASSWORD){
					//No password is needed to access the wireless access point
					WifiConfiger.changeNetworkUnEncrypted(wifiManager, wifiParameter);
				}
				else{
					//when the password is need for the wireless access point
					String password = wifiParameter.getPassword();
					// An encrypted network needs a non-empty password. Without one, this returns
					// a failure result.
					if(password== null || password.length()==0){
						return WIFI_TURNON_FAILURE;
					}
					if(networkType == NetworkType.WEP){
						WifiConfiger.changeNetworkWEP(wifiManager, wifiParameter);
					}
					else if(networkType == NetworkType.WPA){
						WifiConfiger.changeNetworkWPA(wifiManager, wifiParameter);
					}
				}
				// Reuses the counter for a second wait of up to ten one-second checks for a
				// connection to the configured SSID.
				i = 0;
				while (!WifiConfiger.isWifiConnected(mContext, wifiManager, wifiParameter.getSsid())){
					if(i>=10){						
						return WIFI_TURNON_FAILURE;
					}
					
					try {
						Thread.sleep(1000);
					} catch (InterruptedException ignored) {
					}
					i++;	
				}
				result = WIFI_TURNON_SUCCESS;
			
			}
			else
			{
				result= WIFI_TURNON_FAILURE;
			}
		} 
		else
		{
			result = WIFI_HAD_CLOSED;
		}
		return result;
	}
	
	@Override
	protected void onPostExecute(Integer result) 
	{
		// With no listener the result is dropped.
		if(listener == null){
			return;
		}

		switch (result) {
		case WIFI_HAD_CLOSED:
			listener.onWifiClosed();
			break;
		case WIFI_TURNON_FAILURE:
			listener.onWifiTurnOnFailed();
			break;
		case WIFI_TURNON_SUCCESS:
			listener.onWifiTurnOnSuccess();
			break;
		case WIFI_TURNOFF_SUCCESS:
			listener.onWifiTurnOffSuccess();
			break;
		}
	}

}
