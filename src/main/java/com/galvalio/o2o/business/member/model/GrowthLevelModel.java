/*
 * Describes one grade band as a member grade, a card grade and a valueFrom to valueTo range, with
 * the BaseErrorModel fields inherited; GrowthLevelResultModel lists these top-level objects.
 */
package com.galvalio.o2o.business.member.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;

public class GrowthLevelModel extends BaseErrorModel implements BaseModel, Serializable {


    private int memberGrade;
    private int cardGrade;
    private int valueFrom;
    private int valueTo;

    public int getMemberGrade() {
        return memberGrade;
    }

    public int getValueFrom() {
        return valueFrom;
    }

    public int getValueTo() {
        return valueTo;
    }

    public int getCardGrade() {
        return cardGrade;
    }
}
