package com.dalvonor.kuaiqian.facedetectionsdk.api.request.base;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.dalvonor.kuaiqian.facedetectionsdk.network.proto.MbpMessage;
import com.dalvonor.kuaiqian.facedetectionsdk.ui.base.AppContextHolder;
import com.dalvonor.kuaiqian.facedetectionsdk.util.CipherHolder;
import com.dalvonor.kuaiqian.facedetectionsdk.util.DeviceInfo2;
import com.dalvonor.kuaiqian.framework.data.ResponseFields;
import com.dalvonor.kuaiqian.framework.support.Logger;
import com.dalvonor.kuaiqian.framework.support.MacAddressHelper;
import com.squareup.wire.Message;

public abstract class MbpRequestTask extends RequestTask
{
  private static String sourceId;
  
  public static void setSourceId(String paramString)
  {
    sourceId = paramString;
  }
  
  protected abstract MbpMessage.MsgContent buildContent();
  
  public final Message buildMessage()
  {
    this.contentMessage = buildContent();
    Context localContext = AppContextHolder.getInstance().context;
    ResponseFields localResponseFields = new ResponseFields();
    TelephonyManager localTelephonyManager = (TelephonyManager)localContext.getSystemService("phone");
    String str1 = localTelephonyManager.getDeviceId();
    String str2 = localTelephonyManager.getSubscriberId();
    String str3 = MacAddressHelper.getMacAddress2(localContext);
    if (TextUtils.isEmpty(str1)) {
      str1 = "null";
    }
    if (TextUtils.isEmpty(str2)) {
      str2 = "null";
    }
    localResponseFields.body = str1;
    localResponseFields.signature = str2;
    localResponseFields.header = str3;
    MbpMessage.DeviceInfo localDeviceInfo = new MbpMessage.DeviceInfo.Builder().imei(localResponseFields.body).imsi(localResponseFields.signature).mac(localResponseFields.header).deviceId(getDeviceUuid()).build();
    String str4 = CipherHolder.getCipher().loginToken;
    MbpMessage.Header.Builder localBuilder = new MbpMessage.Header.Builder().appType("Android").version(version).deviceInfo(localDeviceInfo).reqTime(this.requestTime).appVersion(DeviceInfo2.getAppVersion()).userName("android user").loginToken(str4).requestId(this.requestId).ip(DeviceInfo2.getIpAddress()).sourceId(sourceId);
    localBuilder.bizType(getBizType());
    if (needsSign()) {
      localBuilder.signType("1");
    }
    this.headerMessage = localBuilder.build();
    // The signature covers the header built so far, so the header is rebuilt once it is set
    if (needsSign())
    {
      localBuilder.sign(signMessage());
      this.headerMessage = localBuilder.build();
    }
    MbpMessage localMbpMessage = new MbpMessage.Builder().header((MbpMessage.Header)this.headerMessage).msgContent((MbpMessage.MsgContent)this.contentMessage).build();
    Logger.warn("Request message for [" + localMbpMessage.header.bizType + "]");
    return localMbpMessage;
  }
}
