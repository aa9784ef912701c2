/*
 * Holds one seat class of a train: price, code, display name, seat number and remaining count. The
 * three is* checks test only seat_code.
 */
package com.galvalio.o2o.business.trainticket.model;

import java.io.Serializable;

/**
 * 车次席位实体类
 */

public class TrainSeatBean implements Serializable {

    /**
     * Kept as a String as received, so callers must parse it before doing arithmetic.
     */
    private String price;               //票价
    private String seat_code;           //席位的编码名称
    private String seat_name;           //席位的显示名称
    private String seat_no;             //座位号
    /**
     * An int field, so it starts at 0 until set.
     */
    private int seat_num;               //余票张数

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getSeat_code() {
        return seat_code;
    }

    public void setSeat_code(String seat_code) {
        this.seat_code = seat_code;
    }

    public String getSeat_name() {
        return seat_name;
    }

    public void setSeat_name(String seat_name) {
        this.seat_name = seat_name;
    }

    public String getSeat_no() {
        return seat_no;
    }

    public void setSeat_no(String seat_no) {
        this.seat_no = seat_no;
    }

    public int getSeat_num() {
        return seat_num;
    }

    public void setSeat_num(int seat_num) {
        this.seat_num = seat_num;
    }

    /**
     * Compares without regard to case, so "GJRW" also matches. A null seat_code gives false
     * because equalsIgnoreCase(null) returns false.
     */
    public boolean isGaoJiRuanWo() {
        return "gjrw".equalsIgnoreCase(seat_code);
    }

    /**
     * Needs an exact match apart from case. A code that only contains this text, such as the one
     * above, does not match.
     */
    public boolean isRuanWo() {
        return "rw".equalsIgnoreCase(seat_code);
    }

    public boolean isYingWo() {
        return "yw".equalsIgnoreCase(seat_code);
    }
}
