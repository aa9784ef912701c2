/*
 * One rating tag in a comment template: id, name, alias, value type and value. Only the value has
 * a setter. The Parcelable form carries id, value type, name and value, but not tagAlias, so the
 * alias is null after a parcel round trip.
 */
package com.galvalio.o2o.business.mycomment.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

/**
 * 评论标签项
 * 
 */
public class CommentTagItemModel implements Parcelable, BaseModel,Serializable {
    /**
     * These public constants are not referenced inside this class.
     */
    public static final int TAG_VALUE_TYPE_COMPOSITE = 2;
    public static final int ID_COMPOSITE_TAG = 33;
    
    private long id;
    private String tagName;
    private String tagAlias;
    private int tagValueType;
    private String tagValue;

    /**
     * 获取标签ID
     */
    public long getId() {
        return id;
    }

    /**
     * 获取标签中文名称
     */
    public String getTagName() {
        return tagName;
    }

    /**
     * 获取标签别名
     */
    public String getTagAlias() {
        return tagAlias;
    }

    /**
     * 标签值类型
     */
    public int getTagValueType() {
        return tagValueType;
    }

    /**
     * 标签值
     */
    public String getTagValue() {
        return tagValue;
    }

    public void setTagValue(String tagValue) {
        this.tagValue = tagValue;
    }

    // -------------- Parcelable
    @Override
    public int describeContents() {
        // No file descriptors are written, so the flags are 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in parseTagItem exactly: long, int, then two
        // strings.
        dest.writeLong(id);
        dest.writeInt(tagValueType);
        dest.writeString(tagName);
        dest.writeString(tagValue);
    }

    public static final Creator<CommentTagItemModel> CREATOR = new Creator<CommentTagItemModel>() {

        @Override
        public CommentTagItemModel createFromParcel(Parcel source) {
            return parseTagItem(source);
        }

        @Override
        public CommentTagItemModel[] newArray(int size) {
            return createTagItemArray(size);
        }

        // Rebuilds an item by reading the fields back in the order writeToParcel wrote them;
        // tagAlias stays null.
        public CommentTagItemModel parseTagItem(Parcel source) {
            CommentTagItemModel item = new CommentTagItemModel();
            item.id = source.readLong();
            item.tagValueType = source.readInt();
            item.tagName = source.readString();
            item.tagValue = source.readString();
            return item;
        }

        public CommentTagItemModel[] createTagItemArray(int size) {
            return new CommentTagItemModel[size];
        }
    };
}
