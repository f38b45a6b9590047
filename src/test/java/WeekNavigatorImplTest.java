/*
 * Checks WeekNavigatorImpl through its interface by setting parsed dates, stepping, and comparing
 * the returned Monday as yyyy-MM-dd text.
 */
import static org.junit.Assert.assertEquals;

import java.text.SimpleDateFormat;

import org.junit.Test;

public class WeekNavigatorImplTest
{
    private final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

    private WeekNavigator at(String date) throws Exception
    {
        WeekNavigator wn = new WeekNavigatorImpl();
        wn.set(sdf.parse(date));
        return wn;
    }

    private void assertMonday(String expected, WeekNavigator wn)
    {
        assertEquals(expected, sdf.format(wn.get()));
    }

    @Test
    public void setGivesTheMondayOfTheWeek() throws Exception
    {
        // 2010-03-14 is a Sunday, so its week starts Monday 2010-03-08.
        assertMonday("2010-03-08", at("2010-03-14"));
        assertMonday("2010-03-15", at("2010-03-15"));
    }

    @Test
    public void eachStepMovesForwardAndBack() throws Exception
    {
        WeekNavigator wn = at("2010-03-15");
        wn.nextWeek();
        assertMonday("2010-03-22", wn);
        wn.previousWeek();
        assertMonday("2010-03-15", wn);
        // The held Thursday 2010-03-18 becomes Sunday 2010-04-18, whose Monday is 2010-04-12.
        wn.nextMonth();
        assertMonday("2010-04-12", wn);
        wn.previousMonth();
        assertMonday("2010-03-15", wn);
        wn.nextYear();
        assertMonday("2011-03-14", wn);
        wn.previousYear();
        assertMonday("2010-03-15", wn);
    }

    @Test
    public void monthStepsKeepTheDayOfMonth() throws Exception
    {
        // July 1 is a Thursday; month steps reach Sunday August 1, then Wednesday September 1.
        WeekNavigator wn = at("2010-07-01");
        wn.nextMonth();
        assertMonday("2010-07-26", wn);
        wn.nextMonth();
        assertMonday("2010-08-30", wn);
    }

    @Test
    public void yearIsTheMondaysNotTheThursdays() throws Exception
    {
        // Thursday 2015-01-01 stays held while its Monday falls in 2014; getWeek is expected to
        // report 1.
        WeekNavigator wn = at("2015-01-01");
        assertMonday("2014-12-29", wn);
        assertEquals(2014, wn.getYear());
        assertEquals(1, wn.getWeek());
    }
}
