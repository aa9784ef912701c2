/*
 * Serializable data holder for one share request: a numeric channel, a tips string, four
 * per-channel CustomDataModel payloads and a string map named promotion. BaseShareHandler fills
 * one through setShareChannel and setAllChannel, serializes it with Gson and passes that JSON to
 * the router's openUrl, so the field names here become the keys of that JSON.
 */
package com.galvalio.o2o.business.share;

import java.io.Serializable;
import java.util.Map;

/**
 * 
 * <p>Description:自定义分享数据对象</p>
 */
public class CustomShareDataModel implements Serializable{
    
    /**
     * Parsed from the bridge message's string channel with Integer.parseInt in BaseShareHandler;
     * it stays 0 when parsing throws, because that exception is caught there.
     */
    private int shareChannel;
    private String tips;
    /**
     * The four channel fields stay null unless a setter or setAllChannel fills them;
     * BaseShareHandler fills none of them when the channel parse fails, since the exception skips
     * setAllChannel.
     */
    private CustomDataModel qq;
    private CustomDataModel weixin;
    private CustomDataModel weixinFriend;
    private CustomDataModel sina;
    private Map<String,String> promotion;

    public int getShareChannel() {
        return shareChannel;
    }

    public void setShareChannel(int shareChannel) {
        this.shareChannel = shareChannel;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public CustomDataModel getQq() {
        return qq;
    }

    public void setQq(CustomDataModel qq) {
        this.qq = qq;
    }

    public CustomDataModel getWeixin() {
        return weixin;
    }

    public void setWeixin(CustomDataModel weixin) {
        this.weixin = weixin;
    }

    public CustomDataModel getWeixinFriend() {
        return weixinFriend;
    }

    public void setWeixinFriend(CustomDataModel weixinFriend) {
        this.weixinFriend = weixinFriend;
    }

    public CustomDataModel getSina() {
        return sina;
    }

    public void setSina(CustomDataModel sina) {
        this.sina = sina;
    }

    public Map<String, String> getPromotion() {
        return promotion;
    }

    public void setPromotion(Map<String, String> promotion) {
        this.promotion = promotion;
    }

    /**
     * Stores the same instance in all four channel fields, so an edit through any getter, for
     * example getQq().setTitle, shows in every channel. Build a separate CustomDataModel per
     * channel if they must differ. Passing null clears all four.
     */
    public void setAllChannel(CustomDataModel customDataModel){
        setQq(customDataModel);
        setWeixin(customDataModel);
        setWeixinFriend(customDataModel);
        setSina(customDataModel);
    }
    
    /**
     * Per-channel payload made only of strings; isNeedEncryption is a String rather than a
     * boolean, so it serializes as a JSON string.
     */
    public static class CustomDataModel implements Serializable{
        private String smallpicSrc; //分享“图片Url”
        /**
         * BaseShareHandler sets this and smallpicSrc from the same picSrc value.
         */
        private String largepicSrc;
        private String url;
        private String title;       //分享“标题”
        private String content;     //分享“内容”
        private String callbackUrl; //分享回调参数
        private String isNeedEncryption; //是否加密
        public String getTitle() {
            return title;
        }
        public void setTitle(String title) {
            this.title = title;
        }
        public String getContent() {
            return content;
        }
        public void setContent(String content) {
            this.content = content;
        }
        public String getUrl() {
            return url;
        }
        public void setUrl(String url) {
            this.url = url;
        }
        public String getSmallpicSrc() {
            return smallpicSrc;
        }
        public void setSmallpicSrc(String smallpicSrc) {
            this.smallpicSrc = smallpicSrc;
        }
        public String getLargepicSrc() {
            return largepicSrc;
        }
        public void setLargepicSrc(String largepicSrc) {
            this.largepicSrc = largepicSrc;
        }
        public String getCallbackUrl() {
            return callbackUrl;
        }
        public void setCallbackUrl(String callbackUrl) {
            this.callbackUrl = callbackUrl;
        }
        public String getIsNeedEncryption() {
            return isNeedEncryption;
        }
        public void setIsNeedEncryption(String isNeedEncryption) {
            this.isNeedEncryption = isNeedEncryption;
        }
    }
}
