package com.galvalio.o2o.ffcommon.expandtab.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

/**
 * One option of an expand-tab filter list: key and id identify it, value is the text shown, count
 * the number of results shown beside it (may be null). first and parentId tie a second-level
 * option to its first-level one; type says which group the option belongs to, flag what kind of
 * entry it is within the group.
 */
public class KeyValueBean implements BaseModel, Serializable {

    public int flag;

    private String key;
    private String value;
    private String id;
    private String first;
    private String parentId;
    private String count;
    private int type;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFirst() {
        return first;
    }

    public void setFirst(String first) {
        this.first = first;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    private String level;
    private String name;

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
