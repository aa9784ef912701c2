package com.galvalio.o2o.business.setting.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

/**
 * 常见问题
 */
public class CommonQuestionDataModel implements BaseModel, Serializable {
    private String id;
    private String typeName;
    private String question;
    private String solution;
    /**
     * 已评价是否有帮助; 页面状态, 非服务端数据
     */
    public boolean hasClicked;
    /**
     * 已展开过, 只上报一次展开
     */
    public boolean hasExpand;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getSolution() {
        return solution;
    }

    public void setSolution(String solution) {
        this.solution = solution;
    }
}
