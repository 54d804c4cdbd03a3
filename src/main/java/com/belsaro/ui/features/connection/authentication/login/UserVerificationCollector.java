/*
 * Forwards each emitted Pair of account item and account response to the fragment's session
 * helper, with the view model's current search term, but only while the fragment is resumed.
 */
package com.belsaro.ui.features.connection.authentication.login;

import com.belsaro.data.network.responses.AccountResponse;
import com.belsaro.ui.features.search.AccountItem;
import com.belsaro.ui.global.AccountUpdateHandler;
import com.belsaro.ui.global.AppState;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class UserVerificationCollector implements FlowCollector {

    public final UserVerificationFragment fragment;

    public UserVerificationCollector(UserVerificationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object emit(Object value, Continuation $completion) {
        Pair viewObject = (Pair) value;
        // A null value or a non-resumed fragment drops the emission with nothing queued for later,
        // and a non-Pair value fails the cast above.
        if (viewObject != null && fragment.isResumed()) {
            fragment.getSessionHelper().updateAccount(
                    (AccountItem) viewObject.getFirst(),
                    (AccountResponse) viewObject.getSecond(),
                    null,
                    fragment.getVerificationViewModel().getSearchTerm()
            );
        }
        return Unit.INSTANCE;
    }
}
