// Stand-in for the contest host's Tester type, which loads testers; only the contract they implement.
package nl.moj.model;

public class Tester
{
    public interface Testable
    {
        int getTestCount();

        String getTestName(int nr);

        String getTestDescription(int nr);

        boolean performTest(int nr) throws Throwable;
    }
}
