package com.galvalio.o2o.db.entity;

import com.galvalio.o2o.business.home2.model.ImageWithTagsModel;

import java.io.Serializable;
import java.util.List;

/**
 * A saved, not yet published note (type 1) or video (type 2), one row of the draft table.
 * publishing and checked are not stored: they mark a draft whose upload is running and a draft
 * selected in the list.
 */
public class Draft implements Serializable {

    private Long id;
    private int type;
    private long modifyTime;
    private int sortOrder;
    private String blogId;
    private String title;
    private String content;
    private String latitude;
    private String longitude;
    private String location;
    private String locationAndLatLon;
    private List<ImageWithTagsModel> imageWithTagsModels;
    private String videoPath;
    private String coverPath;
    private int faildCause;

    private transient boolean publishing;
    private transient boolean checked;

    public Draft() {
    }

    public Draft(Long id, int type, long modifyTime, int sortOrder, String blogId, String title,
            String content, String latitude, String longitude, String location,
            String locationAndLatLon, List<ImageWithTagsModel> imageWithTagsModels,
            String videoPath, String coverPath, int faildCause) {
        this.id = id;
        this.type = type;
        this.modifyTime = modifyTime;
        this.sortOrder = sortOrder;
        this.blogId = blogId;
        this.title = title;
        this.content = content;
        this.latitude = latitude;
        this.longitude = longitude;
        this.location = location;
        this.locationAndLatLon = locationAndLatLon;
        this.imageWithTagsModels = imageWithTagsModels;
        this.videoPath = videoPath;
        this.coverPath = coverPath;
        this.faildCause = faildCause;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(long modifyTime) {
        this.modifyTime = modifyTime;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public String getBlogId() {
        return blogId;
    }

    public void setBlogId(String blogId) {
        this.blogId = blogId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getLocationAndLatLon() {
        return locationAndLatLon;
    }

    public void setLocationAndLatLon(String locationAndLatLon) {
        this.locationAndLatLon = locationAndLatLon;
    }

    public List<ImageWithTagsModel> getImageWithTagsModels() {
        return imageWithTagsModels;
    }

    public void setImageWithTagsModels(List<ImageWithTagsModel> imageWithTagsModels) {
        this.imageWithTagsModels = imageWithTagsModels;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    public String getCoverPath() {
        return coverPath;
    }

    public void setCoverPath(String coverPath) {
        this.coverPath = coverPath;
    }

    public int getFaildCause() {
        return faildCause;
    }

    public void setFaildCause(int faildCause) {
        this.faildCause = faildCause;
    }

    public boolean isPublishing() {
        return publishing;
    }

    public void setPublishing(boolean publishing) {
        this.publishing = publishing;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
