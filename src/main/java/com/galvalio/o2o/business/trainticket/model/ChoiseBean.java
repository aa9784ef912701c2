package com.galvalio.o2o.business.trainticket.model;

import java.io.Serializable;

/**
 * One option of a train list filter: its shown name, the code sent to the server and whether it
 * is checked. For station options, from tells a departure station from an arrival one.
 */
public class ChoiseBean implements Serializable {

    private String name;
    private String code;
    private boolean from;
    private boolean checked;

    public ChoiseBean(String name, String code, boolean from) {
        this.name = name;
        this.code = code;
        this.from = from;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public boolean isFrom() {
        return from;
    }

    public void setFrom(boolean from) {
        this.from = from;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
