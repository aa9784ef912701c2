/*
 * Builds the full MbpMessage for a request. The subclass supplies the content, and this class adds
 * a header with device identifiers, app data, the login token from CipherHolder, the request id
 * and time, and the bizType. When needsSign is true the header is marked with sign type 1 and then
 * signed over header and content. The static sourceId is whatever setSourceId last stored, and
 * every request built afterwards sends it.
 */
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
  /**
   * Static, so it is shared by every request task; it is null until setSourceId is called.
   */
  private static String sourceId;
  
  public static void setSourceId(String id)
  {
    sourceId = id;
  }
  
  protected abstract MbpMessage.MsgContent buildContent();
  
  public final Message buildMessage()
  {
    // The content is stored first because signMessage reads contentMessage as well as
    // headerMessage.
    this.contentMessage = buildContent();
    Context context = AppContextHolder.getInstance().context;
    ResponseFields fields = new ResponseFields();
    TelephonyManager telephonyManager = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
    String imei = telephonyManager.getDeviceId();
    String imsi = telephonyManager.getSubscriberId();
    String mac = MacAddressHelper.getMacAddress2(context);
    // Null or empty identifiers are replaced by the text "null", so imei and imsi are never sent
    // empty.
    if (TextUtils.isEmpty(imei)) {
      imei = "null";
    }
    if (TextUtils.isEmpty(imsi)) {
      imsi = "null";
    }
    // Here ResponseFields only carries the three identifiers on to DeviceInfo: body holds the
    // imei, signature the imsi and header the mac.
    fields.body = imei;
    fields.signature = imsi;
    fields.header = mac;
    MbpMessage.DeviceInfo deviceInfo = new MbpMessage.DeviceInfo.Builder().imei(fields.body).imsi(fields.signature).mac(fields.header).deviceId(getDeviceUuid()).build();
    String loginToken = CipherHolder.getCipher().loginToken;
    MbpMessage.Header.Builder headerBuilder = new MbpMessage.Header.Builder().appType("Android").version(version).deviceInfo(deviceInfo).reqTime(this.requestTime).appVersion(DeviceInfo2.getAppVersion()).userName("android user").loginToken(loginToken).requestId(this.requestId).ip(DeviceInfo2.getIpAddress()).sourceId(sourceId);
    headerBuilder.bizType(getBizType());
    // signType is set before the first build, so it is part of the header that signMessage signs.
    if (needsSign()) {
      headerBuilder.signType("1");
    }
    this.headerMessage = headerBuilder.build();
    // The signature covers the header built so far, so the header is rebuilt once it is set
    if (needsSign())
    {
      // signMessage reads headerMessage from the first build, which does not yet have a sign
      // field.
      headerBuilder.sign(signMessage());
      this.headerMessage = headerBuilder.build();
    }
    MbpMessage message = new MbpMessage.Builder().header((MbpMessage.Header)this.headerMessage).msgContent((MbpMessage.MsgContent)this.contentMessage).build();
    Logger.warn("Request message for [" + message.header.bizType + "]");
    return message;
  }
}
