package com.belsaro.ui.features.forms;

/**
 * Immutable ValidationFailure carrying an int limit and a boolean isMax flag; equals, hashCode and
 * toString use both fields, so equal failures match as map keys.
 */
public final class ValidationFailureStringLength extends ValidationFailure {

    public final boolean isMax;
    public final int limit;

    /**
     * Takes limit before isMax, the reverse of the order used by equals, hashCode and toString.
     */
    public ValidationFailureStringLength(int limit, boolean isMax) {
        super(0);
        this.isMax = isMax;
        this.limit = limit;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ValidationFailureStringLength)) {
            return false;
        }
        ValidationFailureStringLength validationFailureStringLength = (ValidationFailureStringLength) other;
        if (this.isMax != validationFailureStringLength.isMax) {
            return false;
        }
        if (this.limit != validationFailureStringLength.limit) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, so isMax false with limit 3
        // hashes to 1237*31 + 3 = 38350.
        return (Boolean.hashCode(this.isMax) * 31) + Integer.hashCode(this.limit);
    }

    public String toString() {
        return "ValidationFailureStringLength(isMax=" + this.isMax + ", limit=" + this.limit + ')';
    }
}
