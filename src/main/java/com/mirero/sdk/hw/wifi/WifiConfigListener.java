/*
 * Receives the result of a WifiConfigTask run; onPostExecute calls one method per run.
 */
package com.mirero.sdk.hw.wifi;

public interface WifiConfigListener {
	/**
	 * 当Wifi没有开，并且没有Wifi配置参数，没有开启
	 */
	public void onWifiClosed();
	/**
	 * 当Wifi开启或连接时发生错误
	 */
	public void onWifiTurnOnFailed();
	/**
	 * 当Wifi开启成功
	 */
	public void onWifiTurnOnSuccess();
	/**
	 * 当Wifi关闭成功
	 */
	public void onWifiTurnOffSuccess();
}
