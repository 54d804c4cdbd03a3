/*
 * Calls q on the composer with key, then l with groupKey and content.
 */
package com.belsaro.ui.components;

public abstract class ComposableGroups {

    public static void withGroup(int key, androidx.compose.runtime.k composer, int groupKey, kotlin.jvm.functions.p content) {
        composer.q(key);
        composer.l(groupKey, content);
    }
}
