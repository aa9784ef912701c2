/*
 * Pages support buttons ten at a time for a pager with view type 0. buildSections fills
 * SupportButtonRow pages in order and returns one section that holds them all as its items. Unlike
 * the grid sections, the result is a single container object, not a list of rows.
 */
package com.galvalio.o2o.business.classic.model;

import com.galvalio.o2o.business.classic.model.base.PagerModel;
import com.mirero.base.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class SupportButtonSection implements PagerModel {
    private List<SupportButtonRow> rows = new ArrayList<SupportButtonRow>();

    @Override
    public int getViewType() {
        return 0;
    }

    public void addRow(SupportButtonRow row) {
        rows.add(row);
    }

    @Override
    public List<SupportButtonRow> getItems() {
        return rows;
    }

    public static SupportButtonSection buildSections(
            List<CitySummaryResponseModel.SupportBtnEntity> btnListInfo) {

        // When CollectionUtils.isEmpty reports no buttons, the result is null, so this builder
        // never returns a section with only an empty page.
        if (CollectionUtils.isEmpty(btnListInfo)) {
            return null;
        }

        SupportButtonSection section = new SupportButtonSection();
        SupportButtonRow currentRow = new SupportButtonRow();
        // ten buttons per row
        int rowIndex = 0;
        for (int i = 0; i < btnListInfo.size(); i++) {
            CitySummaryResponseModel.SupportBtnEntity button = btnListInfo.get(i);
            // Example with 23 buttons: index 10 closes the first page and index 20 the second,
            // giving pages of 10, 10 and 3.
            if (i < (rowIndex + 1) * 10) {
                currentRow.addButton(button);
            } else {
                section.addRow(currentRow);
                currentRow = new SupportButtonRow();
                currentRow.addButton(button);
                rowIndex++;
            }
        }
        // The last page is added here because the loop only adds a page when the next one starts.
        if (!currentRow.isEmpty()) {
            section.addRow(currentRow);
        }

        return section;
    }

}
