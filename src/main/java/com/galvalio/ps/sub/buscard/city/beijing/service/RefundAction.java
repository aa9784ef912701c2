/*
 * Step that does no refund work itself. It always fails with state -3 and a NeedRefundException
 * built from RechargeRunner.errorMessage and the result's message, and it returns null.
 */
package com.galvalio.ps.sub.buscard.city.beijing.service;

import com.galvalio.ps.framework.net.BackgroundTask;
import com.galvalio.ps.framework.net.TaskResult;
import com.galvalio.ps.sub.buscard.city.beijing.recharge.RechargeRunner;
import com.galvalio.ps.sub.buscard.exception.NeedRefundException;

/**
 * 退款
 */
public class RefundAction extends BackgroundTask<RefundAction.RefundRequest, RefundAction.RefundResult>
{
    @Override
    protected RefundResult doInBackground(RefundRequest input, TaskResult result)
    {
        //退款处理
        result.setState(-3);
        result.setError(new NeedRefundException(RechargeRunner.errorMessage, result.getMessage()));
        return null;
    }




    /**
     * Carries only the name. RefundResult is an empty marker because no result data is ever
     * produced.
     */
    public static class RefundRequest extends NamedInput
    {
        public RefundRequest(String name)
        {
            super(name);
        }
    }

    public static class RefundResult implements ResultMarker
    {
    }

}
