/*
 * Read-only text entry holding an int id, a content string and an int chance, none of which the
 * class assigns or checks.
 */
package com.galvalio.o2o.business.fvchart.lottery.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

public class LotteryTextListModel implements BaseModel, Serializable{
    private int id;
    private String content;
    private int chance;

    public int getId() {
        return id;
    }
    public String getContent() {
        return content;
    }
    public int getChance() {
        return chance;
    }
}
