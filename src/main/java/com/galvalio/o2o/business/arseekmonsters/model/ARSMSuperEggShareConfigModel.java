/*
 * Carries the text for sharing a super egg: main title, subtitle, share title, share link and
 * share logo address. It has the same five fields and the same parcel order as
 * ARSMPetShareConfigModel, but it is a separate class with its own CREATOR. Values come from the
 * setters or from a Parcel, and the order in both directions is base state first, then main_title
 * through share_logo.
 */
package com.galvalio.o2o.business.arseekmonsters.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Super Eggs Share Config Model
 * 
 */
public class ARSMSuperEggShareConfigModel extends ARSMBaseModel {

    private String main_title;// 标题
    private String sub_title;// 副标题
    private String share_title;// 分享标题
    private String share_url;// 分享链接地址
    private String share_logo;// 分享logo 图片地址

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base state goes first because the constructor below calls super(in) before its own
        // reads.
        super.writeToParcel(dest, flags);
        dest.writeString(this.main_title);
        dest.writeString(this.sub_title);
        dest.writeString(this.share_title);
        dest.writeString(this.share_url);
        dest.writeString(this.share_logo);
    }

    public ARSMSuperEggShareConfigModel() {
    }

    /**
     * Each readString matches one writeString in writeToParcel; reordering either side swaps the
     * titles and links.
     */
    protected ARSMSuperEggShareConfigModel(Parcel in) {
        super(in);
        this.main_title = in.readString();
        this.sub_title = in.readString();
        this.share_title = in.readString();
        this.share_url = in.readString();
        this.share_logo = in.readString();
    }

    /**
     * Rebuilds instances from a parcel through the protected constructor; newArray only allocates.
     */
    public static final Parcelable.Creator<ARSMSuperEggShareConfigModel> CREATOR =
        new Parcelable.Creator<ARSMSuperEggShareConfigModel>() {

            @Override
            public ARSMSuperEggShareConfigModel createFromParcel(Parcel in) {
                return new ARSMSuperEggShareConfigModel(in);
            }

            @Override
            public ARSMSuperEggShareConfigModel[] newArray(int size) {
                return new ARSMSuperEggShareConfigModel[size];
            }
        };

    public String getMainTitle() {
        return main_title;
    }

    public void setMainTitle(String mainTitle) {
        this.main_title = mainTitle;
    }

    public String getShareLogo() {
        return share_logo;
    }

    public void setShareLogo(String shareLogo) {
        this.share_logo = shareLogo;
    }

    public String getShareTitle() {
        return share_title;
    }

    public void setShareTitle(String shareTitle) {
        this.share_title = shareTitle;
    }

    public String getShareUrl() {
        return share_url;
    }

    public void setShareUrl(String shareUrl) {
        this.share_url = shareUrl;
    }

    public String getSubTitle() {
        return sub_title;
    }

    public void setSubTitle(String subTitle) {
        this.sub_title = subTitle;
    }

}
