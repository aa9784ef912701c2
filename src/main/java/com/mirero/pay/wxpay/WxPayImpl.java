package com.mirero.pay.wxpay;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.Log;
import android.util.Xml;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.mirero.pay.WandaPay;
import com.mirero.pay.WandaPayResp;

import org.xmlpull.v1.XmlPullParser;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;

/**
 * Sends pay requests to the WeChat app. The answer comes back to the app's WXPayEntryActivity.
 */
class WxPayImpl {

    private static final String TAG = "WxPayImpl";
    private static final String UNIFIED_ORDER_URL = "https://api.mch.weixin.qq.com/pay/unifiedorder";

    /** Pay with parameters the server has already prepared and signed. */
    static void pay(Context context, WxPayParams wxParams, String orderId, int extraInt, String extraString) {
        PayReq req = new PayReq();
        req.appId = wxParams.mAppId;
        req.partnerId = wxParams.mPartnerId;
        req.prepayId = wxParams.mPrepayId;
        req.nonceStr = wxParams.mNoncestr;
        req.timeStamp = wxParams.mTimestamp;
        req.packageValue = wxParams.mPackage;
        req.sign = wxParams.mSign;
        req.extData = orderId;
        if (!sendReq(context, req)) {
            sendFail(context, orderId, extraInt, extraString);
        }
    }

    /**
     * Pay with local parameters: the prepay order is placed here (signed with the configured API
     * key) and the pay request built from its prepay id.
     */
    static void payByLocalParams(final Context context, final NotificationUrlParams localParams, final String orderId, final int extraInt, final String extraString) {
        final Context appContext = context.getApplicationContext();
        new Thread(new Runnable() {
            @Override
            public void run() {
                String appId = WandaPay.getWxpayAppId(appContext);
                String apiKey = WandaPay.getWxpayApiKey(appContext);
                if (TextUtils.isEmpty(apiKey)) {
                    Log.w(TAG, "no WeChat pay API key configured");
                    sendFail(appContext, orderId, extraInt, extraString);
                    return;
                }
                try {
                    Map<String, String> order = new TreeMap<String, String>();
                    order.put("appid", appId);
                    order.put("body", localParams.mBody);
                    order.put("mch_id", localParams.mPartnerId);
                    order.put("nonce_str", nonce());
                    order.put("notify_url", localParams.mNotifyUrl);
                    order.put("out_trade_no", orderId);
                    order.put("spbill_create_ip", localParams.mSpbillCreateIP);
                    order.put("total_fee", String.valueOf(localParams.mTotalFee));
                    order.put("trade_type", "APP");
                    order.put("sign", sign(order, apiKey));

                    Map<String, String> answer = parseXml(post(UNIFIED_ORDER_URL, toXml(order)));
                    String prepayId = answer.get("prepay_id");
                    if (!"SUCCESS".equals(answer.get("return_code")) || !"SUCCESS".equals(answer.get("result_code"))
                            || TextUtils.isEmpty(prepayId)) {
                        Log.w(TAG, "unified order refused: " + answer.get("return_msg") + " " + answer.get("err_code_des"));
                        sendFail(appContext, orderId, extraInt, extraString);
                        return;
                    }

                    Map<String, String> payParams = new TreeMap<String, String>();
                    payParams.put("appid", appId);
                    payParams.put("noncestr", nonce());
                    payParams.put("package", "Sign=WXPay");
                    payParams.put("partnerid", localParams.mPartnerId);
                    payParams.put("prepayid", prepayId);
                    payParams.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
                    WxPayParams wxParams = new WxPayParams(appId, payParams.get("noncestr"), payParams.get("package"),
                            sign(payParams, apiKey), localParams.mPartnerId, prepayId, payParams.get("timestamp"));
                    pay(appContext, wxParams, orderId, extraInt, extraString);
                } catch (Exception e) {
                    Log.w(TAG, "unified order failed", e);
                    sendFail(appContext, orderId, extraInt, extraString);
                }
            }
        }).start();
    }

    private static boolean sendReq(Context context, PayReq req) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, req.appId, false);
        api.registerApp(req.appId);
        return api.sendReq(req);
    }

    private static void sendFail(Context context, String orderId, int extraInt, String extraString) {
        Intent intent = new Intent("com.mirero.pay.RESPONSE");
        intent.putExtra("payResult", new WandaPayResp(orderId, 4, 10002, extraInt, extraString));
        LocalBroadcastManager.getInstance(context.getApplicationContext()).sendBroadcast(intent);
    }

    private static String nonce() {
        return MD5.getMessageDigest(String.valueOf(new Random().nextLong()).getBytes());
    }

    /** WeChat pay signature: the non-empty parameters in key order, then the API key, MD5 upper case. */
    private static String sign(Map<String, String> params, String apiKey) throws Exception {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (!TextUtils.isEmpty(entry.getValue()) && !"sign".equals(entry.getKey())) {
                sb.append(entry.getKey()).append('=').append(entry.getValue()).append('&');
            }
        }
        sb.append("key=").append(apiKey);
        return MD5.getMessageDigest(sb.toString().getBytes("UTF-8")).toUpperCase();
    }

    private static String toXml(Map<String, String> params) {
        StringBuilder sb = new StringBuilder("<xml>");
        for (Map.Entry<String, String> entry : params.entrySet()) {
            String value = entry.getValue() == null ? "" : entry.getValue();
            sb.append('<').append(entry.getKey()).append("><![CDATA[").append(value)
                    .append("]]></").append(entry.getKey()).append('>');
        }
        return sb.append("</xml>").toString();
    }

    private static Map<String, String> parseXml(String xml) throws Exception {
        Map<String, String> result = new HashMap<String, String>();
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(new StringReader(xml));
        int event = parser.getEventType();
        while (event != XmlPullParser.END_DOCUMENT) {
            if (event == XmlPullParser.START_TAG && !"xml".equals(parser.getName())) {
                String name = parser.getName();
                result.put(name, parser.nextText());
            }
            event = parser.next();
        }
        return result;
    }

    private static String post(String url, String body) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try {
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(15000);
            conn.setRequestProperty("Content-Type", "text/xml; charset=UTF-8");
            OutputStream out = conn.getOutputStream();
            out.write(body.getBytes("UTF-8"));
            out.close();
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            byte[] chunk = new byte[4096];
            int n;
            while ((n = in.read(chunk)) != -1) {
                buffer.write(chunk, 0, n);
            }
            in.close();
            return new String(buffer.toByteArray(), "UTF-8");
        } finally {
            conn.disconnect();
        }
    }
}
