package com.valmedex.wiwj.older2;

import com.valmedex.wiwj.OlderScreens;

import android.support.v4.view.ViewPager;
import android.widget.AdapterView;

import com.valmedex.wiwj.R;
import com.valmedex.wiwj.moretask.EntrustDetailForTaskActivity;
import com.valmedex.wiwj.moretask.MoreTaskActivity;
import com.valmedex.wiwj.moretask.NeedForTaskActivity;

import org.junit.Test;

/** 当前任务: my rent-out tasks and rent tasks in progress; an entrustment's details and calling its owner. */
public class TaskCentreTest extends OlderScreens {

    @Test
    public void myTasksAndCallingTheOwner() {
        loginAs("broker");
        MoreTaskActivity centre = start(MoreTaskActivity.class);
        AdapterView<?> rent = centre.findViewById(R.id.lv_rent_task);
        row(rent, "郑业主");
        row(rent, "冯业主");
        gone(rent, "卫业主");
        ((ViewPager) centre.findViewById(R.id.vp_my_news)).setCurrentItem(1);
        AdapterView<?> lessee = centre.findViewById(R.id.lv_lessee_task);
        row(lessee, "何租客");
        tap(lessee, "韩租客");
        next(centre, NeedForTaskActivity.class);
        tap(rent, "郑业主");
        EntrustDetailForTaskActivity entrust = next(centre, EntrustDetailForTaskActivity.class);
        shows(entrust, "示例北苑2号楼3单元502");
        shows(entrust, "望京");
        entrust.findViewById(R.id.tv_call).performClick();
        toast("拨打成功，请耐心等待接听电话");
        // refreshed with the connection lost, the rent task list keeps no old row to tap
        server.stop();
        centre.onRefresh();
        gone(lessee, "何租客");
    }
}
