package com.galvalio.o2o.business.search.model;

import java.io.Serializable;

/**
 * 转发搜索命中的二级目录
 */
public class Navigation implements Serializable {
    private String title;
    private String type;
    /**
     * 目录下的结果数
     */
    private int count;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
