package com.galvalio.o2o.business.home.model;

import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;

/**
 * Reply to publishing a photo-paper comment: the new comment's id and whether a coupon is shown
 * for it.
 */
public class UploadPhotoPaperResponseModel extends BaseErrorModel {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data implements Serializable {
        private String commentId;
        private boolean display;

        public String getCommentId() {
            return commentId;
        }

        public boolean isDisplay() {
            return display;
        }
    }
}
