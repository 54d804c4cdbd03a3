/*
 * Error state for an HTTP response: code 403 picks the access-denied message, any other code the
 * generic one, and details record code and body.
 */
package com.belsaro.ui.features.common.error;

import com.belsaro.StringIds;

public final class HttpErrorState extends ErrorState {

    public HttpErrorState(String body, int code) {
        super(null, null, null, 0, code != 403 ? StringIds.genericErrorMessage : StringIds.accessDeniedMessage, "Response code: " + code + "\nResponse body: " + body, 63);
    }
}
