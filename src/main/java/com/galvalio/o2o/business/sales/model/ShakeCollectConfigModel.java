package com.galvalio.o2o.business.sales.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

/**
 * State of a card collecting activity: the user has userNum of allNum cards. status: 0
 * collecting, 1 complete and the prize can be received, 2 received (barWords is shown then).
 */
public class ShakeCollectConfigModel implements BaseModel, Serializable {

    private int status;
    private String title;
    private int userNum;
    private int allNum;
    private String barWords;

    public int getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public int getUserNum() {
        return userNum;
    }

    public int getAllNum() {
        return allNum;
    }

    public String getBarWords() {
        return barWords;
    }
}
