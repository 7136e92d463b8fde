/*
 * Stand-in for the app's real back end: the state and logic behind MroServer's endpoints.
 * Users and tokens, devices, factories, part positions, employees, spot-check (dj) plans and
 * orders, notices (tzd) and work orders, kept in memory and seeded from mro-server-seed.json.
 * Records are JSON objects named as the app's beans (component_io/bean) name their fields.
 */
package com.talnovex.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Function;
import java.util.function.Predicate;

final class MroStore {
    /** An answer with status other than 200 and a message the app shows. */
    static final class Fail extends RuntimeException {
        final String status;

        Fail(String status, String message) {
            super(message);
            this.status = status;
        }
    }

    // SpotCheckDetailBean header fields (the order also keeps "confirmed", which is not sent)
    private static final String[] DJ_HEAD = {"orderId", "createUser", "createTime", "planId", "planName", "equnr",
            "eqktx", "orderType", "ilart", "arbpl", "w1Pernr", "w1Pernrname", "kostl", "planWcDate", "werks"};
    // work-order types (orderType) and their names
    private static final Map<String, String> ORDER_TYPE_NAMES = Map.of("ZMP1", "维护工单", "ZPM3", "计划工单");
    // PmMroDjOrderItem fields the app fills in
    private static final String[] DJ_ITEM_EDIT = {"positionMatnr", "bzname", "ifErrors", "deviceStatus", "deviceDetailInfo"};
    // SpotPushListBean fields editable on the create screen (saveTzdDetail / submitTzdDetail)
    private static final String[] TZD_EDIT = {"reqTxt", "reqType", "positionMatnr", "maktx", "planWcDate", "respEmp",
            "respEmpname", "tjSign", "troubleSDate", "troubleSDateStr", "troubleBx", "werks", "werksname"};
    // fields of the dispatch screen (tzdGive / tzdToOrder)
    private static final String[] TZD_GIVE = {"respEmp", "respEmpname", "tjSign", "troubleSDate", "troubleSDateStr", "troubleBx"};
    // fault fields filled when a notice or a work order is finished
    private static final String[] FINISH = {"troubleSDate", "troubleEDate", "troubleSDateStr", "troubleEDateStr", "tjSign",
            "troubleBx", "troubleReason", "solution", "reqNote"};
    private static final String[] WORK_ITEM_EDIT = {"whJg", "jcJg", "gzEmpNum", "gzHour", "xzEmp"};
    private static final String[] LONGS = {"troubleSDate", "troubleEDate", "planWcDate"};

    private JSONArray users, modules, factories, devices, employees, plans, djOrders, notices, orders, matnrs;
    private JSONObject positions;
    private final Map<String, String> tokens = new HashMap<>();
    private int seq;

    MroStore() {
        reset();
    }

    synchronized void reset() {
        JSONObject seed;
        try (InputStream in = MroStore.class.getResourceAsStream("/mro-server-seed.json")) {
            if (in == null) throw new IllegalStateException("mro-server-seed.json not on the class path");
            seed = JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8), Feature.OrderedField);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        users = seed.getJSONArray("users");
        modules = seed.getJSONArray("modules");
        factories = seed.getJSONArray("factories");
        devices = seed.getJSONArray("devices");
        positions = seed.getJSONObject("positions");
        employees = seed.getJSONArray("employees");
        plans = seed.getJSONArray("plans");
        djOrders = seed.getJSONArray("djOrders");
        notices = seed.getJSONArray("notices");
        orders = seed.getJSONArray("orders");
        matnrs = seed.getJSONArray("matnrs");
        seq = 100;
    }

    synchronized Object call(String path, String token, JSONObject b) {
        if (path.equals("/login/doLogin")) return login(b);
        JSONObject u = token == null ? null : find(users, "userId", tokens.get(token));
        if (u == null) throw new Fail("401", "登录失效，请重新登录");
        switch (path) {
            case "/app/mro/obtainSecMroModule": return modules(u, b);
            case "/app/mro/getDjPlan": return page(filter(plans, p -> eq(b, "equnr", p.getString("equiId"))
                    && eq(b, "djType", p.getString("djType")), p -> pick(p, "planId", "planName", "planText", "equiId", "zqTime")), false, b);
            case "/app/mro/getDjPlanDetail": return template(u, need(plans, "planId", b.getString("planId"), "点检计划不存在"));
            case "/app/mro/getDjOrderList": return page(filter(djOrders, o -> u.getString("userId").equals(o.getString("createUser"))
                    && !o.getBooleanValue("confirmed") && eq(b, "equnr", o.getString("equnr"))
                    && eq(b, "djType", djType(o)), o -> pick(o, "orderId", "planName", "equnr", "eqktx")), true, b);
            case "/app/mro/getDjOrderDetail": return djDetail(need(djOrders, "orderId", b.getString("orderId"), "点检工单不存在"));
            case "/app/mro/getPostionSelectList": return parts(b.getString("equnr"));
            case "/app/mro/saveDjPlan": return saveDj(u, b).getString("orderId");
            case "/app/mro/sureDjOrder": return sureDj(u, b);
            case "/app/mro/createMroReq": return createTzd(u, b);
            case "/app/mro/getTzdList": return page(filter(notices, n -> eq(b, "type", n.getString("status"))
                    && eq(b, "equnr", n.getString("equnr")), n -> n), true, b);
            case "/app/mro/getTzdDetail": return tzd(b);
            case "/app/mro/getRespEmpSelect": tzd(b); return employees;
            case "/app/mro/saveTzdDetail": return editTzd(b, "2", TZD_EDIT, null).getString("reqId");
            case "/app/mro/submitTzdDetail": return editTzd(b, "2", TZD_EDIT, "0").getString("reqId");
            case "/app/mro/tzdGive": return editTzd(needResp(b), "0", TZD_GIVE, "1").getString("reqId");
            case "/app/mro/tzdToOrder": return toOrder(u, editTzd(needResp(b), "0", TZD_GIVE, "4"), b.getString("type"));
            case "/app/mro/completeTzd": return completeTzd(b);
            case "/app/mro/getEquiWerkSelectList": return factories;
            case "/app/mro/getOrderList": return page(filter(orders, o -> !"Y".equals(o.getString("wgSign"))
                    && eq(b, "equnr", o.getString("equnr")), o -> typeNamed(without(o, "orderItemList"))), true, b);
            case "/app/mro/getOrderDetail": return orderDetail(need(orders, "orderId", b.getString("orderId"), "工单不存在"));
            case "/app/mro/completeOrder": return completeOrder(u, b);
            case "/app/mro/getMatnrByOrderIdAndItem":
                need(orders, "orderId", b.getString("orderId"), "工单不存在");
                return filter(matnrs, m -> m.getString("orderId").equals(b.getString("orderId"))
                        && m.getString("item").equals(b.getString("item")), m -> m);
            case "/app/mro/saveOrderItemMatnr": return saveMatnr(b);
            default: throw new Fail("404", "接口不存在：" + path);
        }
    }

    // ---------------- login and modules ----------------

    private Object login(JSONObject b) {
        JSONObject u = find(users, "userId", b.getString("userId"));
        if (u == null || !u.getString("passWord").equals(b.getString("passWord"))) {
            throw new Fail("500", "用户名或密码错误");
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, u.getString("userId"));
        JSONObject info = without(u, "passWord", "modules");
        info.put("appToken", token);
        return info;
    }

    private Object modules(JSONObject u, JSONObject b) {
        String uid = u.getString("userId");
        String dj = count(djOrders, o -> uid.equals(o.getString("createUser")) && !o.getBooleanValue("confirmed"));
        String scheduling = count(notices, n -> "0".equals(n.getString("status")));
        String todo = count(notices, n -> "1".equals(n.getString("status")));
        String open = count(orders, o -> !"Y".equals(o.getString("wgSign")));
        return filter(modules, m -> u.getJSONArray("modules").contains(m.getString("moduleName")), m -> {
            JSONObject r = without(m);
            r.put("appCode", b.getString("moduleCode"));
            r.put("operUser", uid);
            r.put("djTodoNum", dj);
            r.put("tzdSchedulingNum", scheduling);
            r.put("tzdTodoNum", todo);
            r.put("orderTodoNum", open);
            return r;
        });
    }

    // ---------------- spot checks (dj) ----------------

    /** Part positions of a device (empty for an unknown one). */
    private JSONArray parts(String equnr) {
        JSONArray r = equnr == null ? null : positions.getJSONArray(equnr.trim());
        return r == null ? new JSONArray() : r;
    }

    private String djType(JSONObject order) {
        JSONObject p = find(plans, "planId", order.getString("planId"));
        return p == null ? null : p.getString("djType");
    }

    /** A fresh, unsaved order built from the plan (orderId null) and its device. */
    private JSONObject template(JSONObject u, JSONObject plan) {
        JSONObject d = need(devices, "equnr", plan.getString("equiId"), "设备不存在");
        String now = now();
        JSONObject o = new JSONObject(true);
        o.put("orderId", null);
        o.put("createUser", u.getString("userId"));
        o.put("createTime", now);
        o.put("planId", plan.getString("planId"));
        o.put("planName", plan.getString("planName"));
        o.put("equnr", d.getString("equnr"));
        o.put("eqktx", d.getString("eqktx"));
        o.put("arbpl", d.getString("arbpl"));
        o.put("w1Pernr", u.getString("userId"));
        o.put("w1Pernrname", u.getString("userName"));
        o.put("kostl", d.getString("kostl"));
        o.put("werks", d.getString("werks"));
        JSONArray items = new JSONArray();
        for (Object s : plan.getJSONArray("steps")) {
            JSONObject i = new JSONObject(true);
            i.put("orderId", null);
            i.put("item", ((JSONObject) s).getString("item"));
            i.put("ltxa1", ((JSONObject) s).getString("ltxa1"));
            i.put("arbpl", d.getString("arbpl"));
            i.put("createUser", u.getString("userId"));
            i.put("createDate", now);
            i.put("gzEmpNum", 0);
            items.add(i);
        }
        o.put("itemList", items);
        return o;
    }

    private JSONObject djDetail(JSONObject o) {
        JSONObject r = pick(o, DJ_HEAD);
        r.put("itemList", o.getJSONArray("itemList"));
        return r;
    }

    /** Creates the order when orderId is empty, otherwise updates it; stores what the steps hold. */
    private JSONObject saveDj(JSONObject u, JSONObject b) {
        String id = b.getString("orderId");
        JSONObject o;
        if (id == null || id.isEmpty()) {
            o = template(u, need(plans, "planId", b.getString("planId"), "点检计划不存在"));
            o.put("orderId", id = newId("DJ"));
            djOrders.add(o);
        } else {
            o = need(djOrders, "orderId", id, "点检工单不存在");
            if (o.getBooleanValue("confirmed")) throw new Fail("500", "点检工单已确认，不能修改");
        }
        JSONArray in = b.getJSONArray("itemList");
        for (Object x : o.getJSONArray("itemList")) {
            JSONObject i = (JSONObject) x;
            i.put("orderId", id);
            JSONObject sent = in == null ? null : find(in, "item", i.getString("item"));
            if (sent != null) copy(sent, i, DJ_ITEM_EDIT);
        }
        return o;
    }

    private String sureDj(JSONObject u, JSONObject b) {
        String id = b.getString("orderId");
        if (id == null || id.isEmpty()) throw new Fail("500", "请先保存再确认");
        JSONObject o = saveDj(u, b);
        o.put("confirmed", true);
        return id;
    }

    // ---------------- notices (tzd): status 2 created, 0 to dispatch, 1 to finish, 3 done, 4 made a work order

    /** A new notice (created) from one step of a spot-check order. */
    private String createTzd(JSONObject u, JSONObject b) {
        JSONObject o = need(djOrders, "orderId", b.getString("orderId"), "点检工单不存在");
        JSONObject step = need(o.getJSONArray("itemList"), "item", b.getString("item"), "点检项不存在");
        JSONObject f = find(factories, "werks", o.getString("werks"));
        JSONObject pos = find(parts(o.getString("equnr")), "matnr", step.getString("positionMatnr"));
        String detail = step.getString("deviceDetailInfo");
        JSONObject n = new JSONObject(true);
        n.put("reqId", newId("TZ"));
        n.put("type", "2");
        n.put("status", "2");
        for (String k : new String[]{"equnr", "eqktx", "werks", "kostl", "orderId"}) n.put(k, o.getString(k));
        n.put("werksname", f == null ? null : f.getString("werksname"));
        n.put("reqTxt", step.getString("ltxa1") + (detail == null || detail.isEmpty() ? "" : "：" + detail));
        n.put("positionMatnr", step.getString("positionMatnr"));
        n.put("maktx", pos == null ? null : pos.getString("maktx"));
        n.put("w1Pernr", u.getString("userId"));
        n.put("w1Pernrname", u.getString("userName"));
        n.put("createUser", u.getString("userId"));
        n.put("createDate", now());
        n.put("createDate1", now().substring(0, 10));
        for (String k : LONGS) n.put(k, 0L);
        notices.add(n);
        return n.getString("reqId");
    }

    private JSONObject tzd(JSONObject b) {
        return need(notices, "reqId", b.getString("reqId"), "通知单不存在");
    }

    private JSONObject needResp(JSONObject b) {
        if (b.getString("respEmp") == null || b.getString("respEmp").isEmpty()) throw new Fail("500", "请选择负责人");
        return b;
    }

    /** Stores the given fields of a notice in state `from`, then moves it to state `to` (null: stays). */
    private JSONObject editTzd(JSONObject b, String from, String[] fields, String to) {
        JSONObject n = tzd(b);
        if (!from.equals(n.getString("status"))) throw new Fail("500", "通知单状态已变更，请刷新");
        copy(b, n, fields);
        JSONObject emp = find(employees, "userid", n.getString("respEmp"));
        if (emp != null && (n.getString("respEmpname") == null || n.getString("respEmpname").isEmpty())) {
            n.put("respEmpname", emp.getString("userName"));
        }
        if (to != null) {
            n.put("status", to);
            n.put("type", to);
        }
        return n;
    }

    private String completeTzd(JSONObject b) {
        JSONObject n = editTzd(b, "1", FINISH, "3");
        finishTimes(n);
        return n.getString("reqId");
    }

    private static void finishTimes(JSONObject r) {
        long s = r.getLongValue("troubleSDate"), e = r.getLongValue("troubleEDate");
        if (s > 0 && e >= s) r.put("troubleMinute", String.valueOf((e - s) / 60000));
        r.put("sjWcDate", now());
    }

    // ---------------- work orders ----------------

    /** Makes an open work order from a notice: a check step and a repair step with the position's part. */
    private String toOrder(JSONObject u, JSONObject n, String type) {
        JSONObject d = need(devices, "equnr", n.getString("equnr"), "设备不存在");
        String id = newId("WO"), now = now();
        JSONObject o = new JSONObject(true);
        o.put("orderId", id);
        o.put("orderType", type);
        o.put("reqId", n.getString("reqId"));
        o.put("reqType", n.getString("reqType"));
        o.put("orderTxt", n.getString("reqTxt"));
        o.put("reqNote", n.getString("reqTxt"));
        for (String k : new String[]{"equnr", "eqktx", "werks", "kostl", "respEmp", "respEmpname", "troubleBx", "tjSign"}) {
            o.put(k, n.getString(k));
        }
        o.put("pstxt", n.getString("maktx"));
        o.put("troubleSDate", n.getLongValue("troubleSDate"));
        o.put("troubleEDate", 0L);
        o.put("planWcDate", n.getLongValue("planWcDate") > 0 ? format(n.getLongValue("planWcDate")) : null);
        o.put("w1Pernr", u.getString("userId"));
        o.put("w1Pernrname", u.getString("userName"));
        o.put("createUser", u.getString("userId"));
        o.put("createDate", now);
        o.put("createDate1", now.substring(0, 10));
        o.put("wgSign", "N");
        JSONObject part = find(parts(d.getString("equnr")), "matnr", n.getString("positionMatnr"));
        JSONArray items = new JSONArray();
        String[][] steps = {{"0010", "故障检查"}, {"0020", part == null ? "维修处理" : "维修更换" + part.getString("maktx")}};
        for (String[] s : steps) {
            JSONObject i = new JSONObject(true);
            i.put("orderId", id);
            i.put("item", s[0]);
            i.put("ltxa1", s[1]);
            i.put("arbpl", d.getString("arbpl"));
            i.put("createUser", u.getString("userId"));
            i.put("createDate", now);
            if (part != null) {
                i.put("positionMatnr", part.getString("matnr"));
                i.put("maktx", part.getString("maktx"));
            }
            items.add(i);
        }
        o.put("orderItemList", items);
        orders.add(o);
        if (part != null) {
            JSONObject m = new JSONObject(true);
            m.put("orderId", id);
            m.put("item", "0020");
            m.put("matnr", part.getString("matnr"));
            m.put("maktx", part.getString("maktx"));
            m.put("bdmng", "1");
            m.put("unit", "个");
            m.put("bjNo", part.getString("matnr"));
            m.put("llQty", "0");
            m.put("createUser", u.getString("userId"));
            m.put("createDate", now);
            matnrs.add(m);
        }
        n.put("qmnum", id);
        return id;
    }

    /** Names the work order's type (djTypename) after its orderType, as the dispatch screen names them. */
    private static JSONObject typeNamed(JSONObject r) {
        r.put("djTypename", ORDER_TYPE_NAMES.get(r.getString("orderType")));
        return r;
    }

    private JSONObject orderDetail(JSONObject o) {
        JSONObject r = typeNamed(without(o, "orderItemList"));
        JSONArray items = new JSONArray();
        for (Object x : o.getJSONArray("orderItemList")) {
            JSONObject i = without((JSONObject) x);
            i.put("showBj", matnrs.stream().anyMatch(m -> ((JSONObject) m).getString("orderId").equals(i.getString("orderId"))
                    && ((JSONObject) m).getString("item").equals(i.getString("item"))));
            items.add(i);
        }
        r.put("orderItemList", items);
        return r;
    }

    private String completeOrder(JSONObject u, JSONObject b) {
        JSONObject o = need(orders, "orderId", b.getString("orderId"), "工单不存在");
        if ("Y".equals(o.getString("wgSign"))) throw new Fail("500", "工单已完工");
        copy(b, o, FINISH);
        JSONArray in = b.getJSONArray("orderItemList");
        for (Object x : o.getJSONArray("orderItemList")) {
            JSONObject sent = in == null ? null : find(in, "item", ((JSONObject) x).getString("item"));
            if (sent != null) copy(sent, (JSONObject) x, WORK_ITEM_EDIT);
        }
        finishTimes(o);
        o.put("wgSign", "Y");
        o.put("wgDate", now());
        o.put("wgUser", u.getString("userId"));
        return o.getString("orderId");
    }

    private String saveMatnr(JSONObject b) {
        JSONArray list = b.getJSONArray("pmMroOrderItemMatnrList");
        if (list == null) throw new Fail("500", "备件列表为空");
        for (Object x : list) {
            JSONObject s = (JSONObject) x;
            List<JSONObject> hit = filter(matnrs, m -> m.getString("orderId").equals(s.getString("orderId"))
                    && m.getString("item").equals(s.getString("item")) && m.getString("matnr").equals(s.getString("matnr")), m -> m);
            if (hit.isEmpty()) throw new Fail("500", "备件不存在：" + s.getString("matnr"));
            hit.get(0).put("llQty", s.getString("llQty"));
        }
        return String.valueOf(list.size());
    }

    // ---------------- helpers ----------------

    private String newId(String prefix) {
        return String.format("%s%04d", prefix, ++seq);
    }

    private static String now() {
        return format(System.currentTimeMillis());
    }

    private static String format(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    /** True when the request leaves `key` empty, or sends the record's value. */
    private static boolean eq(JSONObject b, String key, String value) {
        String want = b.getString(key);
        return want == null || want.trim().isEmpty() || want.trim().equals(value);
    }

    private static JSONObject find(JSONArray list, String key, String value) {
        if (list == null || value == null) return null;
        for (Object x : list) {
            if (value.equals(((JSONObject) x).getString(key))) return (JSONObject) x;
        }
        return null;
    }

    private static JSONObject need(JSONArray list, String key, String value, String message) {
        JSONObject r = find(list, key, value);
        if (r == null) throw new Fail("500", message + "：" + value);
        return r;
    }

    private static List<JSONObject> filter(JSONArray list, Predicate<JSONObject> keep,
                                           Function<JSONObject, JSONObject> map) {
        List<JSONObject> r = new ArrayList<>();
        for (Object x : list) {
            if (keep.test((JSONObject) x)) r.add(map.apply((JSONObject) x));
        }
        return r;
    }

    private static String count(JSONArray list, Predicate<JSONObject> keep) {
        return String.valueOf(filter(list, keep, x -> x).size());
    }

    /** BasePageBean: pageNum from 1, hasNextPage while more remain. */
    private static JSONObject page(List<JSONObject> all, boolean newestFirst, JSONObject b) {
        List<JSONObject> list = new ArrayList<>(all);
        if (newestFirst) Collections.reverse(list);
        int num = Math.max(1, b.getIntValue("pageNum")), size = b.getIntValue("pageSize") > 0 ? b.getIntValue("pageSize") : 10;
        int from = Math.min((num - 1) * size, list.size()), to = Math.min(from + size, list.size());
        JSONObject p = new JSONObject(true);
        p.put("hasNextPage", to < list.size());
        p.put("list", list.subList(from, to));
        return p;
    }

    private static JSONObject pick(JSONObject src, String... keys) {
        JSONObject r = new JSONObject(true);
        for (String k : keys) r.put(k, src.get(k));
        return r;
    }

    private static JSONObject without(JSONObject src, String... keys) {
        JSONObject r = new JSONObject(true);
        r.putAll(src);
        for (String k : keys) r.remove(k);
        return r;
    }

    /** Copies the sent fields; the long time fields count an absent value as 0. */
    private static void copy(JSONObject from, JSONObject to, String[] keys) {
        for (String k : keys) {
            if (!from.containsKey(k)) continue;
            boolean isLong = false;
            for (String l : LONGS) isLong |= l.equals(k);
            to.put(k, isLong ? (Object) from.getLongValue(k) : from.getString(k));
        }
    }
}
