/*
 * Two error codes, each carrying a fixed string that getCode returns. NOT_SUPPORTED carries
 * "dds_not_supported" and CONFIG_INCOMPATIBLE carries "incompatible_dds_config", so the string is
 * not the lowercased constant name.
 */
package com.belsaro.ui.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import org.jetbrains.annotations.NotNull;

public enum DdsErrorCode {
    NOT_SUPPORTED("dds_not_supported"),
    CONFIG_INCOMPATIBLE("incompatible_dds_config");

    @NotNull
    private static final EnumEntries<DdsErrorCode> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String code;

    DdsErrorCode(String code) {
        this.code = code;
    }

    @NotNull
    public static EnumEntries<DdsErrorCode> getEntries() {
        return $ENTRIES;
    }

    public final String getCode() {
        return this.code;
    }
}
