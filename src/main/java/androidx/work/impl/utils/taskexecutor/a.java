/*
 * Extends Executor with one extra no-argument method, z0, returning a boolean.
 */
package androidx.work.impl.utils.taskexecutor;

import java.util.concurrent.Executor;

public interface a extends Executor {
    public abstract boolean z0();
}
