/*
 * Holds the film entry of the popup data as a serializable bean, paired with the food list inside
 * FanfanBubbleModel. Compared with DelicasyItemModel, it carries a film id and an isExistNew flag.
 * It has no type, no time window and no recommend flag.
 */
package com.galvalio.o2o.business.home.model.fanfanrecommend;

import java.io.Serializable;

/**
 * 电影弹窗数据
 * 
 */
public class FilmDataModel implements Serializable {
    private String bubbleContent;
    private String filmId;
    private String documents;
    private int clickOperation;
    /**
     * Int flag that reads 0 until set. The code here gives no meaning to any other value.
     */
    private int isExistNew;

    public int getIsExistNew() {
        return isExistNew;
    }

    public void setIsExistNew(int isExistNew) {
        this.isExistNew = isExistNew;
    }

    public String getFilmId() {
        return filmId;
    }

    public void setFilmId(String filmId) {
        this.filmId = filmId;
    }

    public int getClickOperation() {
        return clickOperation;
    }

    public void setClickOperation(int clickOperation) {
        this.clickOperation = clickOperation;
    }

    public String getBubbleContent() {
        return bubbleContent;
    }

    public void setBubbleContent(String bubbleContent) {
        this.bubbleContent = bubbleContent;
    }

    public String getDocuments() {
        return documents;
    }

    public void setDocuments(String documents) {
        this.documents = documents;
    }

}
