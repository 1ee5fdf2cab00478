/*
 * Forwards automation requests to the SceneSmartTimerApi held in BaseApi.api without changing any
 * argument. These cover scenes, smart rules and timers: listing, paging, sorting, creating,
 * changing, deleting and running them, plus the house, floor, room, gateway and login lookups the
 * same screens need. No method returns a value or looks at the response. Each one hands its
 * Callback to the delegate, which later delivers a BaseDataBean envelope whose payload type is
 * fixed by the callback's generic argument. The repository holds no state besides the delegate, so
 * its methods can be called in any order.
 */
package app.net.api2;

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
import app.net.api.SceneSmartTimerApi;
import app.net.api2.base.BaseApi;

import java.util.List;

/**
 * Pass-through over SceneSmartTimerApi for AutomationViewModel: each method calls the delegate of
 * the same name.
 */
public class AutomationRepository extends BaseApi<SceneSmartTimerApi> {

    /**
     * The api is stored in BaseApi without a null check, so a null delegate shows up only as a
     * NullPointerException on the first forwarded call.
     */
    public AutomationRepository(SceneSmartTimerApi api) {
        super(api);
    }

    /**
     * Here and in the other detail, delete and execute calls, the house id comes before the item
     * id, and both go through as given.
     */
    public void getSmartDetail(Callback<BaseDataBean<SmartDetailBean>> callback, String houseId, String smartId) {
        api.getSmartDetail(callback, houseId, smartId);
    }

    public void getSmartList(Callback<BaseDataBean<List<SmartListBean>>> callback, String houseId) {
        api.getSmartList(callback, houseId);
    }

    /**
     * size and page are boxed Integers, so a null reaches the delegate untouched. getTimerPage
     * does the same, while getGateways, getScenePage and getSmartPage take primitive ints.
     */
    public void getIcons(Callback<BaseDataBean<DeviceIconBean>> callback, String type, Integer size, Integer page) {
        api.getIcons(callback, type, size, page);
    }

    public void getTimerDetail(Callback<BaseDataBean<TimerDetailBean>> callback, String houseId, String timerId) {
        api.getTimerDetail(callback, houseId, timerId);
    }

    /**
     * Answers with a List of TimerBean in one response, whereas getTimerPage below returns one
     * TimersPageBean chosen by size and page.
     */
    public void getTimerList(Callback<BaseDataBean<List<TimerBean>>> callback, String houseId) {
        api.getTimerList(callback, houseId);
    }

    public void getTimerPage(Callback<BaseDataBean<TimersPageBean>> callback, String houseId, Integer size, Integer page) {
        api.getTimerPage(callback, houseId, size, page);
    }

    /**
     * Unlike most methods here, the SortJson list comes before the house id. sortSmarts and
     * sortTimers keep the same order, and all three answer with a String payload.
     */
    public void sortScenes(Callback<BaseDataBean<String>> callback, List<SortJson> list, String houseId) {
        api.sortScenes(callback, list, houseId);
    }

    public void sortSmarts(Callback<BaseDataBean<String>> callback, List<SortJson> list, String houseId) {
        api.sortSmarts(callback, list, houseId);
    }

    public void sortTimers(Callback<BaseDataBean<String>> callback, List<SortJson> list, String houseId) {
        api.sortTimers(callback, list, houseId);
    }

    /**
     * createScene takes an AddSceneJson body, while createSmart and createTimer reuse
     * ChangeSmartJson and ChangeTimerJson, the same body types as modifySmart and modifyTimer.
     */
    public void createScene(Callback<BaseDataBean<SceneDetailBean>> callback, String houseId, AddSceneJson json) {
        api.createScene(callback, houseId, json);
    }

    public void createSmart(Callback<BaseDataBean<ChangeSmartBean>> callback, String houseId, ChangeSmartJson json) {
        api.createSmart(callback, houseId, json);
    }

    public void createTimer(Callback<BaseDataBean<ChangeTimerBean>> callback, String houseId, ChangeTimerJson json) {
        api.createTimer(callback, houseId, json);
    }

    /**
     * The boolean picks the loading helper in the delegate, as in modifySmart and modifyTimer.
     */
    public void modifyScene(Callback<BaseDataBean<ChangeSceneBean>> callback, String houseId, String sceneId, ChangeSceneJson json, boolean isShowLoading) {
        api.modifyScene(callback, houseId, sceneId, json, isShowLoading);
    }

    public void modifySmart(Callback<BaseDataBean<ChangeSmartBean>> callback, String houseId, String smartId, ChangeSmartJson json, boolean isShowLoading) {
        api.modifySmart(callback, houseId, smartId, json, isShowLoading);
    }

    public void modifyTimer(Callback<BaseDataBean<ChangeTimerBean>> callback, String houseId, String timerId, ChangeTimerJson json, boolean isShowLoading) {
        api.modifyTimer(callback, houseId, timerId, json, isShowLoading);
    }

    /**
     * Each of the three deletes answers with a String payload rather than the removed item.
     */
    public void deleteScene(Callback<BaseDataBean<String>> callback, String houseId, String sceneId) {
        api.deleteScene(callback, houseId, sceneId);
    }

    public void deleteSmart(Callback<BaseDataBean<String>> callback, String houseId, String smartId) {
        api.deleteSmart(callback, houseId, smartId);
    }

    public void deleteTimer(Callback<BaseDataBean<String>> callback, String houseId, String timerId) {
        api.deleteTimer(callback, houseId, timerId);
    }

    /**
     * Each execute call has its own result type: ExecuteSceneBean, ExecuteSmartBean or
     * ExecuteTimerBean.
     */
    public void executeScene(Callback<BaseDataBean<ExecuteSceneBean>> callback, String houseId, String sceneId) {
        api.executeScene(callback, houseId, sceneId);
    }

    public void executeSmart(Callback<BaseDataBean<ExecuteSmartBean>> callback, String houseId, String smartId) {
        api.executeSmart(callback, houseId, smartId);
    }

    public void executeTimer(Callback<BaseDataBean<ExecuteTimerBean>> callback, String houseId, String timerId) {
        api.executeTimer(callback, houseId, timerId);
    }

    /**
     * From here on, the calls read house layout data rather than automations: floors, gateways,
     * structure, login info and rooms.
     */
    public void getFloorList(Callback<BaseDataBean<List<FloorListBean>>> callback, String houseId) {
        api.getFloorList(callback, houseId);
    }

    public void getGateways(Callback<BaseDataBean<HomeDeviceBean>> callback, String houseId, int size, int page) {
        api.getGateways(callback, houseId, size, page);
    }

    public void getHouseStructure(Callback<BaseDataBean<HomeHouseListBean>> callback, String houseId) {
        api.getHouseStructure(callback, houseId);
    }

    /**
     * The only call with no house id; just the callback goes through.
     */
    public void getLoginInfo(Callback<BaseDataBean<LoginInfoBean>> callback) {
        api.getLoginInfo(callback);
    }

    /**
     * Rooms are scoped by house and floor id together.
     */
    public void getRoomList(Callback<BaseDataBean<List<RoomListBean>>> callback, String houseId, String floorId) {
        api.getRoomList(callback, houseId, floorId);
    }

    public void getSceneDetail(Callback<BaseDataBean<SceneDetailBean>> callback, String houseId, String sceneId) {
        api.getSceneDetail(callback, houseId, sceneId);
    }

    /**
     * Filters by house, floor and room and returns a plain list. getScenePage takes the same
     * filters plus size and page and returns one SceneSceneBean page instead.
     */
    public void getSceneList(Callback<BaseDataBean<List<HomeSceneBean>>> callback, String houseId, String floorId, String roomId) {
        api.getSceneList(callback, houseId, floorId, roomId);
    }

    public void getScenePage(Callback<BaseDataBean<SceneSceneBean>> callback, String houseId, String floorId, String roomId, int size, int page) {
        api.getScenePage(callback, houseId, floorId, roomId, size, page);
    }

    /**
     * Pages by house alone; getSmartList at the top returns a List in a single response instead.
     */
    public void getSmartPage(Callback<BaseDataBean<SceneSmartBean>> callback, String houseId, int size, int page) {
        api.getSmartPage(callback, houseId, size, page);
    }
}
