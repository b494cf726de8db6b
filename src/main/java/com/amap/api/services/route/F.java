package com.amap.api.services.route;

/**
 * 路线规划结果回调监听接口
 */
public interface F {

	/**
	 * @param result 驾车路线规划结果类
	 * @param rCode 返回码
	 */
	void a(final DriveRouteResult result, int rCode);

	/**
	 * @param result 公交路线规划结果类
	 * @param rCode 返回码
	 */
	void a(final BusRouteResult result, int rCode);

	/**
	 * @param result 步行路线规划结果类
	 * @param rCode 返回码
	 */
	void a(final WalkRouteResult result, int rCode);

    /**
     * @param result 骑行路线规划结果类
     * @param rCode 返回码
     */
    void a(final RideRouteResult result, int rCode);

}
