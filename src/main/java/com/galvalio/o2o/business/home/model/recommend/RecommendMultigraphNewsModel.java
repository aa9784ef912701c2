/*
 * Holds a news item with several pictures plus an ordered list of description/source content
 * blocks. The constructor stores the title, ids, tags, author and URL directly. It converts the
 * response's NewsContentBean list into RecommendNewsContent objects through parseContent.
 * getNewsImg gives index-checked access to the pictures, and getViewType reports 10.
 */
package com.galvalio.o2o.business.home.model.recommend;

import com.galvalio.o2o.business.home.model.recommend.RecommendResponseModel.AllResponseModel;
import com.mirero.base.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class RecommendMultigraphNewsModel extends RecommendItemModel {

    /**
     * Public constants for subtype values; this class only stores newsSubType and never compares
     * it with them.
     */
    public static final String SUBTYPE_1 = "1";
    public static final String SUBTYPE_2 = "2";
    public static final String SUBTYPE_3 = "3";

    private String newsTitle;
    private String newsId;
    private String newsSubType;
    private String tags;
    private String sectype;
    private String author;
    private String detailUrl;
    /**
     * Kept by reference and may be null; getNewsImg guards against that case.
     */
    private List<String> picList;
    /**
     * Never null after construction, because parseContent always returns a new list.
     */
    private List<RecommendNewsContent> contentList;

    public RecommendMultigraphNewsModel(String newsTitle, String detailUrl, String newsId, String newsSubType, List<String> picList,
                                        List<AllResponseModel.ListBean.NewsContentBean> newsContents,
                                        String tags, String sectype, String author) {
        this.newsTitle = newsTitle;
        this.newsId = newsId;
        this.newsSubType = newsSubType;
        this.tags = tags;
        this.picList = picList;
        this.contentList = parseContent(newsContents);
        this.sectype = sectype;
        this.author = author;
        this.detailUrl = detailUrl;
    }

    /**
     * Copies the desc and src of each bean, in input order, into a fresh ArrayList. When
     * CollectionUtils.isEmpty(list) is true it returns that empty list without iterating.
     */
    private List<RecommendNewsContent> parseContent(List<AllResponseModel.ListBean.NewsContentBean> list) {
        List<RecommendNewsContent> recommendNewsContents = new ArrayList<>();
        if (CollectionUtils.isEmpty(list)) {
            return recommendNewsContents;
        }

        // Elements are not null-checked, so a null element makes getDesc throw
        // NullPointerException.
        for (AllResponseModel.ListBean.NewsContentBean newsContent : list) {
            recommendNewsContents.add(new RecommendNewsContent(newsContent.getDesc(), newsContent.getSrc()));
        }
        return recommendNewsContents;
    }

    public List<RecommendNewsContent> getContentList() {
        return contentList;
    }

    public String getNewsId() {
        return newsId;
    }

    /**
     * Returns "" instead of throwing when picList is null or index is at or beyond its size. For
     * example, with two pictures, index 1 gives the second picture and index 2 gives "". A
     * negative index passes the size test and reaches get.
     */
    public String getNewsImg(int index) {
        if (picList != null && picList.size() > index) {
            return picList.get(index);
        }
        return "";
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    public String getAuthor() {
        return author;
    }

    public String getNewsTitle() {
        return newsTitle;
    }

    public String getTags() {
        return tags;
    }

    public String getSectype() {
        return sectype;
    }

    /**
     * View-type code 10.
     */
    @Override
    public int getViewType() {
        return 10;
    }

    public String getNewsSubType() {
        return newsSubType;
    }
}
