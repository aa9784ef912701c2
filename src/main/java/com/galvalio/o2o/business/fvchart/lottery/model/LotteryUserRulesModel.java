/*
 * Read-only rules record with int risk, user-way and rule types, an activity key string and a
 * nested Rules object.
 */
package com.galvalio.o2o.business.fvchart.lottery.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

public class LotteryUserRulesModel implements BaseModel, Serializable{
    private int risk_type;
    private String activity_key;
    private int user_way;
    private int rule_type;

    private Rules rules;

    public int getRisk_type() {
        return risk_type;
    }
    public String getActivity_key() {
        return activity_key;
    }
    public int getUser_way() {
        return user_way;
    }
    public int getRule_type() {
        return rule_type;
    }
    public Rules getRules() {
        return rules;
    }

    /**
     * Being private, Rules can be returned by getRules but cannot be named as a type outside this
     * class; it declares no members.
     */
    private class Rules implements Serializable{

    }
}
