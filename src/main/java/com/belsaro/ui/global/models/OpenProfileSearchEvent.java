/*
 * A SearchEvent that carries one flag, openProfile. Two instances are equal when their flags
 * match, and the hash and text form come from that flag alone.
 */
package com.belsaro.ui.global.models;

public final class OpenProfileSearchEvent extends SearchEvent {
    public final boolean openProfile;

    public OpenProfileSearchEvent(boolean openProfile) {
        super(0);
        this.openProfile = openProfile;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OpenProfileSearchEvent)) {
            return false;
        }
        return this.openProfile == ((OpenProfileSearchEvent) obj).openProfile;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, so there are only two hash
        // values.
        return Boolean.hashCode(this.openProfile);
    }

    @Override
    public final String toString() {
        // Prints as Search(openProfile=true) or Search(openProfile=false), which is not the class
        // name.
        return "Search(openProfile=" + this.openProfile + ")";
    }
}
