/* Stand-in for Google Fit (not served): the answer to a history read. */
package com.google.android.gms.fitness.result;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.data.DataSet;

import java.util.ArrayList;
import java.util.List;

public final class DataReadResult implements Result {
    private final List<DataSet> dataSets = new ArrayList<>();

    public List<DataSet> getDataSets() { return dataSets; }

    @Override
    public Status getStatus() { return Status.RESULT_SUCCESS; }
}
