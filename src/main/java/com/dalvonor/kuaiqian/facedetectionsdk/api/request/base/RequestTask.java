/*
 * Base of every request. The constructor stamps a request time and a request id built from a
 * device UUID plus that time, and subclasses supply the bizType, response class, flags and
 * buildMessage. needsSign tests bit 2 of getFlags. signMessage hashes the header and content sign
 * strings with MD5 and signs the hex with RsaUtils, so both messages must be built before it is
 * called.
 */
package com.dalvonor.kuaiqian.facedetectionsdk.api.request.base;

import android.content.ContentResolver;
import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.dalvonor.kuaiqian.facedetectionsdk.ui.base.AppContextHolder;
import com.dalvonor.kuaiqian.facedetectionsdk.util.SignatureBuilder;
import com.dalvonor.kuaiqian.framework.crypto.Md5Utils;
import com.dalvonor.kuaiqian.framework.crypto.RsaUtils;
import com.squareup.wire.Message;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.UUID;

public abstract class RequestTask
{
  /**
   * Static and shared by every task; MbpRequestTask sends it as the header version.
   */
  protected static String version = "4.3";
  protected Message contentMessage;
  protected Message headerMessage;
  protected final String tag = "RequestTask";
  protected String requestId = "";
  protected String requestTime;
  private String reserved = "";
  
  public RequestTask()
  {
    Long now = Long.valueOf(System.currentTimeMillis());
    // The pattern yields 17 digits down to milliseconds, such as 20240101120000123 for that
    // instant.
    this.requestTime = new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.US).format(now);
    String uuid = getDeviceUuid();
    String time = new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.US).format(now);
    // requestId is the 36-character UUID string followed by the 17-digit time, 53 characters in
    // all. Two tasks made on one device in the same millisecond get the same id.
    this.requestId = (uuid + time);
  }
  
  public static String getDeviceUuid()
  {
    String deviceId = ((TelephonyManager)AppContextHolder.getInstance().context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
    // Concatenating with "" turns a null id into the text "null", so the hashCode call below never
    // meets null.
    String deviceIdText = "" + deviceId;
    ContentResolver resolver = AppContextHolder.getInstance().context.getContentResolver();
    String androidIdKey = "android_id";
    String androidId = Settings.Secure.getString(resolver, androidIdKey);
    String androidIdText = "" + androidId;
    // Each 32-bit hash code is widened to one 64-bit half of the UUID, so the same device id and
    // android_id always give the same UUID.
    return new UUID(androidIdText.hashCode(), deviceIdText.hashCode()).toString();
  }
  
  public abstract Message buildMessage();
  
  public abstract String getBizType();
  
  protected abstract int getFlags();
  
  public abstract Class getResponseClass();
  
  public final String getRequestId()
  {
    return this.requestId;
  }
  
  protected final boolean needsSign()
  {
    // Only the bit of value 2 is tested: flags 2 or 3 sign, while 0 or 1 do not.
    if ((0x2 & getFlags()) == 2) {
      return true;
    }
    return false;
  }
  
  // MD5 of the header and content sign strings, then signed with RSA
  protected final String signMessage()
  {
    StringBuilder digest = new StringBuilder();
    // If either message is still null, no MD5 is taken and an empty string is passed to
    // RsaUtils.sign.
    if ((this.headerMessage != null) && (this.contentMessage != null))
    {
      digest = new StringBuilder();
      // LEVEL_ONE is used for the header and LEVEL_TWO for the content, and the header text comes
      // first in the hashed string.
      String str = SignatureBuilder.buildSignString(this.headerMessage, SignatureBuilder.SignLevel.LEVEL_ONE) + SignatureBuilder.buildSignString(this.contentMessage, SignatureBuilder.SignLevel.LEVEL_TWO);
      digest.append(Md5Utils.toMd5Hex(str.getBytes()));
    }
    new StringBuilder("sign message:").append(digest.toString());
    return RsaUtils.sign(digest.toString());
  }
}
