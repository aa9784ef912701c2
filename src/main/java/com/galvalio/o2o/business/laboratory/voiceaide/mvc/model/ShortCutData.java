/*
 * Holds the shortcut menus and a hint text: getItemList returns topMenu, getPlusMenu returns
 * plusMenu, and getMarkedWords returns the hint. Both lists are returned as they are and may be
 * null.
 */
package com.galvalio.o2o.business.laboratory.voiceaide.mvc.model;

import com.galvalio.o2o.business.laboratory.voiceaide.mvc.model.base.ChildModel;
import com.galvalio.o2o.business.laboratory.voiceaide.mvc.model.base.ParentModel;

import java.util.List;

public class ShortCutData extends ParentModel {

    /**
     * 提示文字
     */
    private String markedWords;
    /**
     * topMenu的数据
     */
    private List<ShortCutItemModel> topMenu;
    /**
     * +号的数据
     */
    private List<ShortCutItemModel> plusMenu;

    public String getMarkedWords() {
        return markedWords;
    }

    @Override
    public List<? extends ChildModel> getItemList() {
        return topMenu;
    }

    public List<ShortCutItemModel> getPlusMenu() {
        return plusMenu;
    }

    /**
     * Returns 0, as MessageSendModel and PersonDetectFaceModel do.
     */
    @Override
    public int getViewType() {
        return 0;
    }
}
