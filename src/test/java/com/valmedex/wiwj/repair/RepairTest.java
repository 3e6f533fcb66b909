/*
 * Runs three housekeeping flows against the test server, each from a role's login. A house head
 * opens an entrust contract, reveals its address, takes a lock password and files a
 * privilege-password request, which a regional user then finds and opens. A housekeeper files a
 * repair order with a photo and finds it in the repair list. A housekeeper filters that list,
 * follows an order up through its web page and JavaScript bridge, and then sees the follow-up in
 * the order's record. The tall qualifier keeps long forms laid out, so rows can be reached by
 * adapter position.
 */
package com.valmedex.wiwj.repair;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.valmedex.wiwj.AppTest;
import com.valmedex.wiwj.R;
import com.valmedex.wiwj.newversion.activity.BrokerMainActivity;
import com.valmedex.wiwj.newversion.activity.EntrustContractActivity;
import com.valmedex.wiwj.newversion.activity.EntrustContractDetailsActivity;
import com.valmedex.wiwj.newversion.activity.ImageSelectActivity;
import com.valmedex.wiwj.newversion.activity.IwantToRepairActivity;
import com.valmedex.wiwj.newversion.activity.PrivilegePwdAuditActivity;
import com.valmedex.wiwj.newversion.activity.PrivilegedPwdActivity;
import com.valmedex.wiwj.newversion.activity.RecordActivity;
import com.valmedex.wiwj.newversion.activity.RegionalReviewListActivity;
import com.valmedex.wiwj.newversion.activity.ServiceDetailsActivity;
import com.valmedex.wiwj.newversion.activity.ServiceDetailsBackGoWebViewActivity;
import com.valmedex.wiwj.newversion.activity.ServiceFollowUpActivity;
import com.yuyh.library.imgsel.ui.ISListActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.net.URLEncoder;
import java.util.List;

/** Entrust contracts and lock passwords, a repair order, tracking repairs. */
@Config(qualifiers = "w400dp-h8000dp")
public class RepairTest extends AppTest {

    @Test
    public void entrustContractRevealsAddressAndGivesLockPasswords() {
        // This helper takes longitude first, unlike the rent tests' one, so 116.4041 is the
        // longitude and 39.9150 the latitude.
        standAt(116.4041, 39.9150); // beside house 13001 of contract WT-2024-0101
        BrokerMainActivity home = loginAs("househead");
        menu(home, "委托合同");
        EntrustContractActivity contracts = next(home, EntrustContractActivity.class);
        RecyclerView list = contracts.findViewById(R.id.xrv_entrust);
        await(() -> texts(list).contains("合同编号:WT-2024-0101"));
        clickRow(list, "合同编号:WT-2024-0101");
        EntrustContractDetailsActivity details = next(contracts, EntrustContractDetailsActivity.class);
        await(() -> texts(details.findViewById(R.id.tv_house_code)).contains("SL-1-101"));
        assertTrue(texts(details.findViewById(R.id.ry_room_list)).contains("主卧"));

        // The address stays hidden until it is tapped. The wait then checks that the full address
        // replaced it.
        details.findViewById(R.id.tv_property_address).performClick();
        await(() -> texts(details.findViewById(R.id.tv_property_address)).contains("示例花园1栋101"));

        details.findViewById(R.id.bt_get_pwd).performClick();
        // The reason dialog is found by its wheel view. Committing it without turning the wheel
        // accepts the wheel's starting reason.
        Dialog reasons = awaitDialog(R.id.wv_pwd_cause);
        reasons.findViewById(R.id.tv_commit).performClick();
        Dialog password = awaitDialog(R.id.tv_pwd6);
        // The six views are concatenated in order. A missing or non-digit character makes the
        // six-digit match below fail.
        String digits = "";
        for (int id : new int[]{R.id.tv_pwd1, R.id.tv_pwd2, R.id.tv_pwd3, R.id.tv_pwd4, R.id.tv_pwd5, R.id.tv_pwd6}) {
            digits += ((TextView) password.findViewById(id)).getText();
        }
        assertTrue(digits, digits.matches("\\d{6}"));

        details.findViewById(R.id.bt_prerogative_pwd).performClick();
        PrivilegedPwdActivity privilege = next(details, PrivilegedPwdActivity.class);
        View tenants = privilege.findViewById(R.id.tfl_flowlayout1);
        await(() -> texts(tenants).contains("A 主卧:陈一"));
        privilege.findViewById(R.id.bt_appply_for).performClick();
        // Validation runs tenant first, then reason. Each tap adds one choice until the request
        // goes through, and each earlier tap must yield its own toast.
        assertEquals("请选择租客姓名", lastToast());
        clickRow(tenants, "A 主卧:陈一");
        privilege.findViewById(R.id.bt_appply_for).performClick();
        assertEquals("请选择申请原因", lastToast());
        clickRow(privilege.findViewById(R.id.tfl_flowlayout2), "租客失联");
        privilege.findViewById(R.id.bt_appply_for).performClick();
        Dialog hint = awaitDialog(R.id.tv_hint_info);
        assertTrue(texts(hint.getWindow().getDecorView()).contains("特权密码申请已提交（租客失联）"));

        // the request waits in the approvers' list (opened by their to-do page's bridge)
        loginAs("regional");
        RegionalReviewListActivity review = start(RegionalReviewListActivity.class);
        await(() -> texts(review.getWindow().getDecorView()).contains("租客失联"));
        assertTrue(texts(review.getWindow().getDecorView()).contains("陈一"));
        // The row is looked up inside the fragment tagged "Fragment0", not in the whole window.
        clickRow(review.getSupportFragmentManager().findFragmentByTag("Fragment0").getView().findViewById(R.id.xrv_audit_list), "租客姓名:陈一");
        PrivilegePwdAuditActivity order = next(review, PrivilegePwdAuditActivity.class);
        // The application number is loaded asynchronously, so the wait holds until it shows its TQ
        // prefix.
        await(() -> texts(order.findViewById(R.id.tv_applay_number)).contains("TQ"));
        order.findViewById(R.id.tv_admin_address).performClick();
        await(() -> texts(order.findViewById(R.id.tv_admin_address)).contains("示例花园1栋101"));
    }

    @Test
    public void repairOrderWithPhotoShowsInTheRepairList() throws Exception {
        BrokerMainActivity home = loginAs("housekeeper");
        // The details screen is started directly with contract SF3001 instead of through the
        // contract list.
        Intent intent = new Intent(home, EntrustContractDetailsActivity.class).putExtra("contractId", "SF3001");
        EntrustContractDetailsActivity details = start(EntrustContractDetailsActivity.class, intent);
        // The title bar's right action is tapped only once it has become visible.
        await(() -> details.findViewById(R.id.tv_right).getVisibility() == View.VISIBLE);
        details.findViewById(R.id.tv_right).performClick();
        IwantToRepairActivity repair = next(details, IwantToRepairActivity.class);
        RecyclerView form = repair.findViewById(R.id.rv_repair_info);
        // The form's rows come from the server; the region name marks that they have arrived
        // before positions are used.
        await(() -> texts(form).contains("示例大区"));

        row(form, 6).performClick(); // 空间
        // Row 6's dialog offers spaces as tags; one is chosen and confirmed with tv_confirm.
        clickRow(awaitDialog(R.id.tfl_space).findViewById(R.id.tfl_space), "卫生间");
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        row(form, 7).performClick(); // 物品类型: the wheel starts at 水电
        awaitDialog(R.id.wv_pwd_cause).findViewById(R.id.tv_commit).performClick();
        // The tap sits inside the wait, so it is repeated until the latest dialog is showing, not
        // made once and hoped for.
        await(() -> { row(form, 8).performClick(); return ShadowDialog.getLatestDialog().isShowing(); }); // 物品: 水龙头
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_commit).performClick();
        // Same retry as above, this time until the latest dialog is the tag dialog with tfl_space,
        // where the fault is picked.
        await(() -> { row(form, 9).performClick(); return ShadowDialog.getLatestDialog().findViewById(R.id.tfl_space) != null; });
        clickRow(ShadowDialog.getLatestDialog().findViewById(R.id.tfl_space), "漏水");
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        ((TextView) row(form, 10)).setText("洗手池下方");
        ((TextView) row(form, 12)).setText("张报修");
        ((TextView) row(form, 13)).setText("12345");
        // A door phone of 12345 must be refused with the plase_check_doorphone toast. The next
        // line enters an eleven-digit number instead.
        repair.findViewById(R.id.bt_confirm_repair).performClick();
        assertEquals(repair.getString(R.string.plase_check_doorphone), lastToast());
        ((TextView) row(form, 13)).setText("13922223333");

        RecyclerView photos = repair.findViewById(R.id.rv_picture);
        await(() -> photos.getChildCount() > 0);
        // The first cell of the picture grid is tapped to add a photo.
        photos.getChildAt(0).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1); // 相册
        pick(repair);
        repair.findViewById(R.id.bt_confirm_repair).performClick();
        // The screen finishing is the sign the order was accepted; the toast then confirms it.
        await(repair::isFinishing);
        assertEquals("确认报修成功", lastToast());

        // The home screen is still alive behind the finished repair screen, so its menu opens the
        // repair list.
        menu(home, "维修列表");
        ServiceFollowUpActivity orders = next(home, ServiceFollowUpActivity.class);
        RecyclerView list = orders.findViewById(R.id.xrv_service_list);
        await(() -> texts(list).contains("张报修"));
        clickRow(list, "张报修");
        ServiceDetailsActivity order = next(orders, ServiceDetailsActivity.class);
        View rows = order.findViewById(R.id.xrv_service_details);
        await(() -> texts(rows).contains("洗手池下方"));
        assertTrue(texts(rows).contains("水龙头"));
        RecyclerView pictures = rows.findViewById(R.id.rv_item_images); // shown when the order has pictures
        // Exactly one picture is expected, the one photo added to the order.
        assertEquals(1, pictures.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, rows.findViewById(R.id.ll_images).getVisibility());
    }

    @Test
    public void repairListFiltersTracksAndFollowsUpAnOrder() throws Exception {
        BrokerMainActivity home = loginAs("housekeeper");
        menu(home, "维修列表");
        ServiceFollowUpActivity orders = next(home, ServiceFollowUpActivity.class);
        RecyclerView list = orders.findViewById(R.id.xrv_service_list);
        // Both of this housekeeper's orders must be present before filtering, so the later absence
        // shows the filter worked.
        await(() -> texts(list).contains("卫生间水龙头漏水") && texts(list).contains("空调不制冷"));
        assertFalse(texts(list).contains("热水器不出热水")); // another housekeeper's order

        await(() -> !((List<?>) field(orders, "typeList")).isEmpty()); // the filter's conditions come from the server
        orders.findViewById(R.id.tv_bills_type).performClick();
        // The popup is read from the activity's mBillsTypePop field, since its content is not
        // reachable from the activity's views.
        View popup = ((PopupWindow) field(orders, "mBillsTypePop")).getContentView();
        View types = popup.findViewById(R.id.rv_bills_type);
        await(() -> {
            // The popup's content is measured and laid out by hand on each attempt: 1000 wide
            // exactly, at most 2000 high. Without that its list has no rows to search.
            popup.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
            popup.layout(0, 0, popup.getMeasuredWidth(), popup.getMeasuredHeight());
            return texts(types).contains("家电");
        });
        clickRow(types, "家电");
        // After choosing the type filter, the plumbing order disappears and the appliance order
        // stays.
        await(() -> !texts(list).contains("卫生间水龙头漏水") && texts(list).contains("空调不制冷"));

        clickRow(list, "空调不制冷");
        ServiceDetailsActivity details = next(orders, ServiceDetailsActivity.class);
        await(() -> texts(details.findViewById(R.id.xrv_service_details)).contains("刘女士"));
        details.findViewById(R.id.bt_follow_in).performClick();
        ServiceDetailsBackGoWebViewActivity web = next(details, ServiceDetailsBackGoWebViewActivity.class);
        String page = shadowOf((WebView) web.findViewById(R.id.wv_webview)).getLastLoadedUrl();
        // The follow-up page carries a token and ends with the order number, so the order's id
        // must be last in the query.
        assertTrue(page, page.contains("/houseKeeper/houseManager/addFollowPage?token=") && page.endsWith("maintainNo=WX20240302002"));
        // A null second argument fetches the page without a form body; its HTML provides the token
        // and the followRemark field.
        String html = fetch(page, null);
        assertTrue(html, html.contains("WX20240302002") && html.contains("name=\"followRemark\""));
        // the page's 上传图片 button: the bridge opens the image selector, whose upload goes back to the page
        Object bridge = shadowOf((WebView) web.findViewById(R.id.wv_webview)).getJavascriptInterface("webView");
        bridge.getClass().getMethod("upLoadImage", String.class).invoke(bridge, "");
        // getNext consumes the started intent; the same intent is then used to start the selector
        // and later to deliver its result.
        Intent toSelector = shadowOf(web).getNextStartedActivityForResult().intent;
        ImageSelectActivity selector = start(ImageSelectActivity.class, toSelector);
        GridView grid = selector.findViewById(R.id.gv_picture);
        // Position 0 of the picture grid is the cell that offers adding a photo.
        grid.performItemClick(null, 0, 0);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1); // 从手机相册选择
        pick(selector);
        selector.findViewById(R.id.bt_upload).performClick();
        await(selector::isFinishing);
        // The selector's result goes back to the web screen, which hands the uploaded URLs to the
        // page as a script.
        deliverResult(web, toSelector, selector);
        String script = shadowOf((WebView) web.findViewById(R.id.wv_webview)).getLastLoadedUrl();
        // The script passes a JSON array of http URLs ending in .png to the page's getImageUrl
        // function.
        assertTrue(script, script.startsWith("javascript:getImageUrl('[\"http:") && script.endsWith(".png\"]')"));
        // what the page's form posts when the user submits (Robolectric's WebView runs no page)
        String token = html.replaceAll("(?s).*name=\"token\" value=\"([^\"]*)\".*", "$1");
        // Everything from addFollowPage on is replaced. For example
        // …/houseManager/addFollowPage?token=t&maintainNo=n becomes …/houseManager/addFollow,
        // which drops the query.
        String action = page.replaceAll("addFollowPage.*", "addFollow");
        assertTrue(fetch(action, "token=" + token + "&maintainNo=WX20240302002&bookOnDoorTime=2024-03-04T09:30&followRemark="
                + URLEncoder.encode("已约租客明早上门", "UTF-8")).contains("backToMaintainList"));
        // Calling the bridge as the page's response would must close both the web page and the
        // details behind it.
        bridge.getClass().getMethod("backToMaintainList", String.class).invoke(bridge, "WX20240302002");
        assertTrue(web.isFinishing() && details.isFinishing());

        // A fresh details screen with the same intent rereads the order, whose status is now 处理中.
        ServiceDetailsActivity again = start(ServiceDetailsActivity.class, details.getIntent());
        await(() -> texts(again.findViewById(R.id.xrv_service_details)).contains("处理中"));
        again.findViewById(R.id.tv_title_right).performClick();
        RecordActivity record = next(again, RecordActivity.class);
        await(() -> texts(record.findViewById(R.id.rv_records)).contains("已约租客明早上门"));
        assertTrue(texts(record.findViewById(R.id.rv_records)).contains("提交报修"));
    }

    private static void standAt(double longitude, double latitude) {
        Context app = RuntimeEnvironment.getApplication();
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLongitude(longitude);
        location.setLatitude(latitude);
        // Only the last known GPS location is set here; no provider is enabled.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
    }

    /** Picks a photo in the image selector (ISListActivity) the screen opened: the selector's answer. */
    private static void pick(Activity screen) throws Exception {
        // peek leaves the started intent in place, so pickPhoto can still answer it.
        Intent picker = shadowOf(screen).peekNextStartedActivityForResult().intent;
        assertEquals(ISListActivity.class.getName(), picker.getComponent().getClassName());
        pickPhoto(screen, "repair");
    }

    /** The value view of the repair form's row. */
    private static View row(RecyclerView form, int position) {
        // Each form row keeps its value in tv_info_value; the row must already be laid out, or
        // findViewHolderForAdapterPosition returns null.
        return form.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_info_value);
    }

    private static Dialog awaitDialog(int viewId) {
        // The view check keeps an earlier dialog that is still the latest from being returned
        // before the expected one appears.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(viewId) != null);
        return ShadowDialog.getLatestDialog();
    }
}
