/*
 * Stateless intro flow with a shared INSTANCE; its fixed hashCode is consistent with equals, which
 * holds for any two NextStartFlow objects.
 */
package com.belsaro.ui.features.intro;

public final class NextStartFlow extends IntroFlow {
    public static final NextStartFlow INSTANCE = new NextStartFlow();

    /**
     * The constructor is public, so objects other than INSTANCE can be created; they still compare
     * equal to it.
     */
    public NextStartFlow() {
        super(0);
    }

    @Override
    public final String toString() {
        return "NextStartFlow";
    }

    @Override
    public final int hashCode() {
        return -1769131462;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof NextStartFlow)) {
            return false;
        }
        return true;
    }
}
