/*
 * Drives the broker's deal list through its entrustment and rental tabs and its rejected filter.
 * It then follows a deal from that list through contract editing and signing to the contract
 * preview, whose PDF is read from disk and searched for hex text. previewed and hex work as a
 * pair: previewed returns the PDF as one char per byte, and hex turns the expected text into the
 * four-digit hex form the test looks for. The last step switches to the housekeeper login and
 * opens a signed contract's hand-over rooms.
 */
package com.valmedex.wiwj.older1;

import static org.junit.Assert.assertTrue;

import com.valmedex.wiwj.OlderScreens;

import android.widget.AdapterView;
import android.widget.ListView;

import com.valmedex.wiwj.R;
import com.valmedex.wiwj.customerdevelop.ChengZuDetailActivity;
import com.valmedex.wiwj.customerdevelop.SignInfoCFActivity;
import com.valmedex.wiwj.empty.DealInfoActivity;
import com.valmedex.wiwj.housedevelop.ContractInfoActivity;
import com.valmedex.wiwj.myjourney.ShouFangSignActivity;
import com.valmedex.wiwj.property.PropertyDeliveryRoomActivity;
import com.valmedex.wiwj.sign.ContractPreViewActivity;
import com.valmedex.wiwj.sign.SignNoAppActivity;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

/** 成交管理: my entrustment and rental deals, and the rejected ones. */
public class DealsTest extends OlderScreens {

    @Test
    public void dealsByKindAndRejected() {
        loginAs("broker");
        DealInfoActivity deals = start(DealInfoActivity.class);
        AdapterView<?> list = deals.findViewById(R.id.lv_dealinfo);
        // The entrustment tab is shown first: 周业主 is listed and 陈业主 is not.
        row(list, "周业主");
        gone(list, "陈业主");
        // The rental tab reuses the same list view, so the later checks keep reading list.
        deals.findViewById(R.id.btn_mycustomer_right).performClick();
        row(list, "郑租客");
        // Turning on the rejected filter while on the rental tab finds nothing more to load, and
        // the tenant drops out of the list.
        deals.findViewById(R.id.ll_ck_isRejected).performClick();
        toast("没有更多数据了");
        gone(list, "郑租客");
        // Back on the entrustment tab the rejected filter stays on, so the two owners swap: 陈业主
        // appears and 周业主 is gone.
        deals.findViewById(R.id.btn_mycustomer_left).performClick();
        row(list, "陈业主");
        gone(list, "周业主");
    }

    /** The preview's contract file once it shows: a PDF, as text (its lines are UCS-2 hex). */
    @SuppressWarnings("unchecked")
    private static String previewed(ContractPreViewActivity preview) throws Exception {
        // The path is read only after the preview list has at least one row, because the first
        // entry of localPathList is taken by reflection.
        await(() -> ((ListView) preview.findViewById(R.id.contract_preview_lv)).getCount() > 0);
        // ISO-8859-1 maps every byte to exactly one char, so the binary PDF survives as a string
        // and both the %PDF header and the hex runs can be matched directly.
        String pdf = new String(Files.readAllBytes(new File(((List<String>) field(preview, "localPathList")).get(0)).toPath()), "ISO-8859-1");
        assertTrue(pdf.startsWith("%PDF"));
        return pdf;
    }

    /**
     * Each char becomes four uppercase hex digits, the form the contract text takes inside the
     * PDF. For example, hex("56") gives 0035 then 0036, which is 00350036.
     */
    private static String hex(String text) {
        StringBuilder out = new StringBuilder();
        for (char ch : text.toCharArray()) {
            out.append(String.format("%04X", (int) ch));
        }
        return out.toString();
    }

    @Test
    public void signingPathFromTheDealsToPreviewAndHandOver() throws Exception {
        loginAs("broker");
        DealInfoActivity deals = start(DealInfoActivity.class);
        AdapterView<?> list = deals.findViewById(R.id.lv_dealinfo);
        tap(list, "周业主");
        ContractInfoActivity contract = next(deals, ContractInfoActivity.class);
        // The test waits for the loaded rent 5200 and the monthly payment before editing, so the
        // typed rent is not overwritten by the load.
        await(() -> "5200".equals(text(contract, R.id.wtyuezujin)) && "月付".equals(text(contract, R.id.tv_payStyle)));
        type(contract, R.id.wtyuezujin, "5600");
        contract.findViewById(R.id.saveContractAnd).performClick();
        SignNoAppActivity sign = next(contract, SignNoAppActivity.class);
        sign.findViewById(R.id.tv_contract_preview).performClick();
        String owners = previewed(next(sign, ContractPreViewActivity.class));
        // The preview must carry the saved edit: the contract number and the new rent 5600, not
        // the loaded 5200.
        assertTrue(owners.contains(hex("SF-2024-9001")) && owners.contains(hex("5600")));

        // The rental path starts from the same deal list, now on its rental tab.
        deals.findViewById(R.id.btn_mycustomer_right).performClick();
        tap(list, "郑租客");
        SignInfoCFActivity lease = next(deals, SignInfoCFActivity.class);
        await(() -> "2600".equals(text(lease, R.id.yuezujin_num)));
        lease.findViewById(R.id.submit_btn).performClick();
        ChengZuDetailActivity tenant = next(lease, ChengZuDetailActivity.class);
        shows(tenant, "郑租客");
        type(tenant, R.id.tenant_address, "示例省示例市新路3号");
        // Asking for the preview saves the tenant details first, which is why the 保存成功 toast comes
        // before the preview screen opens.
        tenant.findViewById(R.id.contract_preview).performClick();
        toast("保存成功");
        assertTrue(previewed(next(tenant, ContractPreViewActivity.class)).contains(hex("CF-2024-9101")));

        // the housekeeper's signed contracts wait for their hand-over
        loginAs("housekeeper");
        // Under the housekeeper's login the signed contracts are listed, keyed here by the house
        // address.
        ShouFangSignActivity signs = start(ShouFangSignActivity.class);
        tap((AdapterView<?>) signs.findViewById(R.id.lv_new_order), "示例新村3号楼202");
        shows(next(signs, PropertyDeliveryRoomActivity.class), "A室（主卧）");
    }
}
