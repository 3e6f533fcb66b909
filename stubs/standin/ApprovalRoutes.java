// Stand-in for the app's backend (test/dev only): privilege-password approvals, lease-contract
// approvals, the message center and the profile.
package standin;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.Period;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import static standin.StandInServer.fail;
import static standin.StandInServer.ok;

final class ApprovalRoutes {

    private static final String LOCK = "/work/applyLockPwdAction/";
    private static final String CF = "/cfContract/cfContractWork/";
    private static final String PENDING = "待审批";

    private ApprovalRoutes() {
    }

    static void register(StandInServer s) {
        final Store st = s.store;
        // privilege-password requests (lockPwdOrders, which RepairRoutes' applytqpwd adds to):
        // the list's status "0" = not audited (record status "1"), "1" = audited (record status "2")
        s.route(LOCK + "applyorders", true, q -> ok(Store.page(orders(st, q), q)));
        s.route(LOCK + "applyorder", true, q -> order(st, q));
        s.route(LOCK + "audit/applyorder", true, q -> auditOrder(st, q));
        // lease-contract approval tasks (cfContractTasks, which the home's count reads)
        s.route(CF + "appWorkCfContractApprovalTaskList", true, q -> ok(Store.page(tasks(st, q), q)));
        s.route(CF + "appWorkCfContractApprovalTaskDetail", true, q -> task(st, q));
        s.route(CF + "appWorkCfContractAuditProcess", true, q -> auditTask(st, q));
        // messages
        s.route("/houseKeeper/houseManager/getAllMessageList", true, q -> ok(Store.page(messages(st, q, null), q)));
        s.route("/messageService/v1/deleteMyPushMessage", true, q -> deleteMessage(st, q));
        // the profile (myInfo is StandInServer's: the account itself)
        s.route("/houseKeeper/my/modifyMyInfo", true, q -> modifyMyInfo(q));
    }

    // ---- privilege-password requests ----------------------------------------------------------

    private static List<JSONObject> orders(Store st, Request q) {
        String status = "1".equals(q.str("status")) ? "2" : "1";
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject o : st.select("lockPwdOrders", q, "status=" + status)) {
            JSONObject row = pick(o, "id", "orderNo", "tenantName", "applyReason", "applyTime", "applyUserName", "auditResult");
            row.put("auditStatus", "1".equals(status) ? "未审核" : "已审核");
            rows.add(0, row);
        }
        return rows;
    }

    private static JSONObject order(Store st, Request q) {
        JSONObject o = st.find("lockPwdOrders", "id", q.str("orderId"));
        if (o == null) {
            return fail("", "申请不存在");
        }
        JSONObject d = new JSONObject(new HashMap<String, Object>(o));
        d.put("audit", o.get("status"));
        // the app's bean reads houseId as a number; the field getHouseSecretInfo reveals is named in adminAddress
        String houseId = o.getString("houseId");
        d.put("houseId", houseId != null && houseId.matches("\\d+") ? Integer.valueOf(houseId) : 0);
        d.put("adminAddress", "adminAddress");
        return ok(d);
    }

    private static JSONObject auditOrder(Store st, Request q) {
        JSONObject o = st.find("lockPwdOrders", "id", q.str("orderId"));
        String result = q.str("auditResult");
        if (o == null || !"1".equals(o.getString("status"))) {
            return fail("", o == null ? "申请不存在" : "该申请已审核");
        }
        if (!"1".equals(result) && !"0".equals(result)) {
            return fail("", "请选择审核结果");
        }
        if ("0".equals(result) && empty(q.str("remark"))) {
            return fail("", "审核批注不能为空");
        }
        o.put("status", "2");
        o.put("auditStatus", "已审核");
        o.put("auditResult", "1".equals(result) ? "通过" : "不通过");
        o.put("remark", q.str("remark"));
        o.put("auditUser", q.user.get("username"));
        o.put("auditTime", now());
        return ok(null);
    }

    // ---- lease-contract approval tasks --------------------------------------------------------

    /** requestType "D": the tasks waiting for the user's role; otherwise those it has decided. */
    private static List<JSONObject> tasks(Store st, Request q) {
        boolean pending = "D".equals(q.str("requestType"));
        String search = q.str("searchCode");
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject t : st.select("cfContractTasks", q, "approverRole=@userRole")) {
            String text = t.getString("applyUserName") + t.getString("lesseeContractCode") + t.getString("projectName");
            if (pending == PENDING.equals(t.getString("status")) && (empty(search) || text.contains(search))) {
                JSONObject row = pick(t, "taskId", "cfContractId", "lesseeContractCode", "houseCode", "projectName",
                        "tenantName", "applyUserName");
                row.put("isContinue", "1".equals(t.getString("isContinue")) ? "续签" : "新签");
                rows.add(row);
            }
        }
        return rows;
    }

    private static JSONObject task(Store st, Request q) {
        JSONObject t = st.find("cfContractTasks", "taskId", q.str("taskId"));
        if (t == null || !t.getString("cfContractId").equals(q.str("cfContractId"))) {
            return fail("", "审批任务不存在");
        }
        JSONObject d = new JSONObject(new HashMap<String, Object>(t));
        d.put("pageType", PENDING.equals(t.getString("status")) ? "D" : "Y");
        d.put("isContinue", "1".equals(t.getString("isContinue")) ? "续签" : "新签");
        d.put("contractProcess", "approval");
        // the house (its id for getHouseSecretInfo, which reveals the field named in adminAddress) and its entrust contract
        JSONObject house = st.find("houses", "houseCode", t.getString("houseCode"));
        JSONObject entrust = house == null ? null : st.find("sfContracts", "houseId", house.getString("houseId"));
        d.put("houseId", house == null ? null : house.getString("houseId"));
        d.put("adminAddress", "adminAddress");
        d.put("sfContractCode", entrust == null ? null : entrust.get("sfContractCode"));
        d.put("signingCycleDay", t.getString("contractStartDate") + " 至 " + t.getString("contractEndDate"));
        JSONArray cycles = new JSONArray();
        // one net price for each year of the term (a part year counts as a year)
        Period term = Period.between(LocalDate.parse(t.getString("contractStartDate")), LocalDate.parse(t.getString("contractEndDate")).plusDays(1));
        int years = Math.max(1, term.getYears() + (term.getMonths() + term.getDays() > 0 ? 1 : 0));
        for (int year = 1; year <= years; year++) {
            cycles.add(new JSONObject().fluentPut("netName", "第" + "一二三四五六七八九十".charAt(year - 1) + "年承租净价").fluentPut("netPrice", t.get("netPrice")));
        }
        d.put("cfCycleList", cycles);
        return ok(d);
    }

    /** flag "Y" passes the task, "N" turns it down (with a reason). */
    private static JSONObject auditTask(Store st, Request q) {
        JSONObject t = st.find("cfContractTasks", "taskId", q.str("taskId"));
        String flag = q.str("flag");
        if (t == null || !PENDING.equals(t.getString("status")) || !t.getString("approverRole").equals(q.user.getString("userRole"))) {
            return fail("", t == null ? "审批任务不存在" : "该任务已审批或不由您审批");
        }
        if (!"Y".equals(flag) && !"N".equals(flag)) {
            return fail("", "审批结果无效");
        }
        if ("N".equals(flag) && empty(q.str("reason"))) {
            return fail("", "请填写驳回原因!");
        }
        t.put("status", "Y".equals(flag) ? "已审批" : "已驳回");
        t.put("reason", q.str("reason"));
        t.put("auditUser", q.user.get("username"));
        t.put("auditTime", now());
        return ok(null);
    }

    // ---- messages -----------------------------------------------------------------------------

    /** The user's messages (of one first_type when given), newest first. */
    private static List<JSONObject> messages(Store st, Request q, String firstType) {
        List<JSONObject> list = st.select("pushMessages", q, "userId=@userId", "isDel=0");
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject m : list) {
            if (firstType == null || firstType.equals(m.getString("first_type"))) {
                rows.add(m);
            }
        }
        Collections.sort(rows, (a, b) -> b.getString("pushTime").compareTo(a.getString("pushTime")));
        return rows;
    }

    /** messageId "ALL" clears the user's messages of the first_type. */
    private static JSONObject deleteMessage(Store st, Request q) {
        String id = q.str("messageId");
        List<JSONObject> gone = new ArrayList<>();
        for (JSONObject m : messages(st, q, q.str("first_type"))) {
            if ("ALL".equals(id) || m.getString("id").equals(id)) {
                gone.add(m);
            }
        }
        if (gone.isEmpty() && !"ALL".equals(id)) {
            return fail("", "消息不存在");
        }
        for (JSONObject m : gone) {
            m.put("isDel", 1);
        }
        return ok(null);
    }

    // ---- the profile --------------------------------------------------------------------------

    /** data = {myInfo: {userId, userName, mobile, phone, email, qq, headPic}, tripType}; only one's own. */
    private static JSONObject modifyMyInfo(Request q) {
        Object info = q.params.get("myInfo");
        JSONObject my = info instanceof JSONObject ? (JSONObject) info : null;
        if (my == null || !q.user.getString("userId").equals(my.getString("userId"))) {
            return fail("", "只能修改本人信息");
        }
        String mobile = my.getString("mobile");
        String email = my.getString("email");
        if (mobile == null || !mobile.matches("1\\d{10}")) {
            return fail("", "请输入正确的手机号");
        }
        if (!empty(email) && !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            return fail("", "请输入正确邮箱");
        }
        if (empty(my.getString("userName"))) {
            return fail("", "姓名不能为空");
        }
        q.user.put("username", my.getString("userName"));
        for (String field : new String[]{"mobile", "phone", "email", "qq"}) {
            q.user.put(field, my.getString(field) == null ? "" : my.getString(field));
        }
        if (!empty(my.getString("headPic"))) {
            q.user.put("headPic", my.getString("headPic"));
        }
        return ok(null);
    }

    // ---- helpers ------------------------------------------------------------------------------

    private static JSONObject pick(JSONObject from, String... fields) {
        JSONObject to = new JSONObject(true);
        for (String f : fields) {
            to.put(f, from.get(f));
        }
        return to;
    }

    private static boolean empty(String text) {
        return text == null || text.isEmpty();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }
}
