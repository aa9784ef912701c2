/*
 * Pairs one recommended feed item with one followed feed item. The class has getters only and
 * never assigns either field, so either one can be null.
 */
package com.galvalio.o2o.business.home2.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

/**
 * 混合feeds item model
 */
public class MixtureFeedsItemModel implements BaseModel, Serializable {
    private HomeFeedsItemModel recommendFeed;
    private HomeFeedsItemModel followFeed;

    public HomeFeedsItemModel getFollowFeed() {
        return followFeed;
    }

    public HomeFeedsItemModel getRecommendFeed() {
        return recommendFeed;
    }
}
