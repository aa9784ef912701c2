/*
 * Serializable holder for the settings of one share action: a channel number, a tips text, one
 * content block for each of four share targets (qq, weixin, weixinFriend, sina) and a free-form
 * promotion map of strings. Every field starts as 0 or null and is filled only through setters.
 * setAllChannel fills all four targets in one call.
 */
package com.galvalio.o2o.h5.processor.share.model;

import java.io.Serializable;
import java.util.Map;

public class CustomShareDataModel implements Serializable {
    /**
     * Left at 0 unless setShareChannel is called. The shown code gives the number no meaning of
     * its own.
     */
    private int shareChannel;
    private String tips;
    private CustomDataModel qq;
    private CustomDataModel weixin;
    
    private CustomDataModel weixinFriend;
    
    private CustomDataModel sina;
    
    /**
     * Stays null until setPromotion is called. The map is stored by reference, so later changes
     * made through the caller's map appear here.
     */
    private Map<String, String> promotion;


    /**
     * Content for a single share target. All seven fields are plain strings with no checks, so any
     * of them may be null.
     */
    public static class CustomDataModel implements Serializable {
        private String title;
        private String content;
        private String url;
        private String smallpicSrc;
        private String largepicSrc;
        private String callbackUrl;
        /**
         * Held as a String rather than a boolean, so readers must compare its text instead of
         * testing a flag.
         */
        private String isNeedEncryption;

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
     * Stores the same CustomDataModel reference in all four target fields. Changing the object
     * returned by getQq() therefore also changes what getWeixin(), getWeixinFriend() and getSina()
     * return. Passing null clears all four targets.
     */
    public void setAllChannel(CustomDataModel customDataModel) {
        setQq(customDataModel);
        setWeixin(customDataModel);
        setWeixinFriend(customDataModel);
        setSina(customDataModel);
    }
}
