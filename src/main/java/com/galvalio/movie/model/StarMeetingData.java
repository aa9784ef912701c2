package com.galvalio.movie.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;
import java.util.List;

/**
 * 影星见面会条目. viewType 0 is a meeting card, 1 the "more" footer appended after the list;
 * position is set by the adapter when the row is bound.
 */
public class StarMeetingData implements BaseModel, Serializable {

    private String id;
    private String title;
    private List<String> img;
    private String link;
    private String showDesc;
    private ShowTag showTag;
    private transient int viewType;
    private transient int position;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public List<String> getImg() {
        return img;
    }

    public String getLink() {
        return link;
    }

    public String getShowDesc() {
        return showDesc;
    }

    public ShowTag getShowTag() {
        return showTag;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * The label on a meeting card: its text and its colour as "#RRGGBB" or "#AARRGGBB".
     */
    public static class ShowTag implements BaseModel, Serializable {
        private String tag;
        private String color;

        public String getTag() {
            return tag;
        }

        public String getColor() {
            return color;
        }
    }
}
