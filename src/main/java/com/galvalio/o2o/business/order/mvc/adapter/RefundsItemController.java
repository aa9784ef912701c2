/*
 * Binds one refund record to a refund list row. It fills the header with the order name, a
 * localized status and an icon, then the refund number, the refund time and a product area whose
 * layout depends on the category mapped from the order code. Category 3 lists up to three products
 * as separate rows, category 6 summarizes entries with product codes 7056 and 7061, and other
 * categories fill a single content block. The refundTime and productCount fields are written by
 * bind and by the helpers and read later, so the helpers must run in the order bind calls them.
 */
package com.galvalio.o2o.business.order.mvc.adapter;

import android.text.TextUtils;
import android.view.View;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.order.model.RefundsDataModel;
import com.galvalio.o2o.business.order.model.RefundsProductListModel;
import com.galvalio.o2o.business.order.mvc.view.RefundsContentView;
import com.galvalio.o2o.business.order.mvc.view.RefundsItemView;
import com.galvalio.o2o.business.order.utils.OrderTypeHelper;
import com.mirero.mvc.BaseBinder;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.DateFormatUtils;
import com.mirero.base.utils.ResourceUtils;

import java.util.List;

public class RefundsItemController extends BaseBinder<RefundsItemView, RefundsDataModel> {

    /**
     * Per-bind state shared with the helpers: refundTime must be parsed before bindProductList
     * reads it, and productCount ends as whatever was written last, which decides the count shown
     * near the end of bind.
     */
    private long refundTime;
    private int productCount;

    @Override
    public void bind(RefundsItemView view, RefundsDataModel model) {
        // Rows without a model or order info keep whatever they showed from their last bind.
        if (model == null || model.getOrderInfo() == null) {
            return;
        }
        // The field keeps its value between binds, so it is reset to stop an earlier row's count
        // from being shown for this record.
        productCount = 0;

        int orderCode = model.getOrderCode();
        int orderCategory = OrderTypeHelper.mapToCategory(orderCode);
        int iconId = OrderTypeHelper.getOrderIconRes(orderCode);
        String status = refundStatusText(model.getRefundStatus());

        // The content block and, below, the goods container are cleared each time because the same
        // row view can be rebound with a different record.
        view.getContentView().clearContent();

        view.getOrderTitle().setTitle(model.getOrderCodeName());
        view.getOrderTitle().getStateView().setText(status);
        view.getOrderTitle().setTitleLogo(iconId);
        view.getRefundNo().setText(model.getRefundNo());

        // The time is shown only when parsing gives a positive value; 0 means the time was missing
        // or could not be parsed.
        refundTime = parseRefundTime(model.getRefundTime());
        if (refundTime > 0) {
            String time = DateFormatUtils.formatTime(refundTime);
            view.getContentView().setRefundTime(time);
        }
        view.getGoods().removeAllViews();
        // Made visible here because bindProductList hides it for category 3, and a rebound row may
        // still be hidden from an earlier record.
        view.getContentView().setVisibility(View.VISIBLE);
        if (!CollectionUtils.isEmpty(model.getOrderInfo().getProductList())) {
            if (orderCategory == 3) {
                bindProductList(view, model);
            } else if (orderCategory == 6) {
                bindTicketOrder(view, model);
            } else {
                // The single-block case reads only the first product's count. Category 8 also goes
                // through this branch and then has its title and description replaced with hotel
                // and room type.
                productCount = model.getProductFirst().getProductCount();
                view.getContentView().setTitle(model.getContent());
                view.getContentView().loadImage(model.getPic(), R.drawable.common_photo_small_round_layer);
            }

            if (orderCategory == 8) {
                RefundsProductListModel.RefundProductInfo refundInfo = model.getProductFirst().getProductInfo();
                if (refundInfo != null) {
                    view.getContentView().setTitle(refundInfo.getHotelName());
                    view.getContentView().setDesc(refundInfo.getRoomTypeName());
                }
            }
        } else {// 当退款的时候没有商品的情况
            if (orderCategory == 5) {
                view.getContentView().setTitle(model.getOrderInfo().getStoreName());
                view.getContentView().loadImage(model.getOrderInfo().getStorePic(), R.drawable.common_photo_small_round_layer);
            }
        }

        // The count appears on the main content block only for a positive count and an order code
        // OrderTypeHelper treats as primary. For category 3 that block is hidden, and productCount
        // holds the last listed product's count.
        if (productCount > 0 && OrderTypeHelper.isPrimaryCategory(orderCode)) {
            String quantity = ResourceUtils.formatString(R.string.refund_product_count, productCount);
            view.getContentView().setCount(quantity);
        }

        view.setOnClickListener(new ItemClickListener(this, model, orderCode));
    }

    /**
     * Adds one content view per product for at most the first three entries, so a list of five
     * gives three rows. Each row uses the product picture, or the store picture when the picture
     * URL is empty. Count, SKU alias and refund time appear only when present. productCount is
     * overwritten per row and ends with the last row's count.
     */
    private void bindProductList(RefundsItemView view, RefundsDataModel model) {
        view.getContentView().setVisibility(View.GONE);

        int listSize = model.getOrderInfo().getProductList().size();
        for (int index = 0; index < 3 && index < listSize; index++) {
            RefundsProductListModel refundItem = model.getOrderInfo().getProductList().get(index);
            RefundsProductListModel.RefundProductInfo refundProduct = refundItem.getProductInfo();
            productCount = refundItem.getProductCount();
            RefundsContentView v = RefundsContentView.inflate(view.getContext());
            String url = refundItem.getPicture();
            if (TextUtils.isEmpty(url)) {
                url = refundItem.getStorePic();
            }
            v.loadImage(url, R.drawable.common_photo_small_round_layer);
            v.setTitle(refundItem.getTitle());
            if (productCount > 0) {
                String quantity = ResourceUtils.formatString(R.string.refund_product_count, productCount);
                v.setCount(quantity);
            }
            if (refundProduct != null && !TextUtils.isEmpty(refundProduct.getSkuAlias())) {
                v.setDesc(refundProduct.getSkuAlias());
            }
            if (refundTime > 0) {
                String time = DateFormatUtils.formatTime(refundTime);
                v.setRefundTime(time);
            }
            view.getGoods().addView(v);
        }
    }

    /**
     * Maps the server status string to a label. PROCESSING, the two review states and any
     * unrecognized value all give the in-progress text.
     */
    private String refundStatusText(String status) {
        String result = ResourceUtils.getString(R.string.refund_status_progressing);

        if (status.equals("APPLICATION")) {
            result = ResourceUtils.getString(R.string.refund_status_request);
        } else if (status.equals("PROCESSING") || status.equals("MER_REVIEW") || status.equals("OPER_REVIEW")) {
            result = ResourceUtils.getString(R.string.refund_status_progressing);
        } else if (status.equals("SUCCESS")) {
            result = ResourceUtils.getString(R.string.refund_status_success);
        } else if (status.equals("FAIL")) {
            result = ResourceUtils.getString(R.string.refund_status_fail);
        }

        return result;
    }

    /**
     * Chooses one of three displays from the 7056 and 7061 entries. When both exist, the title is
     * formatted from the first 7056 entry's from-station, to-station and train code, the
     * description is the 7061 entry's title, and 7056 entries are counted. With only 7056, the
     * description is the joined passenger names. With only 7061, its title and joined assurers are
     * shown and 7061 entries are counted. With neither, nothing is set and productCount stays 0.
     */
    private void bindTicketOrder(RefundsItemView view, RefundsDataModel model) {
        List<RefundsProductListModel> productList = model.getOrderInfo().getProductList();
        RefundsProductListModel.RefundProductInfo trainInfo = findTicketInfo(productList);
        String passengerseName = ticketPassengerNames(productList);
        RefundsProductListModel.RefundProductInfo insuranceInfo = findInsuranceInfo(productList);
        String assurer = insuranceAssurers(productList);


        if (trainInfo != null && insuranceInfo != null) {
            view.getContentView().loadImage(model.getPic(), R.drawable.ic_train_order_ticket);
            view.getContentView().setTitle(ResourceUtils.formatString(
                    R.string.order_train_name,
                    trainInfo.getFromStationName(),
                    trainInfo.getToStationName(),
                    trainInfo.getTrainCode()
            ));
            view.getContentView().setDesc(insuranceInfo.getTitle());
            productCount = countTickets(productList);
        } else if (trainInfo != null) {
            view.getContentView().loadImage(model.getPic(), R.drawable.ic_train_order_ticket);
            view.getContentView().setTitle(ResourceUtils.formatString(
                    R.string.order_train_name,
                    trainInfo.getFromStationName(),
                    trainInfo.getToStationName(),
                    trainInfo.getTrainCode()
            ));
            view.getContentView().setDesc(passengerseName);
            productCount = countTickets(productList);
        } else if (insuranceInfo != null) {
            view.getContentView().loadImage(model.getPic(), R.drawable.ic_train_order_insurance);
            view.getContentView().setTitle(insuranceInfo.getTitle());
            view.getContentView().setDesc(assurer);
            productCount = countInsurances(productList);
        }
    }

    /**
     * Right-pads the string with zeros to 13 characters before parsing, so "1234567890" becomes
     * 1234567890000. Null, empty or non-numeric input makes Long.valueOf throw, which yields 0.
     * Strings of 13 or more characters are parsed unchanged.
     */
    private long parseRefundTime(String refundTime) {
        long result = 0;

        try {
            // pad to a 13-digit millisecond timestamp
            while (!TextUtils.isEmpty(refundTime) && refundTime.length() < 13) {
                refundTime += "0";
            }

            result = Long.valueOf(refundTime);
        } catch (Exception ignore) {
        }

        return result;
    }

    /**
     * Returns the product info of the first entry whose code equals "7056" (codes are compared as
     * strings), or null for an empty list or no match.
     */
    private RefundsProductListModel.RefundProductInfo findTicketInfo(List<RefundsProductListModel> productList) {
        RefundsProductListModel.RefundProductInfo result = null;

        if (CollectionUtils.isEmpty(productList)) {
            return result;
        }

        for (RefundsProductListModel item : productList) {
            if (String.valueOf(7056).equals(item.getProductCode())) {
                result = item.getProductInfo();
                break;
            }
        }

        return result;
    }

    /**
     * Counts entries with code "7056", including entries whose product info is null.
     */
    private int countTickets(List<RefundsProductListModel> productList) {
        int result = 0;

        if (!CollectionUtils.isEmpty(productList)) {
            for (RefundsProductListModel item : productList) {
                if (String.valueOf(7056).equals(item.getProductCode())) {
                    result++;
                }
            }
        }

        return result;
    }

    /**
     * Joins the passenger names of 7056 entries with "、", skipping entries without product info.
     * Two entries A and B give "A、B"; none gives an empty string.
     */
    private String ticketPassengerNames(List<RefundsProductListModel> productList) {
        StringBuilder result = new StringBuilder();

        if (!CollectionUtils.isEmpty(productList)) {
            for (RefundsProductListModel item : productList) {
                if (String.valueOf(7056).equals(item.getProductCode()) && item.getProductInfo() != null) {
                    if (!TextUtils.isEmpty(result)) {
                        result.append("、");
                    }
                    result.append(item.getProductInfo().getPassengerseName());
                }
            }
        }

        return result.toString();
    }

    /**
     * Same lookup as findTicketInfo, but for code "7061".
     */
    private RefundsProductListModel.RefundProductInfo findInsuranceInfo(List<RefundsProductListModel> productList) {
        RefundsProductListModel.RefundProductInfo result = null;

        if (CollectionUtils.isEmpty(productList)) {
            return result;
        }

        for (RefundsProductListModel item : productList) {
            if (String.valueOf(7061).equals(item.getProductCode())) {
                result = item.getProductInfo();
                break;
            }
        }

        return result;
    }

    private int countInsurances(List<RefundsProductListModel> productList) {
        int result = 0;

        if (!CollectionUtils.isEmpty(productList)) {
            for (RefundsProductListModel item : productList) {
                if (String.valueOf(7061).equals(item.getProductCode())) {
                    result++;
                }
            }
        }

        return result;
    }

    /**
     * Joins the assurer of each 7061 entry that has product info with "、", in the same way
     * ticketPassengerNames joins names.
     */
    private String insuranceAssurers(List<RefundsProductListModel> productList) {
        StringBuilder result = new StringBuilder();

        if (!CollectionUtils.isEmpty(productList)) {
            for (RefundsProductListModel item : productList) {
                if (String.valueOf(7061).equals(item.getProductCode()) && item.getProductInfo() != null) {
                    if (!TextUtils.isEmpty(result)) {
                        result.append("、");
                    }
                    result.append(item.getProductInfo().getAssurer());
                }
            }
        }

        return result.toString();
    }
}
