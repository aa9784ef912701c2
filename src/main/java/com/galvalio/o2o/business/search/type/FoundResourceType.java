/*
 * Maps the type string of a featured-resource item to a constant that builds the item's view.
 * getType matches an incoming string against each constant's value and falls back to DEFAULT. The
 * chosen constant's getTypeView then passes the parent, data model and SourceType to the matching
 * FoundTypeViewUtils factory. Unrecognised types therefore end at DEFAULT, whose view is null.
 */
package com.galvalio.o2o.business.search.type;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.galvalio.o2o.business.search.click.FoundTypeViewUtils;
import com.galvalio.o2o.business.search.model.FoundItemDataModel;

/**
 * 精选资源类型
 */
public enum FoundResourceType {
    
    /**
     * DEFAULT has a null value and returns a null view, so callers must handle null from
     * getTypeView.
     */
    DEFAULT(null) {
        @Override
        public View getTypeView(ViewGroup parent, FoundItemDataModel model, SourceType sourceType) {
            return null;
        }
    },
    DISCOUNT("discount") {
        @Override
        public View getTypeView(ViewGroup parent, FoundItemDataModel model, SourceType sourceType) {
            return FoundTypeViewUtils.createDiscountView(parent, model, sourceType);
        }
    },
    GOODSTORE("goodstore") {
        @Override
        public View getTypeView(ViewGroup parent, FoundItemDataModel model, SourceType sourceType) {
            return FoundTypeViewUtils.createGoodstoreView(parent, model, sourceType);
        }
    },
    GOODLIFE("goodlife") {
        @Override
        public View getTypeView(ViewGroup parent, FoundItemDataModel model, SourceType sourceType) {
            return FoundTypeViewUtils.createGoodlifeView(parent, model, sourceType);
        }
    },
    MOVIE("movie") {
        @Override
        public View getTypeView(ViewGroup parent, FoundItemDataModel model, SourceType sourceType) {
            return FoundTypeViewUtils.createMovieView(parent, model, sourceType);
        }
    };
    
    
    private String value;
    
    private FoundResourceType(String value){
        this.value = value;
    }
    
    public String getValue() {
        return value;
    }
    
    //根据返回的值来获取类型
    public static FoundResourceType getType(CharSequence value) {
        // Matching uses TextUtils.equals, which is case-sensitive and null-safe: "movie" gives
        // MOVIE, while "Movie", null or an empty string give DEFAULT.
        FoundResourceType type = DEFAULT;
        if (TextUtils.equals(DISCOUNT.value, value)) {
            type = DISCOUNT;
        } else if (TextUtils.equals(GOODSTORE.value, value)) {
            type = GOODSTORE;
        } else if (TextUtils.equals(GOODLIFE.value, value)) {
            type = GOODLIFE;
        } else if (TextUtils.equals(MOVIE.value, value)) {
            type = MOVIE;
        }
        return type;
    }

    public abstract View getTypeView(ViewGroup parent, FoundItemDataModel model, SourceType sourceType);
}
