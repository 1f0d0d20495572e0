/*
 * Checks DateTools' date shifts and tab labels on fixed dates across a leap day, a month end and a
 * year end. The today and tomorrow labels are built from the current Calendar, so the test passes
 * on any day.
 */
package com.melneren.cinema.utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import static org.junit.Assert.assertEquals;

/** Dates as the schedule tabs label them. */
@RunWith(RobolectricTestRunner.class)
public class DateToolsTest {

    @Test
    public void previousAndNextDaysCrossMonthsAndYears() {
        // 2024 is a leap year, so the day before March 1 is February 29.
        assertEquals("2024-02-29", DateTools.getLastDay("2024-03-01"));
        assertEquals("2023年12月31日", DateTools.getLastHanziDay("2024年01月01日"));
        // Two days after February 28 is March 1 only because 2024 has a February 29.
        assertEquals("2024-03-01", DateTools.getNextNDay("2024-02-28", 2));
        assertEquals("2025-01-01", DateTools.getNextNDay("2024-12-31", 1));
        // formatDay keeps just the date part of a date-time string.
        assertEquals("2024-03-01", DateTools.formatDay("2024-03-01 18:30:00"));
        // Empty input gives empty output rather than an exception.
        assertEquals("", DateTools.getLastDay(""));
    }

    @Test
    public void todayTomorrowAndWeekdayLabels() {
        Calendar now = Calendar.getInstance();
        String today = new SimpleDateFormat("yyyy-MM-dd").format(now.getTime());
        assertEquals(today, DateTools.getTodayDate());
        assertEquals(new SimpleDateFormat("yyyy年MM月dd日").format(now.getTime()), DateTools.getTodayHanziDate());
        // Calendar.MONTH counts from 0, hence the +1. Month and day are written without leading
        // zeros, e.g. 今天3月1日.
        assertEquals("今天" + (now.get(Calendar.MONTH) + 1) + "月" + now.get(Calendar.DATE) + "日",
                DateTools.getWeekOfday(today));
        now.add(Calendar.DATE, 1);
        assertEquals("明天" + (now.get(Calendar.MONTH) + 1) + "月" + now.get(Calendar.DATE) + "日",
                DateTools.getWeekOfday(DateTools.getNextNDay(today, 1)));
        // Days other than today and tomorrow get a weekday prefix: 2024-03-03 is a Sunday and
        // 2024-03-09 a Saturday.
        assertEquals("周日3月3日", DateTools.getWeekOfday("2024-03-03"));
        assertEquals("周六3月9日", DateTools.getWeekOfday("2024-03-09"));
        assertEquals("", DateTools.getWeekOfday(""));
    }
}
