/*
 * Gives each fragment an injected view-model factory and setup manager, a view model and a
 * binding, set up in lifecycle order. onAttach injects through the host activity's injector,
 * onCreate builds the view model from the injected factory, and onCreateView inflates the binding
 * and returns its root. If the activity is not a HasAndroidInjector nothing is injected, and
 * onCreate fails reading the uninitialized factory.
 */
package com.renbera.general.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.renbera.general.appsetup.AppSetupManager
import dagger.android.HasAndroidInjector
import javax.inject.Inject

/**
 * Base of the app's fragments: injection, its binding, and its view model, shared with the activity
 * when sharedViewModel is set.
 */
abstract class BaseFragment<V : ViewModel, D : ViewBinding>(private val sharedViewModel: Boolean = false) : Fragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var appSetupManager: AppSetupManager

    lateinit var viewModel: V

    lateinit var binding: D

    protected abstract var viewModelType: Class<out V>

    protected abstract fun getLayoutRes(): Int

    override fun onAttach(context: Context) {
        (activity as? HasAndroidInjector)?.androidInjector()?.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The activity as owner gives every fragment of that activity that asks for viewModelType
        // one instance; the fragment as owner gives each fragment its own.
        viewModel = if (sharedViewModel) ViewModelProvider(requireActivity(), viewModelFactory)[viewModelType]
        else ViewModelProvider(this, viewModelFactory)[viewModelType]
    }

    /** Inflates getLayoutRes() as a data-binding layout; fragments with a view binding inflate their own. */
    @Suppress("UNCHECKED_CAST")
    open fun inflateViewBinding() {
        binding = DataBindingUtil.inflate<ViewDataBinding>(layoutInflater, getLayoutRes(), null, false) as D
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Runs on every view creation, so a fragment whose view is rebuilt from the back stack
        // gets a new binding, and a data binding then follows the view's lifecycle rather than the
        // fragment's.
        inflateViewBinding()
        (binding as? ViewDataBinding)?.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }
}
