/*
 * Declares asynchronous calls for device details, device delays, house structure, timer changes
 * and time-line logs. Every method returns void and hands its result to the Callback as a
 * BaseDataBean wrapping the typed payload.
 */
package app.net.api;

import com.priralia.onlink.bean.BaseDataBean;
import com.priralia.onlink.bean.ChangeTimerBean;
import com.priralia.onlink.bean.DeviceDelayBean;
import com.priralia.onlink.bean.DeviceDetailBean;
import com.priralia.onlink.bean.HomeHouseListBean;
import com.priralia.onlink.bean.TimeAxisLogBean;
import com.priralia.onlink.bean.TimeLinesDetailBean;
import com.priralia.onlink.bean.json.ChangeTimerJson;

import app.base.http.Callback;

import java.util.List;

/**
 * getHouseStructure and modifyTimer have the same signatures as in SceneSmartTimerApi, so one
 * class implementing both interfaces needs only one method for each.
 */
public interface DeviceTimerLogApi {

    // 设备服务
    void getDeviceDetails(Callback<BaseDataBean<List<DeviceDetailBean>>> callback, String houseId);

    /**
     * disableDeviceDelay has the same parameter list and result type.
     */
    void enableDeviceDelay(Callback<BaseDataBean<DeviceDelayBean>> callback, String houseId, String deviceId, String delayId);

    // 用户服务
    void getHouseStructure(Callback<BaseDataBean<HomeHouseListBean>> callback, String houseId);

    // 定时任务服务
    void modifyTimer(Callback<BaseDataBean<ChangeTimerBean>> callback, String houseId, String timerId, ChangeTimerJson changeTimerJson, boolean isShowLoading);

    // 日志服务
    void getTimeLines(Callback<BaseDataBean<List<TimeLinesDetailBean>>> callback, String houseId, Integer days, String startAt);

    /**
     * The Integer paging arguments are boxed, so null can be passed for either; the filters are
     * plain strings.
     */
    void getTimeAxisLogs(Callback<BaseDataBean<TimeAxisLogBean>> callback, String houseId, String startAt, String endAt, String operateType, String operateTarget, Integer pageSize, Integer pageNumber);

    void disableDeviceDelay(Callback<BaseDataBean<DeviceDelayBean>> callback, String houseId, String deviceId, String delayId);
}
