/*
 * Pairs a rating code with its display name for film reviews, with setters for both.
 */
package com.galvalio.o2o.business.movie.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

/**
 * Description :影评的评分
 */
public class ReviewType implements BaseModel, Serializable {
    private int reviewType = 2;
    private String reviewName;

    /**
     * The only constructor, so both values must be supplied when creating an instance.
     */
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
