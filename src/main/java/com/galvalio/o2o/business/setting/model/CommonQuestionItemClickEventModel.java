/*
 * Event object pairing a question id with an int action code.
 */
package com.galvalio.o2o.business.setting.model;

import java.io.Serializable;

public class CommonQuestionItemClickEventModel implements Serializable {
    public int action;
    public String id;

    /**
     * The arguments come in the order id, action, which is the reverse of the field order.
     */
    public CommonQuestionItemClickEventModel(String id, int action) {
        this.action = action;
        this.id = id;
    }
}
