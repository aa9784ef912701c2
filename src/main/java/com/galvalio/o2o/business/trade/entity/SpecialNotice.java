/*
 * A notice with a tag, content text and a WARNING or NORMAL level, passed between components as a
 * Parcelable. The parcel stores the level by ordinal, then the tag and the content. A notice built
 * with the no-arg constructor starts with empty strings and the NORMAL level.
 */
package com.galvalio.o2o.business.trade.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class SpecialNotice implements Parcelable {
    
    public enum NoticeLevel{
        WARNING, NORMAL;

        /**
         * Maps a parcelled ordinal back to a constant: WARNING is 0 and NORMAL is 1. An unknown
         * value such as 5 falls back to NORMAL. Reordering the constants changes what stored
         * ordinals mean.
         */
        private static NoticeLevel get(int ordinal) {
            for(NoticeLevel level : values()){
                if(level.ordinal() == ordinal){
                    return level;
                }
            }
            return NORMAL;
        }
        
    }
    
    private String tag = "";
    private String content = "";
    private NoticeLevel level = NoticeLevel.NORMAL;
    
    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public NoticeLevel getLevel() {
        return level;
    }

    public void setLevel(NoticeLevel level) {
        this.level = level;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The private Parcel constructor must read the level first, then tag, then content.
        dest.writeInt(this.level.ordinal());
        dest.writeString(this.tag);
        dest.writeString(this.content);
    }
    
    public SpecialNotice() {}

    public static final Parcelable.Creator<SpecialNotice> CREATOR = new Parcelable.Creator<SpecialNotice>() {

        @Override
        public SpecialNotice createFromParcel(Parcel source) {

            return new SpecialNotice(source);
        }

        @Override
        public SpecialNotice[] newArray(int size) {
            return new SpecialNotice[size];
        }

    };

    private SpecialNotice(Parcel parcel) {
        this.level = NoticeLevel.get(parcel.readInt());
        this.tag = parcel.readString();
        this.content = parcel.readString();
    }
    
}
