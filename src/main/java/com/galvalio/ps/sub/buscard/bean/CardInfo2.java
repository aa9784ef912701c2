/*
 * Holds one card or order entry's display fields as a fluent bean whose setters return this for
 * chaining. setAmount keeps the raw amount string and, at the same moment, derives parsed float
 * and int forms from it, so amountValue and amountInt change only through setAmount.
 */
package com.galvalio.ps.sub.buscard.bean;

import com.galvalio.o2o.common.util.StringUtil;

public class CardInfo2 {
    private String name;
    private String remark;
    private float amountValue;
    private int amountInt;
    private String amount;
    private boolean enabled = true;
    private String type;
    private String date;

    public String getType() {
        return type;
    }

    public CardInfo2 setType(String type) {
        this.type = type;
        return this;
    }

    public String getDate() {
        return date;
    }

    public CardInfo2 setDate(String date) {
        this.date = date;
        return this;
    }

    public String getName() {
        return name;
    }

    public CardInfo2 setName(String name) {
        this.name = name;
        return this;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public CardInfo2 setRemark(String remark) {
        this.remark = remark;
        return this;
    }

    public String getRemark() {
        return remark;
    }

    /**
     * The fallback values 0.0f and 0 are passed to the parsers. amountInt comes from its own
     * float-string parser rather than from amountValue.
     */
    public CardInfo2 setAmount(String amount) {
        this.amount = amount;
        this.amountValue = StringUtil.getFloatFromString(amount, 0.0f);
        this.amountInt = StringUtil.getIntFromFloatString(amount,0);
        return this;
    }

    public CardInfo2 setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public String getAmount() {
        return amount;
    }

    public float getAmountValue() {
        return amountValue;
    }

    public int getAmountInt() {
        return amountInt;
    }
}
