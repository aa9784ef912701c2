/*
 * Describes one campaign in a list: ids, titles, categories, date and time strings, status
 * strings, audit and creator data, and lists of images and stores. Most fields have only getters
 * and no setter in this class. index, isapply, price, oriPrice, soldNum, leftNum, valid, totalNum,
 * the two timestamps, pic and detailUrl also have setters, so callers can fill them after the
 * object exists. getImg derives one picture from the image list instead of storing it. Getter
 * names drop the underscores of the field names, so sub_title is read through getSubtitle.
 */
package com.galvalio.o2o.business.campaign.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.utils.CollectionUtils;

import java.io.Serializable;
import java.util.List;

/**
 * 活动列表模型
 */

public class CampaignItemModel implements BaseModel, Serializable {
	
	/**
	 * 活动id
	 */
	private String id;
	/**
	 * 活动编码
	 */
	private String code;
	/**
	 * 活动title
	 */
	private String title;
	/**
	 * 活动副标题
	 */
	private String sub_title;
	/**
	 * 活动短标题
	 */
	private String short_title;
	/**
	 * 分类1
	 */
	private String category1;
	/**
	 * 分类2
	 */
	private String category2;
	/**
	 * 分类3
	 */
	private String category3;
	/**
	 * 活动开始日期
	 */
	private String start_date;
	/**
	 * 活动开始时间
	 */
	private String start_time;
	/**
	 * 活动结束日期
	 */
	private String end_date;
	/**
	 * 活动结束时间
	 */
	private String end_time;
	/**
	 * 上架日期
	 */
	private String up_date;
	/**
	 * 上架时间
	 */
	private String up_time;
	/**
	 * 下架日期
	 */
	private String down_date;
	/**
	 * 下架时间
	 */
	private String down_time;
	/**
	 * 活动详情
	 */
	private String details;
	/**
	 * 活动简述
	 */
	private String describe;
	/**
	 * 上下架
	 */
	private String online_status;
	/**
	 * 活动状态
	 */
	private String status;
	/**
	 * 审核时间
	 */
	private String audit_time;
	/**
	 * 修改人id
	 */
	private String operid;
	/**
	 * 是否已删除
	 */
	private String isdel;
	/**
	 * 操作备注
	 */
	private String remark;
	/**
	 * 创建者id
	 */
	private String create_user_id;
	/**
	 * 创建时间
	 */
	private String create_time;
	/**
	 * 修改时间
	 */
	private String update_time;
	/**
	 * 活动图片路径
	 */
	private List<CampaignImageModel> image_path;
	/**
	 * 门店信息
	 */
	private List<CampaignStoreModel> stores;
	/**
	 * 活动是否报名
	 */
	private int isapply;
	/**
	 * 活动下标
	 */
	private int index;
	
	/**
	 * Price kept as text, so no arithmetic or rounding happens here; callers format or parse it
	 * themselves.
	 */
	private String price;
	
	/**
	 * Second price string, stored and returned unchanged; nothing in this class compares it with
	 * price.
	 */
	private String oriPrice;
	
	/**
	 * Primitive int, so it reads 0 when never set rather than null, and an unset count looks the
	 * same as a real zero.
	 */
	private int soldNum;
	
	/**
	 * Set on its own through setLeftNum; the class does not link soldNum, leftNum and totalNum, so
	 * a caller that needs them consistent must set all three.
	 */
	private int leftNum;
	
	/**
     * 有效期
     */
    private String valid;
    
    /**
     * 总数
     */
    private int totalNum;
	
	/**
	 * Long that defaults to 0 and is not computed from end_date or end_time here; the two forms
	 * can disagree unless the caller keeps them in step.
	 */
	private long endTimeStamp;
	
	/**
	 * Like endTimeStamp, it is set only through its setter and is never derived from start_date or
	 * start_time.
	 */
	private long startTimeStamp;
	
	/**
	 * Picture string set directly, separate from getImg, which reads image_path instead; the two
	 * can hold different values.
	 */
	private String pic;
	
	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	/**
	 * The accessors are named IsApply while the field is isapply, and the value is an int flag
	 * that defaults to 0.
	 */
	public int getIsApply() {
		return this.isapply;
	}
	
	public void setIsApply(int isApply) {
		this.isapply = isApply;
	}
	
	public String getId() {
		return id;
	}
	
	public String getCode() {
		return code;
	}
	
	public String getTitle() {
		return title;
	}

	public String getSubtitle() {
		return sub_title;
	}
	
	public String getShortTitle() {
		return short_title;
	}
	
	public String getCategory1() {
		return category1;
	}
	
	public String getCategory2() {
		return category2;
	}
	
	public String getCategory3() {
		return category3;
	}
	
	public String getStartDate() {
		return start_date;
	}
	
	public String getStartTime() {
		return start_time;
	}
	
	public String getEndDate() {
		return end_date;
	}
	
	public String getEndTime() {
		return end_time;
	}
	
	public String getUpDate() {
		return up_date;
	}
	
	public String getUpTime() {
		return up_time;
	}
	
	public String getDownDate() {
		return down_date;
	}
	
	public String getDownTime() {
		return down_time;
	}
	
	public String getDetails() {
		return details;
	}
	
	public String getDescribe() {
		return describe;
	}
	
	public String getOnlineStatus() {
		return online_status;
	}
	
	public String getStatus() {
		return status;
	}
	
	public String getAuditTime() {
		return audit_time;
	}
	
	public String getOperid() {
		return operid;
	}
	
	public String getIsdel() {
		return isdel ;
	}
	
	public String getRemark() {
		return remark;
	}
	
	public String getCreateUserId() {
		return create_user_id;
	}
	
	public String getCreateTime() {
		return create_time ;	
	}
	
	public String getUpdateTime() {
		return update_time;
	}
	
	public List<CampaignImageModel> getImagePath() {
		return image_path;
	}
	
	public List<CampaignStoreModel> getStores() {
		return stores;
	}
	
	/**
	 * Derives the picture from element 0 of image_path, so any later images are ignored. It
	 * returns null when CollectionUtils.isEmpty reports the list empty. For example, a list of two
	 * images yields the first one's img.
	 */
	public String getImg() {
		return CollectionUtils.isEmpty(image_path) ? null : image_path.get(0).getImg();
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getOriPrice() {
		return oriPrice;
	}

	public void setOriPrice(String oriPrice) {
		this.oriPrice = oriPrice;
	}

	public int getSoldNum() {
		return soldNum;
	}

	public void setSoldNum(int soldNum) {
		this.soldNum = soldNum;
	}

	public int getLeftNum() {
		return leftNum;
	}

	public void setLeftNum(int leftNum) {
		this.leftNum = leftNum;
	}
	
	public long getEndTimeStamp() {
		return endTimeStamp;
	}

	public void setEndTimeStamp(long endTimeStamp) {
		this.endTimeStamp = endTimeStamp;
	}

	public long getStartTimeStamp() {
		return startTimeStamp;
	}

	public void setStartTimeStamp(long startTimeStamp) {
		this.startTimeStamp = startTimeStamp;
	}

	public String getPic() {
		return pic;
	}

	public void setPic(String pic) {
		this.pic = pic;
	}

    public String getValid() {
        return valid;
    }

    public void setValid(String valid) {
        this.valid = valid;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    /**
     * Declared after the accessors but handled like the other settable fields; nothing here builds
     * it from id or code.
     */
    private String detailUrl;

    public String getDetailUrl() {
        return detailUrl;
    }

    public void setDetailUrl(String detailUrl) {
        this.detailUrl = detailUrl;
    }
}
