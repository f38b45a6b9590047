import java.util.Calendar;
import java.util.Date;

/**
 * Navigates Monday-to-Sunday weeks. It holds one day of the current week; set() makes that the
 * Thursday, as ISO 8601 counts a week in the month and year of its Thursday. Steps move that day
 * and do not move it back to Thursday, so a month step keeps the day of month.
 */
public class WeekNavigatorImpl implements WeekNavigator
{
    /**
     * Default time zone and locale; the locale still sets the minimal days of week one, which
     * getWeek() depends on.
     */
    private final Calendar day = Calendar.getInstance();

    public WeekNavigatorImpl()
    {
        day.setFirstDayOfWeek(Calendar.MONDAY);
    }

    // Days from the Monday of the held day's week; only add() is used, never set(DAY_OF_WEEK),
    // which would resolve against stale week fields after a month or year step.
    private static int daysFromMonday(Calendar cal)
    {
        return (cal.get(Calendar.DAY_OF_WEEK) + 5) % 7;
    }

    private Calendar monday()
    {
        // Works on a clone so that reading never moves the held day.
        Calendar monday = (Calendar) day.clone();
        monday.add(Calendar.DATE, -daysFromMonday(monday));
        return monday;
    }

    public void set(Date date)
    {
        day.setTime(date);
        // Sunday 2010-03-14 gives 3 - 6 = -3, the Thursday 2010-03-11.
        day.add(Calendar.DATE, 3 - daysFromMonday(day));
    }

    public Date get()
    {
        return monday().getTime();
    }

    public int getWeek()
    {
        return monday().get(Calendar.WEEK_OF_YEAR);
    }

    public int getYear()
    {
        return monday().get(Calendar.YEAR);
    }

    public void nextWeek()
    {
        day.add(Calendar.DATE, 7);
    }

    public void previousWeek()
    {
        day.add(Calendar.DATE, -7);
    }

    public void nextMonth()
    {
        // Thursday 2010-07-01 becomes Sunday 2010-08-01, whose Monday is 2010-07-26.
        day.add(Calendar.MONTH, 1);
    }

    public void previousMonth()
    {
        day.add(Calendar.MONTH, -1);
    }

    public void nextYear()
    {
        day.add(Calendar.YEAR, 1);
    }

    public void previousYear()
    {
        day.add(Calendar.YEAR, -1);
    }
}
