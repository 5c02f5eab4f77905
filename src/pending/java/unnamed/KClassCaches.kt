/*
 * Turns a Java class into its KClassImpl through a ParallelCache. The cache builds the instance on
 * the first request for a class and returns the stored one after that.
 */
package unnamed

import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.KClassifier

object KClassCaches {
    private val classCache: ParallelCache<Class<*>, KClassImpl<*>> = ParallelCache(
        computeValue = { KClassImpl(it) }
    )

    /**
     * Classifiers map to a KType built with an empty argument list.
     */
    private val typeCache: ParallelCache<KClassifier, KTypeBase> = ParallelCache(
        computeValue = { createKType(it, emptyList()) { false } }
    )

    private val extensionCache: ConcurrentHashMap<Any, Any> = ConcurrentHashMap()
    private val dispatchCache: ConcurrentHashMap<Any, Any> = ConcurrentHashMap()
    private val memberCache: ConcurrentHashMap<Any, Any> = ConcurrentHashMap()

    /**
     * The cache holds KClassImpl<*>, so the cast back to KClassImpl<T> relies on the entry having
     * been built from the same Class it is keyed by.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : Any> getOrCreateKotlinClass(jClass: Class<T>): KClassImpl<T> {
        return classCache.getOrCompute(jClass) as KClassImpl<T>
    }
}
