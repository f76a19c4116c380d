package clock;

/** The time source SystemClock gives. */
public interface Clock {
    long currentTimeMillis();
}
