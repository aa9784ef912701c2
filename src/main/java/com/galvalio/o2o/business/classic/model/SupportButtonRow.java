/*
 * Holds one page of support buttons for SupportButtonSection. getButtons returns the list that
 * addButton appends to, and isEmpty lets the builder skip an empty last page.
 */
package com.galvalio.o2o.business.classic.model;

import java.util.ArrayList;
import java.util.List;

public class SupportButtonRow {
    private List<CitySummaryResponseModel.SupportBtnEntity> buttons = new ArrayList<CitySummaryResponseModel.SupportBtnEntity>();

    public List<CitySummaryResponseModel.SupportBtnEntity> getButtons() {
        return buttons;
    }

    public void addButton(CitySummaryResponseModel.SupportBtnEntity button) {
        buttons.add(button);
    }

    public boolean isEmpty() {
        return buttons.isEmpty();
    }
}
