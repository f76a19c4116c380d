/*
 * A Clock backed by System.currentTimeMillis, shared as one instance that getInstance creates on
 * its first call.
 */
package clock;

public class SystemClock implements Clock
{
    private static SystemClock instance;


    public static SystemClock getInstance() {
        if (instance == null) {
            instance = new SystemClock();
        }
        return instance;
    }

    private SystemClock() {}

    @Override
    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}
