/*
 * Sends shares to WeChat through the open SDK. Each send creates and registers an IWXAPI with the
 * app id from SnsConfig and wraps a media object in a WXMediaMessage with an optional title,
 * description and PNG thumbnail. It hands the ShareListener to WeChatActivity, then sends a
 * SendMessageToWX request to the chat session or the timeline. buildShareContent applies the
 * ShareContent.Builder rules to a web-page share.
 */
package com.mirero.sns.share;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMusicObject;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.mirero.sns.SnsConfig;
import com.mirero.sns.wxapi.WeChatActivity;

import java.io.ByteArrayOutputStream;

public class WeChatShare {
    
    public static boolean shareToWeChat(Activity activity, ShareContent content, ShareListener listener, boolean timeline,boolean isMusic) {
        IWXAPI api = WXAPIFactory.createWXAPI(activity.getApplicationContext(), SnsConfig.getWeChatAppId(activity.getApplicationContext()), false);
        api.registerApp(SnsConfig.getWeChatAppId(activity.getApplicationContext()));
        
        WXMediaMessage.IMediaObject mediaObj;
        if(isMusic){
        	WXMusicObject music = new WXMusicObject();
        	if(!TextUtils.isEmpty(content.musicDataUrl)){
            	 music.musicDataUrl = content.musicDataUrl;
            }

            if(!TextUtils.isEmpty(content.targetUrl)){
            	// In the music branch, targetUrl rather than content.musicUrl becomes the music
            	// page URL.
            	music.musicUrl = content.targetUrl;
            }
            mediaObj = music;
        }else if(!TextUtils.isEmpty(content.targetUrl)) {
            WXWebpageObject webpage = new WXWebpageObject();
            webpage.webpageUrl = content.targetUrl;
            mediaObj = webpage;
        } else {
            // 初始化一个WXTextObject对象
            WXTextObject textObj = new WXTextObject();
            textObj.text = content.text;
            // 用WXTextObject对象初始化一个WXMediaMessage对象
            mediaObj = textObj;
        }
        WXMediaMessage message = new WXMediaMessage(mediaObj);
        if(!TextUtils.isEmpty(content.title)){
            message.title = content.title;
        }
        if(!TextUtils.isEmpty(content.description)){
            message.description = content.description;
        }
        // Thumbnail bytes are sent only when setImage accepted the image, which also means a
        // thumbnail exists; the quality argument is ignored for lossless PNG.
        if(content.image != null && content.thumbnail != null) {
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            content.thumbnail.compress(Bitmap.CompressFormat.PNG, 100, output);
            message.thumbData = output.toByteArray();
            try {
                output.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction id is the current time in milliseconds as a string, so two sends in the
        // same millisecond share an id.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = message;
        req.scene = timeline ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        // The listener is handed to WeChatActivity before sendReq; the method returns true on
        // every path, and sendReq's result is not passed back.
        WeChatActivity.setShareListener(listener);
        api.sendReq(req);
        return true;
    }
    
    public static boolean shareImageToWeChat(Activity activity, ShareContent content, ShareListener listener, boolean timeline) {
        IWXAPI api = WXAPIFactory.createWXAPI(activity.getApplicationContext(), SnsConfig.getWeChatAppId(activity.getApplicationContext()), false);
        api.registerApp(SnsConfig.getWeChatAppId(activity.getApplicationContext()));
        
        WXMediaMessage.IMediaObject mediaObj;
        // The full image goes into the image object, while the 100x100 thumbnail below goes into
        // thumbData.
        WXImageObject image = new WXImageObject(content.image);
        mediaObj = image;
        
        WXMediaMessage message = new WXMediaMessage(mediaObj);
        if(!TextUtils.isEmpty(content.title)){
            message.title = content.title;
        }
        if(!TextUtils.isEmpty(content.description)){
            message.description = content.description;
        }
        if(content.image != null && content.thumbnail != null) {
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            content.thumbnail.compress(Bitmap.CompressFormat.PNG, 100, output);
            message.thumbData = output.toByteArray();
            try {
                output.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = message;
        // Same scene choice as shareToWeChat: true posts to the timeline, false to a chat session.
        req.scene = timeline ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        WeChatActivity.setShareListener(listener);
        api.sendReq(req);
        return true;
    }
    
    /**
     * The Builder rules apply here: a 50-char title is cut to 30, and a null image leaves no
     * thumbnail, so the WeChat message then carries no thumbData.
     */
    public static ShareContent buildShareContent(String targetUrl, String title, String description, Bitmap image) {
        ShareContent.Builder builder = new ShareContent.Builder();
        builder.setTargetUrl(targetUrl);
        builder.setTitle(title);
        builder.setDescription(description);
        builder.setImage(image);
        return builder.build();
    }
}
