package com.belsaro.ui.navigation;

/**
 * Maps each TransitionType ordinal to a number from 1 to 4. A constant absent at run time leaves
 * its slot at 0 through the caught NoSuchFieldError.
 */
public abstract class TransitionTypeMapping {
    public static final int[] $SwitchMap$com$belsaro$ui$navigation$TransitionType;

    static {
        int[] transitionTypes = new int[TransitionType.values().length];
        try {
            transitionTypes[TransitionType.Forward.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            transitionTypes[TransitionType.Back.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            transitionTypes[TransitionType.Up.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            transitionTypes[TransitionType.Fade.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$belsaro$ui$navigation$TransitionType = transitionTypes;
    }
}
