/*
 * Tests ContractPreViewActivity in each mode it is opened with: preview and print, submit for
 * approval, approve or reject as a task, and read-only. open builds the intent with the given
 * extras, starts the screen and waits until its page list has an adapter with pages, so every test
 * begins on a loaded contract. Printing goes through ActPrinterSearch, whose result is handed back
 * by hand with callOnActivityResult, and the wait helper advances the looper clock so the app's
 * delayed steps run. Several tests log in as two roles in turn, the second acting on what the
 * first left at the server.
 */
package com.valmedex.wiwj.contract;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.valmedex.wiwj.AppTest;
import com.valmedex.wiwj.R;
import com.valmedex.wiwj.isv.print.ActPrinterSearch;
import com.valmedex.wiwj.isv.print.CommonFileUtil;
import com.valmedex.wiwj.sign.ContractPreViewActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

/** 合同: preview, print (ePrint SDK with the printer search), submit for approval, approve or reject. */
public class ContractTest extends AppTest {

    /** The contract screen as ChengZuDetailActivity ("0" to submit, "1" to print) or ShenpiDetailForTaskActivity ("2") opens it. */
    private static ContractPreViewActivity open(String contractId, String type, String lastViewId, String processCode,
            String isPrint, String taskId) {
        // Builds the intent the way the opening screens would, with every extra set, including
        // those passed as null.
        Intent intent = intent(ContractPreViewActivity.class);
        intent.putExtra("contractId", contractId);
        intent.putExtra("contractType", type);
        intent.putExtra("lastViewId", lastViewId);
        intent.putExtra("contractProcessCode", processCode);
        intent.putExtra("isPrint", isPrint);
        intent.putExtra("taskId", taskId);
        // The process type follows the contract type: "SF" gets "1000600010047", and any other
        // type, such as "CF", gets "1000600010046".
        intent.putExtra("processTypeId", "SF".equals(type) ? "1000600010047" : "1000600010046");
        ContractPreViewActivity preview = start(ContractPreViewActivity.class, intent);
        ListView pages = preview.findViewById(R.id.contract_preview_lv);
        // The preview counts as loaded only once its page list has an adapter holding at least one
        // page.
        await(() -> pages.getAdapter() != null && pages.getAdapter().getCount() > 0);
        return preview;
    }

    private static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
    }

    /**
     * Advances the main looper's clock by this many milliseconds, running whatever the app posted
     * with a delay in that span.
     */
    private static void wait(int millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The dialog the app shows before printing through the ePrint SDK (no printer chosen yet). */
    private static AlertDialog askedForPrinter() {
        // Waits until the newest alert dialog is showing with exactly this message; String.valueOf
        // turns the dialog's CharSequence message into a string for the comparison.
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing()
                && "请先选择可用的打印机".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /**
     * isShown needs the view and all its ancestors visible, so a button inside a hidden container
     * counts as not shown.
     */
    private static boolean shown(Activity screen, int id) {
        return screen.findViewById(id).isShown();
    }

    /**
     * Print flow as a broker: the PDF is written and previewed, a printer is found and chosen,
     * back asks before leaving, and once printed the contract can go to finance.
     */
    @Test
    public void printsThroughTheFoundPrinterThenGoesToFinance() throws Exception {
        loginAs("broker");
        ContractPreViewActivity preview = open("880001", "CF", "1", "DDY", "0", null);
        // The newest PDF under the print folder is read as ISO-8859-1, which maps each byte to one
        // character, so binary content can be searched as text.
        File pdf = newest(".pdf");
        assertTrue(new String(Files.readAllBytes(pdf.toPath()), "ISO-8859-1").startsWith("%PDF"));
        // the contract code is on the first page (UCS-2 hex of CZ-2024-0401)
        assertTrue(new String(Files.readAllBytes(pdf.toPath()), "ISO-8859-1").contains("0043005A002D0032003000320034002D0030003400300031"));
        // its two pages
        assertEquals(2, ((ListView) preview.findViewById(R.id.contract_preview_lv)).getAdapter().getCount());
        // A contract opened with code "DDY" and isPrint "0" offers printing.
        assertTrue(shown(preview, R.id.tv_print));

        click(preview, R.id.tv_print);
        askedForPrinter().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ActPrinterSearch search = next(preview, ActPrinterSearch.class);
        // Two seconds give the printer search time to list what it found.
        wait(2000);
        // The printer list has no id; it is the first child of the content view.
        ListView printers = (ListView) ((android.view.ViewGroup) search.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("EPSON Printer (stand-in)", printers.getAdapter().getItem(0));
        printers.performItemClick(null, 0, 0);
        // Robolectric does not deliver the search screen's result to the preview, so it is passed
        // by hand under request code 2.
        shadowOf(preview).callOnActivityResult(2 /* its ACT_FOR_RESULT_SEARCH */, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        // back while printing asks first; "否" keeps printing
        preview.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        preview.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // Back during printing opens a confirmation instead of finishing the screen.
        assertFalse(preview.isFinishing());
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        // 4.5 seconds let the print job end and its "打印成功" toast show.
        wait(4500);
        assertEquals("打印成功", lastToast());

        // printed: the contract now waits to be submitted to finance, which the server takes only once it counted the print
        ContractPreViewActivity printed = open("880001", "CF", "1", "DTJSP", "1", null);
        // Reopened with "DTJSP" and isPrint "1", the screen offers submitting to finance.
        click(printed, R.id.tv_commit_cw_shenhe);
        toast("提交财务审核成功");
        // The screen finishes right after the success toast, so no await is needed.
        assertTrue(printed.isFinishing());
    }

    /**
     * Contract "880003" has reached its print limit: tapping print only toasts, no printer dialog
     * shows, and the button keeps its "打印" label.
     */
    @Test
    public void printCountLimitStopsPrinting() {
        loginAs("broker");
        ContractPreViewActivity preview = open("880003", "CF", "1", "DTJSP", "1", null);
        click(preview, R.id.tv_print);
        toast("该合同已打印3次，不能再打印");
        wait(1000);
        AlertDialog latest = ShadowAlertDialog.getLatestAlertDialog();
        // The newest alert may be null, as none was shown, or an earlier one no longer showing.
        assertTrue(latest == null || !latest.isShowing());
        assertEquals("打印", ((android.widget.TextView) preview.findViewById(R.id.tv_print)).getText().toString());
    }

    /**
     * A broker submits a contract for approval; the house head approves it as a task, after which
     * the broker's preview reaches the printer prompt.
     */
    @Test
    public void submittedContractIsApprovedByTheHouseHead() {
        loginAs("broker");
        ContractPreViewActivity preview = open("880002", "CF", "0", "DTJDYSP", "0", null);
        assertTrue(shown(preview, R.id.tv_commitCheck));
        click(preview, R.id.tv_commitCheck);
        toast("提交审核成功");
        await(preview::isFinishing);

        loginAs("househead");
        // The task view is type "2" with a task id and no process code or print flag.
        ContractPreViewActivity task = open("880002", "CF", "2", null, null, "P880002-1");
        assertTrue(shown(task, R.id.ll_audit));
        click(task, R.id.tv_audit_pass);
        toast("审核通过");
        // approved for printing: the server now hands out the contract for printing
        ContractPreViewActivity approved = open("880002", "CF", "1", "DDY", "0", null);
        click(approved, R.id.tv_print);
        // Reaching the printer prompt is enough to show the contract may now be printed.
        askedForPrinter();
    }

    /**
     * The house head rejects an "SF" contract with a remark, a second decision on the same task is
     * refused, and the broker can resubmit it.
     */
    @Test
    public void rejectedContractGoesBackForResubmission() {
        loginAs("househead");
        ContractPreViewActivity task = open("880004", "SF", "2", null, null, "P880004-1");
        click(task, R.id.tv_audit_not_pass);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.check_remark)).setText("附件不齐");
        dialog.findViewById(R.id.submit).performClick();
        toast("驳回成功");
        // The task is opened afresh and approved, which the server refuses with "该任务已处理".
        click(open("880004", "SF", "2", null, null, "P880004-1"), R.id.tv_audit_pass);
        toast("该任务已处理");

        loginAs("broker");
        // "DYSPWTG" is the process code the broker's preview gets after the rejection, and it
        // still offers "tv_commitCheck".
        ContractPreViewActivity rejected = open("880004", "SF", "0", "DYSPWTG", "0", null);
        click(rejected, R.id.tv_commitCheck);
        toast("提交审核成功");
    }

    /**
     * A manager opening a contract awaiting submission sees none of the submit, print-or-finance
     * or audit controls.
     */
    @Test
    public void managerSeesTheContractReadOnly() {
        loginAs("manager");
        ContractPreViewActivity preview = open("880006", "CF", "0", "DTJDYSP", "0", null);
        for (int id : new int[]{R.id.tv_commitCheck, R.id.ll_print_or_commit4cw, R.id.ll_audit}) {
            assertEquals(View.GONE, preview.findViewById(id).getVisibility());
        }
    }

    /**
     * Returns the file in the print folder with this suffix and the latest modification time, or
     * null when none matches or the folder cannot be listed.
     */
    private static File newest(String suffix) {
        File newest = null;
        File[] files = new File(CommonFileUtil.BASE_PATH).listFiles();
        for (File f : files == null ? new File[0] : files) {
            // With ">=", a file modified at the same time as the current pick replaces it, so the
            // last one in listing order wins a tie.
            if (f.getName().endsWith(suffix) && (newest == null || f.lastModified() >= newest.lastModified())) {
                newest = f;
            }
        }
        return newest;
    }
}
