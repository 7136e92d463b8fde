/*
 * Fills the mReqId field of a MyPushCreate00Activity: autowiredInject asks each parser in
 * TheRouter's parser list to read a String under the key "key_of_code" and stores every non-null
 * result. A target of any other type is left untouched, and because the loop never stops early,
 * the last parser that returns a value decides mReqId.
 */
package com.talnovex.component_work.home.ui.home;

import com.therouter.TheRouter;
import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

public class MyPushCreate00Activity__TheRouter__Autowired {

    public static final String TAG = "Created by routerdev, and APT Version is 1.1.3.";

    public static final String THEROUTER_APT_VERSION = "1.1.3";

    public static void autowiredInject(Object target) {
        if (target instanceof MyPushCreate00Activity) {
            MyPushCreate00Activity _target = (MyPushCreate00Activity) target;
            for (AutowiredParser parser : TheRouter.getParserList()) {
                String parsedValue_mReqId = (String) parser.parse(
                        "java.lang.String",
                        _target,
                        new AutowiredItem("java.lang.String", "key_of_code", 0, "", "com.talnovex.component_work.home.ui.home.MyPushCreate00Activity", "mReqId", false, "No desc."));

                // A null result keeps whatever mReqId already holds, whether it was set earlier in
                // this loop or before.
                if (parsedValue_mReqId != null) {
                    _target.mReqId = parsedValue_mReqId;
                }

            }
        }
    }
}
