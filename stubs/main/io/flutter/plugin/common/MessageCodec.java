// Stand-in for the Flutter embedding's io.flutter.plugin.common.MessageCodec, the type of a platform-view
// factory's creation-args codec. Messages pass as objects here (see BinaryMessenger), so nothing is encoded.
package io.flutter.plugin.common;

public interface MessageCodec<T> {
}
