/*
 * Groups campaigns, event counts and user data into one value with data-class equality.
 */
package unnamed

data class FetchStateOutput(
    val campaigns: List<Campaign>,
    val eventCounts: List<EventCount>,
    val userData: UserData,
)
