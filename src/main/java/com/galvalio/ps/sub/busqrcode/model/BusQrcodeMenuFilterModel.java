/*
 * Models a year and month picker in which each year holds its list of MonthStamp months. Both
 * levels return their own code as the picker's display text.
 */
package com.galvalio.ps.sub.busqrcode.model;

import java.io.Serializable;
import java.util.List;

public class BusQrcodeMenuFilterModel implements Serializable{
    private String yearCode;
    private List<MonthStamp> months;

    public BusQrcodeMenuFilterModel() {

    }

    public String getYearCode() {
        return yearCode;
    }

    public void setYearCode(String yearCode) {
        this.yearCode = yearCode;
    }

    public List<MonthStamp> getMonths() {
        return months;
    }

    /**
     * Stores the given list itself, not a copy, so later changes to that list show through
     * getMonths.
     */
    public void setMonths(List<MonthStamp> months) {
        this.months = months;
    }

    public String getPickerViewText() {
        return yearCode;
    }

    public static class MonthStamp implements Serializable {
        private String monthCode;

        public MonthStamp() {

        }

        public String getMonthCode() {
            return monthCode;
        }

        public void setMonthCode(String monthCode) {
            this.monthCode = monthCode;
        }

        /**
         * Returns the raw monthCode, so the picker text is whatever code was set; for example,
         * "03" stays "03".
         */
        public String getPickerViewText() {return monthCode;}
    }
}
