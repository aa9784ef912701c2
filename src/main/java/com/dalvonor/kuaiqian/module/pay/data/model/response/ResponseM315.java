/*
 * Carries a list of installment stages and a default-stage string. Stage implements Parcelable, so
 * each entry can travel in a Parcel, which writes and reads five strings in one fixed order. The
 * stage list starts empty rather than null.
 */
package com.dalvonor.kuaiqian.module.pay.data.model.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvonor.kuaiqian.framework.business.repository.BaseResponse;

import java.util.ArrayList;
import java.util.List;

public class ResponseM315 extends BaseResponse {
    private String defaultStage;

    private List<Stage> stageList = new ArrayList<Stage>();

    public List<Stage> getStageList() {
        return stageList;
    }

    public void setStageList(List<Stage> stageList) {
        this.stageList = stageList;
    }

    public String getDefaultStage() {
        return defaultStage;
    }

    public void setDefaultStage(String defaultStage) {
        this.defaultStage = defaultStage;
    }

    public static class Stage implements Parcelable {

        private String stageCount;
        private String feeRate;
        private String stageInfo;
        private String feeInfo;
        private String totalFeeInfo;
        /**
         * Not written to or read from a Parcel, so a Stage rebuilt from a Parcel has false here.
         */
        private boolean isDefaultStage;

        public Stage() {
        }

        /**
         * Reads the fields in exactly the order writeToParcel writes them; changing one order
         * without the other would shift every later field.
         */
        public Stage(Parcel in) {
            stageCount = in.readString();
            feeRate = in.readString();
            stageInfo = in.readString();
            feeInfo = in.readString();
            totalFeeInfo = in.readString();
        }

        /**
         * Parcel uses this to rebuild Stage objects; newArray returns an array of the given size
         * whose slots are all null.
         */
        public static final Parcelable.Creator<Stage> CREATOR = new Parcelable.Creator<Stage>() {
            @Override
            public Stage createFromParcel(Parcel source) {
                return new Stage(source);
            }

            @Override
            public Stage[] newArray(int size) {
                return new Stage[size];
            }
        };

        @Override
        public int describeContents() {
            // 0 means the parcelled contents hold no special objects such as file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(stageCount);
            dest.writeString(feeRate);
            dest.writeString(stageInfo);
            dest.writeString(feeInfo);
            dest.writeString(totalFeeInfo);
        }

        public String getStageCount() {
            return stageCount;
        }

        public void setStageCount(String stageCount) {
            this.stageCount = stageCount;
        }

        public String getFeeRate() {
            return feeRate;
        }

        public void setFeeRate(String feeRate) {
            this.feeRate = feeRate;
        }

        public String getStageInfo() {
            return stageInfo;
        }

        public void setStageInfo(String stageInfo) {
            this.stageInfo = stageInfo;
        }

        public String getFeeInfo() {
            return feeInfo;
        }

        public void setFeeInfo(String feeInfo) {
            this.feeInfo = feeInfo;
        }

        public String getTotalFeeInfo() {
            return totalFeeInfo;
        }

        public void setTotalFeeInfo(String totalFeeInfo) {
            this.totalFeeInfo = totalFeeInfo;
        }

        /**
         * Two stages are the same when their stage counts are equal strings, whatever their fee
         * fields hold; counts "3" and "3" match even with different fee rates. A null argument, or
         * a null count on the argument, gives false.
         */
        public boolean isSame(Stage stage) {
            if(stage == null || stage.getStageCount() == null) return false;
            return stage.getStageCount().equals(this.getStageCount());
        }

        public boolean isDefaultStage() {
            return isDefaultStage;
        }

        public void setDefaultStage(boolean defaultStage) {
            isDefaultStage = defaultStage;
        }

    }

}
