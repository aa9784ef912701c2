/*
 * Couples an integer code with text as a BaseModel. Only the text has a getter, so the code is
 * stored but cannot be read from outside.
 */
package com.galvalio.o2o.business.home2.model;

import com.mirero.mvc.BaseModel;

public class TextWithCode implements BaseModel{

    private int code;

    private String text;

    public TextWithCode(int code, String text) {
        this.code = code;
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
