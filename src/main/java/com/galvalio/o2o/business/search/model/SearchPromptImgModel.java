/*
 * Response holding a private status and a private message with no accessors here, and a public
 * data object carrying one image string.
 */
package com.galvalio.o2o.business.search.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

/**
 * 搜索＋的返回结果
 *
 */
public class SearchPromptImgModel implements BaseModel, Serializable {
    private String status;
    private String message;
    public Data data;

    public static class Data implements BaseModel, Serializable {
        public String img;
    }
}
