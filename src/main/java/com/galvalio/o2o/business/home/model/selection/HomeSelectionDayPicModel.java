/*
 * Holds one picture-based news row of the selection feed: title, type id, page views, tag name and
 * colour, an image detail object, a detail URL, author, read count and online time. It reports
 * view type 5. Some fields are public and read or written directly (pv, pics, name, height,
 * width); the rest go through accessors. setFaceImages is the only way shown to fill pics.
 */
package com.galvalio.o2o.business.home.model.selection;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

public class HomeSelectionDayPicModel extends HomeSelectionBaseModel implements Serializable {
    private String title;//标题
    /**
     * 新闻类型id
     * */
    private String type;
    /**
     * 新闻访问量
     * */
    public String pv;
    private String typeName;//精选标签名称
    private String typeColor;//精选标签背景颜色
    /**
     * 看点的图片数据
     * */
    public PicDetail pics;

    /**
     * cms配置时的名字
     * */
    public String name;
    /**
     * 大图的高度
     * */
    public int height;
    /**
     * 大图的宽度
     * */
    public int width;
    private String detailUrl;
    /**
     * 文章作者
     * */
    private String imageAuthor;
    private String readTimes;//浏览次数
    /**
     * A primitive long, so it reads as 0 until setOnlineTime is called.
     */
    private long onlineTime;

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public void setTypeColor(String typeColor) {
        this.typeColor = typeColor;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getTypeColor() {
        return typeColor;
    }
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Each call builds a new PicDetail rather than updating the old one, so a reference taken to
     * an earlier pics object keeps its old values. Only pics is filled; the outer public width,
     * height and name fields are left unchanged.
     */
    public void setFaceImages(int width, int height, String name){
        pics = new PicDetail();
        pics.width = width;
        pics.height = height;
        pics.name = name;
    }

    public void setImageAuthor(String imageAuthor) {
        this.imageAuthor = imageAuthor;
    }

    public String getImageAuthor() {
        return imageAuthor;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    public void setDetailUrl(String detailUrl) {
        this.detailUrl = detailUrl;
    }

    public void setReadTimes(String readTimes) {
        this.readTimes = readTimes;
    }

    public String getReadTimes() {
        return readTimes;
    }

    public long getOnlineTime() {
        return onlineTime;
    }

    /**
     * Returns this for chaining, unlike the other setters of this class.
     */
    public HomeSelectionDayPicModel setOnlineTime(long onlineTime) {
        this.onlineTime = onlineTime;
        return this;
    }

    @Override
    public int getViewType() {
        // Code 5 distinguishes this row kind from the other selection models.
        return 5;
    }

    /**
     * 看点的imageDetail 包含图片的宽、高、name
     * */
    public class PicDetail implements BaseModel,Serializable{
        /**
         * PicDetail is a non-static inner class, so it can only be created through an instance of
         * the enclosing model, as setFaceImages does. Java serialization of a PicDetail therefore
         * also writes that enclosing model.
         */
        public int height;
        public int width;
        public String name;

    }
}
