// Stand-in for the app's backend (test/dev only): the web pages (to-do overview,
// delivery confirmation, evaluation forms and their review, recommendations, the rent calculator) as plain
// HTML built from the store, the forms those pages post, and the lists and checks the screens call.
package standin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import static standin.StandInServer.fail;
import static standin.StandInServer.ok;

final class WebRoutes {

    private static final String HM = "/houseKeeper/houseManager/";
    private static final String HOUSEKEEPER = "1000400070002";
    private static final String REGIONAL = "1000400070005";
    private static final String WAIT = "waitAudit";

    private WebRoutes() {
    }

    static void register(StandInServer s) {
        final Store st = s.store;
        // to-do overview
        s.route(HM + "appBacklogPage", true, q -> backlog(st, q));
        // delivery confirmation
        s.route(HM + "myAllOrders", true, q -> deliveries(st, q));
        s.route(HM + "confirmDelivery", true, q -> confirmDelivery(st, q));
        // reviewing evaluation forms
        s.route(HM + "getListAuditEvaluate", true, q -> ok(Store.page(auditList(st, q), q)));
        s.route(HM + "appAuditPage", true, q -> auditPage(st, q, true));
        s.route(HM + "detailAuditPage", true, q -> auditPage(st, q, false));
        s.route(HM + "auditEvaluate", true, q -> audit(st, q));
        // evaluating or recommending a house
        s.route(HM + "ajaxCheckRegion", true, q -> checkRegion(st, q));
        s.route(HM + "checkEvaluate", true, q -> pending(st, q.str("houseId")) ? fail("", "该房源已有待审核的评估单") : ok(null));
        s.route(HM + "getListEvaluate", true, q -> evaluateLists(st, q));
        s.route(HM + "appEvalEstiPageTab", true, q -> evaluatePage(st, q));
        s.route(HM + "appAddEvaluate", true, q -> addEvaluatePage(st, q));
        s.route(HM + "addEvaluate", true, q -> addEvaluate(st, q));
        // rent calculator
        s.route("/houseKeeper/caclculator/selectStore", true, q -> calculator(st, q));
    }

    // ---- to-do overview -----------------------------------------------------------------------

    /** The user's open items: evaluation forms to review, privilege-password requests (regional), pending repairs. */
    private static JSONObject backlog(Store st, Request q) {
        StringBuilder b = new StringBuilder();
        List<JSONObject> forms = auditable(st, q, WAIT);
        b.append("<section><h3>待审核评估单 <b id=\"estimates\">").append(forms.size()).append("</b></h3><ul>");
        for (JSONObject e : forms) {
            b.append("<li>").append(esc(e.getString("houseCode"))).append(" ").append(esc(e.getString("applyUser"))).append("</li>");
        }
        b.append("</ul><button onclick=\"webView.goEstimateList('')\">去审核</button></section>");
        if (REGIONAL.equals(q.user.getString("userRole"))) {
            int pwd = st.select("lockPwdOrders", q, "auditStatus=待审核").size();
            b.append("<section><h3>待审核特权密码申请 <b id=\"lockPwd\">").append(pwd)
                    .append("</b></h3><button onclick=\"webView.goLockPasswordApplyList('')\">去审核</button></section>");
        }
        List<String> nos = new ArrayList<>();
        b.append("<section><h3>待处理维修单 <b id=\"repairs\">");
        StringBuilder items = new StringBuilder();
        for (JSONObject o : st.select("repairOrders", q, "status=待处理")) {
            if (visible(st, q, o.getString("housekeeperId"))) {
                nos.add(o.getString("maintainNo"));
                items.append("<li>").append(esc(o.getString("maintainNo"))).append(" ").append(esc(o.getString("breakDownInfo"))).append("</li>");
            }
        }
        b.append(nos.size()).append("</b></h3><ul>").append(items).append("</ul><button onclick=\"webView.goMaintainOrdersListPage('")
                .append(esc(String.join(",", nos))).append("')\">查看维修单</button></section>")
                .append("<section><button onclick=\"webView.upLoadImage('')\">拍照上传</button> <span id=\"images\"></span></section>")
                .append("<script>function getImageUrl(u){document.getElementById('images').textContent=u;}"
                        + "function setLocation(l){document.title=l;}</script>");
        return html(q, "待办总览", b);
    }

    // ---- delivery confirmation ----------------------------------------------------------------

    /** The user's delivery orders: those waiting carry a form with photo upload; confirmed ones show their photos. */
    private static JSONObject deliveries(Store st, Request q) {
        StringBuilder b = new StringBuilder();
        List<JSONObject> orders = new ArrayList<>();
        for (JSONObject o : st.all("deliveryOrders")) {
            if (visible(st, q, o.getString("housekeeperId"))) {
                orders.add(o);
            }
        }
        orders.sort((x, y) -> y.getString("sendTime").compareTo(x.getString("sendTime")));
        for (JSONObject o : orders) {
            String no = esc(o.getString("orderNo"));
            b.append("<section><h3>").append(no).append(" ").append(esc(o.getString("status"))).append("</h3><p>")
                    .append(esc(o.getString("projectName"))).append(" ").append(esc(o.getString("houseCode"))).append("：")
                    .append(esc(o.getString("goods"))).append("（").append(esc(o.getString("supplier"))).append("，")
                    .append(esc(o.getString("sendTime"))).append("发货）</p>");
            if ("待确认".equals(o.getString("status"))) {
                b.append("<form method=\"post\" action=\"confirmDelivery\">").append(hidden("token", q.str("token")))
                        .append(hidden("orderNo", o.getString("orderNo")))
                        .append("<input type=\"hidden\" name=\"images\" id=\"img-").append(no).append("\">")
                        .append("<button type=\"button\" onclick=\"cur='").append(no).append("';webView.upLoadImage('1')\">上传送达照片</button>")
                        .append(" <span id=\"show-").append(no).append("\"></span> <button type=\"submit\">确认送达</button></form>");
            } else {
                b.append("<p>送达时间 ").append(esc(o.getString("confirmTime"))).append("</p>").append(images(o.getJSONArray("images")));
            }
            b.append("</section>");
        }
        if (orders.isEmpty()) {
            b.append("<p>暂无订单</p>");
        }
        b.append("<button onclick=\"webView.BackWebView('')\">返回</button><script>var cur='';"
                + "function getImageUrl(u){document.getElementById('img-'+cur).value=u;document.getElementById('show-'+cur).textContent=u;}"
                + "</script>");
        return html(q, "确认送达", b);
    }

    private static JSONObject confirmDelivery(Store st, Request q) {
        JSONObject o = st.find("deliveryOrders", "orderNo", q.str("orderNo"));
        if (o == null || !visible(st, q, o.getString("housekeeperId"))) {
            return html(q, "确认送达", "<p>订单不存在</p>");
        }
        if (!"待确认".equals(o.getString("status"))) {
            return html(q, "确认送达", "<p>该订单已确认送达</p>");
        }
        List<String> photos = urls(q.str("images"));
        if (photos.isEmpty()) {
            return html(q, "确认送达", "<p>请上传送达照片</p><script>history.back()</script>");
        }
        o.put("status", "已送达");
        o.put("confirmTime", now());
        o.put("confirmUser", q.user.get("username"));
        o.put("images", photos);
        return html(q, "确认送达", "<p>已确认送达</p><script>location.href='myAllOrders?token=" + esc(q.str("token")) + "'</script>");
    }

    // ---- reviewing evaluation forms -----------------------------------------------------------

    /** Evaluation forms of the user's area, waiting ("waitAudit") or reviewed ("audited"), newest first. */
    private static List<JSONObject> auditList(Store st, Request q) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject e : auditable(st, q, "waitAudit".equals(q.str("isAudit")) ? WAIT : "audited")) {
            JSONObject item = pick(e, "evaluateId", "visionOrder", "houseId", "houseCode", "evaluateCode", "estimateStatus", "applyTime", "applyUser");
            item.put("estimateId", e.get("evaluateId"));
            item.put("visionOrderNum", e.get("visionOrder"));
            list.add(item);
        }
        return list;
    }

    private static List<JSONObject> auditable(Store st, Request q, String status) {
        List<JSONObject> list = st.select("houseEstimates", q, "area=@area", "estimateStatus=" + status);
        list.sort((x, y) -> y.getString("applyTime").compareTo(x.getString("applyTime")));
        return list;
    }

    /** The review page (a form while the form waits) or the reviewed form's details. */
    private static JSONObject auditPage(Store st, Request q, boolean review) {
        JSONObject e = st.find("houseEstimates", "evaluateId", q.str("evaluateId"));
        if (e == null || !e.getString("area").equals(q.user.getString("area"))) {
            return html(q, "评估单", "<p>评估单不存在</p>");
        }
        StringBuilder b = estimate(e);
        if (review && WAIT.equals(e.getString("estimateStatus"))) {
            b.append("<form method=\"post\" action=\"auditEvaluate\">").append(hidden("token", q.str("token")))
                    .append(hidden("evaluateId", e.getString("evaluateId")))
                    .append("<input type=\"hidden\" name=\"auditImages\" id=\"imageUrl\">")
                    .append("<p>审核结果<label><input type=\"radio\" name=\"auditResult\" value=\"通过\">通过</label>")
                    .append("<label><input type=\"radio\" name=\"auditResult\" value=\"驳回\">驳回</label></p>")
                    .append("<p>审核意见<textarea name=\"auditRemark\"></textarea></p>")
                    .append("<p><button type=\"button\" onclick=\"webView.upLoadImage('')\">上传图片</button> <span id=\"images\"></span></p>")
                    .append("<p><button type=\"submit\">提交审核</button></p></form>");
        } else {
            b.append("<p>审核结果 ").append(esc(e.getString("auditResult"))).append("</p><p>审核意见 ").append(esc(e.getString("auditRemark")))
                    .append("</p><p>审核人 ").append(esc(e.getString("auditor"))).append(" ").append(esc(e.getString("auditTime"))).append("</p>")
                    .append(images(e.getJSONArray("auditImages")));
        }
        b.append("<button onclick=\"webView.BackWebView('')\">返回</button>")
                .append("<script>function getImageUrl(u){document.getElementById('imageUrl').value=u;document.getElementById('images').textContent=u;}</script>");
        return html(q, "评估单审核", b);
    }

    private static JSONObject audit(Store st, Request q) {
        JSONObject e = st.find("houseEstimates", "evaluateId", q.str("evaluateId"));
        if (e == null || !e.getString("area").equals(q.user.getString("area"))) {
            return html(q, "评估单审核", "<p>评估单不存在</p>");
        }
        if (!WAIT.equals(e.getString("estimateStatus"))) {
            return html(q, "评估单审核", "<p>该评估单已审核</p>");
        }
        String result = q.str("auditResult");
        String remark = q.str("auditRemark") == null ? "" : q.str("auditRemark").trim();
        if (!"通过".equals(result) && !"驳回".equals(result)) {
            return html(q, "评估单审核", "<p>请选择审核结果</p><script>history.back()</script>");
        }
        if ("驳回".equals(result) && remark.isEmpty()) {
            return html(q, "评估单审核", "<p>请填写驳回原因</p><script>history.back()</script>");
        }
        e.put("estimateStatus", "audited");
        e.put("auditResult", result);
        e.put("auditRemark", remark);
        e.put("auditImages", urls(q.str("auditImages")));
        e.put("auditor", q.user.get("username"));
        e.put("auditTime", now());
        JSONObject house = st.find("houses", "houseId", e.getString("houseId"));
        if (house != null && "驳回".equals(result)) {
            // a rejected form lets the house be evaluated again
            house.put("estimateFlag", "0");
        }
        return html(q, "评估单审核", "<p>审核完成</p><script>if(window.webView){webView.BackWebView('');}</script>");
    }

    // ---- evaluating or recommending a house ---------------------------------------------------

    private static JSONObject checkRegion(Store st, Request q) {
        JSONObject project = st.find("projects", "projectInfoId", q.str("projectId"));
        if (st.find("houses", "houseId", q.str("houseId")) == null || project == null
                || !project.getString("areaName").equals(q.user.getString("area"))) {
            return fail("", "该房源不在您的片区，不能录入评估单");
        }
        return ok(null);
    }

    private static boolean pending(Store st, String houseId) {
        for (JSONObject e : st.all("houseEstimates")) {
            if (e.getString("houseId").equals(houseId) && WAIT.equals(e.getString("estimateStatus"))) {
                return true;
            }
        }
        return false;
    }

    /** The house's evaluation forms (estimateVOList) and recommendations in order (evaluateVOList). */
    private static JSONObject evaluateLists(Store st, Request q) {
        JSONObject house = st.find("houses", "houseId", q.str("houseId"));
        if (house == null) {
            return fail("", "房源不存在");
        }
        List<JSONObject> estimates = new ArrayList<>();
        for (JSONObject e : st.select("houseEstimates", q, "houseId=?houseId")) {
            JSONObject item = row(e, house);
            item.put("accepter", e.get("applyUser"));
            item.put("acceptTime", e.get("applyTime"));
            item.put("orderNo", String.valueOf(e.get("visionOrder")));
            item.put("recStatus", WAIT.equals(e.getString("estimateStatus")) ? "待审核" : "已审核");
            item.put("validState", e.get("auditResult"));
            item.put("isValid", "驳回".equals(e.getString("auditResult")) ? "无效" : "有效");
            item.put("isLook", true);
            estimates.add(item);
        }
        estimates.sort((x, y) -> y.getString("acceptTime").compareTo(x.getString("acceptTime")));
        List<JSONObject> recommends = new ArrayList<>();
        for (JSONObject r : recommendations(st, q)) {
            JSONObject item = row(r, house);
            for (String f : new String[]{"orderNo", "recomMender", "recTime", "recStatus", "validState", "isValid"}) {
                item.put(f, r.get(f));
            }
            item.put("isLook", lookable(st, q, r));
            recommends.add(item);
        }
        JSONObject data = new JSONObject(true);
        data.put("tag", new JSONObject().fluentPut("totalPage", 1)
                .fluentPut("isSFZY", q.user.getString("userId").equals(house.getString("recordcreatorid"))));
        data.put("estimateVOList", estimates);
        data.put("evaluateVOList", recommends);
        return ok(data);
    }

    private static JSONObject row(JSONObject record, JSONObject house) {
        JSONObject item = new JSONObject(true);
        item.put("id", record.get("evaluateId"));
        item.put("ownerId", house.get("ownerInfoId"));
        item.put("evaluateCode", record.get("evaluateCode"));
        return item;
    }

    private static List<JSONObject> recommendations(Store st, Request q) {
        List<JSONObject> list = st.select("houseEvaluates", q, "houseId=?houseId");
        list.sort((x, y) -> Integer.compare(x.getIntValue("orderNo"), y.getIntValue("orderNo")));
        return list;
    }

    /** A recommendation may be read once the user has read every one before it. */
    private static boolean lookable(Store st, Request q, JSONObject recommendation) {
        for (JSONObject r : st.select("houseEvaluates", q, "houseId=" + recommendation.getString("houseId"))) {
            if (r.getIntValue("orderNo") < recommendation.getIntValue("orderNo")
                    && !r.getJSONArray("viewedBy").contains(q.user.getString("userId"))) {
                return false;
            }
        }
        return true;
    }

    /** A recommendation (read in order, and marked read) or an evaluation form, by evaluateId. */
    private static JSONObject evaluatePage(Store st, Request q) {
        JSONObject r = st.find("houseEvaluates", "evaluateId", q.str("evaluateId"));
        if (r != null) {
            if (!lookable(st, q, r)) {
                return html(q, "推荐单", "<p>请按顺序查看推荐单!</p>");
            }
            if (!r.getJSONArray("viewedBy").contains(q.user.getString("userId"))) {
                r.getJSONArray("viewedBy").add(q.user.getString("userId"));
            }
            return html(q, "推荐单", "<h3>推荐单 " + esc(r.getString("evaluateCode")) + "</h3><p>房源编号 " + esc(r.getString("houseCode"))
                    + "</p><p>推荐人 " + esc(r.getString("recomMender")) + " " + esc(r.getString("recTime")) + "</p><p>推荐理由 "
                    + esc(r.getString("content")) + "</p><button onclick=\"webView.BackWebView('')\">返回</button>");
        }
        JSONObject e = st.find("houseEstimates", "evaluateId", q.str("evaluateId"));
        if (e == null) {
            return html(q, "评估单", "<p>评估单不存在</p>");
        }
        StringBuilder b = estimate(e).append("<p>状态 ").append(WAIT.equals(e.getString("estimateStatus")) ? "待审核" : "已审核 " + esc(e.getString("auditResult")))
                .append("</p><button onclick=\"webView.BackWebView('')\">返回</button>");
        return html(q, "评估单", b);
    }

    /** The form entering an evaluation of the house. */
    private static JSONObject addEvaluatePage(Store st, Request q) {
        JSONObject h = st.find("houses", "houseId", q.str("houseId"));
        if (h == null) {
            return html(q, "录入评估单", "<p>房源不存在</p>");
        }
        StringBuilder b = new StringBuilder("<h3>").append(esc(h.getString("houseCode"))).append(" ").append(esc(h.getString("projectName")))
                .append("</h3><p>").append(esc(h.getString("fewRoom"))).append("室").append(esc(h.getString("fewHall"))).append("厅 ")
                .append(esc(h.getString("area"))).append("㎡ 委托价 ").append(esc(h.getString("commissionPrice"))).append("元</p>")
                .append("<form method=\"post\" action=\"addEvaluate\">").append(hidden("token", q.str("token")))
                .append(hidden("houseId", h.getString("houseId"))).append(hidden("projectId", q.str("projectId")))
                .append(hidden("ownerId", q.str("ownerId"))).append("<input type=\"hidden\" name=\"images\" id=\"imageUrl\">")
                .append("<p>评估租金(元/月)<input type=\"number\" name=\"estimateRent\"></p><p>评估说明<textarea name=\"remark\"></textarea></p>")
                .append("<p><button type=\"button\" onclick=\"webView.upLoadImage('')\">上传图片</button> <span id=\"images\"></span></p>")
                .append("<p><button type=\"submit\">提交</button></p></form><button onclick=\"webView.BackWebView('')\">返回</button>")
                .append("<script>function getImageUrl(u){document.getElementById('imageUrl').value=u;document.getElementById('images').textContent=u;}</script>");
        return html(q, "录入评估单", b);
    }

    private static JSONObject addEvaluate(Store st, Request q) {
        JSONObject h = st.find("houses", "houseId", q.str("houseId"));
        JSONObject project = h == null ? null : st.find("projects", "projectInfoId", h.getString("projectInfoId"));
        if (h == null || project == null) {
            return html(q, "录入评估单", "<p>房源不存在</p>");
        }
        if (pending(st, h.getString("houseId"))) {
            return html(q, "录入评估单", "<p>该房源已有待审核的评估单</p>");
        }
        double rent;
        try {
            rent = Double.parseDouble(q.str("estimateRent"));
        } catch (RuntimeException ex) {
            rent = 0;
        }
        if (rent <= 0) {
            return html(q, "录入评估单", "<p>请填写评估租金</p><script>history.back()</script>");
        }
        int id = 0;
        for (String collection : new String[]{"houseEstimates", "houseEvaluates"}) {
            for (JSONObject r : st.all(collection)) {
                id = Math.max(id, r.getIntValue("evaluateId"));
            }
        }
        JSONObject e = new JSONObject(true);
        e.put("evaluateId", id + 1);
        e.put("visionOrder", st.select("houseEstimates", q, "houseId=" + h.getString("houseId")).size() + 1);
        for (String f : new String[]{"houseId", "houseCode", "projectName"}) {
            e.put(f, h.get(f));
        }
        e.put("area", project.get("areaName"));
        e.put("ownerId", h.get("ownerInfoId"));
        e.put("evaluateCode", "PG" + (id + 1));
        e.put("applyUserId", q.user.get("userId"));
        e.put("applyUser", q.user.get("username"));
        e.put("applyTime", now());
        e.put("estimateRent", q.str("estimateRent").trim());
        e.put("remark", q.str("remark") == null ? "" : q.str("remark").trim());
        e.put("images", urls(q.str("images")));
        e.put("estimateStatus", WAIT);
        for (String f : new String[]{"auditResult", "auditRemark", "auditor", "auditTime"}) {
            e.put(f, "");
        }
        e.put("auditImages", new JSONArray());
        JSONObject added = st.save("houseEstimates", "_new", q);
        added.clear();
        added.putAll(e);
        h.put("estimateFlag", "1");
        return html(q, "录入评估单", "<p>评估单已提交</p><script>if(window.webView){webView.BackWebView('');}</script>");
    }

    // ---- rent calculator ----------------------------------------------------------------------

    /** Pick a store of the user's area and a floor space; the answer is the store's suggested monthly rent. */
    private static JSONObject calculator(Store st, Request q) {
        if (!q.user.getBooleanValue("calculatorEntry")) {
            return html(q, "寓知道", "<p>您没有使用寓知道的权限</p>");
        }
        List<JSONObject> stores = st.select("calcStores", q, "area=@area");
        StringBuilder b = new StringBuilder("<form method=\"get\" action=\"selectStore\">").append(hidden("token", q.str("token")))
                .append("<p>门店<select name=\"storeId\">");
        for (JSONObject s : stores) {
            b.append("<option value=\"").append(esc(s.getString("storeId"))).append("\"")
                    .append(s.getString("storeId").equals(q.str("storeId")) ? " selected" : "").append(">")
                    .append(esc(s.getString("storeName"))).append("</option>");
        }
        b.append("</select></p><p>面积(㎡)<input type=\"number\" name=\"space\" value=\"").append(esc(q.str("space")))
                .append("\"></p><p><button type=\"submit\">计算</button></p></form>");
        if (q.str("storeId") != null) {
            JSONObject store = null;
            for (JSONObject s : stores) {
                store = s.getString("storeId").equals(q.str("storeId")) ? s : store;
            }
            double space;
            try {
                space = Double.parseDouble(q.str("space"));
            } catch (RuntimeException ex) {
                space = 0;
            }
            if (store == null) {
                b.append("<p>门店不存在</p>");
            } else if (space <= 0) {
                b.append("<p>请填写面积</p>");
            } else {
                long rent = Math.round(space * store.getDoubleValue("unitRent") * (1 + store.getDoubleValue("serviceRate")));
                b.append("<p>").append(esc(store.getString("storeName"))).append(" 单价 ").append(store.get("unitRent"))
                        .append("元/㎡·月，服务费率 ").append(Math.round(store.getDoubleValue("serviceRate") * 100)).append("%</p>")
                        .append("<p>建议月租金：<b id=\"rent\">").append(rent).append("</b>元</p>");
            }
        }
        b.append("<button onclick=\"webView.BackWebView('')\">返回</button>");
        return html(q, "寓知道", b);
    }

    // ---- helpers ------------------------------------------------------------------------------

    private static StringBuilder estimate(JSONObject e) {
        return new StringBuilder("<h3>评估单 ").append(esc(e.getString("evaluateCode"))).append("</h3><p>房源编号 ")
                .append(esc(e.getString("houseCode"))).append(" ").append(esc(e.getString("projectName"))).append("</p><p>申请人 ")
                .append(esc(e.getString("applyUser"))).append(" ").append(esc(e.getString("applyTime"))).append("</p><p>评估租金 ")
                .append(esc(e.getString("estimateRent"))).append("元/月</p><p>评估说明 ").append(esc(e.getString("remark"))).append("</p>")
                .append(images(e.getJSONArray("images")));
    }

    /** A housekeeper sees his own records; the other roles those of the housekeepers of their store. */
    private static boolean visible(Store st, Request q, String housekeeperId) {
        if (HOUSEKEEPER.equals(q.user.getString("userRole"))) {
            return q.user.getString("userId").equals(housekeeperId);
        }
        JSONObject keeper = st.find("accounts", "userId", housekeeperId);
        return keeper != null && q.user.getString("storeId").equals(keeper.getString("storeId"));
    }

    /** The image URLs a page sends back: the upload's JSON array as getImageUrl got it, or a comma list. */
    private static List<String> urls(String text) {
        List<String> list = new ArrayList<>();
        if (text == null || text.trim().isEmpty()) {
            return list;
        }
        List<String> parts = text.trim().startsWith("[") ? JSON.parseArray(text, String.class) : java.util.Arrays.asList(text.split(","));
        for (String p : parts) {
            if (p != null && !p.trim().isEmpty()) {
                list.add(p.trim());
            }
        }
        return list;
    }

    private static String images(JSONArray urls) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; urls != null && i < urls.size(); i++) {
            b.append("<img width=\"120\" src=\"").append(esc(urls.getString(i))).append("\">");
        }
        return b.toString();
    }

    private static JSONObject pick(JSONObject from, String... fields) {
        JSONObject to = new JSONObject(true);
        for (String f : fields) {
            to.put(f, from.get(f));
        }
        return to;
    }

    private static String hidden(String name, String value) {
        return "<input type=\"hidden\" name=\"" + name + "\" value=\"" + esc(value) + "\">";
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }

    private static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;").replace("'", "&#39;");
    }

    /** An HTML page with its head. */
    private static JSONObject html(Request q, String title, CharSequence body) {
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\"><title>"
                + title + "</title></head><body>" + body + "</body></html>";
        return StandInServer.html(page);
    }
}
