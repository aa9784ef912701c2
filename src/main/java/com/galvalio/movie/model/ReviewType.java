/*
 * Pairs a numeric review tab type with its display name; the only constructor sets both, and the
 * setters can change them afterwards.
 */
package com.galvalio.movie.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

/**
 * Description:点评tabs对应类型
 */
public class ReviewType implements BaseModel, Serializable{
    /**
     * Every instance built through the constructor gets the passed value in place of this initial
     * 2.
     */
    private int reviewType = 2;
    private String reviewName;

    public ReviewType(int reviewType, String reviewName) {
        this.reviewType = reviewType;
        this.reviewName = reviewName;
    }

    public int getReviewType() {
        return reviewType;
    }

    public void setReviewType(int reviewType) {
        this.reviewType = reviewType;
    }

    public String getReviewName() {
        return reviewName;
    }

    public void setReviewName(String reviewName) {
        this.reviewName = reviewName;
    }
}
