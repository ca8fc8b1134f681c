/* Stand-in for Google Fit (not served): the device a data source is on. */
package com.google.android.gms.fitness.data;

public final class Device {
    private final String model;

    public Device(String model) {
        this.model = model;
    }

    public String getModel() {
        return model;
    }
}
