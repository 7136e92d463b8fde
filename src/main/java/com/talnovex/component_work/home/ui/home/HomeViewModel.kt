/*
 * Fetches the modules available to the user and publishes them keyed by module name. The request
 * sends a fixed moduleCode, and each returned module goes into an insertion-ordered map emitted
 * through mModelLiveData. On failure the same LiveData receives null and the error message is
 * shown as a toast. Page-wide load states change only when isFirst is true.
 */
package com.talnovex.component_work.home.ui.home

import com.hjq.toast.ToastUtils
import com.talnovex.component_io.bean.SpotMyModelBean
import com.talnovex.component_io.manager.HiBaseRepository
import com.talnovex.component_io.manager.RequestBodyUtils
import com.talnovex.component_io.net.LoadState
import com.talnovex.component_io.net.launchHi
import com.talnovex.component_io.service.ApiService
import com.talnovex.component_ui.activity.BaseViewModel
import com.talnovex.component_ui.activity.SingleLiveEventData

class HomeViewModel : BaseViewModel() {

    /**
     * Receives null after a failed request, so observers must handle a null map.
     */
    val mModelLiveData: SingleLiveEventData<Map<String, SpotMyModelBean>> = SingleLiveEventData()


    /**
     * 我界面-二级菜单
     */
    fun requestWorkMyObtainSecMroModule(isFirst: Boolean = true) {
        // Passing isFirst as false, as a refresh does, leaves the current page in place even on
        // error.
        launchHi(
            onError = {
                if (isFirst) {
                    //只有第一次进来才替换页面
                    loadStateData.value = LoadState.Error()
                }

                mModelLiveData.value = null

                ToastUtils.show(it.message)
            }
        ) {
            if (isFirst) {
                //只有第一次进来才替换页面
                loadStateData.value = LoadState.Loading()
            }

            val map = mapOf(
                "moduleCode" to "com.talnovex.new_mroapp",
            )

            val reqParams = RequestBodyUtils.createRequestBody(map)

            val response = ApiService.workServiceApi.requestWorkMyObtainSecMroModule(reqParams)

            val modules = HiBaseRepository.preProcessData(response) as List<SpotMyModelBean>


            if (isFirst) {
                //只有第一次进来才替换页面
                loadStateData.value = LoadState.Success()
            }

            // A later module with the same moduleName replaces the earlier value but keeps its
            // first position, so two entries named "工单" leave one key.
            val modelMap = linkedMapOf<String, SpotMyModelBean>()

            modules.forEach {
                modelMap[it.moduleName] = it
            }

            mModelLiveData.value = modelMap
        }
    }


}
