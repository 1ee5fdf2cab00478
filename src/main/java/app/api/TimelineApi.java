/*
 * Handles timeline, time-axis log, device detail, timer and device-delay requests by building each
 * one with getApi() and handing it, with the Callback, to an inherited request helper. The class
 * keeps no fields, so the ResultViewModel given to the constructor lives only in BasePresenter.
 * The two delay toggles run without the loading helper, modifyTimer picks its helper from
 * isShowLoading, and the other calls use requestWithLoading.
 */
package app.api;

import com.priralia.onlink.bean.BaseDataBean;
import com.priralia.onlink.bean.ChangeTimerBean;
import com.priralia.onlink.bean.DeviceDelayBean;
import com.priralia.onlink.bean.DeviceDetailBean;
import com.priralia.onlink.bean.HomeHouseListBean;
import com.priralia.onlink.bean.TimeAxisLogBean;
import com.priralia.onlink.bean.TimeLinesDetailBean;
import com.priralia.onlink.bean.json.ChangeTimerJson;

import app.base.http.Callback;
import app.base.vm.ResultViewModel;
import app.net.api.BasePresenter;
import app.net.api.DeviceTimerLogApi;

import java.util.List;

/**
 * Timeline and device-delay calls forward to getApi().
 */
public class TimelineApi extends BasePresenter implements DeviceTimerLogApi {
    public TimelineApi(ResultViewModel resultViewModel) {
        super(resultViewModel);
    }

    @Override
    public void getTimeLines(Callback<BaseDataBean<List<TimeLinesDetailBean>>> callback, String houseId, Integer days, String startAt) {
        requestWithLoading(getApi().getTimeLines(houseId, days, startAt),callback);
    }

    @Override
    public void getDeviceDetails(Callback<BaseDataBean<List<DeviceDetailBean>>> callback, String houseId) {
        // houseId is followed by eight nulls, so none of the other getDeviceListDetail arguments
        // are set from here.
        requestWithLoading(getApi().getDeviceListDetail(houseId, null, null, null, null, null, null, null, null),callback);
    }

    @Override
    public void modifyTimer(Callback<BaseDataBean<ChangeTimerBean>> callback, String houseId, String timerId, ChangeTimerJson body, boolean isShowLoading) {
        if(isShowLoading) requestWithLoading(getApi().updateTimerDetail(houseId, timerId, body),callback);
        else requestWithoutLoading(getApi().updateTimerDetail(houseId, timerId, body),callback);
    }

    /**
     * Enable and disable take houseId, deviceId and delayId in the same order and both return a
     * DeviceDelayBean.
     */
    @Override
    public void enableDeviceDelay(Callback<BaseDataBean<DeviceDelayBean>> callback, String houseId, String deviceId, String delayId) {
        requestWithoutLoading(getApi().deviceDelayEnable(houseId, deviceId, delayId),callback);
    }

    @Override
    public void getHouseStructure(Callback<BaseDataBean<HomeHouseListBean>> callback, String houseId) {
        requestWithLoading(getApi().getHouseStructure(houseId,false),callback);
    }

    @Override
    public void getTimeAxisLogs(Callback<BaseDataBean<TimeAxisLogBean>> callback, String houseId, String startAt, String endAt, String operateType, String operateTarget, Integer pageSize, Integer pageNumber) {
        requestWithLoading(getApi().getTimeAxisLogInfo(houseId, startAt, endAt, operateType, operateTarget, pageSize, pageNumber),callback);
    }

    @Override
    public void disableDeviceDelay(Callback<BaseDataBean<DeviceDelayBean>> callback, String houseId, String deviceId, String delayId) {
        requestWithoutLoading(getApi().deviceDelayDisable(houseId, deviceId, delayId),callback);
    }
}
