// Stand-in for AMap search SDK (com.amap.api.services.route.RideRouteResult): named by OnRouteSearchListener only; never produced.
package com.amap.api.services.route;

public class RideRouteResult {
}
