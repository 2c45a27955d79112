package unnamed;

public abstract class MonotonicStamp {
    /**
     * Last value handed out by nextTimestamp, shared by every instance and subclass.
     */
    public static volatile long lastIssuedTime;

    public short status;
    public long timestamp;

    public short getStatus() {
        return status;
    }

    public long getTimestamp() {
        return timestamp;
    }

    // Returns the current time in ms, bumped so that each call yields a strictly larger value
    public long nextTimestamp() {
        long returnedTime;
        // Locks the class because lastIssuedTime is static; a per-instance lock could let two
        // objects issue the same value.
        synchronized (MonotonicStamp.class) {
            long currentTime = System.currentTimeMillis();
            // If the clock reads 1000 but 1000 was already issued, or the clock stepped back, this
            // returns 1001.
            returnedTime = currentTime > lastIssuedTime ? currentTime : lastIssuedTime + 1;
            lastIssuedTime = returnedTime;
            return returnedTime;
        }
    }

}
