/*
 * Starts four repair-detail screens straight from the extras their callers pass, without logging
 * in, and checks the order's text on each. Two screens take the ORDER JSON as a string extra. The
 * other two take hand-built MaintainOrdersDto objects, one as a list and one as a single object.
 * Each check looks for a value from the order in the screen or in one of its containers.
 */
package com.valmedex.wiwj.older4;

import static org.junit.Assert.assertEquals;

import com.valmedex.wiwj.R;
import com.valmedex.wiwj.repairmanage.CompletedMaintainDetailActivity;
import com.valmedex.wiwj.repairmanage.CustomerAccessActivity;
import com.valmedex.wiwj.repairmanage.ProviderInfoActivity;
import com.valmedex.wiwj.repairmanage.WaitForAcceptMaintainDetailActivity;

import org.app.repair.dto.MaintainOrdersDto;
import org.junit.Test;

import java.util.ArrayList;

/**
 * The repair-order detail screens, opened with the order its caller passes (the repair list that opened
 * them is not in the code): the goods, the maintenance results and the customers' ratings, the supplier.
 */
public class RepairDetailsTest extends Older4Screens {

    /** A repair order as the server's detail answer (RepairDetailsResult) the caller passes on. */
    private static final String ORDER = "{\"success\":true,\"data\":{\"orderNo\":\"BX9301\",\"status\":\"1000200460005\","
            + "\"repairGoodsList\":[{\"goodName\":\"水龙头\",\"goodStatus\":\"已完成\",\"goodDesc\":\"厨房水龙头滴水\",\"isRtn\":\"否\"}],"
            + "\"maintainOrdersDtoList\":[{\"maintainNo\":\"WX9301\",\"repairGoods\":\"水龙头\",\"statusName\":\"已完成\","
            + "\"supplier\":\"周师傅\",\"supplierName\":\"示例维修\",\"supplierTypeName\":\"供应商\",\"supplierPhone\":\"13900009999\","
            + "\"allPayForSup\":\"120\",\"userRemark\":\"修得很快\",\"userRemarkLv\":\"5\","
            + "\"maintainDetailList\":[{\"repairGoods\":\"水龙头\",\"statusName\":\"已完成\",\"ownerPayMoney\":\"120\",\"feeDetail\":\"更换阀芯120元\"}],"
            + "\"gmtVisitingStart\":\"2030-03-10 09:00\",\"gmtVisitingEnd\":\"2030-03-10 11:00\"}]}}";

    @Test
    public void waitingOrderShowsItsGoods() {
        // The waiting screen lays out each good inside ll_container, so the good's description is
        // looked for there.
        WaitForAcceptMaintainDetailActivity order = start(WaitForAcceptMaintainDetailActivity.class,
                intent(WaitForAcceptMaintainDetailActivity.class).putExtra("dataResult", ORDER));
        shows(order.findViewById(R.id.ll_container), "厨房水龙头滴水");
    }

    @Test
    public void completedOrderShowsResultsAndRatings() {
        CompletedMaintainDetailActivity order = start(CompletedMaintainDetailActivity.class,
                intent(CompletedMaintainDetailActivity.class).putExtra("dataResult", ORDER).putExtra("currentIndex", 1));
        shows(order, "更换阀芯120元");
        // After the ratings button, the supplier person from the same maintenance entry must show
        // on the screen.
        order.findViewById(R.id.btn_weixiu_pingjia).performClick();
        shows(order, "周师傅");
    }

    @Test
    public void customerRatingsShow() {
        // Only the good and the remark are set, and the remark is the text the ratings list must
        // show.
        MaintainOrdersDto rated = new MaintainOrdersDto();
        rated.setRepairGoods("水龙头");
        rated.setUserRemark("修得很快");
        ArrayList<MaintainOrdersDto> ratings = new ArrayList<>();
        ratings.add(rated);
        // The list goes in through the Serializable overload of putExtra, since ArrayList is
        // Serializable.
        CustomerAccessActivity access = start(CustomerAccessActivity.class, intent(CustomerAccessActivity.class).putExtra("accessList", ratings));
        shows(access.findViewById(R.id.lv_customer_access), "修得很快");
    }

    @Test
    public void supplierOfACompletedOrderShows() {
        MaintainOrdersDto done = new MaintainOrdersDto();
        // The asserts below require supplier type 3 to show as 供应商 and pay way 1 to show as 房租抵扣.
        done.setSupplierType("3");
        done.setSupplier("周师傅");
        done.setSupplierPhone("13900009999");
        done.setGmtVisitingStart("2030-03-10 09:00");
        done.setOwnerPayWay("1");
        done.setOwnerPayMoney("120");
        // The maintenance number, good and status come from their own extras; the DTO has none of
        // them set.
        ProviderInfoActivity supplier = start(ProviderInfoActivity.class, intent(ProviderInfoActivity.class).putExtra("maintainNo", "WX9301")
                .putExtra("repairGoods", "水龙头").putExtra("status", "已完成").putExtra("resultData", done));
        assertEquals("供应商", text(supplier, R.id.tv_repair_provider));
        assertEquals("周师傅", text(supplier, R.id.et_repair_people));
        assertEquals("房租抵扣", text(supplier, R.id.tv_yezu_pay_type));
        assertEquals("WX9301", text(supplier, R.id.tv_repair_inventory));
    }
}
