/*
 * Pairs a report text with a selection flag; both are public mutable fields, and isChoice starts
 * false.
 */
package com.galvalio.o2o.business.home2.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

public class TipOffModel implements BaseModel,Serializable{

    /**
     *  举报文本内容
     */
    public String text;
    /**
     *  当前条目是否被选中
     */
    public boolean isChoice;
}
