/*
 * Exercises a private customer's communication log. openLog logs in as the broker and walks from
 * home through the private-customer list, the customer's details and its edit form to the log. add
 * taps the log's title action, fills the remark in the dialog that opens and saves it. One test
 * adds a remark, finds it listed and opens it in the details screen; the other saves an empty
 * remark and reads the warning toast.
 */
package com.valmedex.wiwj.customer;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.valmedex.wiwj.R;
import com.valmedex.wiwj.empty.CommunicationActivity;
import com.valmedex.wiwj.empty.CommunicationDetailsActivity;
import com.valmedex.wiwj.newversion.activity.AddSikeActivity;
import com.valmedex.wiwj.newversion.activity.BrokerMainActivity;
import com.valmedex.wiwj.newversion.activity.PrivateGuestActivity;
import com.valmedex.wiwj.newversion.activity.PrivateGuestDetailsActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** 沟通记录: a private customer's communication log, opened from the customer's edit form. */
public class CommunicationLogTest extends CustomerScreens {

    /**
     * The name has to be a seeded row of the private-customer list, since both the list and the
     * details are searched for it.
     */
    private CommunicationActivity openLog(String name) {
        BrokerMainActivity home = loginAs("broker");
        menu(home, "私客");
        PrivateGuestActivity list = next(home, PrivateGuestActivity.class);
        row((ViewGroup) list.findViewById(R.id.xrv_sike_list), name).performClick();
        PrivateGuestDetailsActivity details = next(list, PrivateGuestDetailsActivity.class);
        row((ViewGroup) details.findViewById(R.id.rv_private_guest_info), name);
        details.findViewById(R.id.bt_alter).performClick();
        AddSikeActivity edit = next(details, AddSikeActivity.class);
        edit.findViewById(R.id.contactRecord).performClick();
        return next(edit, CommunicationActivity.class);
    }

    /**
     * Relies on the add dialog being the latest dialog shown; the dialog is returned so a caller
     * can inspect it after saving.
     */
    private static Dialog add(CommunicationActivity log, String text) {
        log.findViewById(R.id.tv_title_right).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.et_communication_remark)).setText(text);
        dialog.findViewById(R.id.tv_communication_save).performClick();
        return dialog;
    }

    @Test
    public void addedEntryShowsInTheLogAndOpens() {
        CommunicationActivity log = openLog("陈租客");
        ListView entries = log.findViewById(R.id.communication_xlistview);
        row(entries, "租客希望周末看房");
        add(log, "已约本周六看示例花园");
        toast("提交成功");
        row(entries, "已约本周六看示例花园");
        // The new remark is expected at item position 1, and tapping it opens its details.
        entries.performItemClick(null, 1, 0);
        CommunicationDetailsActivity details = next(log, CommunicationDetailsActivity.class);
        assertEquals("已约本周六看示例花园", text(details, R.id.tv_communication_details));
    }

    @Test
    public void emptyEntrySaysSo() {
        CommunicationActivity log = openLog("林租客");
        add(log, "");
        assertEquals("请填写备沟通", lastToast());
    }
}
