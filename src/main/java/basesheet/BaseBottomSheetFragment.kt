/*
 * Connects a bottom sheet to Hilt. The lazily created FragmentComponentManager builds the sheet's
 * component, getContext and the layout inflater hand out a context wrapped for that component, and
 * view models get Hilt's factory. onAttach creates the wrapper first and then injects the sheet
 * once through BottomSheetFragmentInjector, so injected fields are set before later lifecycle
 * steps read them.
 */
package basesheet

import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import app.sheet.BottomSheetFragmentInjector
import com.dornenix.presentation_contentoptions.bottomsheets.ContentOptionsBottomSheetFragment
import com.raltevia.presentation_common.base.BaseBottomSheet
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder

/**
 * Bottom sheet base on Hilt's fragment component (the part Hilt generates for an entry-point sheet):
 * wraps the context, hands view models Hilt's factory and injects the sheet once on attach.
 */
abstract class BaseBottomSheetFragment<VB : ViewBinding> : BaseBottomSheet<VB>(), GeneratedComponentManagerHolder {

    private var componentContext: ContextWrapper? = null
    private var getContextFixDisabled = false
    private val componentManager by lazy { FragmentComponentManager(this) }
    private var injected = false

    override fun componentManager(): FragmentComponentManager = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // Cloning the inflater onto the wrapped context means views inflated for this sheet see
        // the component context, not only the host's.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }

    override fun getContext(): Context? {
        // Returns null while the fragment has no host context, unless the get-context fix is
        // reported disabled; in that case it goes on and returns the wrapper.
        if (super.getContext() == null && !getContextFixDisabled) return null
        initContext()
        return componentContext
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initContext()
        // The flag keeps a second attach of the same instance from injecting again. The cast means
        // the concrete sheet must be a ContentOptionsBottomSheetFragment.
        if (!injected) {
            injected = true
            (generatedComponent() as BottomSheetFragmentInjector)
                .injectContentOptionsBottomSheetFragment(this as ContentOptionsBottomSheetFragment)
        }
    }

    private fun initContext() {
        // Built once: later calls, from getContext or a re-attach, reuse the first wrapper and the
        // first flag value.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            getContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    /** Offers a retry when a request fails for want of a connection. */
    fun handleNoInternet(onRetry: () -> Unit) = showInternetErrorAlert(onRetry)
}
