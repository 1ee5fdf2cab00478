/*
 * Carries out scene, smart and timer requests, plus house-structure, floor, room, icon and gateway
 * lookups, for a ResultViewModel. The class holds no fields, so its methods share nothing here.
 * Each method builds a single request through getApi() and gives it, with the caller's Callback,
 * to an inherited helper. Results reach the caller only through that Callback. Besides the three
 * modify methods, getLoginInfo and getIcons also skip the loading helper.
 */
package app.api;

import com.priralia.onlink.bean.BaseDataBean;
import com.priralia.onlink.bean.ChangeSceneBean;
import com.priralia.onlink.bean.ChangeSmartBean;
import com.priralia.onlink.bean.ChangeTimerBean;
import com.priralia.onlink.bean.DeviceIconBean;
import com.priralia.onlink.bean.ExecuteSceneBean;
import com.priralia.onlink.bean.ExecuteSmartBean;
import com.priralia.onlink.bean.ExecuteTimerBean;
import com.priralia.onlink.bean.FloorListBean;
import com.priralia.onlink.bean.HomeDeviceBean;
import com.priralia.onlink.bean.HomeHouseListBean;
import com.priralia.onlink.bean.HomeSceneBean;
import com.priralia.onlink.bean.LoginInfoBean;
import com.priralia.onlink.bean.RoomListBean;
import com.priralia.onlink.bean.SceneDetailBean;
import com.priralia.onlink.bean.SceneSceneBean;
import com.priralia.onlink.bean.SceneSmartBean;
import com.priralia.onlink.bean.SmartDetailBean;
import com.priralia.onlink.bean.SmartListBean;
import com.priralia.onlink.bean.TimerBean;
import com.priralia.onlink.bean.TimerDetailBean;
import com.priralia.onlink.bean.TimersPageBean;
import com.priralia.onlink.bean.json.AddSceneJson;
import com.priralia.onlink.bean.json.ChangeSceneJson;
import com.priralia.onlink.bean.json.ChangeSmartJson;
import com.priralia.onlink.bean.json.ChangeTimerJson;
import com.priralia.onlink.bean.json.SortJson;

import app.base.http.Callback;
import app.base.vm.ResultViewModel;
import app.net.api.BasePresenter;
import app.net.api.SceneSmartTimerApi;

import java.util.List;

/**
 * The scene, smart and timer calls forward to getApi() in the same way as HouseApi. The
 * isShowLoading flag on the modify methods only selects which request helper is used.
 */
public class SceneApi extends BasePresenter implements SceneSmartTimerApi {
    /**
     * The view model goes only to BasePresenter; this class keeps no reference to it.
     */
    public SceneApi(ResultViewModel viewModel) {
        super(viewModel);
    }

    /**
     * Reads the signed-in account's info (GET /accounts/info); it never shows loading.
     */
    @Override
    public void getLoginInfo(Callback<BaseDataBean<LoginInfoBean>> callback) {
        requestWithoutLoading(getApi().getUserInfo(), callback);
    }

    /**
     * Like createTimer, this sends houseId first and the body second. The callback gets a
     * ChangeSmartBean, the same type modifySmart returns.
     */
    @Override
    public void createSmart(Callback<BaseDataBean<ChangeSmartBean>> callback, String houseId, ChangeSmartJson json) {
        requestWithLoading( getApi().createSmart(houseId, json), callback);
    }

    /**
     * Only the branch that runs calls updateSceneInfo, so one request object is built per call;
     * modifyTimer and modifySmart below follow the same pattern.
     */
    @Override
    public void modifyScene(Callback<BaseDataBean<ChangeSceneBean>> callback, String houseId, String sceneId, ChangeSceneJson json, boolean isShowLoading) {
        if (isShowLoading) requestWithLoading(getApi().updateSceneInfo(houseId, sceneId, json), callback);
        else requestWithoutLoading(getApi().updateSceneInfo(houseId, sceneId, json), callback);
    }

    @Override
    public void getTimerDetail(Callback<BaseDataBean<TimerDetailBean>> callback, String houseId, String timerId) {
        requestWithLoading(getApi().getTimerDetail(houseId, timerId), callback);
    }

    /**
     * pageSize and pageNumber are primitive ints here, so they cannot be null, unlike the Integer
     * pair that getTimerPage and getIcons accept.
     */
    @Override
    public void getSmartPage(Callback<BaseDataBean<SceneSmartBean>> callback, String houseId, int pageSize, int pageNumber) {
        requestWithLoading(getApi().getSmartPage(houseId, pageSize, pageNumber), callback);
    }

    /**
     * The unpaged counterpart of getTimerPage: no paging arguments are sent, and the result is a
     * List of TimerBean.
     */
    @Override
    public void getTimerList(Callback<BaseDataBean<List<TimerBean>>> callback, String houseId) {
        requestWithLoading(getApi().getTimerList(houseId), callback);
    }

    @Override
    public void getSmartList(Callback<BaseDataBean<List<SmartListBean>>> callback, String houseId) {
        requestWithLoading(getApi().getSmartList(houseId), callback);
    }

    @Override
    public void executeTimer(Callback<BaseDataBean<ExecuteTimerBean>> callback, String houseId, String timerId) {
        requestWithLoading(getApi().executeTimer(houseId, timerId), callback);
    }

    @Override
    public void getSmartDetail(Callback<BaseDataBean<SmartDetailBean>> callback, String houseId, String smartId) {
        requestWithLoading( getApi().getSmartDetailInfo(houseId, smartId), callback);
    }

    /**
     * The list comes before houseId, both in this method and in sceneSort. This is the reverse of
     * HouseApi.sortFloors; sortTimers and sortSmarts use the same list-first order.
     */
    @Override
    public void sortScenes(Callback<BaseDataBean<String>> callback, List<SortJson> list, String houseId) {
        requestWithLoading(getApi().sceneSort(list, houseId), callback);
    }

    @Override
    public void sortTimers(Callback<BaseDataBean<String>> callback, List<SortJson> json, String houseId) {
        requestWithLoading( getApi().timerSort(json, houseId), callback);
    }

    /**
     * Builds the same getDeviceIcons request as HouseApi.getDeviceIcons but sends it through
     * requestWithoutLoading.
     */
    @Override
    public void getIcons(Callback<BaseDataBean<DeviceIconBean>> callback, String type, Integer pageSize, Integer pageNumber) {
        requestWithoutLoading(getApi().getDeviceIcons(type, pageSize, pageNumber), callback);
    }

    @Override
    public void modifyTimer(Callback<BaseDataBean<ChangeTimerBean>> callback, String houseId, String timerId, ChangeTimerJson json, boolean isShowLoading) {
        if (isShowLoading) requestWithLoading(getApi().updateTimerDetail(houseId, timerId, json), callback);
        else requestWithoutLoading(getApi().updateTimerDetail(houseId, timerId, json), callback);
    }

    /**
     * The false is fixed, as in HouseApi and TimelineApi, so callers cannot set it here.
     */
    @Override
    public void getHouseStructure(Callback<BaseDataBean<HomeHouseListBean>> callback, String houseId) {
        requestWithLoading(getApi().getHouseStructure(houseId, false), callback);
    }

    /**
     * floorId and roomId go between houseId and the paging values, passed as given; as Strings
     * they may be null.
     */
    @Override
    public void getScenePage(Callback<BaseDataBean<SceneSceneBean>> callback, String houseId, String floorId, String roomId, int pageSize, int pageNumber) {
        requestWithLoading(getApi().getScenePage(houseId, floorId, roomId, pageSize, pageNumber), callback);
    }

    @Override
    public void executeScene(Callback<BaseDataBean<ExecuteSceneBean>> callback, String houseId, String sceneId) {
        requestWithLoading(getApi().executeSceneInfo(houseId, sceneId), callback);
    }

    @Override
    public void getFloorList(Callback<BaseDataBean<List<FloorListBean>>> callback, String houseId) {
        requestWithLoading(getApi().getFloorListInfo(houseId), callback);
    }

    /**
     * The 1 is the seventh of the eleven getDevicePage arguments, while HouseApi.getHouseDevices
     * puts its 1 ninth. No floor or room is sent, so only houseId and the paging values come from
     * the caller.
     */
    @Override
    public void getGateways(Callback<BaseDataBean<HomeDeviceBean>> callback, String houseId, int pageSize, int pageNumber) {
        requestWithLoading(getApi().getDevicePage(houseId, null, null, null, null, null, 1, null, null, pageSize, pageNumber), callback);
    }

    @Override
    public void getSceneDetail(Callback<BaseDataBean<SceneDetailBean>> callback, String houseId, String sceneId) {
        requestWithLoading(getApi().getSceneDetail(houseId, sceneId), callback);
    }

    @Override
    public void executeSmart(Callback<BaseDataBean<ExecuteSmartBean>> callback, String houseId, String smartId) {
        requestWithLoading(getApi().executeSmartInfo(houseId, smartId), callback);
    }

    /**
     * Two trailing nulls leave those getScenesList arguments unset. Unlike getScenePage, this
     * takes no paging values and returns a List.
     */
    @Override
    public void getSceneList(Callback<BaseDataBean<List<HomeSceneBean>>> callback, String houseId, String floorId, String roomId) {
        requestWithLoading(getApi().getScenesList(houseId, floorId, roomId, null, null), callback);
    }

    @Override
    public void createTimer(Callback<BaseDataBean<ChangeTimerBean>> callback, String houseId, ChangeTimerJson json) {
        requestWithLoading( getApi().createTimer(houseId, json), callback);
    }

    @Override
    public void sortSmarts(Callback<BaseDataBean<String>> callback, List<SortJson> list, String houseId) {
        requestWithLoading(getApi().smartSort(list, houseId), callback);
    }

    @Override
    public void deleteScene(Callback<BaseDataBean<String>> callback, String houseId, String sceneId) {
        requestWithLoading( getApi().deleteScene(houseId, sceneId), callback);
    }

    /**
     * Returns a SceneDetailBean, the type getSceneDetail yields, whereas createSmart and
     * createTimer return their Change beans.
     */
    @Override
    public void createScene(Callback<BaseDataBean<SceneDetailBean>> callback, String houseId, AddSceneJson json) {
        requestWithLoading(getApi().addSceneInfo(houseId, json), callback);
    }

    @Override
    public void deleteTimer(Callback<BaseDataBean<String>> callback, String houseId, String timerId) {
        requestWithLoading(getApi().deleteTimerInfo(houseId, timerId), callback);
    }

    @Override
    public void modifySmart(Callback<BaseDataBean<ChangeSmartBean>> callback, String houseId, String smartId, ChangeSmartJson json, boolean isShowLoading) {
        if (isShowLoading) requestWithLoading(getApi().modifySmartInfo(houseId, smartId, json), callback);
        else requestWithoutLoading(getApi().modifySmartInfo(houseId, smartId, json), callback);
    }

    @Override
    public void getTimerPage(Callback<BaseDataBean<TimersPageBean>> callback, String houseId, Integer pageSize, Integer pageNumber) {
        requestWithLoading(getApi().getTimerPage(houseId, pageSize, pageNumber), callback);
    }

    @Override
    public void getRoomList(Callback<BaseDataBean<List<RoomListBean>>> callback, String houseId, String floorId) {
        requestWithLoading(getApi().getRoomList(houseId, floorId), callback);
    }

    @Override
    public void deleteSmart(Callback<BaseDataBean<String>> callback, String houseId, String smartId) {
        requestWithLoading(getApi().deleteSmart(houseId, smartId), callback);
    }
}
