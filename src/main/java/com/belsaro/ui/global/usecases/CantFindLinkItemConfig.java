/*
 * An immutable pair of flags, visible and atTop, with equality and hashing over both. DEFAULT has
 * both flags false.
 */
package com.belsaro.ui.global.usecases;

public final class CantFindLinkItemConfig {
    public static final CantFindLinkItemConfig DEFAULT = new CantFindLinkItemConfig(false, false);
    public final boolean atTop;
    public final boolean visible;

    /**
     * The parameter order is visible then atTop, which is the reverse of the field declarations,
     * so callers must pass them in that order.
     */
    public CantFindLinkItemConfig(boolean visible, boolean atTop) {
        this.visible = visible;
        this.atTop = atTop;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CantFindLinkItemConfig)) {
            return false;
        }
        CantFindLinkItemConfig cantFindLinkItemConfig = (CantFindLinkItemConfig) obj;
        if (this.visible != cantFindLinkItemConfig.visible) {
            return false;
        }
        return this.atTop == cantFindLinkItemConfig.atTop;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 * hash(visible) + hash(atTop). For example, (true, false) gives 31 * 1231
        // + 1237 = 39398, which differs from (false, true) = 31 * 1237 + 1231 = 39578.
        int i = Boolean.hashCode(this.visible) * 31;
        return Boolean.hashCode(this.atTop) + i;
    }

    @Override
    public final String toString() {
        return "CantFindLinkItemConfig(visible=" + this.visible + ", atTop=" + this.atTop + ")";
    }
}
