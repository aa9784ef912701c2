/*
 * Builds a vertical SKU picker from a cart edit model, with one title and one
 * ShoppingCartSkuContentView per attribute. The groups are fed by a matrix whose rows are SKUs and
 * whose columns are attribute value ids, and this view listens to every group. A click with a
 * non-empty id and name records the id and display value for that column. It then narrows the
 * matrix to SKUs that contain the id, refreshes the other groups' buttons and notifies an outside
 * listener. getSelectedSku later joins the chosen ids to find the matching SKU.
 */
package com.galvalio.o2o.business.trade.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.trade.model.CartAttrs;
import com.galvalio.o2o.business.trade.model.CartAttrsData;
import com.galvalio.o2o.business.trade.model.CartEditData;
import com.galvalio.o2o.business.trade.model.CartEditModel;
import com.galvalio.o2o.business.trade.model.CartSkuData;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 购物车商品规格界面
 */
public class ShoppingCartSkuLayout extends LinearLayout implements ShoppingCartSkuContentView.OnSkuItemClickListener {

    //规格标题
    private List<CartAttrsData> attrsData;
    // 规格描述
    private List<CartSkuData> skus;
    //选中项
    private ArrayList<String> selectedIds;
    //被选中的规格值
    private String[] selectedValues;
    //ShoppingCartSkuContentView集合
    private List<ShoppingCartSkuContentView> skuContentViews;
    //SKU列表
    private String[][] skuIdMatrix;
    //规格选中
    private OnSkuAttrSelectedListener onSkuAttrSelectedListener;
    /**
     * Receives the chosen display values joined by spaces, and the SKU matched to the clicked id,
     * or null when none matches.
     */
    public interface OnSkuAttrSelectedListener {
        public void onSkuAttrSelected(String attr, CartSkuData sku);
    }

    public ShoppingCartSkuLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShoppingCartSkuLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        this.setOrientation(LinearLayout.VERTICAL);
    
    }

    /**
     * The only constructor that fills the view; the AttributeSet constructors leave it empty.
     */
    public ShoppingCartSkuLayout(Context context, CartEditModel cartEditModel) {
        super(context);
        this.setOrientation(LinearLayout.VERTICAL);
        loadModel(cartEditModel);
    }
    
    /**
     * 加载并解析选择规格数据
     * @param cartEditModel
     */
    private void loadModel(CartEditModel cartEditModel) {
        // A null model or null data adds no views, and both getSelectedSku and getSelectedAttrs
        // then return null.
        if(cartEditModel != null) {
            CartEditData data = cartEditModel.getData();
            if(data != null) {
                this.attrsData = data.getAttrs();
                this.skus = data.getSkus();
                // The matrix must exist before addAttrViews, because each group reads it to set
                // its first button states.
                buildSkuMatrix();
                addAttrViews();
            }
        }
    }

    /**
     * 构建SKU属性矩阵
     */
    private void buildSkuMatrix(){
        // Rows are SKUs and columns are attributes, and both lists must be non-null. Example: with
        // two attributes, a SKU whose ids are "12;34" becomes the row [12, 34].
        this.skuIdMatrix = new String[skus.size()][attrsData.size()];
        for (int i = 0; i < skus.size(); i++) {
            CartSkuData sku = skus.get(i);
            // Stops at the first null SKU, empty ids or id count that differs from the attribute
            // count; that row and every later row stay all null, so they enable nothing.
            if (sku == null) {
                break;
            }
            String[] ids = null;
            if (!TextUtils.isEmpty(sku.getIds())) {
                ids = sku.getIds().split(";");
            }
            if (ids == null) {
                break;
            }
            if (ids.length != attrsData.size()) {
                break;
            }
            for (int j = 0; j < ids.length; j++) {
                this.skuIdMatrix[i][j] = ids[j];
            }
        }
    }
    /**
     * 添加商品规格属性相关 
     */
    private void addAttrViews() {
        if(this.attrsData != null && !this.attrsData.isEmpty()){
            if (this.skuContentViews == null) {
                this.skuContentViews = new ArrayList<ShoppingCartSkuContentView>();
            }
            for (int i =0 ; i < attrsData.size() ; i++) {
                CartAttrsData attrData = attrsData.get(i);
                //规格标题
                String key = attrData.getKey();
                // An empty title ends the loop, so this attribute and every later one get no views
                // and no entry in skuContentViews.
                if(TextUtils.isEmpty(key)){
                    return;
                }
                TextView tv = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.cart_sku_title_view , null);
                tv.setText(key);
                this.addView(tv);
                //规格内容
                ShoppingCartSkuContentView scV = new ShoppingCartSkuContentView(getContext(), attrData.getList(), i, skuIdMatrix, skus);
                // This layout is the click listener of every group it creates.
                scV.setOnSkuItemClickedListener(this);
                this.addView(scV);
                skuContentViews.add(scV);
            }
        }
    }

    //宽度为屏幕宽度，高度为所有子View高度之和
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Children are measured with this view's own specs before their heights are added up.
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        int contentHeight = 0;
        for (int i = 0; i < this.getChildCount(); i++) {
            View child = this.getChildAt(i);
            contentHeight += child.getMeasuredHeight();
        }
        this.setMeasuredDimension(ScreenUtils.getScreenWidth(getContext()), contentHeight);
    }

    /**
     * Ignores clicks that come before any matrix exists, clicks with a null value, and values
     * whose id or name is empty.
     */
    @Override
    public void onSkuItemClicked(CartAttrs clickedAttr, int clikedIndex, List<CartSkuData> list) {
        if(skuIdMatrix != null && clickedAttr != null) {
            // The list is recreated when null or empty, so an emptied list is replaced by a new
            // one.
            if(CollectionUtils.isEmpty(this.selectedIds)){
                this.selectedIds = new ArrayList<>();
            }
            if(selectedValues == null){
                // Sized once to the attribute count; slot i holds the display value chosen in
                // column i.
                this.selectedValues = new String[attrsData.size()];
            }
            String value = clickedAttr.getId();
            String valueName = clickedAttr.getValue();
            if (!TextUtils.isEmpty(value) && !TextUtils.isEmpty(valueName)) {
                // Drop any id already chosen in the clicked group before adding the new one.
                for (String[] row : skuIdMatrix) {
                    this.selectedIds.remove(row[clikedIndex]);
                }
                this.selectedIds.add(value);
                this.selectedValues[clikedIndex] = valueName;
                // Rows without the clicked id stay all-null arrays and so enable nothing. Example:
                // SKUs "1;3", "1;4" and "2;3" with a click on id 1 give rows [1,3], [1,4] and
                // [null,null], so the second group enables 3 and 4 and disables any other value.
                String[][] tmpSkuIdMatrix = new String[skuIdMatrix.length][attrsData.size()];
                    for (int i = 0; i < skuIdMatrix.length; i++) {
                        for (int j = 0; j < skuIdMatrix[i].length; j++) {
                            // The id may match in any column, not only the clicked one.
                            if (value.equals(skuIdMatrix[i][j])) {
                                tmpSkuIdMatrix[i] = skuIdMatrix[i];
                            }
                        }
                    }
                    if(skuContentViews != null && !skuContentViews.isEmpty()){
                        for (int i = 0; i < skuContentViews.size(); i++) {
                            // The clicked group is skipped, so its other values keep their earlier
                            // state.
                            if (i != clikedIndex) {
                                skuContentViews.get(i).updateEnabledState(tmpSkuIdMatrix);
                            }
                        }
                    }
                    // Without an outside listener, the narrowing above still takes effect but
                    // nothing is reported.
                    if (this.onSkuAttrSelectedListener == null || selectedValues == null) {
                        return;
                    }
                    // Joins the chosen values in attribute order and skips empty slots; for
                    // example [Red, null, XL] gives "Red XL".
                    StringBuilder buffer = new StringBuilder();
                    for (String selectedValue : selectedValues) {
                        if (!TextUtils.isEmpty(selectedValue)) {
                            buffer.append(selectedValue).append(" ");
                        }
                    }
                    CartSkuData sku = null;
                    // Picks the first SKU in the passed list whose whole ids string
                    // StringUtils2.isEqual finds equal to the clicked id alone; if none matches,
                    // null is reported.
                    for (CartSkuData aSku : list) {
                        if (clickedAttr != null && com.dalvonor.kuaiqian.framework.utils.StringUtils2.isEqual(clickedAttr.getId(),aSku.getIds())) {
                            sku = aSku;
                            break;
                        }
                    }
                    this.onSkuAttrSelectedListener.onSkuAttrSelected(buffer.toString().trim() , sku);
               }
            }
        }
    
    /**
     * 获取当前选中Sku SKU信息数组 由商品id;商家id;sku图片链接;实际售价 以字符串数组返回
     * @return
     */
    public String[] getSelectedSku() {
        // Stays null when nothing is selected, when fewer ids than attributes are selected, or
        // when no SKU's ids string matches.
        String[] skuInfo = null;
        if (CollectionUtils.isEmpty(selectedIds)) {
            return skuInfo;
        }
        if (selectedIds.size() >= attrsData.size()) {
            StringBuilder temp = new StringBuilder();
            // Sorts the stored selection in place: empty ids first, then numbers in ascending
            // order; if either id fails to parse as an int, the pair compares as 0.
            Collections.sort(selectedIds, new Comparator<String>() {
                public int compareStrings(String lhs, String rhs) {
                    if (TextUtils.isEmpty(lhs) && !TextUtils.isEmpty(rhs)) {
                        return -1;
                    } else if (!TextUtils.isEmpty(lhs) && TextUtils.isEmpty(rhs)) {
                        return 1;
                    } else if (!TextUtils.isEmpty(lhs) && !TextUtils.isEmpty(rhs)) {
                        try {
                            int lhsValue = Integer.parseInt(lhs);
                            int rhsValue = Integer.parseInt(rhs);
                            if (lhsValue > rhsValue) {
                                return 1;
                            } else {
                                return -1;
                            }
                        } catch (Exception e) {
                            return 0;
                        }
                    }
                    return 0;
                }

                @Override
                public int compare(String lhs, String rhs) {
                    return compareStrings(lhs, rhs);
                }
            });

            for (String selectedId : selectedIds) {
                if (!TextUtils.isEmpty(selectedId)) {
                    temp.append(selectedId).append(";");
                }
            }
            // Drops the trailing ';'. Example: a selection of [34, 12] sorts to [12, 34] and gives
            // "12;34", which matches only a SKU whose ids string lists them in that numeric order.
            String selectedId = temp.substring(0, temp.length() - 1);
            for (CartSkuData sku : skus) {
                if (TextUtils.isEmpty(sku.getIds()))
                    continue;
                if (selectedId.equals(sku.getIds())) {
                    // The order is SKU id, store id, picture, price.
                    skuInfo = new String[] {
                        sku.getSkuId() , sku.getStoreId(), sku.getPic(), sku.getPrice()
                    };
                    break;
                }
            }
        }
        return skuInfo;
    }

    /**
     * 获取选中的规格数据
     * 
     */
    public String[] getSelectedAttrs() {
        // Returns the internal array itself, which is null before the first accepted click; a
        // caller that changes it changes this view's state.
        return this.selectedValues;
    }
    public void setOnSkuAttrSelectedListener(OnSkuAttrSelectedListener onSkuAttrSelectedListener) {
        this.onSkuAttrSelectedListener = onSkuAttrSelectedListener;
    }
}
