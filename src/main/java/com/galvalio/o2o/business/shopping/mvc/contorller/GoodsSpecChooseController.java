/*
 * Assembles the spec-choice dialog from three child binders: a title, a main attribute and count
 * area, and one of two footer kinds chosen by bit 4 of layoutFlags. Values given to the setters
 * are kept in fields and pushed to the footer at once if it exists, otherwise during bind. The
 * main binder's listener refreshes title and footer on attribute changes and forwards count
 * changes to the footer, while the title close and the footer params callback both dismiss the
 * view. showLayout is meant to run before bind: bind reads layoutFlags to pick the footer class,
 * so flags set later do not change a footer already built.
 */
package com.galvalio.o2o.business.shopping.mvc.contorller;

import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.o2o.business.shopping.entity.AttrsObj;
import com.galvalio.o2o.business.shopping.entity.Data;
import com.galvalio.o2o.business.shopping.entity.GoodsParams;
import com.galvalio.o2o.business.shopping.mvc.view.GoodsSpecChooseView;
import com.galvalio.o2o.stat.StatHelper;
import com.galvalio.o2ocommon.R;
import com.mirero.mvc.BaseBinder;
import com.wbtech.ums.model.EventLogIds;

import java.util.HashMap;
import java.util.Map;

public class GoodsSpecChooseController extends BaseBinder<GoodsSpecChooseView, Data> {
    // Container
    private GoodsSpecChooseTitleController titleController;
    private GoodsSpecChooseMainController mainController;
    private GoodsSpecChooseFooterBaseController footerController;
    /**
     * Kept so the footer's params callback can read the goods code and promotion type when
     * logging.
     */
    private Data data;
    // Params
    private boolean enabled = false;
    /**
     * Forwarded to the footer as its order remark.
     */
    private String sourceText;
    /**
     * Forwarded to the footer as its outlet id.
     */
    private String footerText;
    /**
     * Forwarded to the footer as its check type, not as a starting count.
     */
    private int initialNum;
    private GoodsSpecChooseFooterBaseController.OrderValidator footerCallback;
    /**
     * Example: a value of 6 (2 plus 4) shows the count picker, hides the stock panel and builds
     * the show-attr footer.
     */
    private int layoutFlags = 0;
    /*
     * layoutFlags：
     * 1 显示库存
     * 2 显示数量选择器
     * 4 底部交互层展示属性样式
     */


    @Override
    public void bind(GoodsSpecChooseView v, Data data) {
        // New child binders are created on each bind, so every setting and listener below is
        // reapplied to the fresh instances.
        titleController = new GoodsSpecChooseTitleController();
        mainController = new GoodsSpecChooseMainController();
        // Bit 4 alone picks the footer class; showLayout tests the same bit to inflate the
        // matching layout, so the footer type and the inflated layout agree.
        if ((layoutFlags & 4) == 4) {
            // 展示属性底部交互层
            footerController = new GoodsSpecChooseShowAttrFooterController();
        } else {
            // 原来的底部交互
            footerController = new GoodsSpecChooseSimpleFooterController();
        }
        this.data = data;
        titleController.bind(v.getTitleLayout(), data);
        mainController.bind(v.getMainLayout(), data);
        footerController.bind(v.getFooterView(), data);

        // 交互类
        mainController.setListener(new GoodsSpecChooseMainController.SpecChangeListener() {
            @Override
            public void onAttrSelected(AttrsObj attr, boolean selected) {
                refreshSummary();
            }

            @Override
            public void onNumSelected(int num) {
                updateFooterNum(num);
            }
        });
        titleController.setListener(new GoodsSpecChooseTitleController.TitleCloseListener() {

            @Override
            public void onCloseClicked() {
                footerController.getValidParams();
                v.dismiss();
            }
        });
        // 是否显示数量选择器
        if ((layoutFlags & 2) > 0) {
            mainController.showCountView();
        } else {
            mainController.hideCountView();
        }
        // 是否显示商品库存
        if ((layoutFlags & 1) > 0) {
            mainController.showStorePanel();
        } else {
            mainController.hideStorePanel();
        }

        // Runs after the main binder has marked the first stock SKU's attribute values selected
        // during bind, so the price reflects that preselection.
        titleController.refresh();
        // 底部交互
        footerController.updateCount(mainController.getCurrentNum2());
        footerController.setNeedConfirm(enabled);
        footerController.setOrderRemark(sourceText);
        footerController.setOutletId(footerText);
        footerController.setValidator(footerCallback);
        footerController.setCheckType(initialNum);
        footerController.refreshView();
        // The footer passes null when it could not build params; logging is then skipped but the
        // dialog is still dismissed.
        footerController.setParamsListener(new GoodsSpecChooseFooterBaseController.ParamsListener() {

            @Override
            public void onParamsReady(GoodsParams params) {
                if (params != null) {// 成功构造才执行。
                    // Fills the shared event-log ids (city, plaza, stock id as store id, goods
                    // code as product id) before the buy-now event is tracked with the promotion
                    // type.
                    EventLogIds.getInstance().setCity_id(PlazaManager.getInstance().getCurrentCityId());
                    EventLogIds.getInstance().setPlaza_id(PlazaManager.getInstance().getCurrentPlazaId());
                    EventLogIds.getInstance().setStoreId(params.getStockId());
                    if (GoodsSpecChooseController.this.data != null) {
                        // 判断有值才传
                        EventLogIds.getInstance().setProduct_id(GoodsSpecChooseController.this.data.getGoods().getCode());
                    }
                    Map<String, String> logParams = new HashMap<String, String>();
                    logParams.put("promotionType", GoodsSpecChooseController.this.data.getPromotionType());
                    StatHelper.trackDefaultWithParams("PRODUCT_DETAIL_BUY_IMMEDIATELY", logParams);
                }
                v.dismiss();
            }
        });
    }

    private void refreshSummary() {
        titleController.refresh();
        footerController.refreshView();
    }

    private void updateFooterNum(int num) {
        footerController.updateCount(num);
    }

    /**
     * Stores the value and, if bind has already built a footer, pushes it as the footer's check
     * type; otherwise the next bind applies it.
     */
    public void setInitialNum(int initialNum) {
        this.initialNum = initialNum;
        if (footerController != null) {
            footerController.setCheckType(this.initialNum);
        }
    }

    /**
     * 是否需要及时确认
     * */
    public void setEnabled(boolean enabled) {
        // Same store-then-forward rule as setInitialNum: applied now if a footer exists, else at
        // the next bind.
        this.enabled = enabled;
        if (footerController != null) {
            footerController.setNeedConfirm(enabled);
        }
    }

    /**
     * 设置备注
     * */
    public void setSourceText(String sourceText) {
        this.sourceText = sourceText;
        if (footerController != null) {
            footerController.setOrderRemark(sourceText);
        }
    }

    /**
     * 设置OutletId
     * */
    public void setFooterText(String footerText) {
        this.footerText = footerText;
        if (footerController != null) {
            footerController.setOutletId(footerText);
        }
    }

    /**
     * 设置校验回调
     * */
    public void setFooterCallback(GoodsSpecChooseFooterBaseController.OrderValidator footerCallback) {
        this.footerCallback = footerCallback;
        if (footerController != null) {
            footerController.setValidator(this.footerCallback);
        }
    }

    /**
     * 展示样式
     */
    public void showLayout(GoodsSpecChooseView v, int flags) {
        // Stores the flags for the next bind, passes them to the view as its choose limit and
        // inflates the whole dialog content; for flags 5 bit 4 is set, so the show-attr layout is
        // used.
        this.layoutFlags = flags;
        v.setChooseLimit(flags);
        int layout;
        if ((layoutFlags & 4) == 4) {
            // 展示属性底部交互层
            layout = R.layout.goods_spec_choose_fragment_show_attr_layout;
        } else {
            // 原来的底部交互
            layout = R.layout.goods_spec_choose_fragment_layout;
        }
        v.setContentView(v.getLayoutInflater().inflate(layout, null));
    }
}
