/* Stand-in for Google Fit (not served): what a history read asks for. */
package com.google.android.gms.fitness.request;

import com.google.android.gms.fitness.data.DataSource;
import com.google.android.gms.fitness.data.DataType;

import java.util.concurrent.TimeUnit;

public final class DataReadRequest {
    private Object source;
    private long startMillis;
    private long endMillis;


    public static final class Builder {
        private final DataReadRequest request = new DataReadRequest();

        public Builder read(DataSource source) { request.source = source; return this; }
        public Builder read(DataType type) { request.source = type; return this; }
        public Builder setTimeRange(long start, long end, TimeUnit unit) {
            request.startMillis = unit.toMillis(start);
            request.endMillis = unit.toMillis(end);
            return this;
        }
        /**
         * Build checks neither a time range nor a source here; Google Fit throws without them.
         */
        public DataReadRequest build() { return request; }
    }
}
