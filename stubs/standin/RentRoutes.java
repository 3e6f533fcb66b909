// Stand-in for the app's backend (test/dev only): houses waiting to be rented - the list and
// its filters, plots, business circles, subway lines, the map search, a house's details, and the APP
// rent contracts with the pages their WebView loads (seed-rent.json). The lock password reasons and
// the temporary password are RepairRoutes' (the houses with a lock belong to its entrust contracts).
package standin;

import static standin.StandInServer.fail;
import static standin.StandInServer.html;
import static standin.StandInServer.ok;

import com.alibaba.fastjson.JSONObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import javax.imageio.ImageIO;

final class RentRoutes {

    /** Map and house coordinates are degrees times this. */
    private static final double SCALE = 100000;
    private static final String PRICED = "1000200490001";
    private static final String UNPRICED = "1000200490003";
    private static final String CF = "/cfContract/cfContractWork/";

    private RentRoutes() {
    }

    static void register(StandInServer s) {
        final Store store = s.store;
        s.route("/houseKeeper/v1/waitRentListNew", true, q -> ok(Store.page(waiting(store, q), q)));
        s.route("/common/businessCircle/getBusinessCircleForHousekeeper", true, q -> ok(store.all("businessCircles")));
        // SubwayFragment sends no parameters (no token)
        s.route("/subway/getSubWayInfo", false, q -> ok(new JSONObject().fluentPut("lineList", store.all("subwayLines"))));
        s.route("/houseKeeper/v1/getProjectListByName", true, q -> ok(store.select("projects", q, "projectName~?name")));
        s.route("/houseKeeper/appProjectInfoRentMapAction/rentCentre", true, q -> {
            JSONObject shop = store.find("shopLocations", "storeId", q.user.getString("storeId"));
            return ok(new JSONObject().fluentPut("x", shop == null ? "" : shop.get("x")).fluentPut("y", shop == null ? "" : shop.get("y")));
        });
        // ForRentMapActivity sends this one without a token
        s.route("/houseKeeper/appProjectInfoRentMapAction/rentHouse", false, q -> ok(plotsOnMap(store, q)));
        s.route("/houseKeeper/v1/waitRentDetailNew", true, q -> {
            JSONObject house = house(store, q.str("houseId"), q.str("roomId"));
            return house == null ? fail("502", "该房源已出租或不存在") : ok(details(store, house));
        });
        s.route(CF + "checkIsCanSignCfContract", true, q -> {
            String refusal = signRefusal(store, house(store, q.str("houseId"), q.str("roomId")));
            return refusal == null ? ok(null) : fail("", refusal);
        });
        s.route(CF + "appWorkCfContractList", true, q -> ok(Store.page(contracts(store, q), q)));
        // pages of ContractWebViewActivity; the add page's form posts to addCfContract
        s.route(CF + "addCfContractInfo", true, q -> addPage(store, q, null));
        s.route(CF + "addCfContract", true, q -> addContract(store, q));
        s.route(CF + "appWorkCfContractDetail", true, q -> detailPage(store.find("rentContracts", "cfContractId", q.str("cfContractId"))));
        // the static map image of a house's details (MapInfoView, no token): a plain image of the size asked
        s.route("/staticimage/v2", false, q -> mapImage(q));
    }

    private static JSONObject mapImage(Request q) throws IOException {
        BufferedImage map = new BufferedImage((int) number(q, "width", 672), (int) number(q, "height", 376), BufferedImage.TYPE_INT_RGB);
        Graphics2D g = map.createGraphics();
        g.setColor(new Color(0xE8E4D8));
        g.fillRect(0, 0, map.getWidth(), map.getHeight());
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(map, "png", out);
        return ContractRoutes.file("image/png", out.toByteArray());
    }

    /** The houses waiting for a tenant that pass every filter the request sets. */
    private static List<JSONObject> waiting(Store store, Request q) {
        List<JSONObject> result = new ArrayList<>();
        String belongs = q.str("houseBelongs");
        // 本组/组团/本区责任盘: the house belongs to the user's department, store or area
        String belongField = "dz".equals(belongs) ? "belongDzRegion" : "zt".equals(belongs) ? "belongZtRegion" : "belongDqRegion";
        String belongValue = "dz".equals(belongs) ? "deptname" : "zt".equals(belongs) ? "store" : "area";
        String stations = q.str("subwayStation");
        String pricing = q.str("cfPricingStatus");
        for (JSONObject h : store.select("rentHouses", q, "projectId=?projectId", "rentType=?rentType", "subwayLine=?subwayLine",
                "fireFlag=?fireFlag", "businessCircleId=?businessCircle", "surveyStatus=?surveyStatus", "houseCode~?houseCode")) {
            boolean keep = empty(belongs) || h.getString(belongField).equals(q.user.getString(belongValue));
            keep &= empty(stations) || Arrays.asList(stations.split(",")).contains(h.getString("subwayStation"));
            keep &= empty(pricing) || (PRICED.equals(pricing) ? !empty(h.getString("rentPrice")) : UNPRICED.equals(pricing) && empty(h.getString("rentPrice")));
            if (keep && matches(h, q.str("fewRoom"), q.str("priceStart"), q.str("priceEnd"), q.str("vacantStartDate"))) {
                result.add(h);
            }
        }
        return result;
    }

    /** Rooms (4 means 4 and more), rent between the bounds, and free to move in by the date. */
    private static boolean matches(JSONObject h, String rooms, String priceStart, String priceEnd, String moveIn) {
        if (!empty(rooms) && (rooms.equals("4") ? h.getIntValue("fewRoom") < 4 : !rooms.equals(h.getString("fewRoom")))) {
            return false;
        }
        if (!empty(priceStart) || !empty(priceEnd)) {
            if (empty(h.getString("rentPrice"))) {
                return false;
            }
            double price = h.getDoubleValue("rentPrice");
            if (!empty(priceStart) && price < Double.parseDouble(priceStart) || !empty(priceEnd) && price > Double.parseDouble(priceEnd)) {
                return false;
            }
        }
        return empty(moveIn) || h.getString("vacantStartDate").compareTo(moveIn) <= 0;
    }

    /** The plots inside the map's bounds, each with the number of its houses that pass the map's filters. */
    private static List<JSONObject> plotsOnMap(Store store, Request q) {
        List<JSONObject> plots = new ArrayList<>();
        for (JSONObject p : store.all("projects")) {
            double x = p.getDoubleValue("x") / SCALE;
            double y = p.getDoubleValue("y") / SCALE;
            if (x < number(q, "leftX", -180) || x > number(q, "rightX", 180) || y < number(q, "leftY", -90) || y > number(q, "rightY", 90)) {
                continue;
            }
            int count = 0;
            for (JSONObject h : store.select("rentHouses", q, "projectId=" + p.getString("projectInfoId"), "rentType=?rentType")) {
                if (matches(h, q.str("houseType"), q.str("rentPriceStart"), q.str("rentPriceeEnd"), q.str("vacantStartDate"))) {
                    count++;
                }
            }
            if (count > 0) {
                plots.add(new JSONObject(new HashMap<String, Object>(p)).fluentPut("countNum", count)
                        .fluentPut("businesscircleId", p.get("businessCircleId")));
            }
        }
        return plots;
    }

    private static JSONObject house(Store store, String houseId, String roomId) {
        for (JSONObject h : store.all("rentHouses")) {
            if (h.getString("houseId").equals(houseId) && h.getString("roomId").equals(roomId == null ? "" : roomId)) {
                return h;
            }
        }
        return null;
    }

    /** The house with the rooms of its flat (for a shared rent). */
    private static JSONObject details(Store store, JSONObject house) {
        JSONObject d = new JSONObject(new HashMap<String, Object>(house));
        List<JSONObject> rooms = new ArrayList<>();
        for (JSONObject h : store.all("rentHouses")) {
            if (h.getString("houseId").equals(house.getString("houseId")) && !empty(h.getString("roomId"))) {
                rooms.add(h);
            }
        }
        return d.fluentPut("roomInfo", rooms);
    }

    private static String signRefusal(Store store, JSONObject house) {
        if (house == null) {
            return "该房源已出租或不存在";
        }
        if (empty(house.getString("rentPrice"))) {
            return "该房源未定价，不能签约";
        }
        for (JSONObject c : store.all("rentContracts")) {
            if (c.getString("houseId").equals(house.getString("houseId")) && c.getString("roomId").equals(house.getString("roomId"))
                    && !"已驳回".equals(c.getString("contractProcess"))) {
                return "该房源已有合同" + c.getString("lesseeContractCode") + "，不能重复签约";
            }
        }
        return null;
    }

    /** The form of a new contract for the house, or of the contract to go on editing. */
    private static JSONObject addPage(Store store, Request q, String message) {
        JSONObject c = store.find("rentContracts", "cfContractId", q.str("cfContractId"));
        JSONObject h = c != null ? house(store, c.getString("houseId"), c.getString("roomId"))
                : house(store, q.first("houseid", "houseId"), q.str("roomId"));
        StringBuilder html = head("新增出租合同");
        if (h == null) {
            return html(html.append("<p>该房源已出租或不存在</p></body></html>"));
        }
        JSONObject values = c != null ? c : new JSONObject().fluentPut("rentPrice", h.get("rentPrice"));
        html.append("<p>").append(esc(h.getString("projectName"))).append(' ').append(esc(h.getString("houseCode")))
                .append(' ').append(esc(h.getString("roomName"))).append("</p>");
        if (message != null) {
            html.append("<p style=\"color:red\">").append(esc(message)).append("</p>");
        }
        html.append("<form method=\"post\" action=\"addCfContract\">");
        String[][] hidden = {{"token", q.str("token")}, {"cfContractId", c == null ? "" : c.getString("cfContractId")},
                {"houseId", h.getString("houseId")}, {"roomId", h.getString("roomId")}};
        for (String[] field : hidden) {
            html.append("<input type=\"hidden\" name=\"").append(field[0]).append("\" value=\"").append(esc(field[1])).append("\">");
        }
        String[][] fields = {{"tenantName", "租客姓名"}, {"tenantPhone", "租客电话"}, {"rentPrice", "月租金"}, {"startDate", "起租日"}, {"endDate", "到期日"}};
        for (String[] field : fields) {
            html.append("<p>").append(field[1]).append(" <input name=\"").append(field[0]).append("\" value=\"")
                    .append(esc(values.getString(field[0]))).append("\"></p>");
        }
        return html(html.append("<p><button type=\"submit\">提交审核</button></p></form></body></html>"));
    }

    /** The add page's form: a new contract (the house must still be signable) or the edited one; then its details. */
    private static JSONObject addContract(Store store, Request q) {
        JSONObject h = house(store, q.str("houseId"), q.str("roomId"));
        JSONObject c = store.find("rentContracts", "cfContractId", q.str("cfContractId"));
        String refusal = h == null ? "该房源已出租或不存在" : c == null ? signRefusal(store, h) : null;
        for (String field : new String[]{"tenantName", "tenantPhone", "rentPrice", "startDate", "endDate"}) {
            if (refusal == null && empty(q.str(field))) {
                refusal = "请填写全部合同信息";
            }
        }
        if (refusal != null) {
            return addPage(store, q, refusal);
        }
        q.params.put("cfContractId", c != null ? c.getString("cfContractId") : "CF" + System.currentTimeMillis());
        c = store.save("rentContracts", "cfContractId", q, "houseId");
        c.fluentPut("houseCode", h.get("houseCode")).fluentPut("projectName", h.get("projectName"))
                .fluentPut("contractProcess", "待审核").fluentPut("isNeedModify", "1").fluentPut("storeId", q.user.get("storeId"));
        if (c.getString("lesseeContractCode") == null) {
            c.fluentPut("lesseeContractCode", "CZ" + c.getString("cfContractId").substring(2)).fluentPut("isContinue", "新签");
        }
        return detailPage(c);
    }

    /** A contract's details; its buttons call the app's JS bridge (window.webView). */
    private static JSONObject detailPage(JSONObject c) {
        StringBuilder html = head("出租合同详情");
        if (c == null) {
            return html(html.append("<p>合同不存在</p></body></html>"));
        }
        String[][] fields = {{"lesseeContractCode", "合同编号"}, {"isContinue", "签约类型"}, {"contractProcess", "合同状态"},
                {"projectName", "小区"}, {"houseCode", "房源编号"}, {"tenantName", "租客"}, {"tenantPhone", "租客电话"},
                {"rentPrice", "月租金"}, {"startDate", "起租日"}, {"endDate", "到期日"}};
        for (String[] field : fields) {
            html.append("<p>").append(field[1]).append("：").append(esc(c.getString(field[0]))).append("</p>");
        }
        return html(html.append("<p><button onclick=\"webView.goEstimateList('')\">评估审核</button> ")
                .append("<button onclick=\"webView.goLockPasswordApplyList('')\">密码申请审核</button> ")
                .append("<button onclick=\"webView.BackWebView('')\">返回</button></p></body></html>"));
    }

    private static StringBuilder head(String title) {
        return new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\"><title>")
                .append(title).append("</title></head><body><h3>").append(title).append("</h3>");
    }


    private static String esc(String text) {
        return text == null ? "" : text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /** The APP rent contracts of the user's store (newest first), found by contract code, tenant or house code. */
    private static List<JSONObject> contracts(Store store, Request q) {
        String code = q.str("searchCode");
        List<JSONObject> result = new ArrayList<>();
        for (JSONObject c : store.select("rentContracts", q, "storeId=@storeId")) {
            if (empty(code) || c.getString("lesseeContractCode").contains(code) || c.getString("tenantName").contains(code)
                    || c.getString("houseCode").contains(code)) {
                result.add(0, c);
            }
        }
        return result;
    }

    private static double number(Request q, String name, double otherwise) {
        String value = q.str(name);
        try {
            return empty(value) ? otherwise : Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    private static boolean empty(String text) {
        return text == null || text.isEmpty();
    }
}
