/*
 * Sets the default text state and runs one accounts refresh through executeAction. It then polls
 * the link page once per second until refreshItems reports completion, counting the waiting time
 * in elapsedMillis and resetting it afterwards.
 */
package com.belsaro.ui.features.userprofile

import com.belsaro.data.network.LinkPageRequest
import kotlinx.coroutines.delay

internal class AccountPollingJob(private val viewModel: UserProfileViewModel) : suspend () -> Unit {
    override suspend fun invoke() {
        val vm = viewModel
        vm.screenState.value = UserProfileState.DEFAULT_TEXT_STATE

        vm.executeAction { AccountsRefreshJob(vm)() }

        // Polls every second until the items are complete
        while (true) {
            vm.profileResponse = LinkPageRequest(vm.identityRepository.belsaroApi, vm.minEmploymentMonths).execute()
            val finished = vm.refreshItems()
            vm.title.value = Unit
            if (finished) {
                break
            }
            delay(1000L)
            // This is added only after a wait, so after three unfinished passes it reads 3000.
            vm.elapsedMillis += 1000L
        }
        vm.elapsedMillis = 0L
    }
}
