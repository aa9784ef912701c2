/*
 * Implements the CardBusiness card and account operations on top of a shared BusinessContext,
 * which supplies the APDU, message and script handlers, the terminal config and the platform link.
 * The four card reads pick a processor for the card type from the CardAppProcessorFactory
 * singleton. They then connect the context's APDU handler, hand it to that processor and close it
 * afterwards. Load, pending-order handling, registration and login instead build a tagged Message
 * and send it through context.sendToPlatform between beginBusiness and endBusiness. Each of these
 * reads the first two reply bytes as the platform result code. Load and pending-order handling
 * keep exchanging while that code equals BusinessResultCodes.Response.CONTINUE, running each
 * returned script and answering with message 9001.
 */
package cn.com.melrevik.tsm.business.issue;

import cn.com.melrevik.communication.message.Message;
import cn.com.melrevik.communication.message.MessageHandler;
import cn.com.melrevik.communication.message.MessageTag;
import cn.com.melrevik.communication.message.exception.FMCommunicationMessageException;
import cn.com.melrevik.script.ApduHandler;
import cn.com.melrevik.script.bean.ScriptApdu;
import cn.com.melrevik.script.bean.ScriptRequest;
import cn.com.melrevik.script.bean.ScriptResult;
import cn.com.melrevik.script.exception.FMScriptHandleException;
import cn.com.melrevik.tsm.business.CardBusiness;
import cn.com.melrevik.tsm.business.card.CardAppProcessorFactory;
import cn.com.melrevik.tsm.business.card.app.CardAppProcessor;
import cn.com.melrevik.tsm.business.constants.BusinessResultCodes;
import cn.com.melrevik.tsm.business.bean.CardAppRecord;
import cn.com.melrevik.tsm.business.bean.LoginResult;
import cn.com.melrevik.tsm.business.bean.UserInfo;
import cn.com.melrevik.tsm.business.enums.EnumCardAppType;
import cn.com.melrevik.tsm.business.enums.EnumCardIoType;
import cn.com.melrevik.tsm.business.exception.BusinessException;
import cn.com.melrevik.util.ByteUtil;
import cn.com.melrevik.util.CommonUtil;
import cn.com.melrevik.util.HexUtil;
import cn.com.melrevik.util.log.Log;
import cn.com.melrevik.util.log.LogFactory;

import java.util.Arrays;
import java.util.List;

/**
 * Besides the logger, tag and context, the only state kept between calls is userName, which is
 * assigned only by a two-byte SUCCESS login reply.
 */
public class CardBusinessImpl implements CardBusiness{
	/**
	 * 当前登录的用户名
	 */
	private String userName;

	/**
	 * Fetched in the constructor; every public method fetches it again when null and guards each
	 * log call with a null check, so an operation still runs without a logger.
	 */
	Log logger = null;
	/**
	 * Passed as the first argument of the log calls, except one parse warning in
	 * handleUnsolvedOrder that passes a literal tag instead.
	 */
	private final String tag = CardBusinessImpl.class.getName();

	/**
	 * Supplies every handler, the terminal config and the platform link, and owns the session
	 * opened by beginBusiness and closed by endBusiness.
	 */
	private BusinessContext context;

	/**
	 * The context is stored without a null check; loadAppCircle, handleUnsolvedOrder, registerUser
	 * and loginUser test it later, while the four card reads call it directly.
	 */
	public CardBusinessImpl(BusinessContext context){
		this.context = context;
		logger = LogFactory.getInstance().getLog();
	}

	/**
	 * Returns null without error when the factory has no processor for cardAppType. Otherwise the
	 * handler must exist, be idle and connect before the processor reads the number. A
	 * BusinessException from the processor is re-raised under
	 * local_message_apdu_execute_exception, so any read failure surfaces with that one code.
	 */
	@Override
	public String getCardNo(EnumCardAppType cardAppType) throws BusinessException {
		String cardNo = null;
		if (logger == null) {
			logger = LogFactory.getInstance().getLog();
		}

		if (logger != null)
			logger.info(tag, "获取交通卡的卡面号...");

		//根据类型获取对应的卡的包装器
		CardAppProcessorFactory processorFactory = CardAppProcessorFactory.getInstance();
		CardAppProcessor processor = processorFactory.getProcessor(cardAppType);
		if (processor == null) {
			if (logger != null)
				logger.warn(tag, "获取卡面号时，获取指定卡类型的处理器失败");
		} else {
			//判断apdu处理器的可用性
			ApduHandler apduHandler = this.context.getApduHandler();
			if (apduHandler == null) {
				if (logger != null)
					logger.error(tag, "获取卡面号时，APDU处理器为空");
				context.throwException("获取卡面号时，请先切换卡的访问方式(OMA/NFC)",
						BusinessException.ErrorMessage.local_business_apdu_handler_null, false);
			}

			// Because of the else-if, connect is attempted only on a handler that is not busy; the
			// null and busy cases pass false as the last throwException argument, the connect and
			// read failures pass true.
			if (apduHandler.isBusy()) {
				if (logger != null)
					logger.error(tag, "获取卡面号时，APDU处理器正忙");
				context.throwException("获取卡面号时，APDU处理器正忙",
						BusinessException.ErrorMessage.local_business_apdu_handler_busying, false);
			} else if (!apduHandler.connect()) {
				if (logger != null)
					logger.error(tag, "获取卡面号时，连接卡失败");
				context.throwException("获取卡面号时，连接卡失败",
						BusinessException.ErrorMessage.local_message_apdu_execute_exception, true);
			}

			// Set on every call, so the processor always works with the handler the context
			// returns at that moment.
			processor.setApduHandler(apduHandler);
			try {
				cardNo = processor.getCardNo();
			} catch (BusinessException ex) {
				if (logger != null)
					logger.error(tag, "获取卡面号时出现异常");
				context.throwException("获取卡面号时出现异常",
						BusinessException.ErrorMessage.local_message_apdu_execute_exception, true);
			} finally {
				// Closed in finally, so the connection opened above is released whether the read
				// returns or throws.
				apduHandler.close();
			}
		}

		return cardNo;
	}

	/**
	 * Same sequence as getCardNo, returning the processor's raw serial bytes; null when no
	 * processor matches cardAppType.
	 */
	@Override
	public byte[] getAppSerialNo(EnumCardAppType cardAppType) throws BusinessException {
		byte[] appSerialName = null;

		if (logger == null) {
			logger = LogFactory.getInstance().getLog();
		}

		if (logger != null)
			logger.info(tag, "获取应用序列号...");

		//根据类型获取对应的卡的包装器
		CardAppProcessorFactory processorFactory = CardAppProcessorFactory.getInstance();
		CardAppProcessor processor = processorFactory.getProcessor(cardAppType);
		if (processor == null) {
			if (logger != null)
				logger.warn(tag, "获取应用序列号时，获取指定卡类型的处理器失败");
		} else {
			//判断apdu处理器的可用性
			ApduHandler apduHandler = this.context.getApduHandler();
			if (apduHandler == null) {
				if (logger != null)
					logger.error(tag, "获取应用序列号时，APDU处理器为空");
				context.throwException("获取应用序列号时，请先切换卡的访问方式(OMA/NFC)",
						BusinessException.ErrorMessage.local_business_apdu_handler_null, false);
			}

			if (apduHandler.isBusy()) {
				if (logger != null)
					logger.error(tag, "获取应用序列号时，APDU处理器正忙");
				context.throwException("获取应用序列号时，APDU处理器正忙",
						BusinessException.ErrorMessage.local_business_apdu_handler_busying, false);
			} else if (!apduHandler.connect()) {
				if (logger != null)
					logger.error(tag, "获取应用序列号时，连接卡失败");
				context.throwException("获取应用序列号时，连接卡失败",
						BusinessException.ErrorMessage.local_message_apdu_execute_exception, true);
			}

			processor.setApduHandler(apduHandler);
			try {
				appSerialName = processor.getAppSerialNo();
			} catch (BusinessException ex) {
				if (logger != null)
					logger.error(tag, "获取应用序列号时出现异常");
				context.throwException("获取应用序列号时出现异常",
						BusinessException.ErrorMessage.local_message_apdu_execute_exception, true);
			} finally {
				apduHandler.close();
			}
		}

		return appSerialName;
	}

	/**
	 * Same sequence as getCardNo; the processor's Integer is returned unchanged and stays null
	 * when no processor matches cardAppType.
	 */
	@Override
	public Integer getBalance(EnumCardAppType cardAppType) throws BusinessException {
		Integer balance = null;

		if (logger == null) {
			logger = LogFactory.getInstance().getLog();
		}

		if (logger != null)
			logger.info(tag, "获取交通卡的余额...");

		//根据类型获取对应的卡的包装器
		CardAppProcessorFactory processorFactory = CardAppProcessorFactory.getInstance();
		CardAppProcessor processor = processorFactory.getProcessor(cardAppType);
		if (processor == null) {
			if (logger != null)
				logger.warn(tag, "获取交通卡的余额" + "，获取指定卡类型的处理器失败");

		} else {
			//判断apdu处理器的可用性
			ApduHandler apduHandler = this.context.getApduHandler();
			if (apduHandler == null) {
				if (logger != null)
					logger.error(tag, "获取交通卡的余额" + "时，APDU处理器为空");
				context.throwException("获取交通卡的余额" + "时，请先切换卡的访问方式(OMA/NFC)",
						BusinessException.ErrorMessage.local_business_apdu_handler_null, false);
			}

			if (apduHandler.isBusy()) {
				if (logger != null)
					logger.error(tag, "获取交通卡的余额" + "时，APDU处理器正忙");
				context.throwException("获取交通卡的余额" + "时，APDU处理器正忙",
						BusinessException.ErrorMessage.local_business_apdu_handler_busying, false);
			} else if (!apduHandler.connect()) {
				if (logger != null)
					logger.error(tag, "获取交通卡的余额" + "，连接卡失败");
				context.throwException("获取交通卡的余额" + "时，连接卡失败",
						BusinessException.ErrorMessage.local_message_apdu_execute_exception, true);
			}

			processor.setApduHandler(apduHandler);

			try {
				balance = processor.getBalance();
			} catch (BusinessException ex) {
				if (logger != null) {
					logger.error(tag, "获取交通卡的余额" + "时出现异常");
				}
				context.throwException("获取交通卡的余额" + "时出现异常",
						BusinessException.ErrorMessage.local_message_apdu_execute_exception, true);
			} finally {
				apduHandler.close();
			}
		}
		return balance;
	}

	/**
	 * Same sequence as getCardNo; the list comes straight from the processor, and callers get null
	 * rather than an empty list when no processor matches cardAppType.
	 */
	@Override
	public List<CardAppRecord> getTransactionRecords(EnumCardAppType cardAppType) throws BusinessException {
		List<CardAppRecord> cardAppRecords = null;
		if (logger == null) {
			logger = LogFactory.getInstance().getLog();
		}

		if (logger != null)
			logger.info(tag, "获取卡的交易记录...");

		//根据类型获取对应的卡的包装器
		CardAppProcessorFactory processorFactory = CardAppProcessorFactory.getInstance();
		CardAppProcessor processor = processorFactory.getProcessor(cardAppType);
		if (processor == null) {
			if (logger != null)
				logger.warn(tag, "获取卡的交易记录" + "，获取指定卡类型的处理器失败");

		} else {
			//判断apdu处理器的可用性
			ApduHandler apduHandler = this.context.getApduHandler();
			if (apduHandler == null) {
				if (logger != null){
					logger.error(tag, "获取卡的交易记录" + "时，APDU处理器为空");
				}
				context.throwException("获取卡的交易记录" + "时，请先切换卡的访问方式(OMA/NFC)",
						BusinessException.ErrorMessage.local_business_apdu_handler_null, false);
			}

			if (apduHandler.isBusy()) {
				if (logger != null)
					logger.error(tag, "获取卡的交易记录" + "时，APDU处理器正忙");
				context.throwException("获取卡的交易记录" + "时，APDU处理器正忙",
						BusinessException.ErrorMessage.local_business_apdu_handler_busying, false);
			} else if (!apduHandler.connect()) {
				if (logger != null)
					logger.error(tag, "获取卡的交易记录" + "时，连接卡失败");
				context.throwException("获取卡的交易记录" + "时，连接卡失败",
						BusinessException.ErrorMessage.local_message_apdu_execute_exception, true);
			}

			processor.setApduHandler(apduHandler);

			try {
				cardAppRecords = processor.getTransactionRecords();
			} catch (BusinessException ex) {
				if (logger != null)
					logger.error(tag, "获取卡的交易记录"+ "时出现异常");
				context.throwException("获取卡的交易记录"+ "时出现异常",
						BusinessException.ErrorMessage.local_message_apdu_execute_exception, true);
			} finally {
				apduHandler.close();
			}
		}
		return cardAppRecords;
	}

	/**
	 * All validation and the platform lookup for message 3011 happen before any card access, so
	 * bad input fails without touching the card. Both arrays must be non-null and at least one
	 * byte long. The session opened here is ended inside executeLoadAppCircle.
	 */
	@Override
	public boolean loadAppCircle(byte[] orderNo, byte[] cardAppSerialNo) throws BusinessException {
		if (logger == null) {
			logger = LogFactory.getInstance().getLog();
		}

		if (logger != null)
			logger.info(tag, "卡上应用圈存...");

		if (orderNo == null || orderNo.length < 1) {
			if (logger != null)
				logger.warn(tag, "卡上应用圈存"
						+ "时，传入的订单编号为空");
			throw new BusinessException("卡上应用圈存"
					+ "时，传入的订单编号为空",
					BusinessException.ErrorMessage.local_business_para_error);
		}

		if (cardAppSerialNo == null || cardAppSerialNo.length < 1) {
			if (logger != null)
				logger.warn(tag, "卡上应用圈存"
						+ "时，传入的卡应用序列号为空");
			throw new BusinessException("卡上应用圈存"
					+ "时，传入的卡应用序列号为空",
					BusinessException.ErrorMessage.local_business_para_error);
		}

		//检测配置文件，获取交易的处理的平台
		if (context == null) {
			if (logger != null)
				logger.warn(tag, "卡上应用圈存"
						+ "时，业务处理对象为空");
			throw new BusinessException("卡上应用圈存" + "时，业务处理器初始化失败",
					BusinessException.ErrorMessage.local_business_init_fail);
		}

		// The message handler is checked before the card handler, so its absence is reported even
		// when no card is reachable.
		MessageHandler messageHandler = context.getMessageHandler();
		if (messageHandler == null) {
			if (logger != null)
				logger.warn(tag, "卡上应用圈存"
						+ "时，消息处理器为空");
			throw new BusinessException("卡上应用圈存" + "时，消息处理器为空",
					BusinessException.ErrorMessage.local_message_load_config_fail);
		}

		// A null appCode means no platform is resolved for message 3011; the load stops before any
		// session is opened.
		String appCode = context
				.getAppCode(3011);

		if (appCode == null) {
			if (logger != null)
				logger.warn(tag, "卡上应用圈存" + "时，获取处理的平台失败");
			throw new BusinessException("卡上应用圈存" + "时，获取处理的平台失败",
					BusinessException.ErrorMessage.local_app_query_server_fail);
		}

		// Matched by endBusiness(true) in executeLoadAppCircle after the last platform exchange.
		context.beginBusiness("卡上应用圈存", appCode);

		return executeLoadAppCircle(orderNo, cardAppSerialNo, messageHandler, appCode);
	}


	/**
	 * Sends message 3011. While the reply code is CONTINUE, it runs the returned script and
	 * answers with message 9001. Returns true on SUCCESS. It also returns true when the platform
	 * reports another code but the last script held an APDU starting with
	 * BusinessResultCodes.Apdu.HEAD_SUCCESS. Any other final code is raised as the error.
	 */
	private boolean executeLoadAppCircle(byte[] orderNo,byte[] cardAppSerialNo,MessageHandler messageHandler,String appCode) throws BusinessException {

		//判断apdu处理器的可用性
		ApduHandler apduHandler = this.context.getApduHandler();
		if (apduHandler == null) {
			if (logger != null)
				logger.error(tag, "卡上应用圈存" + "时，APDU处理器为空");
			context.throwException("卡上应用圈存" + "时，请先切换卡的访问方式(OMA/NFC)",
					BusinessException.ErrorMessage.local_business_apdu_handler_null, false);
		}

		if (apduHandler.isBusy()) {
			if (logger != null)
				logger.error(tag, "卡上应用圈存" + "时，APDU处理器正忙");
			context.throwException("卡上应用圈存" + "时，APDU处理器正忙",
					BusinessException.ErrorMessage.local_business_apdu_handler_busying, false);
		} else if (!apduHandler.connect()) {
			if (logger != null)
				logger.error(tag, "卡上应用圈存" + "时，连接卡失败");
			context.throwException("卡上应用圈存" + "时，连接卡失败",
					BusinessException.ErrorMessage.local_message_apdu_execute_exception, true);
		}

		byte[] requestData = null;
		byte[] responseData = null;
		MessageTag orderNoClonport = null;
		MessageTag termianlTac = null;
		MessageTag termianlFileProprtyPort = null;

		// Request tags: 0x11 holds the order number as raw bytes, 0x0f the serial number as text
		// from HexUtil.bytesToHex, 0x2f the card I/O type id.
		Message requestClonport =  messageHandler.createMessage(3011);
		MessageTag requestTagClonport = null;

		try {
			requestTagClonport = messageHandler.createTag((byte)0x11);
			requestTagClonport.setBytesValue(orderNo);
			requestClonport.addTag(requestTagClonport);

			requestTagClonport = messageHandler.createTag((byte)0x0f);
			if(cardAppSerialNo ==null || cardAppSerialNo.length<1){
				cardAppSerialNo = new byte[8];
			}
			requestTagClonport.setStringValue(HexUtil.bytesToHex(cardAppSerialNo));
			requestClonport.addTag(requestTagClonport);

			requestTagClonport = messageHandler.createTag((byte)0x2f);
			// NFC and BLUETOOTH handlers both send CARD_IO_TYPE_OUT; every other handler type
			// sends CARD_IO_TYPE_IN.
			if (ApduHandler.ApduHandlerType.NFC == apduHandler.getApduHandlerType()) {
				requestTagClonport.setIntValue(EnumCardIoType.CARD_IO_TYPE_OUT
						.getId());
			} else if (ApduHandler.ApduHandlerType.BLUETOOTH == apduHandler
					.getApduHandlerType()) {
				requestTagClonport.setIntValue(EnumCardIoType.CARD_IO_TYPE_OUT
						.getId());
			} else {
				requestTagClonport.setIntValue(EnumCardIoType.CARD_IO_TYPE_IN
						.getId());
			}
			requestClonport.addTag(requestTagClonport);

			requestData = requestClonport.toBytes();
		} catch (FMCommunicationMessageException ex) {
			if (logger != null)
				logger.warn(tag, "卡上应用圈存"
						+ "时，构造平台请求数据异常："+CommonUtil.getExceptionInfo(ex));
			context.throwException("卡上应用圈存" + "时，构造平台请求数据失败",
					BusinessException.ErrorMessage.local_message_message_handle_exception, true);
		}
		//获取平台数据
		responseData = context.sendToPlatform(requestData,
				"卡上应用圈存", true, appCode);

		//取平台响应码
		byte[] message_code = Arrays.copyOf(responseData, 2);
		// Declared outside the loop so the last round's script is still available for the
		// HEAD_SUCCESS check afterwards; it stays null when the first reply is not CONTINUE.
		ScriptRequest scriptRequest = null;

		// The result code is the first two reply bytes. Arrays.copyOf pads with zero bytes, so a
		// one-byte reply is compared as that byte followed by 0x00.
		while (Arrays.equals(BusinessResultCodes.Response.CONTINUE, message_code)) {

			Message messagePort = null;

			try {
				messagePort = messageHandler.parseMessage(responseData);
				// Tag -95 is 0xA1 as a signed byte, the script tag named in the log below; tags
				// -90 and -89 are not read here, only echoed back in the 9001 reply.
				termianlFileProprtyPort = messagePort.getTag(-95);

				orderNoClonport = messagePort.getTag(-90);

				termianlTac = messagePort.getTag(-89);

			} catch (FMCommunicationMessageException ex) {
				if (logger != null)
					logger.error(tag, "卡上应用圈，解析平台响应出现异常: "+CommonUtil.getExceptionInfo(ex));
				context.throwException("卡上应用圈存，解析平台响应失败",
						BusinessException.ErrorMessage.local_message_message_handle_exception, true);
			}

			// A CONTINUE reply without the script tag cannot be answered, so the load ends as an
			// error.
			if (termianlFileProprtyPort == null) {
				if (logger != null)
					logger.error(tag, "卡上应用圈存，"+"平台响应数据无执行脚本（A1）");
				context.throwException("卡上应用圈存"+"，平台响应数据无执行脚本",
						BusinessException.ErrorMessage.local_message_message_handle_exception, true);
			}

			scriptRequest = new ScriptRequest();

			try {
				scriptRequest.setScriptTag(termianlFileProprtyPort);
				ScriptResult scriptResult = this.context.getScriptHandler().execute(scriptRequest);

				// A null result or a count below 1 is treated the same as a script exception.
				if (scriptResult == null || scriptResult.getCount() < 1) {
					if (logger != null)
						logger.error(tag, "卡上应用圈存，脚本执行结果为空");
					context.throwException("卡上应用圈存，脚本执行失败",
							BusinessException.ErrorMessage.local_message_apdu_execute_exception, true);
				}

				//构造终端处理完成之后的数据，并发送给平台
				Message terminalResponse = null;
				// The reply holds the two echoed tags followed by the script's response tag, then
				// is serialised to become the next request.
				terminalResponse = messageHandler.createMessage(9001);
				terminalResponse.addTag(orderNoClonport);
				terminalResponse.addTag(termianlTac);
				terminalResponse.addTag(scriptResult.toResponseTag());
				requestData = terminalResponse.toBytes();
			} catch (FMCommunicationMessageException ex) {
				if (logger != null)
					logger.error(tag, "卡上应用圈存，平台响应数据解析出现异常: "+CommonUtil.getExceptionInfo(ex));
				context.throwException("卡上应用圈存，平台响应数据解析失败",
						BusinessException.ErrorMessage.local_message_message_handle_exception, true);
			} catch (FMScriptHandleException ex) {
				if (logger != null)
					logger.error(tag, "卡上应用圈存，脚本执行出现异常："+CommonUtil.getExceptionInfo(ex));
				context.throwException("卡上应用圈存，脚本执行失败",
						BusinessException.ErrorMessage.local_message_apdu_execute_exception, true);
			}

			//继续发送指令
			responseData = this.context.sendToPlatform(requestData,
					"卡上应用圈存时", true, appCode);

			//取平台响应码
			message_code = Arrays.copyOf(responseData, 2);
		}

		// The session ends before the final code is inspected, so it is already closed when a
		// platform error is raised below.
		this.context.endBusiness(true);

		// The loop exits only on a non-CONTINUE code, so this branch runs for every final code
		// other than SUCCESS.
		if(!Arrays.equals(BusinessResultCodes.Response.SUCCESS, message_code)
				&& !Arrays.equals(BusinessResultCodes.Response.CONTINUE, message_code)){

			if(scriptRequest!=null){
				// The first APDU at least as long as HEAD_SUCCESS whose leading bytes equal it
				// turns the platform error into success. For example, with a two-byte
				// HEAD_SUCCESS, a five-byte APDU is compared on its first two bytes and a one-byte
				// APDU is skipped.
				for(ScriptApdu port:scriptRequest.getApdus()){

					if(port!=null && port.getApdu()!=null && port.getApdu().length>=BusinessResultCodes.Apdu.HEAD_SUCCESS.length){
						byte[] scriptHead = Arrays.copyOf(port.getApdu(), BusinessResultCodes.Apdu.HEAD_SUCCESS.length);
						if(Arrays.equals(BusinessResultCodes.Apdu.HEAD_SUCCESS, scriptHead)){
							return true;
						}
					}
				}
			}

			if (logger != null)
				logger.error(tag, "卡上应用圈存" + "时，"
						+ "(圈存初始化)平台响应错误响应码: "+HexUtil.bytesToHex(message_code));
			// The hex text of the two-byte code goes to ErrorMessage.instance, so the raised error
			// carries the platform's own code.
			this.context.throwException("卡上应用圈存" + "时，平台处理失败",
					BusinessException.ErrorMessage.instance(HexUtil.bytesToHex(message_code)), false);
		}
		return true;
	}

	/**
	 * Sends message 3021 with the order number. While replies are CONTINUE, it runs the returned
	 * script and answers with message 9001. The final code is returned rather than thrown: 0 for
	 * SUCCESS, otherwise the value ByteUtil.toInt gives for the two code bytes.
	 */
	@Override
	public int handleUnsolvedOrder(byte[] orderNo, byte[] cardAppSerialNo) throws BusinessException {
			if(logger!=null)
				logger.warn(tag, "doUnsolvedOrder start....");
			if (logger == null) {
				logger = LogFactory.getInstance().getLog();
			}

			if (logger != null)
				logger.info(tag, "处理未决交易...");

			if (this.context == null) {
				if (logger != null)
					logger.warn(tag, "处理未决交易时，业务处理对象为空");
				throw new BusinessException("处理未决交易时，业务处理器初始化失败",
						BusinessException.ErrorMessage.local_business_init_fail);
			}

			//获取消息处理器
			MessageHandler messageHandler = this.context.getMessageHandler();
			if (messageHandler == null) {
				if (logger != null)
					logger.warn(tag, "处理未决交易时，消息处理器为空");
				throw new BusinessException("处理未决交易时，消息处理器为空",
						BusinessException.ErrorMessage.local_message_load_config_fail);
			}

			//获取apdu处理器
			ApduHandler apduHandler = this.context.getApduHandler();

			// Unlike the busy and connect checks, a null handler throws BusinessException directly
			// instead of going through context.throwException.
			if (apduHandler == null) {
				if (logger != null)
					logger.warn(tag, "处理未决交易时，apdu指令处理器为空");
				throw new BusinessException("上海交通卡空中充值时，请先切换卡的访问方式(OMA/NFC)",
						BusinessException.ErrorMessage.local_business_apdu_handler_null);
			}

			if (apduHandler.isBusy()) {
				if (logger != null)
					logger.error(tag, "处理未决交易时，APDU处理器正忙");
				this.context.throwException("处理未决交易时，APDU处理器正忙",
						BusinessException.ErrorMessage.local_business_apdu_handler_busying, false);
			} else if (!apduHandler.connect()) {
				if (logger != null)
					logger.error(tag, "处理未决交易时，连接卡失败");
				this.context.throwException("处理未决交易时，连接卡失败",
						BusinessException.ErrorMessage.local_message_apdu_execute_exception, true);
			}

			// The platform for message 3021 is resolved only after the card connects, so a missing
			// appCode is reported only when the card is reachable.
			String appCode = this.context
					.getAppCode(3021);

			if (appCode == null) {
				if (logger != null)
					logger.warn(tag, "处理未决交易"
							+ "时，获取处理的平台失败");
				throw new BusinessException("处理未决交易" + "时，获取处理的平台失败",
						BusinessException.ErrorMessage.local_app_query_server_fail);
			}

			this.context.beginBusiness("处理未决交易", appCode);

			//查询未决交易的数据请求
			byte[] requestData = null;

			//平台响应的结果数据
			byte[] responseData = null;

			//设置请求的未决命令的订单号
			Message requestMessage = messageHandler.createMessage(3021);
			try {
				// Tag 17 equals 0x11, the same order-number tag that executeLoadAppCircle uses.
				MessageTag orderNoClonport = messageHandler.createTag((byte)17);
				orderNoClonport.setBytesValue(orderNo);
				requestMessage.addTag(orderNoClonport);
				requestData = requestMessage.toBytes();
			} catch (FMCommunicationMessageException ex) {
				if (logger != null)
					logger.warn(tag, "未决交易处理,"+"构造平台请求数据异常："+ CommonUtil.getExceptionInfo(ex));
				this.context.throwException("未决交易处理,"+"构造平台请求数据失败",
						BusinessException.ErrorMessage.local_message_message_handle_exception, true);
			}

			//获取平台数据
			responseData = this.context.sendToPlatform(requestData,
					"未决交易处理", true, appCode);

			// Result code from the first two reply bytes, zero-padded when the reply is shorter.
			byte[] message_code = Arrays.copyOf(responseData, 2);
			Message terminalResponseDataBuilder = null;
			ScriptResult scriptResult = null;
			// Declared outside the loop and starting at 0, so a round whose reply has neither
			// script tag keeps the status of the previous round.
			int status = 0;

			while(Arrays.equals(BusinessResultCodes.Response.CONTINUE, message_code)){

				ScriptRequest scriptRequest = new ScriptRequest();
				MessageTag longShortCardMessagePort = null;
				MessageTag scriptPort = null;
				try {
					// Tags -90 and -89 go into the 9001 reply before the script runs, so they
					// precede the script result tag in it.
					Message messagePort = messageHandler.parseMessage(responseData);

					longShortCardMessagePort = messagePort.getTag(-96);

					scriptPort = messagePort.getTag(-95);

					MessageTag responseOrderNoPort = messagePort.getTag(-90);
					MessageTag responseTacPort = messagePort.getTag(-89);

					//设置响应的TAGS
					terminalResponseDataBuilder = messageHandler.createMessage(9001);
					terminalResponseDataBuilder.addTag(responseOrderNoPort);
					terminalResponseDataBuilder.addTag(responseTacPort);

				} catch (FMCommunicationMessageException ex) {
					if (logger != null)
						logger.warn("logTag", "处理未决交易"+"解析平台响应数据出现异常:"+CommonUtil.getExceptionInfo(ex));
					this.context.throwException("解析平台响应数据失败",
							BusinessException.ErrorMessage.local_message_command_data_invaild, true);
				}

				// Tag -96 is 0xA0 and -95 is 0xA1. A reply with only A0 runs A0 with status 0 and
				// answers with toFullResponseTag. Any reply carrying A1 runs A1 with status 1 and
				// answers with toResponseTag, even when A0 is also present.
				if(longShortCardMessagePort!=null){
					status = 0;
				}else{
					longShortCardMessagePort = null;
				}
				//优先执行A1脚本，没有时执行A0脚本
				if(scriptPort!=null){
					status = 1;
				}else{
					scriptPort = longShortCardMessagePort;
				}

				try {
					scriptRequest.setScriptTag(scriptPort);

				} catch (FMCommunicationMessageException ex) {
					if (logger != null)
						logger.warn(tag, "业务处理时，平台响应的数据解析异常："+ CommonUtil.getExceptionInfo(ex));
					this.context.throwException("平台响应的数据解析失败",
							BusinessException.ErrorMessage.local_communication_invalid_response, true);
				}catch(FMScriptHandleException ex){
					if (logger != null)
						logger.warn(tag, "业务处理时，平台响应的数据解析异常"+ CommonUtil.getExceptionInfo(ex));
					this.context.throwException("平台响应的数据解析失败",
							BusinessException.ErrorMessage.local_communication_invalid_response, true);
				}

				try {
					scriptResult = this.context.getScriptHandler().execute(scriptRequest);
				} catch (FMScriptHandleException ex) {
					if(logger!=null)
						logger.warn(tag, "业务处理时，脚本执行出现异常");
					// A script failure of type STOPED is reported as local_business_cancel; every
					// other script failure as local_message_apdu_execute_exception.
					if(ex!=null && FMScriptHandleException.ScriptHandleExceptionType.STOPED == ex.getType()){
						this.context.throwException("业务处理被取消", BusinessException.ErrorMessage.local_business_cancel, true);
					}else{
						this.context.throwException("本地执行执行失败",
								BusinessException.ErrorMessage.local_message_apdu_execute_exception, true);
					}
				}

				if (scriptResult == null || scriptResult.getCount() < 1) {
					if(logger!=null)
						logger.warn(tag, "业务处理时，响应结果为空");
					this.context.throwException("本地执行执行失败",
							BusinessException.ErrorMessage.local_message_apdu_execute_exception, true);
				}

				//查询未决交易的数据请求 终端的响应
				byte[] terminalResponseData = null;
				try {
					if(status ==0){
						terminalResponseDataBuilder.addTag(scriptResult.toFullResponseTag());
					}else{
						terminalResponseDataBuilder.addTag(scriptResult.toResponseTag());
					}
					terminalResponseData = terminalResponseDataBuilder.toBytes();

				} catch (FMCommunicationMessageException ex) {
					if (logger != null)
						logger.warn(tag, "业务处理时，构造终端响应数据出现异常");
					this.context.throwException("构造平台请求数据失败",
							BusinessException.ErrorMessage.local_message_message_handle_exception, true);
				}

				if (logger != null)
					logger.debug(tag, "执行完成 repones:" + HexUtil.bytesToHex(terminalResponseData));
				if (logger != null)
					logger.debug(tag, "终端处理完成，发送处理结果给平台...");

				//继续发送指令
				responseData = this.context.sendToPlatform(terminalResponseData,
						"处理未决交易", true, appCode);
				//取平台响应码
				message_code = Arrays.copyOf(responseData, 2);

			}

			// The session ends before the final code is read; a non-SUCCESS code is only logged,
			// with the whole reply in hex, and returned.
			this.context.endBusiness(true);

			int result = 0;

			if (!Arrays.equals(BusinessResultCodes.Response.SUCCESS, message_code)) {
				if (logger != null)
					logger.warn(tag, "未决交易处理，平台响应错误响应码: "
							+ HexUtil.bytesToHex(responseData));
				// 0 stands for SUCCESS; any other code is returned in the integer form
				// ByteUtil.toInt gives its two bytes.
				result = ByteUtil.toInt(message_code);
			}

			return result;
	}

	/**
	 * Checks the user fields and the vendor code, then sends message 1002 with required tags 1, 2,
	 * 3 and 0x89 and optional tags 4 to 8. Returns 0 on SUCCESS, otherwise ByteUtil.toInt of the
	 * code. sendToPlatform and endBusiness get false here, where the load and pending-order flows
	 * pass true.
	 */
	@Override
	public int registerUser(UserInfo userInfo) throws BusinessException {

		MessageHandler messageHandler = null;
		if (logger == null) {
			logger = LogFactory.getInstance().getLog();
		}

		if (logger != null)
			logger.info(tag, "用户注册（Ver2）...");

		if (userInfo == null) {
			throw new BusinessException("用户注册时，传入的用户信息为空",
					BusinessException.ErrorMessage.local_business_para_error);
		}

		if (userInfo.getUserName() == null || userInfo.getUserName().length() < 1) {
			if (logger != null)
				logger.warn(tag, "用户注册时，传入的用户账号为空");
			throw new BusinessException("用户注册时，传入的用户账号为空",
					BusinessException.ErrorMessage.local_business_para_error);
		}

		if (userInfo.getPassword() == null || userInfo.getPassword().length() < 1) {
			if (logger != null)
				logger.warn(tag, "用户注册时，传入的用户密码为空");
			throw new BusinessException("用户注册时，传入的用户密码为空",
					BusinessException.ErrorMessage.local_business_para_error);
		}
		// A password of exactly 32 characters passes; 33 or more is rejected.
		if (userInfo.getPassword().length() > 32) {
			throw new BusinessException("用户注册时，用户密钥长度必须小于32",
					BusinessException.ErrorMessage.local_business_para_error);
		}

		//检测配置文件，获取交易的处理的平台
		if (context == null) {
			if (logger == null) {
				logger = LogFactory.getInstance().getLog();
			}

			if (logger != null)
				logger.warn(tag, "用户注册时，业务处理对象为空");
			throw new BusinessException("用户注册时，业务处理器初始化失败",
					BusinessException.ErrorMessage.local_business_init_fail);
		}
		//获取配置文件中的商户编码
		String vendorCode = null;
		// A null config is only logged; it leaves vendorCode null, which the next check rejects.
		TerminalConfig configration = context.getTerminalConfig();

		if (configration != null) {
			vendorCode = configration.getVendorCode();
		} else {
			if (logger != null)
				logger.warn(tag, "用户注册时，Configration 为空");
		}

		if (vendorCode == null) {
			if (logger != null)
				logger.warn(tag, "用户注册时，配置文件中未包含厂商编码");
			throw new BusinessException("用户注册时，用户所属商户为空",
					BusinessException.ErrorMessage.local_business_para_error);
		}

		messageHandler = context.getMessageHandler();
		if (messageHandler == null) {
			if (logger != null)
				logger.warn(tag, "用户注册时，消息处理器为空");
			throw new BusinessException("用户注册时，消息处理器为空",
					BusinessException.ErrorMessage.local_message_load_config_fail);
		}

		String appCode = context
				.getAppCode(1002);

		if (appCode == null) {
			if (logger != null)
				logger.warn(tag, "用户注册" + "时，获取处理的平台失败");
			throw new BusinessException("用户注册" + "时，获取处理的平台失败",
					BusinessException.ErrorMessage.local_app_query_server_fail);
		}

		this.context.beginBusiness("用户注册", appCode);

		byte[] responseData;
		byte[] requestData = null;
		Message requestMessagePort = messageHandler.createMessage(1002);

		try {
			MessageTag userTypePort = messageHandler
					.createTag((byte) 1); // 用户类型
			userTypePort.setIntValue(userInfo.getUserType());
			requestMessagePort.addTag(userTypePort);

			MessageTag userNoPort = messageHandler.createTag((byte) 2); // 用户账号
			userNoPort.setStringValue(userInfo.getUserName());
			requestMessagePort.addTag(userNoPort);

			MessageTag passwordPort = messageHandler.createTag((byte) 3); // 登录密码
			passwordPort.setStringValue(userInfo.getPassword());
			requestMessagePort.addTag(passwordPort);

			// Optional text fields are sent only when longer than one character, so a
			// one-character mail, phone, real name or certificate number is left out; certType is
			// sent unless it equals -1.
			if (userInfo.getMail() != null && userInfo.getMail().length() > 1) {
				MessageTag mailPort = messageHandler.createTag((byte) 4); // 电子邮箱
				mailPort.setStringValue(userInfo.getMail());
				requestMessagePort.addTag(mailPort);
			}

			if (userInfo.getPhone() != null && userInfo.getPhone().length() > 1) {
				MessageTag phonePort = messageHandler.createTag((byte) 5); // 联系电话
				phonePort.setStringValue(userInfo.getPhone());
				requestMessagePort.addTag(phonePort);
			}

			if (userInfo.getRealName() != null && userInfo.getRealName().length() > 1) {
				MessageTag realNamePort = messageHandler.createTag((byte) 6); // 真实姓名
				realNamePort.setStringValue(userInfo.getRealName());
				requestMessagePort.addTag(realNamePort);
			}

			if (userInfo.getCertType() != -1) {
				MessageTag certTypePort = messageHandler.createTag((byte) 7); // 证件类型
				certTypePort.setIntValue(userInfo.getCertType());
				requestMessagePort.addTag(certTypePort);
			}

			if (userInfo.getCertNo() != null && userInfo.getCertNo().length() > 1) {
				MessageTag certNoPort = messageHandler.createTag((byte) 8); // 证件号码
				certNoPort.setStringValue(userInfo.getCertNo());
				requestMessagePort.addTag(certNoPort);
			}

			MessageTag vendorCodePort = messageHandler
					.createTag((byte) 0x89); // 商户号码
			vendorCodePort.setStringValue(vendorCode);
			requestMessagePort.addTag(vendorCodePort);

			requestData = requestMessagePort.toBytes();
		} catch (FMCommunicationMessageException ex) {
			if (logger != null)
				logger.warn(tag, "用户注册" + ","+"构造平台请求数据异常:"+ CommonUtil.getExceptionInfo(ex));
			this.context.throwException("用户注册" + ","+"构造平台请求数据失败",
					BusinessException.ErrorMessage.local_message_message_handle_exception, false);
		}

		//获取平台数据
		responseData = this.context.sendToPlatform(requestData,
				"用户注册", false, appCode);

		byte[] terminalResult = Arrays.copyOf(responseData, 2);

		// The session ends before the code is checked; a non-SUCCESS code is returned, not thrown.
		this.context.endBusiness(false);

		int result = 0;
		if (!Arrays.equals(BusinessResultCodes.Response.SUCCESS, terminalResult)) {
			if (logger != null)
				logger.error(tag, "用户注册"+ "，平台响应错误响应码: "
						+ HexUtil.bytesToHex(responseData));
			result = ByteUtil.toInt(terminalResult);
		}

		return result;
	}

	/**
	 * Sends message 1022 with account, password and vendor code and builds a LoginResult from the
	 * reply. A reply of exactly two bytes is only a code: SUCCESS stores loginName in userName and
	 * gives result 0, any other code gives ByteUtil.toInt of it. A longer reply is parsed from
	 * byte 2 on as typed message 1021.
	 */
	@Override
	public LoginResult loginUser(String loginName, String password) throws BusinessException {
		MessageHandler messageHandler = null;
		if (logger == null) {
			logger = LogFactory.getInstance().getLog();
		}

		if (logger != null)
			logger.info(tag, "用户登录（Ver2）...");

		// Empty strings are rejected as well as null; whitespace-only values pass.
		if (loginName == null || "".equals(loginName) || password == null
				|| "".equals(password)) {
			{
				throw new BusinessException("用户登录时，传入的用户名或者密码为空",
						BusinessException.ErrorMessage.local_business_para_error);
			}
		}

		//检测配置文件，获取交易的处理的平台
		if (context == null) {
			if (logger != null)
				logger.warn(tag, "用户登录时，业务处理对象为空");
			throw new BusinessException("用户登录时，业务处理器初始化失败",
					BusinessException.ErrorMessage.local_business_init_fail);
		}

		messageHandler = context.getMessageHandler();
		if (messageHandler == null) {
			if (logger != null)
				logger.warn(tag, "用户登录时，消息处理器为空");
			throw new BusinessException("用户登录时，消息处理器为空",
					BusinessException.ErrorMessage.local_message_load_config_fail);
		}

		//获取配置文件中的商户编码
		String vendorCode = null;
		TerminalConfig configration = context.getTerminalConfig();

		if (configration != null) {
			vendorCode = configration.getVendorCode();
		} else {
			if (logger != null)
				logger.warn(tag, "用户登录时，Configration 为空");
		}

		if (vendorCode == null) {
			if (logger != null)
				logger.warn(tag, "用户登录时，用户所属商户为空");
			throw new BusinessException("用户登录时，用户所属商户为空",
					BusinessException.ErrorMessage.local_business_para_error);
		}

		String appCode = context
				.getAppCode(1022);

		if (appCode == null) {
			if (logger != null)
				logger.warn(tag, "用户登录" + "时，获取处理的平台失败");
			throw new BusinessException("用户登录" + "时，获取处理的平台失败",
					BusinessException.ErrorMessage.local_app_query_server_fail);
		}

		this.context.beginBusiness("用户登录", appCode);

		//用户登录的数据请求
		byte[] requestData = null;

		//平台响应的数据
		byte[] responseData;
		Message requestDataBuilder = messageHandler
				.createMessage(1022);
		try {
			MessageTag loginNamePort = messageHandler.createTag((byte) 2); // 用户账号
			loginNamePort.setStringValue(loginName);
			requestDataBuilder.addTag(loginNamePort);

			MessageTag password_terminalPort = messageHandler.createTag((byte) 3); // 登录密码
			password_terminalPort.setStringValue(password);
			requestDataBuilder.addTag(password_terminalPort);

			MessageTag vendorCodePort = messageHandler
					.createTag((byte) 0x89); // 商户号码
			vendorCodePort.setStringValue(vendorCode);
			requestDataBuilder.addTag(vendorCodePort);

			requestData = requestDataBuilder.toBytes();

		} catch (FMCommunicationMessageException ex) {
			if (logger != null)
				logger.warn(tag, "用户登录时，构造平台请求数据出现异常："+ CommonUtil.getExceptionInfo(ex));
			this.context.throwException("用户登录时，构造平台请求数据出现异常",
					BusinessException.ErrorMessage.local_message_message_handle_exception, false);
		}

		responseData = this.context.sendToPlatform(requestData,
				"用户登录", false, appCode);

		// System.arraycopy throws IndexOutOfBoundsException for a reply shorter than two bytes,
		// whereas the other methods zero-pad with Arrays.copyOf.
		byte[] responseCode = new byte[2];

		System.arraycopy(responseData, 0, responseCode, 0, responseCode.length);

		LoginResult loginResult = new LoginResult();

		// userName is updated only in this two-byte SUCCESS case; a longer reply never updates it,
		// whatever its code.
		if (responseData.length == 2) {
			if (Arrays.equals(BusinessResultCodes.Response.SUCCESS, responseCode)) {
				//保存用户账号
				this.userName = loginName;
				loginResult.setResultCode(0);
			} else {
				loginResult.setResultCode(ByteUtil.toInt(responseCode));
			}
		} else {
			Message messagePort = null;

			try {
				messagePort = messageHandler
						.parseTypedMessage(
								1021,
								Arrays.copyOfRange(responseData, 2,
										responseData.length));

				// For long replies the result code comes from CommonUtil.parseCode on the code
				// text with 1001, not from a direct comparison with SUCCESS.
				loginResult.setResultCode(CommonUtil.parseCode(ByteUtil.toCode(responseCode),
						1001));

				MessageTag userNickNamePort = messagePort
						.getTag(0x24); // 用户昵称
				// Nickname tag 0x24 and level tag 0x2b are optional; a missing tag leaves that
				// LoginResult field unset.
				if (userNickNamePort != null) {
					loginResult.setNickName(userNickNamePort.getStringValue());
				}

				MessageTag userAgePortParser = messagePort
						.getTag(0x2b); // 用户等级值
				if (userAgePortParser != null) {
					loginResult.setUserLevel(userAgePortParser.getStringValue());
				}
			} catch (FMCommunicationMessageException ex) {
				// A parse failure is logged and reported as an error instead of a result.
				if (logger != null)
					logger.warn(tag, "用户登录时，解析平台响应数据出现异常:"+CommonUtil.getExceptionInfo(ex));
				this.context.throwException("用户登录时，解析平台响应数据失败",
						BusinessException.ErrorMessage.local_message_message_handle_exception, false);
			}
		}

		// Reached on every path that does not throw.
		this.context.endBusiness(false);
		return loginResult;
	}


}
