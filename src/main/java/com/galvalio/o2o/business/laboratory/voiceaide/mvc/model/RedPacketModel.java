/*
 * Holds a red packet's product number, a delay and a type that starts as TYPE_GET and can be
 * switched with setType.
 */
package com.galvalio.o2o.business.laboratory.voiceaide.mvc.model;

import com.galvalio.o2o.business.laboratory.voiceaide.mvc.model.base.ParentModel;

public class RedPacketModel extends ParentModel {

    public static final String TYPE_GET = "get_packet";
    public static final String TYPE_SUCCESS = "get_success";

    private String delay;
    private String productNO;
    private String type = TYPE_GET;

    @Override
    public int getViewType() {
        return 12;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getProductNO() {
        return productNO;
    }

    /**
     * Parses delay; a null or non-numeric value yields 0, so "1500" gives 1500 while "abc" gives
     * 0.
     */
    public int getDelay() {
        int delayInt = 0;
        try {
            delayInt = Integer.valueOf(delay);
        } catch (Exception e) {
        }
        return delayInt;
    }
}
