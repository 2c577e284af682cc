/*
 * Holds one station's position, name, id, free-car count, address and distance text, all final and
 * set once by a constructor. The getters hand them back as given, nulls included.
 */
package com.xyz.shareauto.cluster;

import com.amap.api.maps.model.LatLng;

/**
 * One station on the map.
 */
public class RegionItem implements ClusterItem {
    private final LatLng mLatLng;
    private final String mStationName;
    private final String mStationId;
    private final String mRestCarNum;
    private final String mAddress;
    private final String mRan;

    public RegionItem(LatLng latLng, String stationName, String stationId, String restCarNum,
                      String address, String ran) {
        mLatLng = latLng;
        mStationName = stationName;
        mStationId = stationId;
        mRestCarNum = restCarNum;
        mAddress = address;
        mRan = ran;
    }

    /**
     * The station beans may carry the free car count as a number.
     */
    public RegionItem(LatLng latLng, String stationName, String stationId, int restCarNum,
                      String address, String ran) {
        // Stores the count as text, so 3 becomes "3" and both constructors yield the same kind of
        // getRestCarNum value.
        this(latLng, stationName, stationId, String.valueOf(restCarNum), address, ran);
    }

    @Override
    public LatLng getPosition() {
        return mLatLng;
    }

    @Override
    public String getStationName() {
        return mStationName;
    }

    @Override
    public String getStationAddress() {
        return mAddress;
    }

    @Override
    public String getRan() {
        return mRan;
    }

    @Override
    public String getStationId() {
        return mStationId;
    }

    /**
     * ClusterItem does not declare this getter, so a caller holding a ClusterItem needs a
     * RegionItem to read the count.
     */
    public String getRestCarNum() {
        return mRestCarNum;
    }
}
