/*
 * Pairs a display label with a value and a checked flag. There are no setters, so all three stay
 * as the constructor set them.
 */
package com.galvalio.o2o.business.home2.model;

public class LabeledToggle {

    private boolean checked;

    private String label;

    private String value;

    public boolean isChecked() {
        return checked;
    }

    public LabeledToggle(String label, String value, boolean checked) {
        this.label = label;
        this.value = value;
        this.checked = checked;
    }

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }


}
