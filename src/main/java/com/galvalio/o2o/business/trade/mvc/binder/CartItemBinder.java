/*
 * Binds one cart group (a store, or a cross-store group when the store id is empty) to a
 * ShoppingCartItemView. bind stores the data and edit mode, and bindHeader fills the group header;
 * when a listener is set, bindHeader also calls bindProducts, which inflates one row per product
 * through ItemViewHolder and keeps the rows in itemViews. Clicks on checkboxes, quantity buttons,
 * specs and discounts go through ItemClickListener. It writes the change straight into the
 * CartProduct, reports it through CartActionListener, and calls refreshProductViews to rebind the
 * tracked rows in place. Edit mode switches every check operation from the checkType "1"/"0"
 * string to the editCheck flag, and it stops treating invalid products as unavailable.
 */
package com.galvalio.o2o.business.trade.mvc.binder;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.trade.checkout.TradeViewHelper;
import com.galvalio.o2o.business.trade.model.CartAcrossStorePromotion;
import com.galvalio.o2o.business.trade.model.CartProduct;
import com.galvalio.o2o.business.trade.model.CartProductData;
import com.galvalio.o2o.business.trade.mvc.model.CartPromotionAction;
import com.galvalio.o2o.business.trade.view.ShoppingCartItemView;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;

public class CartItemBinder {
    /**
     * Taken from the first cart view passed to bindProducts and reused on later binds, which only
     * empty it. ItemViewHolder inflates rows from its context, so no row can be created before it
     * is set.
     */
    private LinearLayout itemProductContainer;
    private CheckBox titleCheckBox;
    /**
     * Rows built by the last bindProducts call, in product order. refreshProductViews finds a
     * product's row here by the product stored under the card_controller tag, so a row missing
     * from this list is never refreshed.
     */
    private List<View> itemViews;
    /**
     * Chooses which selection flag every check operation reads and writes: editCheck when true,
     * the checkType string "1"/"0" otherwise.
     */
    private boolean editMode;
    CartProductData cartData;
    private List<CartProduct> products;
    private CartActionListener listener;
    
    /**
     * A null view or null data leaves the previous binding untouched. A group with a null or empty
     * product list still records the mode and data but binds nothing, so its header keeps whatever
     * it showed before.
     */
    public void bind(ShoppingCartItemView cartView,CartProductData cartProductData,boolean editMode) {
        if (cartView== null || cartProductData == null) {
            return;
        }
        this.editMode = editMode;
        this.cartData = cartProductData;//购物车获取数据
        this.products = cartProductData.getProducts();
        if (products != null && !products.isEmpty()) {
            bindHeader(cartView);
        }
    }
    
    private void bindHeader(ShoppingCartItemView cartView) {
        // Captured once, so the header click below reports the promotion present at bind time,
        // while the store id is read at click time.
        final CartAcrossStorePromotion promotion = cartData.getPromotion();
        cartView.getAcrossPromotion().setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(final View view) {
                if (promotion != null) {
                    // Type 1 marks a click from the group header; product rows send 0 for their
                    // own promotion.
                    notifyPromotionClick(promotion,cartData.getStoreId(),1);
                }
            }
        });
        
        if (promotion != null) {
            cartView.getAcrossName().setText(promotion.getActivityTitle());
        }
        cartView.getTitleText().setText(cartData.getStoreName());
        CartAcrossStorePromotion acrossStorePromotion = cartData.getPromotion();
        if (acrossStorePromotion!=null) {
            cartView.getFullCutTitle().setText(acrossStorePromotion.getPromotionShow());
            cartView.getPromotionTag().setText(acrossStorePromotion.getPromotionTagMsg());
            // The tag text is set even when empty, and the view is then hidden so an empty tag
            // leaves no blank badge.
            if (TextUtils.isEmpty(acrossStorePromotion.getPromotionTagMsg())) {
                cartView.getPromotionTag().setVisibility(View.GONE);
            } else {
                cartView.getPromotionTag().setVisibility(View.VISIBLE);
            }
        }
        // A null or empty store id marks a cross-store group. Its store title is hidden, and the
        // full-cut content shows only for a promotion tag of "1" or "2"; a normal store group
        // never shows it.
        boolean isAcrossStore = TextUtils.isEmpty(cartData.getStoreId()) ? true : false;
        cartView.getTitleText().setVisibility(isAcrossStore ? View.GONE :View.VISIBLE);

        // 当跨店铺被选中时,显示满减内容列表
        if (isAcrossStore) {
            if(acrossStorePromotion!= null && !TextUtils.isEmpty(acrossStorePromotion.getPromotionTag())&& (acrossStorePromotion.getPromotionTag().equals("1") || acrossStorePromotion.getPromotionTag().equals("2"))){
                cartView.getFullCutContent().setVisibility(View.VISIBLE);
            }else{
                cartView.getFullCutContent().setVisibility(View.GONE);
            }
        } else {
            cartView.getFullCutContent().setVisibility(View.GONE);
        }
        titleCheckBox = cartView.getTitleCheckBox();
        // Without a listener the header checkbox keeps its old state and no product rows are built
        // at all, so setListener has to run before bind.
        if (listener != null) {
            // Outside edit mode an invalid cart ("1") disables the whole-group checkbox. In edit
            // mode isCartInvalid is always false, so the group stays selectable.
            if (!isCartInvalid()) {
                titleCheckBox.setEnabled(true);
            } else {
                titleCheckBox.setEnabled(false);
            }
            
            // The state is set before the click listener is attached, and setChecked does not fire
            // an OnClickListener, so binding never triggers setAllChecked.
            titleCheckBox.setChecked("1".equals(cartData.getCheckType()));
            bindProducts(cartView);
            // Action 2 with a null product: ItemClickListener recognises the title box by
            // reference and checks or unchecks the whole group.
            titleCheckBox.setOnClickListener(new ItemClickListener(titleCheckBox,null,2));
        }
    }
    
    private void bindProducts(ShoppingCartItemView cartView) {
        if (itemProductContainer == null) {
            itemProductContainer = cartView.getItemProductContainer();
        } else {
            // Emptying both the container and itemViews keeps the tracked list in step with the
            // rows actually shown.
            itemProductContainer.removeAllViews();
        }
        
        if (itemViews == null) {
            itemViews = new ArrayList<View>();
        } else {
            itemViews.clear();
        }
        
        // Null products get no row but keep their index, so index-1 in createProductView can point
        // at a product that has no row.
        for (int i = 0; i < products.size(); i++) {
            CartProduct product = products.get(i);
            if (product != null) {
                // isTrack true makes createProductView add the new row to itemViews, so later
                // refreshes can find it.
                View productView = createProductView(i,product,true);
                if (productView != null) {
                     itemProductContainer.addView(productView);
                }
            }
        }
    }
    
    /**
     * Rebinds each tracked row in place after a check or count change. isTrack false makes
     * createProductView look the row up in itemViews instead of tracking a new one. The returned
     * views are not used.
     */
    private void refreshProductViews() {
        for (int i = 0; i < products.size(); i++) {
            createProductView(i,products.get(i),false);
        }
    }
    
    /**
     * Wraps the promotion, the store id and the click origin (1 for the header, 0 for a product
     * row) in a CartPromotionAction; the last argument is always 2 here. Nothing is sent without a
     * listener.
     */
    private void notifyPromotionClick(CartAcrossStorePromotion acrossStorePromotion,String storeId,int type) {
        CartPromotionAction action = new CartPromotionAction(acrossStorePromotion,storeId,type,2);
        if (listener != null) {
            listener.onPromotionAction(action);
        }
    }
    
    /**
     * Example outside edit mode: checking the header sets the group's checkType to "1" and every
     * available product's checkType to "1", while invalid products keep their value. The host then
     * gets onChanged and a "chk" action with the full product list, and the rows are rebound. In
     * edit mode the same path writes editCheck and sends "editchk".
     */
    private void setAllChecked(boolean isChecked) {
        if (editMode) {
            cartData.setEditCheck(isChecked);
        } else {
            cartData.setCheckType(isChecked?"1":"0");
        }
        for (CartProduct item : products) {
            if (!isProductUnavailable(item)) {
                if (editMode) {
                    item.setEditCheck(isChecked);
                } else {
                    item.setCheckType(isChecked?"1":"0");
                }
            }
        }
        if (listener != null) {
            listener.onChanged();
            if (editMode) {
                listener.onProductAction("editchk",products);
            } else {
                listener.onProductAction("chk",products);
            }
        }
        refreshProductViews();
    }
    
    /**
     * A fresh one-element list lets actions on a single product use the same List parameter as
     * group actions.
     */
    private List<CartProduct> singleProductList(CartProduct product) {
        List<CartProduct> products = new ArrayList<CartProduct>();
        products.add(product);
        return products;
    }
    
    /**
     * Flips one product, then recomputes the header state before reporting, so the host's
     * onChanged sees the group flag already updated.
     */
    private void setProductChecked(boolean isChecked,CartProduct product) {
        if (editMode) {
            product.setEditCheck(isChecked);
        } else {
            product.setCheckType(isChecked?"1":"0");
        }
        updateCheckAll();
        if (listener != null) {
            listener.onChanged();
            if (editMode) {
                listener.onProductAction("editchk",singleProductList(product));
            }else {
                listener.onProductAction("chk",singleProductList(product));
            }
           
        }
    }
    
    /**
     * The header counts as checked only when every available product is checked. Unavailable
     * products are skipped, so an empty list, or one holding only invalid products outside edit
     * mode, yields checked. Example: A checked, B invalid, C unchecked gives false at C.
     */
    private void updateCheckAll() {
        boolean isAllChecked = true;
        for (CartProduct item : products) {
            if (isProductUnavailable(item)) {
                continue;
            }
            if (editMode) {
                // In edit mode isProductUnavailable is always false, so a null product reaches
                // this check and clears the flag.
                if (item == null || !item.isEditCheck()) {
                    isAllChecked = false;
                    break;
                }
            } else {
                if (item == null || !"1".equals(item.getCheckType())) {
                    isAllChecked = false;
                    break;
                }
            }
        }
        if (editMode) {
            cartData.setEditCheck(isAllChecked);
        } else {
            cartData.setCheckType(isAllChecked?"1":"0");
        }
        // The box and the extra onChanged are only touched when the computed state differs from
        // what the box shows.
        if (listener != null && isAllChecked != titleCheckBox.isChecked()) {
            titleCheckBox.setChecked(isAllChecked);
            listener.onChanged();
        }
    }
    
    /**
     * Builds or rebinds the row for products[index]. With isTrack false it reuses the row in
     * itemViews whose card_controller tag equals the product, together with the ItemViewHolder
     * stored under card_type. Otherwise, or when nothing matches, it inflates a new row, using the
     * invalid layout for unavailable products. The product before this one decides the separators,
     * the shop name and the promotion header.
     */
    private View createProductView(final int index,final CartProduct product,boolean isTrack) {
        if (product == null) {
            return null;
        }
        boolean isProductAvailable = !isProductUnavailable(product);
        View productView = null;
        if(!isTrack && itemViews != null && !itemViews.isEmpty()) {
          for (int j = 0; j < itemViews.size(); j++) {
              View view = itemViews.get(j);
            if (view != null) {
                // Matching uses CartProduct.equals, so two equal products in one group resolve to
                // the first matching row.
                CartProduct data = (CartProduct) view.getTag(R.id.card_controller);
                if (data.equals(product)) {
                    productView = view;
                    break;
                }
            }
        }
        }
         
         
         final ItemViewHolder holder;
         if (productView == null) {
             holder = new ItemViewHolder();
             productView = holder.createView(isProductAvailable);
         }else {
             holder = (ItemViewHolder) productView.getTag(R.id.card_type);
         }
         //分割线分组展示
         final CartProduct preProduct = index>0?products.get(index-1):null;
         final CartAcrossStorePromotion preCartPromotion = preProduct!=null?preProduct.getPromotion():null;
         final CartAcrossStorePromotion currentPromotion = product.getPromotion();
         
         
         // The separator shows only when all of these hold: the row is not the first, the product
         // is not cross-store, the previous product has a promotion id, and this product has no
         // promotion id or a different one. Example: previous P1 and current P2 gives visible;
         // current P1 gives hidden (same group); current with no promotion gives visible.
         holder.splitLine.setVisibility((index != 0 && (product.isAcrossStore() || preCartPromotion == null || TextUtils.isEmpty(preCartPromotion.getPromotionId())||
                 (currentPromotion != null && !TextUtils.isEmpty(currentPromotion.getPromotionId()) && currentPromotion.getPromotionId().equals(preCartPromotion.getPromotionId())))) ? View.GONE : View.VISIBLE);
             
         
         holder.productImage.loadImage(product.getSkuPic());
         holder.productName.setText(product.getSkuName());
         
         // 跨店铺商品展示
         if (product.isAcrossStore()) {
             String currentShopName = product.getStoreName();
             holder.shopName.setText(currentShopName);
             holder.shopName.setVisibility(TextUtils.isEmpty(currentShopName) || (preProduct != null && currentShopName.equals(preProduct.getStoreName())) ? View.GONE : View.VISIBLE);
         } else {
             //加载促销
             final CartAcrossStorePromotion cartPromotion = currentPromotion;
             // The promotion header appears only on the first row of a run sharing one promotion
             // id, and only for tags "1" and "2". A row with the same id as the row before hides
             // it.
             if(cartPromotion!= null && !TextUtils.isEmpty(cartPromotion.getPromotionId()) &&(preCartPromotion== null || !cartPromotion.getPromotionId().equals(preCartPromotion.getPromotionId()))){
                 if ("1".equals(cartPromotion.getPromotionTag())||"2".equals(cartPromotion.getPromotionTag())) {
                     holder.discountContent.setVisibility(View.VISIBLE);
                 }else {
                     holder.discountContent.setVisibility(View.GONE);
                 }
             }else {
                 holder.discountContent.setVisibility(View.GONE);
                 
             }
             // Title, tag and click target are filled whenever a promotion exists, even on rows
             // where the header stays hidden. The click sends type 0 with this product's store id.
             if (cartPromotion != null) {
                 holder.discountTitle.setText(cartPromotion.getPromotionShow());
                 holder.promotionTag.setText(cartPromotion.getPromotionTagMsg());
                 if (TextUtils.isEmpty(cartPromotion.getPromotionTagMsg())) {
                     holder.promotionTag.setVisibility(View.GONE);
                 } else {
                     holder.promotionTag.setVisibility(View.VISIBLE);
                 }
                 holder.discountContent.setOnClickListener(new OnClickListener() {

                     @Override
                     public void onClick(View v) {
                         notifyPromotionClick(cartPromotion,product.getStoreId(),0);
                         
                     }
                 });
             }
         }
         
         // bindAttributes runs for both layouts. The editable-only views below are touched only
         // for available products, because createView leaves them null for the invalid layout.
         holder.bindAttributes(product);
         if (isProductAvailable) {
             if (holder.discountChangeLayout != null) {
                 holder.discountChangeLayout.setOnClickListener(new ItemClickListener(holder.discountChangeLayout,product,5));
             }
             // The switch-discount entry appears only outside edit mode and when more than one
             // optional promotion exists: two options show it, one hides it.
             boolean isShowDiscount = product.getOption_promotion() != null && !editMode && product.getOption_promotion().size()>1;
             holder.discountChangeLayout.setVisibility(isShowDiscount?View.VISIBLE:View.GONE);
         }
         // A non-empty promotion price replaces the regular SKU price in the price text.
         if (TextUtils.isEmpty(product.getPromotionPrice())) {
            holder.priceText.setText(ResourceUtils.getString(R.string.supermarket_goods_price, new Object[] { product.getSkuPrice() }));
         }else {
             holder.priceText.setText(ResourceUtils.getString(R.string.supermarket_goods_price, new Object[] { product.getPromotionPrice() }));
         }
         if (isProductAvailable) {
             holder.bindQuantity(product);
         }
        //设置文本内容
         if (isProductAvailable) {
            if (!TextUtils.isEmpty(product.getSkuPromtionMsg())) {
                holder.promotionMsg.setVisibility(View.VISIBLE);
                holder.promotionMsg.setText(product.getSkuPromtionMsg());
            }else {
                holder.promotionMsg.setVisibility(View.GONE);
            }
         }
         
         
         
         
         //调节图片大小
         int pWidth = (int) (ScreenUtils.getScreenWidth(holder.productImage.getContext()) * 0.25);
         // The image is a square a quarter of the screen width, e.g. 270 px on a 1080 px wide
         // screen, with a 38 dp left and a 10 dp right margin. The same params are later given to
         // the invalid row's overlay, so it covers the image exactly.
         RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(pWidth, pWidth);
         int maginRight = ScreenUtils.dip2px(10.0F, holder.productImage.getContext());
         int marginLeft = ScreenUtils.dip2px(38.0F, holder.productImage.getContext());
         layoutParams.setMargins(marginLeft, 0, maginRight, 0);
         holder.productImage.setLayoutParams(layoutParams);
         /**
          * 限购
          */
         if (holder.productLimit != null) {
             String promotionLimitBuy = product.getPromotionLimitBuy();
             int limitCount = 0;
             // Integer.parseInt throws NumberFormatException for null or non-numeric text. The
             // exception is caught here and leaves the count at 0, which hides the limit label.
             try {
                limitCount = Integer.parseInt(promotionLimitBuy);
            } catch (NumberFormatException e) {
                 
            }
             limitCount = !TextUtils.isEmpty(product.getPromotionLimitBuy())?Integer.parseInt(promotionLimitBuy):limitCount;
            // The limit label takes the image width and reads 限购N件, where N is the raw limit
            // string.
            if (limitCount != 0) {
                RelativeLayout.LayoutParams limitParams = (RelativeLayout.LayoutParams) holder.productLimit.getLayoutParams();
                limitParams.width = pWidth;
                layoutParams.setMargins(marginLeft, 0, maginRight, 0);
                holder.productLimit.setLayoutParams(limitParams);
                holder.productLimit.setText("限购" + promotionLimitBuy + "件");
                holder.productLimit.setVisibility(View.VISIBLE);
            }else {
                holder.productLimit.setVisibility(View.GONE);
            }
         }
         if (!isProductAvailable) {
             // The findViewById result is used directly, so the invalid row layout must contain
             // view_alpha.
             View alphaView = productView.findViewById(R.id.view_alpha);
             alphaView.setLayoutParams(layoutParams);
         }
         // Both tags are rewritten on every bind; refreshProductViews depends on them to find the
         // row and its holder.
         productView.setTag(R.id.card_controller,product);
         productView.setTag(R.id.card_type,holder);
         // Only rows built by bindProducts are added; refreshed rows are already in itemViews.
         if (isTrack) {
             itemViews.add(productView);
         }
         // A long press asks the host to delete this product and consumes the event by returning
         // true.
         productView.setOnLongClickListener(new OnLongClickListener() {
              @Override
              public boolean onLongClick(View v) {
                  if (listener != null) {
                       listener.onProductAction("del", singleProductList(product));
                  }
              return true;
              }
        });

        
        /**
         * 商品详情
         */
        productView.setOnClickListener(new OnClickListener() {
            
            @Override
            public void onClick(final View view) {
                // The row turns non-clickable after opening the details, which stops repeated
                // taps. Setting the click listener again on a rebind makes it clickable once more.
                view.setClickable(false);
                TradeViewHelper.getInstance().openGoodsDetail(product.getParentId(), product.getStoreId(), view.getContext());
                
            }
        });
        return productView;
    }
    
    /**
     * Outside edit mode, null or invalid ("1") products cannot be selected and get the invalid
     * layout. In edit mode every product counts as available, so invalid ones can be checked too.
     */
    private boolean isProductUnavailable(CartProduct item) {
        if (editMode) {
            return false;
        }
        return item == null || "1".equals(item.getInvalid());
    }
    
    /**
     * Unlike isProductUnavailable, this ignores edit mode. It drives the quantity controls and
     * spec styling, so invalid products never get add/subtract controls, even in edit mode.
     */
    private boolean isProductInvalid(CartProduct item) {
        return item == null || "1".equals(item.getInvalid());
    }
    
    /**
     * Same rule for the whole group: the cart is invalid only outside edit mode, or when no data
     * is bound.
     */
    private boolean isCartInvalid() {
        if (editMode) {
            return false;
        }
        return cartData == null || "1".equals(cartData.getInvalid());
    }
    
    public void onDataChanged() {
        
    }
    
    /**
     * Must be set before bind, because bindHeader builds product rows only when a listener exists.
     */
    public void setListener(final CartActionListener listener) {
        this.listener = listener;
    }

   /**
  *
  * 此类是商品item的点击事件 
  */
    class ItemClickListener implements OnClickListener {
        /**
         * view identifies the control for the check branch, where the title box selects the whole
         * group; product is null for that group action.
         */
        public ItemClickListener(View view, CartProduct product, int type) {
            super();
            this.view = view;
            this.product = product;
            this.actionType = type;
        }
        int actionType;
        View view;
        CartProduct product;
        
        // Click body as run by ClickInvokerD.
        static final void handleClick(ItemClickListener listener, View v, JoinPoint joinPoint) {
            listener.onClick(v);
        }
        
        @Override
        public void onClick(View v) {
            switch (actionType) {
                case 1: // attribute
                    listener.onProductAction("attr", singleProductList(product));
                    break;
                case 2: // check state
                    // Comparing by reference with the title box separates the group check from a
                    // single product's checkbox; any other non-checkbox view does nothing.
                    if (view == titleCheckBox) {
                        boolean isChecked = titleCheckBox.isChecked();
                        setAllChecked(isChecked);
                    } else if (view instanceof CheckBox) {
                        setProductChecked(((CheckBox) view).isChecked(), product);
                    }
                    break;
                case 3: // subtract one
                    if (product != null) {
                        // A count of 3 becomes 2 and is reported as "chgNum"; at 1 or below
                        // nothing changes. A null or non-numeric count throws
                        // NumberFormatException.
                        currentNum = Integer.parseInt(product.getNum());
                        if (currentNum > 1) {
                            currentNum--;
                            product.setNum(String.valueOf(currentNum));
                            if (listener != null) {
                                listener.onProductAction("chgNum",singleProductList(product));
                            }
                            refreshProductViews();
                        }
                    }
                    break;
                case 4: // add one
                    if (product != null) {
                        String numStr = product.getNum();
                        String limitBuy = product.getPromotionLimitBuy();
                        String skuNum = product.getSkuNum();
                        // An empty count leaves currentNum at this listener's value from an
                        // earlier click, which is 0 for a new listener. Empty limit or stock
                        // strings count as 0.
                        if (!TextUtils.isEmpty(numStr)) {
                            currentNum = Integer.parseInt(numStr);
                        }
                        int limitCount = TextUtils.isEmpty(limitBuy)?0:Integer.parseInt(limitBuy);
                        int totalCount = TextUtils.isEmpty(skuNum)?0:Integer.parseInt(skuNum);
                        // The purchase limit is checked first and reports a message; stock is
                        // checked second and stops silently. Example: limit 3, stock 10, count 3
                        // gives a message and no change; limit 0, stock 5, count 5 gives no
                        // change.
                        if (!exceedsLimit(limitCount)) {
                            increaseQuantity(totalCount);
                            refreshProductViews();
                        }
                    }
                    break;
                case 5: // change discount
                    listener.onProductAction("discount", singleProductList(product));
                    break;
                default:
                    break;
            }
        }
        
        /**
         * Shared by the subtract and add branches, and kept between clicks on the same listener
         * instance.
         */
        private int currentNum ;
        
        /**
         * Adds one only while the count is below the stock count, writes it back as a string and
         * reports "chgNum"; the caller refreshes the rows afterwards.
         */
        private void increaseQuantity(int totalCount) {
            if (currentNum < totalCount) {
                currentNum++;
                product.setNum(String.valueOf(currentNum));
                if (listener != null) {
                    listener.onProductAction("chgNum", singleProductList(product));
                }
            }
        }
        
        /**
         * A limit of 0 or less means no limit. At or above the limit, it passes the host a
         * formatted cart_dialog_no_enough_product message with the limit and returns true.
         */
        private boolean exceedsLimit(int limitCount) {
            boolean exceeds = true;
            if (limitCount > 0 && currentNum >= limitCount) {
                if (listener != null) {
                    listener.onAction(ResourceUtils.getString(R.string.cart_dialog_no_enough_product, new Object[] { limitCount }));
                }
            } else {
                exceeds = false;
            }
            return exceeds;
        }

     
    }

    /**
     * Asks the host to delete the product ("del"), as the long press on a row does. Run by ClickInvokerA.
     */
    class CartItemDeleteClickListener implements OnClickListener {
        final CartProduct product;

        CartItemDeleteClickListener(CartProduct product) {
            this.product = product;
        }

        /**
         * Forwards straight to onClick; the join point is not used.
         */
        static final void handleClick(CartItemDeleteClickListener listener, View v, JoinPoint joinPoint) {
            listener.onClick(v);
        }

        @Override
        public void onClick(View v) {
            // Uses the binder's listener, not a field of its own; with none set, the click does
            // nothing.
            if (listener != null) {
                listener.onProductAction("del", singleProductList(product));
            }
        }
    }

    /** Adds one to the product's count (action 4). Run by ClickInvokerB. */
    class CartItemIncreaseClickListener extends ItemClickListener {
        CartItemIncreaseClickListener(View numView, CartProduct product) {
            super(numView, product, 4);
        }

        static final void handleClick(CartItemIncreaseClickListener listener, View v, JoinPoint joinPoint) {
            listener.onClick(v);
        }
    }

    /** Takes one from the product's count (action 3). Run by ClickInvokerC. */
    class CartItemDecreaseClickListener extends ItemClickListener {
        CartItemDecreaseClickListener(View numView, CartProduct product) {
            super(numView, product, 3);
        }

        static final void handleClick(CartItemDecreaseClickListener listener, View v, JoinPoint joinPoint) {
            listener.onClick(v);
        }
    }

    /** Checks or unchecks the product, or all products for the header box (action 2). Run by ClickInvokerE. */
    class CartItemSelectClickListener extends ItemClickListener {
        CartItemSelectClickListener(CheckBox checkBox, CartProduct product) {
            super(checkBox, product, 2);
        }

        static final void handleClick(CartItemSelectClickListener listener, View v, JoinPoint joinPoint) {
            listener.onClick(v);
        }
    }
    
 /*
  * 内部包含了购物车编辑之后的操作
  */
  public interface CartActionListener{
         /**
          * actionType is one of "attr", "chk", "editchk", "chgNum", "del" or "discount". products
          * is the whole group for header checks and a one-element list otherwise.
          */
         void onProductAction(String actionType,List<CartProduct> products);
         /**
          * Receives user-facing text; in this binder, the purchase-limit message.
          */
         void onAction(String message);
         /**
          * Called after any selection change, before the matching onProductAction.
          */
         void onChanged();
         /**
          * Receives promotion clicks from the header (type 1) and from product rows (type 0).
          */
         void onPromotionAction(CartPromotionAction promotionAction);
     }
    /**
     * 
    *
    * 该类是购物车中item里面的商品视图
     */
    class ItemViewHolder {
        /**
         * Views found only in the editable layout stay null when the row uses the invalid layout.
         */
        CheckBox productCheckBox;
        GalvalioImageView productImage;
        TextView productName;
        ImageView subtractButton;
        TextView numText;
        ImageView addButton;
        TextView priceText;
        TextView skuDescription;
        TextView skuLeftNum;
        View discountContent;
        TextView promotionTag;
        TextView promotionMsg;
        ViewGroup addSubtractLayout;
        TextView discountTitle;
        TextView shopName;
        TextView productLimit;
        TextView addDiscountProduct;
        View discountChangeLayout;
        View splitLine;

        private ItemViewHolder() {
        }

        /**
         * Inflates without a parent, using the container's context. isCanEdit picks the full or
         * the invalid row layout, and only the full layout's extra views are looked up.
         */
        View createView(boolean isCanEdit) {
            View result = LayoutInflater.from(itemProductContainer.getContext()).inflate(isCanEdit? R.layout.cart_item_view_content:R.layout.cart_item_view_content_invalid, null);
            productImage = (GalvalioImageView) result.findViewById(R.id.iv_product_image);
            productName = (TextView) result.findViewById(R.id.tv_product_name);
            shopName = (TextView) result.findViewById(R.id.tv_shop_name);
            skuDescription = (TextView) result.findViewById(R.id.tv_product_description);
            priceText = (TextView) result.findViewById(R.id.tv_product_price);
            addSubtractLayout = (ViewGroup) result.findViewById(R.id.ll_add_subtract_layout);
            splitLine = result.findViewById(R.id.line_split);
            //折扣
            discountContent =  result.findViewById(R.id.ll_product_discount_content);
            promotionTag = (TextView) result.findViewById(R.id.tv_promotion_tag);
            discountTitle = (TextView) result.findViewById(R.id.tv_discount_title);
            addDiscountProduct =  (TextView) result.findViewById(R.id.tv_add_discount_product);
            if (isCanEdit) {
               promotionMsg = (TextView)result.findViewById(R.id.tv_cart_promtion_msg);
               productCheckBox = (CheckBox) result.findViewById(R.id.cb_cart_content);
               discountChangeLayout = result.findViewById(R.id.ll_change_discount);
               subtractButton = (ImageView) result.findViewById(R.id.tv_subtract);
               numText = (TextView) result.findViewById(R.id.tv_num);
               addButton = (ImageView) result.findViewById(R.id.tv_add);
               skuLeftNum = (TextView) result.findViewById(R.id.tv_sku_left_num);
               productLimit = (TextView) result.findViewById(R.id.tv_product_limit);
           }
            
            
            return result;
        }

        /**
         * Sets the spec text and hides the quantity controls for invalid products. In edit mode
         * with a listener and a non-empty spec, a valid product's spec becomes a bordered chip
         * with an arrow that sends "attr". Otherwise it is flat, with no side padding. Both
         * paddings are 5 dp.
         */
        void bindAttributes(final CartProduct product) {
            String desc = product.getSkuAttrStr();
            skuDescription.setText(desc);
            if (addSubtractLayout != null) {
                if (!isProductInvalid(product)) {
                    addSubtractLayout.setVisibility(View.VISIBLE);
                }else {
                    addSubtractLayout.setVisibility(View.GONE);
                }
            
            }
            //规格
            int maginLeft = ScreenUtils.dip2px(5.0F, skuDescription.getContext());
            int magRight = ScreenUtils.dip2px(5.0F, skuDescription.getContext());
    
           //在编辑时隐藏换购的View
            if (discountChangeLayout != null && editMode) {
                discountChangeLayout.setVisibility(View.GONE);
            }
            
            if (!isProductInvalid(product)) {
                if (listener != null && editMode && !TextUtils.isEmpty(desc)) {
                        skuDescription.setBackgroundResource(R.drawable.cart_attr_bg);
                        skuDescription.setPadding(maginLeft, magRight, maginLeft, magRight);
                        Drawable rightDrawable = skuDescription.getContext().getResources().getDrawable(R.drawable.cart_attr_more);
                        skuDescription.setCompoundDrawablesWithIntrinsicBounds(null, null, rightDrawable, null);
                        skuDescription.setOnClickListener(new ItemClickListener(skuDescription,product,1));
                } else {
                    skuDescription.setBackgroundResource(R.color.transparent);
                    skuDescription.setPadding(0, magRight, 0, magRight);
                    skuDescription.setCompoundDrawables(null, null, null, null);
                }
            }
        }
        
        /**
         * 
         * 展示数量
         * @param product
         * 
         */
        void bindQuantity(final CartProduct product) {
            // Stock, count and limit strings parse to 0 when empty.
            String numStr = product.getSkuNum();
            String num = product.getNum();
            String promotionLimitBuy = product.getPromotionLimitBuy();//限购
            int totalCount = !TextUtils.isEmpty(numStr)?Integer.parseInt(numStr):0;
            int currentCount = !TextUtils.isEmpty(num)?Integer.parseInt(num):0;
            int limitedCount = !TextUtils.isEmpty(promotionLimitBuy)?Integer.parseInt(promotionLimitBuy):0;
            if (addSubtractLayout != null) {
                // Swallows clicks on the quantity controls
                addSubtractLayout.setOnClickListener(new OnClickListener() {
                    
                    @Override
                    public void onClick(final View view) {

                       }
                });
            }
            if (isProductInvalid(product)) {
                if (skuLeftNum != null) {
                    skuLeftNum.setVisibility(View.GONE);
                }
            } else {
                // Example with stock 5: a count of 6 disables add and shows the remaining stock of
                // 5. A count of 5, or any count at or above a non-zero limit, disables add. A
                // count of 3 with limit 0 enables add. The add listener is attached only in that
                // last case.
                if (currentCount > totalCount) {
                    addButton.setEnabled(false);
                    skuLeftNum.setText(ResourceUtils.getString(R.string.cart_sku_left_num, new Object[] { totalCount }));
                    skuLeftNum.setVisibility(View.VISIBLE);
                } else if (currentCount == totalCount || (limitedCount != 0 && currentCount >= limitedCount)) {
                    addButton.setEnabled(false);
                } else {
                    addButton.setEnabled(true);
                    addButton.setOnClickListener(new ItemClickListener(numText, product,4));
                    skuLeftNum.setVisibility(View.GONE);
                }
            }
            // Subtract is disabled at a count of 1 or less, matching the decrement rule in
            // ItemClickListener.
            if (currentCount <= 1) {
                subtractButton.setEnabled(false);
            } else {
                subtractButton.setEnabled(true);
                subtractButton.setOnClickListener(new ItemClickListener(numText, product,3));
            }
            // The raw count string is shown, so an empty count shows empty text while the
            // arithmetic above treats it as 0.
            numText.setText(num);
            if (editMode) {
                productCheckBox.setChecked(product.isEditCheck());
            } else {
                productCheckBox.setChecked("1".equals(product.getCheckType()));
            }
            
            // The check state is set before the listener is attached, so binding itself reports
            // nothing.
            productCheckBox.setOnClickListener(new ItemClickListener(productCheckBox,product,2));
        }
    }
}
