/*
 * Data part of the points-info response: available points and prompt text as strings, and the
 * number of draw chances as an int.
 */
package com.galvalio.o2o.business.lottery.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;

/**
 * Model：抽奖可用的积分，和可以进行抽奖的机会
 */
public class LotteryPointInfoDataModel extends BaseErrorModel implements BaseModel, Serializable {
    /**
     * 用户可用积分
     */
    private String points;
    
    /**
     * 提示文字
     */
    private String text;
    
    /**
     * 用户可抽奖机会
     */
    private int chances;

    public String getPoints() {
        return points;
    }

    public String getText() {
        return text;
    }

    /**
     * Primitive int, so an unpopulated model reports zero chances rather than null.
     */
    public int getChances() {
        return chances;
    }
}
