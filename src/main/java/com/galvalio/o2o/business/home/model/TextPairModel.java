/*
 * Holds two strings whose setters return this, so they chain: new
 * TextPairModel().setFirst("a").setSecond("b") yields a pair with both values set.
 */
package com.galvalio.o2o.business.home.model;

import com.mirero.mvc.BaseModel;

public class TextPairModel implements BaseModel {


    private String first, second;

    public String getFirst() {
        return first;
    }

    public TextPairModel setFirst(String first) {
        this.first = first;
        return this;
    }

    public String getSecond() {
        return second;
    }

    public TextPairModel setSecond(String second) {
        this.second = second;
        return this;
    }
}
