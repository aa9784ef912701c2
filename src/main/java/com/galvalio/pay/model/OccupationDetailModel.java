/*
 * Occupation entry; Lombok generates getters for all three fields, but a setter only for option.
 */
package com.galvalio.pay.model;

import com.mirero.model.DataModel;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

public class OccupationDetailModel implements DataModel,Serializable{

    @Getter
    private String code;
    @Getter
    private String desc;
    @Setter
    @Getter
    private int option;
}
