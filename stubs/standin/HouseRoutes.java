// Stand-in for the app's backend (test/dev only): house stock and signing - private
// and public houses, the listing quota, revealing masked fields, the building / unit / floor / room pickers,
// launching a listing for signing, the site survey, the owner's entrust contract and signing, the tenant's
// details of a rent-out contract.
package standin;

import static standin.StandInServer.fail;
import static standin.StandInServer.ok;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class HouseRoutes {

    /** Private houses a user may hold when houseQuotas names no limit for him. */
    private static final int DEFAULT_QUOTA = 20;
    /** Masked fields the app may reveal (the *Secrecy values the answers carry are these names). */
    private static final List<String> SECRETS = Arrays.asList("propertyAddress", "adminAddress", "ownerPhone",
            "homePhone", "agencyPhone", "ownerMobile");
    private static final List<String> MASKED = Arrays.asList("propertyAddress", "adminAddress");
    private static final String SURVEYED = "2";
    private static final String SIGN_WAITING = "1000100210004";
    /** Entrust contracts whose signing waits for the owner (ShouFangSignActivity's type). */
    private static final String SF_TASK = "1000400020003";

    private HouseRoutes() {
    }

    static void register(StandInServer s) {
        final Store st = s.store;
        s.route("/houseKeeper/houseManager/getListHousePrivate", true, q -> ok(Store.page(privateList(st, q), q)));
        s.route("/houseKeeper/houseManager/checkHouseToplimit", true, q -> {
            int count = mine(st, q).size();
            int limit = quota(st, q);
            return count < limit ? ok(count) : fail("", "您的私盘房源已达上限(" + limit + "套)，不能继续添加");
        });
        s.route("/house/listHousePublic", true, q -> ok(Store.page(publicList(st, q), q)));
        s.route("/houseKeeper/houseManager/getHouseById", true, q -> {
            JSONObject house = st.find("houses", "houseId", q.str("houseId"));
            return house == null ? fail("", "房源不存在") : ok(detail(st, q, house));
        });
        s.route("/houseKeeper/getHouseSecretInfo", true, q -> secret(st, q));
        // the chained pickers of AddNewHouseActivity, from the building stock
        s.route("/getBuildingInfoList", true, q -> ok(distinct(rooms(st, q, "projectInfoId=?id"), "floorNO", "floorName")));
        s.route("/getUnitList", true, q -> ok(distinct(rooms(st, q, "projectInfoId=?ProjectInfoId", "floorNO=?floorNO"), "unitId", "unit")));
        s.route("/getLouCengList", true, q -> ok(distinct(rooms(st, q, "projectInfoId=?ProjectInfoId", "floorNO=?floorNO",
                "unitId=?unit"), "floor", "floor")));
        s.route("/getHouseNOList", true, q -> ok(distinct(rooms(st, q, "projectInfoId=?ProjectInfoId", "floorNO=?floorNO",
                "unit=?unit", "floor=?floor"), "buildingHouseId", "houseNO")));
        s.route("/houseKeeper/getOrientation", true, q -> ok(st.all("orientations")));
        s.route("/getBuildingHouseMsg", true, q -> {
            JSONObject house = st.find("houses", "buildingHouseId", decode(q.str("buildingHouseId")));
            return ok(house == null || !visible(q, house) ? null : detail(st, q, house));
        });
        s.route("/owner/dictInfo", true, q -> ok(new JSONObject().fluentPut("listJJ", dicts(st, "1000300070"))
                .fluentPut("listJD", dicts(st, "1000300080"))));
        s.route("/houseKeeper/lauchSign", true, q -> launchSign(st, q));
        // the site survey
        s.route("/contactResult/getSeeSign", true, q -> {
            JSONObject house = st.find("houses", "houseId", q.str("houseId"));
            return house == null ? fail("", "房源不存在") : ok(survey(st, house));
        });
        s.route("/contactResult/saveSeeSign", true, q -> saveSurvey(st, q));
        // the owner's entrust contract and its signing
        s.route("/getDictDataPaymentType", true, q -> ok(dicts(st, q.str("parentDictId"))));
        s.route("/getDictDataTaxRate", true, q -> ok(dicts(st, q.str("parentDictId"))));
        s.route("/getDictDataConfigureVersion", true, q -> ok(st.select("configures", q, "kind=version")));
        s.route("/getDictDataConfigure", true, q -> ok(st.select("configures", q, "kind=product")));
        // ContractInfoActivity sends its token only inside the saveContract field, which the server's check doesn't read;
        // it reads success as text, in a refusal too
        s.route("/houseKeeper/saveSFContract", false, q -> {
            JSONObject answer = saveContract(st, q);
            answer.put("success", answer.getString("success"));
            return answer;
        });
        s.route("/houseKeeper/agreed/agreedDetail", true, q -> {
            JSONObject sign = st.find("sfSigns", "contractId", q.str("id"));
            return sign == null ? fail("", "合同不存在") : ok(sign);
        });
        s.route("/houseKeeper/hasApp", true, q -> hasApp(st, q));
        // ContractDetailActivity's WebView page (no /api, no token): the entrust contract's terms
        s.route("/contract/contract.html", false, q -> {
            StringBuilder page = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>合同条款</title></head><body>");
            for (JSONObject term : st.all("contractTerms")) {
                page.append("<h4>").append(term.getString("title")).append("</h4><p>").append(term.getString("text")).append("</p>");
            }
            return StandInServer.html(page.append("</body></html>"));
        });
        s.route("/houseKeeper/mytask/waiting/getMyTaskSignList", true, q -> ok(Store.page(signList(st, q), q)));
        // the tenant of a rent-out contract
        s.route("/houseKeeper/tenantManager/getTenantById", true, q -> {
            JSONObject tenant = st.find("cfTenants", "tenantInfoId", q.str("tenantId"));
            return tenant == null ? fail("", "租客不存在") : ok(tenant);
        });
        s.route("/houseKeeper/saveTentantInfoCf", true, q -> saveTenant(st, q));
    }

    private static List<JSONObject> mine(Store st, Request q) {
        return st.select("houses", q, "recordcreatorid=@userId", "isPublic=0");
    }

    private static int quota(Store st, Request q) {
        JSONObject quota = st.find("houseQuotas", "userId", q.user.getString("userId"));
        return quota == null ? DEFAULT_QUOTA : quota.getIntValue("limit");
    }

    private static boolean visible(Request q, JSONObject house) {
        return "1".equals(house.getString("isPublic")) || q.user.getString("userId").equals(house.getString("recordcreatorid"));
    }

    /** My private houses whose plot, code or owner holds the search word, in the list's field names. */
    private static List<JSONObject> privateList(Store st, Request q) {
        String word = q.str("searchWord") == null ? "" : q.str("searchWord");
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject h : mine(st, q)) {
            if (!(h.getString("projectName") + " " + h.getString("houseCode") + " " + h.getString("ownerName")).contains(word)) {
                continue;
            }
            JSONObject item = new JSONObject();
            for (String[] f : new String[][]{{"id", "id"}, {"houseId", "houseId"}, {"mstId", "mstId"}, {"projectId", "projectInfoId"},
                    {"projectname", "projectName"}, {"housecode", "houseCode"}, {"fewroom", "fewRoom"}, {"fewhall", "fewHall"},
                    {"fewkitchen", "fewKitchen"}, {"fewtoilet", "fewToilet"}, {"startprice", "commissionPrice"},
                    {"ownerName", "ownerName"}, {"selfOrdersStatus", "statusName"}, {"surveystatus", "surveyStatus"},
                    {"decorationStatus", "decorationStatus"}, {"isAssess", "isAssess"}, {"priceTendency", "priceTendency"},
                    {"recordcreatorid", "recordcreatorid"}, {"floor", "floor"}, {"totalfloor", "totalFloor"},
                    {"createtime", "createtime"}}) {
                item.put(f[0], h.get(f[1]) == null ? "" : h.getString(f[1]));
            }
            list.add(item);
        }
        return list;
    }

    /** Public houses; the filter is a plot id picked in SelectPlotActivity or a word of its name. */
    private static List<JSONObject> publicList(Store st, Request q) {
        String plot = q.str("projectId") == null ? "" : q.str("projectId");
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject h : st.select("houses", q, "isPublic=1")) {
            if (plot.equals(h.getString("projectInfoId")) || h.getString("projectName").contains(plot)) {
                list.add(view(h));
            }
        }
        return list;
    }

    /** The house without its hidden parts, addresses masked, each revealable field named by its *Secrecy. */
    private static JSONObject view(JSONObject house) {
        JSONObject v = new JSONObject(new LinkedHashMap<String, Object>(house));
        for (String field : SECRETS) {
            v.put(field + "Secrecy", field);
        }
        for (String field : MASKED) {
            String text = house.getString(field);
            v.put(field, text == null || text.length() < 6 ? text : text.substring(0, 6) + "****");
        }
        return v;
    }

    private static JSONObject detail(Store st, Request q, JSONObject house) {
        JSONObject d = view(house);
        d.put("isBelongHouse", String.valueOf(q.user.getString("userId").equals(house.getString("recordcreatorid"))));
        d.put("houseToplimit", String.valueOf(mine(st, q).size() >= quota(st, q)));
        d.put("fewRoomNm", house.getString("fewRoom"));
        d.put("evaluateAssessNum", st.select("houseEvaluates", q, "houseId=" + house.getString("houseId")).size());
        d.put("evaluateNum", d.get("evaluateAssessNum"));
        return d;
    }

    /** Superset of the repair screens' reveal: any of SECRETS, from the house's own fields. */
    private static JSONObject secret(Store st, Request q) {
        JSONObject house = st.find("houses", "houseId", q.str("houseId"));
        String tab = q.str("tabInfo");
        if (house == null || !SECRETS.contains(tab) || house.getString(tab) == null || house.getString(tab).isEmpty()) {
            return fail("", "没有可查看的信息");
        }
        return ok(new JSONObject().fluentPut("info", house.getString(tab)).fluentPut("msg", "本次查看已记录，请勿外传"));
    }

    private static List<JSONObject> rooms(Store st, Request q, String... conditions) {
        // the app URL-encodes some of these values itself before sending them
        for (Map.Entry<String, Object> e : q.params.entrySet()) {
            if (e.getValue() instanceof String) {
                e.setValue(decode((String) e.getValue()));
            }
        }
        return st.select("buildingHouses", q, conditions);
    }

    private static String decode(String text) {
        try {
            return text == null ? null : URLDecoder.decode(text, "UTF-8");
        } catch (Exception e) {
            return text;
        }
    }

    /** {id, name} of each distinct value, in stock order (AreaBean). */
    private static List<JSONObject> distinct(List<JSONObject> records, String idField, String nameField) {
        Map<String, JSONObject> out = new LinkedHashMap<>();
        for (JSONObject r : records) {
            out.put(r.getString(idField), new JSONObject().fluentPut("id", r.getString(idField)).fluentPut("name", r.getString(nameField)));
        }
        return new ArrayList<>(out.values());
    }

    private static List<JSONObject> dicts(Store st, String parent) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject d : st.all("dicts")) {
            if (d.getString("parentDictId").equals(parent)) {
                list.add(d);
            }
        }
        return list;
    }

    private static String name(Store st, String collection, String idField, String id, String nameField) {
        JSONObject r = st.find(collection, idField, id);
        return r == null ? "" : r.getString(nameField);
    }

    /** The names along the owner-source tree for the ids "a,b,c" (ClientSourceBean's nesting). */
    private static String sourceNames(Store st, String ids) {
        List<String> names = new ArrayList<>();
        List<Object> level = new ArrayList<Object>(st.all("tenantSources"));
        for (String id : ids.split(",")) {
            JSONObject found = null;
            for (Object o : level) {
                if (id.equals(((JSONObject) o).getString("id"))) {
                    found = (JSONObject) o;
                }
            }
            if (found == null) {
                break;
            }
            names.add(found.getString("dictTypeName"));
            JSONArray next = found.getJSONArray("getTenantSource");
            level = next == null ? new ArrayList<Object>() : next;
        }
        return String.join("-", names);
    }

    /**
     * Adds or updates a listing (form field data = LaunchSignBean). A room that is already another user's
     * private house gives errorType 1 with rsMsg, as AddNewHouseActivity reads it.
     */
    private static JSONObject launchSign(Store st, Request q) {
        JSONObject d = q.params.get("data") instanceof JSONObject ? (JSONObject) q.params.get("data") : new JSONObject();
        for (String field : new String[]{"projectId", "buildingNo", "roomNo", "houseOrientation", "registrarType", "ownershipType",
                "houseCreator", "space", "commissionPrice"}) {
            if (d.getString(field) == null || d.getString(field).isEmpty()) {
                return fail("", "缺少必填项: " + field);
            }
        }
        if (empty(q.str("ownerName")) || empty(q.str("ownerPhone")) && empty(q.str("homePhone"))) {
            return fail("", "请填写业主姓名和电话");
        }
        JSONObject house = empty(d.getString("houseId")) ? null : st.find("houses", "houseId", d.getString("houseId"));
        JSONObject room = room(st, q, d);
        if (house == null && room != null) {
            JSONObject taken = st.find("houses", "buildingHouseId", room.getString("buildingHouseId"));
            if (taken != null && !visible(q, taken)) {
                JSONObject answer = fail("1", "该房源已被录入");
                answer.put("rsMsg", "该房源已是" + name(st, "accounts", "userId", taken.getString("recordcreatorid"), "username")
                        + "的私盘（" + taken.getString("houseCode") + "），不能重复录入");
                return answer;
            }
            house = taken;
        }
        if (house == null && mine(st, q).size() >= quota(st, q)) {
            return fail("", "您的私盘房源已达上限(" + quota(st, q) + "套)，不能继续添加");
        }
        if (house == null) {
            long id = 5000 + st.all("houses").size() + 1;
            while (st.find("houses", "houseId", String.valueOf(id)) != null) {
                id++;
            }
            house = add(st, q, "houses", "houseId", String.valueOf(id));
            house.put("id", id);
            house.put("houseCode", "FY" + id);
            house.put("recordcreatorid", q.user.getString("userId"));
            house.put("isPublic", "0");
            house.put("surveyStatus", 0);
            house.put("statusName", "跟进中");
            house.put("isAssess", "no");
            house.put("estimateFlag", "0");
            house.put("createtime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        }
        String[] layout = d.getString("layout") == null ? new String[0] : d.getString("layout").split("[室厅卫厨]");
        String[] counts = {"fewRoom", "fewHall", "fewToilet", "fewKitchen"};
        for (int i = 0; i < counts.length && i < layout.length; i++) {
            house.put(counts[i], layout[i]);
        }
        house.put("projectInfoId", d.getString("projectId"));
        house.put("projectName", d.getString("projectName"));
        house.put("inDistrict", d.getString("districtName"));
        house.put("buildingHouseId", room == null ? d.getString("buildingHouseId") : room.getString("buildingHouseId"));
        house.put("floorNO", d.getString("buildingNo"));
        house.put("unit", d.getString("unitNo"));
        house.put("floor", d.getString("floor"));
        house.put("houseNO", d.getString("roomNo"));
        if (room != null) {
            house.put("totalFloor", room.getString("totalFloor"));
            house.put("adminAddress", room.getString("adminAddress"));
        }
        house.put("area", d.getString("space"));
        house.put("commissionPrice", d.getString("commissionPrice"));
        house.put("houseOrientation", d.getString("houseOrientation"));
        house.put("houseOrientationName", name(st, "orientations", "id", d.getString("houseOrientation"), "text"));
        house.put("ownershipType", d.getString("ownershipType"));
        house.put("ownershipTypeName", name(st, "dicts", "id", d.getString("ownershipType"), "dictTypeName"));
        house.put("houseCreator", d.getString("houseCreator"));
        house.put("houseCreatorName", sourceNames(st, d.getString("houseCreator")));
        house.put("registrarType", d.getString("registrarType"));
        house.put("registrarTypeName", "1".equals(d.getString("registrarType")) ? "业主" : "代理人");
        house.put("agencyName", d.getString("agencyName"));
        house.put("agencyPhone", d.getString("agencyPhone"));
        house.put("ownerName", q.str("ownerName"));
        house.put("ownerPhone", q.str("ownerPhone"));
        house.put("homePhone", q.str("homePhone"));
        if (!empty(d.getString("propertyAddress")) && !d.getString("propertyAddress").contains("*")) {
            house.put("propertyAddress", d.getString("propertyAddress"));
        }
        house.put("indoors", d.getString("insidePlant"));
        house.put("indoorsNames", names(st, d.getString("insidePlant")));
        house.put("indoorsJJ", d.getString("insidePlantJJ"));
        house.put("indoorsJJNames", names(st, d.getString("insidePlantJJ")));
        house.put("rentType", d.getString("rentType"));
        house.put("persIntroduction", d.getString("otherRequirement"));
        JSONObject answer = ok(null);
        answer.put("houseId", house.getString("houseId"));
        return answer;
    }

    /** The room of the building stock the listing names: by its id, else by plot, building, unit, floor and number. */
    private static JSONObject room(Store st, Request q, JSONObject d) {
        JSONObject room = st.find("buildingHouses", "buildingHouseId", d.getString("buildingHouseId"));
        for (JSONObject r : st.select("buildingHouses", q, "projectInfoId=" + d.getString("projectId"))) {
            if (room == null && r.getString("floorName").equals(d.getString("buildingNo")) && r.getString("unit").equals(d.getString("unitNo"))
                    && r.getString("floor").equals(d.getString("floor")) && r.getString("houseNO").equals(d.getString("roomNo"))) {
                room = r;
            }
        }
        return room;
    }

    /** A new empty record with this id (Store.save adds it; its fields are then set from the request's parts). */
    private static JSONObject add(Store st, Request q, String collection, String idField, String id) {
        q.params.put(idField, id);
        JSONObject record = st.save(collection, idField, q);
        record.clear();
        record.put(idField, id);
        return record;
    }

    private static String names(Store st, String ids) {
        List<String> names = new ArrayList<>();
        if (!empty(ids)) {
            for (String id : ids.split(",")) {
                names.add(name(st, "dicts", "id", id, "dictTypeName"));
            }
        }
        return String.join("、", names);
    }

    private static boolean empty(String text) {
        return text == null || text.isEmpty();
    }

    /** SeeSignBean: the house's rooms ([roomId, category, roomName], from its layout) and the saved photos. */
    private static JSONObject survey(Store st, JSONObject house) {
        JSONObject saved = st.find("seeSigns", "houseId", house.getString("houseId"));
        JSONObject s = new JSONObject();
        s.put("houseId", house.getLongValue("id"));
        for (String f : new String[]{"fewRoom", "fewHall", "fewKitchen", "fewToilet", "area", "houseCode"}) {
            s.put(f, house.getString(f));
        }
        List<String[]> rooms = new ArrayList<>();
        String[][] kinds = {{"fewRoom", "卧室"}, {"fewHall", "客厅"}, {"fewKitchen", "厨房"}, {"fewToilet", "卫生间"}};
        for (String[] kind : kinds) {
            int n = empty(house.getString(kind[0])) ? 0 : Integer.parseInt(house.getString(kind[0]));
            for (int i = 1; i <= n; i++) {
                rooms.add(new String[]{String.valueOf(rooms.size() + 1), kind[1], kind[1] + i});
            }
        }
        s.put("displayRoomList", rooms);
        s.put("picInfoList", saved == null ? new JSONArray() : saved.getJSONArray("picInfoList"));
        s.put("picNum", saved == null ? 0 : saved.getIntValue("picNum"));
        s.put("recordcreatorname", saved == null ? "" : saved.getString("recordcreatorname"));
        s.put("recordcreatetime", saved == null ? "" : saved.getString("recordcreatetime"));
        return s;
    }

    private static JSONObject saveSurvey(Store st, Request q) {
        JSONObject house = st.find("houses", "houseId", q.str("houseId"));
        JSONArray pics = q.params.get("picInfoList") instanceof JSONArray ? (JSONArray) q.params.get("picInfoList") : new JSONArray();
        if (house == null) {
            return fail("", "房源不存在");
        }
        if (pics.isEmpty()) {
            return fail("", "请至少上传一张实勘图片");
        }
        q.params.put("recordcreatorname", q.user.getString("username"));
        q.params.put("recordcreatetime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        st.save("seeSigns", "houseId", q, "houseId", "picNum");
        house.put("surveyStatus", Integer.parseInt(SURVEYED));
        return ok(null);
    }

    /**
     * Form field saveContract = ContractSaveBean; answers ToQrCodeBean. The contract gets the fields the approval screens
     * read and its print record (the owner lets the house to the company).
     */
    private static JSONObject saveContract(Store st, Request q) {
        JSONObject c = q.str("saveContract") == null ? new JSONObject() : JSON.parseObject(q.str("saveContract"));
        JSONObject house = st.find("houses", "houseId", c.getString("houseId"));
        if (house == null) {
            return fail("", "房源不存在");
        }
        for (String field : new String[]{"rentPrice", "payType", "cycle_years", "cycle_months", "startTime", "rentUse"}) {
            if (empty(c.getString(field))) {
                return fail("", "缺少必填项: " + field);
            }
        }
        JSONObject sign = empty(c.getString("contractId")) ? null : st.find("sfSigns", "contractId", c.getString("contractId"));
        if (sign == null) {
            int n = st.all("sfSigns").size() + 1;
            sign = add(st, q, "sfSigns", "contractId", String.valueOf(8000 + n));
            sign.put("id", "SG" + (8000 + n));
            // the listing's holder signs it with the owner
            sign.put("houseKeeperId", house.getString("recordcreatorid"));
            sign.put("statusCode", SIGN_WAITING);
            sign.put("status", "待业主签约");
            sign.put("isHaveApp", "");
        }
        String contractId = sign.getString("contractId");
        sign.putAll(c);
        sign.remove("token");
        sign.put("contractId", contractId);
        sign.put("houseId", house.getString("houseId"));
        sign.put("address", house.getString("projectName") + " " + house.getString("floorNO") + house.getString("unit") + house.getString("houseNO"));
        sign.put("ownerName", house.getString("ownerName"));
        sign.put("ownerPhone", house.getString("ownerPhone"));
        sign.put("lastProcessDate", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        sign.put("processResult", "委托合同已录入");
        String holder = name(st, "accounts", "userId", house.getString("recordcreatorid"), "username");
        sign.putIfAbsent("contractCode", "SF-" + new SimpleDateFormat("yyyy").format(new Date()) + "-" + contractId);
        sign.put("houseCode", house.getString("houseCode"));
        sign.put("customerName", house.getString("ownerName"));
        sign.put("village", house.getString("projectName"));
        sign.putIfAbsent("housePeopleGJId", holder);
        sign.putIfAbsent("homeManagerGJSysId", holder);
        JSONObject print = ContractRoutes.printRecord(st, q, contractId, "SF", house.getString("ownerName"),
                st.settings().getString("company"), c.getString("rentPrice"), c.getString("startTime"), c.getString("endTime"));
        print.put("contractCode", sign.getString("contractCode"));
        print.put("houseId", house.getString("houseId"));
        print.put("houseCode", house.getString("houseCode"));
        print.put("houseAddress", sign.getString("address"));
        print.put("payType", name(st, "dicts", "id", c.getString("payType"), "dictTypeName"));
        print.put("deposit", empty(c.getString("depositPrice")) ? "0" : c.getString("depositPrice"));
        JSONObject answer = ok(new JSONObject().fluentPut("id", sign.getString("id")).fluentPut("ownername", house.getString("ownerName"))
                .fluentPut("address", sign.getString("address")).fluentPut("projectname", house.getString("projectName")));
        answer.put("contractid", sign.getString("contractId"));
        answer.put("houseid", house.getString("houseId"));
        answer.put("customerid", house.getString("ownerInfoId"));
        answer.put("customername", house.getString("ownerName"));
        answer.put("customerphone", house.getString("ownerPhone"));
        answer.put("type", "0");
        return answer;
    }

    /** Whether the owner (signType 1) or tenant (2) signs in the app; an owner's contract records it. */
    private static JSONObject hasApp(Store st, Request q) {
        if (empty(q.str("contractId")) || !Arrays.asList("Y", "N").contains(q.str("hasApp"))) {
            return fail("", "缺少合同信息");
        }
        JSONObject sign = st.find("sfSigns", "contractId", q.str("contractId"));
        if ("1".equals(q.str("signType"))) {
            if (sign == null) {
                return fail("", "合同不存在");
            }
            sign.put("isHaveApp", q.str("hasApp"));
            sign.put("processResult", "Y".equals(q.str("hasApp")) ? "已推送业主APP签约" : "业主无APP，线下签约");
        }
        st.save("signApps", "contractId", q, "contractId", "signType", "hasApp");
        JSONObject answer = ok(null);
        answer.put("houseId", q.str("houseId"));
        answer.put("contractId", q.str("contractId"));
        answer.put("type", "1".equals(q.str("signType")) ? "0" : "1");
        return answer;
    }

    private static List<JSONObject> signList(Store st, Request q) {
        return SF_TASK.equals(q.str("type")) ? st.select("sfSigns", q, "houseKeeperId=@userId")
                : st.select("signTasks", q, "type=?type", "houseKeeperId=@userId");
    }

    /** Form field data = SaveCFTenantInfo; its data holds the tenant as ChengZuDetailActivity entered it. */
    private static JSONObject saveTenant(Store st, Request q) {
        JSONObject d = q.params.get("data") instanceof JSONObject ? (JSONObject) q.params.get("data") : new JSONObject();
        for (String field : new String[]{"tenantName", "mobile", "documentType", "documentNo", "backupPhone", "goAddress"}) {
            if (empty(d.getString(field))) {
                return fail("", "缺少必填项: " + field);
            }
        }
        JSONObject t = empty(d.getString("tenantInfoId")) ? null : st.find("cfTenants", "tenantInfoId", d.getString("tenantInfoId"));
        if (t == null) {
            t = add(st, q, "cfTenants", "tenantInfoId", empty(d.getString("tenantInfoId"))
                    ? String.valueOf(7000 + st.all("cfTenants").size() + 1) : d.getString("tenantInfoId"));
        }
        String[][] fields = {{"tenantName", "tenantName"}, {"tenantPhone", "mobile"}, {"tenantDocumentType", "documentType"},
                {"tenantDocumentNO", "documentNo"}, {"backupPhone", "backupPhone"}, {"goAddress", "goAddress"}, {"agentName", "agentName"},
                {"agentCredentialType", "agentCredentialType"}, {"agentCredentailNo", "agentCredentailNo"}, {"cfContractId", "contractId"},
                {"houseId", "houseId"}};
        for (String[] f : fields) {
            t.put(f[0], d.getString(f[1]));
        }
        return ok(null);
    }
}
