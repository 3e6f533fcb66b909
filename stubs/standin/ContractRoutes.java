// Stand-in for the app's backend (test/dev only): contract preview/print/approval
// (sign/ContractPreViewActivity) and the property hand-over (property/PropertyDelivery* and its parts).
package standin;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

/**
 * Contracts ("printContracts") move through the states of ContractProcessCodeEnum:
 * DTJDYSP/DYSPWTG -(submit print approval)-> DDYSPTG -(agree)-> DDY / -(reject)-> DYSPWTG;
 * DDY -(printed)-> DTJSP -(submit finance approval)-> DCWSP -(agree)-> YWC / -(reject)-> DTJSP.
 * Each submission adds a task to "contractApprovals" for the approver role. A contract prints at most
 * {@link #MAX_PRINTS} times. Hand-over parts are kept per contract, room and part in "wyParts"; a part
 * never saved answers the standard rows of "wyDict".
 */
final class ContractRoutes {

    static final int MAX_PRINTS = 3;
    /** The role that approves the print of a contract saved in the app (the house head). */
    private static final String APPROVER = "1000400070004";
    private static final String AP = "/print/contract/";
    private static final String WY = "/houseKeeper/wyDelivery/";
    /** Fields the hand-over screens URL-encode before sending. */
    private static final List<String> ENCODED = Arrays.asList("goodsName", "projectName", "remarks", "brand",
            "specifications", "goodsDictId", "goodsDictid");

    private ContractRoutes() {
    }

    static void register(final StandInServer s) {
        final Store st = s.store;
        s.route(AP + "getPrintContractInfo", true, q -> printFile(st, q));
        s.route(AP + "checkPrintNum", true, q -> {
            JSONObject c = contract(st, q.str("contractId"), q.str("contractType"));
            return c.getIntValue("printNum") >= MAX_PRINTS
                    ? StandInServer.fail("", "该合同已打印" + MAX_PRINTS + "次，不能再打印") : StandInServer.ok(c.getIntValue("printNum"));
        });
        s.route(AP + "appCommmitPrintApprovalProcess", true, q -> submit(st, q, "print", "DDYSPTG", "DTJDYSP", "DYSPWTG"));
        s.route(AP + "appCommmitApprovalProcess", true, q -> submit(st, q, "finance", "DCWSP", "DTJSP"));
        s.route("/approval/agree", true, q -> decide(st, q, true));
        s.route("/approval/reject", true, q -> decide(st, q, false));

        s.route(WY + "roomInfoList", true, q -> StandInServer.ok(st.select("wyRooms", q, "houseId=?houseInfoId")));
        s.route(WY + "wyDeliveryPageHome", true, q -> StandInServer.ok(pageHome(st, q)));
        s.route(WY + "confirmWyDelivery", true, q -> confirm(st, q));
        for (final String[] part : new String[][]{{"wyCostList", "addCost", "cost"}, {"jydqRoomGoodsList", "addjydqRoomGoods", "jydq"},
                {"jjRoomGoodsList", "addjjRoomGoods", "jj"}, {"wpRoomGoodsList", "addwpRoomGoods", "wp"}, {"qtRoomGoodsList", "addqtRoomGoods", "qt"}}) {
            s.route(WY + part[0], true, q -> StandInServer.ok(Store.page(part(st, q.str("contractId"), q.str("roomId"), part[2]), q)));
            s.route(WY + part[1], true, q -> savePart(st, q, part[2]));
        }
        s.route(WY + "qtssAndzxRoomGoodsList", true, q -> {
            JSONObject data = new JSONObject();
            data.put("list", part(st, q.str("contractId"), q.str("roomId"), "qtss"));
            data.put("listFitment", part(st, q.str("contractId"), q.str("roomId"), "zx"));
            return StandInServer.ok(data);
        });
        s.route(WY + "addqtssAndzxRoomGoods", true, q -> savePart(st, q, "qtss"));
    }

    // ---- contracts ----

    private static JSONObject contract(Store st, String id, String type) {
        for (JSONObject c : st.all("printContracts")) {
            if (c.getString("contractId").equals(id) && (type == null || type.equals(c.getString("contractType")))) {
                return c;
            }
        }
        throw new IllegalArgumentException("合同不存在");
    }

    /**
     * The print record of a saved contract, made at its first save (its print waits to be submitted for approval),
     * with the parties, rent and term of the form. The request's fields are spent: it carries a new record into the store.
     */
    static JSONObject printRecord(Store st, Request q, String id, String type, String partyA, String partyB, String rent,
            String start, String end) {
        List<JSONObject> found = st.select("printContracts", q, "contractId=" + id, "contractType=" + type);
        JSONObject c = found.isEmpty() ? null : found.get(0);
        if (c == null) {
            q.params.clear();
            q.params.put("contractId", id);
            c = st.save("printContracts", "contractId", q);
            c.put("contractType", type);
            c.put("contractProcessCode", "DTJDYSP");
            c.put("printNum", 0);
            c.put("isPrint", "0");
            c.put("procType", "SF".equals(type) ? "1000600010047" : "1000600010048");
            c.put("approverRole", APPROVER);
        }
        c.put("partyA", partyA);
        c.put("partyB", partyB);
        c.put("rent", rent);
        c.put("startDate", start);
        c.put("endDate", end);
        return c;
    }

    /** pdfkbn 1 = preview, 2 = print (counted); pdfImageKbn pdf = one PDF, image = a zip of page images. */
    private static JSONObject printFile(Store st, Request q) throws IOException {
        JSONObject c = contract(st, q.str("conid"), q.str("sckbn"));
        if ("2".equals(q.str("pdfkbn"))) {
            if (c.getIntValue("printNum") >= MAX_PRINTS) {
                return StandInServer.fail("", "该合同已打印" + MAX_PRINTS + "次，不能再打印");
            }
            if (!Arrays.asList("DDY", "DTJSP").contains(c.getString("contractProcessCode"))) {
                return StandInServer.fail("", "打印审批未通过，不能打印");
            }
            c.put("printNum", c.getIntValue("printNum") + 1);
            c.put("isPrint", "1");
            c.put("contractProcessCode", "DTJSP");
        }
        List<List<String>> pages = pages(c);
        if ("image".equals(q.str("pdfImageKbn"))) {
            ByteArrayOutputStream zip = new ByteArrayOutputStream();
            try (ZipOutputStream out = new ZipOutputStream(zip)) {
                for (int i = 0; i < pages.size(); i++) {
                    out.putNextEntry(new ZipEntry("page-" + (i + 1) + ".jpg"));
                    out.write(jpeg(pages.get(i)));
                    out.closeEntry();
                }
            }
            return file("application/zip", zip.toByteArray());
        }
        return file("application/pdf", pdf(pages));
    }

    private static List<List<String>> pages(JSONObject c) {
        boolean lease = "CF".equals(c.getString("contractType"));
        List<List<String>> pages = new ArrayList<>();
        pages.add(Arrays.asList(lease ? "房屋租赁合同（承租）" : "房屋委托合同（出房）", "合同编号: " + c.getString("contractCode"),
                "出租方(甲方): " + c.getString("partyA"), "承租方(乙方): " + c.getString("partyB"),
                "房屋地址: " + c.getString("houseAddress"), "房屋编号: " + c.getString("houseCode")));
        pages.add(Arrays.asList("租期: " + c.getString("startDate") + " 至 " + c.getString("endDate"),
                "月租金: " + c.getString("rent") + " 元", "押金: " + c.getString("deposit") + " 元",
                "付款方式: " + c.getString("payType"), "甲方签字:            乙方签字:"));
        return pages;
    }

    /** A minimal PDF, one page per list of lines; text in STSong-Light with UCS-2 codes (no embedded font). */
    static byte[] pdf(List<List<String>> pages) {
        int font = 3 + pages.size() * 2;
        List<String> objects = new ArrayList<>();
        StringBuilder kids = new StringBuilder();
        for (int i = 0; i < pages.size(); i++) {
            kids.append(3 + i * 2).append(" 0 R ");
        }
        objects.add("<< /Type /Catalog /Pages 2 0 R >>");
        objects.add("<< /Type /Pages /Kids [" + kids + "] /Count " + pages.size() + " >>");
        for (int i = 0; i < pages.size(); i++) {
            StringBuilder text = new StringBuilder("BT /F1 14 Tf 20 TL 60 780 Td\n");
            for (String line : pages.get(i)) {
                text.append('<');
                for (char ch : line.toCharArray()) {
                    text.append(String.format("%04X", (int) ch));
                }
                text.append("> Tj T*\n");
            }
            text.append("ET");
            objects.add("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 " + font
                    + " 0 R >> >> /Contents " + (4 + i * 2) + " 0 R >>");
            objects.add("<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream");
        }
        objects.add("<< /Type /Font /Subtype /Type0 /BaseFont /STSong-Light /Encoding /UniGB-UCS2-H /DescendantFonts ["
                + "<< /Type /Font /Subtype /CIDFontType0 /BaseFont /STSong-Light /CIDSystemInfo << /Registry (Adobe) "
                + "/Ordering (GB1) /Supplement 4 >> /FontDescriptor << /Type /FontDescriptor /FontName /STSong-Light "
                + "/Flags 6 /FontBBox [-25 -254 1000 880] /ItalicAngle 0 /Ascent 880 /Descent -120 /CapHeight 880 "
                + "/StemV 93 >> >>] >>");
        StringBuilder out = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 " + (objects.size() + 1) + "\n0000000000 65535 f \n");
        for (int i = 0; i < objects.size(); i++) {
            xref.append(String.format("%010d 00000 n \n", out.length()));
            out.append(i + 1).append(" 0 obj\n").append(objects.get(i)).append("\nendobj\n");
        }
        int start = out.length();
        out.append(xref).append("trailer\n<< /Size ").append(objects.size() + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(start).append("\n%%EOF\n");
        return out.toString().getBytes(StandardCharsets.US_ASCII);
    }

    private static byte[] jpeg(List<String> lines) throws IOException {
        BufferedImage page = new BufferedImage(595, 842, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = page.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, page.getWidth(), page.getHeight());
        g.setColor(Color.BLACK);
        g.setFont(new Font(Font.SANS_SERIF, Font.PLAIN, 16));
        for (int i = 0; i < lines.size(); i++) {
            g.drawString(lines.get(i), 60, 70 + i * 28);
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(page, "jpg", out);
        return out.toByteArray();
    }

    /** An answer the server sends as the file itself instead of the JSON envelope. */
    static JSONObject file(String type, byte[] bytes) {
        JSONObject answer = new JSONObject();
        answer.put("fileType", type);
        answer.put("fileBytes", bytes);
        return answer;
    }

    private static JSONObject submit(Store st, Request q, String kind, String next, String... from) {
        JSONObject c = contract(st, q.str("contractId"), q.str("contractType"));
        if (!Arrays.asList(from).contains(c.getString("contractProcessCode"))) {
            return StandInServer.fail("", "合同当前状态不能提交审批");
        }
        if ("finance".equals(kind) && !"1".equals(c.getString("isPrint"))) {
            return StandInServer.fail("", "合同尚未打印，不能提交审批");
        }
        c.put("contractProcessCode", next);
        JSONObject task = new JSONObject();
        task.put("taskId", kind.substring(0, 1).toUpperCase() + c.getString("contractId") + "-"
                + (st.select("contractApprovals", q, "contractId=" + c.getString("contractId")).size() + 1));
        task.put("contractId", c.getString("contractId"));
        task.put("contractType", c.getString("contractType"));
        task.put("kind", kind);
        task.put("procType", c.getString("procType"));
        task.put("approverRole", c.getString("approverRole"));
        task.put("applyUserId", q.user.getString("userId"));
        task.put("status", "待审批");
        q.params.putAll(task);
        st.save("contractApprovals", "taskId", q);
        return StandInServer.ok(null);
    }

    private static JSONObject decide(Store st, Request q, boolean agree) {
        JSONObject task = st.find("contractApprovals", "taskId", q.str("taskId"));
        if (task == null || !task.getString("contractId").equals(q.str("targetId"))) {
            return StandInServer.fail("", "审批任务不存在");
        }
        if (!"待审批".equals(task.getString("status"))) {
            return StandInServer.fail("", "该任务已处理");
        }
        if (!task.getString("approverRole").equals(q.user.getString("userRole"))) {
            return StandInServer.fail("", "您没有审批该合同的权限");
        }
        String reason = q.str("reason");
        if (!agree && (reason == null || reason.trim().isEmpty() || "null".equals(reason))) {
            return StandInServer.fail("", "请填写驳回原因");
        }
        boolean print = "print".equals(task.getString("kind"));
        task.put("status", agree ? "已通过" : "已驳回");
        task.put("reason", reason);
        task.put("approverId", q.user.getString("userId"));
        task.put("decideTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        contract(st, task.getString("contractId"), task.getString("contractType"))
                .put("contractProcessCode", agree ? (print ? "DDY" : "YWC") : (print ? "DYSPWTG" : "DTJSP"));
        return StandInServer.ok(null);
    }

    // ---- property hand-over ----

    /** The saved rows of a part of a contract's room, else the standard rows of the part. */
    private static List<JSONObject> part(Store st, String contractId, String roomId, String part) {
        JSONObject saved = st.find("wyParts", "partKey", contractId + "/" + roomId + "/" + part);
        List<JSONObject> rows = new ArrayList<>();
        if (saved != null) {
            for (int i = 0; i < saved.getJSONArray("list").size(); i++) {
                rows.add(saved.getJSONArray("list").getJSONObject(i));
            }
            return rows;
        }
        for (JSONObject row : st.all("wyDict")) {
            if (part.equals(row.getString("part"))) {
                JSONObject copy = (JSONObject) row.clone();
                copy.remove("part");
                copy.put("contractId", contractId);
                copy.put("roomId", roomId);
                rows.add(copy);
            }
        }
        return rows;
    }

    /** Replaces the part's rows with the list sent (decoded); "其他设施及装修" splits into qtss and zx (装修: dict 100010032*). */
    private static JSONObject savePart(Store st, Request q, String part) throws IOException {
        JSONArray list = (JSONArray) q.params.get("list");
        if (list == null) {
            throw new IllegalArgumentException("缺少必填项: list");
        }
        String contractId = q.str("contractId");
        String roomId = q.str("roomId");
        JSONArray main = new JSONArray();
        JSONArray fitment = new JSONArray();
        for (int i = 0; i < list.size(); i++) {
            JSONObject row = list.getJSONObject(i);
            for (String field : ENCODED) {
                if (row.get(field) instanceof String) {
                    row.put(field, URLDecoder.decode(row.getString(field), "UTF-8"));
                }
            }
            if (row.getString("goodsName") == null && row.getString("projectName") == null) {
                throw new IllegalArgumentException("名称不能为空");
            }
            contractId = contractId == null ? row.getString("contractId") : contractId;
            roomId = roomId == null ? row.getString("roomId") : roomId;
            String dict = row.getString("goodsDictid");
            ("qtss".equals(part) && dict != null && dict.startsWith("100010032") ? fitment : main).add(row);
        }
        if (contractId == null) {
            throw new IllegalArgumentException("缺少必填项: contractId");
        }
        keep(st, q, contractId, roomId == null ? "0" : roomId, part, main);
        if ("qtss".equals(part)) {
            keep(st, q, contractId, roomId == null ? "0" : roomId, "zx", fitment);
        }
        return StandInServer.ok(null);
    }

    private static void keep(Store st, Request q, String contractId, String roomId, String part, JSONArray rows) {
        String key = contractId + "/" + roomId + "/" + part;
        JSONObject saved = st.find("wyParts", "partKey", key);
        if (saved == null) {
            q.params.put("partKey", key);
            saved = st.save("wyParts", "partKey", q);
            saved.clear();
            saved.put("partKey", key);
        }
        saved.put("contractId", contractId);
        saved.put("roomId", roomId);
        saved.put("part", part);
        saved.put("list", rows);
        saved.put("updatedBy", q.user.getString("userId"));
    }

    private static JSONObject pageHome(Store st, Request q) {
        String contractId = q.str("contractId");
        String roomId = q.str("roomId");
        JSONObject home = new JSONObject();
        home.put("contractId", Long.valueOf(contractId));
        home.put("roomId", Long.valueOf(roomId == null ? "0" : roomId));
        String[][] counts = {{"costCount", "cost"}, {"domesticApplianceCount", "jydq"}, {"furnitureCount", "jj"},
                {"ofAndFitmentCount", "qtss", "zx"}, {"roomGoodsCount", "wp"}, {"otherCount", "qt"}};
        for (String[] count : counts) {
            int n = 0;
            for (int i = 1; i < count.length; i++) {
                JSONObject saved = st.find("wyParts", "partKey", contractId + "/" + roomId + "/" + count[i]);
                n += saved == null ? 0 : saved.getJSONArray("list").size();
            }
            home.put(count[0], n);
        }
        JSONObject delivery = st.find("wyDeliveries", "contractId", contractId);
        home.put("propertyDate", delivery == null ? null : delivery.getString("wyDeliveryDate"));
        return home;
    }

    private static JSONObject confirm(Store st, Request q) {
        JSONObject c = contract(st, q.str("contractId"), null);
        if (st.find("wyDeliveries", "contractId", c.getString("contractId")) != null
                && "已交割".equals(st.find("wyDeliveries", "contractId", c.getString("contractId")).getString("status"))) {
            return StandInServer.fail("", "该合同的物业交割已确认");
        }
        String date = q.str("wyDeliveryDate");
        q.params.put("wyDeliveryDate", date == null || date.isEmpty() ? new SimpleDateFormat("yyyy-MM-dd").format(new Date()) : date);
        q.params.put("status", "已交割");
        q.params.put("confirmedBy", q.user.getString("userId"));
        st.save("wyDeliveries", "contractId", q, "contractId", "tripType");
        return StandInServer.ok(null);
    }
}
