/*
 * Carries the header summary for the recommend screen: a list of Bonus reward entries plus a
 * direct count and an indirect count.
 */
package com.galvalio.o2o.business.recommend.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;
import java.util.List;

public class RecommendPersonHeadModel implements BaseModel,Serializable {

    private List<Bonus> rewards;//我的推荐奖励
    /**
     * These counts are public and also exposed through accessors; until set, both counts read 0
     * and rewards is null.
     */
    public int directNum;//人头/直接推荐人数
    public int indirectNum;//间接


    public List<Bonus> getRewards() {
        return rewards;
    }

    public void setRewards(List<Bonus> rewards) {
        this.rewards = rewards;
    }



    public int getDirectNum() {
        return directNum;
    }

    public void setDirectNum(int directNum) {
        this.directNum = directNum;
    }

    public int getIndirectNum() {
        return indirectNum;
    }

    public void setIndirectNum(int indirectNum) {
        this.indirectNum = indirectNum;
    }


}
