/*
 * Defines four feedback categories. toString returns the stored label, which matches each
 * constant's name.
 */
package com.galvalio.o2o.business.home.model.recommend;

public enum RecommendFeedbackType {

    COUPON("COUPON"),
    ACTIVITY("ACTIVITY"),
    NEWS("NEWS"),
    STORE("STORE");

    private String name;

    RecommendFeedbackType(String name){
        this.name = name;
    }
    @Override
    public String toString() {
        return name;
    }}
