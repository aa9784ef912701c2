package com.galvalio.o2o.business.member.model;

import java.io.Serializable;

/**
 * 安全问题
 */
public class SecurityQuestionModel implements Serializable {
    private int questionCode;
    private String question;

    public int getQuestionCode() {
        return questionCode;
    }

    public void setQuestionCode(int questionCode) {
        this.questionCode = questionCode;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }
}
