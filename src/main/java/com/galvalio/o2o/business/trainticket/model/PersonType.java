/*
 * Passenger categories as String codes, one constant per category, numbered one to four.
 */
package com.galvalio.o2o.business.trainticket.model;

/**
 * 乘车人类型
 */

public interface PersonType {
    public static final String Adult = "1";
    public static final String Child = "2";
    public static final String Student = "3";
    public static final String Army = "4";
}
