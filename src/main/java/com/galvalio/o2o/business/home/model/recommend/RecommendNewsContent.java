/*
 * Pairs a description string with a source string for one content block of a news item; both are
 * set at construction and read back through getters.
 */
package com.galvalio.o2o.business.home.model.recommend;

public class RecommendNewsContent {
    private String desc;
    private String src;

    public RecommendNewsContent(String desc, String src) {
        this.desc = desc;
        this.src = src;
    }

    public String getDesc() {
        return desc;
    }

    public String getSrc() {
        return src;
    }
}
