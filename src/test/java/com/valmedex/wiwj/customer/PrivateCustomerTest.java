/*
 * Drives the broker's private-customer screens end to end. openList reaches the list from home,
 * and search types a query and fires the keyboard's search action. The main test filters the list,
 * fills each kind of picker in a new customer's form, saves, then finds the customer in the list
 * and details and edits it. Other tests check that an untouched edit keeps the check-in date, that
 * a form without a name is refused, and that the list's filter survives leaving and returning.
 */
package com.valmedex.wiwj.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ExpandableListView;

import com.valmedex.wiwj.R;
import com.valmedex.wiwj.customerdevelop.DitieConditionActivity;
import com.valmedex.wiwj.empty.CommunicationActivity;
import com.valmedex.wiwj.newversion.activity.AddSikeActivity;
import com.valmedex.wiwj.newversion.activity.BrokerMainActivity;
import com.valmedex.wiwj.newversion.activity.PrivateGuestActivity;
import com.valmedex.wiwj.newversion.activity.PrivateGuestDetailsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** 私客: the list and its search, entering a customer with the form's pickers, its details, editing it. */
public class PrivateCustomerTest extends CustomerScreens {

    private PrivateGuestActivity openList() {
        BrokerMainActivity home = loginAs("broker");
        menu(home, "私客");
        return next(home, PrivateGuestActivity.class);
    }

    /**
     * The query goes out through the IME_ACTION_SEARCH editor action; an empty text, as used after
     * saving, brings back the whole list.
     */
    private static void search(PrivateGuestActivity list, String text) {
        EditText search = list.findViewById(R.id.et_search);
        search.setText(text);
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void enteredCustomerShowsInListAndDetailsAndCanBeEdited() {
        PrivateGuestActivity list = openList();
        ViewGroup rows = list.findViewById(R.id.xrv_sike_list);
        row(rows, "陈租客");
        search(list, "林");
        // The filter answers later, so the test waits for the unmatched customer to disappear
        // before checking the match.
        await(() -> !texts(rows).contains("陈租客"));
        assertTrue(texts(rows).contains("林租客"));

        list.findViewById(R.id.tv_right).performClick();
        AddSikeActivity add = next(list, AddSikeActivity.class);
        add.findViewById(R.id.contactRecord).performClick();
        ViewGroup talks = next(add, CommunicationActivity.class).findViewById(R.id.communication_xlistview);
        row(talks, "业主同意续签");
        assertFalse("a customer not yet saved: only my own talks", texts(talks).contains("租客反映热水器故障"));
        type(add, R.id.et_name, "赵新客");
        type(add, R.id.et_tel, "13812345678");
        type(add, R.id.et_erp_num, "ERP0301");
        // Position 1 of the sex list is the value later shown as 女 in the details, and position 2
        // of the room list shows as 2室 in the list row.
        pick(add, R.id.tv_sexy, 1);
        pick(add, R.id.tv_fewroom, 2);
        type(add, R.id.et_qiwangjiage_1, "2500");
        type(add, R.id.et_qiwangjiage_2, "3500");
        // The source dialog holds three lists; picking one row in each joins the three choices
        // with hyphens in the field, as in 线下-门店-电话.
        add.findViewById(R.id.tv_zukelaiyuan).performClick();
        ViewGroup dialog = (ViewGroup) ShadowDialog.getLatestDialog().getWindow().getDecorView();
        row((ViewGroup) dialog.findViewById(R.id.xrv_list1), "线下").performClick();
        row((ViewGroup) dialog.findViewById(R.id.xrv_list2), "门店").performClick();
        row((ViewGroup) dialog.findViewById(R.id.xrv_list3), "电话").performClick();
        assertEquals("线下-门店-电话", text(add, R.id.tv_zukelaiyuan));
        // Position 0 of the business-area list and position 1 of the estate list appear in the
        // details as 示例东商圈 and 示例家园.
        pick(add, R.id.tv_shangquan, 0);
        pick(add, R.id.tv_xiaoqu, 1);
        add.findViewById(R.id.tv_ditieyanxian).performClick();
        DitieConditionActivity subway = next(add, DitieConditionActivity.class);
        ExpandableListView lines = subway.findViewById(R.id.ditieListBox);
        await(() -> lines.getExpandableListAdapter() != null);
        lines.expandGroup(0);
        // With group 0 expanded, flat position 0 is the group header and 2 its second child, the
        // station shown later as 示例中站.
        lines.performItemClick(null, 2, 0);
        subway.findViewById(R.id.tv_title_right).performClick();
        // The subway screen's answer is handed to the form as the reply to the request the form
        // started, since Robolectric does not route it back by itself.
        deliverResult(add, shadowOf(add).getNextStartedActivityForResult().intent, subway);
        add.findViewById(R.id.saveSike).performClick();
        toast("保存成功!");

        search(list, "");
        ViewGroup entered = (ViewGroup) row(rows, "赵新客");
        assertTrue(texts(entered).contains("2室"));
        entered.performClick();
        PrivateGuestDetailsActivity details = next(list, PrivateGuestDetailsActivity.class);
        ViewGroup info = details.findViewById(R.id.rv_private_guest_info);
        row(info, "赵新客");
        // Each value entered or picked in the form must show somewhere in the details list; the
        // missing value becomes the assertion's message.
        for (String shown : new String[]{"13812345678", "女", "ERP0301", "2500 至 3500", "线下-门店-电话", "示例东商圈", "示例家园", "示例中站"}) {
            assertTrue(shown, texts(info).contains(shown));
        }

        details.findViewById(R.id.bt_alter).performClick();
        AddSikeActivity edit = next(details, AddSikeActivity.class);
        await(() -> text(edit, R.id.et_name).equals("赵新客"));
        type(edit, R.id.et_other_request, "只看南向");
        edit.findViewById(R.id.saveSike).performClick();
        // Waits for both the success toast and the form finishing, so the save has been answered
        // before the details are reopened.
        await(() -> "保存成功!".equals(lastToast()) && edit.isFinishing());
        // A fresh details screen from the same intent loads the customer again and shows the edit.
        PrivateGuestDetailsActivity again = start(PrivateGuestDetailsActivity.class, details.getIntent());
        ViewGroup edited = again.findViewById(R.id.rv_private_guest_info);
        row(edited, "只看南向");
        assertTrue("the edit keeps the ERP number it does not send", texts(edited).contains("ERP0301"));
    }

    @Test
    public void anEditSavedWithoutPickingATimeKeepsTheCheckInDate() {
        PrivateGuestActivity list = openList();
        row(list.findViewById(R.id.xrv_sike_list), "陈租客").performClick();
        PrivateGuestDetailsActivity details = next(list, PrivateGuestDetailsActivity.class);
        // The seeded check-in date is shown before editing, then again after a save that never
        // opens the time picker.
        row(details.findViewById(R.id.rv_private_guest_info), "2024-04-01");
        details.findViewById(R.id.bt_alter).performClick();
        AddSikeActivity edit = next(details, AddSikeActivity.class);
        await(() -> text(edit, R.id.tv_yuji_time).equals("2024-04-01"));
        edit.findViewById(R.id.saveSike).performClick();
        await(() -> "保存成功!".equals(lastToast()) && edit.isFinishing());
        PrivateGuestDetailsActivity again = start(PrivateGuestDetailsActivity.class, details.getIntent());
        row(again.findViewById(R.id.rv_private_guest_info), "2024-04-01");
    }

    @Test
    public void formWithoutNameSaysSo() {
        PrivateGuestActivity list = openList();
        list.findViewById(R.id.tv_right).performClick();
        AddSikeActivity add = next(list, AddSikeActivity.class);
        type(add, R.id.et_tel, "13812345678");
        add.findViewById(R.id.saveSike).performClick();
        assertEquals("请填写租客姓名！", lastToast());
    }

    @Test
    public void comingBackToTheListKeepsItsFilter() {
        loginAs("broker");
        // Built through an ActivityController so the test drives the screen's lifecycle itself.
        ActivityController<PrivateGuestActivity> screen = Robolectric.buildActivity(PrivateGuestActivity.class, intent(PrivateGuestActivity.class)).setup();
        PrivateGuestActivity list = screen.get();
        ViewGroup rows = list.findViewById(R.id.xrv_sike_list);
        row(rows, "陈租客");
        list.findViewById(R.id.ll_screen).performClick();
        // Opens the filter panel and chooses the tv_hezu option, which hides 陈租客.
        list.findViewById(R.id.tv_hezu).performClick();
        await(() -> !texts(rows).contains("陈租客"));
        // Counts onChanged calls on the list's adapter, read from its mSiKeAdapter field.
        int[] changes = new int[1];
        ((RecyclerView.Adapter<?>) field(list, "mSiKeAdapter")).registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                changes[0]++;
            }
        });
        // back from another screen: the list reloads (it notifies once at once, once with the answer)
        screen.pause().stop().restart().resume();
        await(() -> changes[0] >= 2);
        // After the reload the filter still holds: 林租客 stays and 陈租客 stays hidden.
        assertTrue(texts(rows).contains("林租客"));
        assertFalse(texts(rows).contains("陈租客"));
        screen.pause().stop().destroy();
    }
}
