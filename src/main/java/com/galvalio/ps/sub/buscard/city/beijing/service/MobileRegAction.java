/*
 * Performs the mobile registration check at most once per loaded class. The static registered flag
 * is set after the first reply that passes isBmacSuccess, and from then on every call on any
 * instance returns state 1 without a request. A missing or failed reply yields state -3 with a
 * NeedRetryException, carrying the server's error code and message when data exists. The flag
 * stays unset after a failure, so the next call tries again.
 */
package com.galvalio.ps.sub.buscard.city.beijing.service;

import com.galvalio.ps.framework.net.BackgroundTask;
import com.galvalio.ps.framework.net.TaskResult;
import com.galvalio.ps.sub.buscard.base.RechargeOrderParamBuilder;
import com.galvalio.ps.sub.buscard.city.beijing.model.MobileRegModel;
import com.galvalio.ps.sub.buscard.exception.NeedRetryException;

/**
 *
 *
 * <p>
 * 注册成功后缓存结果,之后不再重复注册
 * </p>
 *
 */
public class MobileRegAction extends BackgroundTask<MobileRegAction.MobileRegRequest, MobileRegModel.Data>
{
    /**
     * Static, so all instances share it; the shown code only ever sets it to true.
     */
    private static boolean registered = false;

    @Override
    public MobileRegModel.Data doInBackground(MobileRegRequest input, TaskResult<MobileRegModel.Data> result)
    {
        MobileRegModel.Data data = null;
        // The cached path returns null data, while the first successful call returns the server's
        // data; both set state 1.
        if(registered)
        {
            result.setState(1);
        }
        else
        {
            MobileRegModel model = RechargeOrderParamBuilder.requestMobileReg(
                    input.getValue1(),
                    input.getValue2(),
                    input.getValue3(),
                    input.getValue4(),
                    input.getName());

            if (model != null)
            {
                data = model.getData();
            }

            // A null model also means null data, so the plain NeedRetryException is chosen.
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
                registered = true;
                result.setState(1);
            }
        }
        return data;
    }

    /**
     * 注册验证
     */
    public static class MobileRegRequest extends NamedInput{

        /**
         * Four opaque values passed in order to requestMobileReg.
         */
        private String value1;
        private String value2;
        private String value3;
        private String value4;

        public MobileRegRequest(String value1, String value2, String value3, String value4, String name)
        {
            super(name);
            this.value1 = value1;
            this.value2 = value2;
            this.value3 = value3;
            this.value4 = value4;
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
    }
}
