package com.belsaro.ui.features.userprofile

import com.belsaro.ui.features.common.launchBackground
import kotlinx.coroutines.delay

internal class AccountPollingJob(private val viewModel: UserProfileViewModel) : suspend () -> Unit {
    override suspend fun invoke() {
        val vm = viewModel
        vm.screenState.value = UserProfileState.DEFAULT_TEXT_STATE

        // Runs in its own coroutine, so polling starts without waiting for the refresh.
        vm.launchBackground { AccountsRefreshJob(vm)() }

        // Polls every second until the items are complete
        while (true) {
            vm.profileResponse = vm.identityRepository.belsaroApi.getLinks(vm.minEmploymentMonths)
            val finished = vm.refreshItems()
            // Emits on every round, so observers refresh the title even when nothing changed.
            vm.titleLiveData.value = Unit
            if (finished) {
                break
            }
            delay(1000L)
            // Counts only completed waits: three unfinished rounds give 3000; reset to 0 once
            // polling ends.
            vm.elapsedMillis += 1000L
        }
        vm.elapsedMillis = 0L
    }
}
