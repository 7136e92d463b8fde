/*
 * Shows a personal dashboard with three sections of counts (spot checks, notices, work orders)
 * that all come from one request, plus a logout button. onCreateView inflates the binding, fills
 * each grid with placeholder "0个" items and attaches the listeners. After that, visibility
 * callbacks and pull-to-refresh call the request. The response is stored in modelMap by module
 * name. A section is hidden while its entry is null; otherwise its placeholder items are rewritten
 * in place and its adapter is notified.
 */
package com.talnovex.component_work.home.ui.dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.grid
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.hjq.toast.ToastUtils
import com.lxj.xpopup.XPopup
import com.talnovex.common.ComponentManager
import com.talnovex.common.utils.setOnClickGapDelayListener
import com.talnovex.component_io.bean.KeyValueBean
import com.talnovex.component_io.bean.SpotMyModelBean
import com.talnovex.component_io.config.AccountConfig
import com.talnovex.component_io.manager.HiBaseRepository
import com.talnovex.component_io.manager.RequestBodyUtils.createRequestBody
import com.talnovex.component_io.net.launchHi
import com.talnovex.component_io.scheme.CommonSchemeJump2
import com.talnovex.component_io.scheme.IAccountManager
import com.talnovex.component_io.service.ApiService
import com.talnovex.component_ui.fragment.BaseFragment
import com.talnovex.component_work.R
import com.talnovex.component_work.databinding.WorkFragmentMyLayoutBinding
import com.talnovex.component_work.databinding.WorkItemMyRectAdapterLayoutBinding

class WorkMyFragment : BaseFragment() {
  private lateinit var dashboardViewModel: WorkMyViewModel
  private var _binding: WorkFragmentMyLayoutBinding? = null

  // This property is only valid between onCreateView and
  // onDestroyView.
  private val mBinding get() = _binding!!
  /**
   * Keys must equal the response's moduleName values. Entries are replaced, never cleared, so a
   * section that was shown once keeps its last values if a later response leaves that module out.
   */
  private val modelMap = mutableMapOf<String,SpotMyModelBean?>("点检" to null,"通知单" to null,"工单" to null)
  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    dashboardViewModel =
      ViewModelProvider(this)[WorkMyViewModel::class.java]

    _binding = WorkFragmentMyLayoutBinding.inflate(inflater, container, false)

    // Must run after inflation, because initDataView and initListener read mBinding, which throws
    // while _binding is null.
    initDataView()
    initListener()
    val root: View = mBinding.root

    return root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Drops the view reference; any mBinding access after this throws until the next onCreateView.
    _binding = null
  }

  private fun initListener() {
    mBinding.pageRefreshLayout.onRefresh{
     // Pull-to-refresh passes true, so it shows the loading dialog and switches the page to its
     // error state if the request fails.
     requestWorkMyObtainSecMroModule(true)
    }
    //退出登录
    mBinding.logoutTv.setOnClickGapDelayListener {
      // On confirm, the account manager logs out, the login screen opens, and the host activity
      // finishes; cancel does nothing.
      XPopup.Builder(mContext).asConfirm("提示", "确认退出登录", "取消", "确认", {

        val accountManager = ComponentManager.getInstance()
          .getManager(IAccountManager::class.java.name) as IAccountManager
        accountManager.onLogout()
        CommonSchemeJump2.showLoginActivity(mContext)

        activity?.finish()

      }, {

      }, false).show()

    }
  }

  private fun initDataView() {
    mBinding.userNameTv.text = "你好，${AccountConfig.getAccountInfo().userName}"
    // The placeholder lists set here fix the item count and order that the request handler later
    // indexes into: one item here, two in the push grid, one in the work grid.
    mBinding.pointRecyclerview.grid(3).setup {
      addType<KeyValueBean>(R.layout.work_item_my_rect_adapter_layout)
      onBind {
        getBinding<WorkItemMyRectAdapterLayoutBinding>().itemTitleTv.text = getModel<KeyValueBean>().key
        getBinding<WorkItemMyRectAdapterLayoutBinding>().itemContentTv.text = getModel<KeyValueBean>().value
      }
      onClick(R.id.item_my_rect_root) {
        CommonSchemeJump2.showMySpotCheckListActivity(mContext)
      }
    }.setModels(mutableListOf(KeyValueBean("待完成","0个")))
    mBinding.pushRecyclerview.grid(3).setup {
      addType<KeyValueBean>(R.layout.work_item_my_rect_adapter_layout)
      onBind {
        getBinding<WorkItemMyRectAdapterLayoutBinding>().itemTitleTv.text = getModel<KeyValueBean>().key
        getBinding<WorkItemMyRectAdapterLayoutBinding>().itemContentTv.text = getModel<KeyValueBean>().value
      }
      onClick(R.id.item_my_rect_root) {
        // Passes the 1-based position: "待调度" at position 0 sends 1, "待完成" at position 1 sends 2.
        CommonSchemeJump2.showMyPushListActivity(mContext, modelPosition + 1)
      }
    }.setModels(mutableListOf(KeyValueBean("待调度","0个"),KeyValueBean("待完成","0个")))
    mBinding.workRecyclerview.grid(3).setup {
      addType<KeyValueBean>(R.layout.work_item_my_rect_adapter_layout)
      onBind {
        getBinding<WorkItemMyRectAdapterLayoutBinding>().itemTitleTv.text = getModel<KeyValueBean>().key
        getBinding<WorkItemMyRectAdapterLayoutBinding>().itemContentTv.text = getModel<KeyValueBean>().value
      }
      onClick(R.id.item_my_rect_root) {
        CommonSchemeJump2.showMyWorkOrderListActivity(mContext)
      }
    }.setModels(mutableListOf(KeyValueBean("待完成","0个")))
  }

  override fun onUserVisible() {
    super.onUserVisible()
    // Later visits refresh without a dialog or error state; a failure only shows a toast.
    requestWorkMyObtainSecMroModule(false)
  }

  override fun onFirstUserVisible() {
    super.onFirstUserVisible()
    // Puts the refresh layout into its loading state; the request below defaults to isFirst = true
    // and also shows the dialog.
    mBinding.pageRefreshLayout.showLoading(refresh = false)
    requestWorkMyObtainSecMroModule()
  }

  private fun requestWorkMyObtainSecMroModule(isFirst: Boolean = true) {
    if (isFirst)showLoadingDialog()
    // The first lambda handles errors. It always shows a toast, but only dismisses the dialog and
    // shows the error page for first or pull-to-refresh loads.
    launchHi({
      if (isFirst){
        dismissLoadingDialog()
        mBinding.pageRefreshLayout.showError()
      }
      ToastUtils.show(it.message)
    }) {

      val response = ApiService.workServiceApi.requestWorkMyObtainSecMroModule(createRequestBody(mapOf("moduleCode" to "com.talnovex.new_mroapp")))
      val list = HiBaseRepository.preProcessData(response) as List<SpotMyModelBean>

      if (isFirst){
        dismissLoadingDialog()
        mBinding.pageRefreshLayout.showContent()
      }

      // A moduleName outside the three keys is still added but never read.
      list.forEach {
        modelMap.put(it.moduleName, it)
      }

      val point = modelMap["点检"]
      if (point == null) {
        mBinding.myPointRoot.visibility = View.GONE
      } else {
        mBinding.myPointRoot.visibility = View.VISIBLE
        (mBinding.pointRecyclerview.models as MutableList<KeyValueBean>)[0].apply {
          value = "${point.djTodoNum}个"
        }
        mBinding.pointRecyclerview.bindingAdapter.notifyDataSetChanged()
      }
      val push = modelMap["通知单"]
      if (push == null) {
        mBinding.myPushRoot.visibility = View.GONE
      } else {
        mBinding.myPushRoot.visibility = View.VISIBLE
        // Index 0 ("待调度") takes tzdSchedulingNum and index 1 ("待完成") takes tzdTodoNum, matching
        // the seeded order.
        val pushModels = mBinding.pushRecyclerview.models as MutableList<KeyValueBean>
        pushModels[0].apply {
          value = "${push.tzdSchedulingNum}个"
        }
        pushModels[1].apply {
          value = "${push.tzdTodoNum}个"
        }
        mBinding.pushRecyclerview.bindingAdapter.notifyDataSetChanged()
      }
      val work = modelMap["工单"]
      if (work == null) {
        mBinding.myWorkRoot.visibility = View.GONE
      } else {
        mBinding.myWorkRoot.visibility = View.VISIBLE
        (mBinding.workRecyclerview.models as MutableList<KeyValueBean>)[0].apply {
          value = "${work.orderTodoNum}个"
        }
        mBinding.workRecyclerview.bindingAdapter.notifyDataSetChanged()
      }

    }
  }
}
