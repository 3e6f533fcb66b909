/*
 * Opens each history list in turn. In each one, a finished task must be listed and a task still in
 * progress must not be. One helper starts a screen and makes both checks, and the test calls it
 * once for each of the eight history screens with a pair of values that tells them apart.
 */
package com.valmedex.wiwj.older2;

import com.valmedex.wiwj.OlderScreens;

import android.app.Activity;
import android.widget.AdapterView;

import com.valmedex.wiwj.R;
import com.valmedex.wiwj.myjourney.HistoryCFContractActivity;
import com.valmedex.wiwj.myjourney.HistoryCFSignActivity;
import com.valmedex.wiwj.myjourney.HistoryNeedActivity;
import com.valmedex.wiwj.myjourney.HistoryOrderActivity;
import com.valmedex.wiwj.myjourney.HistoryOwnerEntrustActivity;
import com.valmedex.wiwj.myjourney.HistoryRecommandActivity;
import com.valmedex.wiwj.myjourney.HistorySFContractActivity;
import com.valmedex.wiwj.myjourney.HistorySFSignActivity;

import org.junit.Test;

/** 历史任务: my finished viewings, entrustments, recommendations, needs, due contracts and signings. */
public class HistoryListsTest extends OlderScreens {

    /**
     * Starts the screen, requires a row showing finished, and requires that no row shows current.
     * The current value is a task known to be still open.
     */
    private static void lists(Class<? extends Activity> screen, String finished, String current) {
        AdapterView<?> list = start(screen).findViewById(R.id.lv_new_order);
        row(list, finished);
        gone(list, current);
    }

    @Test
    public void finishedTasksOnly() {
        loginAs("broker");
        lists(HistoryOrderActivity.class, "示例东苑3号楼2单元401", "示例北苑5号楼2单元302");
        lists(HistoryOwnerEntrustActivity.class, "示例东苑1号楼1单元201", "示例北苑2号楼3单元502");
        lists(HistoryRecommandActivity.class, "示例东苑2号楼1单元302", "示例南苑1号楼1单元101");
        lists(HistoryNeedActivity.class, "示例东苑周边", "望京");
        lists(HistorySFContractActivity.class, "SF-2020-9343", "SF-2021-9341");
        lists(HistoryCFContractActivity.class, "CF-2023-9344", "CF-2023-9342");
        lists(HistorySFSignActivity.class, "示例南苑7号楼2单元302", "示例南苑6号楼1单元501");
        // Against the SF signing pair, the two addresses are swapped here. Each address is
        // therefore finished in one signing list and current in the other, which proves the two
        // lists are filtered separately.
        lists(HistoryCFSignActivity.class, "示例南苑6号楼1单元501", "示例南苑7号楼2单元302");
    }
}
