/*
 * Shows the available point balance, up to five recent point records and, when the server enables
 * it, an entry to the points exchange page. onStartLoading fires the point list request and the
 * exchange-entry request independently, and each callback checks isAdded before touching views set
 * up in onInflated. Clicks on the detail and exchange rows go through onClick, which builds an
 * AspectJ join point and passes a click closure to EventDispatcher.aroundClick; the closure then
 * calls handleClick. hasExchange, set by the exchange callback, decides whether an exchange click
 * opens the H5 page.
 */
package com.galvalio.pay.sub.point.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.base.fragment.FFBaseAsyncFragment;
import com.galvalio.o2o.framework.view.NoScrollListView;
import com.galvalio.pay.R;
import com.galvalio.pay.common.service.PayServiceImpl;
import com.galvalio.pay.activity.MyPointDetailActivity;
import com.galvalio.pay.sub.point.model.PointExchangeEntryResultModel;
import com.galvalio.pay.sub.point.model.PointModel;
import com.galvalio.pay.sub.point.mvc.adapter.PointAdapter;
import com.galvalio.pay.sub.point.request.PointExchangeEntryRequest;
import com.galvalio.pay.sub.point.request.PointListRequest;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.thememanager.ThemeManager;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
public class MyPointFragment extends FFBaseAsyncFragment implements View.OnClickListener {

	/**
	 * Static description of the onClick execution join point. It is built once in the static
	 * initializer and reused for every click.
	 */
	private static JoinPoint.StaticPart onClickStaticPart = null;
	private NoScrollListView listView;
	private LinearLayout emptyView;
	private TextView balanceText;
	private PointAdapter adapter;
	/**
	 * Page number sent with the point list request. It starts at 1 and is not changed in this
	 * class.
	 */
	private int page = 1;
	private View myPointView;
	private View exchangeView;
	/**
	 * Set true only when the exchange-entry data equals "1". handleClick ignores exchange clicks
	 * while it is false.
	 */
	private boolean hasExchange = false;

	static {
		initJoinPoints();
	}

	/**
	 * 创建 onClick 的 AspectJ 连接点信息
	 */
	private static void initJoinPoints() {
		Factory factory = new Factory("MyPointFragment.java", MyPointFragment.class);
		onClickStaticPart = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "onClick", "com.galvalio.pay.sub.point.fragment.MyPointFragment", "android.view.View", "view",
				"", "void"), 139);
	}

	@Override
	protected void onStartLoading() {
		// The point list callback dismisses this loading view, but only while the fragment is
		// still added.
		showLoadingView();
        PointListRequest pointListRequest = new PointListRequest();
        pointListRequest.setPages(page).setDataCallback(new DataCallback() {

            @Override
            public void onDataCallback(Object obj) {
                onPointLoaded((PointModel) obj);
            }

            public void onPointLoaded(PointModel queryRS) {
                if (isAdded()) {
                    dismissLoadingView();
                    if (queryRS != null && ResponseUtils.isSuccess(queryRS.getStatus()) && queryRS.getData() != null) {
                        if (queryRS.getData().getAccountInfo() != null) {
                            // Formats to two decimals, so an available amount of 12.5 shows as
                            // 12.50. String.format uses the default locale.
                            balanceText.setText(String.format("%.2f", queryRS.getData().getAccountInfo().getAvailAmount()));
                        } else {
                            balanceText.setText("");
                        }
                        // 如果数据不为空
                        if (!(CollectionUtils.isEmpty(queryRS.getData().getList()))) {
                            adapter.setData(limitDetails(queryRS));
                        } else {
                            showEmptyView();
                        }
                    } else {
                        // A null model, a failed status or missing data shows the empty view and
                        // leaves the balance text as it was.
                        showEmptyView();
                    }
                }
            }

        });
        // Both requests start without waiting on each other, so their callbacks may run in either
        // order.
        pointListRequest.build().start();

        PointExchangeEntryRequest pointExchangeEntryRequest = new PointExchangeEntryRequest();
        pointExchangeEntryRequest.withDataCallback(new DataCallback<PointExchangeEntryResultModel>() {
            @Override
            public void onDataCallback(PointExchangeEntryResultModel model) {
                onExchangeEntryLoaded(model);
            }

            private void onExchangeEntryLoaded(PointExchangeEntryResultModel model) {
                if (!isAdded()) {
                    return;
                }
                // Any other data value, or a null model, leaves the exchange row visibility and
                // hasExchange unchanged.
                if (model != null && "1".equals(model.getData())) {
                    hasExchange = true;
                    exchangeView.setVisibility(View.VISIBLE);
                }
            }
        });
        pointExchangeEntryRequest.build().start();
	}
	
	/**
	 * 最多显示5条数据
	 */
	private List<PointModel.PointDetail> limitDetails(PointModel queryRS) {
		List<PointModel.PointDetail> list;
		// With 8 entries the loop copies indices 0 to 4 into a new list. With 5 or fewer, the
		// response's own list is returned rather than a copy.
		if (queryRS.getData().getList().size() > 5){
			list = new ArrayList<>();
			for(int i = 0; i < 5; i++){
				list.add(i, queryRS.getData().getList().get(i));
			}
		} else {
			list = queryRS.getData().getList();
		}
		return list;
	}

	/**
	 * 显示空页面
	 */
	private void showEmptyView() {
        emptyView.setVisibility(View.VISIBLE);
	}

	@Override
	protected void onInflated(View contentView, Bundle savedInstanceState) {
		listView = (NoScrollListView) contentView.findViewById(R.id.common_fragment_listview);
		emptyView = (LinearLayout) contentView.findViewById(R.id.empty);
		RelativeLayout myPointDetailView = (RelativeLayout) contentView.findViewById(R.id.rl_my_point_detail);
		myPointDetailView.setOnClickListener(this);

		exchangeView = contentView.findViewById(R.id.rl_my_point_exchange);
        exchangeView.setVisibility(View.GONE);
		exchangeView.setOnClickListener(this);

		balanceText = (TextView) contentView.findViewById(R.id.tv_feifanpoint);
		adapter = new PointAdapter();
		listView.setAdapter(adapter);
		myPointView = contentView.findViewById(R.id.my_point);
		myPointView.setBackground(ThemeManager.getInstance().getDrawable(R.drawable.bg_blue));
	}

    @Override
    protected int getLayoutResId() {
        return R.layout.point_fragment;
    }

	/**
	 * Reached through the click closure rather than directly. Exchange clicks do nothing until
	 * hasExchange is true, and ids other than the two rows are ignored.
	 */
	static final void handleClick(MyPointFragment fragment, View v, JoinPoint joinPoint) {
		int id = v.getId();
        if (id == R.id.rl_my_point_exchange) {
            if (fragment.hasExchange) {
                PayServiceImpl.getInstance().getH5Navigator(fragment.getActivity())
                        .setUrl(ApiVersionProvider.getH5Host() + "/fe/hyyf/pointsexchange/index.html#/")
                        .open();
            }

        } else if (id == R.id.rl_my_point_detail) {
            MyPointDetailActivity.launch(fragment.getActivity());
        }
	}
	
	@Override
	public void onClick(View v) {
		try {
			NBSEventTraceEngine.onClickEventEnter(v, this);
			JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
			EventDispatcher eventDispatcher = EventDispatcher.getInstance();
			Object[] args = {this, v, joinPoint};
			// The closure's run casts its state as fragment, view and join point, so this array
			// must keep that order.
			eventDispatcher.aroundClick(new MyPointFragmentClickClosure(args).linkClosureAndJoinPoint(69648));
			NBSEventTraceEngine.onClickEventExit();
		} catch (Throwable throwable) {
			// Any throwable, checked or not, is rethrown as-is without wrapping, and
			// onClickEventExit is skipped in that case.
			throw sneakyThrow(throwable);
		}
	}

	/**
	 * 不包装地重新抛出受检异常
	 */
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The unchecked cast lets a checked throwable leave without a throws clause; the declared
		// RuntimeException return is never reached.
		throw (T) thrown;
	}

}
