// Stand-in for the app's backend (test/dev only): the endpoints of the old property hand-over screens
// (property/PropertyDeliveryActivity, PropertyDeliveryDetailsActivity, GjPropertyListActivity,
// GjPropertyDeliveryOrderDetailActivity) and of payment collection (money/*) (seed-older-property.json).
package standin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;

import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static standin.StandInServer.fail;
import static standin.StandInServer.ok;

final class OlderPropertyRoutes {

    private static final String WY = "/houseKeeper/wyDelivery/";
    /** signType of the old hand-over list: 1 委托 (entrust), 2 承租 (lease). */
    private static final String[] SIGN_TYPES = {"", "1000400020003", "1000400020006"};
    private static final String TO_PRINT = "1000100530002";
    private static final String HANDED_OVER = "1000100210008";
    /** 物业结清状态 of a settlement after the housekeeper's check: status 1 passed, 0 not passed. */
    private static final String PASSED = "1000300270002";
    private static final String NOT_PASSED = "1000300270003";

    private OlderPropertyRoutes() {
    }

    static void register(final StandInServer s) {
        final Store st = s.store;
        // the old hand-over: my hand-overs of one sign type, the form's dictionaries, saving and the saved entries
        s.route(WY + "wyDeliveryList", true, q -> ok(Store.page(st.select("olderWyDeliveries", q, "housekeeperId=@userId",
                "signType=" + SIGN_TYPES["2".equals(q.str("signType")) ? 2 : 1]), q)));
        s.route(WY + "wyDictList", true, q -> {
            JSONObject d = delivery(st, q);
            JSONObject data = new JSONObject(true);
            data.put("isApp", d.getString("isApp"));
            data.put("rooms", st.select("olderWyRooms", q, "houseId=" + d.getString("houseId")));
            data.put("goodsType", st.all("olderWyGoodsTypes"));
            JSONObject goodsInfo = new JSONObject(true);
            JSONObject goodsBrand = new JSONObject(true);
            for (JSONObject type : st.all("olderWyGoodsTypes")) {
                goodsInfo.put(type.getString("id"), st.select("olderWyGoods", q, "goodsType=" + type.getString("id")));
                goodsBrand.put(type.getString("id"), st.select("olderWyBrands", q, "goodsType=" + type.getString("id")));
            }
            data.put("goodsInfo", goodsInfo);
            data.put("goodsBrand", goodsBrand);
            return ok(data);
        });
        s.route(WY + "getGoods", true, q -> ok(new JSONObject().fluentPut("goods", st.select("olderWyGoods", q, "goodsType=?goodsType"))));
        s.route(WY + "getBrandAndStandard", true, q -> {
            JSONObject goods = st.find("olderWyGoods", "id", q.str("goodsId"));
            if (goods == null) {
                return fail("", "物品不存在");
            }
            return ok(new JSONObject().fluentPut("brand", st.select("olderWyBrands", q, "goodsType=" + goods.getString("goodsType")))
                    .fluentPut("standard", st.select("olderWyStandards", q, "goodsId=" + goods.getString("id"))));
        });
        s.route(WY + "saveWyDelivery", true, q -> {
            JSONObject d = delivery(st, q);
            if (!(q.params.get("data") instanceof JSONObject)) {
                return fail("", "缺少交割数据");
            }
            d.put("details", q.params.get("data"));
            d.put("psState", TO_PRINT);
            d.put("states", HANDED_OVER);
            return ok(null);
        });
        s.route(WY + "wyOldData", true, q -> {
            JSONObject d = delivery(st, q);
            // PropertyDeliveryDetailsActivity reads every value as text
            return d.get("details") == null ? fail("", "该合同还没有物业交割数据")
                    : ok(JSON.parse(JSON.toJSONString(d.get("details"), SerializerFeature.WriteNonStringValueAsString)));
        });
        // 物业交割 of the housekeeper: settlements to enter (CF renewals) or confirm (SF new entrusts), and the check
        s.route("/houseKeeper/mytask/waiting/getPropertySettlementList", true, q -> ok(Store.page(st.select("olderSettlements", q,
                "housekeeperId=@userId", "contractType=?ctType", "propertySettlementType=?psType"), q)));
        s.route("/houseKeeper/agreed/checkWyVerify", true, q -> {
            JSONObject p = st.find("olderSettlements", "contractId", q.str("contractId"));
            if (p == null || !p.getString("housekeeperId").equals(q.user.getString("userId"))) {
                return fail("", "交割单不存在");
            }
            boolean passed = "1".equals(q.str("status"));
            if (!passed && isEmpty(q.str("checkEstateMemo"))) {
                return fail("", "请填写驳回原因");
            }
            p.put("propertySettlementState", passed ? PASSED : NOT_PASSED);
            p.put("remark", q.str("checkEstateMemo"));
            return ok(null);
        });
        // 收款管理: my payment plans, filtered as the filter screen asks (the answer repeats the filter)
        for (String path : new String[]{"/houseKeeper//mytask/waiting/getSkPlanForSkList", "/houseKeeper/mytask/waiting/getSkPlanForSkList"}) {
            s.route(path, true, q -> skPlans(st, q));
        }
        // 催缴跟进记录 of a payment plan
        s.route("/houseKeeper/remind/remindHisListForHk", true, q -> {
            if (st.find("olderSkPlans", "id", q.str("paymentId")) == null) {
                return fail("", "款项不存在");
            }
            // newest first
            List<JSONObject> his = st.select("olderRemindHis", q, "paymentId=" + q.str("paymentId"));
            Collections.reverse(his);
            return ok(Store.page(his, q));
        });
        s.route("/houseKeeper/remind/addRemingHis", true, q -> ok(st.all("olderRemindTypes")));
        s.route("/houseKeeper/remind/addRemindHisForHk", true, q -> {
            JSONObject type = st.find("olderRemindTypes", "id", q.str("remindType"));
            if (st.find("olderSkPlans", "id", q.str("paymentId")) == null || type == null) {
                return fail("", type == null ? "请选择跟进方式" : "款项不存在");
            }
            if (isEmpty(q.str("replayResult"))) {
                return fail("", "跟进结果不能为空");
            }
            q.params.put("remindTypeName", type.getString("dictTypeName"));
            q.params.put("replyResult", URLDecoder.decode((String) q.params.remove("replayResult"), "UTF-8"));
            q.params.put("userId", q.user.getString("userId"));
            st.save("olderRemindHis", "id", q, "paymentId", "remindType", "replyResult");
            return ok(null);
        });
    }

    private static JSONObject delivery(Store st, Request q) {
        JSONObject d = st.find("olderWyDeliveries", "contractId", q.str("contractId"));
        if (d == null || !d.getString("housekeeperId").equals(q.user.getString("userId"))) {
            throw new IllegalArgumentException("物业交割不存在");
        }
        return d;
    }

    private static JSONObject skPlans(Store st, Request q) {
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        List<JSONObject> plans = new ArrayList<>();
        for (JSONObject p : st.select("olderSkPlans", q, "housekeeperId=@userId", "userName~?userName", "contractNo~?contractNo",
                "capitalType=?capitalType", "tradeType=?tradeType")) {
            String date = p.getString("agreePayDate");
            long days = days(today, date);
            p.put("dayNum", String.valueOf(days));
            p.put("isOverdue", days < 0 ? "Y" : "N");
            boolean keep = isEmpty(q.str("isOverdue")) || q.str("isOverdue").equals(p.getString("isOverdue"));
            keep &= isEmpty(q.str("agreePayDateStart")) || date.compareTo(q.str("agreePayDateStart")) >= 0;
            keep &= isEmpty(q.str("agreePayDateEnd")) || date.compareTo(q.str("agreePayDateEnd")) <= 0;
            if (keep) {
                plans.add(p);
            }
        }
        JSONObject data = new JSONObject(true);
        data.put("queryTradeType", q.str("tradeType"));
        data.put("queryCapitalType", q.str("capitalType"));
        data.put("queryIsOverdue", q.str("isOverdue"));
        data.put("queryContractNo", q.str("contractNo"));
        data.put("queryAgreePayDateStart", q.str("agreePayDateStart"));
        data.put("queryAgreePayDateEnd", q.str("agreePayDateEnd"));
        data.put("queryUserName", q.str("userName"));
        data.put("skPlanForSkVO", Store.page(plans, q));
        return ok(data);
    }

    private static long days(String from, String to) {
        try {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
            return TimeUnit.MILLISECONDS.toDays(f.parse(to).getTime() - f.parse(from).getTime());
        } catch (Exception e) {
            throw new IllegalArgumentException("日期有误: " + to);
        }
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
