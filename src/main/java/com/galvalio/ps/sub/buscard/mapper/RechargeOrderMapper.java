package com.galvalio.ps.sub.buscard.mapper;

import android.support.annotation.NonNull;

import com.galvalio.o2o.business.trade.model.CreateOrderInfo;
import com.galvalio.o2o.framework.util.CollectionUtils;
import com.galvalio.ps.R;
import com.galvalio.ps.framework.nfc.bean.BusCard;
import com.galvalio.ps.sub.bluetoothbox.uimodel.BoxSelectAmountModel;
import com.galvalio.ps.sub.buscard.bean.CardInfo2;
import com.galvalio.ps.sub.buscard.bean.ExtendedCardInfo;
import com.galvalio.ps.sub.buscard.model.BoundCitizenCardListModel;
import com.galvalio.ps.sub.buscard.model.RechargeOrderCreateModel;
import com.galvalio.ps.sub.buscard.model.RechargeOrderDetailModel;
import com.galvalio.ps.sub.buscard.model.RechargeSKUModelWithCount;
import com.galvalio.ps.sub.buscard.util.AmountFormatter;
import com.galvalio.ps.sub.buscard.util.BusCardValidator;
import com.galvalio.ps.common.util.NumberParser;
import com.galvalio.ps.sub.busqrcode.model.BusQrcodeRechargeInfoModel;
import com.galvalio.ps.sub.busqrcode.model.BusQrcodeSkuModel;
import com.google.gson.Gson;

import java.math.BigDecimal;
import java.util.List;

import static com.mirero.base.utils.ResourceUtils.sString;

/**
 * Mapper for transforming data in order.
 *
 * It's designed for transforming objects to some other objects.
 */
public class RechargeOrderMapper {

    /**
     * Create {@link CreateOrderInfo} which contains order info to launch pay process.
     *
     * @param data data from API
     * @return An {@link CreateOrderInfo} object which contains order info
     */
    @NonNull
    public static CreateOrderInfo createOrderInfo(@NonNull RechargeOrderCreateModel.Data data) {
        // Same mapping as the raw-string overload below, with the fields read from the API result.
        return createOrderInfo(
                data.getOrderNo(),
                data.getPayOrderNo(),
                data.getRealPay(),
                data.getCashierType());
    }

    /**
     * Order info of a fetched recharge order. The detail carries no pay order number or cashier
     * type: its pay sequence number stands for the pay order and the cashier type stays unset.
     */
    @NonNull
    public static CreateOrderInfo createOrderInfo(@NonNull RechargeOrderDetailModel.Data data) {
        return createOrderInfo(
                data.getOrderNo(),
                data.getPaySeqNo(),
                String.valueOf(data.getPayAmount()),
                null);
    }

    public static CreateOrderInfo createOrderInfo(
            String orderNo,
            String payOrderNo,
            String realPayAmount,
            String cashierType) {
        // The numeric and empty-string arguments are fixed for every bus card recharge order; only
        // cashierType comes from the caller.
        CreateOrderInfo createOrderInfo = new CreateOrderInfo(
                7031,
                0,
                0,
                1,
                "", cashierType);
        createOrderInfo.setOrderId(orderNo);
        // Parsed through BigDecimal, so a null or non-numeric realPayAmount throws before the
        // order is built. For example, "12.50" becomes 12.5.
        createOrderInfo.setRealPayAmount(new BigDecimal(realPayAmount).doubleValue());
        createOrderInfo.setPayOrderId(payOrderNo);
        return createOrderInfo;
    }

    /**
     * Make a {@link BoxSelectAmountModel} instance for card page's preview dialog.
     * <p>
     * Assume that the caller guarantees that the card is a bound card
     * and it is in the result of {@link BoundCitizenCardListModel}.
     * So don't check whether if it's a bound card.
     *
     * @param cardList card list from API
     * @param card card will be recharge
     * @param boxDeviceName box device name
     * @return A {@link BoxSelectAmountModel} instance for card page's preview dialog
     */
    @NonNull
    public static BoxSelectAmountModel toBoxSelectAmountModel(
            @NonNull BoundCitizenCardListModel.Data cardList,
            @NonNull BusCard card,
            String boxDeviceName) {
        BoxSelectAmountModel boxSelectAmountModel = new BoxSelectAmountModel();
        boxSelectAmountModel.setCardNo(card.getCardNo());
        boxSelectAmountModel.setBoxDeviceName(boxDeviceName);
        // This is always true, because the caller guarantees the card is bound. Recharge is
        // enabled below only when the list reports exactly "1"; null or any other value disables
        // it.
        boxSelectAmountModel.setHasBusCard(true);
        boxSelectAmountModel.setCardName(cardList.getApplyName());
        boxSelectAmountModel.setCardLogoUrl(cardList.getCardExtend1PicUrl());
        boxSelectAmountModel.setCardBalance(card.getBalance());

        //判断卡是否能充值
        boxSelectAmountModel.setCanRecharge("1".equals(cardList.getWhetherRecharge()));
        return boxSelectAmountModel;
    }

    /**
     * Retrieves all available {@link #mapSkus(RechargeSKUModelWithCount.Data, CollectionUtils.Merger)}
     * and mark them as enabled.
     *
     * @param data raw data from API
     * @return A none-{@code null} SKU list
     */
    @NonNull
    public static List<CardInfo2> selectAllSkus(@NonNull RechargeSKUModelWithCount data) {
        // Every SKU is enabled whatever the card balance, unlike applyDiscountSkus.
        return mapSkus(data.getData(), new CollectionUtils.Merger<CardInfo2, RechargeSKUModelWithCount.GoodsStockpriceSku>() {
            @Override
            @NonNull
            public CardInfo2 merge(@NonNull CardInfo2 item, @NonNull RechargeSKUModelWithCount.GoodsStockpriceSku origin) {
                item.setEnabled(true);
                return item;
            }
        });
    }

    /**
     * Retrieves all available {@link #mapSkus(RechargeSKUModelWithCount.Data, CollectionUtils.Merger)}
     * and enable them by balance.
     *
     * @param data raw data from API
     * @param balance current balance of a bus card
     * @return A none-{@code null} SKU list
     */
    @NonNull
    public static List<CardInfo2> applyDiscountSkus(@NonNull RechargeSKUModelWithCount data, final float balance) {
        return mapSkus(data.getData(), new CollectionUtils.Merger<CardInfo2, RechargeSKUModelWithCount.GoodsStockpriceSku>() {
            @NonNull
            @Override
            public CardInfo2 merge(
                    @NonNull CardInfo2 item,
                    @NonNull RechargeSKUModelWithCount.GoodsStockpriceSku origin) {
                // Whether an item is enabled is left to BusCardValidator, given this SKU's price
                // and the card balance.
                item.setEnabled(BusCardValidator.isAmountInRange(origin.getPrice(), balance));
                return item;
            }
        });
    }

    /**
     * Converts each SKU with toSkuItem, then passes it through itemDecorator. The decorator is
     * where callers set the enabled flag.
     */
    @NonNull
    public static List<CardInfo2> mapSkus(
            @NonNull final RechargeSKUModelWithCount.Data data,
            final CollectionUtils.Merger<CardInfo2, RechargeSKUModelWithCount.GoodsStockpriceSku> itemDecorator) {
        // Only the first goods scope is read, and its goods code becomes the type of every item in
        // the list.
        final RechargeSKUModelWithCount.GoodsScope goodsScope = CollectionUtils.first(data.getGoodsScopes());
        return CollectionUtils.map(
                data.getGoodsStockpriceSkus(),
                new CollectionUtils.Converter<CardInfo2, RechargeSKUModelWithCount.GoodsStockpriceSku>() {
                    @Override
                    @NonNull
                    public CardInfo2 convert(@NonNull RechargeSKUModelWithCount.GoodsStockpriceSku data) {
                        return toSkuItem(data, goodsScope);
                    }
                },
                itemDecorator);
    }

    /**
     * transform SKU data which from request to {@link CardInfo2} data which can be showed on
     * the SKU recharge pin box.
     */
    @NonNull
    private static CardInfo2 toSkuItem(RechargeSKUModelWithCount.GoodsStockpriceSku source, RechargeSKUModelWithCount.GoodsScope scope) {
        // Name holds the SKU id, and amount holds the raw price string.
        CardInfo2 target = new CardInfo2();
        target.setAmount(source.getPrice());
        target.setRemark(null);
        // The date field carries the displayed yuan label of the price, not a date.
        target.setDate(sString(R.string.unit_yuan_string, source.getPrice()));
        target.setName(source.getId());
        target.setType(scope.getGoodsCode());

        return target;
    }

    /**
     * Create {@link ExtendedCardInfo} data for displaying in number-based recharge fragment.
     *
     * @param detail recharge info of the bus QR code account
     * @param skuData SKU data of number-based recharge
     * @return A none-{@code null} SKU list
     */
    @NonNull
    public static List<ExtendedCardInfo> toBusQrcodeItemsByTimes(
            final BusQrcodeRechargeInfoModel.Data detail, BusQrcodeSkuModel.Data skuData) {
        // The balance here is a count of rides, taken from the number account.
        final long balance = NumberParser.parseLong(detail.getNumAcct().getBal());
        // Number-based items take their type from goodsCode, while amount-based ones use
        // onlineGoodsId.
        final String onlineGoodsId = skuData.getGoodsCode();

        return mapBusQrcodeSkus(skuData, new CollectionUtils.Merger<ExtendedCardInfo, BusQrcodeSkuModel.GoodsStockpriceSku>() {
            @Override
            @NonNull
            public ExtendedCardInfo merge(@NonNull ExtendedCardInfo item, @NonNull BusQrcodeSkuModel.GoodsStockpriceSku sku) {
                // The total after recharge may not exceed 250. With a balance of 240, a 10-ride
                // SKU gives 250 and is enabled; a 20-ride SKU gives 260 and is disabled.
                boolean isEnable = (NumberParser.parseLong(sku.getNum()) + balance <= 250L);

                // Date shows the ride count and remark shows the formatted price, so both appear
                // on the item.
                item.setDate(sString(R.string.bus_qrcode_record_detail_times, sku.getNum()));
                item.setRemark(sString(R.string.qr_bus_card_sku_amount, AmountFormatter.formatAmount(sku.getPrice())));
                item.setEnabled(isEnable);
                item.setType(onlineGoodsId);
                return item;
            }
        });
    }

    /**
     * Create {@link ExtendedCardInfo} data for displaying in amount-based recharge fragment.
     *
     * @param detail recharge info of the bus QR code account
     * @param skuData SKU data of amount-based recharge
     * @return A none-{@code null} SKU list
     */
    @NonNull
    public static List<ExtendedCardInfo> toBusQrcodeItemsByAmount(
            final BusQrcodeRechargeInfoModel.Data detail, BusQrcodeSkuModel.Data skuData) {
        // This balance comes from the amount account, not the number account.
        final long balance = NumberParser.parseLong(detail.getAmtAcct().getBal());
        final String onlineGoodsId = skuData.getOnlineGoodsId();

        return mapBusQrcodeSkus(skuData, new CollectionUtils.Merger<ExtendedCardInfo, BusQrcodeSkuModel.GoodsStockpriceSku>() {
            @Override
            @NonNull
            public ExtendedCardInfo merge(@NonNull ExtendedCardInfo item, @NonNull BusQrcodeSkuModel.GoodsStockpriceSku sku) {
                // The price is multiplied by 100 to match the balance's unit, and the sum may not
                // exceed 50000. With a balance of 45000, a price of 50 gives exactly 50000 and is
                // enabled; a price of 100 is disabled.
                boolean isEnable = (NumberParser.parseLong(sku.getPrice()) * 100L + balance <= 50000L);

                item.setDate(sString(R.string.unit_yuan_string, sku.getPrice()));
                item.setRemark(null);
                item.setEnabled(isEnable);
                item.setType(onlineGoodsId);
                return item;
            }
        });
    }

    /**
     * Get details from number-based and amount-based recharge.
     *
     * @param skuData SKU data of number-based or amount-based recharge, may be {@code null}
     * @param itemDecorator Changes items in result list
     * @return A none-{@code null} SKU list
     */
    @NonNull
    public static List<ExtendedCardInfo> mapBusQrcodeSkus(
            final BusQrcodeSkuModel.Data skuData,
            final CollectionUtils.Merger<ExtendedCardInfo, BusQrcodeSkuModel.GoodsStockpriceSku> itemDecorator) {
        List<BusQrcodeSkuModel.GoodsStockpriceSku> sources;

        // A null skuData yields null sources instead of throwing here.
        if (skuData == null) {
            sources = null;
        } else {
            sources = skuData.getGoodsStockpriceSkus();
        }

        return CollectionUtils.map(
                sources,
                new CollectionUtils.Converter<ExtendedCardInfo, BusQrcodeSkuModel.GoodsStockpriceSku>() {
                    @Override
                    @NonNull
                    public ExtendedCardInfo convert(@NonNull BusQrcodeSkuModel.GoodsStockpriceSku source) {
                        // Only the fields shared by both recharge modes are set here. The
                        // decorator fills in date, remark, type and enabled.
                        ExtendedCardInfo target = new ExtendedCardInfo();
                        target.setName(source.getId());
                        target.setAmount(source.getPrice());
                        // The ticket number holds the SKU's count (num), not a ticket id.
                        target.setTicketNo(source.getNum());
                        return target;
                    }
                },
                itemDecorator);
    }

    // 为了通用性和可扩展性不依赖于具体模型来进行转换,
    // 则只能通过JSON作为中介进行中转
    public static BoundCitizenCardListModel.Data toBoundCitizenCardListData(RechargeOrderDetailModel.Data orderDetail) {
        // Only fields whose serialized names match in both models are carried over; all others
        // keep their defaults. A null orderDetail returns null.
        final String json = new Gson().toJson(orderDetail);
        return new Gson().fromJson(json, BoundCitizenCardListModel.Data.class);
    }

    // 为了通用性和可扩展性不依赖于具体模型来进行转换,
    // 则只能通过JSON作为中介进行中转
    public static RechargeOrderDetailModel.Data toRechargeOrderDetailData(BoundCitizenCardListModel.Data cardInfo) {
        // Same JSON round trip as above, in the opposite direction.
        final String json = new Gson().toJson(cardInfo);
        return new Gson().fromJson(json, RechargeOrderDetailModel.Data.class);
    }
}
