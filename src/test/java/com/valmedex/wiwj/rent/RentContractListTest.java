/*
 * Drives the broker's rent-contract screens against the test server. It opens the list from the
 * home menu, loads a second page, filters by a tenant's name, opens the matching contract's web
 * page and calls that page's JavaScript bridge. The tall screen and the click, tap and row-count
 * helpers come from RentScreens.
 */
package com.valmedex.wiwj.rent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.valmedex.wiwj.R;
import com.valmedex.wiwj.newversion.activity.BrokerMainActivity;
import com.valmedex.wiwj.newversion.activity.ContractWebViewActivity;
import com.valmedex.wiwj.newversion.activity.EvaluateAduitListActivity;
import com.valmedex.wiwj.newversion.activity.RentContractListActivity;

import org.junit.Test;

/** The APP rent contracts (APP签约) - the list, the search, a contract's page and its JS bridge. */
public class RentContractListTest extends RentScreens {

    @Test
    public void theStoresContractsListPageAndOpenTheirPages() throws Exception {
        BrokerMainActivity home = loginAs("broker");
        // Position 5 of the home grid must open the contract list: next fails unless a
        // RentContractListActivity was started.
        openMenu(home, 5);
        RentContractListActivity contracts = next(home, RentContractListActivity.class);
        XRecyclerView list = contracts.findViewById(R.id.xrv_contract_list);
        // rows leaves out XRecyclerView's header and footer, so 10 means a full first page.
        await(() -> rows(list) == 10);
        // the store has eleven contracts: the second page brings the last one
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        // Reporting an idle scroll while at the last position lets the list ask for its next page.
        // The await below then waits for the eleventh row.
        list.onScrollStateChanged(XRecyclerView.SCROLL_STATE_IDLE);
        await(() -> rows(list) == 11);

        ((EditText) contracts.findViewById(R.id.et_rent_contract)).setText("王五");
        tap(contracts.findViewById(R.id.tv_search_rent_contract));
        await(() -> rows(list) == 1);
        assertTrue(texts(list), texts(list).contains("CZ20260003  续签") && texts(list).contains("已签约"));
        click(list, "王五");
        ContractWebViewActivity page = next(contracts, ContractWebViewActivity.class);
        WebView web = page.findViewById(R.id.wv_webview);
        String url = shadowOf(web).getLastLoadedUrl();
        assertTrue(url, url.contains("/cfContract/cfContractWork/appWorkCfContractDetail?") && url.endsWith("cfContractId=CF0003"));

        // the page's 评估审核 button calls the bridge
        Object bridge = shadowOf(web).getJavascriptInterface("webView");
        // The bridge is called by reflection on its runtime class, as the page's script would call
        // it. Only the activity it starts is checked.
        bridge.getClass().getMethod("goEstimateList", String.class).invoke(bridge, "");
        Intent opened = shadowOf(page).getNextStartedActivity();
        assertEquals(EvaluateAduitListActivity.class.getName(), opened.getComponent().getClassName());
    }
}
