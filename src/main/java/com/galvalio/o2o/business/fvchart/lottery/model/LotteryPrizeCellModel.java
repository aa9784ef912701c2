/*
 * Mutable cell record that pairs a LotteryPrizeDetailDataModel with a position, two int drawable
 * values for the normal and highlighted states, and two flags. Every field has a plain setter that
 * stores any value without checks.
 */
package com.galvalio.o2o.business.fvchart.lottery.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

public class LotteryPrizeCellModel implements BaseModel, Serializable{
    private LotteryPrizeDetailDataModel model;
    private int pos;
    private int res_drawable;
    private int res_drawable_highlight;
    
    //中奖 与 谢谢参与
    private boolean isBid = false;
    private boolean isThx = false;
    
    public LotteryPrizeDetailDataModel getModel() {
        return model;
    }
    public void setModel(LotteryPrizeDetailDataModel model) {
        this.model = model;
    }
    public int getPos() {
        return pos;
    }
    public void setPos(int pos) {
        this.pos = pos;
    }
    public int getRes_drawable() {
        return res_drawable;
    }
    public void setRes_drawable(int res_drawable) {
        this.res_drawable = res_drawable;
    }
    public int getRes_drawable_highlight() {
        return res_drawable_highlight;
    }
    public void setRes_drawable_highlight(int res_drawable_highlight) {
        this.res_drawable_highlight = res_drawable_highlight;
    }
    public boolean isBid() {
        return isBid;
    }
    public void setBid(boolean isBid) {
        this.isBid = isBid;
    }
    public boolean isThx() {
        return isThx;
    }
    public void setThx(boolean isThx) {
        this.isThx = isThx;
    }
}
