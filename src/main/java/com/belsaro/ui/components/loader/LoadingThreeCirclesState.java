/*
 * Immutable value holding three ints; equality compares first, third and passed, while hashCode
 * and toString also include a second value that is always 1000.
 */
package com.belsaro.ui.components.loader;

public final class LoadingThreeCirclesState {
    public final int first;
    public final int third;
    public final int passed;

    public LoadingThreeCirclesState(int first, int third, int passed) {
        this.first = first;
        this.third = third;
        this.passed = passed;
    }

    @Override
    public boolean equals(Object other) {
        // The same reference is equal at once; otherwise a different type or any differing field
        // gives false.
        if (this != other) {
            if (!(other instanceof LoadingThreeCirclesState)) {
                return false;
            }

            if(this.first != ((LoadingThreeCirclesState) other).first){
                return false;
            }

            if (this.third != ((LoadingThreeCirclesState) other).third){
                return false;
            }

            if(this.passed != ((LoadingThreeCirclesState) other).passed){
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // the second value is fixed at 1000
        int result = Integer.hashCode(this.first) * 31;
        // Example: first 1, third 2, passed 3 gives 31, then (1000+31)*31 = 31961, then
        // (2+31961)*31 = 990853, and the result is 990856.
        result = (Integer.hashCode(1000) + result) * 31;
        result = (Integer.hashCode(this.third) + result) * 31;

        return Integer.hashCode(this.passed) + result;
    }

    @Override
    public String toString() {
        // The printed type name is LoadingThreeCirclesFinishing.
        return "LoadingThreeCirclesFinishing(" + "first=" + this.first + ", second=1000, " + "third=" + this.third + ", passed=" + this.passed + ")";
    }
}
