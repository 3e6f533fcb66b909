/*
 * Tests the entrust contract a house head signs with an owner, and the tenant details of a
 * rent-out contract. entrustForm logs in and starts the contract form with AddNewHouseActivity's
 * extras. The first test fills the form after its validation toasts, saves it, follows the QR
 * screen into the no-app signing path, submits the paper contract for print approval, approves it
 * and finds the contract in the signing list. The second checks that a new tax rate clears the
 * derived later-year rent. The third saves tenant details opened from a QR screen and reads them
 * back.
 */
package com.valmedex.wiwj.house;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.valmedex.wiwj.R;
import com.valmedex.wiwj.customerdevelop.ChengZuDetailActivity;
import com.valmedex.wiwj.empty.ZXingActivity;
import com.valmedex.wiwj.housedevelop.ContractInfoActivity;
import com.valmedex.wiwj.myjourney.DaiShenPiSeeActivity;
import com.valmedex.wiwj.myjourney.SFPrintShenpiActivity;
import com.valmedex.wiwj.myjourney.ShouFangSignActivity;
import com.valmedex.wiwj.sign.ContractPreViewActivity;
import com.valmedex.wiwj.sign.SignNoAppActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** 收房签约 and 承租: the owner's entrust contract with its signing, and the tenant's details of a rent-out contract. */
public class SigningTest extends HouseScreens {

    /** The entrust contract form as AddNewHouseActivity opens it for a launched listing. */
    private static ContractInfoActivity entrustForm() {
        // loginAs runs before the form starts, so the form opens with a session in place.
        loginAs("househead");
        Intent intent = intent(ContractInfoActivity.class)
                .putExtra("houseId", "5001").putExtra("whereFrom", "addNewHouse").putExtra("fewRoom", "2")
                .putExtra("fewHall", "1").putExtra("fewToilet", "1").putExtra("fewKitchen", "1").putExtra("houseArea", "86");
        return start(ContractInfoActivity.class, intent);
    }

    @Test
    public void entrustContractIsSignedWithoutTheOwnersApp() {
        ContractInfoActivity contract = entrustForm();
        // Saving the empty form must be refused on the monthly rent first.
        contract.findViewById(R.id.saveContractAnd).performClick();
        toast("请填写委托月租金（不含税）！");
        // The public-area dialog refuses an empty save, and it is dismissed by hand so it does not
        // cover the form for the steps that follow.
        contract.findViewById(R.id.add_pub_area).performClick();
        dialog().findViewById(R.id.tv_save).performClick();
        toast("您有未填写的信息哦");
        ShadowDialog.getLatestDialog().dismiss();

        // taxed at 5%, then the rent is corrected
        type(contract, R.id.wtyuezujin, "4800");
        // hanshui turns on tax-included pricing. After the 5% rate is picked the rent is retyped,
        // so the taxed figure must follow the new value: 5000 / (1 - 0.05) = 5263.16, as the
        // approval screen later shows.
        contract.findViewById(R.id.hanshui).performClick();
        pick(contract, R.id.shuilv, "5");
        type(contract, R.id.wtyuezujin, "5000");
        pick(contract, R.id.rent_use, "居住");
        pick(contract, R.id.tv_payStyle, "季付");
        // The contract period is set to 1 year and 0 months.
        pick(contract, R.id.et_sign_period, "1");
        pick(contract, R.id.tv_sign_period_month, "0");
        // The cost field in the first row under ll_empty is set directly to 30.
        ViewGroup serviceDays = contract.findViewById(R.id.ll_empty);
        ((android.widget.TextView) serviceDays.getChildAt(0).findViewById(R.id.et_house_serve_cost)).setText("30");
        contract.findViewById(R.id.tv_sign_star).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The start-date picker's positive button accepts the date it offers. The form then fills
        // tv_sign_end, and the await waits for that before saving.
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> !text(contract, R.id.tv_sign_end).isEmpty());
        contract.findViewById(R.id.saveContractAnd).performClick();

        // Saving starts the QR screen; nextIntent skips any started intent that has no component.
        ZXingActivity qr = start(ZXingActivity.class, nextIntent(contract));
        assertNotNull(((ImageView) qr.findViewById(R.id.iv_zxing)).getDrawable());
        qr.findViewById(R.id.tv_noapp_sign).performClick();
        SignNoAppActivity sign = next(qr, SignNoAppActivity.class);
        // The no-app signing screen must carry the owner's name and phone from the house.
        assertEquals("周业主", text(sign, R.id.tv_owner_name));
        assertEquals("13900110011", text(sign, R.id.tv_owner_phone));
        // the paper contract is previewed and submitted for print approval, which the house head gives
        sign.findViewById(R.id.tv_contract_preview).performClick();
        ContractPreViewActivity preview = next(sign, ContractPreViewActivity.class);
        // The preview list loads asynchronously, so the await waits for rows before the contract
        // is submitted for approval.
        await(() -> ((ListView) preview.findViewById(R.id.contract_preview_lv)).getCount() > 0);
        preview.findViewById(R.id.tv_commitCheck).performClick();
        toast("提交审核成功");
        // The pending-approval screen is started fresh, as the house head would open it, and
        // FY5001's check button opens the approval.
        DaiShenPiSeeActivity waiting = start(DaiShenPiSeeActivity.class);
        row(waiting.findViewById(R.id.listview), "FY5001").findViewById(R.id.check_tv).performClick();
        SFPrintShenpiActivity approval = next(waiting, SFPrintShenpiActivity.class);
        await(() -> texts(approval.getWindow().getDecorView()).contains("5000元"));
        // The taxed rent shown is 5000 / 0.95 = 5263.16, computed from the corrected rent rather
        // than the first 4800.
        assertEquals("5263.16元", text(approval, R.id.tv_hswtyzj));
        approval.findViewById(R.id.bt_tongguo).performClick();
        // The approval must also be confirmed in a dialog before the success toast shows.
        dialog().findViewById(R.id.tv_sendResult).performClick();
        toast("审核通过");

        ShouFangSignActivity signs = start(ShouFangSignActivity.class);
        String row = texts(row((ViewGroup) signs.findViewById(R.id.lv_new_order), "示例和苑 1号楼1单元101"));
        // In the signing list the contract must be waiting for the owner and marked as signed
        // offline because the owner has no app.
        assertTrue(row, row.contains("待业主签约") && row.contains("业主无APP，线下签约"));
    }

    @Test
    public void aNewTaxRateClearsTheLaterYearsRents() {
        ContractInfoActivity contract = entrustForm();
        type(contract, R.id.wtyuezujin, "5000");
        contract.findViewById(R.id.hanshui).performClick();
        pick(contract, R.id.shuilv, "5");
        pick(contract, R.id.et_sign_period, "2");
        pick(contract, R.id.tv_sign_period_month, "0");
        // price_add_yes adds rows for rent in later years; with a 2-year period, the first child
        // of price_add_layout is the year-two row.
        contract.findViewById(R.id.price_add_yes).performClick();
        ViewGroup year2 = (ViewGroup) ((ViewGroup) contract.findViewById(R.id.price_add_layout)).getChildAt(0);
        ((TextView) year2.findViewById(R.id.price_add_et)).setText("5500");
        // At 5% the taxed field follows the typed rent: 5500 / 0.95 = 5789.47.
        assertEquals("5789.47", ((TextView) year2.findViewById(R.id.hanshui_price_add_et)).getText().toString());
        pick(contract, R.id.shuilv, "7");
        // After the rate changes to 7 the derived field is empty, not recomputed as 5500 / 0.93 =
        // 5913.98.
        assertEquals("", ((TextView) year2.findViewById(R.id.hanshui_price_add_et)).getText().toString());
    }

    @Test
    public void tenantDetailsAreSavedAndShowAgain() {
        loginAs("househead");
        // as SignInfoCFActivity opens the rent-out contract's QR code
        Intent intent = intent(ZXingActivity.class).putExtra("type", "1")
                .putExtra("tenantId", "7001").putExtra("tenantName", "孙租客").putExtra("tenantPhone", "13700007001")
                .putExtra("houseId", "5005").putExtra("contractId", "CF7001").putExtra("roomsID", "");
        // The QR screen is built with the extras its rent-out caller passes, and its no-app button
        // starts the tenant details.
        ZXingActivity qr = start(ZXingActivity.class, intent);
        qr.findViewById(R.id.tv_noapp_chengzu).performClick();
        // The intent is kept so that the details can be opened a second time with it after saving.
        Intent opened = nextIntent(qr);
        ChengZuDetailActivity tenant = start(ChengZuDetailActivity.class, opened);
        await(() -> "孙租客".equals(text(tenant, R.id.chengzu_name)));
        assertEquals("示例省示例市示例路1号", text(tenant, R.id.tenant_address));

        // An urgent phone equal to the tenant's own 13700007001 must be refused before any save.
        type(tenant, R.id.tenant_urgent_phone, "13700007001");
        tenant.findViewById(R.id.save_btn).performClick();
        toast("紧急联系电话跟租客电话不能一致！");
        type(tenant, R.id.tenant_urgent_phone, "13700009999");
        type(tenant, R.id.tenant_address, "示例省示例市新路9号");
        tenant.findViewById(R.id.save_btn).performClick();
        toast("保存成功");

        // A second screen built from the same intent must show both saved values, the new address
        // and the new urgent phone.
        ChengZuDetailActivity again = start(ChengZuDetailActivity.class, opened);
        await(() -> "示例省示例市新路9号".equals(text(again, R.id.tenant_address)));
        assertEquals("13700009999", text(again, R.id.tenant_urgent_phone));
    }
}
