/*
 * Holds one raw item of the home selection response. Its fields cover every kind of row, from
 * articles, films and pictures to coupons, flash sales, shared articles, older-news collections,
 * goods lists and ad creatives. No accessor computes anything: each getter returns the stored
 * value, and list getters return the stored list itself, which is null until set. Some setters
 * return this for chaining and the others return void, so a chain can only pass through the
 * chaining ones. Reference fields that the response leaves out stay null, and the int fields stay
 * 0.
 */
package com.galvalio.o2o.business.home.model.selection;

import com.galvalio.o2o.business.home.model.WhaleChoiceItemModel;
import com.mirero.mvc.BaseModel;

import java.io.Serializable;
import java.util.List;

public class HomeSelectionResponseDataItemModel implements BaseModel,Serializable{
    private String id;
    /**
     * tag is a list of strings kept apart from the single typeName string; nothing here keeps the
     * two consistent.
     */
    private List<String> tag;// 精选标签名称
    private String detailUrl;
    private String title;
    private String typeName;//精选标签名称
    /**
     * The view count is stored as a String, like readTimes, couponNum and price, so no numeric
     * parsing or validation happens in this model.
     */
    private String pv;//访问量
    private String typeColor;//精选标签背景颜色
    private String type;
    private String readTimes;//浏览次数
    /**
     * faceImages is a single string here; this class does not parse it.
     */
    private String faceImages;
    private List<String> pic;//影戏的图片数组
    private List<HomeSelectionFilemModel.FilmItem> films;//影戏数据模型
    private String typeId;//专题id
    private String creationPicUrl;
    private String creationLinkContent;
    private String name;
    private String imageAuthor;
    private String meetingNumber;//会议编号
    /**
     * height and width are primitive ints, so a missing value reads as 0 rather than null.
     */
    private int height;   //大图的高度
    private int width;   //大图的宽度
    private String cityId;
    private String couponNum; //可获取的优惠券张数(优惠卷主题)
    /**
     * Start and end times are plain strings with no format checked in this class.
     */
    private String endTime; //结束时间
    private String icon; // 小图
    private String ntype;
    private String price;//总价
    private String startTime;//开始时间
    private String storeId;
    private String storeName;
    private String subtitle;//二级标题
    /**
     * Stored as a primitive long, so it reads as 0 when never set, although the accessors use
     * Long.
     */
    private long onlineTime;
    private String copyright;//版权
    private String img;
    private String content;
    private List<WhaleChoiceItemModel.WhaleChoiceGoodsItemModel> items;//商品列表(精选鲸选)
    private List<String> exposureTracking;
    private List<String> clickTracking;
    /**
     * The flash-sale list is reached through getSubList and setSubList, whose names do not match
     * this field.
     */
    private List<HomeSelectionBuyModel.FlashBuyBean> flashbuys;//限时抢购 List
    /**
     * The underscore names share_items and getShare_items are the accessor pair for this list.
     */
    private List<HomeSelectionArticleModel.ArticleBean> share_items;
    private List<HomeSelectionOldNewsCollectionModel.OldNewsBean> oldNewsItems;
    /**
     * The int defaults to 0 when never set.
     */
    private int cmsType;
    private String moreUrl; //更多url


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

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    public void setDetailUrl(String detailUrl) {
        this.detailUrl = detailUrl;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public String getFaceImages() {
        return faceImages;
    }

    public void setFaceImages(String faceImages) {
        this.faceImages = faceImages;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<String> getTag() {
        return tag;
    }

    public void setTag(List<String> tag) {
        this.tag = tag;
    }

    public String getPv() {
        return pv;
    }

    public void setPv(String pv) {
        this.pv = pv;
    }

    public List<String> getPic() {
        return pic;
    }

    public void setPic(List<String> pic) {
        this.pic = pic;
    }

    public List<HomeSelectionFilemModel.FilmItem> getFilms() {
        return films;
    }

    public void setFilms(List<HomeSelectionFilemModel.FilmItem> films) {
        this.films = films;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public String getCreationLinkContent() {
        return creationLinkContent;
    }

    public void setCreationLinkContent(String creationLinkContent) {
        this.creationLinkContent = creationLinkContent;
    }

    public String getCreationPicUrl() {
        return creationPicUrl;
    }

    public void setCreationPicUrl(String creationPicUrl) {
        this.creationPicUrl = creationPicUrl;
    }

    public String getMeetingNumber() {
        return meetingNumber;
    }

    public void setMeetingNumber(String meetingNumber) {
        this.meetingNumber = meetingNumber;
    }

    public void setName(String name) {
        this.name = name;
    }
    public String getName() {
        return name;
    }

    public void setImageAuthor(String imageAuthor) {
        this.imageAuthor = imageAuthor;
    }

    public String getImageAuthor() {
        return imageAuthor;
    }

    public String getReadTimes() {
        return readTimes;
    }

    public void setReadTimes(String readTimes) {
        this.readTimes = readTimes;
    }
    /**
     * Returns the flashbuys field itself, not a copy.
     */
    public List<HomeSelectionBuyModel.FlashBuyBean> getSubList() {
        return flashbuys;
    }

    public HomeSelectionResponseDataItemModel setSubList(List<HomeSelectionBuyModel.FlashBuyBean> list) {
        this.flashbuys = list;
        return this;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }


    public String getCouponNum() {
        return couponNum;
    }

    public void setCouponNum(String couponNum) {
        this.couponNum = couponNum;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getNtype() {
        return ntype;
    }

    public void setNtype(String ntype) {
        this.ntype = ntype;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    /**
     * The stored long is boxed on return, so this never returns null.
     */
    public Long getOnlineTime() {
        return onlineTime;
    }

    /**
     * The Long argument is unboxed into the primitive field, so passing null throws
     * NullPointerException. Otherwise it returns this for chaining.
     */
    public HomeSelectionResponseDataItemModel setOnlineTime(Long onlineTime) {
        this.onlineTime = onlineTime;
        return this;
    }

    public String getCopyright() {
        return copyright;
    }

    public HomeSelectionResponseDataItemModel setCopyright(String copyright) {
        this.copyright = copyright;
        return this;
    }

    public String getImg() {
        return img;
    }

    public HomeSelectionResponseDataItemModel setImg(String img) {
        this.img = img;
        return this;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * themetype is declared further down, after its accessors; field order has no effect in Java.
     */
    public String getThemetype() {
        return themetype;
    }

    public void setThemetype(String themetype) {
        this.themetype = themetype;
    }

    private String themetype;//专题类型
    public List<WhaleChoiceItemModel.WhaleChoiceGoodsItemModel> getItems() {
        return items;
    }

    public void setItems(List<WhaleChoiceItemModel.WhaleChoiceGoodsItemModel> items) {
        this.items = items;
    }

    public List<String> getExposureTracking() {
        return exposureTracking;
    }

    /**
     * Keeps the given list by reference and returns this for chaining, as setClickTracking does.
     */
    public HomeSelectionResponseDataItemModel setExposureTracking(List<String> exposureTracking) {
        this.exposureTracking = exposureTracking;
        return this;
    }

    public List<String> getClickTracking() {
        return clickTracking;
    }

    public HomeSelectionResponseDataItemModel setClickTracking(List<String> clickTracking) {
        this.clickTracking = clickTracking;
        return this;
    }

    public List<HomeSelectionArticleModel.ArticleBean> getShare_items() {
        return share_items;
    }

    public HomeSelectionResponseDataItemModel setShare_items(List<HomeSelectionArticleModel.ArticleBean> share_items) {
        this.share_items = share_items;
        return this;
    }

    public String getMoreUrl() {
        return moreUrl;
    }

    public HomeSelectionResponseDataItemModel setMoreUrl(String moreUrl) {
        this.moreUrl = moreUrl;
        return this;
    }

    public List<HomeSelectionOldNewsCollectionModel.OldNewsBean> getOldNewsItems() {
        return oldNewsItems;
    }

    /**
     * Returns this, so it can be chained with setCmsType and setMoreUrl.
     */
    public HomeSelectionResponseDataItemModel setOldNewsItems(List<HomeSelectionOldNewsCollectionModel.OldNewsBean> oldNewsItems) {
        this.oldNewsItems = oldNewsItems;
        return this;
    }

    public int getCmsType() {
        return cmsType;
    }

    public HomeSelectionResponseDataItemModel setCmsType(int cmsType) {
        this.cmsType = cmsType;
        return this;
    }



}
