/*
 * Holds the data part of a draw result: points, prompt text, count and flag, all strings, plus a
 * list of integers. Only getters exist, so the fields are set from outside this class.
 */
package com.galvalio.o2o.business.lottery.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;
import java.util.List;

/**
 * Model：抽奖结果说明
 */
public class LotteryDrawDataModel extends BaseErrorModel implements BaseModel, Serializable {
    /**
     * 分数
     */
    private String points;
    
    /**
     * 提示文字
     */
    private String text;
    
    /**
     * 次数
     */
    private String count;
    
    /**
     * 标志
     */
    private String flag;
    
    /**
     * Integer list that stays null until populated; getComb hands back this same list object.
     */
    private List<Integer> comb;

    public String getFlag() {
        return flag;
    }

    public List<Integer> getComb() {
        return comb;
    }

    public String getPoints() {
        return points;
    }

    public String getText() {
        return text;
    }

    public String getCount() {
        return count;
    }
}
