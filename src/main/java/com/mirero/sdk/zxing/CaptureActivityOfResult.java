/*
 * Callback receiving a scan result: code text, a long time value and format string.
 */
package com.mirero.sdk.zxing;

public interface  CaptureActivityOfResult {

	public void getScanCodeResult(String code, long time, String format);
}
