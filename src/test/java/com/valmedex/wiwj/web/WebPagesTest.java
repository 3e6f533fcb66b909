/*
 * Each test logs in as a role through the AppTest helpers and opens a screen from the home menu or
 * a list. It then checks the URL its WebView loaded, which must include the session token from
 * SpUtils. Next it fetches that page from the server to check which records the role sees. Form
 * posts go straight to server actions whose paths are made from the page URL. Bridge calls are
 * made by reflection on the object registered as "webView", and started() pops the resulting
 * intents in order.
 */
package com.valmedex.wiwj.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.GridView;

import com.alibaba.fastjson.JSON;
import com.valmedex.wiwj.AppTest;
import com.valmedex.wiwj.R;
import com.valmedex.wiwj.newversion.activity.BacklogWebViewActivity;
import com.valmedex.wiwj.newversion.activity.BrokerMainActivity;
import com.valmedex.wiwj.newversion.activity.CalculatorWebViewActivity;
import com.valmedex.wiwj.newversion.activity.DeliveryConfirmingWebViewActivity;
import com.valmedex.wiwj.newversion.activity.EvaluateAduitListActivity;
import com.valmedex.wiwj.newversion.activity.EvaluateAduitWebViewActivity;
import com.valmedex.wiwj.newversion.activity.EvaluateWebViewActivity;
import com.valmedex.wiwj.newversion.activity.HouseDetailsActivity;
import com.valmedex.wiwj.newversion.activity.ImageSelectActivity;
import com.valmedex.wiwj.newversion.activity.InputRecommendActivity;
import com.valmedex.wiwj.newversion.activity.PublicHouseActivity;
import com.valmedex.wiwj.newversion.activity.RecommendListActivity;
import com.valmedex.wiwj.newversion.activity.RegionalReviewListActivity;
import com.valmedex.wiwj.newversion.activity.ServiceFollowUpActivity;
import com.valmedex.wiwj.newversion.constant.Constants;
import com.valmedex.wiwj.newversion.utils.SpUtils;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.net.URLEncoder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The screens that load a server page in a WebView. Robolectric's WebView runs no page, so
 * each test checks the URL loaded, fetches that page from the server, and calls the bridge as the page does.
 */
@Config(qualifiers = "w400dp-h8000dp")
public class WebPagesTest extends AppTest {

    @Test
    public void backlogShowsMyOpenItemsAndItsLinksOpenTheScreens() throws Exception {
        BrokerMainActivity home = loginAs("regional");
        menu(home, "待办总览");
        BacklogWebViewActivity backlog = next(home, BacklogWebViewActivity.class);
        String page = fetch(url(backlog), null);
        assertTrue(url(backlog), url(backlog).endsWith("/houseKeeper/houseManager/appBacklogPage?token=" + token()));
        assertTrue(page, page.contains("FY5914") && !page.contains("FY5913")); // forms waiting in my area only
        assertTrue(page, page.contains("WX20240301001") && !page.contains("WX20240303004")); // my store's pending repairs

        // Each bridge call starts one screen; started() takes that intent off the queue, so each
        // check sees only the start made by the call just before it.
        bridge(backlog, "goEstimateList", "");
        assertEquals(EvaluateAduitListActivity.class.getName(), started(backlog).getComponent().getClassName());
        bridge(backlog, "goLockPasswordApplyList", "");
        assertEquals(RegionalReviewListActivity.class.getName(), started(backlog).getComponent().getClassName());
        bridge(backlog, "upLoadImage", "");
        assertEquals(ImageSelectActivity.class.getName(), started(backlog).getComponent().getClassName());
        // The repair-order argument is read from the page's own
        // webView.goMaintainOrdersListPage('…') call, not written here, and it must be handed on
        // unchanged as the source extra.
        String orders = argument(page, "goMaintainOrdersListPage");
        assertTrue(orders, orders.contains("WX20240301001"));
        bridge(backlog, "goMaintainOrdersListPage", orders);
        Intent repairs = started(backlog);
        assertEquals(ServiceFollowUpActivity.class.getName(), repairs.getComponent().getClassName());
        assertEquals(orders, repairs.getStringExtra("source"));
    }

    @Test
    public void deliveryIsConfirmedWithAPhoto() throws Exception {
        BrokerMainActivity home = loginAs("housekeeper");
        menu(home, "确认送达");
        DeliveryConfirmingWebViewActivity delivery = next(home, DeliveryConfirmingWebViewActivity.class);
        String pageUrl = url(delivery);
        assertTrue(pageUrl, pageUrl.endsWith("/houseKeeper/houseManager/myAllOrders?token=" + token()));
        String page = fetch(pageUrl, null);
        assertTrue(page, page.contains("PS20240305001 待确认") && page.contains("冰箱 1台") && !page.contains("PS20240306003"));

        // Called with "1" here; the picker it opens must carry "50" under Constants.ISDELIVERY.
        bridge(delivery, "upLoadImage", "1");
        ImageSelectActivity picker = next(delivery, ImageSelectActivity.class);
        assertEquals("50", picker.getIntent().getStringExtra(Constants.ISDELIVERY));
        String images = upload(delivery, picker);
        // The upload result reaches the page by loading a javascript: URL, so the last loaded URL
        // is now that call and no longer the page.
        assertEquals("javascript:getImageUrl('" + images + "')", url(delivery));

        // The action URL is the page URL with myAllOrders and everything after it, the token query
        // included, replaced: …/houseManager/myAllOrders?token=t becomes
        // …/houseManager/confirmDelivery, so the token goes into the form instead.
        String action = pageUrl.replaceAll("myAllOrders.*", "confirmDelivery");
        String form = "token=" + token() + "&orderNo=PS20240305001&images=";
        // The images value is a JSON array, so it is URL-encoded before being appended as the last
        // form field.
        assertTrue(fetch(action, form + URLEncoder.encode(images, "UTF-8")).contains("已确认送达"));
        // The first photo of the array must show on the reloaded page, next to the new status.
        String photo = JSON.parseArray(images, String.class).get(0);
        page = fetch(pageUrl, null);
        assertTrue(page, page.contains("PS20240305001 已送达") && page.contains(photo));
    }

    @Test
    public void anEvaluationFormIsReviewedAndShowsAmongTheReviewed() throws Exception {
        loginAs("regional");
        EvaluateAduitListActivity lists = start(EvaluateAduitListActivity.class); // as the pages' goEstimateList opens it
        ViewGroup waiting = list(lists, "EvaluateUnAduitFragment");
        // The list fills only after its data arrives, so the test waits for the row text before
        // asserting on it.
        await(() -> texts(waiting).contains("房源编号:FY5911"));
        assertFalse(texts(waiting).contains("FY5913"));
        // Clicks the review button inside the FY5911 row, not the row itself; in the reviewed list
        // below, a click on the row opens the details.
        row(waiting, "房源编号:FY5911").findViewById(R.id.tv_aduit).performClick();
        EvaluateAduitWebViewActivity review = next(lists, EvaluateAduitWebViewActivity.class);
        String pageUrl = url(review);
        // 8201 is the form id the server gives FY5911's form; the same id reaches the details page
        // later.
        assertTrue(pageUrl, pageUrl.contains("/houseKeeper/houseManager/appAuditPage?evaluateId=8201&token=" + token()));
        assertTrue(fetch(pageUrl, null).contains("评估租金 5600"));
        bridge(review, "upLoadImage", "");
        assertEquals(ImageSelectActivity.class.getName(), started(review).getComponent().getClassName());

        String action = pageUrl.replaceAll("appAuditPage.*", "auditEvaluate");
        String form = "token=" + token() + "&evaluateId=8201&auditResult=" + URLEncoder.encode("驳回", "UTF-8") + "&auditRemark=";
        // The replace swaps the encoded 驳回 for the encoded 通过. Because the form ends in
        // auditRemark=, the appended encoded text becomes the remark, so the posted result is 通过
        // with the remark 租金符合市场.
        form = form.replace(URLEncoder.encode("驳回", "UTF-8"), URLEncoder.encode("通过", "UTF-8")) + URLEncoder.encode("租金符合市场", "UTF-8");
        // The server's answer tells the page to call webView.BackWebView; no script runs here, so
        // the test makes that call itself next.
        assertTrue(fetch(action, form).contains("webView.BackWebView"));
        bridge(review, "BackWebView", "");
        assertTrue(review.isFinishing());

        lists.findViewById(R.id.tv_aduit).performClick();
        ViewGroup reviewed = list(lists, "EvaluateAduitFragment");
        row(reviewed, "房源编号:FY5911").performClick();
        EvaluateAduitWebViewActivity details = next(lists, EvaluateAduitWebViewActivity.class);
        // The reviewed row opens the details page for the same form id 8201, which must show the
        // remark just posted and the reviewer's name.
        assertTrue(url(details), url(details).contains("/houseKeeper/houseManager/detailAuditPage?evaluateId=8201"));
        String page = fetch(url(details), null);
        assertTrue(page, page.contains("租金符合市场") && page.contains("孙区域"));
    }

    @Test
    public void anEvaluationEnteredForAHouseShowsInItsList() throws Exception {
        BrokerMainActivity home = loginAs("househead");
        menu(home, "公盘");
        PublicHouseActivity houses = next(home, PublicHouseActivity.class);
        row(houses.findViewById(R.id.xrv_gongpan_list), "FY5901").performClick();
        HouseDetailsActivity details = next(houses, HouseDetailsActivity.class);
        Button entry = details.findViewById(R.id.bt_entry);
        // The label arrives later, so the test waits for it before clicking.
        await(() -> entry.getText().toString().equals("录入评估单"));
        entry.performClick();
        InputRecommendActivity input = next(details, InputRecommendActivity.class);
        String pageUrl = url(input);
        // The house, project and owner ids from the details screen are passed in the query
        // together with the token.
        assertTrue(pageUrl, pageUrl.contains("/houseKeeper/houseManager/appAddEvaluate?houseId=5901&projectId=902&ownerId=7901&token=" + token()));
        assertTrue(fetch(pageUrl, null).contains("FY5901 示例雅苑"));
        bridge(input, "upLoadImage", "");
        assertEquals(ImageSelectActivity.class.getName(), started(input).getComponent().getClassName());
        String form = "token=" + token() + "&houseId=5901&projectId=902&ownerId=7901&images=&estimateRent=5900&remark="
                + URLEncoder.encode("朝南采光好", "UTF-8");
        // The form goes to addEvaluate, made from the page URL as in the delivery test. It carries
        // the same three ids, an empty images field, rent 5900 and a URL-encoded remark.
        assertTrue(fetch(pageUrl.replaceAll("appAddEvaluate.*", "addEvaluate"), form).contains("评估单已提交"));
        bridge(input, "BackWebView", "");
        assertTrue(input.isFinishing());
        entry.performClick(); // the details on screen still offer entry: the server refuses a second form
        toast("该房源已有待审核的评估单");

        // A new details screen with the same intent loads the house again, now with a form
        // waiting, so its button reads 查看评估单.
        HouseDetailsActivity again = start(HouseDetailsActivity.class, details.getIntent());
        Button view = again.findViewById(R.id.bt_entry);
        await(() -> view.getText().toString().equals("查看评估单"));
        view.performClick();
        RecommendListActivity evaluations = next(again, RecommendListActivity.class);
        ViewGroup rows = list(evaluations, "EvaluateFragment");
        row(rows, "录入人: 钱店长").performClick();
        EvaluateWebViewActivity shown = next(evaluations, EvaluateWebViewActivity.class);
        assertTrue(url(shown), url(shown).contains("/houseKeeper/houseManager/appEvalEstiPageTab?evaluateId="));
        String page = fetch(url(shown), null);
        // The new form must show the rent and remark posted above and the 待审核 status.
        assertTrue(page, page.contains("评估租金 5900") && page.contains("朝南采光好") && page.contains("待审核"));

        evaluations.findViewById(R.id.tv_recommend).performClick(); // recommendations are read in order
        ViewGroup recommendations = list(evaluations, "RecommendFragment");
        row(recommendations, "TJ8102").performClick();
        // Read without waiting, so the order toast must be shown during the click itself.
        assertEquals("请按顺序查看推荐单!", lastToast());
    }

    @Test
    public void aLongPressOnAnEvaluationLeavesTheListOpen() throws Exception {
        loginAs("househead");
        // Puts a form on the server directly, without going through the screens, for the list
        // opened below.
        assertTrue(fetch(SpUtils.getString("server_test_url", "") + "/houseKeeper/houseManager/addEvaluate", "token=" + token()
                + "&houseId=5901&projectId=902&ownerId=7901&images=&estimateRent=5900&remark=").contains("评估单已提交"));
        RecommendListActivity evaluations = start(RecommendListActivity.class,
                intent(RecommendListActivity.class).putExtra("houseId", "5901"));
        row(list(evaluations, "EvaluateFragment"), "录入人: 钱店长").performLongClick();
        assertFalse(evaluations.isFinishing());
    }

    @Test
    public void theRentCalculatorOpensForAnAllowedRole() throws Exception {
        BrokerMainActivity home = loginAs("district");
        menu(home, "寓知道");
        CalculatorWebViewActivity calculator = next(home, CalculatorWebViewActivity.class);
        String pageUrl = url(calculator);
        assertTrue(pageUrl, pageUrl.endsWith("/houseKeeper/caclculator/selectStore?token=" + token()));
        String page = fetch(pageUrl, null);
        // The district role's page lists 示例二店 but not 示例北店, so the store list depends on the
        // logged-in user.
        assertTrue(page, page.contains("示例二店") && !page.contains("示例北店"));
        bridge(calculator, "BackWebView", "");
        assertTrue(calculator.isFinishing());
    }

    @Test
    public void theRentCalculatorIsRefusedToARoleWithoutAccess() throws Exception {
        BrokerMainActivity home = loginAs("district2");
        menu(home, "寓知道");
        toast("您没有使用寓知道的权限");
        // Drains every intent the home screen started and fails if any names the calculator;
        // intents without a component are skipped by the null check.
        for (Intent sent; (sent = shadowOf(home).getNextStartedActivity()) != null; ) {
            assertFalse(sent.getComponent() != null && sent.getComponent().getClassName().equals(CalculatorWebViewActivity.class.getName()));
        }
    }

    // ---- what the user and the page do --------------------------------------------------------

    private static String token() {
        return SpUtils.getString("token", "");
    }

    private static WebView web(Activity screen) {
        return (WebView) screen.findViewById(R.id.wv_webview);
    }

    private static String url(Activity screen) {
        // getLastLoadedUrl also returns javascript: URLs passed to loadUrl, so after a script call
        // it gives that call, not the page.
        return shadowOf(web(screen)).getLastLoadedUrl();
    }

    /** Calls the page's bridge ("webView") as the page's script does. */
    private static void bridge(Activity screen, String method, String argument) throws Exception {
        // The object the screen registered with addJavascriptInterface under "webView", the name
        // the page scripts call it by.
        Object bridge = shadowOf(web(screen)).getJavascriptInterface("webView");
        // Reflection needs a public method taking one String; a missing one fails with
        // NoSuchMethodException. The call runs on the test thread, not on the background thread
        // WebView uses for bridge calls.
        bridge.getClass().getMethod(method, String.class).invoke(bridge, argument);
    }

    /** The argument the page passes to the bridge method. */
    private static String argument(String page, String method) {
        // Matches webView.method('arg') and takes the text up to the next single quote, so
        // webView.goMaintainOrdersListPage('WX20240301001') gives WX20240301001. Only the first
        // call in the page is used.
        Matcher m = Pattern.compile("webView\\." + method + "\\('([^']*)'\\)").matcher(page);
        assertTrue(page, m.find());
        return m.group(1);
    }

    private static Intent started(Activity screen) {
        // Takes the oldest started intent off Robolectric's queue, so two calls return two
        // different starts.
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertTrue("nothing started", intent != null);
        return intent;
    }

    /** Picks a photo from the album in the picker, uploads it and hands the picker's answer back; returns what the page gets. */
    private static String upload(Activity from, ImageSelectActivity picker) throws Exception {
        GridView grid = picker.findViewById(R.id.gv_picture);
        grid.performItemClick(null, 0, 0);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1); // 从手机相册选择
        pickPhoto(picker, "delivery");
        picker.findViewById(R.id.bt_upload).performClick();
        // The picker finishes only after the upload, so the test waits for it.
        await(picker::isFinishing);
        deliverResult(from, picker.getIntent(), picker);
        // mData holds the uploaded images as a JSON array of strings, which the delivery test
        // parses.
        return shadowOf(picker).getResultIntent().getStringExtra("mData");
    }

    /** The list of the screen's tab fragment (by tag). */
    private static ViewGroup list(AppCompatActivity screen, String fragment) {
        // Both checks are needed: the fragment is found by tag as soon as it is added, but its
        // view exists only once it has been created.
        await(() -> screen.getSupportFragmentManager().findFragmentByTag(fragment) != null
                && screen.getSupportFragmentManager().findFragmentByTag(fragment).getView() != null);
        Fragment shown = screen.getSupportFragmentManager().findFragmentByTag(fragment);
        // Looked up inside that fragment's view, because every tab's list has the same id,
        // xrv_reclist.
        return (ViewGroup) shown.getView().findViewById(R.id.xrv_reclist);
    }
}
