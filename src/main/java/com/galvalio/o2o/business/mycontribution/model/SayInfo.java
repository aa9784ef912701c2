package com.galvalio.o2o.business.mycontribution.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * One comment of the user. img is a comma-separated list of picture addresses; createTs the
 * creation time in milliseconds. month and showMonth are set by the list for its month headers.
 */
public class SayInfo implements BaseModel, Serializable {

    private String content;
    private String img;
    private String url;
    private String upNum;
    private String replyNum;
    private String createTs;
    private Article articles;

    private transient String month;
    private transient boolean showMonth = true;

    public String getContent() {
        return content;
    }

    public String getImg() {
        return img;
    }

    public String getUrl() {
        return url;
    }

    public String getUpNum() {
        return upNum;
    }

    public String getReplyNum() {
        return replyNum;
    }

    public String getCreateTs() {
        return createTs;
    }

    /**
     * createTs as yyyy-MM-dd HH:mm, or "" when it is not a number.
     */
    public String getCreateTsFormat() {
        try {
            long ts = Long.parseLong(createTs);
            return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(ts));
        } catch (Exception e) {
            return "";
        }
    }

    public Article getArticles() {
        return articles;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public boolean isShowMonth() {
        return showMonth;
    }

    public void setShowMonth(boolean showMonth) {
        this.showMonth = showMonth;
    }

    /**
     * The article a comment was written on; img is a JSON list of pictures.
     */
    public static class Article implements Serializable {
        private String title;
        private String img;
        private String url;

        public String getTitle() {
            return title;
        }

        public String getImg() {
            return img;
        }

        public String getUrl() {
            return url;
        }
    }
}
