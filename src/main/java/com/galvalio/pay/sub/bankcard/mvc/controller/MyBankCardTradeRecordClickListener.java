/*
 * Click listener for one trade record row; it keeps the controller and the record it was made for.
 * onClick wraps itself, the view and a join point built from clickJoinPoint in a
 * BankCardClickClosure, and hands it to EventDispatcher.aroundClick between the trace enter and
 * exit calls. openDetail opens MyBankCardTradeRecordDetailActivity for the record's payment id,
 * using the view's context.
 */
package com.galvalio.pay.sub.bankcard.mvc.controller;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.pay.activity.MyBankCardTradeRecordDetailActivity;
import com.galvalio.pay.sub.main.model.MyTradeRecordListModel;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class MyBankCardTradeRecordClickListener implements View.OnClickListener {
    final MyBankCardTradeRecordController controller;
    final MyTradeRecordListModel.Data data;

    MyBankCardTradeRecordClickListener(MyBankCardTradeRecordController controller, MyTradeRecordListModel.Data data) {
        this.controller = controller;
        this.data = data;
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);// 开始侦测
            EventDispatcher.getInstance().aroundClick(new BankCardClickClosure(new Object[]{this, v, Factory.makeJP(clickJoinPoint, this, this, v)}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();// 结束侦测
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Reads the payment id from this listener's own data field, so each row opens the record it
     * was bound with. The join point is ignored.
     */
    static final void openDetail(MyBankCardTradeRecordClickListener myBankCardTradeRecordClickListener, View v, JoinPoint joinPoint) {
        MyBankCardTradeRecordDetailActivity.launch(v.getContext(), myBankCardTradeRecordClickListener.data.getPaymentId());
    }

    /**
     * Same unchecked rethrow as in MyBankCardListController, so the original throwable leaves
     * onClick unwrapped.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

private static JoinPoint.StaticPart clickJoinPoint = null;static {initJoinPoints();}
private static void initJoinPoints(){
    Factory factory = new Factory("MyBankCardTradeRecordController.java",MyBankCardTradeRecordClickListener.class);
    clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1","onClick","com.galvalio.pay.sub.bankcard.mvc.controller.MyBankCardTradeRecordController$1","android.view.View","v","","void"),39);
}
}
