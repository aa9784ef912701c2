/*
 * Describes one feed card: identity and type strings, title, picture, categories, tags, preview,
 * like and comment counters, author and an optional list of ad impressions. Most accessors pass
 * fields straight through, but two do work. getLikeTotal converts the stored string to an int
 * through parseInt and falls back to 0. getImpressionList builds a fresh filtered copy that keeps
 * only impressions whose selected creation has a non-empty link. The nested Author and PicMessage
 * classes are inner, not static, so each instance is tied to an enclosing feed item.
 */
package com.galvalio.o2o.business.home2.model;

import android.text.TextUtils;

import com.galvalio.o2o.business.advertise.model.AdCommercialImpressionModel;
import com.mirero.mvc.BaseModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HomeFeedsItemModel implements BaseModel, Serializable {


    private String feedType;
    private String feedId;

    public String getTabType() {
        return tabType;
    }

    public void setTabType(String tabType) {
        this.tabType = tabType;
    }

    private String title;
    private String tabType;

    private PicMessage pic;
    private List<String> feedCategory;
    private List<String> feedContentTags;
    private String previewText;

    private String defaultPicUrl;
    private String defaulLinkType;

    private boolean likeStatus;
    /**
     * Stored as a String but read back as an int through getLikeTotal, while setLikeTotal still
     * takes a String.
     */
    private String likeTotal;
    private String distance;
    private String contentId;
    private Author author;

    public String getUnionType() {
        return unionType;
    }

    public void setUnionType(String unionType) {
        this.unionType = unionType;
    }

    private String unionType;

    /**
     * superscript and status are independent ints declared together; both default to 0.
     */
    private int superscript, status;
    /**
     * This iconType is a short, while Author.iconType is a separate int field.
     */
    private short iconType;

    private String publishTime;
    private String readTotal;

    private int commentTotal;//楼层总数

    /**
     * The raw list exactly as set; getImpressionList filters it rather than returning it directly.
     */
    private List<AdCommercialImpressionModel> impressionList;

    public void setImpressionList(List<AdCommercialImpressionModel> impressionList) {
        this.impressionList = impressionList;
    }

    /**
     * 客户端自己添加的防御性代码(校验creations内的数据完整性)
     */
    public List<AdCommercialImpressionModel> getImpressionList() {
        // Stays null when impressionList is null, so in that case callers get null rather than an
        // empty list.
        List<AdCommercialImpressionModel> finalList = null;
        if (impressionList != null) {
            // A new list on each call, so changing the result never changes the stored
            // impressionList, and kept entries stay in their original order.
            finalList = new ArrayList<>();
            AdCommercialImpressionModel adCommercialImpressionModel;
            for (int i = 0; i < impressionList.size(); i++) {
                adCommercialImpressionModel = impressionList.get(i);
                // An entry is kept only if it is non-null, has a non-null, non-empty creations
                // list, and the creation at its own getPosition() index has link content that
                // TextUtils.isEmpty treats as non-empty (not null and not length 0). For example,
                // three impressions whose selected links are "a", "" and "b" give a two-element
                // list.
                if (adCommercialImpressionModel != null
                        && adCommercialImpressionModel.getCreations() != null
                        && !adCommercialImpressionModel.getCreations().isEmpty()
                        && !TextUtils.isEmpty(adCommercialImpressionModel.getCreations().get(adCommercialImpressionModel.getPosition()).getCreationLinkContent())) {
                    finalList.add(adCommercialImpressionModel);
                }
            }
        }

        return finalList;
    }

    public String getDefaultPicUrl() {
        return defaultPicUrl;
    }

    public void setDefaultPicUrl(String defaultPicUrl) {
        this.defaultPicUrl = defaultPicUrl;
    }

    public String getDefaulLinkType() {
        return defaulLinkType;
    }

    public void setDefaulLinkType(String defaulLinkType) {
        this.defaulLinkType = defaulLinkType;
    }

    public List<String> getFeedCategory() {
        return feedCategory;
    }

    public void setFeedCategory(List<String> feedCategory) {
        this.feedCategory = feedCategory;
    }

    public List<String> getFeedContentTags() {
        return feedContentTags;
    }

    public void setFeedContentTags(List<String> feedContentTags) {
        this.feedContentTags = feedContentTags;
    }

    public String getFeedId() {
        return feedId;
    }

    public void setFeedId(String feedId) {
        this.feedId = feedId;
    }

    public String getFeedType() {
        return feedType;
    }

    public void setFeedType(String feedType) {
        this.feedType = feedType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public PicMessage getPic() {
        return pic;
    }

    public void setPic(PicMessage pic) {
        this.pic = pic;
    }

    public String getPreviewText() {
        return previewText;
    }

    public void setPreviewText(String previewText) {
        this.previewText = previewText;
    }

    public boolean getLikeStatus() {
        return likeStatus;
    }

    public void setLikeStatus(boolean likeStatus) {
        this.likeStatus = likeStatus;
    }

    /**
     * Parses on every call: "12" gives 12, while null, "" or "1.2k" give 0.
     */
    public int getLikeTotal() {
        return parseInt(likeTotal);
    }

    public void setLikeTotal(String likeTotal) {
        this.likeTotal = likeTotal;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public Author getAuthor() {
        return author;
    }

    public void setAuthor(Author author) {
        this.author = author;
    }

    public int getSuperscript() {
        return superscript;
    }

    public void setSuperscript(int superscript) {
        this.superscript = superscript;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public short getIconType() {
        return iconType;
    }

    public void setIconType(short iconType) {
        this.iconType = iconType;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public String getReadTotal() {
        return readTotal;
    }

    public int getCommentTotal() {
        return commentTotal;
    }

    /**
     * Integer.parseInt throws NumberFormatException for null, non-numeric text or values outside
     * int range. The empty catch swallows it, so r keeps its initial 0 in all those cases.
     */
    int parseInt(String str) {
        int r = 0;
        try {
            r = Integer.parseInt(str);
        } catch (Exception e) {
        }
        return r;
    }

    /**
     * An inner, non-static class, so creating one requires an enclosing HomeFeedsItemModel
     * instance.
     */
    public class Author implements BaseModel, Serializable {
        private String puid;
        private int iconType;
        private String nickName, avatar;
        private int gender;

        public String getPuid() {
            return puid;
        }

        public void setPuid(String puid) {
            this.puid = puid;
        }

        public int getIconType() {
            return iconType;
        }

        public void setIconType(int iconType) {
            this.iconType = iconType;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public int getGender() {
            return gender;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

    }

    /**
     * An inner class like Author. width and height are plain ints defaulting to 0, and nothing
     * here checks them against the image named by name.
     */
    public class PicMessage implements BaseModel, Serializable {

        private String name;
        private int width, height;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getWidth() {
            return width;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }

    }

}
