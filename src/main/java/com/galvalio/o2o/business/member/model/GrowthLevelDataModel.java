/*
 * Holds a list of grade bands inside the BaseErrorModel envelope, each band giving a member grade,
 * a growth-value range from valueFrom to valueTo, and a rights string.
 */
package com.galvalio.o2o.business.member.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;
import java.util.List;

public class GrowthLevelDataModel extends BaseErrorModel implements BaseModel, Serializable {


    private List<GrowthLevelModel> data;

    public List<GrowthLevelModel> getData() {
        return data;
    }
    /**
     * Inside this file the name GrowthLevelModel means this inner class, which shadows the
     * top-level class of the same name and has no cardGrade or error fields.
     */
    public class GrowthLevelModel implements BaseModel, Serializable {


        int memberGrade;
        int valueFrom;
        int valueTo;
        String rights;

        public int getMemberGrade() {
            return memberGrade;
        }

        public int getValueFrom() {
            return valueFrom;
        }

        public int getValueTo() {
            return valueTo;
        }
        public String getRights() {
            return rights;
        }
    }
}
