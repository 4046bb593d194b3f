/*
 * Decides, from a buffered duration in microseconds, whether loading should continue and whether a
 * start threshold is met. Thresholds are set in milliseconds and stored in microseconds, and the
 * loading flag carries over between calls to give hysteresis.
 */
package ads.internal.loader;

public final class TimeoutTracker {
    public final UsageCounter usage = new UsageCounter();
    /**
     * Defaults: 15 s minimum, 30 s maximum, 2.5 s to start, 5 s after rebuffering.
     */
    public long minBufferUs = 15000000;
    public long maxBufferUs = 30000000;
    public long startBufferUs = 2500000;
    public long rebufferStartUs = 5000000;
    public int targetSize = 0;
    public boolean loading = false;

    public final synchronized boolean shouldContinueLoading(long bufferedUs) {
        // 0: above the maximum buffer, 1: between minimum and maximum, 2: below the minimum
        int bufferState;
        if (bufferedUs > this.maxBufferUs) {
            bufferState = 0;
        } else if (bufferedUs < this.minBufferUs) {
            bufferState = 2;
        } else {
            bufferState = 1;
        }
        boolean targetReached = this.usage.getTotal() >= this.targetSize;
        boolean keepLoading;
        // Below the minimum it always loads; between the bounds it loads only if the previous call
        // loaded and the usage total is below targetSize; above the maximum it stops. With
        // defaults, 20,000,000 us continues only if loading was already on.
        if (bufferState == 2 || (bufferState == 1 && this.loading && !targetReached)) {
            keepLoading = true;
        } else {
            keepLoading = false;
        }
        this.loading = keepLoading;
        return keepLoading;
    }

    public final synchronized boolean shouldStartPlayback(long bufferedUs, boolean rebuffering) {
        long thresholdUs = rebuffering ? this.rebufferStartUs : this.startBufferUs;
        // A threshold of zero or less passes at once. With defaults, 3,000,000 us meets the
        // 2,500,000 start threshold but not the 5,000,000 rebuffer one.
        return thresholdUs <= 0 || bufferedUs >= thresholdUs;
    }

    public final void reset() {
        reset(false);
    }

    public final void resetWithUsage() {
        reset(true);
    }

    /**
     * Clears the target and loading state; usage totals survive unless clearUsage is true.
     */
    public final void reset(boolean clearUsage) {
        this.targetSize = 0;
        this.loading = false;
        if (clearUsage) {
            this.usage.reset();
        }
    }

    public final synchronized void setStartBufferMs(int ms) {
        // Casting before multiplying keeps values above 2,147,483 ms from overflowing int.
        this.startBufferUs = ((long) ms) * 1000;
    }

    public final synchronized void setRebufferStartMs(int ms) {
        this.rebufferStartUs = ((long) ms) * 1000;
    }

    public final synchronized void setMaxBufferMs(int ms) {
        this.maxBufferUs = ((long) ms) * 1000;
    }

    public final synchronized void setMinBufferMs(int ms) {
        this.minBufferUs = ((long) ms) * 1000;
    }
}
