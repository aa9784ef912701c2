/*
 * Groups the popup data into one film entry and a list of food entries, and serves as the data
 * payload of FanfanBubbleResultModel. Either field stays null if it is never set.
 */
package com.galvalio.o2o.business.home.model.fanfanrecommend;

import java.io.Serializable;
import java.util.List;

/**
 * 弹窗数据
 * 
 */
public class FanfanBubbleModel implements Serializable{
    private FilmDataModel film;
    private List<DelicasyItemModel> delicacy;
    public FilmDataModel getFilm() {
        return film;
    }
    public void setFilm(FilmDataModel film) {
        this.film = film;
    }
    public List<DelicasyItemModel> getDelicacy() {
        return delicacy;
    }
    public void setDelicacy(List<DelicasyItemModel> delicacy) {
        this.delicacy = delicacy;
    }
    
    
}
