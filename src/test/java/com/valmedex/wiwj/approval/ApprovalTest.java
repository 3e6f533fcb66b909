/*
 * Drives the approval, message and profile screens as a user would, under Robolectric. Each test
 * logs in as a role with loginAs, reaches screens with start or next, taps rows and buttons, and
 * uses await to poll until a list or field shows what the backend returned. The list and
 * myFragment helpers idle the main looper before reading fragment views, so pending fragment
 * transactions have committed and the fragments exist. The 8000dp-tall qualifier keeps long lists
 * laid out, so rows such as adapter position 7 of the contract details have a bound view holder to
 * tap.
 */
package com.valmedex.wiwj.approval;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.valmedex.wiwj.AppTest;
import com.valmedex.wiwj.R;
import com.valmedex.wiwj.newversion.activity.AuditPostilActivity;
import com.valmedex.wiwj.newversion.activity.BrokerMainActivity;
import com.valmedex.wiwj.newversion.activity.LeaseContractActivity;
import com.valmedex.wiwj.newversion.activity.LeaseContractDetailsActivity;
import com.valmedex.wiwj.newversion.activity.MessageCenterActivity;
import com.valmedex.wiwj.newversion.activity.MineActivity;
import com.valmedex.wiwj.newversion.activity.PersonalInfoChangeActivity;
import com.valmedex.wiwj.newversion.activity.PrivilegePwdAuditActivity;
import com.valmedex.wiwj.newversion.activity.RegionalReviewListActivity;
import com.valmedex.wiwj.newversion.activity.ReviewNotationActivity;
import com.valmedex.wiwj.newversion.activity.YiRobGuestActivity;
import com.valmedex.wiwj.newversion.utils.SpUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;


import cn.jpush.android.api.JPushInterface;

/** Privilege-password approval, lease-contract approval, messages, my profile. */
@Config(qualifiers = "w400dp-h8000dp")
public class ApprovalTest extends AppTest {

    /**
     * A regional reviewer rejects a privilege-password request; the row has to leave the pending
     * fragment ("Fragment0") and reappear in the audited one ("Fragment1") marked "不通过".
     */
    @Test
    public void aRefusedPrivilegePasswordMovesToTheAuditedTab() {
        loginAs("regional");
        RegionalReviewListActivity review = start(RegionalReviewListActivity.class); // as the H5 to-do pages open it
        View pending = list(review, "Fragment0");
        // The pending list fills asynchronously, so the test waits for the tenant's row before
        // clicking it.
        await(() -> texts(pending).contains("租客姓名:冯租客"));
        clickRow(pending, "租客姓名:冯租客");
        PrivilegePwdAuditActivity order = next(review, PrivilegePwdAuditActivity.class);
        await(() -> texts(order.findViewById(R.id.tv_applay_number)).contains("TQ202612010001"));
        // Tapping the address field is what brings the administrative address onto the order; the
        // next line waits for it to appear.
        order.findViewById(R.id.tv_admin_address).performClick();
        await(() -> texts(order.findViewById(R.id.tv_admin_address)).contains("示例和苑1号楼1单元101室"));

        // "bt_no_pass" opens ReviewNotationActivity, where the reason is typed and committed.
        order.findViewById(R.id.bt_no_pass).performClick();
        ReviewNotationActivity note = next(order, ReviewNotationActivity.class);
        ((TextView) note.findViewById(R.id.et_content)).setText("租客已联系上，无需特权密码");
        note.findViewById(R.id.bt_commit).performClick();
        await(note::isFinishing);
        // The check uses the bare name, so any row still mentioning the tenant fails it.
        await(() -> !texts(pending).contains("冯租客"));
        // "tv_evaluate" switches to the audited tab; list() then idles the looper so "Fragment1"
        // is attached before it is looked up.
        review.findViewById(R.id.tv_evaluate).performClick();
        View audited = list(review, "Fragment1");
        // The trailing newline makes the match end right after the name, because texts ends each
        // view's text with one.
        await(() -> texts(audited).contains("租客姓名:冯租客\n") && texts(audited).contains("不通过"));
    }

    /**
     * A district user approves the one pending lease contract, and the home's "我的审批" badge goes
     * from "1" to hidden.
     */
    @Test
    public void anApprovedLeaseContractLeavesTheHomesCount() {
        BrokerMainActivity home = loginAs("district");
        RecyclerView grid = home.findViewById(R.id.rv_gridview);
        // The badge has to be visible and read "1" before anything is approved.
        await(() -> badge(grid).getVisibility() == View.VISIBLE && "1".equals(((TextView) badge(grid)).getText().toString()));
        clickRow(grid, "我的审批");
        LeaseContractActivity approvals = next(home, LeaseContractActivity.class);
        View pending = list(approvals, "Fragment0");
        await(() -> texts(pending).contains("CZ-2024-0304"));
        assertTrue(texts(pending).contains("新签"));
        clickRow(pending, "CZ-2024-0304");
        LeaseContractDetailsActivity details = next(approvals, LeaseContractDetailsActivity.class);
        RecyclerView rows = details.findViewById(R.id.rv_contract_info);
        await(() -> texts(rows).contains("何四"));
        assertTrue(texts(rows).contains("SL-2-302"));
        assertTrue(texts(rows).contains("第一年承租净价") && texts(rows).contains("第二年承租净价"));
        // Adapter position 7 is the address row; its value view has to be clicked before the
        // address is shown.
        rows.findViewHolderForAdapterPosition(7).itemView.findViewById(R.id.tv_info_value).performClick(); // 行政地址
        await(() -> texts(rows).contains("示例花园2栋302"));

        // Passing the audit opens AuditPostilActivity for the remark; committing it finishes that
        // screen.
        details.findViewById(R.id.bt_pass_audit).performClick();
        AuditPostilActivity postil = next(details, AuditPostilActivity.class);
        ((TextView) postil.findViewById(R.id.et_content)).setText("资料齐全，同意");
        postil.findViewById(R.id.tv_commit).performClick();
        await(postil::isFinishing);
        await(() -> !texts(pending).contains("CZ-2024-0304"));
        // "tv_aduit" switches to the audited tab, where the approved contract has to appear.
        approvals.findViewById(R.id.tv_aduit).performClick();
        await(() -> texts(list(approvals, "Fragment1")).contains("CZ-2024-0304"));

        // Robolectric does not return to the home by itself, so the test finishes the approvals
        // screen and hands the home its result by hand, with the intent that started it and
        // RESULT_CANCELED; the home then has to refresh the badge to GONE.
        approvals.finish();
        shadowOf(home).receiveResult(approvals.getIntent(), Activity.RESULT_CANCELED, null);
        await(() -> badge(grid).getVisibility() == View.GONE);
    }

    /**
     * A push marks new messages on the Mine screen; opening the message center clears the mark,
     * and a deleted message stays gone when a later notification reopens the center.
     */
    @Test
    public void aPushMarksNewMessagesWhichCanBeReadDeletedAndOpened() {
        BrokerMainActivity home = loginAs("district");
        Application app = RuntimeEnvironment.getApplication();
        // The intent is scoped to the app's package so the app's own receiver gets it; idling
        // afterwards runs that receiver before the screens are checked.
        app.sendBroadcast(push(JPushInterface.ACTION_NOTIFICATION_RECEIVED));
        shadowOf(Looper.getMainLooper()).idle();

        // The avatar button "iv_human" lives in whichever fragment currently fills "fl_fragment".
        Fragment shown = home.getSupportFragmentManager().findFragmentById(R.id.fl_fragment);
        shown.getView().findViewById(R.id.iv_human).performClick();
        MineActivity mine = next(home, MineActivity.class);
        assertEquals(View.VISIBLE, mine.findViewById(R.id.iv_dot).getVisibility());
        mine.findViewById(R.id.rl_my_news).performClick();
        // The dot is cleared on the click itself, before the message center has been taken from
        // the started intents.
        assertEquals(View.GONE, mine.findViewById(R.id.iv_dot).getVisibility());
        MessageCenterActivity messages = next(mine, MessageCenterActivity.class);
        View list = messages.findViewById(R.id.xrv_wait_houses);
        await(() -> texts(list).contains("系统通知") && texts(list).contains("出租合同待审批"));
        // A long click opens a dialog whose "btn_del" deletes the message.
        row(list, "系统通知").performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_del).performClick();
        await(() -> !texts(list).contains("系统通知"));

        // opening the notification leads to the home with the message center over it
        app.sendBroadcast(push(JPushInterface.ACTION_NOTIFICATION_OPENED));
        MessageCenterActivity reopened = next(home, MessageCenterActivity.class);
        View fresh = reopened.findViewById(R.id.xrv_wait_houses);
        await(() -> texts(fresh).contains("出租合同待审批"));
        // The deletion has to hold on a new message-center screen, not only in the old list.
        assertFalse(texts(fresh).contains("系统通知"));
        // Clicking the push's message opens the contract it is about.
        clickRow(fresh, "出租合同待审批");
        LeaseContractDetailsActivity details = next(reopened, LeaseContractDetailsActivity.class);
        await(() -> texts(details.findViewById(R.id.rv_contract_info)).contains("何四"));
    }

    /**
     * A broker changes QQ, email and avatar, then changes QQ again from a screen that loads the
     * profile itself; both saves and the uploaded avatar URL have to stick.
     */
    @Test
    public void myProfileChangesWithANewAvatar() throws Exception {
        BrokerMainActivity home = loginAs("broker");
        // "rb_my_fragment" switches the home to its profile tab; myFragment returns whichever
        // fragment is then visible.
        home.findViewById(R.id.rb_my_fragment).performClick();
        View my = myFragment(home);
        await(() -> texts(my.findViewById(R.id.tv_my_name)).equals("李经纪\n"));
        my.findViewById(R.id.rl_kehu_care).performClick();
        // Only the started activity's class is checked; that screen is not built.
        assertEquals(YiRobGuestActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        my.findViewById(R.id.rl_head).performClick();
        PersonalInfoChangeActivity info = next(home, PersonalInfoChangeActivity.class);
        assertEquals("broker@example.com", text(info, R.id.tv_mail_content));
        ((TextView) info.findViewById(R.id.tv_qq_content)).setText("10001");
        ((TextView) info.findViewById(R.id.tv_mail_content)).setText("li@example.com");

        info.findViewById(R.id.my_head_pic).performClick();
        // Item 1 of the picture-source dialog is the album choice named in the comment.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1); // 从手机相册选择
        pickPhoto(info, "avatar");
        await(() -> field(info, "picUrl") != null); // no crop here: the picture goes up as it is
        // The uploaded URL is read from the screen's "picUrl" field and kept to compare with what
        // is stored later.
        String avatar = (String) field(info, "picUrl");
        info.findViewById(R.id.tv_right).performClick();
        await(info::isFinishing);
        // The screen finishes on a successful submit, and "提交成功" is the last toast shown.
        assertEquals("提交成功", lastToast());
        // opened before the profile has come (no extra), the screen loads it and saves as well
        PersonalInfoChangeActivity loaded = start(PersonalInfoChangeActivity.class);
        // The loaded screen has to show the QQ number from the first save before it is changed
        // again.
        await(() -> text(loaded, R.id.tv_qq_content).equals("10001"));
        type(loaded, R.id.tv_qq_content, "10002");
        loaded.findViewById(R.id.tv_right).performClick();
        await(loaded::isFinishing);

        MineActivity mine = start(MineActivity.class);
        // Opening MineActivity has to store the uploaded avatar URL under "headpicurl".
        await(() -> avatar.equals(SpUtils.getString("headpicurl", "")));
        mine.findViewById(R.id.rl_head).performClick();
        PersonalInfoChangeActivity again = next(mine, PersonalInfoChangeActivity.class);
        // QQ comes from the second save; the email from the first save has to survive it.
        assertEquals("10002", text(again, R.id.tv_qq_content));
        assertEquals("li@example.com", text(again, R.id.tv_mail_content));
    }

    /**
     * An email without a domain suffix, "qian@example", is rejected with a toast and the screen
     * stays open.
     */
    @Test
    public void aMistypedEmailIsNotSaved() {
        loginAs("househead");
        MineActivity mine = start(MineActivity.class);
        await(() -> texts(mine.findViewById(R.id.tv_my_name)).equals("钱店长\n"));
        mine.findViewById(R.id.rl_head).performClick();
        PersonalInfoChangeActivity info = next(mine, PersonalInfoChangeActivity.class);
        ((TextView) info.findViewById(R.id.tv_mail_content)).setText("qian@example");
        info.findViewById(R.id.tv_right).performClick();
        // The toast is checked without await because the check runs synchronously on the click.
        assertEquals("请输入正确邮箱", lastToast());
        assertFalse(info.isFinishing());
    }

    /**
     * The push carries the same title as the contract message and an extra whose "json_data" holds
     * an empty JSON object.
     */
    private static Intent push(String action) {
        return new Intent(action).setPackage(RuntimeEnvironment.getApplication().getPackageName())
                .putExtra(JPushInterface.EXTRA_NOTIFICATION_TITLE, "出租合同待审批")
                .putExtra(JPushInterface.EXTRA_EXTRA, "{\"json_data\":\"{}\"}");
    }

    /**
     * Idles first so pending fragment transactions are committed; the fragment is found by its
     * tag, and the lookup throws if no fragment has that tag.
     */
    private static View list(FragmentActivity screen, String tag) {
        shadowOf(Looper.getMainLooper()).idle();
        return screen.getSupportFragmentManager().findFragmentByTag(tag).getView().findViewById(R.id.xrv_audit_list);
    }

    /**
     * Returns the view of the first visible fragment, after idling so tab switches have committed,
     * and fails the test if none is visible.
     */
    private static View myFragment(BrokerMainActivity home) {
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) {
                return f.getView();
            }
        }
        throw new AssertionError("no fragment shown");
    }

    /** The count badge of the home's 我的审批 entry. */
    private static View badge(RecyclerView grid) {
        // The count view inside the grid row that shows "我的审批".
        return row(grid, "我的审批").findViewById(R.id.tv_count);
    }
}
