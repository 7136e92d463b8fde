/*
 * A base activity that creates its ViewBinding and ViewModel by reflection from the subclass's
 * generic type arguments, then runs a fixed sequence of init hooks. Load states emitted by the
 * ViewModel show or dismiss the loading dialog before the matching hook runs, and a finish event
 * closes the activity.
 */
package com.talnovex.component_ui.activity

import android.os.Bundle
import android.view.LayoutInflater

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding

import com.talnovex.component_io.net.LoadState

import java.lang.reflect.ParameterizedType

/**
 * A concrete subclass should extend this directly with real types, e.g. class XActivity :
 * BaseMvvmActivity<XBinding, XViewModel>, because the types are read from the runtime class's
 * direct superclass.
 */
abstract class BaseMvvmActivity<VB : ViewBinding, VM : BaseViewModel> : BaseActivity() {

    lateinit var mBinding: VB

    lateinit var mVm: VM

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val type = javaClass.genericSuperclass
        // If the direct superclass carries no type arguments, neither property is set, and reading
        // mVm in initStateObserver then throws.
        if (type is ParameterizedType) {
            // Index 0 is VB; the static inflate(LayoutInflater) method that ViewBinding classes
            // generate is invoked with a null receiver.
            mBinding = type.actualTypeArguments[0].let { it as Class<VB> }
                .getMethod("inflate", LayoutInflater::class.java)
                .invoke(null, layoutInflater) as VB
            setContentView(mBinding.root)
            // Index 1 is VM; ViewModelProvider(this) scopes the ViewModel to this activity, so it
            // survives configuration changes.
            mVm = ViewModelProvider(this).get(type.actualTypeArguments[1] as Class<VM>)
        }
        // Observers are registered before views and listeners are set up, and initRequestData runs
        // last, so the Loading state of the first request is already observed.
        initStateObserver()
        initDataView()
        initDataViewLater(savedInstanceState)
        initListener()
        initObserveListener()
        initRequestData()
    }

    override fun onDestroy() {
        super.onDestroy()

    }

    /**
     * 初始化状态监听(加载提示框,异常提示,完成界面)
     */
    open fun initStateObserver() {
        // Loading shows the dialog; Success and Error both dismiss it before calling their hooks.
        mVm.loadStateData.observe(this, Observer {
            when (it) {
                is LoadState.Loading -> {
                    showLoadingDialog()
                    loadStateDataLoading(it)
                }
                is LoadState.Success -> {
                    dismissLoadingDialog()
                    loadStateDataSuccess(it)
                }
                is LoadState.Error -> {
                    dismissLoadingDialog()
                    loadStateDataError(it)
                }
            }
        })

        // The safe call means no finish observer is registered when finishEvent is null.
        mVm.uIChangeLiveData.finishEvent?.observe(this, Observer {
            finish()
        })
    }

    /**
     * 初始化View控件
     */
    abstract fun initDataView()

    /**
     *初始化控件之后
     */
    open fun initDataViewLater(savedInstanceState: Bundle?) {}

    /**
     * 初始化控件监听
     */
    abstract fun initListener()

    /**
     * 初始化view事件的监听
     */
    open fun initObserveListener() {}

    /**
     *初始化数据请求
     */
    open fun initRequestData() {}

    /**
     * 请求异常
     */
    open fun loadStateDataError(loadState: LoadState) {}

    /**
     * 请求中
     */
    open fun loadStateDataLoading(loadState: LoadState) {}

    /**
     * 请求成功
     */
    open fun loadStateDataSuccess(loadState: LoadState) {}

}
