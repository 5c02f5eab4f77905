/*
 * Supplies view models to ViewModelProvider from an injected map of class keys to providers.
 * create tries the exact class key first, then falls back to the first entry in map iteration
 * order whose key is the requested class or a subtype of it.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import javax.inject.Provider

class DaggerViewModelFactory @Inject constructor(
    private val providers: Map<Class<*>, @JvmSuppressWildcards Provider<ViewModel>>
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(c: Class<T>): T {
        val creator = providers[c]
            ?: providers.entries.firstOrNull { (key, _) -> c.isAssignableFrom(key) }?.value
            ?: throw IllegalArgumentException("Unknown model class $c")
        try {
            @Suppress("UNCHECKED_CAST")
            return creator.get() as T
        } catch (e: Exception) {
            // Any exception thrown by the provider, including a failed cast, reaches the caller
            // wrapped in a RuntimeException.
            throw RuntimeException(e)
        }
    }

}
