// Stand-in for the app's backend (test/dev only): the customer endpoints - grabbing new customers,
// private customers, viewings, the communication log and the viewing passwords (seed-customer.json).
package standin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static standin.StandInServer.fail;
import static standin.StandInServer.ok;

final class CustomerRoutes {

    private static final String BROKER = "1000400070001";
    private static final String MANAGER = "1000400070003";

    static void register(final StandInServer s) {
        final Store st = s.store;
        // 抢客: customers nobody has grabbed; each goes to one broker only
        s.route("/work/tenantManager/v1/grabTenantList", true, q -> ok(Store.page(st.select("grabOrders", q, "grabbedBy="), q)));
        s.route("/houseKeeper/v1/grabOrder", true, q -> grab(st, q));
        s.route("/work/tenantManager/v1/myGrabTenantList", true, q -> ok(Store.page(grabbedFor(st, q), q)));
        s.route("/work/order/v1/getCfAppointmentDetail", true, q -> appointment(st, q));
        // 私客
        s.route("/houseKeeper/tenantManager/getListTenantPrivate", true, q -> ok(Store.page(privateList(st, q), q)));
        s.route("/houseKeeper/tenantManager/v1/getTenantById", true, q -> {
            JSONObject t = st.find("tenants", "id", q.str("tenantId"));
            return t == null ? fail("", "租客不存在") : ok(t);
        });
        s.route("/houseKeeper/tenantManager/v1/saveTenantInfo", true, q -> saveTenant(st, q));
        // the form's business circles and subway lines come from RentRoutes (businessCircles, subwayLines)
        s.route("/work/tenantManager/v1/getTenantSource", true, q -> ok(st.all("tenantSources")));
        s.route("/getProjectList", true, q -> ok(st.select("plots", q, "businessCircleId~?businessCircleId")));
        s.route("/v1/getDictData", true, q -> ok(st.select("dicts", q, "parentDictId=?parentDictId")));
        // 约看
        s.route("/houseKeeper/v1/waitRentList", true, q -> ok(Store.page(st.select("viewingHouses", q,
                "projectId=?projectId", "houseCode~?houseCode", "rentType=?rentType"), q)));
        s.route("/houseKeeper/tenantManager/v1/saveTenantVisitHousePlanMulti", true, q -> saveVisits(st, q));
        s.route("/houseKeeper/tenantManager/getListTenantVisitHousePlan", true, q -> ok(Store.page(newestFirst(st.select("visitPlans", q,
                "tenantId=?tenantId", "houseId=?houseId", "roomId=?roomId"), "createtime"), q)));
        // 约看密码: my viewings at houses with a smart lock
        s.route("/work/smartLockAction/smartLockHouseAppointmentPlan", true, q -> ok(Store.page(newestFirst(st.select("visitPlans", q,
                "creatorId=@userId", "isLock=1"), "visitPlanTime"), q)));
        // 沟通记录
        s.route("/houseKeeper/v1/contactResultList", true, q -> {
            // neither a customer nor a house (a customer not yet saved): the asking user's own talks
            if ((q.str("tenantId") == null || q.str("tenantId").isEmpty()) && (q.str("houseid") == null || q.str("houseid").isEmpty())) {
                q.params.put("housekeeperId", q.user.getString("userId"));
            }
            return ok(Store.page(newestFirst(st.select("contactResults", q,
                    "tenantId=?tenantId", "houseId=?houseid", "housekeeperId=?housekeeperId"), "id"), q));
        });
        s.route("/houseKeeper/v1/saveContactResult", true, q -> {
            if (q.str("tenantId") == null && q.str("houseId") == null && q.str("customId") == null && q.str("id") == null) {
                throw new IllegalArgumentException("缺少必填项: tenantId/houseId");
            }
            // 录入房源 on a task whose talk is recorded already sends no new result
            if ((q.str("result") == null || q.str("result").isEmpty()) && st.find("contactResults", "customId", q.str("customId")) != null) {
                return ok(null);
            }
            q.params.put("id", "");
            JSONObject r = st.save("contactResults", "id", q, "result");
            r.put("createTime", now("yyyy-MM-dd HH:mm:ss"));
            r.put("housekeeperName", q.user.getString("username"));
            r.put("housekeeperId", q.user.getString("userId"));
            return ok(null);
        });
    }

    private static JSONObject grab(Store st, Request q) {
        JSONObject order = st.find("grabOrders", "id", q.str("id"));
        if (order == null) {
            return fail("", "该客户不存在");
        }
        if (!order.getString("grabbedBy").isEmpty()) {
            return fail("", "该客户已被抢，不能重复抢客");
        }
        order.put("grabbedBy", q.user.getString("userId"));
        JSONObject answer = ok(null);
        answer.put("msg", "抢客成功，是否查看预约看房详情？");
        return answer;
    }

    /** A broker's own grabs; a store manager sees the grabs of the brokers of the store. */
    private static List<JSONObject> grabbedFor(Store st, Request q) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject order : st.all("grabOrders")) {
            JSONObject by = st.find("accounts", "userId", order.getString("grabbedBy"));
            if (by != null && (by == q.user || MANAGER.equals(q.user.getString("userRole"))
                    && by.getString("storeId").equals(q.user.getString("storeId")))) {
                list.add(order);
            }
        }
        return list;
    }

    private static JSONObject appointment(Store st, Request q) {
        JSONObject order = st.find("grabOrders", "id", q.str("id"));
        if (order == null || order.getString("grabbedBy").isEmpty()) {
            return fail("", "没有该客户的预约信息");
        }
        JSONObject data = new JSONObject();
        for (String f : new String[]{"id", "tenantName", "tenantMobile", "visitPlanList"}) {
            data.put(f, order.get(f));
        }
        return ok(data);
    }

    /** searchWord is the typed text, or "text/pinjie" + gao, zhong, di, 1 (整租), 2 (合租) slots. */
    private static List<JSONObject> privateList(Store st, Request q) {
        String[] slots = (q.str("searchWord") == null ? "" : q.str("searchWord")).split("/pinjie", -1);
        List<String> levels = new ArrayList<>();
        List<String> rentTypes = new ArrayList<>();
        for (int i = 1; i < slots.length; i++) {
            if (!slots[i].isEmpty()) {
                (i <= 3 ? levels : rentTypes).add(slots[i]);
            }
        }
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject t : newestFirst(st.all("tenants"), "id")) {
            JSONObject owner = st.find("accounts", "userId", t.getString("belongsUserId"));
            boolean mine = BROKER.equals(q.user.getString("userRole")) ? owner == q.user
                    : owner != null && owner.getString("storeId").equals(q.user.getString("storeId"));
            String text = t.getString("tenantName") + t.getString("tenantPhone") + t.getString("tenantNum");
            if (mine && text.contains(slots[0]) && (levels.isEmpty() || levels.contains(t.getString("intentionLevel")))
                    && (rentTypes.isEmpty() || rentTypes.contains(t.getString("rentType")))) {
                JSONObject row = new JSONObject();
                row.put("tenantinfoid", t.get("id"));
                row.put("mstId", t.get("orderId"));
                row.put("startprice", t.get("startPrice"));
                row.put("endprice", t.get("endPrice"));
                row.put("tenantCode", t.get("tenantNum"));
                row.put("projectname", t.get("projectName"));
                row.put("fewroom", t.get("fewRoom"));
                row.put("fewtoilet", t.get("fewToilet"));
                for (String f : new String[]{"tenantName", "tenantPhone", "rentType", "orderType", "createtime",
                        "colorOfLight", "hasIntention", "ordersCameFrom"}) {
                    row.put(f, t.get(f));
                }
                list.add(row);
            }
        }
        return list;
    }

    private static JSONObject saveTenant(Store st, Request q) {
        for (String f : new String[]{"tenantName", "tenantPhone", "tenantSex", "fewRoom", "startPrice", "endPrice", "tenantSourceType"}) {
            if (q.str(f) == null || q.str(f).isEmpty()) {
                return fail("", "缺少必填项: " + f);
            }
        }
        JSONObject t = q.str("id") == null ? null : st.find("tenants", "id", q.str("id"));
        if (q.str("id") != null && (t == null || !q.user.getString("userId").equals(t.getString("belongsUserId")))) {
            return fail("", "租客不存在");
        }
        if (t == null) {
            long id = 5001;
            for (JSONObject other : st.all("tenants")) {
                id = Math.max(id, other.getLongValue("id") + 1);
            }
            t = new JSONObject();
            t.put("id", id);
            t.put("tenantNum", "KH" + id);
            t.put("belongsUserId", q.user.getString("userId"));
            t.put("createtime", now("yyyy-MM-dd HH:mm"));
            t.put("visitPlan", new JSONArray());
            t = addTo(st, "tenants", q, t);
        }
        for (String f : Arrays.asList("tenantName", "tenantPhone", "tenantSex", "fewRoom", "fewToilet", "startPrice", "endPrice",
                "tenantSourceType", "rentType", "seeHouseExpectedTime", "intentionLeaseTime", "tenantOccupation", "businessCircleId",
                "projectInfoId", "checkInExpectedTime", "backupPhone", "remark", "erpTenantNo", "orderId", "orderType")) {
            if (q.params.containsKey(f)) {
                t.put(f, q.params.get(f));
            }
        }
        t.put("tenantSexName", dictName(st, "1010001", q.str("tenantSex")));
        t.put("seeHouseExpectedTimeName", dictName(st, "100020064", q.str("seeHouseExpectedTime")));
        t.put("intentionLeaseTimeName", dictName(st, "100020065", q.str("intentionLeaseTime")));
        t.put("tenantOccupationName", dictName(st, "10136", q.str("tenantOccupation")));
        t.put("tenantSourceTypeName", sourceName(st.all("tenantSources"), q.str("tenantSourceType")));
        t.put("rentTypeName", "1".equals(q.str("rentType")) ? "整租" : "2".equals(q.str("rentType")) ? "合租" : "");
        JSONObject circle = st.find("businessCircles", "id", q.str("businessCircleId"));
        t.put("businessCircleName", circle == null ? null : circle.get("buscirName"));
        JSONObject plot = st.find("plots", "id", q.str("projectInfoId"));
        t.put("projectName", plot == null ? null : plot.get("name"));
        Object date = q.params.get("checkInExpectedTime");
        t.put("checkInExpectedTimeFmt", date instanceof Number
                ? new SimpleDateFormat("yyyy-MM-dd").format(new Date(((Number) date).longValue())) : null);
        t.put("lineInfo", lineInfo(st, array(q, "lineInfo")));
        JSONArray plans = array(q, "visitPlan");
        if (!plans.isEmpty()) {
            t.put("visitPlan", visitPlans(st, q.str("orderId"), plans));
        }
        JSONObject data = new JSONObject();
        data.put("tenantId", t.getString("id"));
        data.put("tenantCode", t.getString("tenantNum"));
        return ok(data);
    }

    /** The order's viewing plans with the time and meeting place the broker entered for each. */
    private static JSONArray visitPlans(Store st, String orderId, JSONArray entered) {
        JSONObject order = st.find("grabOrders", "id", orderId);
        JSONArray plans = new JSONArray();
        for (int i = 0; i < entered.size(); i++) {
            JSONObject plan = new JSONObject(entered.getJSONObject(i));
            JSONArray ofOrder = order == null ? new JSONArray() : order.getJSONArray("visitPlanList");
            for (int j = 0; j < ofOrder.size(); j++) {
                if (ofOrder.getJSONObject(j).getString("id").equals(plan.getString("id"))) {
                    plan.put("adminAddress", ofOrder.getJSONObject(j).get("adminAddress"));
                }
            }
            plans.add(plan);
        }
        return plans;
    }

    /** Lines and stations the form sends by id, named from the subway lines. */
    private static JSONArray lineInfo(Store st, JSONArray sent) {
        JSONArray lines = new JSONArray();
        for (int i = 0; i < sent.size(); i++) {
            JSONObject line = st.find("subwayLines", "id", sent.getJSONObject(i).getString("id"));
            if (line == null) {
                throw new IllegalArgumentException("地铁线路不存在");
            }
            JSONArray stations = new JSONArray();
            JSONArray sentStations = sent.getJSONObject(i).getJSONArray("stationInfo");
            for (int j = 0; sentStations != null && j < sentStations.size(); j++) {
                for (Object o : line.getJSONArray("stationList")) {
                    JSONObject station = (JSONObject) o;
                    if (station.getString("id").equals(sentStations.getJSONObject(j).getString("id"))) {
                        JSONObject named = new JSONObject();
                        named.put("id", station.getString("id"));
                        named.put("stationName", station.get("stationName"));
                        stations.add(named);
                    }
                }
            }
            JSONObject named = new JSONObject();
            named.put("id", line.getString("id"));
            named.put("lineName", line.get("lineName"));
            named.put("stationInfo", stations);
            lines.add(named);
        }
        return lines;
    }

    private static JSONObject saveVisits(Store st, Request q) {
        JSONArray tenants = array(q, "tenantAndOrderIds");
        JSONArray houses = array(q, "houseAndRoomIds");
        if (houses.isEmpty() || q.str("visitPlanTime") == null || q.str("visitPlanTime").isEmpty()) {
            return fail("", "请选择房源和约看时间");
        }
        for (int i = 0; i < tenants.size(); i++) {
            JSONObject tenant = st.find("tenants", "id", tenants.getJSONObject(i).getString("tenantId"));
            if (tenant == null) {
                return fail("", "租客不存在");
            }
            for (int j = 0; j < houses.size(); j++) {
                JSONObject ids = houses.getJSONObject(j);
                JSONObject house = null;
                for (JSONObject h : st.all("viewingHouses")) {
                    if (h.getString("houseId").equals(ids.getString("houseId"))
                            && String.valueOf(h.get("roomId")).equals(String.valueOf(ids.get("roomId")))) {
                        house = h;
                    }
                }
                if (house == null) {
                    return fail("", "房源不存在");
                }
                JSONObject plan = new JSONObject();
                plan.put("id", st.all("visitPlans").size() + 9001);
                plan.put("tenantId", tenant.get("id"));
                plan.put("tenantName", tenant.get("tenantName"));
                plan.put("tenantNum", tenant.get("tenantNum"));
                plan.put("tenantPhone", tenant.get("tenantPhone"));
                plan.put("orderId", tenants.getJSONObject(i).get("orderId"));
                plan.put("orderType", tenants.getJSONObject(i).get("orderType"));
                plan.put("houseId", house.get("houseId"));
                plan.put("roomId", house.get("roomId"));
                for (String f : new String[]{"houseCode", "projectName", "rentType", "isLock", "houseAddressSecrecy"}) {
                    plan.put(f, house.get(f));
                }
                plan.put("contractId", house.get("sfContractId"));
                plan.put("price", house.get("rentPrice"));
                plan.put("rentPrice", house.get("rentPrice"));
                plan.put("visitPlanTime", q.str("visitPlanTime"));
                plan.put("createtime", now("yyyy-MM-dd HH:mm:ss"));
                plan.put("creatorId", q.user.getString("userId"));
                plan.put("creatorName", q.user.getString("username"));
                addTo(st, "visitPlans", q, plan);
            }
        }
        return ok(null);
    }

    private static String dictName(Store st, String parent, String id) {
        for (JSONObject d : st.all("dicts")) {
            if (parent.equals(d.getString("parentDictId")) && d.getString("id").equals(id)) {
                return d.getString("dictTypeName");
            }
        }
        return null;
    }

    /** "level 1-level 2-level 3" of a level-3 source id, as the form shows it. */
    private static String sourceName(List<JSONObject> level, String id) {
        for (JSONObject source : level) {
            if (source.getString("id").equals(id)) {
                return source.getString("dictTypeName");
            }
            JSONArray children = source.getJSONArray("getTenantSource");
            if (children != null) {
                List<JSONObject> list = new ArrayList<>();
                for (int i = 0; i < children.size(); i++) {
                    list.add(children.getJSONObject(i));
                }
                String below = sourceName(list, id);
                if (below != null) {
                    return source.getString("dictTypeName") + "-" + below;
                }
            }
        }
        return null;
    }

    private static JSONArray array(Request q, String name) {
        Object value = q.params.get(name);
        if (value instanceof String) {
            value = JSON.parseArray((String) value);
        }
        return value == null ? new JSONArray() : (JSONArray) value;
    }

    /** Adds the record through Store.save (which takes its fields from the request) and keeps its numeric id. */
    private static JSONObject addTo(Store st, String collection, Request q, JSONObject record) {
        Map<String, Object> sent = new LinkedHashMap<>(q.params);
        q.params.clear();
        q.params.putAll(record);
        q.params.put("id", record.getString("id"));
        JSONObject stored = st.save(collection, "id", q);
        stored.put("id", record.get("id"));
        q.params.clear();
        q.params.putAll(sent);
        return stored;
    }

    private static List<JSONObject> newestFirst(List<JSONObject> list, final String field) {
        List<JSONObject> sorted = new ArrayList<>(list);
        Collections.sort(sorted, (a, b) -> String.valueOf(b.get(field)).compareTo(String.valueOf(a.get(field))));
        return sorted;
    }

    private static String now(String pattern) {
        return new SimpleDateFormat(pattern).format(new Date());
    }
}
