/*
 * One winner record: a phone string and a name string, which the prize item adapter copies into
 * the two text views of a list row.
 */
package com.galvalio.o2o.business.lottery.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;

/**
 * Model：中奖记录的每一项
 */
public class LotteryPrizeItemModel extends BaseErrorModel implements BaseModel, Serializable  {
    private String phone;
    private String name;
    
    public String getPhone() {
        return phone;
    }
    public String getName() {
        return name;
    }
}
