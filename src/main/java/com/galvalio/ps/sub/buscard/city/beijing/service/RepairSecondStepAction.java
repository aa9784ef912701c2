/*
 * Sends the follow-up repair packets one per call and relays each reply's APDUs to the card. The
 * instance counts sent packets in sentPacketCount and compares the count with the server's
 * totalpacnum. The state is 10 while more packets remain, 11 for the last one, and 8 when the
 * reply fails isBmacSuccess or the card exchange fails; a failure also resets the count to zero.
 * Any non-empty error code in the reply is copied onto the result's error message. Consecutive
 * packets must go through the same instance, because the counter is stored on it.
 */
package com.galvalio.ps.sub.buscard.city.beijing.service;

import android.text.TextUtils;

import com.galvalio.ps.framework.net.TaskResult;
import com.galvalio.ps.sub.buscard.base.RechargeOrderParamBuilder;
import com.galvalio.ps.sub.buscard.city.beijing.model.RepairSecondStepModel;
import com.galvalio.ps.sub.buscard.nfc.CardChannel;

/**
 * 补登次包
 *
 * <p>
 * 这里需要记录已经发过几包了
 * </p>
 */
public class RepairSecondStepAction extends ApduTask<RepairSecondStepAction.RepairSecondStepRequest, RepairSecondStepModel.Data>
{

    /** 已发送的分包数*/
    private int sentPacketCount = 0;

    public RepairSecondStepAction(CardChannel apduService)
    {
        super(apduService);
    }

    @Override
    protected RepairSecondStepModel.Data doInBackground(RepairSecondStepRequest input, TaskResult<RepairSecondStepModel.Data> result)
    {
        RepairSecondStepModel.Data data = null;
        // 北京一卡通补登次包
        RepairSecondStepModel model = RechargeOrderParamBuilder.requestRepairSecondStep(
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
                input.getValue11(),
                input.getValue12(),
                input.getValue13(),
                input.getName());
        if (model != null)
        {
            data = model.getData();
        }

        // Copied onto the result before the success check, so a reply that passes can still carry
        // an error message.
        if (model != null && !TextUtils.isEmpty(model.getErrCode()))
        {
            result.setErrorMessage(model.getErrCode());
        }

        if (model != null && model.isBmacSuccess())
        {
            // Incremented before comparing. With totalpacnum 3, the first call gives 1 < 2 and
            // state 10; the second gives 2, which is not below 2, so state 11.
            sentPacketCount++;
            if (sentPacketCount < Integer.parseInt(data.getTotalpacnum()) - 1)
            {
                result.setState(10);
            }
            else
            {
                result.setState(11);
            }
            // The state is set before the card exchange and overwritten with 8 if the exchange
            // fails, so 10 or 11 survive only when the card replied.
            if (!sendApdu(data))
            {
                sentPacketCount = 0;
                result.setState(8);
            }
        }
        else
        {
            sentPacketCount = 0;
            result.setState(8);
        }
        return data;
    }


    /**
     * 补登次包
     */
    public static class RepairSecondStepRequest extends NamedInput{

        /**
         * Thirteen opaque values passed in order to requestRepairSecondStep.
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
        private String value11;
        private String value12;
        private String value13;

        public RepairSecondStepRequest(String value1, String value2, String value3, String value4, String value5, String value6, String value7, String value8, String value9, String value10, String value11, String value12, String value13, String name)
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
            this.value11 = value11;
            this.value12 = value12;
            this.value13 = value13;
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

        public String getValue11()
        {
            return value11;
        }

        public String getValue12()
        {
            return value12;
        }

        public String getValue13()
        {
            return value13;
        }
    }



}
