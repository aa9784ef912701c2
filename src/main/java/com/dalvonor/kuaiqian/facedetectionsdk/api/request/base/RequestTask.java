package com.dalvonor.kuaiqian.facedetectionsdk.api.request.base;

import android.content.ContentResolver;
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
  protected static String version = "4.3";
  protected Message contentMessage;
  protected Message headerMessage;
  protected final String tag = "RequestTask";
  protected String requestId = "";
  protected String requestTime;
  private String reserved = "";
  
  public RequestTask()
  {
    Long localLong = Long.valueOf(System.currentTimeMillis());
    this.requestTime = new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.US).format(localLong);
    String str1 = getDeviceUuid();
    String str2 = new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.US).format(localLong);
    this.requestId = (str1 + str2);
  }
  
  public static String getDeviceUuid()
  {
    String str1 = ((TelephonyManager)AppContextHolder.getInstance().context.getSystemService("phone")).getDeviceId();
    String str2 = "" + str1;
    ContentResolver localContentResolver = AppContextHolder.getInstance().context.getContentResolver();
    String str3 = "android_id";
    String str4 = Settings.Secure.getString(localContentResolver, str3);
    String str5 = "" + str4;
    return new UUID(str5.hashCode(), str2.hashCode()).toString();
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
    if ((0x2 & getFlags()) == 2) {
      return true;
    }
    return false;
  }
  
  // MD5 of the header and content sign strings, then signed with RSA
  protected final String signMessage()
  {
    StringBuilder localStringBuilder = new StringBuilder();
    if ((this.headerMessage != null) && (this.contentMessage != null))
    {
      localStringBuilder = new StringBuilder();
      String str = SignatureBuilder.buildSignString(this.headerMessage, SignatureBuilder.SignLevel.LEVEL_ONE) + SignatureBuilder.buildSignString(this.contentMessage, SignatureBuilder.SignLevel.LEVEL_TWO);
      localStringBuilder.append(Md5Utils.toMd5Hex(str.getBytes()));
    }
    new StringBuilder("sign message:").append(localStringBuilder.toString());
    return RsaUtils.sign(localStringBuilder.toString());
  }
}
