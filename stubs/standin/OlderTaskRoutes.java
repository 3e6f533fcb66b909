// Stand-in for the app's backend (test/dev only): the endpoints of the older task screens (moretask/,
// myjourney/, publicorder/, rob/) - the task centre and its entrust / recommendation / viewing / need
// tasks, grabbing public orders, to-do and history lists, contract due dates, the rent-out sign check,
// and the old print approvals (seed-older-task.json).
package standin;

import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import static standin.StandInServer.fail;
import static standin.StandInServer.ok;

final class OlderTaskRoutes {

    private static final String ACCEPTED = "1000100210002";
    private static final String DONE = "1000100210003";
    private static final String PUBLIC = "1000100210001";
    private static final String TO_SIGN = "1000100210007";
    private static final String CF_SIGN = "1000400020006";
    private static final String PENDING = "待审批";
    private static final String MY = "/houseKeeper/mytask/waiting/";
    private static final String HISTORY = "/houseKeeper/historyTask/";

    private OlderTaskRoutes() {
    }

    static void register(final StandInServer s) {
        final Store st = s.store;
        // the task centre: 出租 (entrust and recommendation tasks) and 承租 (viewings and needs) in progress
        s.route("/houseKeeper/rentOutTaskList", true, q -> ok(Store.page(current(st, q, "entrust", "recommend"), q)));
        s.route("/houseKeeper/rentTaskList", true, q -> ok(Store.page(current(st, q, "order", "need"), q)));
        s.route("/houseKeeper/depositDetail", true, q -> detail(st, q, q.str("id")));
        s.route("/houseKeeper/requirementDetail", true, q -> detail(st, q, q.str("id")));
        s.route("/houseKeeper/tenantTaskDetail", true, q -> detail(st, q, q.str("id")));
        s.route("/houseKeeper/contact", true, q -> {
            JSONObject t = st.find("olderTasks", "id", q.str("id"));
            return t == null ? fail("", "任务不存在") : !mine(q, t) ? fail("", "请先抢单") : ok(null);
        });
        // grabbing (抢单 / 受理) and taking a public order private (公单变私单)
        s.route("/houseKeeper/grabOrder", true, q -> take(st, q, q.str("id"), null).fluentPut("msg", "抢单成功"));
        s.route("/houseKeeper/applyPrivateOrder", true, q -> take(st, q, q.str("orderId"),
                "1000300120003".equals(q.str("sourceType")) ? "need" : "order"));
        s.route("/houseKeeper/tenantManager/inputOrder", true, q -> {
            JSONObject t = st.find("olderTasks", "id", q.str("mstId"));
            if (t == null || !mine(q, t)) {
                return fail("", "请先抢单").fluentPut("data", "false");
            }
            t.put("inputOrder", "Y");
            return ok("true");
        });
        // the rent-out sign check of a viewing: the house's pricing, then the signing itself
        s.route("/houseKeeper/checkHouseTenantSign", true, q -> {
            JSONObject t = st.find("olderTasks", "id", q.str("appointmentId"));
            if (t == null || !mine(q, t)) {
                return fail("", "任务不存在");
            }
            return pricing(st, t.getString("houseInfoId")) == null ? fail("", "该房源尚未定价，不能签约") : ok(null);
        });
        s.route("/houseKeeper/getCfPricingPriceInfo", true, q -> {
            JSONObject p = pricing(st, q.str("hosueId"));
            return p == null ? fail("", "该房源尚未定价") : ok(p);
        });
        s.route("/houseKeeper/sign", true, q -> sign(st, q));
        // a closed deal (已成交信息详情)
        s.route("/houseKeeper/houseAmount/getHouseDetail", true, q -> {
            JSONObject d = st.find("houseDeals", "planId", q.str("id"));
            return d == null || !mine(q, d) ? fail("", "未查询到数据") : ok(d);
        });
        // to-do lists and histories of my tasks
        for (final String[] list : new String[][]{{MY + "getWaitingToDoAppointmentList", "order", ACCEPTED},
                {MY + "getWaitingToDoDepositList", "entrust", ACCEPTED}, {MY + "getWaitingToDoRecommendList", "recommend", ACCEPTED},
                {MY + "getWaitingToDoRequirementList", "need", ACCEPTED}, {HISTORY + "getAppointmentHistoryList", "order", DONE},
                {HISTORY + "getEntrustHistoryList", "entrust", DONE}, {HISTORY + "getRecommendHistoryList", "recommend", DONE},
                {HISTORY + "getRequirementHistoryList", "need", DONE}}) {
            s.route(list[0], true, q -> ok(Store.page(rows(st.select("olderTasks", q, "kind=" + list[1], "taskStatus=" + list[2],
                    "housekeeperId=@userId")), q)));
        }
        s.route(MY + "getExpirationReminderList", true, q -> ok(Store.page(st.select("olderReminders", q, "typeFlag=?typeFlag",
                "housekeeperId=@userId", "done=0"), q)));
        s.route(HISTORY + "getExpirationReminderList", true, q -> ok(Store.page(st.select("olderReminders", q, "typeFlag=?typeFlag",
                "housekeeperId=@userId", "done=1"), q)));
        // signings in progress are "signTasks" (the CF ones /houseKeeper/sign adds), ended ones "signHistory"
        s.route(HISTORY + "getMyTaskSignList", true, q -> ok(Store.page(st.select("signHistory", q, "type=?type",
                "houseKeeperId=@userId"), q)));
        // the old print approvals (contractApprovals; /approval/agree and /approval/reject are ContractRoutes')
        s.route("/approval/tasklist", true, q -> ok(Store.page(approvals(st, q, true), q)));
        s.route("/approval/list", true, q -> ok(Store.page(approvals(st, q, false), q)));
        s.route("/approval/detail", true, q -> {
            JSONObject a = st.find("contractApprovals", "taskId", q.str("processId"));
            return a == null ? fail("", "审批不存在") : ok(progress(st, a));
        });
    }

    private static boolean mine(Request q, JSONObject t) {
        return q.user.getString("userId").equals(t.getString("housekeeperId"));
    }

    private static List<JSONObject> current(Store st, Request q, String... kinds) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject t : st.select("olderTasks", q, "housekeeperId=@userId")) {
            if (Arrays.asList(kinds).contains(t.getString("kind")) && !DONE.equals(t.getString("taskStatus"))) {
                JSONObject row = copy(t);
                row.put("ownerPhone", t.get("contact"));
                row.put("houseId", t.get("houseInfoId"));
                list.add(row);
            }
        }
        return list;
    }

    /** A task as its detail screen reads it, called and answered as the store records. */
    private static JSONObject detail(Store st, Request q, String id) {
        JSONObject t = st.find("olderTasks", "id", id);
        if (t == null) {
            return fail("", "任务不存在");
        }
        JSONObject d = copy(t);
        d.put("states", t.get("taskStatus"));
        String phone = t.getString(t.containsKey("contact") ? "contact" : t.containsKey("mobile") ? "mobile" : "tenantMobile");
        d.put("isContacted", st.find("calls", "toPhone", phone) == null ? "N" : "Y");
        boolean answered = st.find("contactResults", "customId", t.getString("customerId")) != null
                || st.find("contactResults", "customId", phone) != null;
        d.put("haveContactResult", answered ? "Y" : "N");
        return ok(d);
    }

    /** Grabs a public task for me (kind, when given, must match). */
    private static JSONObject take(Store st, Request q, String id, String kind) {
        JSONObject t = st.find("olderTasks", "id", id);
        if (t == null || kind != null && !kind.equals(t.getString("kind"))) {
            return fail("", "订单不存在");
        }
        if (mine(q, t)) {
            return fail("", "您已经受理了该任务");
        }
        if (!t.getString("housekeeperId").isEmpty()) {
            return fail("", "该单已被其他经纪人抢走");
        }
        t.put("housekeeperId", q.user.getString("userId"));
        t.put("taskStatus", ACCEPTED);
        return ok(null);
    }

    private static JSONObject pricing(Store st, String houseId) {
        return houseId == null ? null : st.find("cfPricings", "houseId", houseId);
    }

    /** OrderSign of SignChenckActvity: the viewing becomes a rent-out contract to sign. */
    private static JSONObject sign(Store st, Request q) {
        JSONObject t = st.find("olderTasks", "id", q.str("id"));
        if (t == null || !mine(q, t)) {
            return fail("", "任务不存在");
        }
        for (String field : new String[]{"startTime", "endTime", "priceType", "depositType", "price"}) {
            if (q.str(field) == null || q.str(field).isEmpty()) {
                return fail("", "缺少必填项: " + field);
            }
        }
        JSONObject p = pricing(st, t.getString("houseInfoId"));
        if (p != null && Double.parseDouble(q.str("price")) < p.getDoubleValue("minRentPrice")) {
            return fail("", "租金不能低于最低租金" + p.getString("minRentPrice") + "元");
        }
        for (String field : new String[]{"startTime", "endTime", "priceType", "depositType", "price", "serviceFee"}) {
            t.put("sign" + Character.toUpperCase(field.charAt(0)) + field.substring(1), q.str(field));
        }
        t.put("taskStatus", TO_SIGN);
        JSONObject sign = new JSONObject();
        sign.put("signId", t.getString("id"));
        sign.put("type", CF_SIGN);
        sign.put("houseKeeperId", q.user.getString("userId"));
        sign.put("contractId", "");
        sign.put("houseId", t.getString("houseInfoId"));
        sign.put("address", t.getString("address"));
        sign.put("status", "待签约");
        sign.put("statusCode", TO_SIGN);
        sign.put("processResult", "租金" + q.str("price") + "元，" + q.str("startTime") + "至" + q.str("endTime"));
        sign.put("lastProcessDate", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        sign.put("ownerName", t.getString("tenantName"));
        sign.put("ownerPhone", t.getString("tenantMobile"));
        // the request's fields are spent: it carries the new sign task into the store
        q.params.clear();
        q.params.putAll(sign);
        st.all("signTasks");
        st.save("signTasks", "signId", q);
        return ok(null);
    }

    private static JSONObject copy(JSONObject record) {
        return new JSONObject(new HashMap<>(record));
    }

    private static List<JSONObject> rows(List<JSONObject> tasks) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject t : tasks) {
            JSONObject row = new JSONObject();
            row.put("id", t.get("id"));
            row.put("houseAddress", t.get("address"));
            row.put("taskStatus", DONE.equals(t.getString("taskStatus")) ? "已完成" : "已受理");
            row.put("orderTime", t.get("orderTime"));
            row.put("endTime", t.get("endTime"));
            rows.add(row);
        }
        return rows;
    }

    /** ApprovalInfoVO rows: the tasks waiting for my role, or the decided ones I applied for or decided. */
    private static List<JSONObject> approvals(Store st, Request q, boolean waiting) {
        List<String> types = Arrays.asList(String.valueOf(q.str("apprProcTypes")).split(","));
        String me = q.user.getString("userId");
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject a : st.all("contractApprovals")) {
            boolean pending = PENDING.equals(a.getString("status"));
            boolean wanted = waiting ? pending && a.getString("approverRole").equals(q.user.getString("userRole"))
                    : !pending && (me.equals(a.getString("approverId")) || !"1".equals(q.str("listType")) && me.equals(a.getString("applyUserId")));
            if (wanted && types.contains(a.getString("procType"))) {
                rows.add(0, info(st, a));
            }
        }
        return rows;
    }

    private static JSONObject info(Store st, JSONObject a) {
        JSONObject c = contract(st, a);
        JSONObject applicant = st.find("accounts", "userId", a.getString("applyUserId"));
        JSONObject row = new JSONObject();
        row.put("id", a.get("taskId"));
        row.put("processId", a.get("taskId"));
        row.put("taskId", a.get("taskId"));
        row.put("processType", a.get("procType"));
        row.put("applyUserId", a.get("applyUserId"));
        row.put("applyUserName", applicant == null ? "" : applicant.getString("username"));
        row.put("applyTime", a.get("applyTime") == null ? "" : a.get("applyTime"));
        row.put("targetId", a.get("contractId"));
        row.put("targetCode", c == null ? "" : c.get("contractCode"));
        row.put("targetHouseId", c == null ? "" : c.get("houseId"));
        row.put("targetHouseCode", c == null ? "" : c.get("houseCode"));
        row.put("currentTask", PENDING.equals(a.getString("status")) ? "店长审批" : "结束");
        row.put("processState", a.get("status"));
        return row;
    }

    private static JSONObject contract(Store st, JSONObject a) {
        for (JSONObject c : st.all("printContracts")) {
            if (c.getString("contractId").equals(a.getString("contractId")) && c.getString("contractType").equals(a.getString("contractType"))) {
                return c;
            }
        }
        return null;
    }

    /** ActTaskInfo steps: the application (completed), then the approval (current, or completed with its reason). */
    private static List<JSONObject> progress(Store st, JSONObject a) {
        JSONObject applicant = st.find("accounts", "userId", a.getString("applyUserId"));
        JSONObject approver = a.getString("approverId") == null ? null : st.find("accounts", "userId", a.getString("approverId"));
        JSONObject apply = new JSONObject();
        apply.put("taskName", "发起申请");
        apply.put("content", applicant == null ? "" : applicant.getString("username"));
        apply.put("taskCompleteTime", a.get("applyTime"));
        apply.put("taskState", 1);
        JSONObject decide = new JSONObject();
        boolean pending = PENDING.equals(a.getString("status"));
        decide.put("taskName", "店长审批");
        decide.put("content", pending ? "" : (approver == null ? "" : approver.getString("username")) + " " + a.getString("status"));
        decide.put("comment", a.get("reason"));
        decide.put("taskCompleteTime", a.get("decideTime"));
        decide.put("taskState", pending ? 2 : 1);
        return Arrays.asList(apply, decide);
    }
}
