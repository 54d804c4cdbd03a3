/*
 * A UseCaseResult failure that carries one int, textRes, and is compared, hashed and printed by
 * that value.
 */
package com.belsaro.ui.global.usecases;

public final class ErrorResult extends UseCaseResult {
    public final int textRes;

    /**
     * textRes is stored without any check, so any int, including 0 or a negative number, is
     * accepted.
     */
    public ErrorResult(int textRes) {
        super(0);
        this.textRes = textRes;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ErrorResult)) {
            return false;
        }
        return this.textRes == ((ErrorResult) obj).textRes;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the value itself, so the hash equals textRes.
        return Integer.hashCode(this.textRes);
    }

    @Override
    public final String toString() {
        return "Error(textRes=" + this.textRes + ")";
    }
}
