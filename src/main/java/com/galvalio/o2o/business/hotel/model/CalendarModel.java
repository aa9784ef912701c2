/*
 * Serializable model for a month-by-month calendar. It holds a list of month blocks, and each
 * block holds a year, a month, blank counts before and after, a total count and a list of day
 * entries. Each day entry carries flags such as today, choosable and off day, plus a festival
 * string. Because it extends BaseErrorModel, it can be passed around as a response with error
 * fields, and Identifiable marks it for use with the mvc library.
 */
package com.galvalio.o2o.business.hotel.model;

import com.mirero.mvc.Identifiable;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;
import java.util.List;

public class CalendarModel extends BaseErrorModel implements Identifiable,Serializable{

    /**
     * Public and never assigned in this class, so it stays 0 unless a caller sets it; toString
     * prints it.
     */
    public long saveTime;
    /**
     * Null until setData is called, so getData can return null. Serializing the model also
     * requires the list implementation and its elements to be serializable.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "CalendarModel{" +
                "saveTime=" + saveTime +
                ", data=" + data +
                '}';
    }

    /**
     * Plain holder for one month. No code here checks totalCount against the size of dayInfos or
     * against the blank counts.
     */
    public static class DataBean implements Serializable{

        private int year;
        private int month;
        private int frontBlankCnt;
        private int backBlankCnt;
        private int totalCount;
        private List<DayInfosBean> dayInfos;

        public int getYear() {
            return year;
        }

        public void setYear(int year) {
            this.year = year;
        }

        public int getMonth() {
            return month;
        }

        public void setMonth(int month) {
            this.month = month;
        }

        public int getFrontBlankCnt() {
            return frontBlankCnt;
        }

        public void setFrontBlankCnt(int frontBlankCnt) {
            this.frontBlankCnt = frontBlankCnt;
        }

        public int getBackBlankCnt() {
            return backBlankCnt;
        }

        public void setBackBlankCnt(int backBlankCnt) {
            this.backBlankCnt = backBlankCnt;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        public List<DayInfosBean> getDayInfos() {
            return dayInfos;
        }

        public void setDayInfos(List<DayInfosBean> dayInfos) {
            this.dayInfos = dayInfos;
        }

        public static class DayInfosBean implements Serializable{

            /**
             * The field is spelled with a lowercase o, and its getter and setter use the same
             * spelling.
             */
            private int dayofMonth;
            private String dayOfWeek;
            private boolean isToday;
            private boolean canChoose;
            private boolean isOffDay;
            private String festival;

            public int getDayofMonth() {
                return dayofMonth;
            }

            public void setDayofMonth(int dayofMonth) {
                this.dayofMonth = dayofMonth;
            }

            public String getDayOfWeek() {
                return dayOfWeek;
            }

            public void setDayOfWeek(String dayOfWeek) {
                this.dayOfWeek = dayOfWeek;
            }

            /**
             * The accessors add is or set in front of the full field name, so JavaBeans
             * introspection sees a property named isToday.
             */
            public boolean isIsToday() {
                return isToday;
            }

            public void setIsToday(boolean isToday) {
                this.isToday = isToday;
            }

            public boolean isCanChoose() {
                return canChoose;
            }

            public void setCanChoose(boolean canChoose) {
                this.canChoose = canChoose;
            }

            public boolean isOffDay() {
                return isOffDay;
            }

            public void setIsOffDay(boolean isOffDay) {
                this.isOffDay = isOffDay;
            }

            public String getFestival() {
                return festival;
            }

            public void setFestival(String festival) {
                this.festival = festival;
            }

            @Override
            public String toString() {
                // String fields are wrapped in single quotes, so a null festival prints as 'null'.
                return "DayInfosBean{" +
                        "dayofMonth=" + dayofMonth +
                        ", dayOfWeek='" + dayOfWeek + '\'' +
                        ", isToday=" + isToday +
                        ", canChoose=" + canChoose +
                        ", isOffDay=" + isOffDay +
                        ", festival='" + festival + '\'' +
                        '}';
            }
        }
    }
}
