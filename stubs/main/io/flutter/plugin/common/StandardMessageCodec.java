// Stand-in for the Flutter embedding's io.flutter.plugin.common.StandardMessageCodec (its INSTANCE only).
package io.flutter.plugin.common;

public class StandardMessageCodec implements MessageCodec<Object> {
    public static final StandardMessageCodec INSTANCE = new StandardMessageCodec();
}
