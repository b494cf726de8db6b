package com.amap.api.services.route;

/**
 * 货车路径规划结果回调
 * 
 */
public interface G {

    /**
     * @param truckRouteRestult 货车路径搜索结果类
     * @param rCode 返回码
     */
	void a(TruckRouteRestult truckRouteRestult, int rCode);
}
