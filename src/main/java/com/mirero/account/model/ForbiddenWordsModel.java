package com.mirero.account.model;

import com.mirero.base.http.model.BaseErrorModel;

/**
 * Answer of the forbidden-words check: data is true when the text contains a forbidden word.
 */
public class ForbiddenWordsModel extends BaseErrorModel {

    private boolean data;

    public boolean getData() {
        return data;
    }
}
