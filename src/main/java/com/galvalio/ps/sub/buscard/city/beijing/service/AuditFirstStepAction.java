/*
 * Sends the first audit upload request to the server and, when the reply holds an APDU order
 * number, runs its APDU sequence against the card through sendApdu. The outcome goes out as
 * TaskResult states: 7 after the card replied, 100 for error code 0180, 8 for an invalid response
 * or any other error, and -3 with an NfcTransceiverException when the card exchange fails. Error
 * codes from the reply are recorded through RechargeRunner.setErrorMessage. The request holder
 * carries eight values and a name, which are passed in the same order to
 * RechargeOrderParamBuilder.
 */
package com.galvalio.ps.sub.buscard.city.beijing.service;

import android.text.TextUtils;

import com.galvalio.o2o.common.util.FFHttpUtil;
import com.galvalio.ps.framework.net.TaskResult;
import com.galvalio.ps.sub.buscard.base.RechargeOrderParamBuilder;
import com.galvalio.ps.sub.buscard.city.beijing.model.AuditStatFirstStepModel;
import com.galvalio.ps.sub.buscard.city.beijing.recharge.RechargeRunner;
import com.galvalio.ps.sub.buscard.exception.NfcTransceiverException;
import com.galvalio.ps.sub.buscard.nfc.CardChannel;

/**
 *
 *  审计上送首包
 */
public class AuditFirstStepAction extends ApduTask<AuditFirstStepAction.AuditFirstStepRequest, AuditStatFirstStepModel.Data>
{

    public AuditFirstStepAction(CardChannel apduService)
    {
        super(apduService);
    }

    @Override
    protected AuditStatFirstStepModel.Data doInBackground(AuditFirstStepRequest input, TaskResult<AuditStatFirstStepModel.Data> result)
    {
        // Stays null when FFHttpUtil rejects the response, so the caller then gets null together
        // with state 8.
        AuditStatFirstStepModel.Data data = null;
        AuditStatFirstStepModel model = RechargeOrderParamBuilder.requestAuditStatFirstStep(
                input.getValue1(),
                input.getValue2(),
                input.getValue3(),
                input.getValue4(),
                input.getValue5(),
                input.getValue6(),
                input.getValue7(),
                input.getValue8(),
                input.getName());

        if(!FFHttpUtil.isDataValid(model)){
            result.setState(8);
        }
        else
        {
            data = model.getData();
            // APDUs are sent only when there is no error code and an order number is present. An
            // empty error code with a missing order number falls through to the last branch and
            // yields state 8.
            if(TextUtils.isEmpty(data.getErrCode()) && !TextUtils.isEmpty(data.getApduordernum()))
            {
                // On success sendApdu has rewritten apduseq and apdupaclen on data, so the
                // returned data carries the card's reply.
                if(!sendApdu(data))
                {
                    result.setState(-3);
                    result.setError(new NfcTransceiverException());
                }
                else
                {
                    result.setState(7);
                }
            }
            else if("0180".equals(data.getErrCode()))
            {
                result.setState(100);
                RechargeRunner.setErrorMessage(data.getErrCode());
            }
            else
            {
                result.setState(8);
                RechargeRunner.setErrorMessage(data.getErrCode());
            }

        }
        // The server data is returned on the error paths too, so the caller can still read its
        // error code.
        return data;
    }

    /**
     * 审计上送首包
     */
    public static class AuditFirstStepRequest extends NamedInput{

        /**
         * The values are opaque here; only their order matters, because getValue1 to getValue8 are
         * passed positionally.
         */
        private String value1;
        private String value2;
        private String value3;
        private String value4;
        private String value5;
        private String value6;
        private String value7;
        private String value8;

        public AuditFirstStepRequest(String value1, String value2, String value3, String value4, String value5, String value6, String value7, String value8, String name)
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
    }

}
