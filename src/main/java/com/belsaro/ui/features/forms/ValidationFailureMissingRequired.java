/*
 * Stateless ValidationFailure shared through INSTANCE. equals accepts any object of this type and
 * hashCode returns a fixed constant, so every instance compares and hashes alike, even ones built
 * with new.
 */
package com.belsaro.ui.features.forms;

public final class ValidationFailureMissingRequired extends ValidationFailure {

    public static final ValidationFailureMissingRequired INSTANCE = new ValidationFailureMissingRequired();

    public ValidationFailureMissingRequired() {
        super(0);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ValidationFailureMissingRequired)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return -737788689;
    }

    public String toString() {
        return "ValidationFailureMissingRequired";
    }
}
