/*
 * Runs DateCaseTester.main with System.out captured, then checks the printed text and two case
 * descriptions.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class DateCaseTesterTest
{
    @Test
    public void mainPassesEveryGroup() throws Throwable
    {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintStream old = System.out;
        // Autoflush is on so each println reaches the buffer, and the finally restores the real
        // stream even if main throws.
        System.setOut(new PrintStream(out, true));
        try
        {
            DateCaseTester.main(new String[0]);
        }
        finally
        {
            System.setOut(old);
        }
        String text = out.toString();
        for (String name : new String[] { "Monday-Morning", "Weeks", "Months", "Years" })
        {
            assertTrue(name, text.contains(name));
        }
        // Splitting with limit -1 keeps trailing empty pieces, so the piece count minus one counts
        // whole-word "true" matches; exactly four are required, one for each group name checked
        // above.
        assertEquals(text, 4, text.split("\\btrue\\b", -1).length - 1);
    }

    @Test
    public void descriptionUsesTheLegendsLetters()
    {
        DateCaseTester tester = new DateCaseTester();
        assertTrue(tester.getTestDescription(1).contains(
            "#3 : 2004-06-01 -> (+W,+W,+W,+W,+W) -> End Date (monday) : 2004-07-05"));
        assertTrue(tester.getTestDescription(2).contains(
            "#4 : 2004-02-01 -> (-M,-M,+M,+M) -> End Date (monday) : 2004-01-26"));
    }
}
