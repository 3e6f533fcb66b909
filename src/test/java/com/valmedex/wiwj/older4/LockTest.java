/*
 * Walks a housekeeper from the lock list to one lock's details and through the temporary-password
 * request. The list is grouped by project in an ExpandableListView and must leave out another
 * housekeeper's lock. The request is refused until a reason is given.
 */
package com.valmedex.wiwj.older4;

import static org.junit.Assert.assertFalse;

import android.widget.ExpandableListView;

import com.valmedex.wiwj.R;
import com.valmedex.wiwj.lock.IntelligentLockActivity;
import com.valmedex.wiwj.lock.IntelligentLockInfo;

import org.junit.Test;

/** 我的智能锁: the housekeeper's locks by project, a lock's details, and a one-time password sent to who enters. */
public class LockTest extends Older4Screens {

    @Test
    public void oneTimePasswordGoesToThePhoneEntered() {
        loginAs("housekeeper");
        IntelligentLockActivity locks = start(IntelligentLockActivity.class);
        ExpandableListView list = locks.findViewById(R.id.expListViewLock);
        shows(list, "示例公寓");
        assertFalse(texts(list).contains("示例华苑")); // another housekeeper's lock
        list.expandGroup(0);
        shows(list, "3号楼1单元502 入户门");
        // The click goes through the flat position of group 0, child 0, which only exists once
        // expandGroup above has run.
        list.performItemClick(null, list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(0, 0)), 0);
        IntelligentLockInfo lock = next(locks, IntelligentLockInfo.class);
        shows(lock, "示例花园3号楼1单元502");

        lock.findViewById(R.id.intelligent_get_password).performClick();
        toast("原因不能为空");
        lock.findViewById(R.id.intelligent_enter_person_other).performClick();
        type(lock, R.id.intelligent_work_other_name, "张保洁");
        type(lock, R.id.intelligent_work_other_phone, "13912345678");
        type(lock, R.id.enter_door_reason_content, "保洁上门");
        lock.findViewById(R.id.intelligent_get_password).performClick();
        // The success toast repeats the phone number and the reason typed for the other person.
        toast("临时密码已发送至13912345678（开门原因：保洁上门）");
    }
}
