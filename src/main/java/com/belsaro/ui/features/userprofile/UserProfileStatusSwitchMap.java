/*
 * Maps ConnectionStatus ordinals to case numbers once, when the class loads: ACTION_REQUIRED is 1,
 * IN_PROGRESS is 2 and CONNECTED is 3. Any other status keeps 0.
 */
package com.belsaro.ui.features.userprofile;

import com.belsaro.ui.model.ConnectionStatus;

public abstract class UserProfileStatusSwitchMap {
    public static final int[] $SwitchMap$com$belsaro$ui$model$ConnectionStatus;

    static {
        int[] iArr = new int[ConnectionStatus.values().length];
        // A NoSuchFieldError for a constant that is absent at run time is ignored, which leaves
        // that slot at 0.
        try {
            iArr[ConnectionStatus.ACTION_REQUIRED.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[ConnectionStatus.IN_PROGRESS.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[ConnectionStatus.CONNECTED.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        $SwitchMap$com$belsaro$ui$model$ConnectionStatus = iArr;
    }
}
