/*
 * Preference file name, keys and defaults for developer settings, package capture, install-version
 * tracking and temporary photos; the nested KeyDeveloper group holds server and jump keys.
 */
package com.talnovex.common;

/**
 * 配置常量
 *
 */

public interface SettingConst {


    String PREF_NAME_DEVELOPER_SETTINGS = "developer_of_settings";
    String KEY_SHOW_DEVELOPER_SETTING = "key_show_my_developer_setting";


    String KEY_CAUGHT_PACKAGE = "caught_package";
    /**
     * Default paired with KEY_CAUGHT_PACKAGE.
     */
    boolean DEFAULT_CAUGHT_PACKAGE = false;


    /**
     * 过渡安装记录上次安装的versionCode
     */
    String KEY_LAST_OVER_INSTALL_VERSION = "key_of_last_over_install_version";
    /**
     * 拍摄临时照片存储
     */
    String KEY_OF_TEMP_PIC_FILE = "temp2_pic";


    interface KeyDeveloper {


        /**
         * 服务器类型 key
         */
        String KEY_SERVER_TYPE="serverType";

        /**
         * 服务器IP等
         */
        String KEY_BASE_IP = "key_base_ip";
        /**
         * Default paired with KEY_SERVER_TYPE.
         */
        int DEFAULT_SERVER_TYPE = 0;
        //跳ScanKit扫码
        String KEY_JUMP_SCAN = "key_jump_scan";
        String KEY_JUMP_URL = "key_jump_url";

    }
}
