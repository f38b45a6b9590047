/*
 * Runs scripted date-navigation scenarios against WeekNavigatorImpl and also renders those
 * scenarios as readable text. Each scenario string is split on "|": the first token is a start
 * date, the last is the expected Monday, and any tokens between are step codes. performTest builds
 * a fresh navigator per scenario and applies the steps. After every step it checks that the
 * navigator's date is a Monday and that getWeek and getYear agree with a Monday-first Calendar. It
 * then compares the final date as a formatted string. main runs every group in index order,
 * printing its description and result.
 */
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.StringTokenizer;

import nl.moj.model.Tester.Testable;

public class DateCaseTester implements Testable
{
    /**
     * The same pattern parses start dates and formats results, so expected dates in the scenarios
     * must be written exactly as yyyy-MM-dd.
     */
    private static final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * Indexes here line up with descriptions and allTests, so all three arrays must keep the same
     * length and order.
     */
    private final static String[] names =
    {
        "Monday-Morning",
        "Weeks",
        "Months",
        "Years"
    };

    private final static String[] descriptions =
    {
        "Tests the 'start at monday behaviour' by setting the Navigator to an arbitrary\n"
        + "date and expecting the monday in that week in return.",
        "Tests week navigation in both directions at normal and some special dates (like\n"
        + "the end of february :-)",
        "Tests month navigation.",
        "Tests year navigation."
    };

    /**
     * Step codes are 1 or -1 for a week, 4 or -4 for a month, and 365 or -365 for a year. For
     * example, "2004-10-01|4|4|4|2004-12-27" means three nextMonth calls ending on Monday
     * 2004-12-27.
     */
    private final static String[][] allTests =
    {
        {
            // 1 = Monday navigation. Format : start date|expected monday
            "2004-05-31|2004-05-31",
            "2004-06-01|2004-05-31",
            "2004-06-02|2004-05-31",
            "2004-06-03|2004-05-31",
            "2004-06-04|2004-05-31",
            "2004-06-05|2004-05-31",
            "2004-06-06|2004-05-31"
        },
        {
            // 2 = Week navigation. Format : start date|navigation steps|expected monday
            "2004-02-23|1|2004-03-01",
            "2004-03-01|-1|2004-02-23",
            "2004-06-01|1|1|1|1|1|2004-07-05",
            "2004-07-05|-1|-1|-1|-1|-1|2004-05-31"
        },
        {
            // 3 = Month navigation
            "2004-06-01|4|2004-06-28",
            "2004-10-01|4|4|4|2004-12-27",
            "2004-02-29|4|2004-03-22",
            "2004-02-01|-4|-4|4|4|2004-01-26"
        },
        {
            // 4 = Year navigation
            "2004-01-01|365|2004-12-27",
            "2004-01-01|-365|2002-12-30"
        }
    };

    public int getTestCount()
    {
        // Only names sets the count, so a group missing from descriptions or allTests fails with
        // an index error, not a skipped test.
        return names.length;
    }

    public String getTestName(int nr)
    {
        return names[nr];
    }

    public String getTestDescription(int nr)
    {
        StringBuffer sb = new StringBuffer();
        sb.append(descriptions[nr]);
        sb.append("\n");
        sb.append("Legenda : W = week, M = month, Y = year. Plus means next, Minus means previous.\n");
        for (int testNr=0;testNr<allTests[nr].length;testNr++)
        {
            StringTokenizer st = new StringTokenizer(allTests[nr][testNr], "|");
            String[] cmd = new String[st.countTokens()];
            for (int t=0;t<cmd.length;t++)
            {
                cmd[t] = st.nextToken();
            }
            sb.append("#");
            sb.append(testNr + 1);
            sb.append(" : ");
            sb.append(cmd[0]);
            sb.append(" -> (");
            // Only the middle tokens are step codes; a scenario with no steps, like the
            // Monday-Morning ones, renders as "()". For example, "2004-03-01|-1|2004-02-23"
            // becomes "#2 : 2004-03-01 -> (-W) -> End Date (monday) : 2004-02-23".
            for (int z=1;z<cmd.length - 1;z++)
            {
                int step = Integer.parseInt(cmd[z]);
                if (z > 1)
                {
                    sb.append(",");
                }
                switch(step)
                {
                case -1:
                    sb.append("-W"); // Previous week
                    break;
                case 1:
                    sb.append("+W"); // Next week
                    break;
                case -4:
                    sb.append("-M"); // Previous month
                    break;
                case 4:
                    sb.append("+M"); // Next month
                    break;
                case -365:
                    sb.append("-Y"); // Previous year
                    break;
                case 365:
                    sb.append("+Y"); // Next year
                    break;
                default:
                    // The accepted codes match those in performTest, so an unknown code fails when
                    // described as well as when run.
                    throw new RuntimeException("Incorrect Test Case.");
                }
            }
            sb.append(") -> ");
            sb.append("End Date (monday) : ");
            sb.append(cmd[cmd.length - 1]);
            sb.append("\n");
        }
        return sb.toString();
    }

    public boolean performTest(int nr) throws Throwable
    {
        String[] tests = allTests[nr];
        for (int testNr=0;testNr<tests.length;testNr++)
        {
            StringTokenizer st = new StringTokenizer(tests[testNr], "|");
            String[] cmd = new String[st.countTokens()];
            for (int t=0;t<cmd.length;t++)
            {
                cmd[t] = st.nextToken();
            }
            // A malformed date throws ParseException, which propagates out of performTest instead
            // of returning false.
            Date startDate = sdf.parse(cmd[0]);
            Calendar reference = Calendar.getInstance();
            // With Monday as the first day, WEEK_OF_YEAR counts weeks that start on Monday; other
            // week rules stay those of the default locale.
            reference.setFirstDayOfWeek(Calendar.MONDAY);
            // A new navigator per scenario means no state carries over from the previous string.
            WeekNavigator wni = new WeekNavigatorImpl();
            wni.set(startDate);
            for (int t=1;t<cmd.length - 1;t++)
            {
                int step = Integer.parseInt(cmd[t]);
                switch(step)
                {
                case -365:
                    wni.previousYear();
                    break;
                case -4:
                    wni.previousMonth();
                    break;
                case -1:
                    wni.previousWeek();
                    break;
                case 1:
                    wni.nextWeek();
                    break;
                case 4:
                    wni.nextMonth();
                    break;
                case 365:
                    wni.nextYear();
                    break;
                default:
                    throw new RuntimeException("Incorrect Test Case.");
                }
                // Check the Date of the day we reported should have been a Monday :-)
                Date tmpResult = wni.get();
                // These checks run after each step, not just at the end, so an intermediate
                // non-Monday fails even if the final date is right.
                if (tmpResult == null)
                {
                    System.out.println("Resulting date is NULL.");
                    return false;
                }
                reference.setTime(tmpResult);
                // YEAR is the calendar year of the Monday itself. For 2002-12-30 this gives week 1
                // with year 2002, so getYear must report 2002 there.
                int year = reference.get(Calendar.YEAR);
                int week = reference.get(Calendar.WEEK_OF_YEAR);
                int dow = reference.get(Calendar.DAY_OF_WEEK);
                if (dow != Calendar.MONDAY)
                {
                    System.out.println("Start date : " + sdf.format(tmpResult) + " is not a monday, but day " + dow);
                    return false;
                }
                int tmpWeek = wni.getWeek();
                if (tmpWeek != week)
                {
                    System.out.println("getWeek() reports incorrect week. Expected " + week + " got " + tmpWeek);
                    return false;
                }
                int tmpYear = wni.getYear();
                if (tmpYear != year)
                {
                    System.out.println("getYear() reports incorrect year. Expected " + year + " got " + tmpYear);
                    return false;
                }
            }
            // Scenarios with no steps skip the loop, so this is the only null check they get.
            Date resultDate = wni.get();
            if (resultDate == null)
            {
                System.out.println("Resulting date or end of week date is NULL.");
                return false;
            }
            // Comparing formatted strings ignores any time of day the navigator keeps in its Date.
            boolean ok = cmd[cmd.length - 1].equals(sdf.format(resultDate));
            if (!ok)
            {
                System.out.println("Failed : " + sdf.format(resultDate) + " is not " + cmd[cmd.length - 1]);
                return false;
            }
        }
        // Reached only when every scenario in the group passed; the first failure returns false
        // and skips the remaining scenarios.
        return true;
    }

    public static void main(String[] args) throws Throwable
    {
        DateCaseTester tester = new DateCaseTester();
        for (int t=0;t<tester.getTestCount();t++)
        {
            // Group numbers print from 0, while scenarios inside a description are numbered from
            // 1.
            System.out.println(t + " " + tester.getTestName(t) + " : " + tester.getTestDescription(t));
            System.out.println(tester.performTest(t));
        }
    }
}
