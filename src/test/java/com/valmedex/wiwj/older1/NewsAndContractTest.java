/*
 * Goes through the broker's messages. First it deletes one through its long-press confirmation.
 * Then it follows a contract-due message to the contract and its payment list, where a late
 * payment is flagged. A second test opens the payment list directly and checks that asking for
 * more rows, when there are none, leaves the list unchanged.
 */
package com.valmedex.wiwj.older1;

import com.valmedex.wiwj.OlderScreens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.valmedex.wiwj.R;
import com.valmedex.wiwj.my.ContractDetailsActivity;
import com.valmedex.wiwj.my.MoneyActivity;
import com.valmedex.wiwj.my.MyNewsActivity;
import com.valmedex.wiwj.my.NewsDetailActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

/** 我的消息: my messages, deleting one, a contract-due message's contract and its payments. */
public class NewsAndContractTest extends OlderScreens {

    @Test
    public void messagesLeadToTheContractAndItsPayments() {
        loginAs("broker");
        MyNewsActivity news = start(MyNewsActivity.class);
        AdapterView<?> list = news.findViewById(R.id.mynews_xlistview);
        View notice = row(list, "本周五晚间系统维护");
        // The first notice is listed for this login, and 管家例会改到周四 is not.
        gone(list, "管家例会改到周四");
        int position = list.getPositionForView(notice);
        // The long-press listener is called directly, with the row's position passed as both the
        // position and the id.
        list.getOnItemLongClickListener().onItemLongClick(list, notice, position, position);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        toast("删除成功");
        gone(list, "本周五晚间系统维护");

        // The contract-due message carries the contract number that leads to the contract details.
        tap(list, "收房合同到期");
        NewsDetailActivity message = next(news, NewsDetailActivity.class);
        shows(message, "合同号：SF-2024-9001");
        message.findViewById(R.id.rl_contract_detail).performClick();
        ContractDetailsActivity contract = next(message, ContractDetailsActivity.class);
        shows(contract, "周业主");
        shows(contract, "2026-12-31");
        contract.findViewById(R.id.ll_jkjl).performClick();
        MoneyActivity payments = next(contract, MoneyActivity.class);
        View late = row((AdapterView<?>) payments.findViewById(R.id.lv_money), "2024年2月租金");
        // The February rent row carries the 不良 mark.
        assertTrue(texts(late).contains("不良"));
    }

    @Test
    public void loadingMorePaymentsAddsNoRepeatedRows() {
        loginAs("broker");
        MoneyActivity payments = start(MoneyActivity.class, intent(MoneyActivity.class).putExtra("contractId", "9001"));
        ListView list = payments.findViewById(R.id.lv_money);
        row(list, "2024年2月租金");
        // The load-more footer is found by its text and clicked.
        textView(list, "查看更多").performClick();
        toast("没有更多数据了");
        // Header and footer views are subtracted so that only data rows count; a count of two
        // means the failed load-more added no repeated rows.
        assertEquals(2, list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount());
    }
}
