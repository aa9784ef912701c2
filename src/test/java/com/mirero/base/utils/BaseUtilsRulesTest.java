package com.mirero.base.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.mirero.base.config.AppContextHolder;

import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Rules of the base utilities that most screens and requests lean on. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BaseUtilsRulesTest {

    private TimeZone zone;

    @Before
    public void setUp() {
        zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
        AppContextHolder.setContext(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(zone);
    }

    @Test
    public void formatsTimesInTheDeviceZone() {
        long time = new GregorianCalendar(2017, Calendar.JULY, 4, 9, 5, 7).getTimeInMillis();

        assertEquals("2017-07-04", DateFormatUtils.formatDate(time));
        assertEquals("09:05", DateFormatUtils.formatTime(time));
        assertEquals("2017-07-04 09:05:07", DateFormatUtils.formatDateTime(time));
        assertEquals("2017年7月", DateFormatUtils.formatYearMonth(time));
        assertEquals(time - 7000, DateFormatUtils.parseDate("2017-07-04 09:05", "yyyy-MM-dd HH:mm"));
        assertEquals(0L, DateFormatUtils.parseDate("July 4th", "yyyy-MM-dd"));
    }

    @Test
    public void listTimeShowsOnlyTheHourForToday() {
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 8);
        today.set(Calendar.MINUTE, 30);
        long lastYear = new GregorianCalendar(2016, Calendar.MARCH, 1, 8, 30).getTimeInMillis();

        assertEquals("08:30", DateFormatUtils.formatListItemTime(today.getTimeInMillis()));
        assertEquals("2016-03-01 08:30", DateFormatUtils.formatListItemTime(lastYear));
    }

    @Test
    public void sameDayNeedsTheSameYear() {
        assertTrue(DateFormatUtils.isSameDay(new GregorianCalendar(2017, 6, 4, 0, 0),
                new GregorianCalendar(2017, 6, 4, 23, 59)));
        assertFalse(DateFormatUtils.isSameDay(new GregorianCalendar(2017, 6, 4),
                new GregorianCalendar(2018, 6, 4)));
        assertFalse(DateFormatUtils.isSameMonth(new GregorianCalendar(2017, 6, 4),
                new GregorianCalendar(2016, 6, 4)));
    }

    @Test
    public void onlyStatus200IsSuccess() {
        assertTrue(ResponseUtils.isSuccess(200));
        assertTrue(ResponseUtils.isSuccess(" 200 "));
        assertFalse(ResponseUtils.isSuccess(0));
        assertFalse(ResponseUtils.isSuccess((String) null));
        assertFalse(ResponseUtils.isSuccess("ok"));
    }

    @Test
    public void mergeKeepsTheFirstOffsetItemsThenAddsThePage() {
        assertEquals(Arrays.asList("a", "b", "x"),
                CollectionUtils.merge(Arrays.asList("a", "b", "c"), Arrays.asList("x"), 2));
        assertEquals(Arrays.asList("x"), CollectionUtils.merge(Arrays.asList("a"), Arrays.asList("x"), 0));
        assertEquals(Arrays.asList("a", "x"),
                CollectionUtils.merge(Arrays.asList("a"), Arrays.asList("x"), Integer.MAX_VALUE));
        assertTrue(CollectionUtils.merge(null, null, 3).isEmpty());
    }
    /**
     * The older app's time texts name a date's weekday from day_of_week by Calendar's day of the
     * week, Sunday first: an activity's one-day time range shows its weekday.
     */
    @Test
    public void aDatesWeekdayIsNamedFromTheWeekArraySundayFirst() {
        com.mirero.app.wanhui.utils.TimeFormatUtil util =
                new com.mirero.app.wanhui.utils.TimeFormatUtil(RuntimeEnvironment.getApplication());
        long tuesday = new GregorianCalendar(2017, Calendar.JULY, 4, 9, 5).getTimeInMillis();
        String range = util.getTimeRange(tuesday, tuesday + 3600000L,
                com.mirero.app.wanhui.utils.TimeFormatUtil.Type.Activity);
        assertTrue(range, range.contains("Tuesday"));
        assertEquals("Sunday", util.getDayOfWeek(new GregorianCalendar(2017, Calendar.JULY, 9, 9, 5).getTimeInMillis()));
        assertEquals("Saturday", util.getDayOfWeek(new GregorianCalendar(2017, Calendar.JULY, 8, 9, 5).getTimeInMillis()));
    }
}
