/*
 * Base of the plugin's activities. onCreate inflates the view binding by reflection, shows its
 * root, then calls onActivityCreate and finishes the activity if that returns false. The activity
 * is a BinderOwner: in onDestroy its binders and then its presenter are released before the
 * superclass runs. finish swaps in the exit animation chosen with setOutTransition.
 */
package io.channel.plugin.android.base.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater

import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

import com.dordavel.channel.plugin.android.bind.BindAction
import com.dordavel.channel.plugin.android.bind.Binder
import com.dordavel.channel.plugin.android.bind.BinderOwner
import com.dordavel.channel.plugin.android.bind.BinderSet
import com.dordavel.channel.plugin.android.enumerate.Transition

import io.channel.plugin.android.base.contract.BasePresenterContract

import java.lang.reflect.ParameterizedType

/**
 * A plugin screen: its binding is inflated from the binding class named as the type argument
 * (its static inflate(LayoutInflater)), its binders and presenter are released when it is
 * destroyed, and the transition set with setOutTransition plays when it finishes.
 */
internal abstract class BaseActivity<T : ViewBinding> : AppCompatActivity(), BinderOwner {

    private val binders = BinderSet()
    private var outTransition = Transition.NONE

    lateinit var binding: T
        private set

    abstract val presenter: BasePresenterContract

    val context: Context
        get() = this

    /** Builds the screen once the binding is shown; false finishes the activity at once. */
    abstract fun onActivityCreate(savedInstanceState: Bundle?): Boolean

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = inflateBinding()
        setContentView(binding.root)
        // The binding is set before onActivityCreate, so that method can use it. Returning false
        // still goes through the overridden finish and its transition.
        if (!onActivityCreate(savedInstanceState)) {
            finish()
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun inflateBinding(): T {
        // The nearest superclass with type arguments names the binding class.
        var type = javaClass.genericSuperclass
        var cls: Class<*> = javaClass
        // Climbs from the concrete class until a superclass carries type arguments. For
        // FooActivity extending BaseActivity<FooBinding>, the first check already matches. A
        // non-generic class in between costs one more step.
        while (type !is ParameterizedType) {
            cls = cls.superclass
            type = cls.genericSuperclass
        }
        // The first type argument must be a concrete class, because a type variable or a
        // parameterized type there fails this cast.
        val bindingClass = type.actualTypeArguments[0] as Class<*>
        // Calls the binding class's static inflate(LayoutInflater) with the activity's inflater,
        // so the root starts without a parent.
        return bindingClass.getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as T
    }

    override fun addBinder(binder: Binder, action: BindAction?) {
        binders.add(binder, action)
    }

    /** A string extra of the intent that opened the screen; empty when absent. */
    fun getString(key: String): String = intent?.getStringExtra(key) ?: ""

    fun setOutTransition(transition: Transition) {
        outTransition = transition
    }

    override fun finish() {
        super.finish()
        when (outTransition) {
            // An enter animation of 0 with an exit animation means only the leaving screen
            // animates. NONE zeroes both, so the system default is not played.
            Transition.NONE -> overridePendingTransition(0, 0)
            Transition.SLIDE_FROM_RIGHT -> overridePendingTransition(0, android.R.anim.slide_out_right)
            Transition.SLIDE_FROM_BOTTOM -> overridePendingTransition(0, android.R.anim.fade_out)
        }
    }

    override fun onDestroy() {
        binders.unbindAll()
        // Binders are ended first, so none of them is still running when the presenter releases
        // its own work.
        presenter.release()
        super.onDestroy()
    }
}
