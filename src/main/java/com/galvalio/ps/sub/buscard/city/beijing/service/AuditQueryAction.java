/*
 * Queries the server for a transaction's audit status and maps the reply to TaskResult states. An
 * auditstat of "0" gives 0, "1" gives 9, "4" gives 6, and any other value 8. Error code 0019 also
 * gives 6, and any other error code gives 8; both error cases are recorded through
 * RechargeRunner.setErrorMessage. Each instance allows three queries, and the fourth call makes no
 * request and fails with state -3 and an OfflineHandleException.
 */
package com.galvalio.ps.sub.buscard.city.beijing.service;

import android.text.TextUtils;

import com.galvalio.ps.framework.net.BackgroundTask;
import com.galvalio.ps.framework.net.TaskResult;
import com.galvalio.ps.sub.buscard.base.RechargeOrderParamBuilder;
import com.galvalio.ps.sub.buscard.city.beijing.model.AuditStatModel;
import com.galvalio.ps.sub.buscard.city.beijing.recharge.RechargeRunner;
import com.galvalio.ps.sub.buscard.exception.OfflineHandleException;

/**
 * 审计交易状态查询action
 */
public class AuditQueryAction extends BackgroundTask<AuditQueryAction.AuditQueryRequest, AuditStatModel.Data>
{

    /** 已查询次数,满3次后不再查询 */
    private int attemptCount = 0;

    @Override
    protected AuditStatModel.Data doInBackground(AuditQueryRequest input, TaskResult<AuditStatModel.Data> result)
    {
        AuditStatModel.Data data = null;

        // Checked before incrementing. Calls 1 to 3 each increment and query; call 4 sees 3 and
        // returns null without contacting the server.
        if(attemptCount == 3)
        {
            result.setState(-3);
            // The exception carries the last message stored in RechargeRunner.errorMessage
            // together with this result's own message.
            result.setError(new OfflineHandleException(RechargeRunner.errorMessage,result.getMessage()));
        }
        else{
            // Incremented before the request, so a null or failed response still uses up an
            // attempt.
            attemptCount++;
            AuditStatModel model = RechargeOrderParamBuilder.requestAuditStat(
                    input.getValue1(),
                    input.getValue2(),
                    input.getValue3(),
                    input.getValue4(),
                    input.getValue5(),
                    input.getName());

            if (model == null)
            {
                data = null;
            }
            else
            {
                data = model.getData();
            }

            // A null model and a model without data both end here, with state 8 and a null return.
            if (data == null)
            {
                result.setState(8);
            }
            else
            {
                if(TextUtils.isEmpty(data.getErrCode()))
                {
                    // 按审计状态设置任务状态
                    String auditstat = data.getAuditstat();
                    if ("0".equals(auditstat))
                    {
                        result.setState(0);
                    }
                    else if ("1".equals(auditstat))
                    {
                        result.setState(9);
                    }
                    else if ("4".equals(auditstat))
                    {
                        result.setState(6);
                    }
                    else
                    {
                        result.setState(8);
                    }
                }
                else if ("0019".equals(data.getErrCode()))
                {
                    result.setState(6);
                    RechargeRunner.setErrorMessage(data.getErrCode());
                }
                else
                {
                    RechargeRunner.setErrorMessage(data.getErrCode());
                    result.setState(8);
                }
            }
        }
        return data;
    }

    /**
     * 审计交易状态查询
     */
    public static class AuditQueryRequest extends NamedInput{

        private String value1;
        private String value2;
        private String value3;
        private String value4;
        private String value5;

        public AuditQueryRequest(String value1, String value2, String value3, String value4, String value5, String name)
        {
            super(name);
            this.value1 = value1;
            this.value2 = value2;
            this.value3 = value3;
            this.value4 = value4;
            this.value5 = value5;
        }

        public String getValue1()
        {
            return value1;
        }

        public String getValue2()
        {
            return value2;
        }

        public String getValue3()
        {
            return value3;
        }

        public String getValue4()
        {
            return value4;
        }

        public String getValue5()
        {
            return value5;
        }

    }

}
