/*
 * Base command ordered by its creation time in microseconds from TimeSource. Subclasses supply
 * type and payload, and the default execute only logs the type.
 */
package unnamed

abstract class Command3 : Comparable<Command3> {
    
    abstract val commandType: CommandType
    abstract val payload: CommandPayload
    
    private val timestamp: Long = TimeSource.timestampMicros
    
    /**
     * 명령 실행
     */
    open fun execute() {
        Logger3.v("Executing command: $commandType")
    }
    
    override fun compareTo(other: Command3): Int {
        return this.timestamp.compareTo(other.timestamp)
    }
}
