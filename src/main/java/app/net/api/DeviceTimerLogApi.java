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
 * Callback-based API for device details, delay data and log timelines; results arrive through the
 * callback wrapped in BaseDataBean.
 */
public interface DeviceTimerLogApi {

    // 设备服务
    void getDeviceDetails(Callback<BaseDataBean<List<DeviceDetailBean>>> callback, String str);

    /**
     * getDeviceDelayLog has the same parameter list and result type; they differ only by method
     * name.
     */
    void getDeviceDelay(Callback<BaseDataBean<DeviceDelayBean>> callback, String str, String str2, String str3);

    // 用户服务
    void getHouseRooms(Callback<BaseDataBean<HomeHouseListBean>> callback, String str);

    // 定时任务服务
    void saveTimer(Callback<BaseDataBean<ChangeTimerBean>> callback, String str, String str2, ChangeTimerJson changeTimerJson, boolean z);

    // 日志服务
    void getTimeLines(Callback<BaseDataBean<List<TimeLinesDetailBean>>> callback, String str, Integer num, String str2);

    /**
     * Takes five strings and two boxed Integers, so paging values may be passed as null.
     */
    void getTimeAxisLog(Callback<BaseDataBean<TimeAxisLogBean>> callback, String str, String str2, String str3, String str4, String str5, Integer num, Integer num2);

    void getDeviceDelayLog(Callback<BaseDataBean<DeviceDelayBean>> callback, String str, String str2, String str3);
}
