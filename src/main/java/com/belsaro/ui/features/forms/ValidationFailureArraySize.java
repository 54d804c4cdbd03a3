/*
 * Immutable ValidationFailure carrying an int limit and a boolean isMax flag; equals, hashCode and
 * toString use both fields, so failures with equal values are interchangeable as map keys.
 */
package com.belsaro.ui.features.forms;

public final class ValidationFailureArraySize extends ValidationFailure {

    public final boolean isMax;
    public final int limit;

    /**
     * Takes limit before isMax, the reverse of the order used by equals, hashCode and toString.
     */
    public ValidationFailureArraySize(int limit, boolean isMax) {
        super(0);
        this.isMax = isMax;
        this.limit = limit;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ValidationFailureArraySize)) {
            return false;
        }
        ValidationFailureArraySize validationFailureArraySize = (ValidationFailureArraySize) other;
        if (this.isMax != validationFailureArraySize.isMax) {
            return false;
        }
        if (this.limit != validationFailureArraySize.limit) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, so isMax true with limit 5
        // hashes to 1231*31 + 5 = 38166.
        return (Boolean.hashCode(this.isMax) * 31) + Integer.hashCode(this.limit);
    }

    public String toString() {
        return "ValidationFailureArraySize(isMax=" + this.isMax + ", limit=" + this.limit + ')';
    }
}
