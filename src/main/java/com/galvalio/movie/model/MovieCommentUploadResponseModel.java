/*
 * Holds a publish-short-comment response whose whole payload is a single string in data, next to
 * the error fields inherited from BaseErrorModel.
 */
package com.galvalio.movie.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;

/**
 * 发布短评响应
 */
public class MovieCommentUploadResponseModel extends BaseErrorModel implements BaseModel,Serializable {
    private String data;

    public String getData() {
        return data;
    }
}
