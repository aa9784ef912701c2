/*
 * One comment in the "my comments" list, holding raw fields with read-only getters. Three getters
 * reshape their field: getRemark pulls a value out of a key-value string, getCompositeScore falls
 * back to "0", and getPicUrls splits a quoted URL list. Store and movie details sit in the nested
 * StoreInfo and MovieInfo classes. Several getters are named differently from their fields, so
 * callers must use the getter names.
 */
package com.galvalio.o2o.business.mycomment.model;

import android.text.TextUtils;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 评论列表返回列表Model
 * 
 * */
public class CommentItemModel implements BaseModel,Serializable {

    /**
     * Returned by getCompositeScore when composite is null or empty.
     */
    private static final String DEFAULT_SCORE = "0";

    private String reviewId;//评论id

    private int status ;//审核状态

    private int type ;//点评类型

    private long createTime;//创建时间

    private long objectTypeId ;//点评主题类型

    private int categoryId;

    private String remark ; //老类型点评评论信息

    private List<ReviewItemModel> reviewTagValueList ;//新类型点评标签

    private String reviewObjectId ;//点评主题ID

    private String content;//点评内容

    private String composite;//标签所有分数的平均值

    private long average ;//平均价格

    private String picUrls;//点评图片路径(Json)

    private int storeId;//门店ID

    private int   picFlag;//点评是否上传图片

    private String userId;//用户id

    private StoreInfo storeInfo ;//门店信息

    private MovieInfo movie ;//电影信息

    public String getReviewId() {
        return reviewId;
    }

    /**
     * Returns null for an empty remark. Otherwise it splits on ":" and trims the second piece,
     * dropping its first character and its last two. For example, {"t":"good"} splits into {"t"
     * and "good"}, which becomes good. If the second piece is shorter than three characters, the
     * whole remark is returned instead, as with {"t":"x:y"}, whose second piece is "x. Text after
     * a further colon is dropped.
     */
    public String getRemark() {
        if (TextUtils.isEmpty(remark)) {
            return null;
        }
        String[] result = remark.split(":");
        if (result != null && result.length >= 2 && result[1].length() >= 3) {
            return result[1].substring(1, result[1].length() - 2);
        } else {
            return remark;
        }
    }

    public List<ReviewItemModel> getReviewTagValueList() {
        return reviewTagValueList;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getContent() {
        return content;
    }

    public String getCompositeScore() {
        return TextUtils.isEmpty(composite)? DEFAULT_SCORE : composite;
    }

    public List<String> getPicUrls() {

        if (TextUtils.isEmpty(picUrls)) {
            return null;
        }

        String[] result = picUrls.split("\"");
        List<String> picUrls = new ArrayList<String>();
        for (int i = 0; i < result.length; i++) {

            if (result[i].length() > 10) {
                picUrls.add(result[i]);
            }

        }

        return picUrls;
    }

    /**
     * Returns objectTypeId under a different name.
     */
    public long getTypeId() {
        return objectTypeId;
    }

    /**
     * Returns the field named average, read here as a price.
     */
    public long getPrice() {
        return average;
    }

    public String getReviewObjectId() {
        return reviewObjectId;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public int getStoreId() {
        return storeId;
    }

    public String getUserId() {
        return userId;
    }

    public int getType() {
        return type;
    }

    public int getStatus() {
        return status;
    }

    public int getPicFlag() {
        return picFlag;
    }

    public StoreInfo getStoreInfo() {
        return storeInfo;
    }

    /**
     * Returns the field named movie.
     */
    public   MovieInfo getMovieInfo() {
        return movie;
    }

    /**
     * This is a non-static inner class, so every instance holds a reference to its enclosing
     * CommentItemModel, and serializing it also serializes that outer object.
     */
    public class MovieInfo implements BaseModel,Serializable{


        private String id;

        private String score;//评分

        private String name;//名称

        private String premiere_date;//播放时间

        private String description;//影片介绍

        private String stills;//图片地址


        public String getMovieId(){return id;}

        public String getViewName(){
            return name;
        }

        public String getPremiereDate(){
            return premiere_date;
        }

        public String getScore(){return score;}

        public String getDescription(){return description;}

        /**
         * The logo comes from the stills field.
         */
        public String getLogoUrl(){return stills;}

    }


    /**
     * This is also a non-static inner class. getDetaliUrl returns url, getLogoUrl returns
     * storePicsrc and getDescription returns the store address.
     */
    public class StoreInfo implements  BaseModel,Serializable{


        private String viewName ;// 门店名称

        private String name;

        private String url;// 门店详情url

        private long id; // 门店ID

        private String plazaId; // 广场ID

        private String plazaName; // 广场名称

        private String storeAddress; // 门店地址

        private String cityId; // 所在城市ID

        private String storePicsrc;// 门店logo地址

        public String getCityId() { return cityId;}

        public long getId(){
            return id;
        }

        public String getName(){
            return name;
        }

        public String getPlazaId() {return plazaId;}

        public String getPlazaName() {return plazaName;}

        public String getViewName(){
            return viewName;
        }

        public String getDetaliUrl(){
            return url;
        }

        public String getLogoUrl(){return storePicsrc;}

        public String getDescription(){return storeAddress;}

    }

}
