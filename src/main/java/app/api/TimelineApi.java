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
 * Timeline and device-delay calls forward to getApi(). In this class the saveTimer flag is named
 * pure.
 */
public class TimelineApi extends BasePresenter implements DeviceTimerLogApi {
    public TimelineApi(ResultViewModel resultViewModel) {
        super(resultViewModel);
    }

    @Override
    public void getTimeLines(Callback<BaseDataBean<List<TimeLinesDetailBean>>> callback2, String houseId, Integer pageNo, String keyword) {
        requestWithLoading(getApi().getTimeLines(houseId, pageNo, keyword),callback2);
    }

    @Override
    public void getDeviceDetails(Callback<BaseDataBean<List<DeviceDetailBean>>> callback2, String houseId) {
        requestWithLoading(getApi().getDeviceListDetail(houseId, null, null, null, null, null, null, null, null),callback2);
    }

    @Override
    public void saveTimer(Callback<BaseDataBean<ChangeTimerBean>> callback2, String houseId, String timerId, ChangeTimerJson body, boolean pure) {
        if(pure) requestWithLoading(getApi().updateTimerDetail(houseId, timerId, body),callback2);
        else requestWithoutLoading(getApi().updateTimerDetail(houseId, timerId, body),callback2);
    }

    @Override
    public void getDeviceDelay(Callback<BaseDataBean<DeviceDelayBean>> callback2, String cmd, String proType, String productType) {
        requestWithoutLoading(getApi().deviceDelayEnable(cmd, proType, productType),callback2);
    }

    @Override
    public void getHouseRooms(Callback<BaseDataBean<HomeHouseListBean>> callback2, String houseId) {
        requestWithLoading(getApi().getHomeList(houseId,false),callback2);
    }

    @Override
    public void getTimeAxisLog(Callback<BaseDataBean<TimeAxisLogBean>> callback2, String houseId, String timerId, String start, String end, String dateType, Integer current, Integer pageSize) {
        requestWithLoading(getApi().getTimeAxisLogInfo(houseId, timerId, start, end, dateType, current, pageSize),callback2);
    }

    @Override
    public void getDeviceDelayLog(Callback<BaseDataBean<DeviceDelayBean>> callback2, String cmd, String proType, String productType) {
        requestWithoutLoading(getApi().deviceDelayDisable(cmd, proType, productType),callback2);
    }
}
