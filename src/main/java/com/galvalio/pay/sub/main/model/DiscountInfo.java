package com.galvalio.pay.sub.main.model;

import com.galvalio.basecore.util.ModelUtils;

import java.io.Serializable;

/**
 * One discount of a payment (pay result, trade record, scanned-order promotion). amount is in fen.
 * Natural order: larger discounts first.
 */
public class DiscountInfo implements Serializable, Comparable<DiscountInfo> {

    private String type;   // 优惠类型
    private String title;  // 优惠名称
    private String amount; // 优惠金额(分)

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    @Override
    public int compareTo(DiscountInfo other) {
        long mine = ModelUtils.stringToLong(amount, 0);
        long theirs = other == null ? 0 : ModelUtils.stringToLong(other.amount, 0);
        return mine > theirs ? -1 : (mine == theirs ? 0 : 1);
    }
}
