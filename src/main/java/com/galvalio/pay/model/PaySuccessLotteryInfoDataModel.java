/*
 * Mutable serializable payload for lottery info after a payment: a link, a flag, and a Pics object
 * that holds one xhdpi image string.
 */
package com.galvalio.pay.model;

import java.io.Serializable;

public class PaySuccessLotteryInfoDataModel implements Serializable{

    private String link;
    private String flag;
    private Pics pics;

    public void setPics(Pics pics){
        this.pics = pics;
    }
    public Pics getPics(){
        return this.pics;
    }
    public void setLink(String link){
        this.link = link;
    }
    public String getLink(){
        return this.link;
    }
    public void setFlag(String flag){
        this.flag = flag;
    }
    public String getFlag(){
        return this.flag;
    }
    /**
     * Non-static inner class, so creating a Pics needs an enclosing PaySuccessLotteryInfoDataModel
     * instance, as in outer.new Pics().
     */
    public class Pics implements Serializable{
        private String xhdpi;

        public void setXhdpi(String xhdpi){
            this.xhdpi = xhdpi;
        }
        public String getXhdpi(){
            return this.xhdpi;
        }
    }
}
