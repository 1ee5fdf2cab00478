/*
 * Forwards device requests to the DeviceTimerLogApi kept in BaseApi.api, passing every argument as
 * given. These cover timer changes, delayed switching, device details, the time-axis log, time
 * lines and the house structure. Each method hands its Callback to the delegate and returns
 * nothing; the result arrives later as a BaseDataBean envelope.
 */
package app.net.api2;

import com.priralia.onlink.bean.BaseDataBean;
import com.priralia.onlink.bean.ChangeTimerBean;
import com.priralia.onlink.bean.DeviceDelayBean;
import com.priralia.onlink.bean.DeviceDetailBean;
import com.priralia.onlink.bean.HomeHouseListBean;
import com.priralia.onlink.bean.TimeAxisLogBean;
import com.priralia.onlink.bean.TimeLinesDetailBean;
import com.priralia.onlink.bean.json.ChangeTimerJson;

import app.base.http.Callback;
import app.net.api.DeviceTimerLogApi;
import app.net.api2.base.BaseApi;

import java.util.List;

/**
 * Pass-through over DeviceTimerLogApi for DeviceViewModel: each method calls the delegate of the
 * same name.
 */
public class DeviceRepository extends BaseApi<DeviceTimerLogApi> {

    /**
     * The delegate is stored without a check, so a null api fails only on the first call.
     */
    public DeviceRepository(DeviceTimerLogApi api) {
        super(api);
    }

    /**
     * Same signature as AutomationRepository.modifyTimer, but this one goes to DeviceTimerLogApi;
     * isShowLoading passes through unchanged.
     */
    public void modifyTimer(Callback<BaseDataBean<ChangeTimerBean>> callback, String houseId, String timerId, ChangeTimerJson json, boolean isShowLoading) {
        api.modifyTimer(callback, houseId, timerId, json, isShowLoading);
    }

    /**
     * Enabling and disabling both name the delay by house, device and delay id and answer with a
     * DeviceDelayBean.
     */
    public void enableDeviceDelay(Callback<BaseDataBean<DeviceDelayBean>> callback, String houseId, String deviceId, String delayId) {
        api.enableDeviceDelay(callback, houseId, deviceId, delayId);
    }

    public void disableDeviceDelay(Callback<BaseDataBean<DeviceDelayBean>> callback, String houseId, String deviceId, String delayId) {
        api.disableDeviceDelay(callback, houseId, deviceId, delayId);
    }

    public void getDeviceDetails(Callback<BaseDataBean<List<DeviceDetailBean>>> callback, String houseId) {
        api.getDeviceDetails(callback, houseId);
    }

    /**
     * Every filter and paging value goes through as given. size and page are boxed, so a null
     * reaches the delegate unchanged.
     */
    public void getTimeAxisLogs(Callback<BaseDataBean<TimeAxisLogBean>> callback, String houseId, String startAt, String endAt, String operateType, String operateTarget, Integer size, Integer page) {
        api.getTimeAxisLogs(callback, houseId, startAt, endAt, operateType, operateTarget, size, page);
    }

    public void getHouseStructure(Callback<BaseDataBean<HomeHouseListBean>> callback, String houseId) {
        api.getHouseStructure(callback, houseId);
    }

    /**
     * days is boxed as well, so null passes through.
     */
    public void getTimeLines(Callback<BaseDataBean<List<TimeLinesDetailBean>>> callback, String houseId, Integer days, String startAt) {
        api.getTimeLines(callback, houseId, days, startAt);
    }
}
