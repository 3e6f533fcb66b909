package com.valmedex.wiwj.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.GregorianCalendar;

/** The day counts the 约定日期 pickers check a picked day against today with (no more than three days on, not past). */
public class AbDateUtilTest {

    private static long day(int year, int month, int day) {
        return new GregorianCalendar(year, month - 1, day).getTimeInMillis();
    }

    @Test
    public void daysAcrossSeveralYearEndsCountEveryYear() {
        // 31 December 2025 to 2 January 2028: 365 (2026) + 365 (2027) + 2
        assertEquals(732, AbDateUtil.getOffectDay(day(2028, 1, 2), day(2025, 12, 31)));
        assertEquals(-732, AbDateUtil.getOffectDay(day(2025, 12, 31), day(2028, 1, 2)));
    }
}
