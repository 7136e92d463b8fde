/*
 * Process-wide singleton that picks the server base address from one of four environment codes.
 * initDefaultServerType reads the saved code from the MMKV store "developer_of_settings" and
 * passes it to setServerType. For the custom code, setServerType also loads the saved custom
 * address. getUserIp and getServerTypeName then map the current code, and they treat any unknown
 * value as production.
 */
package com.talnovex.component_io.manager;

import com.tencent.mmkv.MMKV;
import com.talnovex.common.utils.MMKVUtil;

public class IPManager {

    public static final int PROD = 0;
    public static final int TEST = 1;
    public static final int DEV = 2;
    public static final int THE_CUSTOM = 3;

    /**
     * Public and mutable; writing it directly skips the custom-address reload that setServerType
     * does.
     */
    public int serverType = PROD;
    private static IPManager sInstance;

    private static final String PROD_USER_IP = "https://prod.example"; //正式环境
    private static final String TEST_USER_IP = "https://test.example";//测试环境

    private static final String DEV_USER_IP = "http://203.0.113.10:65503"; //开发环境(研发环境)
    /**
     * Static, so a loaded custom address is shared and outlives later type changes; it holds the
     * test address until a saved value is read.
     */
    public static String THE_CUSTOM_IP = TEST_USER_IP;//自定义的环境IP地址

    private IPManager() {
    }

    public static synchronized IPManager getInstance() {
        if (sInstance == null) {
            sInstance = new IPManager();
        }
        return sInstance;
    }

    public void setServerType(int serverType) {
        this.serverType = serverType;
        if (serverType == THE_CUSTOM) {
            // The current value is passed as the default, so a missing saved key leaves the
            // previous address in place.
            THE_CUSTOM_IP = MMKVUtil.getStringWithId("developer_of_settings", "key_base_ip", THE_CUSTOM_IP);
        }
    }

    //初始化app使用的环境，正式环境还是测试环境
    public int initDefaultServerType() {
        MMKV mmkvWithID = MMKVUtil.mmkvWithID("developer_of_settings");
        setServerType(mmkvWithID.getInt("serverType", PROD));
        return serverType;
    }

    /**
     * 获取服务器类型名称
     * @return TEST表示测试服务环境,DEV表示开发研发环境,PROD表示正式生产环境
     */
    public String getServerTypeName() {
        if (serverType == PROD) {
            return "0正式环境";
        } else if (serverType == TEST) {
            return "1测试环境";
        } else if (serverType == DEV) {
            return "2开发";
        }else if (serverType == THE_CUSTOM) {
            return "3自定义IP";
        }
        return "正式";
    }

    public boolean isTestIp() {
        return serverType == TEST;
    }

    public boolean isProdIp() {
        return serverType == PROD;
    }

    public String getUserIp() {
        if (serverType == PROD) {
            return PROD_USER_IP;
        } else if (serverType == TEST) {
            return TEST_USER_IP;
        } else if (serverType == DEV) {
            return DEV_USER_IP;
        }else if (serverType == THE_CUSTOM) {
            return THE_CUSTOM_IP;
        }
        // Example: a stored code of 7 matches none of the four constants and resolves to the
        // production address.
        return PROD_USER_IP;
    }
}
