/*
 * Emits RefreshEvent into the profile view model's user-level event flow.
 */
package unnamed

class RefreshEventLambda(val viewModel: UserProfileViewModel) {
    suspend operator fun invoke() {
        viewModel._userLevelEvent.emit(RefreshEvent)
    }
}
