/*
 * Carries the five text values of a pet share setup: a main title, a subtitle, a share title, a
 * share link and a share logo image address. Values are filled through the setters or rebuilt from
 * a Parcel through CREATOR, which calls the protected constructor. writeToParcel and that
 * constructor must keep the same order: base-class state first, then the five strings from
 * main_title to share_logo.
 */
package com.galvalio.o2o.business.arseekmonsters.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Pet share config model
 * 
 */
public class ARSMPetShareConfigModel extends ARSMBaseModel {

    private String main_title;// 标题
    private String sub_title;// 副标题
    private String share_title;// 分享标题
    private String share_url;// 分享链接地址
    private String share_logo;// 分享logo 图片地址

    /**
     * Returns 0 because the written values hold no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base state goes first because the Parcel constructor calls super(in) before reading its
        // own strings; writing it later would shift every value read back.
        super.writeToParcel(dest, flags);
        dest.writeString(this.main_title);
        dest.writeString(this.sub_title);
        dest.writeString(this.share_title);
        dest.writeString(this.share_url);
        dest.writeString(this.share_logo);
    }

    public ARSMPetShareConfigModel() {
    }

    /**
     * Each readString mirrors one writeString above, in the same position; a field written as null
     * reads back as null.
     */
    protected ARSMPetShareConfigModel(Parcel in) {
        super(in);
        this.main_title = in.readString();
        this.sub_title = in.readString();
        this.share_title = in.readString();
        this.share_url = in.readString();
        this.share_logo = in.readString();
    }

    /**
     * Android uses this to rebuild objects from a parcel; newArray only allocates an empty array
     * of the requested size.
     */
    public static final Parcelable.Creator<ARSMPetShareConfigModel> CREATOR =
        new Parcelable.Creator<ARSMPetShareConfigModel>() {

            @Override
            public ARSMPetShareConfigModel createFromParcel(Parcel in) {
                return new ARSMPetShareConfigModel(in);
            }

            @Override
            public ARSMPetShareConfigModel[] newArray(int size) {
                return new ARSMPetShareConfigModel[size];
            }
        };

    public String getSubTitle() {
        return sub_title;
    }

    public void setSubTitle(String subTitle) {
        this.sub_title = subTitle;
    }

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

}
