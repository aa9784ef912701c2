/*
 * Describes one campaign: its images, participating stores, an apply flag, and text fields for
 * code, titles, three category levels, schedule dates and times, status, audit and creation data.
 * Only the apply flag has a setter. getImg reduces the image list to one path for display.
 */
package com.galvalio.brand.brand.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.utils.CollectionUtils;

import java.io.Serializable;
import java.util.List;

public class CampaignItemModel implements BaseModel, Serializable {

    /**
     * Accessors rename the snake_case fields, e.g. image_path is read through getImagePath and
     * sub_title through getSubtitle.
     */
    private List<CampaignImageModel> image_path;
    private List<CampaignStoreModel> stores;
    /**
     * Kept as an int, so any value passes through unchanged; it is the one field callers can
     * change.
     */
    private int isapply;

    private String id;
    private String code;
    private String title;
    private String sub_title;
    private String short_title;
    private String category1;
    private String category2;
    private String category3;
    /**
     * Start, end, up and down each have a separate date string and time string, so building a full
     * moment means joining and parsing a date with its matching time.
     */
    private String start_date;
    private String start_time;
    private String end_date;
    private String end_time;
    private String up_date;
    private String up_time;
    private String down_date;
    private String down_time;
    private String details;
    private String describe;
    private String online_status;
    private String status;
    private String audit_time;
    private String operid;
    private String isdel;
    private String remark;
    private String create_user_id;
    private String create_time;
    private String update_time;

    public int getIsApply() {
        return isapply;
    }

    public void setIsApply(int isapply) {
        this.isapply = isapply;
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
        return isdel;
    }

    public String getRemark() {
        return remark;
    }

    public String getCreateUserId() {
        return create_user_id;
    }

    public String getCreateTime() {
        return create_time;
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
     * Returns the first image's path. If CollectionUtils reports image_path empty, the result is
     * null; otherwise it is image_path.get(0).getImg(), which can itself be null. With two images,
     * a then b, it returns a's path and ignores b.
     */
    public String getImg() {
        return CollectionUtils.isEmpty(image_path) ? null : image_path.get(0).getImg();
    }
}
