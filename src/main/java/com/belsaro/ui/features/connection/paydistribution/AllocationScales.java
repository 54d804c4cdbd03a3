/*
 * Immutable pair of an amount and a percent with value equality: two instances are equal only when
 * both ints match.
 */
package com.belsaro.ui.features.connection.paydistribution;

public final class AllocationScales {
    public final int amount;
    public final int percent;

    public AllocationScales(int amount, int percent) {
        this.amount = amount;
        this.percent = percent;
    }

    public final int getAmount() { return this.amount; }

    public final int getPercent() { return this.percent; }

    public boolean equals(Object other) {
        if (this == other) return true;
        else if (!(other instanceof AllocationScales)) return false;
        AllocationScales that = (AllocationScales)other;
        if (this.amount != that.amount) return false;
        return this.percent == that.percent;
    }

    /**
     * Integer.hashCode returns the int itself, so the hash is amount*31+percent; for example,
     * amount 2 and percent 5 give 67, and large amounts wrap on overflow.
     */
    public int hashCode() { return Integer.hashCode(this.amount) * 31 + Integer.hashCode(this.percent); }

    public String toString() { return "AllocationScales(amount=" + this.amount + ", percent=" + this.percent + ')'; }
}
