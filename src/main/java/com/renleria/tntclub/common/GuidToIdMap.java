package com.renleria.tntclub.common;

import java.util.HashMap;
import java.util.Map;

/** Gives each string id (a guid) a stable number, for the stable item ids of list adapters. */
public class GuidToIdMap {

    private final Map<String, Long> ids = new HashMap<>();

    /** The same guid gets the same number each time; a new guid gets the next one. */
    public long getIdByGuid(String guid) {
        Long id = ids.get(guid);
        if (id == null) {
            id = (long) ids.size();
            ids.put(guid, id);
        }
        return id;
    }
}
