/*
 * A single shared connection state with no fields: every InProgressState equals every other, the
 * hash is a fixed constant, and the text form is InProgress.
 */
package com.belsaro.ui.components;

public final class InProgressState extends ConnectionState {
    /**
     * Created once in the static block.
     */
    public static final InProgressState instance;

    public InProgressState() {
        super(0);
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof InProgressState)) {
                return false;
            }

        }
        return true;
    }

    @Override
    public int hashCode() {
        return 1052663216;
    }

    @Override
    public String toString() {
        return "InProgress";
    }

    static {
        instance = new InProgressState();
    }
}
