// Stand-in for the app's backend (test/dev only): the endpoints of the older my/ and empty/ screens - my
// customers and their details, a house's owners and renters with their contracts and communications,
// follow-up records, messages, contract details and payments, deals, colleagues (seed-older-my.json).
package standin;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import static standin.StandInServer.fail;
import static standin.StandInServer.ok;

/**
 * Registers the handlers for the older customer, house-contact, follow-up, message, contract, deal
 * and colleague endpoints on the given server, each a lambda that reads or saves records in the
 * server's shared Store and answers through ok or fail. Many list answers are filtered with
 * Store.select and cut by Store.page. Helpers reshape records into role-prefixed people, phone
 * entries, or copies whose payType is replaced by its dict name. newestFirst only reverses a copy
 * of the stored order.
 */
final class OlderMyRoutes {

    private static final String MANAGER = "1000400070003";

    static void register(final StandInServer s) {
        final Store st = s.store;
        // 我的客户 (userType 2 owners, 1 renters) and a customer's details with its communications
        s.route("/houseKeeper/my/customerList", true, q -> ok(Store.page(st.select("olderCustomers", q,
                "customType=?userType", "houseKeeperId=@userId"), q)));
        s.route("/houseKeeper/my/customerDetail", true, q -> {
            JSONObject c = st.find("olderCustomers", "id", q.str("id"));
            if (c == null) {
                return fail("", "客户不存在");
            }
            JSONObject data = new JSONObject();
            // my/RenterInfoActivity shows the payment type as it comes, my/OwnerInfoActivity names the code itself
            data.put("customer", "1".equals(c.getString("customType")) ? payTypeNamed(st, Collections.singletonList(c)).get(0) : c);
            // talks recorded by the customer's id, or by their phone (the older talk forms send it as customId)
            List<JSONObject> talks = st.select("contactResults", q, "customId=" + c.getString("customId"));
            talks.addAll(st.select("contactResults", q, "customId=" + c.getString("customPhone")));
            data.put("contact", Store.page(newestFirst(talks), q));
            return ok(data);
        });
        // a house's owners and renters, and the contracts of one of them
        s.route("/houseKeeper/getOwnerListByHouseId", true, q -> ok(Store.page(people(st.select("olderCustomers", q,
                "houseId=?houseId", "customType=2"), "owner"), q)));
        s.route("/houseKeeper/getTenantListByHouseId", true, q -> ok(Store.page(people(st.select("olderCustomers", q,
                "houseId=?houseId", "customType=1"), "tenant"), q)));
        s.route("/houseKeeper/getContractListByOwnerId", true, q -> ok(payTypeNamed(st, st.select("olderCustomers", q,
                "houseId=?houseId", "customId=" + q.str("ownerId"), "customType=2"))));
        s.route("/houseKeeper/getContractListByTenantId", true, q -> ok(payTypeNamed(st, st.select("olderCustomers", q,
                "houseId=?houseId", "customId=" + q.str("tenantId"), "customType=1"))));
        // a house's communications: type 1 with its owners, 2 with its renters (saved by /houseKeeper/v1/saveContactResult)
        s.route("/houseKeeper/contactResultList", true, q -> ok(Store.page(houseContacts(st, q), q)));
        // the phone numbers to talk with: an owner's (ownerId) or a renter's (tenantId, also a private customer's)
        s.route("/houseKeeper/houseManager/getListOwnerPhone", true, q -> ok(phones(st.select("olderCustomers", q,
                "customId=" + q.str("ownerId"), "customType=2"), "customPhone")));
        s.route("/houseKeeper/tenantManager/getListTenantPhone", true, q -> {
            List<JSONObject> phones = phones(st.select("olderCustomers", q, "customId=" + q.str("tenantId"), "customType=1"), "customPhone");
            phones.addAll(phones(st.select("tenants", q, "id=" + q.str("tenantId")), "tenantPhone"));
            return ok(phones);
        });
        s.route("/getDictData", true, q -> ok(st.select("dicts", q, "parentDictId=?parentDictId")));
        s.route("/houseKeeper/dail", true, q -> {
            JSONObject call = st.save("calls", "id", q, "toPhone");
            call.put("time", now());
            return ok(null);
        });
        // 跟进记录 of a contract
        s.route("/houseKeeper/followup/followUpRecordList", true, q -> ok(Store.page(newestFirst(st.select("followRecords", q,
                "taskId=" + q.str("taskId"))), q)));
        s.route("/houseKeeper/followup/followUpRecordDetail", true, q -> {
            JSONObject r = st.find("followRecords", "id", q.str("id"));
            return r == null ? fail("", "没有数据") : ok(r);
        });
        s.route("/houseKeeper/followup/followResult", true, q -> ok(st.select("dicts", q, "parentDictId=followResult")));
        s.route("/houseKeeper/followup/followResouse", true, q -> ok(st.select("dicts", q, "parentDictId=noRenewReason")));
        s.route("/houseKeeper/followup/addfollowUpRecord", true, q -> addFollowRecord(st, q));
        // 我的消息 -> 消息详情 -> 合同详情 -> 交款记录
        s.route("/messageService/myPushMessage", true, q -> ok(Store.page(newestFirst(st.select("olderMessages", q,
                "userId=@userId", "isDel=0")), q)));
        s.route("/houseKeeper/deletPushMessage", true, q -> {
            JSONArray ids = "all".equals(q.str("type")) ? null : (JSONArray) q.params.get("list");
            for (JSONObject m : st.select("olderMessages", q, "userId=@userId")) {
                if (ids == null || ids.contains(m.getString("id"))) {
                    m.put("isDel", "1");
                }
            }
            return ok(null);
        });
        // NewsDetailActivity and ContractDetailsActivity send no token
        s.route("/houseKeeper/getMsg", false, q -> {
            JSONObject c = st.find("olderContracts", "contractId", q.str("businessId"));
            return c == null ? fail("", "合同不存在") : ok(Collections.singletonList(c.getString("contractCode")));
        });
        s.route("/houseKeeper/contractDetail", false, q -> {
            JSONObject c = st.find("olderContracts", "contractId", q.str("businessId"));
            return c == null ? fail("", "合同不存在") : ok(c);
        });
        s.route("/houseKeeper/remind/getPaymentInfoList", true, q -> {
            JSONObject data = new JSONObject();
            data.put("list", Store.page(st.select("olderPayments", q, "relationId=" + q.str("contractId")), q));
            return ok(data);
        });
        // 成交管理: SF 委托 / CF 承租; a manager sees the store's deals, the others their own
        s.route("/houseKeeper/agreed/agreedList", true, q -> ok(Store.page(st.select("olderDeals", q, "contractType=?contractType",
                "isRejected=?isRejected", MANAGER.equals(q.user.getString("userRole")) ? "storeId=@storeId" : "dealPeopleId=@userId"), q)));
        // 经纪人: colleagues by region, and handing an entrustment over to one of them
        s.route("/region/getAllRegion", true, q -> ok(st.select("regions", q, "regionType=?regionType")));
        s.route("/region/getChildRegion", true, q -> ok(st.select("regions", q, "parentRegionId=" + q.str("parentRegionId"))));
        s.route("/houseKeeper/getColleagueList", true, q -> ok(st.select("accounts", q, "storeId=?storeId",
                "username~" + decode(q.str("userName")), "mobile~?mobile")));
        // 转单: an entrustment task of mine (OlderTaskRoutes' olderTasks) goes to the colleague's to-do list
        s.route("/houseKeeper/shiftDepositOrder", true, q -> {
            JSONObject t = st.find("olderTasks", "id", q.str("depositId"));
            if (t == null || !"entrust".equals(t.getString("kind")) || !q.user.getString("userId").equals(t.getString("housekeeperId"))) {
                return fail("", "委托单不存在");
            }
            if (st.find("accounts", "userId", q.str("targetUserId")) == null) {
                return fail("", "经纪人不存在");
            }
            t.put("housekeeperId", q.str("targetUserId"));
            return ok(null);
        });
    }

    private static List<JSONObject> people(List<JSONObject> records, String role) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject r : records) {
            JSONObject p = new JSONObject();
            p.put(role + "Id", r.get("customId"));
            p.put(role + "Name", r.get("customName"));
            p.put(role + "Phone", r.get("customPhone"));
            p.put("roomName", r.get("roomName"));
            p.put("owner".equals(role) ? "effectDate" : "contractStartDate", r.get("contractDateStart"));
            p.put("owner".equals(role) ? "endDate" : "contractEndDate", r.get("contractDateEnd"));
            list.add(p);
        }
        return list;
    }

    /** Copies of the records with the payment type's name (dicts 10100070) in payType, as the screens show it. */
    private static List<JSONObject> payTypeNamed(Store st, List<JSONObject> records) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject r : records) {
            JSONObject type = st.find("dicts", "id", r.getString("payType"));
            list.add(new JSONObject(new HashMap<>(r)).fluentPut("payType", type == null ? r.get("payType") : type.get("dictTypeName")));
        }
        return list;
    }

    private static List<JSONObject> phones(List<JSONObject> records, String field) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject r : records) {
            JSONObject p = new JSONObject();
            p.put("phone", r.get(field));
            p.put("creator", r.containsKey("customName") ? r.get("customName") : r.get("tenantName"));
            p.put("createtime", r.containsKey("lastModifiedDate") ? r.get("lastModifiedDate") : r.get("createTime"));
            list.add(p);
        }
        return list;
    }

    private static List<JSONObject> houseContacts(Store st, Request q) {
        String house = q.str("houseid");
        List<String> renters = new ArrayList<>();
        for (JSONObject r : st.select("olderCustomers", q, "houseId=" + house, "customType=1")) {
            renters.add(r.getString("customId"));
        }
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject c : st.all("contactResults")) {
            boolean renter = "2".equals(c.getString("type")) || c.getString("tenantId") != null && !c.getString("tenantId").isEmpty();
            boolean here = house != null && house.equals(c.getString("houseId")) || renters.contains(c.getString("tenantId"));
            if (here && renter == "2".equals(q.str("type"))) {
                list.add(c);
            }
        }
        return newestFirst(list);
    }

    private static JSONObject addFollowRecord(Store st, Request q) throws Exception {
        q.params.put("followDetail", decode(q.str("followDetail")));
        q.params.put("type", decode(q.str("type")));
        JSONObject result = st.find("dicts", "id", q.str("followupResult"));
        if (result == null || !"followResult".equals(result.getString("parentDictId"))) {
            return fail("", "请输入跟进结果");
        }
        List<String> names = new ArrayList<>();
        for (String id : String.valueOf(q.str("notrenewalReason")).split(",")) {
            JSONObject reason = st.find("dicts", "id", id);
            if (reason != null) {
                names.add(reason.getString("dictTypeName"));
            }
        }
        q.params.put("id", "");
        JSONObject r = st.save("followRecords", "id", q, "taskId", "followDetail");
        r.put("followupResultName", result.getString("dictTypeName"));
        r.put("notrenewalReasonName", String.join(",", names));
        r.put("followupDate", now());
        r.put("followUpPeoper", q.user.getString("username"));
        return ok(null);
    }

    /** The app URL-encodes some texts itself before sending them. */
    private static String decode(String text) {
        try {
            return text == null ? "" : URLDecoder.decode(text, "UTF-8");
        } catch (Exception e) {
            return text;
        }
    }

    private static List<JSONObject> newestFirst(List<JSONObject> list) {
        List<JSONObject> sorted = new ArrayList<>(list);
        Collections.reverse(sorted);
        return sorted;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
