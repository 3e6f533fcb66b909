// Stand-in for the app's backend (test/dev only): entrust contracts with their lock passwords, repair
// orders and their tracking, with the send-back / follow-up pages as plain HTML.
package standin;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import static standin.StandInServer.fail;
import static standin.StandInServer.html;
import static standin.StandInServer.ok;

final class RepairRoutes {

    private static final String HM = "/houseKeeper/houseManager/";
    private static final String LOCK = "/work/applyLockPwdAction/";
    private static final String HOUSEKEEPER = "1000400070002";
    /** Photos a repair order may carry. */
    private static final int REPAIR_IMAGES = 3;
    /** How far (in degrees, about 1 km) the user may be from the house to get a temporary password. */
    private static final double NEAR = 0.01;
    /** House coordinates are degrees times this. */
    private static final double SCALE = 100000;
    private static final Random RANDOM = new Random();

    private RepairRoutes() {
    }

    static void register(StandInServer s) {
        final Store st = s.store;
        // entrust contracts and lock passwords
        s.route("/work/sfContractAppAction/sfContractList", true, q -> ok(Store.page(contracts(st, q), q)));
        s.route("/work/sfContractAppAction/sfContractDetail", true, q -> contractDetail(st, q));
        // getHouseSecretInfo (the masked address and phone) is HouseRoutes': houses' adminAddress / ownerMobile
        s.route(LOCK + "applyreason", true, q -> applyReason(st, q));
        s.route(LOCK + "temporarypwd", true, q -> temporaryPwd(st, q));
        s.route(LOCK + "applytqpwd", true, q -> privilegePwd(st, q));
        // repair orders
        s.route(HM + "loadInitAddRepairInfo", true, q -> repairInit(st, q));
        s.route(HM + "repairGoodLinkage", true, q -> ok(keyValues(st.select("repairGoods", q, "parentId=?goodParentId"), "key")));
        s.route(HM + "addRepairOrder", true, q -> addRepairOrder(st, q));
        // tracking repairs
        s.route(HM + "searchConditions", true, q -> searchConditions(st, q));
        s.route(HM + "maintainOrdersList", true, q -> repairList(st, q));
        s.route(HM + "maintainOrdersDetail", true, q -> repairDetail(st, q));
        s.route(HM + "maintainOrdersTrack", true, q -> ok(st.select("repairTracks", q, "maintainNo=?maintainNo")));
        s.route(HM + "addBackReasonPage", true, q -> page(st, q, "back"));
        s.route(HM + "addFollowPage", true, q -> page(st, q, "go"));
        s.route(HM + "addBackReason", true, q -> track(st, q, "退单", "已退单", "backReason", "请填写退单原因"));
        s.route(HM + "addFollow", true, q -> track(st, q, "跟进", "处理中", "followRemark", "请填写跟进内容"));
    }

    // ---- entrust contracts and lock passwords -------------------------------------------------

    /** The contracts of the user's store (a housekeeper: his own), matching the search text. */
    private static List<JSONObject> contracts(Store st, Request q) {
        List<JSONObject> list = new ArrayList<>();
        String search = q.str("searchCondition");
        for (JSONObject c : st.all("sfContracts")) {
            String text = c.getString("projectName") + c.getString("sfContractCode") + c.getString("ownerName") + c.getString("houseCode");
            if (visible(st, q, c.getString("housekeeperId")) && (search == null || text.contains(search))) {
                JSONArray pics = c.getJSONArray("housePic");
                JSONObject row = pick(c, "ownerName", "projectName", "rentType", "effectDate", "endDate", "checkState", "isLock");
                row.put("contractCode", c.get("sfContractCode"));
                row.put("contractId", c.get("sfContractId"));
                row.put("housePic", pics == null || pics.isEmpty() ? "" : pics.get(0));
                list.add(row);
            }
        }
        return list;
    }

    private static JSONObject contractDetail(Store st, Request q) {
        JSONObject c = st.find("sfContracts", "sfContractId", q.str("contractId"));
        if (c == null || !visible(st, q, c.getString("housekeeperId"))) {
            return fail("", "委托合同不存在");
        }
        JSONObject d = new JSONObject(new HashMap<String, Object>(c));
        // the secrecy values name the field of the house that getHouseSecretInfo reveals
        d.put("adminAddressSecrecy", "adminAddress");
        d.put("propertyAddressSecrecy", "adminAddress");
        d.put("ownerMobileSecrecy", "ownerMobile");
        return ok(d);
    }

    /** type 1: temporary-password reasons; type 0: privilege reasons plus the contract's rented rooms. */
    private static JSONObject applyReason(Store st, Request q) {
        JSONObject c = st.find("sfContracts", "sfContractId", q.str("sfContractId"));
        if (c == null) {
            return fail("", "委托合同不存在");
        }
        JSONObject data = new JSONObject();
        data.put("reason", st.select("lockPwdReasons", q, "type=?type"));
        if ("0".equals(q.str("type"))) {
            List<JSONObject> rooms = new ArrayList<>();
            for (Object o : c.getJSONArray("roomInfo")) {
                JSONObject room = (JSONObject) o;
                if (room.getString("tenantName") != null && !room.getString("tenantName").isEmpty()) {
                    JSONObject r = pick(room, "roomOrder", "roomName", "roomId", "tenantName");
                    r.put("contractId", room.get("roomId"));
                    rooms.add(r);
                }
            }
            data.put("cfContracts", rooms);
        }
        return ok(data);
    }

    /**
     * A six-digit password for the lock, given to a user standing near the house. Serves both callers:
     * an entrust contract (sfContracts, EntrustContractDetailsActivity) and a vacant house (rentHouses,
     * RentHouseDetailsActivity); coordinates are degrees times 100000 in both.
     */
    private static JSONObject temporaryPwd(Store st, Request q) {
        JSONObject c = st.find("sfContracts", "sfContractId", q.str("sfContractId"));
        JSONObject house = c != null ? st.find("houses", "houseId", c.getString("houseId")) : null;
        if (c == null && q.str("sfContractId") != null && !q.str("sfContractId").isEmpty()) {
            List<JSONObject> vacant = st.select("rentHouses", q, "sfContractId=?sfContractId", "roomId=?roomId");
            house = vacant.isEmpty() ? null : vacant.get(0);
        }
        if (house == null) {
            return fail("", "未找到该合同的房源");
        }
        if (!"1".equals((c != null ? c : house).getString("isLock"))) {
            return fail("", "该房源未安装智能锁");
        }
        if (reason(st, q) == null) {
            return fail("", "请选择申请原因");
        }
        if (Math.abs(number(q.str("x")) - house.getDoubleValue("x") / SCALE) > NEAR
                || Math.abs(number(q.str("y")) - house.getDoubleValue("y") / SCALE) > NEAR) {
            return fail("", "您当前不在房源附近，不能申请临时密码");
        }
        String password = String.format("%06d", RANDOM.nextInt(1000000));
        st.save("lockPwdApplies", "applyId", q, "sfContractId", "applyReason", "pwdUserSource")
                .fluentPut("userId", q.user.get("userId")).fluentPut("password", password);
        JSONObject answer = ok(password);
        answer.put("error", "临时密码30分钟内有效");
        return answer;
    }

    /** Records the request for the regional manager's review (applyorders lists lockPwdOrders). */
    private static JSONObject privilegePwd(Store st, Request q) {
        JSONObject c = st.find("sfContracts", "sfContractId", q.str("sfContractId"));
        String reason = reason(st, q);
        if (c == null || reason == null) {
            return fail("", c == null ? "委托合同不存在" : "请选择申请原因");
        }
        String tenant = "";
        for (Object o : c.getJSONArray("roomInfo")) {
            if (String.valueOf(((JSONObject) o).get("roomId")).equals(q.str("roomId"))) {
                tenant = ((JSONObject) o).getString("tenantName");
            }
        }
        JSONObject order = pick(q.params, "sfContractId", "roomId", "frontDoor", "x", "y");
        order.put("id", st.all("lockPwdOrders").size() + 1);
        order.put("orderNo", "TQ" + System.currentTimeMillis());
        // a whole-rent contract: its one tenant
        order.put("tenantName", tenant.isEmpty() ? c.getString("tenantName") : tenant);
        order.put("applyReason", reason);
        order.put("applyTime", now());
        order.put("applyUserName", q.user.get("username"));
        order.put("applyUserPhone", q.user.get("mobile"));
        order.put("houseId", c.get("houseId"));
        order.put("houseCode", c.get("houseCode"));
        order.put("contractCode", c.get("sfContractCode"));
        order.put("status", "1");
        order.put("auditStatus", "待审核");
        order.put("auditResult", "");
        add(st, q, "lockPwdOrders", order);
        return ok("特权密码申请已提交（" + reason + "），审核通过后密码将以短信发送");
    }

    private static String reason(Store st, Request q) {
        JSONObject r = st.find("lockPwdReasons", "reasonId", q.str("applyReason"));
        return r == null ? null : r.getString("reason");
    }

    // ---- repair orders ------------------------------------------------------------------------

    private static JSONObject repairInit(Store st, Request q) {
        JSONObject c = st.find("sfContracts", "sfContractId", q.str("sfContractId"));
        if (c == null) {
            return fail("", "委托合同不存在");
        }
        JSONObject data = new JSONObject();
        data.put("dqName", c.get("dqName"));
        data.put("imgCount", REPAIR_IMAGES);
        data.put("space", st.all("repairSpaces"));
        data.put("goodsType", keyValues(st.select("repairGoods", q, "parentId="), "code"));
        return ok(data);
    }

    private static JSONObject addRepairOrder(Store st, Request q) {
        for (String field : new String[]{"contract", "space", "maintenanceId", "faultDescriptionId", "doorRelationPersonName", "doorRelationPersonPhone"}) {
            if (q.str(field) == null || q.str(field).isEmpty()) {
                return fail("", "缺少必填项: " + field);
            }
        }
        JSONObject c = st.find("sfContracts", "sfContractCode", q.str("contract"));
        JSONObject goods = st.find("repairGoods", "key", q.str("maintenanceId"));
        if (c == null || goods == null) {
            return fail("", c == null ? "委托合同不存在" : "维修物品不存在");
        }
        if (!Boolean.TRUE.equals(c.getBoolean("isRepair"))) {
            return fail("", "房源处于承租期间,只能由租客自己报修!");
        }
        JSONObject type = st.find("repairGoods", "key", goods.getString("parentId"));
        String now = now();
        String[] images = q.str("imageUrl") == null ? new String[0] : q.str("imageUrl").split(";");
        JSONObject order = new JSONObject();
        order.put("maintainNo", "WX" + new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date()));
        order.put("housekeeperId", c.get("housekeeperId"));
        order.put("sfContractId", c.get("sfContractId"));
        order.put("repairName", q.str("doorRelationPersonName"));
        order.put("repairTel", q.str("doorRelationPersonPhone"));
        order.put("projectName", c.get("projectName"));
        order.put("houseCode", c.get("houseCode"));
        order.put("space", values(st, "repairSpaces", q.str("space")));
        order.put("maintainGood", goods.get("value"));
        order.put("breakDownInfo", values(st, "repairGoods", q.str("faultDescriptionId")));
        order.put("breakDownDesc", q.str("message"));
        order.put("breakDownPic", images.length == 0 || images[0].isEmpty() ? "" : q.str("imageUrl"));
        order.put("goodUrl", images.length == 0 ? "" : images[0]);
        order.put("maintainType", type == null ? "" : type.get("value"));
        order.put("status", "待处理");
        order.put("repairTime", now);
        add(st, q, "repairOrders", order);
        addTrack(st, q, order.getString("maintainNo"), "提交报修", (order.getString("breakDownInfo") + " " + text(order, "breakDownDesc")).trim(), "");
        return ok(order.get("maintainNo"));
    }

    // ---- tracking repairs ---------------------------------------------------------------------

    private static JSONObject searchConditions(Store st, Request q) {
        List<JSONObject> types = new ArrayList<>();
        types.add(keyValue("", "全部"));
        for (JSONObject t : st.select("repairGoods", q, "parentId=")) {
            types.add(keyValue(t.getString("value"), t.getString("value")));
        }
        JSONObject data = new JSONObject();
        data.put("maintainTypeMap", types);
        data.put("maintainStatusMap", st.all("repairStatuses"));
        return ok(data);
    }

    /** The store's orders (a housekeeper's own), newest first, filtered; source = the backlog's order numbers. */
    private static JSONObject repairList(Store st, Request q) {
        List<JSONObject> list = new ArrayList<>();
        String search = q.str("repairTelOrName");
        String source = q.str("source");
        for (JSONObject o : st.select("repairOrders", q, "status=?status", "maintainType=?maintainType")) {
            if (visible(st, q, o.getString("housekeeperId"))
                    && (search == null || search.isEmpty() || (o.getString("repairName") + o.getString("repairTel")).contains(search))
                    && (source == null || source.isEmpty() || Arrays.asList(source.split(",")).contains(o.getString("maintainNo")))) {
                list.add(o);
            }
        }
        list.sort((a, b) -> b.getString("repairTime").compareTo(a.getString("repairTime")));
        JSONObject data = new JSONObject();
        data.put("list", Store.page(list, q));
        return ok(data);
    }

    private static JSONObject repairDetail(Store st, Request q) {
        JSONObject o = st.find("repairOrders", "maintainNo", q.str("maintainNo"));
        if (o == null || !visible(st, q, o.getString("housekeeperId"))) {
            return fail("", "维修单不存在");
        }
        JSONObject house = st.find("houses", "houseCode", o.getString("houseCode"));
        JSONObject contract = st.find("sfContracts", "houseCode", o.getString("houseCode"));
        JSONObject keeper = st.find("accounts", "userId", o.getString("housekeeperId"));
        boolean open = Arrays.asList("待处理", "处理中").contains(o.getString("status"));
        JSONObject d = pick(o, "maintainNo", "maintainType", "breakDownInfo", "status", "repeatMaintainNo", "mainMaintainNo", "repairPeoplePhone");
        d.put("customerName", o.get("repairName"));
        d.put("contactTel", o.get("repairTel"));
        d.put("maintainGood", text(o, "maintainGood"));
        d.put("breakDownDesc", text(o, "breakDownDesc"));
        // no pictures: null, which hides the picture row
        d.put("breakDownPic", text(o, "breakDownPic").isEmpty() ? null : o.get("breakDownPic"));
        d.put("houseInfoId", house == null ? null : house.get("houseId"));
        d.put("tabInfo", "adminAddress");
        d.put("sfContractId", contract == null ? null : contract.get("sfContractId"));
        d.put("homeManageName", keeper == null ? "" : keeper.get("username"));
        d.put("currroleName", open ? (keeper == null ? "维修管家" : keeper.get("username")) : "");
        d.put("isShowBack", String.valueOf(open));
        d.put("isShowFollow", String.valueOf(open));
        return ok(d);
    }

    /** The send-back ("back") or follow-up ("go") page of an open order: a form posting to addBackReason / addFollow. */
    private static JSONObject page(Store st, Request q, String mark) {
        JSONObject o = st.find("repairOrders", "maintainNo", q.str("maintainNo"));
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width\"><title>").append(mark.equals("back") ? "发起退单" : "跟进维修单")
                .append("</title></head><body>");
        if (o == null || !visible(st, q, o.getString("housekeeperId"))) {
            return html(html.append("<p>维修单不存在</p></body></html>"));
        }
        html.append("<h3>").append(esc(o.getString("maintainNo"))).append(" ").append(esc(o.getString("status"))).append("</h3>")
                .append("<p>").append(esc(o.getString("projectName"))).append(" ").append(esc(o.getString("houseCode")))
                .append("：").append(esc(o.getString("breakDownInfo"))).append("</p>")
                .append("<form method=\"post\" action=\"").append(mark.equals("back") ? "addBackReason" : "addFollow").append("\">")
                .append("<input type=\"hidden\" name=\"token\" value=\"").append(esc(q.str("token"))).append("\">")
                .append("<input type=\"hidden\" name=\"maintainNo\" value=\"").append(esc(o.getString("maintainNo"))).append("\">")
                .append("<input type=\"hidden\" name=\"imageUrl\" id=\"imageUrl\"><input type=\"hidden\" name=\"location\" id=\"location\">");
        if (mark.equals("back")) {
            html.append("<p>退单原因<textarea name=\"backReason\"></textarea></p>");
        } else {
            html.append("<p>预约上门时间<input type=\"datetime-local\" name=\"bookOnDoorTime\"></p>")
                    .append("<p>跟进内容<textarea name=\"followRemark\"></textarea></p>");
        }
        html.append("<p><button type=\"button\" onclick=\"webView.upLoadImage('')\">上传图片</button> <span id=\"images\"></span></p>")
                .append("<p><button type=\"submit\">提交</button></p></form>")
                .append("<script>function getImageUrl(u){document.getElementById('imageUrl').value=u;document.getElementById('images').textContent=u;}"
                        + "function setLocation(l){document.getElementById('location').value=l;}"
                        + "if(window.webView){webView.getCurrentLocation('');}</script></body></html>");
        return html(html);
    }

    /** The page's form: a track entry and the order's new status; then the page returns to the list. */
    private static JSONObject track(Store st, Request q, String action, String status, String field, String missing) {
        JSONObject o = st.find("repairOrders", "maintainNo", q.str("maintainNo"));
        if (o == null || !visible(st, q, o.getString("housekeeperId"))) {
            return html("<p>维修单不存在</p>");
        }
        if (q.str(field) == null || q.str(field).trim().isEmpty()) {
            return html("<p>" + missing + "</p><script>history.back()</script>");
        }
        o.put("status", status);
        addTrack(st, q, o.getString("maintainNo"), action, q.str(field).trim(), q.str("bookOnDoorTime") == null ? "" : q.str("bookOnDoorTime").replace('T', ' '));
        return html("<p>提交成功</p><script>if(window.webView){webView.backToMaintainList('" + esc(o.getString("maintainNo")) + "');}</script>");
    }

    // ---- helpers ------------------------------------------------------------------------------

    /** A housekeeper sees his own records; the other roles those of the housekeepers of their store. */
    private static boolean visible(Store st, Request q, String housekeeperId) {
        if (HOUSEKEEPER.equals(q.user.getString("userRole"))) {
            return q.user.getString("userId").equals(housekeeperId);
        }
        JSONObject keeper = st.find("accounts", "userId", housekeeperId);
        return keeper != null && q.user.getString("storeId").equals(keeper.getString("storeId"));
    }

    private static void addTrack(Store st, Request q, String maintainNo, String action, String remark, String bookOnDoorTime) {
        JSONObject t = new JSONObject();
        t.put("maintainNo", maintainNo);
        t.put("trackTime", now());
        t.put("trackAction", action);
        t.put("trackRemark", remark);
        t.put("bookOnDoorTime", bookOnDoorTime);
        add(st, q, "repairTracks", t);
    }

    /** Adds the record to the collection (save() makes the new record, which then takes the record's fields only). */
    private static void add(Store st, Request q, String collection, JSONObject record) {
        JSONObject added = st.save(collection, "_new", q);
        added.clear();
        added.putAll(record);
    }

    /** The values of the comma-separated keys, comma-separated. */
    private static String values(Store st, String collection, String keys) {
        List<String> out = new ArrayList<>();
        for (String key : keys.split(",")) {
            JSONObject r = st.find(collection, "key", key);
            if (r != null) {
                out.add(r.getString("value"));
            }
        }
        return String.join(",", out);
    }

    private static List<JSONObject> keyValues(List<JSONObject> records, String keyName) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject r : records) {
            JSONObject kv = new JSONObject(true);
            kv.put(keyName, r.get("key"));
            kv.put("value", r.get("value"));
            out.add(kv);
        }
        return out;
    }

    private static JSONObject keyValue(String key, String value) {
        JSONObject kv = new JSONObject(true);
        kv.put("key", key);
        kv.put("value", value);
        return kv;
    }

    private static JSONObject pick(java.util.Map<String, Object> from, String... fields) {
        JSONObject to = new JSONObject(true);
        for (String f : fields) {
            to.put(f, from.get(f));
        }
        return to;
    }

    private static String text(JSONObject o, String field) {
        return o.getString(field) == null ? "" : o.getString(field);
    }

    private static double number(String s) {
        try {
            return s == null ? 0 : Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }

    private static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;").replace("'", "&#39;");
    }

}
