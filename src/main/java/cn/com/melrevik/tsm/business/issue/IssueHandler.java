/*
 * Runs over-the-air issuance of the Shanghai transport card as a request and response loop with
 * the platform. issueCard resets the progress phase and calls issue. issue checks the session's
 * message handler, platform id and APDU handler, marks the APDU handler busy, and sends a first
 * message 8812 built from the caller's header and parameters. While the platform answers with the
 * CONTINUE status, each reply's script is run locally through the session's script handler,
 * progress is reported, and the script result is returned in message 9001. The final two-byte
 * status decides between returning true, calling session.throwException, or keeping the platform's
 * failure text in lastResponse.
 */
package cn.com.melrevik.tsm.business.issue;

import cn.com.melrevik.communication.message.Message;
import cn.com.melrevik.communication.message.MessageHandler;
import cn.com.melrevik.communication.message.MessageTag;
import cn.com.melrevik.communication.message.exception.FMCommunicationMessageException;
import cn.com.melrevik.script.ApduHandler;
import cn.com.melrevik.script.bean.ScriptRequest;
import cn.com.melrevik.script.bean.ScriptResult;
import cn.com.melrevik.script.exception.FMScriptHandleException;
import cn.com.melrevik.tsm.business.CardIssueHandler;
import cn.com.melrevik.tsm.business.IssueProcessListener;
import cn.com.melrevik.tsm.business.constants.BusinessResultCodes;
import cn.com.melrevik.tsm.business.enums.EnumIssueProcess;
import cn.com.melrevik.tsm.business.exception.BusinessException;
import cn.com.melrevik.util.ExceptionUtil;
import cn.com.melrevik.util.HexUtil;
import cn.com.melrevik.util.log.LogFactory;
import cn.com.melrevik.util.log.Logger;

import java.util.Arrays;

/**
 *   上海交通卡空中发卡处理类<br>
 *
 */
public class IssueHandler implements CardIssueHandler {

    /** 业务处理类，多个业务传递的共享对象 **/
    private BusinessContext session;

    /** 日志接口 **/
    private Logger logger = null;

    /** 最近一次与平台通讯的响应数据 **/
    private byte[] lastResponse;

    /** 是否取消了操作标识，true为取消了操作，false否 **/
    private boolean cancelled;

    /** 发卡进度监听对象 **/
    private IssueProcessListener progressListener;

    /** 日志标识 **/
    private final String logTag = IssueHandler.class.getName();

    /** 发卡阶段，为0时通知发卡进度 **/
    private int phase = 0;

    private final int STATUS_IDLE = 0, STATUS_READY = 1, STATUS_BUSY = 2, STATUS_DONE = 3;
    private final byte[] template = new byte[32];

    /**
     * 构造函数
     **/
    public IssueHandler(BusinessContext session) {
        template[30] = (byte)0x90;

        // The session is kept as given; a null session is only caught when issue runs.
        this.session = session;
        this.logger = LogFactory.getInstance().getLogger();
    }

    /**
     * 上海交通卡发卡具体的执行方法 <br>
     *
     * @param sendType
     *            第三方平台标识
     * @param fixedHeader
     *            公共请求头
     * @param serviceParam
     *            服务入参
     * @param resumevalueParam
     *            附加参数
     * @param serviceNm
     *            业务名称
     * @return 成功返回true,失败返回false
     *
     * @throws BusinessException
     *             执行异常
     */
    private boolean issue(int sendType, byte[] fixedHeader, byte[] serviceParam, byte[] resumevalueParam, String serviceNm) throws BusinessException {
        // Reset on every run, so a cancel from an earlier run does not stop this one.
        cancelled = false;

        byte[] command = null;
        boolean result = false;
        // Taken from the first byte of tag 0xA7 in the latest platform reply and used as the
        // progress step; it stays 0 until such a tag arrives.
        int processIndex = 0;               // 平台响应中的发卡步骤

        if (null == session) {
            if (null != logger) {
                logger.error(logTag, serviceNm + "，业务处理对象为空");
            }
            throw new BusinessException(serviceNm + "，业务处理器初始化失败", BusinessException.ErrorMessage.local_business_init_fail);
        }

        // 获取消息处理器
        MessageHandler messageHandler = session.getMessageHandler();
        if (null == messageHandler) {
            if (null != logger) {
                logger.error(logTag, serviceNm + "，消息处理器为空，消息配置文件加载失败");
            }
            throw new BusinessException(serviceNm +"，加载TAG定义配置文件失败", BusinessException.ErrorMessage.local_message_load_config_fail);
        }

        // 获取处理的平台
        String appId = session.getPlatform(8812);
        if (null == appId) {
            if (null != logger) {
                logger.error(logTag, serviceNm + "时，获取处理的平台失败");
            }
            throw new BusinessException(serviceNm + "时，获取处理的平台失败", BusinessException.ErrorMessage.local_app_query_server_fail);
        }
        // Called before the APDU handler checks, and finishBusiness(true) is called once the loop
        // ends.
        session.startBusiness(serviceNm, appId);

        // 获取APDU处理器，如果APDU处理器为空或正忙，则终止处理
        ApduHandler apduHandler = session.getApduHandler();
        if (null == apduHandler) {
            if (null != logger) {
                logger.warn(logTag, "上海交通卡空中发卡时，APDU处理器为空");
            }
            session.throwException("上海交通卡空中发卡时，请先切换卡的访问方式(OMA/NFC)", BusinessException.ErrorMessage.local_business_apdu_handler_null, false);
        }

        // The handler is marked busy only when it was idle.
        if (apduHandler.isBusy()) {
            if (null != logger) {
                logger.warn(logTag, "上海交通卡空中发卡时，APDU处理器正忙");
            }
            session.throwException("上海交通卡空中发卡时，APDU处理器正忙", BusinessException.ErrorMessage.local_business_apdu_handler_busying, false);
        } else {
            apduHandler.markBusy();
        }

        // A null or empty serviceParam becomes a zero-length array, so tag 0xB1 is always added to
        // the request.
        if (null == serviceParam || serviceParam.length < 1){
            serviceParam = new byte[0];
        }
        // Tag 0xB3 is always sent, with no content.
        byte[] emptyParam = new byte[0];

        // 构造请求信息
        Message reqFrame = messageHandler.createMessage(8812);
        try {
            // 服务入参数据
            MessageTag paramTag = messageHandler.createTag((byte) 0xB1);
            paramTag.setBytes(serviceParam);
            reqFrame.addTag(paramTag);

            // 第三方平台标识
            MessageTag header = messageHandler.createTag((byte) 0xB2);
            header.setInt(sendType);
            reqFrame.addTag(header);

            MessageTag emptyParamTag = messageHandler.createTag((byte) 0xB3);
            emptyParamTag.setBytes(emptyParam);
            reqFrame.addTag(emptyParamTag);

            // 公共请求头
            MessageTag fixedFrameHeader = messageHandler.createTag((byte) 0x11);
            fixedFrameHeader.setBytes(fixedHeader);
            reqFrame.addTag(fixedFrameHeader);

            // Tag 0xB4 is added only when resumevalueParam has at least one byte.
            if (null != resumevalueParam && 0 < resumevalueParam.length) {
                MessageTag commandHeader = messageHandler.createTag((byte) 0xB4);
                commandHeader.setBytes(resumevalueParam);
                reqFrame.addTag(commandHeader);
            }
            command = reqFrame.toBytes();
        } catch (FMCommunicationMessageException e) {
            // 消息处理器执行异常
            if (null != logger) {
                logger.error(logTag, "上海交通卡空中发卡时，消息处理器出现异常："+ ExceptionUtil.getExceptionMessage(e));
            }
            session.throwException("上海交通卡空中发卡时，消息处理器出现异常" , BusinessException.ErrorMessage.local_message_message_handle_exception, true);
        }

        // 本地脚本执行结果
        ScriptResult execResult = null;
        // The first send carries message 8812. A null or empty reply leads to the no-response
        // error, because the loop needs a status to read.
        byte[] response = session.sendToPlatform(command, serviceNm, true, appId);
        if (null == response || 1 > response.length) {
            if (null != logger) {
                logger.error(logTag, "平台处理业务请求失败");
            }
            session.throwException("业务处理时，未收到平台响应数据", BusinessException.ErrorMessage.local_communication_no_response, true);
        }

        // 0表示使用0xA0标签的脚本，1表示使用0xA1标签的脚本
        int responseType = 0;
        // 平台响应的前两个字节为处理状态
        byte[] status = Arrays.copyOf(response, 2);
        Message respFrame = null;

        // 平台响应为继续处理时，循环执行脚本
        while (Arrays.equals(BusinessResultCodes.PlatformStatus.CONTINUE, status)) {
            // Cancellation is only seen here, between rounds, and not while a script runs.
            if (cancelled){
                if (null != logger) {
                    logger.info(logTag, "业务处理时，接收到取消操作");
                }
                session.throwException("业务处理时，接收到取消操作", BusinessException.ErrorMessage.local_business_cancel, true);
            }

            ScriptRequest scriptRequest = new ScriptRequest();
            // 读取响应消息标签值
            MessageTag statusCode = null;
            MessageTag errorMessage = null;
            try {
                Message platformFrame = messageHandler.parseMessage(response);
                // The negative ids are the signed byte forms of the tags: -96 is 0xA0, -95 is
                // 0xA1, -90 is 0xA6 and -89 is 0xA7.
                statusCode = platformFrame.getTag(-96);
                errorMessage = platformFrame.getTag(-95);
                MessageTag tagData = platformFrame.getTag(-90);
                MessageTag cardData = platformFrame.getTag(-89);

                if (null != cardData) {
                    // The & 0xFF keeps the step unsigned, so a first byte of 0x85 (-123 as a byte)
                    // gives step 133.
                    processIndex = cardData.getBytes()[0] & 0xFF;
                }

                // 构造发给平台信息
                respFrame = messageHandler.createMessage(9001);
                respFrame.addTag(tagData);
                respFrame.addTag(cardData);
            } catch (FMCommunicationMessageException e) {
                // 消息处理器执行异常
                if (null != logger) {
                    logger.error("logTag", serviceNm + "解析平台响应数据出现异常:" + ExceptionUtil.getExceptionMessage(e));
                }
                session.throwException("解析平台响应数据失败", BusinessException.ErrorMessage.local_message_command_data_invaild, true);
            }

            // Picks the script tag and the reply form. If 0xA1 is present, it is parsed and
            // responseType becomes 1, even when 0xA0 is present too. Otherwise 0xA0 is parsed and
            // responseType becomes 0. If neither tag is present, responseType keeps its value from
            // the previous round.
            if (null != statusCode) {
                responseType = 0;
            } else {
                statusCode = null;
            }
            if (null != errorMessage) {
                responseType = 1;
            } else {
                errorMessage = statusCode;
            }

            try {
                scriptRequest.parse(errorMessage);
            } catch (FMCommunicationMessageException e) {
                if (null != logger) {
                    logger.error(logTag, "业务处理时，平台响应的数据解析异常：" + ExceptionUtil.getExceptionMessage(e));
                }
                session.throwException("平台响应的数据解析失败", BusinessException.ErrorMessage.local_communication_invalid_response, true);
            } catch (FMScriptHandleException e) {
                if (null != logger) {
                    logger.error(logTag, "业务处理时，平台响应的数据解析异常" + ExceptionUtil.getExceptionMessage(e));
                }
                session.throwException("平台响应的数据解析失败", BusinessException.ErrorMessage.local_communication_invalid_response, true);
            }

            // 本地执行脚本
            try {
                execResult = session.getScriptHandler().execute(scriptRequest);
            } catch (FMScriptHandleException e) {
                if (null != logger) {
                    logger.error(logTag, "业务处理时，脚本执行出现异常:" + ExceptionUtil.getExceptionMessage(e));
                }
                // A STOPED script exception is reported as a cancel rather than as an execution
                // failure.
                if (null != e && FMScriptHandleException.ScriptHandleExceptionType.STOPED == e.getType()) {
                    session.throwException("业务处理被取消", BusinessException.ErrorMessage.local_business_cancel, true);
                } else {
                    session.throwException("本地执行执行失败", BusinessException.ErrorMessage.local_message_apdu_execute_exception, true);
                }
            }

            // 响应结果列表为空则执行失败
            if (null == execResult || 1 > execResult.size()) {
                if (null != logger) {
                    logger.error(logTag, "业务处理时，响应结果为空");
                }
                session.throwException("本地执行执行失败", BusinessException.ErrorMessage.local_message_apdu_execute_exception, true);
            }

            // 通知发卡进度
            if (phase == 0) {
                // Steps that EnumIssueProcess.instance does not map (null) are not reported.
                EnumIssueProcess process = EnumIssueProcess.instance(processIndex);
                if (null != progressListener && null != process) {
                    if (null != logger) {
                        logger.info(logTag, "进度通知,步骤：" + processIndex);
                    }
                    progressListener.onProgress(process);
                }
            }

            byte[] reply = null;
            try {
                // An 0xA0 script is answered with toResponseTag and an 0xA1 script with
                // toExtendedResponseTag.
                if (responseType == 0) {
                    respFrame.addTag(execResult.toResponseTag());
                } else {
                    respFrame.addTag(execResult.toExtendedResponseTag());
                }
                reply = respFrame.toBytes();
            } catch (FMCommunicationMessageException e) {
                if (null != logger) {
                    logger.error(logTag, "业务处理时，构造终端响应数据出现异常:" + ExceptionUtil.getExceptionMessage(e));
                }
                session.throwException("构造平台请求数据失败", BusinessException.ErrorMessage.local_message_message_handle_exception, true);
            }

            if (null != logger) {
                logger.info(logTag, "执行完成 repones:" + HexUtil.bytesToHex(reply));
            }
            if (null != logger) {
                logger.info(logTag, "终端处理完成，发送处理结果给平台...");
            }
            // A null response here raises the no-response error; an empty one ends the loop as a
            // non-success status.
            response = session.sendToPlatform(reply, serviceNm, true, appId);
            if (null == response) {
                if (null != logger) {
                    logger.error(logTag, "平台处理业务请求失败");
                }
                session.throwException("业务处理时，未收到平台响应数据", BusinessException.ErrorMessage.local_communication_no_response, true);
            }

            // The status is re-read from each new reply. An empty reply gives {0x00, 0x00}, and
            // the loop ends when the status is anything other than CONTINUE.
            status = Arrays.copyOf(response, 2);
        }

        lastResponse = response;
        // Runs for both success and failure statuses, before a failure is reported.
        session.finishBusiness(true);
        if (Arrays.equals(BusinessResultCodes.PlatformStatus.SUCCESS, status)) {
            result = true;
        }  else {
            // A reply that holds only the status bytes becomes the error code. For example, a
            // reply of {0x6A, 0x82} gives the hex of those two bytes as the code.
            if (response.length <= 2) {
                if (null != logger) {
                    logger.error(logTag, serviceNm + "，空中发卡平台处理失败，平台响应：" + HexUtil.bytesToHex(response));
                }
                session.throwException(serviceNm + "，空中发卡失败", BusinessException.ErrorMessage.instance(HexUtil.bytesToHex(response)), false);
            } else {
                try {
                    // Longer replies are parsed as message 8812 from byte 2 onward, skipping the
                    // status. Tag -76 is 0xB4, and its bytes become lastResponse.
                    MessageTag failTag = messageHandler.parseMessage(8812, Arrays.copyOfRange(response, 2, response.length)).getTag(-76);
                    if (null != failTag) {
                        lastResponse = failTag.getBytes();
                        logger.error(logTag, serviceNm + "发卡失败，第三方平台异常," + new String(lastResponse));
                    }
                } catch (FMCommunicationMessageException e) {
                    if (null != logger) {
                        logger.error(logTag, serviceNm + "，消息处理器出现异常：" + ExceptionUtil.getExceptionMessage(e));
                    }
                    session.throwException(serviceNm + "，消息处理器出现异常", BusinessException.ErrorMessage.local_message_message_handle_exception, false);
                }
            }
            // When a failure reply is parsed without an exception, the method returns false,
            // whether or not tag 0xB4 was found.
            result = false;
        }

        return result;
    }

    /**
     * 上海交通卡应用发布 <br>
     * @param fixedHeader
     *            公共请求头
     * @param sendType
     *            第三方平台标识
     * @param serviceParam
     *            服务入参
     * @param resumevalueParam
     *            附加参数
     * @return 成功返回true,失败返回false
     *
     * @throws BusinessException
     *             执行异常
     */
    @Override
    public boolean issueCard(byte[] fixedHeader, int sendType, byte[] serviceParam,
                     byte[] resumevalueParam) throws BusinessException {
        // Gets the logger again if it is null, so the logging in issue can run.
        if (null == logger) {
            logger = LogFactory.getInstance().getLogger();
        }
        // Makes issue report progress for this run.
        phase = 0;
        return  issue(sendType, fixedHeader, serviceParam, resumevalueParam, "上海交通卡应用发布");
    }
}
