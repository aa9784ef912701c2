/*
 * Sends the first repair step to the server and passes the APDU sequence in the reply to the card
 * through sendApdu. The state is 10 once the card has replied, and -3 with an
 * NfcTransceiverException when the card exchange fails. A missing or unsuccessful reply gives
 * state 8 and records any non-empty error code through RechargeRunner. Unlike
 * AuditFirstStepAction, the reply is judged by data.isSuccess rather than FFHttpUtil. The request
 * holder carries ten values and a name, passed in order.
 */
package com.galvalio.ps.sub.buscard.city.beijing.service;

import android.text.TextUtils;

import com.galvalio.ps.framework.net.TaskResult;
import com.galvalio.ps.sub.buscard.base.RechargeOrderParamBuilder;
import com.galvalio.ps.sub.buscard.city.beijing.model.RepairFirstStepModel;
import com.galvalio.ps.sub.buscard.city.beijing.recharge.RechargeRunner;
import com.galvalio.ps.sub.buscard.exception.NfcTransceiverException;
import com.galvalio.ps.sub.buscard.nfc.CardChannel;

/**
 * 补登首包
 */
public class RepairFirstStepAction extends ApduTask<RepairFirstStepAction.RepairFirstStepRequest, RepairFirstStepModel.Data>
{

    public RepairFirstStepAction(CardChannel apduService)
    {
        super(apduService);
    }

    @Override
    protected RepairFirstStepModel.Data doInBackground(RepairFirstStepRequest input, TaskResult<RepairFirstStepModel.Data> result)
    {
        RepairFirstStepModel.Data data = null;

        RepairFirstStepModel model = RechargeOrderParamBuilder.requestRepairFirstStep(
                input.getValue1(),
                input.getValue2(),
                input.getValue3(),
                input.getValue4(),
                input.getValue5(),
                input.getValue6(),
                input.getValue7(),
                input.getValue8(),
                input.getValue9(),
                input.getValue10(),
                input.getName());
        // A null model leaves data null, which leads to the failure branch with state 8.
        if (model != null)
        {
            data = model.getData();
        }

        if (data == null || !data.isSuccess())
        {
            //补登首包失败
            if (data != null && !TextUtils.isEmpty(data.getErrCode()))
            {
                RechargeRunner.setErrorMessage(data.getErrCode());
            }

            result.setState(8);
        }
        else
        {
            //补登首包成功
            if (sendApdu(data))
            {
                result.setState(10);
            }
            else
            {
                result.setState(-3);
                result.setError(new NfcTransceiverException());
            }
        }
        // After a successful exchange, data holds the card's reply in apduseq and apdupaclen.
        return data;
    }


    /**
     * 补登首包请求
     */
    public static class RepairFirstStepRequest extends NamedInput{

        /**
         * Ten opaque values passed in order to requestRepairSecondStep's sibling call,
         * requestRepairFirstStep.
         */
        private String value1;
        private String value2;
        private String value3;
        private String value4;
        private String value5;
        private String value6;
        private String value7;
        private String value8;
        private String value9;
        private String value10;

        public RepairFirstStepRequest(String value1, String value2, String value3, String value4, String value5, String value6, String value7, String value8, String value9, String value10, String name)
        {
            super(name);
            this.value1 = value1;
            this.value2 = value2;
            this.value3 = value3;
            this.value4 = value4;
            this.value5 = value5;
            this.value6 = value6;
            this.value7 = value7;
            this.value8 = value8;
            this.value9 = value9;
            this.value10 = value10;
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

        public String getValue6()
        {
            return value6;
        }

        public String getValue7()
        {
            return value7;
        }

        public String getValue8()
        {
            return value8;
        }

        public String getValue9()
        {
            return value9;
        }

        public String getValue10()
        {
            return value10;
        }

    }



}
