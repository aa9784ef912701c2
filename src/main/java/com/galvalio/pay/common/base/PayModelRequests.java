/*
 * Static entry points that each build one paged request, fill its paging and filter fields from
 * the arguments, call execute and return the model it yields; nothing is kept between calls.
 */
package com.galvalio.pay.common.base;

import com.galvalio.pay.sub.bankcard.request.TradeRecordListRequest;
import com.galvalio.pay.sub.kuaiyihua.model.KuaiyihuaAllOrdersModel;
import com.galvalio.pay.sub.kuaiyihua.model.KuaiyihuaRepaymentRecordModel;
import com.galvalio.pay.sub.kuaiyihua.model.RepaymentModel;
import com.galvalio.pay.sub.kuaiyihua.request.AllOrdersRequestBuilder;
import com.galvalio.pay.sub.kuaiyihua.request.RepaymentRecordRequest;
import com.galvalio.pay.sub.kuaiyihua.request.RepaymentRequest;
import com.galvalio.pay.sub.main.model.MyTradeRecordListModel;
import com.galvalio.pay.sub.pocketmoney.model.PocketBillModel;
import com.galvalio.pay.sub.pocketmoney.request.PocketBillRequest;
import com.galvalio.pay.sub.point.model.PointModel;
import com.galvalio.pay.sub.point.request.PointListRequest;
import com.galvalio.pay.sub.zhongyintong.model.ZhongyinTongTradeConsumptionModel;
import com.galvalio.pay.sub.zhongyintong.request.ZhongyinTongConsumptionRequest;

public class PayModelRequests {

	//获取我的交易记录列表
	public static MyTradeRecordListModel getTradeRecordList(int offset, int limit) {
		return new TradeRecordListRequest().setLimit(limit).setOffset(offset).execute();
	}

	/**
	 * 获取零钱交易明细
	 */
	public static PocketBillModel getPocketBill(String transType, int page, int pageSize) {
		return new PocketBillRequest().setTransType(transType).setPage(page).setPageSize(pageSize).execute();
	}

	/**
	 * 获取待还款列表
	 */
	public static RepaymentModel getRepayment(String filter, String pageSize, String endTime) {
		// Unlike the other requests, this one takes its three string values through its
		// constructor instead of setters.
		return new RepaymentRequest(filter, pageSize, endTime).execute();
	}

	/**
	 * 获取还款记录列表
	 */
	public static KuaiyihuaRepaymentRecordModel getRepaymentRecords(int currentPage, int pageSize) {
		// The caller's currentPage is handed to setLastRowNum, so it is sent under that field
		// rather than as a page number.
		return new RepaymentRecordRequest().setLastRowNum(currentPage).setPageSize(pageSize).execute();
	}

	/**
	 * 使用快益花获取订单列表
	 */
	public static KuaiyihuaAllOrdersModel getAllOrders(int rows, int page) {
		// rows feeds setLastRowNum and page feeds setPageSize, and the status is fixed to "0", so
		// callers cannot pick another status here.
		return new AllOrdersRequestBuilder().setLastRowNum(rows).setPageSize(page).setStatus("0").execute();
	}

	/**
	 * 获取积分列表
	 */
	public static PointModel getPoint(int currentPage) {
		// Only the page is passed; no page size is set by this method.
		return new PointListRequest().setPages(currentPage).execute();
	}

	/**
	 * 中银通获取消费记录
	 */
	public static ZhongyinTongTradeConsumptionModel getZhongyinTongConsumption(String currentPage, String pageSize) {
		// Both paging values are strings and are passed through as given.
		return new ZhongyinTongConsumptionRequest().setPageCurr(currentPage).setPageSize(pageSize).execute();
	}
}
