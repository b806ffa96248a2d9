package io.nn.lpop

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.lansanex.pro.R
import com.lansanex.pro.databinding.FragmentRecyclerBinding

/**
 * Base of the list screens (fragment_recycler): the adapter O, the title N (named in the empty-list
 * text) and the search P, which MainActivity's search reaches through SearchableFragment.
 */
abstract class BaseListFragment<T : Any> : Fragment(R.layout.fragment_recycler), SearchableFragment {
    val binding: FragmentRecyclerBinding by viewBinding(this, FragmentRecyclerBinding::class.java)

    abstract fun N(): String

    abstract fun O(): wf1<T>

    abstract fun P(query: String)

    fun getAdapter(): wf1<T> = O()

    override fun search(text: String) = P(text)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.adapter = O()
        binding.errorLy.emptyError.text = getString(R.string.empty_list, N())
    }
}

/**
 * A list screen fed by its view model: pull to refresh and Retry load again, the view model's
 * UiState is shown by DispatchLambda case 3, and the search filters the loaded list.
 */
abstract class RefreshableListFragment<T : Any> : BaseListFragment<T>() {
    abstract fun getViewModel(): ListViewModel<T>

    override fun P(query: String) {
        getViewModel().query.value = query
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rootView.setOnRefreshListener { getViewModel().refresh() }
        binding.errorLy.retryBtn.setOnClickListener { getViewModel().refresh() }
        getViewModel().state.observe(viewLifecycleOwner, ObserverLambda(DispatchLambda(this, 3), 0))
        getViewModel().start()
    }
}
