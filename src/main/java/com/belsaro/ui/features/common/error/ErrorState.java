/*
 * Holds what an error screen shows: two action refs with flags, a LinkItemIcon, title and message
 * resources and optional details. Subclasses call the mask constructor, which swaps each masked
 * argument for its default and reaches the assigning constructor through the one that ignores its
 * mask. buildDetailText prefixes details with any user and account IDs.
 */
package com.belsaro.ui.features.common.error;

import com.belsaro.DrawableResources;
import com.belsaro.StringIds;
import com.belsaro.common.extensions.StringExtensionsKt;
import com.belsaro.ui.components.LinkItemIcon;
import com.belsaro.ui.global.models.Resource;
import com.belsaro.ui.global.models.UiString;

import kotlin.collections.CollectionsKt;

public abstract class ErrorState {

    public final UiString primaryRef;
    /**
     * Through the mask constructor this flag comes only from mask bit 2, with no argument of its
     * own; secondaryFlag likewise comes from bit 8.
     */
    public final boolean primaryFlag;
    public final UiString secondaryRef;
    public final boolean secondaryFlag;
    public final LinkItemIcon visual;
    public final int titleRes;
    public final int messageRes;
    public final String details;

    // The last parameter is ignored.
    public ErrorState(UiString primaryRef, boolean primaryFlag, UiString secondaryRef, boolean secondaryFlag, LinkItemIcon visual, int titleRes, int messageRes, String details, int mask) {
        this(primaryRef,
             primaryFlag,
             secondaryRef,
             secondaryFlag,
             visual,
             titleRes,
             messageRes,
             details
        );
    }

    // Each set bit of the mask replaces the matching argument with its default.
    public ErrorState(Resource primaryRef, Resource secondaryRef, LinkItemIcon visual, int titleRes, int messageRes, String details, int mask) {
        // Example: mask 63 (0x3F) defaults primaryRef, secondaryRef, visual and titleRes and sets
        // both flags true, while messageRes and details pass through; mask 247 (0xF7) also
        // defaults messageRes and details but leaves secondaryFlag false.
        this(
                ((mask & 1) != 0) ? new Resource(StringIds.primaryErrorActionText, CollectionsKt.emptyList()) : primaryRef,
                (mask & 2) != 0,
                ((mask & 4) != 0) ? new Resource(StringIds.secondaryErrorActionText, CollectionsKt.emptyList()) : secondaryRef,
                (mask & 8) != 0,
                ((mask & 0x10) != 0) ? null : visual,
                ((mask & 0x20) != 0) ? DrawableResources.errorImage : titleRes,
                ((mask & 0x40) != 0) ? StringIds.genericErrorMessage : messageRes,
                ((mask & 0x80) != 0) ? null : details,
                0
        );
    }

    public ErrorState(UiString primaryRef, boolean primaryFlag, UiString secondaryRef, boolean secondaryFlag, LinkItemIcon visual, int titleRes, int messageRes, String details) {
        this.primaryRef = primaryRef;
        this.primaryFlag = primaryFlag;
        this.secondaryRef = secondaryRef;
        this.secondaryFlag = secondaryFlag;
        this.visual = visual;
        this.titleRes = titleRes;
        this.messageRes = messageRes;
        this.details = details;
    }

    /**
     * Returns null when details is null; otherwise each ID goes through nullIfBlank and gets its
     * labelled line only when the result is non-null, with the user ID line placed first although
     * userId is the second parameter.
     */
    public final String buildDetailText(String accountId, String userId) {
        if (details == null) {
            return null;
        }
        String userIdText = StringExtensionsKt.nullIfBlank(userId);
        String accountIdText = StringExtensionsKt.nullIfBlank(accountId);
        // Example: if nullIfBlank keeps userId "U7" and accountId "A1", details "Reason: x" gives
        // "User ID: U7\nAccount ID: A1\nReason: x"; limit -1 means no truncation.
        return CollectionsKt.joinToString(
                CollectionsKt.listOfNotNull(
                        userIdText != null ? "User ID: " + userIdText : null,
                        accountIdText != null ? "Account ID: " + accountIdText : null,
                        details
                ),
                "\n",
                "",
                "",
                -1,
                "...",
                null
        );
    }
}
