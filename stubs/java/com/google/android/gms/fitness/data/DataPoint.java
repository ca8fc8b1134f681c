/* Stand-in for Google Fit (not served): one recorded value with its time and source. */
package com.google.android.gms.fitness.data;

import java.util.Map;
import java.util.concurrent.TimeUnit;

public final class DataPoint {
    private final DataSource originalDataSource;
    private final long timestampNanos;
    private final Map<Field, Value> values;

    public DataPoint(DataSource originalDataSource, long timestampNanos, Map<Field, Value> values) {
        this.originalDataSource = originalDataSource;
        this.timestampNanos = timestampNanos;
        this.values = values;
    }

    public DataSource getOriginalDataSource() { return originalDataSource; }
    public long getTimestamp(TimeUnit unit) { return unit.convert(timestampNanos, TimeUnit.NANOSECONDS); }
    /**
     * Unknown fields give null here; Google Fit throws instead.
     */
    public Value getValue(Field field) { return values.get(field); }
}
