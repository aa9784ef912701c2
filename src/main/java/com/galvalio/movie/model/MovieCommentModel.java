/*
 * Holds a page of movie reviews, where data carries totalCount and reviewList. Each review item
 * links to a UserInfo for the author, a StoreInfo for the store and a list of ReviewValueModel tag
 * values. Items keep their flags, counts and timestamps as plain numbers. The nested types are
 * read-only, except that an item's reviewsType has a setter.
 */
package com.galvalio.movie.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;
import java.util.List;

public class MovieCommentModel extends BaseErrorModel implements BaseModel, Serializable {

    /**
     * Nothing here assigns data, so getData may return null; check before use.
     */
    private MovieCommentData data;

    public MovieCommentData getData() {
        return data;
    }

    /**
     * totalCount is a separate field and is not computed from reviewList, so nothing here ties it
     * to the list's size.
     */
    public class MovieCommentData implements BaseModel, Serializable {

       private int totalCount;
        private List<MovieCommentItemModel> reviewList;

        public List<MovieCommentItemModel> getReviewList() {
            return reviewList;
        }

        public int getTotalCount() {
            return totalCount;
        }

    }

    /**
     * The nested classes here are non-static inner classes, so each instance holds a reference to
     * an enclosing MovieCommentModel.
     */
    public class MovieCommentItemModel implements BaseModel, Serializable {

        private String reviewObjectId;//评论对象的id

        /**
         * This is the only field with a setter, so it can be changed after the item is built.
         */
        private ReviewType reviewsType;//点评类型
        private int type;//类型
        /**
         * 是否有上传图片
         */
        private int picFlag;

        private String content;

        private int isValid;//数据是否有效

        private StoreInfo storeInfo;

        private UserInfo userInfo;
        private List<ReviewValueModel> reviewTagValueList;

        private int currentRosterType;//所属类型
        private int categoryId;//所属分类

        private String orderNo;//评论关联订单号

        private String reviewId;//评论id
        private int replyNum;//评论下的回复数

        private int version;//版本
        private int source;//来源
        private int status;//状态
        /**
         * storeId is an int here, while StoreInfo keeps its ids as long values.
         */
        private int storeId;//多馆id
        private int objectTypeId;//评论的对象的类型
        private int orderFlag;//是否关联订单
        /**
         * updateTime and createTime are raw longs; this class does not fix their unit.
         */
        private long updateTime;//数据更新时间
        private long createTime;//数据创建时间
        private String ip;
        private String remark;//备注
        private int likeNum;//点赞数量
        private int isLike;//是否已点赞

        public ReviewType getReviewsType() {
            return reviewsType;
        }

        public void setReviewsType(ReviewType reviewsType) {
            this.reviewsType = reviewsType;
        }

        public int getCategoryId() {
            return categoryId;
        }

        public String getContent() {
            return content;
        }

        public long getCreateTime() {
            return createTime;
        }

        public int getCurrentRosterType() {
            return currentRosterType;
        }

        public String getIp() {
            return ip;
        }

        public int getIsValid() {
            return isValid;
        }

        public int getLikeNum() {
            return likeNum;
        }

        public int getObjectTypeId() {
            return objectTypeId;
        }

        public int getOrderFlag() {
            return orderFlag;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public int getPicFlag() {
            return picFlag;
        }

        public int getReplyNum() {
            return replyNum;
        }

        public String getReviewId() {
            return reviewId;
        }

        public String getReviewObjectId() {
            return reviewObjectId;
        }

        public List<ReviewValueModel> getReviewTagValueList() {
            return reviewTagValueList;
        }

        public int getSource() {
            return source;
        }

        public int getStatus() {
            return status;
        }

        public int getStoreId() {
            return storeId;
        }

        public StoreInfo getStoreInfo() {
            return storeInfo;
        }

        public int getType() {
            return type;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        /**
         * Returns userId, which is declared further down; where a field sits in the class does not
         * affect access.
         */
        public String getUserId() {
            return userId;
        }

        public UserInfo getUserInfo() {
            return userInfo;
        }

        public int getVersion() {
            return version;
        }

        private String userId;

        public String getPicUrls() {
            return picUrls;
        }

        public String getRemark() {
            return remark;
        }

        /**
         * A single String, not a list.
         */
        private String picUrls;

        /**
         * Raw int flag for the like state; there is no boolean helper, so compare the value
         * directly.
         */
        public int getIsLike() {
            return isLike;
        }
    }


    public class UserInfo implements BaseModel, Serializable {
        private String uid;
        private String nickName;
        private String icon;
        private String mobile;
        /**
         * gender is a raw int code, and this class has no mapping for it.
         */
        private int gender;//性别

        /**
         * memberGrade and memberGradeToLv are separate ints; nothing here derives one from the
         * other.
         */
        private int memberGrade;
        private int memberGradeToLv;//会员等级

        public int getGender() {
            return gender;
        }

        public String getIcon() {
            return icon;
        }

        public int getMemberGrade() {
            return memberGrade;
        }

        public int getMemberGradeToLv() {
            return memberGradeToLv;
        }

        public String getMobile() {
            return mobile;
        }

        public String getNickName() {
            return nickName;
        }

        public String getUid() {
            return uid;
        }
    }

    public class StoreInfo implements BaseModel, Serializable {

        /**
         * cityId, id and plazaId are longs here, while the review item's storeId is an int, so
         * convert carefully when comparing them.
         */
        private long cityId;//城市
        private long id;//门店

        private String name;//门店名称
        private long plazaId;//广场

        private String plazaName;//广场名称

        public long getCityId() {
            return cityId;
        }

        public long getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public long getPlazaId() {
            return plazaId;
        }

        public String getPlazaName() {
            return plazaName;
        }

        /**
         * Returns viewName, which is declared below this getter.
         */
        public String getViewName() {
            return viewName;
        }

        private String viewName;//门店视图名称
    }

    /**评论项标签模型**/
    public class ReviewValueModel implements BaseModel, Serializable {

        /**
         * tagValue is kept as text beside an int tagValueType, and this class interprets neither.
         */
        private String tagName;
        private String tagValue;
        private int tagValueType;
        /**
         * tagId is an int here, while MovieCommentJson sends tagId as a long.
         */
        private int tagId;
        private String reviewId;
        private String tagAlias;

        /**
         * updateTime is a raw long; this class does not fix its unit.
         */
        private long updateTime;

        public long getUpdateTime() {
            return updateTime;
        }

        public int getTagValueType() {
            return tagValueType;
        }

        public String getTagValue() {
            return tagValue;
        }

        public String getTagName() {
            return tagName;
        }

        public int getTagId() {
            return tagId;
        }

        public String getTagAlias() {
            return tagAlias;
        }

        public String getReviewId() {
            return reviewId;
        }
    }
}
