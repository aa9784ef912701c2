package com.galvalio.o2o.business.home.model.selection;

import java.io.Serializable;
import java.util.List;

/**
 * 精选 影戏 item (view type 1): the films on show.
 */
public class HomeSelectionFilemModel extends HomeSelectionBaseModel implements Serializable {
    private String typeName;
    private List<String> tag;
    private List<FilmItem> films;

    public String getTypeName() {
        return typeName;
    }

    public List<String> getTag() {
        return tag;
    }

    public List<FilmItem> getFilms() {
        return films;
    }

    @Override
    public int getViewType() {
        return 1;
    }

    /**
     * One film of the 影戏 item. filmScore is the score text (out of 10); isOnSale is 1 while
     * tickets are on sale.
     */
    public static class FilmItem implements Serializable {
        public String id;
        public String title;
        public String filmScore;
        public String pic;
        public String startTime;
        public int isOnSale;
    }
}
