/*
 * Shared string keys and integer codes that screens pass to each other: page-index keys, protocol
 * result codes, the web address key, cache keys, scan-result codes and the login-check parameter.
 */
package com.talnovex.common;

/**
 * 系统常量定义
 *
 */

public interface CommonConst {

    /**
     * 首页分类模块与 子模块索引
     */
    String KEY_MAIN_PAGE_INDEX = "mainTabIndex";
    /**
     * The three index keys are distinct strings, so a main tab, its sub page and a child page can
     * be carried side by side without overwriting one another.
     */
    String KEY_MAIN_SUBPAGE_INDEX = "mainSubPageIndex";
    String KEY_CHILD_PAGE_INDEX = "childPageIndex";

    /**
     * 协议处理结果
     */
    int PROTOCAL_HANDLE_SUCCESS = 0;

    /**
     * Result codes: zero means success, positive values are specific failures, and -1 marks input
     * that was not handled.
     */
    int PROTOCAL_ERROR_WAHAHA_NOT_SUPPORT = 1;
    int PROTOCAL_ERROR_URL_BLANK = 2;
    int PROTOCAL_NOT_HANDLE = -1;


    /**
     * 网页地址
     */
    String WEB_URL_ADDRESS = "web_url_address";


    /**
     * 缓存Key
     */
    String KEY_OF_CODE = "key_of_code";
    String KEY_OF_NO = "key_of_no";
    String KEY_OF_INDEX = "key_of_index";  // 第几个Index
    String KEY_OF_PARAM = "key_of_param";  // 参数
    String KEY_OF_TXT_1 = "key_of_txt_1";  // 第一个文本
    String KEY_OF_TXT_2 = "key_of_txt_2";  // 第二个文本
    String KEY_OF_TYPE = "key_of_type";  // 类型
    String KEY_OF_ORDER_NO = "key_of_order_no";  // 工单编号
    String KEY_OF_PLAN_NO = "key_of_plan_no";   //计划编号
    String KEY_OF_NAME = "key_of_name";   //姓名
    String KEY_OF_DEVICE_ID = "key_of_device_id"; //设备唯一编码
    String KEY_OF_DEVICE_EQUNR = "key_of_device_Equnr"; //设备Equnr编码
    String KEY_OF_REFRESH_LIST = "key_of_refresh_list"; // 是否刷新 list
    /**
     * 普通Intent扫描结果返回
     */
    String SCAN_RESULT_CODE = "SCAN_RESULT";
    int SCAN_RESULT_BACK_CODE = 405;



    String KEY_CHANNEL_ID = "UMENG_CHANNEL";

    /**
     * 登录校验参数
     */
    String WAHAHA_LOGIN_PARAM = "checkLogined";


    /**
     * "UTF8" is an alias that Java's charset lookup accepts for UTF-8.
     */
    String CHARTSET_UTF8="UTF8";

}
