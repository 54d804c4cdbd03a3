/*
 * Stateless abstract base for intro flows; the int constructor ignores its argument.
 */
package com.belsaro.ui.features.intro;

public abstract class IntroFlow {
    public IntroFlow(int i) {
        this();
    }

    public IntroFlow() {
    }

}
