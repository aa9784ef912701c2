// The page side of the bridge (BridgeWebView, BridgeWebViewClient): the page queues its messages
// and rings wanda://__QUEUE_MESSAGE__/; the app fetches the queue, which comes back as
// wanda://return/_fetchQueue/<json array>; the app hands its messages and answers to
// _handleMessageFromNative. A message holds handlerName, data and callbackId; an answer holds
// responseId and responseData. The app strips whole-line comments and joins the lines.
(function() {
    if (window.WebViewJavascriptBridge) {
        return;
    }
    var messagingIframe = document.createElement('iframe');
    messagingIframe.style.display = 'none';
    document.documentElement.appendChild(messagingIframe);
    var sendMessageQueue = [];
    var messageHandlers = {};
    var responseCallbacks = {};
    var uniqueId = 1;
    var defaultHandler = null;
    function doSend(message, responseCallback) {
        if (responseCallback) {
            var callbackId = 'cb_' + (uniqueId++) + '_' + new Date().getTime();
            responseCallbacks[callbackId] = responseCallback;
            message.callbackId = callbackId;
        }
        sendMessageQueue.push(message);
        messagingIframe.src = 'wanda://__QUEUE_MESSAGE__/';
    }
    function handleMessage(messageJSON) {
        var message = JSON.parse(messageJSON);
        if (message.responseId) {
            var callback = responseCallbacks[message.responseId];
            if (callback) {
                callback(message.responseData);
                delete responseCallbacks[message.responseId];
            }
            return;
        }
        var respond;
        if (message.callbackId) {
            var callbackResponseId = message.callbackId;
            respond = function(responseData) {
                doSend({ responseId: callbackResponseId, responseData: responseData });
            };
        }
        var handler = message.handlerName ? messageHandlers[message.handlerName] : defaultHandler;
        if (handler) {
            handler(message.data, respond);
        }
    }
    window.WebViewJavascriptBridge = {
        init: function(handler) {
            defaultHandler = handler;
        },
        send: function(data, responseCallback) {
            doSend({ data: data }, responseCallback);
        },
        registerHandler: function(handlerName, handler) {
            messageHandlers[handlerName] = handler;
        },
        callHandler: function(handlerName, data, responseCallback) {
            doSend({ handlerName: handlerName, data: data }, responseCallback);
        },
        _fetchQueue: function() {
            var messageQueueString = JSON.stringify(sendMessageQueue);
            sendMessageQueue = [];
            messagingIframe.src = 'wanda://return/_fetchQueue/' + encodeURIComponent(messageQueueString);
        },
        _handleMessageFromNative: function(messageJSON) {
            handleMessage(messageJSON);
        }
    };
    var readyEvent = document.createEvent('Events');
    readyEvent.initEvent('WebViewJavascriptBridgeReady');
    readyEvent.bridge = window.WebViewJavascriptBridge;
    document.dispatchEvent(readyEvent);
})();
