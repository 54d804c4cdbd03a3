/*
 * A successful UseCaseResult with two flags, isDocsUpload and showAdditionalDetailsRequest,
 * compared and hashed field by field.
 */
package com.belsaro.ui.global.usecases;

public final class UseCaseSuccess extends UseCaseResult {
    public final boolean isDocsUpload;
    public final boolean showAdditionalDetailsRequest;

    public UseCaseSuccess(boolean isDocsUpload, boolean showAdditionalDetailsRequest) {
        super(0);
        this.isDocsUpload = isDocsUpload;
        this.showAdditionalDetailsRequest = showAdditionalDetailsRequest;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UseCaseSuccess)) {
            return false;
        }
        UseCaseSuccess useCaseSuccess = (UseCaseSuccess) obj;
        if (this.isDocsUpload != useCaseSuccess.isDocsUpload) {
            return false;
        }
        return this.showAdditionalDetailsRequest == useCaseSuccess.showAdditionalDetailsRequest;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 * hash(isDocsUpload) + hash(showAdditionalDetailsRequest). For example,
        // (false, true) gives 31 * 1237 + 1231 = 39578, so swapped flags hash differently.
        int i = Boolean.hashCode(this.isDocsUpload) * 31;
        return Boolean.hashCode(this.showAdditionalDetailsRequest) + i;
    }

    @Override
    public final String toString() {
        // The text starts with Success rather than the class name, for example
        // Success(isDocsUpload=true, showAdditionalDetailsRequest=false).
        return "Success(isDocsUpload=" + this.isDocsUpload + ", showAdditionalDetailsRequest=" + this.showAdditionalDetailsRequest + ")";
    }
}
