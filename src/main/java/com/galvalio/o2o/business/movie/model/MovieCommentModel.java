/*
 * Describes a comment-list response: data holds a total count and a review list, and each review
 * carries user info, store info and per-tag values. The nested types are non-static inner classes,
 * so each instance keeps a hidden reference to its enclosing object, and Java serialization writes
 * that outer object too. Nearly all fields are private with getters only, and reviewsType is the
 * single field with a setter.
 */
package com.galvalio.o2o.business.movie.model;

import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.model.Model;

import java.io.Serializable;
import java.util.List;

public class MovieCommentModel extends BaseErrorModel implements Model, Serializable {
	private MovieCommentData data;

	public MovieCommentData getData() {
		return data;
	}

	/**
	 * totalCount is stored apart from reviewList, and nothing here ties it to that list's size.
	 */
	public class MovieCommentData implements Model, Serializable {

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
	 * One review; reviewsType is the only field that can be changed after the object is filled,
	 * through setReviewsType.
	 */
	public class MovieCommentItemModel implements Model, Serializable {

		private String reviewId;
		private String reviewObjectId;

		private String orderNo;
		private String userId;
		private UserInfo userInfo;
		private int type;

		private ReviewType reviewsType;

		private String content;
		private String ip;
		private long createTime;
		private long updateTime;
		private int version;

		/**
		 * Per-tag values of this review; each entry repeats the tag id and the review id.
		 */
		private List<ReviewValueModel> reviewTagValueList;

		private int categoryId;
		private int objectTypeId;
		/**
		 * storeId is an int here while StoreInfo.id is a long, so comparing the two widens the
		 * int.
		 */
		private int storeId;
		private StoreInfo storeInfo;

		private int source;
		private int status;
		private int isValid;

		private int isLike;
		private int picFlag;
		private int replyNum;
		private int likeNum;
		private int orderFlag;

		private int currentRosterType;
		
		/**
		 * Held as one string rather than a list; any splitting into separate URLs is left to the
		 * caller.
		 */
		private String picUrls;

        private String remark;
		
		public ReviewType getReviewsType() {
			return reviewsType;
		}

		public void setReviewsType(ReviewType type) {
			this.reviewsType = type;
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

		public String getUserId() {
			return userId;
		}

		public UserInfo getUserInfo() {
			return userInfo;
		}

		public int getVersion() {
			return version;
		}

		public String getPicUrls() {
            return picUrls;
        }

		public String getRemark() {
            return remark;
        }
		
		public int getIsLike() {
			return isLike;
		}
	}

	/**
	 * tagValue is kept as a string next to tagValueType, so a caller reads the type before
	 * interpreting the value.
	 */
	public class ReviewValueModel implements Model, Serializable {

		private long updateTime;

		private int tagValueType;

		private String tagValue;

		private String tagName;

		// 评分类型ID
		private int tagId;

		private String tagAlias;

		// 评论id
		private String reviewId;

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

	/**
	 * Author details attached to a review; memberGrade and memberGradeToLv are separate ints with
	 * separate getters.
	 */
	public class UserInfo implements Model, Serializable {
		private String uid;
		private String mobile;
		private String icon;
		private String nickName;
		private int gender;
		
		private int memberGrade;
		private int memberGradeToLv;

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

	/**
	 * Store details for a review, with every id held as a long.
	 */
	public class StoreInfo implements Model, Serializable {
		private long id;
		private long cityId;
		private long plazaId;
		private String name;
		private String plazaName;
		private String viewName;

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

		public String getViewName() {
			return viewName;
		}

	}

}
