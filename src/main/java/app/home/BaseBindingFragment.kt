/*
 * Base fragment that turns the lifecycle callbacks into three hooks, in this order: onCreate runs
 * initData, onCreateView stores createBinding's result and returns its root, and onViewCreated
 * passes that binding to setupViews. The overrides are final, so subclasses use only these hooks.
 */
package app.home

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

abstract class BaseBindingFragment<B : ViewBinding> : Fragment() {
    abstract fun createBinding(): B
    abstract fun setupViews(binding: B)
    abstract fun initData()

    /**
     * Set only in onCreateView; reading it earlier, such as from initData, throws because it is
     * lateinit.
     */
    lateinit var binding: B

    // Context kept between onAttach and onDetach
    var attachedContext: Context? = null

    final override fun onAttach(context: Context) {
        super.onAttach(context)
        attachedContext = context
    }

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = createBinding()
        return binding.root
    }
    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews(binding)
    }

    final override fun onDetach() {
        super.onDetach()
        attachedContext = null
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after onAttach, so attachedContext is set, but before onCreateView, so binding is
        // not.
        initData()
    }

}
