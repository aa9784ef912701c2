package com.galvalio.o2o.business.apprating.model;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * Texts of the rating prompt (点评): the description and the three button labels. Two models are
 * equal when all four texts are equal, so a model equal to a new AppRatingModel() holds no text.
 */
public class AppRatingModel implements Serializable {

    private String describe;
    private String notEval;
    private String good;
    private String bad;

    public String getDescribe() {
        return describe;
    }

    public String getNotEval() {
        return notEval;
    }

    public String getGood() {
        return good;
    }

    public String getBad() {
        return bad;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AppRatingModel)) {
            return false;
        }
        AppRatingModel other = (AppRatingModel) o;
        return TextUtils.equals(describe, other.describe) && TextUtils.equals(notEval, other.notEval)
                && TextUtils.equals(good, other.good) && TextUtils.equals(bad, other.bad);
    }

    @Override
    public int hashCode() {
        int result = describe != null ? describe.hashCode() : 0;
        result = 31 * result + (notEval != null ? notEval.hashCode() : 0);
        result = 31 * result + (good != null ? good.hashCode() : 0);
        result = 31 * result + (bad != null ? bad.hashCode() : 0);
        return result;
    }
}
