package app.viewmodel;

import com.priralia.onlink.bean.BaseDataBean;
import com.priralia.onlink.bean.ChangeTimerBean;
import com.priralia.onlink.bean.DeviceDelayBean;
import com.priralia.onlink.bean.DeviceDetailBean;
import com.priralia.onlink.bean.HomeHouseListBean;
import com.priralia.onlink.bean.TimeAxisLogBean;
import com.priralia.onlink.bean.TimeLinesDetailBean;
import com.priralia.onlink.bean.json.ChangeTimerJson;

import app.api.TimelineApi;
import app.base.http.Callback;
import app.base.vm.ResultViewModel;
import app.net.api2.DeviceRepository;

import java.util.List;

/**
 * ViewModel for device timers, delays and timeline logs. It holds no LiveData, and every call
 * forwards to DeviceRepository.
 */
public class DeviceViewModel extends ResultViewModel {
     public DeviceRepository repository;

    public DeviceViewModel() {
        // TimelineApi gets this ViewModel as its owner.
        repository = new DeviceRepository(new TimelineApi(this));
    }

    public void updateDeviceTimer(Callback<BaseDataBean<ChangeTimerBean>> callback, String houseId, String key, ChangeTimerJson json, boolean jsonBoolean) {
        repository.updateDeviceTimer(callback,houseId,key,json,jsonBoolean);
    }

    /**
     * The two trailing strings are forwarded as key2 and then key. The order is the same for
     * getDeviceDelay and setDeviceDelay.
     */
    public void getDeviceDelay(Callback<BaseDataBean<DeviceDelayBean>> callback, String houseId, String key2, String key) {
        repository.getDeviceDelay(callback,houseId,key2,key);
    }

    public void setDeviceDelay(Callback<BaseDataBean<DeviceDelayBean>> callback, String houseId, String key2, String key) {
        repository.setDeviceDelay(callback,houseId,key2,key);
    }

    public void getDeviceDetails(Callback<BaseDataBean<List<DeviceDetailBean>>> callback,String houseId) {
        repository.getDeviceDetails(callback,houseId);
    }

    /**
     * The start, end and zone strings are forwarded untouched, with no parsing here. The two
     * Integers may be null.
     */
    public void getTimeAxisLogs(Callback<BaseDataBean<TimeAxisLogBean>> callback, String houseId, String startTime, String endTime, String timeZone, String timelineId, Integer time, Integer time1) {
        repository.getTimeAxisLogs(callback,houseId,startTime,endTime,timeZone,timelineId,time,time1);
    }

    public void getDeviceHouseList(Callback<BaseDataBean<HomeHouseListBean>> callback, String houseId) {
       repository.getDeviceHouseList(callback,houseId);
    }

    /**
     * anyKeyOrNull may be null. The Integer is passed unchanged.
     */
    public void getTimeLines(Callback<BaseDataBean<List<TimeLinesDetailBean>>> callback, String houseId, Integer integer, String anyKeyOrNull) {
        repository.getTimeLines(callback,houseId,integer,anyKeyOrNull);
    }
}
