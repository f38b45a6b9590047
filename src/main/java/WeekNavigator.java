/*
 * Holds a date, steps it by weeks, months or years, and reports its week and year.
 */
import java.util.Date;

public interface WeekNavigator
{
    void set(Date date);

    Date get();

    int getWeek();

    int getYear();

    void nextWeek();

    void previousWeek();

    void nextMonth();

    void previousMonth();

    void nextYear();

    void previousYear();
}
