package com.talnovex.common;

public interface ArouterConst {


    /**
     * 主起始页
     */
    String ROUTER_HOME_MAIN_ACTIVITY = "mro://work/MainHomeActivity";
    /**
     * 扫码页
     */
    String ROUTER_SCAN_KIT_CHILD_ACTIVITY = "mro://scan/ScanKitChildActivity";
    /**
     * 登录页
     */
    String ROUTER_LOGIN_ACTIVITY = "mro://app/LoginActivity";

    /**
     *  保养任务列表
     */
    String ROUTER_HOME_SPOT_CHECK_ACTIVITY = "mro://work/HomeSpotCheckActivity";

    /**
     *任务保养详情
     */
    String ROUTER_HOME_SPOT_CHECK_DETAIL_ACTIVITY = "mro://work/HomeSpotCheckDetailActivity";


    /**
     * 工单
     */
    String ROUTER_MY_WORK_ORDER_LIST_ACTIVITY = "mro://work/MyWorkOrderListActivity";
    String ROUTER_MY_WORK_ORDER_PREPARE_CHANGE_ACTIVITY = "mro://work/MyWorkOrderPrepareChangeActivity";
    String ROUTER_MY_WORK_ORDER_DETAIL_FINISH_ACTIVITY = "mro://work/MyWorkOrderDetailFinishActivity";

    /**
     * 保养列表
     */
    String ROUTER_MY_SPOT_CHECK_LIST_ACTIVITY = "mro://work/MySpotCheckListActivity2";
    /**
     * 任务保养详情
     */
    String ROUTER_MY_SPOT_CHECK_DETAIL_ACTIVITY = "mro://work/MySpotCheckDetailActivity2";

    /**
     * 巡检
     */
    String ROUTER_MY_PUSH_LIST_ACTIVITY = "mro://work/MyPushListActivity";
    /**
     * The 01, 02 and 00 suffixes are part of the address strings themselves, so callers must pick
     * the exact constant for the screen they want.
     */
    String ROUTER_MY_PUSH_DETAIL_01_ACTIVITY = "mro://work/MyPushDetail01Activity";
    String ROUTER_MY_PUSH_DETAIL_02_ACTIVITY = "mro://work/MyPushDetail02Activity";
    String ROUTER_MY_PUSH_CREATE_00_ACTIVITY = "mro://work/MyPushCreate00Activity";
}
