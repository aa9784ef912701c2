/*
 * Wraps a payment amount-level response whose payload is a plain list of strings, returned by
 * getData as stored.
 */
package com.galvalio.pay.model;

import com.mirero.base.http.model.BaseErrorModel;

import java.util.List;

/**
 * 支付档位
 * 
 */
public class AmountLevelModel extends BaseErrorModel{

    private List<String> data;

    public List<String> getData() {
        return data;
    }
    
}
