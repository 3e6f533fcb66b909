// Stand-in for the app's backend (test/dev only): the endpoints of the older lock/, cleanmanage/,
// repairmanage/ screens, the old CF contract entry (SignInfoCFActivity), the keeper details and the
// private-letter page (seed-older-repair.json). Old repair orders join the newer repair list (repairOrders).
package standin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static standin.StandInServer.fail;
import static standin.StandInServer.html;
import static standin.StandInServer.ok;

final class OlderRepairRoutes {

    private static final String LOCK = "/houseKeeper/smartlock/";
    private static final String TENANT = "1001100040001";
    private static final String KEEPER = "1001100040003";
    /** Entry types of getTimesPassword: the resident, an agent (work number), someone else (phone). */
    private static final String SELF = "1";
    private static final String AGENT = "2";
    /** SignInfoCFActivity's deposit codes (押0-2) and pay-cycle codes (付1-12, 全部), in display order. */
    private static final List<String> DEPOSITS = Arrays.asList("1000200350001", "1000200350002", "1000200350003");
    private static final List<String> CYCLES = Arrays.asList("1000200360001", "1000200360006", "1000200360002", "1000200360007",
            "1000200360008", "1000200360003", "1000200360009", "1000200360010", "1000200360011", "1000200360012",
            "1000200360013", "1000200360004", "1000200360005");

    private OlderRepairRoutes() {
    }

    static void register(StandInServer s) {
        final Store st = s.store;
        // the housekeeper's houses (SelectHouseActivity) and their customers by who pays
        s.route("/houseKeeper/my/houseList", true, q -> ok(Store.page(st.select("keeperHouses", q, "housekeeperId=@userId",
                "adminAddress~" + decode(q.str("customerName"))), q)));
        s.route("/getCustomerListForHkeeper", true, q -> ok(customers(st, q)));
        // repair orders (AddRepairOrderActivity; ProviderInfoActivity's supplier)
        s.route("/repairBaseInfo", true, q -> ok(st.all("keeperRepairGoods")));
        s.route("/addRepairOrderForKeeper", true, q -> addRepairOrder(st, q));
        s.route("/saveSupplierInter", true, q -> ok(st.save("supplierInters", "maintainNo", q, "maintainNo", "supplierType",
                "supplier", "supplierPhone", "gmtVisitingStart", "gmtVisitingEnd")));
        // cleaning orders
        s.route("/addCleaningOrderForHkeeper", true, q -> addCleaningOrder(st, q));
        s.route("/getCleaningOrderListForHkeeper", true, q -> ok(Store.page(st.select("cleaningOrders", q, "housekeeperId=@userId"), q)));
        // smart locks
        s.route(LOCK + "smartlockList", true, q -> ok(lockList(st, q)));
        s.route(LOCK + "smartlockDetail", true, q -> {
            JSONObject lock = st.find("smartLocks", "lockId", q.str("lockId"));
            return lock == null ? fail("", "智能锁不存在") : ok(lock);
        });
        s.route(LOCK + "selectUserDialog", true, q -> {
            JSONObject agent = st.find("accounts", "userId", q.str("userid"));
            return agent == null ? fail("", "工号不存在") : ok(pick(agent, "userId", "username", "mobile"));
        });
        // GetTimesPsdEntity carries no token: the lock id identifies the request
        s.route(LOCK + "getTimesPassword", false, q -> timesPassword(st, q));
        // keeper details
        s.route("/houseKeeper/humanResourceDetail", true, q -> {
            JSONObject a = st.find("accounts", "userId", q.str("userId"));
            if (a == null) {
                return fail("", "人员不存在");
            }
            JSONObject d = pick(a, "userId", "store", "headPic", "area", "phone", "email", "mobile", "position", "qq");
            d.put("userName", a.get("username"));
            d.put("deptName", a.get("deptname"));
            return ok(d);
        });
        // the old CF (rent-out) contract entry; saveCFContract sends its fields (and token) as one JSON form field
        s.route("/houseKeeper/addCFContract", true, q -> {
            JSONObject c = st.find("cfContractInfos", "id", q.str("modifyId"));
            return c == null ? fail("", "承租合同不存在") : ok(c);
        });
        s.route("/houseKeeper/saveCFContract", false, q -> saveCfContract(st, q));
        // the private letters page of MessageWebViewActivity
        s.route("/houseKeeper/privateLeter/privateLeterLists", true, q -> letters(st, q));
    }

    private static List<JSONObject> customers(Store st, Request q) {
        List<JSONObject> list = new ArrayList<>();
        if (KEEPER.equals(q.str("clnWhoPayTheBill"))) {
            JSONObject me = new JSONObject();
            me.put("customerId", q.user.get("userId"));
            me.put("customerName", q.user.get("username"));
            me.put("contractId", "");
            me.put("contractCode", "");
            list.add(me);
        } else {
            list.addAll(st.select("keeperCustomers", q, "houseId=" + q.str("clnHouseId"), "payer=" + q.str("clnWhoPayTheBill")));
        }
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject c : list) {
            // the repair screen reads the names in lower case (RepariApplyerBean), the cleaning screen as they are
            JSONObject row = pick(c, "customerId", "customerName", "contractId", "contractCode");
            for (String field : new String[]{"customerId", "customerName", "contractId", "contractCode"}) {
                row.put(field.toLowerCase(), c.get(field));
            }
            rows.add(row);
        }
        return rows;
    }

    private static JSONObject addRepairOrder(Store st, Request q) {
        for (String field : new String[]{"adminAddress", "repairUserId", "repairGoods", "gmtVisitingStart", "gmtVisitingEnd", "contactPeople", "contactTel"}) {
            if (q.str(field) == null || q.str(field).isEmpty()) {
                return fail("", "缺少必填项: " + field);
            }
        }
        JSONObject house = st.find("keeperHouses", "contractId", q.str("sfContractId"));
        if (house == null || !q.user.getString("userId").equals(house.getString("housekeeperId"))) {
            return fail("", "房源不存在");
        }
        // the goods by name (from their codes), what was written of each, and whether each is a return repair
        String[] codes = q.str("repairGoods").split(",");
        List<String> names = new ArrayList<>();
        for (String code : codes) {
            JSONObject g = st.find("keeperRepairGoods", "code", code);
            names.add(g == null ? code : g.getString("description"));
        }
        String goods = decode(q.str("repairGoodDesc")).replace('\t', '，');
        // the first good's kind
        JSONObject firstGood = st.find("keeperRepairGoods", "code", codes[0]);
        JSONObject first = firstGood == null ? null : st.find("keeperRepairGoods", "code", firstGood.getString("parenrCode"));
        JSONObject order = new JSONObject();
        order.put("maintainNo", "WX" + new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date()));
        order.put("housekeeperId", q.user.get("userId"));
        order.put("sfContractId", q.str("sfContractId"));
        order.put("contractCode", q.str("contractCode"));
        order.put("repairName", decode(q.str("contactPeople")));
        order.put("repairTel", q.str("contactTel"));
        order.put("repairUserName", decode(q.str("repairUserName")));
        order.put("customerType", q.str("customerType"));
        order.put("projectName", house.get("projectName"));
        order.put("houseCode", house.get("houseCode"));
        order.put("maintainGood", String.join("，", names));
        order.put("breakDownInfo", goods);
        order.put("isRtnRepair", q.str("isRtnRepair"));
        order.put("breakDownDesc", decode(q.str("repairDesc")));
        order.put("breakDownPic", q.str("repairPics") == null ? "" : q.str("repairPics"));
        order.put("goodUrl", order.getString("breakDownPic").split(";")[0]);
        order.put("maintainType", first == null ? "" : first.get("description"));
        order.put("gmtVisitingStart", q.str("gmtVisitingStart"));
        order.put("gmtVisitingEnd", q.str("gmtVisitingEnd"));
        order.put("status", "待处理");
        order.put("repairTime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        st.all("repairOrders");
        q.params.clear();
        q.params.putAll(order);
        return ok(st.save("repairOrders", "maintainNo", q));
    }

    private static JSONObject addCleaningOrder(Store st, Request q) {
        JSONObject house = st.find("keeperHouses", "id", q.str("clnHouseId"));
        if (house == null || !q.user.getString("userId").equals(house.getString("housekeeperId"))) {
            return fail("", "房源不存在");
        }
        for (String field : new String[]{"clnHouseAddr", "clnContactPerson", "clnRemark", "clnTargetUsername"}) {
            q.params.put(field, decode(q.str(field)));
        }
        q.params.put("housekeeperId", q.user.get("userId"));
        q.params.put("clnOrderNo", "BJ" + new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date()));
        return ok(st.save("cleaningOrders", "clnOrderNo", q, "clnHouseId", "clnOrderType", "clnWhoPayTheBill",
                "clnExpectedTimeStart", "clnExpectedTimeEnd", "clnContactPerson", "clnContactPhone"));
    }

    /** The user's locks grouped by project (IntelligentLockListEntity). */
    private static List<JSONObject> lockList(Store st, Request q) {
        Map<String, JSONObject> groups = new LinkedHashMap<>();
        for (JSONObject lock : st.select("smartLocks", q, "housekeeperId=@userId")) {
            JSONObject group = groups.get(lock.getString("projectName"));
            if (group == null) {
                group = new JSONObject();
                group.put("id", groups.size() + 1);
                group.put("projectName", lock.get("projectName"));
                group.put("smartLockList", new ArrayList<JSONObject>());
                groups.put(lock.getString("projectName"), group);
            }
            ((List<JSONObject>) group.get("smartLockList")).add(lock);
        }
        return new ArrayList<>(groups.values());
    }

    /** Sends a one-time password to who enters: the resident, the agent of the work number, or the phone given. */
    private static JSONObject timesPassword(Store st, Request q) {
        JSONObject lock = st.find("smartLocks", "lockId", decode(q.str("lockId")));
        String reason = q.str("inDoorReason");
        if (lock == null) {
            return fail("", "智能锁不存在");
        }
        if (reason == null || reason.trim().isEmpty()) {
            return fail("", "原因不能为空");
        }
        String type = q.str("inDoorPeopleType");
        String phone;
        if (SELF.equals(type)) {
            phone = lock.getString("residentPhone");
        } else if (AGENT.equals(type)) {
            JSONObject agent = st.find("accounts", "userId", q.str("inDoorPeopleId"));
            phone = agent == null ? null : agent.getString("mobile");
        } else {
            phone = q.str("inDoorPeoplePhone");
        }
        if (phone == null || phone.isEmpty()) {
            return fail("", "开门人电话不能为空");
        }
        JSONObject sent = pick(q.params, "lockId", "inDoorPeopleType", "inDoorReason", "inDoorPeopleId");
        sent.put("lockId", lock.get("lockId"));
        sent.put("phone", phone);
        sent.put("password", String.format("%06d", (int) (Math.random() * 1000000)));
        sent.put("sendTime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        st.all("lockTimesPasswords");
        q.params.clear();
        q.params.putAll(sent);
        st.save("lockTimesPasswords", "id", q);
        JSONObject answer = ok(null);
        answer.put("errorMsg", "临时密码已发送至" + phone + "（开门原因：" + reason.trim() + "）");
        return answer;
    }

    private static JSONObject saveCfContract(Store st, Request q) {
        JSONObject form = JSON.parseObject(q.str("saveCFContract"));
        JSONObject c = form == null ? null : st.find("cfContractInfos", "id", form.getString("id"));
        if (c == null) {
            return fail("", "承租合同不存在");
        }
        for (String field : new String[]{"peopleNum", "netPrice", "monthRent", "contractStartDate", "contractEndDate", "depositType", "paymentType"}) {
            if (form.getString(field) == null || form.getString(field).isEmpty()) {
                return fail("", "缺少必填项: " + field);
            }
        }
        for (String field : new String[]{"peopleNum", "netPrice", "taxFlag", "taxRate", "monthRent", "signingCycle", "signingCycleDay",
                "contractStartDate", "contractEndDate", "depositType", "paymentType", "payDeposit", "serviceFee", "financeProperty",
                "isIncrease", "netPriceY2", "monthRentY2", "netPriceY3", "monthRentY3", "netPriceY4", "monthRentY4", "rentUse"}) {
            c.put(field, form.get(field));
        }
        c.put("depositTypeDisp", String.valueOf(DEPOSITS.indexOf(form.getString("depositType"))));
        int cycle = CYCLES.indexOf(form.getString("paymentType"));
        c.put("paymentTypeDisp", cycle == CYCLES.size() - 1 ? "全部" : String.valueOf(cycle + 1));
        // its print record: the company lets the house to the tenant
        ContractRoutes.printRecord(st, q, c.getString("id"), "CF", st.settings().getString("company"), c.getString("tenantName"),
                c.getString("monthRent"), c.getString("contractStartDate"), c.getString("contractEndDate")).put("deposit", c.get("payDeposit"));
        return ok(c);
    }

    private static JSONObject letters(Store st, Request q) {
        StringBuilder page = new StringBuilder("<html><body><h3>私信</h3><ul id=\"letters\">");
        for (JSONObject l : st.select("privateLetters", q, "receiverId=@userId")) {
            String go = "estimate".equals(l.getString("type")) ? "goEstimateList" : "goLockPasswordApplyList";
            page.append("<li onclick=\"window.webView.").append(go).append("('')\"><b>").append(esc(l.getString("title")))
                    .append("</b> ").append(esc(l.getString("content"))).append(" <i>").append(esc(l.getString("sendTime")))
                    .append("</i></li>");
        }
        return html(page.append("</ul></body></html>"));
    }

    private static JSONObject pick(Map<String, Object> record, String... fields) {
        JSONObject copy = new JSONObject(new HashMap<String, Object>());
        for (String field : fields) {
            copy.put(field, record.get(field));
        }
        return copy;
    }

    /** The screens URL-encode names and notes once more before sending. */
    private static String decode(String text) {
        try {
            return text == null ? "" : URLDecoder.decode(text, "UTF-8");
        } catch (Exception e) {
            return text;
        }
    }

    private static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
