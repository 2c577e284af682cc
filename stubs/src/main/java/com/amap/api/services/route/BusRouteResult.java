// Stand-in for AMap search SDK (com.amap.api.services.route.BusRouteResult): named by OnRouteSearchListener only; never produced.
package com.amap.api.services.route;

public class BusRouteResult {
}
