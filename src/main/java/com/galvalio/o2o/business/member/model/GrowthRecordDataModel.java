/*
 * Holds a page of growth records: data carries a total count and a list of GrowthRecords, each
 * with a type, a time kept as text and two point values.
 */
package com.galvalio.o2o.business.member.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;
import java.util.List;

public class GrowthRecordDataModel extends BaseErrorModel implements BaseModel, Serializable {


    private GrowthRecordModel data;

    public GrowthRecordModel getData() {
        return data;
    }

    /**
     * Returns null when data is null and otherwise the list as stored, which may itself be null,
     * so callers must check both cases.
     */
    public List<GrowthRecords> getReviewList(){
        return data==null ? null : data.getList();
    }

    public class GrowthRecordModel implements BaseModel, Serializable {

        private int totalCount;
        private List<GrowthRecords> list;

        public List<GrowthRecords> getList() {
            return list;
        }
        public int getTotalCount() {
            return totalCount;
        }
    }

    public class GrowthRecords implements BaseModel, Serializable {
        String type;
        String time;
        int growPoint;
        int growthValue;

        public String getType() {
            return type;
        }

        public String getTime() {
            return time;
        }

        /**
         * Reads the field growPoint, so the source key is growPoint even though the getter says
         * GrowthPoint.
         */
        public int getGrowthPoint() {
            return growPoint;
        }

        public int getGrowthValue() {
            return growthValue;
        }

    }
}
