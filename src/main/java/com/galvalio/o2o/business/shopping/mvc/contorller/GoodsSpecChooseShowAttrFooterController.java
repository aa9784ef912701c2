/*
 * Footer variant that shows the current selection as text on the confirm control and uses the
 * TYPE_SHOW_SPEC confirm type.
 */
package com.galvalio.o2o.business.shopping.mvc.contorller;

import android.view.View;
import android.widget.TextView;

import com.galvalio.o2o.business.shopping.entity.Data;
import com.galvalio.o2o.business.shopping.model.GoodsSpecHelper;
import com.galvalio.o2o.business.shopping.mvc.view.GoodsSpecChooseFooterShowAttrLayout;
import com.galvalio.o2ocommon.R;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ResourceUtils;

import java.util.List;

public class GoodsSpecChooseShowAttrFooterController extends GoodsSpecChooseFooterBaseController {

    @Override
    public void bind(ViewProvider v, Data data) {
        super.bind(v, data);
    }

    /**
     * Casts the provider to the show-attr layout, so bind must receive that layout type.
     */
    @Override
    protected View getFooterView() {
        return ((GoodsSpecChooseFooterShowAttrLayout)viewProvider).getConfirm();
    }

    @Override
    protected CONFIRM_TYPE getConfirmType() {
        return CONFIRM_TYPE.TYPE_SHOW_SPEC;
    }

    /**
     * With nothing selected and a count of 0 it prompts with all attribute group names; otherwise
     * it lists the selected value names plus the count and enables confirm only for a non-zero
     * count. Example: selected Red and L with count 2 give the selected-attr prefix, then "Red L
     * 2件", with confirm enabled; the same selection with count 0 disables confirm.
     */
    @Override
    public void refreshView() {
        if (viewProvider != null) {
            GoodsSpecChooseFooterShowAttrLayout layout = (GoodsSpecChooseFooterShowAttrLayout)viewProvider;
            List<String> attrsNameList = GoodsSpecHelper.getSelectedValueNames(data);
            TextView tipTx = layout.getConfirmText();
            if (tipTx != null) {
                StringBuffer str = new StringBuffer();
                // Both conditions must hold for the prompt; a selection with count 0, or a count
                // with no selection, takes the summary branch.
                if (CollectionUtils.isEmpty(attrsNameList) && count == 0) {
                    List<String> attrsList = GoodsSpecHelper.getAttrNames(data);
                    for (String attrName : attrsList) {
                        str.append(attrName).append(" ");
                    }
                    tipTx.setText(ResourceUtils.formatString(R.string.goods_attrs_selected, new Object[]{str.toString()}));
                } else {
                    str.append(ResourceUtils.formatString(R.string.goods_selected_attr, new Object[]{str.toString()}));
                    for (String attrName : attrsNameList) {
                        str.append(attrName).append(" ");
                    }
                    if (count != 0) {
                        str.append(String.valueOf(count)).append("件");
                        layout.getConfirm().setEnabled(true);
                    } else {
                        layout.getConfirm().setEnabled(false);
                    }
                    layout.getConfirmText().setText(str.toString());
                }
            }
        }
    }
}
