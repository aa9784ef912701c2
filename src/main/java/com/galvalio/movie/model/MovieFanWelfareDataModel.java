/*
 * Wraps the fan-welfare response, whose DataModel holds the star meet-and-greet list and the
 * welfare category list. The method names differ from the fields: getStarData and setStarData use
 * starMeet, while getTypeData and setTypeData use items.
 */
package com.galvalio.movie.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;
import java.util.List;

/**
 *
 * 影迷福利
 */
public class MovieFanWelfareDataModel extends BaseErrorModel implements BaseModel, Serializable {

    private DataModel data;

    public DataModel getData() {
        return data;
    }

    public void setData(DataModel data) {
        this.data = data;
    }

    public static class DataModel implements BaseModel, Serializable {
        private List<StarMeetingData> starMeet; // 影星见面会数据
        /**
         * Both lists are returned and stored as the same objects, so editing a returned list
         * changes this model.
         */
        private List<WelfareTypeData> items; // 影迷福利分类数据

        /**
         * 获取影星见面会list
         */
        public List<StarMeetingData> getStarData() {

            return starMeet;
        }

        /**
         * 获取影迷福利分类list
         */
        public List<WelfareTypeData> getTypeData() {

            return items;
        }

        public void setStarData(List<StarMeetingData> starMeetingDatas) {
            starMeet = starMeetingDatas;
        }

        public void setTypeData(List<WelfareTypeData> welfareTypeDatas) {
            items = welfareTypeDatas;
        }

    }

}
