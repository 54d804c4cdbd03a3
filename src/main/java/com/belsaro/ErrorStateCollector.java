/*
 * Collects a flow of ThrowableError values for a BelsaroMainActivity. A null emission does
 * nothing. Otherwise emit looks up the activity's top fragment and, unless it is already an
 * ErrorFragment, ErrorDetailsFragment or TokenExpireFragment, builds a NavigateOnDismiss from the
 * error and that fragment. It passes that to UiUtilsKt.runCapturingExceptions, with the activity's
 * sessionLazy value cast to ExceptionHandler. Each path returns Unit.INSTANCE at once, without
 * suspending.
 */
package com.belsaro;

import androidx.fragment.app.Fragment;

import com.belsaro.common.sentry.ExceptionHandler;
import com.belsaro.ui.features.common.error.ErrorDetailsFragment;
import com.belsaro.ui.features.common.error.ErrorFragment;
import com.belsaro.ui.features.expiredtoken.TokenExpireFragment;
import com.belsaro.ui.global.ThrowableError;
import com.belsaro.ui.utils.UiUtilsKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class ErrorStateCollector implements FlowCollector {

  public final BelsaroMainActivity activity;

  public ErrorStateCollector(BelsaroMainActivity activity) {
    super();
    this.activity = activity;
  }

  @Override
  public final Object emit(Object value, Continuation $completion) {
    // Any non-null value of another type throws ClassCastException here, so the collected flow
    // must carry only ThrowableError or null.
    ThrowableError error = (ThrowableError) value;
    Unit result;
    if (error == null) {
      result = Unit.INSTANCE;
    } else {
      Fragment topFragment = this.activity.findTopFragment();
      // Nothing to do while an error or token-expiry screen is already on top
      if (!(topFragment instanceof ErrorFragment) && !(topFragment instanceof ErrorDetailsFragment)
          && !(topFragment instanceof TokenExpireFragment)) {
        UiUtilsKt.runCapturingExceptions((ExceptionHandler) this.activity.sessionLazy.getValue(),
            new NavigateOnDismiss(error, topFragment));
        result = Unit.INSTANCE;
      } else {
        result = Unit.INSTANCE;
      }
    }

    return result;
  }
}
