/*
 * Holds one read-only content string, null until set from outside the class.
 */
package com.galvalio.pay.model;

import java.io.Serializable;

public class PayPasswordErrorModel implements Serializable {

    private String content;

    public String getContent() {
        return content;
    }
}
