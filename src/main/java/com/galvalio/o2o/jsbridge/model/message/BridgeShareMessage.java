package com.galvalio.o2o.jsbridge.model.message;

import java.io.Serializable;

/**
 * What a page asks to share: title and texts (general, for Tencent and for Weibo), picture, link,
 * the share channel and the address called back after sharing.
 */
public class BridgeShareMessage implements Serializable {

    private String title;
    private String content;
    private String content_tencent;
    private String content_weibo;
    private String picSrc;
    private String url;
    private String shareChannel;
    private String callbackUrl;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getContent_tencent() {
        return content_tencent;
    }

    public String getContent_weibo() {
        return content_weibo;
    }

    public String getPicSrc() {
        return picSrc;
    }

    public String getUrl() {
        return url;
    }

    public String getShareChannel() {
        return shareChannel;
    }

    public String getCallbackUrl() {
        return callbackUrl;
    }
}
