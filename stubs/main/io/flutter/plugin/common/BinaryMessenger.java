// Stand-in for the Flutter embedding's io.flutter.plugin.common.BinaryMessenger. Messages pass as objects
// (a MethodCall, a reply envelope) instead of codec-encoded bytes.
package io.flutter.plugin.common;

public interface BinaryMessenger {
    void send(String channel, Object message, BinaryReply callback);

    void setMessageHandler(String channel, BinaryMessageHandler handler);

    interface BinaryMessageHandler {
        void onMessage(Object message, BinaryReply reply);
    }

    interface BinaryReply {
        void reply(Object reply);
    }
}
