/*
 * Sends a customer registration request through RechargeOrderParamBuilder.requestCustReg and
 * reports the result on the TaskResult. State 0 means the reply passed isBmacSuccess. Otherwise
 * the state is -3 with a NeedRetryException, which carries the server's error code and message
 * when the reply held data. The action keeps no state, so every call reaches the server.
 */
package com.galvalio.ps.sub.buscard.city.beijing.service;

import com.galvalio.ps.framework.net.BackgroundTask;
import com.galvalio.ps.framework.net.TaskResult;
import com.galvalio.ps.sub.buscard.base.RechargeOrderParamBuilder;
import com.galvalio.ps.sub.buscard.city.beijing.model.CustRegModel;
import com.galvalio.ps.sub.buscard.exception.NeedRetryException;

public class CustRegAction extends BackgroundTask<CustRegAction.CustRegRequest, CustRegModel.Data>
{

    @Override
    protected CustRegModel.Data doInBackground(CustRegRequest input, TaskResult<CustRegModel.Data> result)
    {
        CustRegModel.Data data = null;

        CustRegModel model = RechargeOrderParamBuilder.requestCustReg(
                input.getValue1(),
                input.getValue2(),
                input.getValue3(),
                input.getValue4(),
                input.getValue5(),
                input.getName());
        // A null model leaves data null, which selects the no-argument NeedRetryException below.
        if (model != null)
        {
            data = model.getData();
        }

        // Success depends on the model's isBmacSuccess, not on data, so a passing reply with null
        // data still gives state 0 and returns null.
        if (model == null || !model.isBmacSuccess())
        {
            //注册异常
            result.setState(-3);
            if (data != null)
            {
                result.setError(new NeedRetryException(data.getErrCode(), data.getErrmsg()));
            }
            else
            {
                result.setError(new NeedRetryException());
            }
        }
        else
        {
            //注册成功
            result.setState(0);
        }
        // Data is returned on both paths, so the caller can read its error fields after a failure.
        return data;
    }

    /**
     * 注册
     */
    public static class CustRegRequest extends NamedInput{

        /**
         * Five opaque values passed in order as the first five arguments of requestCustReg; the
         * name goes to NamedInput.
         */
        private String value1;
        private String value2;
        private String value3;
        private String value4;
        private String value5;

        public CustRegRequest(String value1, String value2, String value3, String value4, String value5, String name)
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
