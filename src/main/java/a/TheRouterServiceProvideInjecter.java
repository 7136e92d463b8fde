package a;

import android.content.Context;

import com.therouter.flow.Digraph;
import com.talnovex.component_work.home.ui.home.MyPushCreate00Activity;
import com.talnovex.component_work.home.ui.home.MyPushCreate00Activity__TheRouter__Autowired;
import com.talnovex.component_work.home.ui.mine.MyPushDetail02Activity;
import com.talnovex.component_work.home.ui.mine.MyPushDetail02Activity__TheRouter__Autowired;

/**
 * Written by hand in place of the class TheRouter's Gradle plugin generates at build time (the
 * router AAR ships an empty copy that the build leaves out). TheRouter calls these static methods:
 * initDefaultRouteMap when it loads its route map, autowiredInject from TheRouter.inject, trojan
 * and addFlowTask during TheRouter.init.
 * Keep the lists below in step with the checked-in RouterMap__TheRouter__* and
 * *__TheRouter__Autowired classes.
 */
public final class TheRouterServiceProvideInjecter {

    private TheRouterServiceProvideInjecter() {
    }

    /**
     * Registers ServiceProvider classes; this app has none.
     */
    public static void trojan() {
    }

    /**
     * 按对象的类调用对应的 Autowired 注入类
     */
    public static void autowiredInject(Object obj) {
        if (obj instanceof MyPushCreate00Activity) {
            MyPushCreate00Activity__TheRouter__Autowired.autowiredInject(obj);
        }
        if (obj instanceof MyPushDetail02Activity) {
            MyPushDetail02Activity__TheRouter__Autowired.autowiredInject(obj);
        }
    }

    /**
     * Adds @FlowTask tasks to TheRouter's startup graph; this app declares none.
     */
    public static void addFlowTask(Context context, Digraph digraph) {
    }

    /**
     * 注册所有路由表
     */
    public static void initDefaultRouteMap() {
        RouterMap__TheRouter__100899659.addRoute();
        RouterMap__TheRouter__1245575607.addRoute();
        RouterMap__TheRouter__1797596258.addRoute();
    }
}
