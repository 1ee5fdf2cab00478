/*
 * Forwards device requests to a DeviceRepository built over a TimelineApi that receives this
 * ViewModel. These cover timer edits, turning device delays on and off, device details, time-axis
 * logs, house structure and timelines. Each method passes its Callback and arguments, in the same
 * order, to the repository method of the same name.
 */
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
 * Holds no LiveData; every result reaches the caller only through the Callback passed to each
 * method.
 */
public class DeviceViewModel extends ResultViewModel {
     public DeviceRepository repository;

    /**
     * Unlike AccountViewModel and AutomationViewModel, no discarded MutableLiveData is created;
     * TimelineApi receives this ViewModel and the repository is ready when the constructor
     * returns.
     */
    public DeviceViewModel() {
        repository = new DeviceRepository(new TimelineApi(this));
    }

    /**
     * Same parameters as AutomationViewModel.modifyTimer, but the request goes through
     * DeviceRepository instead of AutomationRepository.
     */
    public void modifyTimer(Callback<BaseDataBean<ChangeTimerBean>> callback, String houseId, String timerId, ChangeTimerJson json, boolean isShowLoading) {
        repository.modifyTimer(callback,houseId,timerId,json,isShowLoading);
    }

    /**
     * The two trailing strings are forwarded as deviceId and then delayId. The order is the same
     * for enableDeviceDelay and disableDeviceDelay.
     */
    public void enableDeviceDelay(Callback<BaseDataBean<DeviceDelayBean>> callback, String houseId, String deviceId, String delayId) {
        repository.enableDeviceDelay(callback,houseId,deviceId,delayId);
    }

    public void disableDeviceDelay(Callback<BaseDataBean<DeviceDelayBean>> callback, String houseId, String deviceId, String delayId) {
        repository.disableDeviceDelay(callback,houseId,deviceId,delayId);
    }

    public void getDeviceDetails(Callback<BaseDataBean<List<DeviceDetailBean>>> callback,String houseId) {
        repository.getDeviceDetails(callback,houseId);
    }

    /**
     * The start, end, operateType and operateTarget strings are forwarded untouched, with no
     * parsing here. The two Integers may be null.
     */
    public void getTimeAxisLogs(Callback<BaseDataBean<TimeAxisLogBean>> callback, String houseId, String startAt, String endAt, String operateType, String operateTarget, Integer pageSize, Integer pageNumber) {
        repository.getTimeAxisLogs(callback,houseId,startAt,endAt,operateType,operateTarget,pageSize,pageNumber);
    }

    public void getHouseStructure(Callback<BaseDataBean<HomeHouseListBean>> callback, String houseId) {
       repository.getHouseStructure(callback,houseId);
    }

    /**
     * startAt may be null. days is passed unchanged.
     */
    public void getTimeLines(Callback<BaseDataBean<List<TimeLinesDetailBean>>> callback, String houseId, Integer days, String startAt) {
        repository.getTimeLines(callback,houseId,days,startAt);
    }
}
