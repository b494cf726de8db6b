package com.teldelix.app.fragment.mine;

import com.teldelix.app.base.ValueCallback;
import com.teldelix.app.model.MyWorksBean;

import java.util.List;

/**
 * Callbacks the presenter uses to report list pages and per-item results; all but download
 * progress and download results arrive on the main thread.
 */
public interface MyWorksView extends ValueCallback<MyWorksPresenter> {

    /**
     * 显示作品列表
     * @param data 列表数据
     */
    void showWorks(List<MyWorksBean> data);

    /**
     * 加载失败
     * @param errorText 错误文本
     */
    void onLoadError(String errorText);

    /**
     * 请求错误
     * @param operation 操作类型
     * @param errorText 错误文本
     */
    void onRequestError(String operation, String errorText);

    /**
     * 加载更多
     * @param data 列表数据
     */
    void appendWorks(List<MyWorksBean> data);

    /**
     * 下载进度
     * @param position item position
     * @param progress progress percent
     */
    void showDownloadProgress(int position, int progress);

    /**
     * 操作item失败
     * @param position item position
     * @param operation 操作类型
     * @param errorText 错误文本
     */
    void onItemOperationFailed(int position, String operation, String errorText);

    /**
     * 操作item成功
     * @param position item position
     * @param operation 操作类型
     * @param successText 结果信息
     */
    void onOperationSucceeded(int position, String operation, String successText);
}
