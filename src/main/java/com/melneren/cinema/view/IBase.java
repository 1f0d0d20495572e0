package com.melneren.cinema.view;

/**
 * view层基类，管理view层相同行为
 */
public interface IBase {
    /**
     * 分发response
     */
    void handleResponse(String response,String apiName);
}
