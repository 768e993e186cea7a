// Page side of the shell's bridge (app.h5.shell.bridge.CustomWebView).
// WebJSBridge.callHandler(handlerName, data, callback) sends a message to the Java handler of that
// name; the handler's answers call callback(responseData), as many times as the handler answers.
(function () {
    if (window.WebJSBridge) return;
    var callbacks = {};
    var uniqueId = 0;

    function callHandler(handlerName, data, callback) {
        var message = {handlerName: handlerName, data: data};
        if (callback) {
            message.callbackId = 'cb_' + (++uniqueId) + '_' + new Date().getTime();
            callbacks[message.callbackId] = callback;
        }
        var frame = document.createElement('iframe');
        frame.style.display = 'none';
        frame.src = 'webjsbridge://message/' + encodeURIComponent(JSON.stringify(message));
        document.documentElement.appendChild(frame);
        setTimeout(function () {
            document.documentElement.removeChild(frame);
        }, 0);
    }

    function _handleMessageFromNative(message) {
        var callback = callbacks[message.responseId];
        if (callback) callback(message.responseData);
    }

    window.WebJSBridge = {
        callHandler: callHandler,
        _handleMessageFromNative: _handleMessageFromNative
    };
})();
