/*
 * Carries a single int status in data, which reads 0 when never assigned.
 */
package com.galvalio.o2o.business.shopping.entity;

import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;

public class GoodsIndexStatusModel extends BaseErrorModel implements Serializable {
    
    private int data;
    
    public int getData() {
        return data;
    }
    
}
