/*
 * Holds a counter and three time values that several threads may read and write. Each value has
 * its own lock object, so count and last-time accesses do not block each other. The pending-time
 * and deadline accessors are also synchronized on the instance, so they take both the instance
 * monitor and their own field lock, and therefore also serialize against each other.
 */
package ads.internal.loader;

public final class CounterState {
    public int count;
    public long lastTime;
    public long pendingTime;
    /**
     * All four values start at zero: deadline here, the others in the constructor.
     */
    public long deadline = 0;
    public final Object countLock = new Object();
    public final Object lastTimeLock = new Object();
    public final Object pendingLock = new Object();
    public final Object deadlineLock = new Object();

    public CounterState() {
        this.count = 0;
        this.lastTime = 0;
        this.pendingTime = 0;
    }

    public final int getCount() {
        int i;
        synchronized (countLock) {
            i = this.count;
        }
        return i;
    }

    public final void setCount(int i) {
        synchronized (countLock) {
            this.count = i;
        }
    }

    public final long getLastTime() {
        long time;
        synchronized (lastTimeLock) {
            time = this.lastTime;
        }
        return time;
    }

    public final void setLastTime(long time) {
        synchronized (lastTimeLock) {
            this.lastTime = time;
        }
    }

    public final synchronized long getPendingTime() {
        long time;
        synchronized (pendingLock) {
            time = this.pendingTime;
        }
        return time;
    }

    public final synchronized void setPendingTime(long time) {
        synchronized (pendingLock) {
            this.pendingTime = time;
        }
    }

    public final synchronized void setDeadline(long time) {
        synchronized (deadlineLock) {
            this.deadline = time;
        }
    }

    public final synchronized long getDeadline() {
        long time;
        synchronized (deadlineLock) {
            time = this.deadline;
        }
        return time;
    }
}
