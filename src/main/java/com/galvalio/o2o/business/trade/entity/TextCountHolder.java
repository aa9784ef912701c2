/*
 * A plain mutable pair of a text and a count, holding null and 0 until set, with no checks on
 * either value.
 */
package com.galvalio.o2o.business.trade.entity;

/**
 * 
 * 数据信息承载实体类，此类中包含一些文字描述以及数字的承载
 * 
 */
public class TextCountHolder {
    /**
     * 文字部分
     */
    private String text;
    /**
     * 数字部分
     */
    private int count;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
