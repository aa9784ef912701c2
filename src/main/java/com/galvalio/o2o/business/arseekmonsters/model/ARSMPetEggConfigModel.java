/*
 * Groups two egg settings items, one per play method, and is itself nested in the global
 * configuration model. Both items are written with writeParcelable after the base fields and read
 * back in the same order.
 */
package com.galvalio.o2o.business.arseekmonsters.model;

import android.os.Parcel;

/**
 * 怪兽蛋球全局配置数据数据model，也是 AR全局活动配置model的子model
 */
public class ARSMPetEggConfigModel extends ARSMBaseModel {
    private ARSMPetEggConfigItemModel play_method_1;// 简单数据model
    private ARSMPetEggConfigItemModel play_method_2;// 高级数据model
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Both fields share one type, so only their order tells them apart. Swapping these two
        // writes would swap play_method_1 and play_method_2 on read, with no error.
        dest.writeParcelable(this.play_method_1, flags);
        dest.writeParcelable(this.play_method_2, flags);
    }

    public ARSMPetEggConfigModel() {
        super();
    }

    protected ARSMPetEggConfigModel(Parcel in) {
        super(in);
        // The item class loader lets readParcelable find ARSMPetEggConfigItemModel's CREATOR; an
        // item written as null comes back null.
        this.play_method_1 = in.readParcelable(ARSMPetEggConfigItemModel.class.getClassLoader());
        this.play_method_2 = in.readParcelable(ARSMPetEggConfigItemModel.class.getClassLoader());
    }

    /**
     * Static CREATOR used when this model is read as page_show_setting of ARSMGlobalConfigModel.
     */
    public static final Creator<ARSMPetEggConfigModel> CREATOR = new Creator<ARSMPetEggConfigModel>() {
        @Override
        public ARSMPetEggConfigModel createFromParcel(Parcel source) {
            return new ARSMPetEggConfigModel(source);
        }

        @Override
        public ARSMPetEggConfigModel[] newArray(int size) {
            return new ARSMPetEggConfigModel[size];
        }
    };

    public ARSMPetEggConfigItemModel getPlayMethod1() {
        return play_method_1;
    }

    public void setPlayMethod1(ARSMPetEggConfigItemModel play_method_1) {
        this.play_method_1 = play_method_1;
    }

    public ARSMPetEggConfigItemModel getPlayMethod2() {
        return play_method_2;
    }

    public void setPlayMethod2(ARSMPetEggConfigItemModel play_method_2) {
        this.play_method_2 = play_method_2;
    }
}
