/* Stand-in for Google Fit (not served): where data points come from. */
package com.google.android.gms.fitness.data;

public final class DataSource {
    public static final int TYPE_RAW = 0;
    public static final int TYPE_DERIVED = 1;

    private DataType dataType;
    private int type;
    private String streamName;
    private String appPackageName;
    private Device device;

    public String getStreamName() { return streamName; }
    public String getAppPackageName() { return appPackageName; }
    public Device getDevice() { return device; }

    public static final class Builder {
        private final DataSource source = new DataSource();

        public Builder setDataType(DataType dataType) { source.dataType = dataType; return this; }
        public Builder setType(int type) { source.type = type; return this; }
        public Builder setStreamName(String name) { source.streamName = name; return this; }
        public Builder setAppPackageName(String packageName) { source.appPackageName = packageName; return this; }
        /**
         * Build does not require a data type here, unlike Google Fit, which throws without one.
         */
        public DataSource build() { return source; }
    }
}
