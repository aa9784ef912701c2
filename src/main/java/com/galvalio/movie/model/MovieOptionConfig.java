/*
 * Holds one configurable option as a plain mutable bean: each private field has a matching getter
 * and setter that store and return the value unchanged, with no validation and no defaults beyond
 * Java's (0, false, null).
 */
package com.galvalio.movie.model;

/**
 * 配置的option选项配置类
 */
public class MovieOptionConfig {


    /**
     * Numeric identifier of the option; nothing in this class keeps it unique among options.
     */
    private int code;

    /**
     * 标签
     */
    private String label;

    /**
     * No relation between total and limit is checked here, so a limit larger than total is stored
     * as given.
     */
    private  int total;

    private int limit;

    /**
     * 是否启用
     */
    private boolean enabled;

    /**
     * 是否显示
     */
    private boolean visible;

    /**
     * 提示语
     */

    private String hint;

    /**
     * 描述
     */
    private String detail;

    /**
     * 注释
     */
    private String note;


    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    /**
     * enabled and visible are independent flags, so an option can be visible but disabled, or
     * enabled but hidden.
     */
    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }
}
