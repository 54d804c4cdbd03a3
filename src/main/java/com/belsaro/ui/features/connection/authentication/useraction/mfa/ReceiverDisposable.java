package com.belsaro.ui.features.connection.authentication.useraction.mfa;

import android.content.Context;
import androidx.compose.runtime.DisposableEffectResult;
import com.belsaro.ui.utils.SmsRetrieverController;

public final class ReceiverDisposable implements DisposableEffectResult {
    public final MfaViewModel viewModel;

    public ReceiverDisposable(MfaViewModel viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * Clearing the activity afterwards makes a repeated dispose skip unregistering, since a null
     * activity is never unregistered.
     */
    @Override
    public void dispose() {
        SmsRetrieverController receiver = viewModel.getSmsCodeReceiver();
        Context context = receiver.getActivity();

        if (context != null) {
            context.unregisterReceiver(receiver.getSmsReceiver());
        }

        receiver.setActivity(null);
    }
}
