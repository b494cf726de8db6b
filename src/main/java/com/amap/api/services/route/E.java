package com.amap.api.services.route;

/**
 * 驾车路径规划结果回调。
 */
public interface E {
    /**
     * @param result 驾车路径规划结果
     * @param rCode 返回码
     */
    void a(final DriveRoutePlanResult result,int rCode);
}
