// Stand-in for the Flutter embedding's io.flutter.plugin.common.JSONMessageCodec (its INSTANCE only).
package io.flutter.plugin.common;

public final class JSONMessageCodec implements MessageCodec<Object> {
    public static final JSONMessageCodec INSTANCE = new JSONMessageCodec();
}
