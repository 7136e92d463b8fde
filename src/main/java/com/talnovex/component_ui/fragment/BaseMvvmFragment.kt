/*
 * Base fragment that inflates a view binding and gets a ViewModel in onCreateView, then runs the
 * subclass setup hooks in a fixed order. Subclasses supply the binding and the ViewModel class.
 * The base observes the ViewModel's loadStateData: it shows or dismisses a loading dialog and then
 * calls the matching overridable hook. The binding lives only between onCreateView and
 * onDestroyView.
 */
package com.talnovex.component_ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.talnovex.component_io.net.LoadState
import com.talnovex.component_ui.activity.BaseViewModel

abstract class BaseMvvmFragment<VB : ViewBinding, VM : BaseViewModel> : BaseFragment() {

    private var _binding: VB? = null
    /**
     * Throws a NullPointerException if read before onCreateView assigns the binding or after
     * onDestroyView clears it.
     */
    val mBinding: VB get() = this._binding!!
    lateinit var mVm: VM

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = this.initViewBinding(inflater, container)
        // ViewModelProvider(this) scopes the ViewModel to the fragment, so the same instance
        // survives view recreation.
        mVm = ViewModelProvider(this).get(this.initGetViewModelClass())
        // The state observer and views are set up before initRequestData, so a request's results
        // find them ready.
        initStateObserver()
        initDataView()
        initListener()
        initObserveListener()
        initRequestData()
        return _binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onDestroyView() {
        // Dropping the binding here keeps the fragment from holding a destroyed view hierarchy.
        _binding = null
        super.onDestroyView()
    }

    open fun initStateObserver() {
        // Tied to viewLifecycleOwner, so updates stop when the view is destroyed.
        mVm.loadStateData.observe(viewLifecycleOwner, Observer {
            when (it) {
                is LoadState.Success -> {
                    this.dismissLoadingDialog();
                    loadStateDataSuccess(it)
                }
                is LoadState.Loading -> {
                    this.showLoadingDialog();
                    loadStateDataLoading(it)
                }
                is LoadState.Error -> {
                    this.dismissLoadingDialog();
                    loadStateDataError(it)
                }
            }
        })
    }

    open fun loadStateDataSuccess(loadState: LoadState) {}

    open fun loadStateDataLoading(loadState: LoadState) {}

    open fun loadStateDataError(loadState: LoadState) {}

    abstract fun initViewBinding(inflater: LayoutInflater, container: ViewGroup?): VB

    abstract fun initGetViewModelClass(): Class<VM>

    abstract fun initDataView()

    abstract fun initRequestData()

    abstract fun initListener()

    open fun initObserveListener() {}
}
