package com.galvalio.o2o.business.share;

/**
 * Share data that an H5 share link carries in its query: the texts, the image and page urls, the
 * url to call back after sharing (signed when isNeedEncryption is "1" and the url is of the app's own
 * host) and the channel mask.
 */
public class ShareDataModel {
    private String title;
    private String content;
    private String imgUrl;
    private String webUrl;
    private String callbackUrl;
    private String isNeedEncryption;
    private String shareChannel;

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

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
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

    public String getShareChannel() {
        return shareChannel;
    }

    public void setShareChannel(String shareChannel) {
        this.shareChannel = shareChannel;
    }
}
