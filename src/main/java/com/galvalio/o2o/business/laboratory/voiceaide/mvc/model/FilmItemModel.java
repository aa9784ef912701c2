/*
 * Holds one film entry as text, read through getters only: area, format, duration, score, genres,
 * id, name, cover picture, release time, subtitles and a corner value. Every field starts as an
 * empty string, so a getter returns null only if null is later written into that field.
 */
package com.galvalio.o2o.business.laboratory.voiceaide.mvc.model;

import com.galvalio.o2o.business.laboratory.voiceaide.mvc.model.base.ChildModel;

/**
 * 影片信息Model
 */
public class FilmItemModel extends ChildModel {
    /**
     * 影片放映区域
     */
    private String filmArea = "";
    /**
     * 影片支持规格（二维平面、3D等）
     */
    private String filmDimen = "";
    /**
     * 影片时长
     */
    private String filmDuration = "";
    /**
     * 影片分数
     */
    private String filmScore = "";
    /**
     * 影片类型
     */
    private String filmTypes = "";
    /**
     * 影片id
     */
    private String id = "";
    /**
     * 影片名称
     */
    private String name = "";
    /**
     * 影片图片(封面)
     */
    private String pic = "";
    /**
     * 影片上映时间
     */
    private String startTime = "";
    /**
     * 字幕类型
     */
    private String subtitle = "";
    private String corner = "";

    public String getFilmArea() {
        return filmArea;
    }

    public String getFilmDimen() {
        return filmDimen;
    }

    public String getFilmDuration() {
        return filmDuration;
    }

    public String getFilmScore() {
        return filmScore;
    }

    public String getFilmTypes() {
        return filmTypes;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPic() {
        return pic;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getCorner() {
        return corner;
    }

    /**
     * Returns 1, which no other child model in this package returns, though ImageSendModel, a
     * parent type, also returns 1.
     */
    @Override
    public int getViewType() {
        return 1;
    }
}
