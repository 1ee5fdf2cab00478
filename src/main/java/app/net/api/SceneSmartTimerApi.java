/*
 * Declares asynchronous calls for scenes, smart linkages, timers, icons, login info and a house's
 * floors, rooms and gateways. Every method returns void and passes a BaseDataBean-wrapped result
 * to its Callback; houseId scopes most calls. Delete and sort calls carry a plain String payload.
 */
package app.net.api;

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

import java.util.List;

public interface SceneSmartTimerApi {

    // 场景服务
    void getScenePage(Callback<BaseDataBean<SceneSceneBean>> callback, String houseId, String floorId, String roomId, int pageSize, int pageNumber);

    /**
     * The execute, detail and delete calls for scenes, smarts and timers all take houseId first
     * and then the item's id.
     */
    void executeScene(Callback<BaseDataBean<ExecuteSceneBean>> callback, String houseId, String sceneId);

    void getSceneDetail(Callback<BaseDataBean<SceneDetailBean>> callback, String houseId, String sceneId);

    /**
     * Takes no paging arguments and returns a flat list, unlike getScenePage, which adds pageSize
     * and pageNumber to the same floor and room filter.
     */
    void getSceneList(Callback<BaseDataBean<List<HomeSceneBean>>> callback, String houseId, String floorId, String roomId);

    /**
     * The sort methods put the list before houseId, the reverse of the other calls, so argument
     * order needs care when calling them.
     */
    void sortScenes(Callback<BaseDataBean<String>> callback, List<SortJson> list, String houseId);

    /**
     * Returns SceneDetailBean, the same type as getSceneDetail, whereas createSmart and
     * createTimer return the same Change beans as their modify calls.
     */
    void createScene(Callback<BaseDataBean<SceneDetailBean>> callback, String houseId, AddSceneJson addSceneJson);

    /**
     * The boolean is passed through as given; modifySmart and modifyTimer take the same shape of
     * arguments with their own JSON and result types.
     */
    void modifyScene(Callback<BaseDataBean<ChangeSceneBean>> callback, String houseId, String sceneId, ChangeSceneJson changeSceneJson, boolean isShowLoading);

    /**
     * Boxed Integer parameters allow null to be passed, unlike the int paging arguments of
     * getScenePage and getGateways.
     */
    void getIcons(Callback<BaseDataBean<DeviceIconBean>> callback, String type, Integer pageSize, Integer pageNumber);

    // 用户服务
    void getLoginInfo(Callback<BaseDataBean<LoginInfoBean>> callback);

    /**
     * Returns a list directly, while getHouseStructure returns a single HomeHouseListBean.
     */
    void getFloorList(Callback<BaseDataBean<List<FloorListBean>>> callback, String houseId);

    /**
     * Takes a floorId in addition to houseId, unlike getFloorList.
     */
    void getRoomList(Callback<BaseDataBean<List<RoomListBean>>> callback, String houseId, String floorId);

    void getGateways(Callback<BaseDataBean<HomeDeviceBean>> callback, String houseId, int pageSize, int pageNumber);

    void getHouseStructure(Callback<BaseDataBean<HomeHouseListBean>> callback, String houseId);

    void deleteScene(Callback<BaseDataBean<String>> callback, String houseId, String sceneId);


    // 智能联动服务
    void deleteSmart(Callback<BaseDataBean<String>> callback, String houseId, String smartId);

    /**
     * createSmart takes no smart id, unlike modifySmart, which changes an existing one.
     */
    void createSmart(Callback<BaseDataBean<ChangeSmartBean>> callback, String houseId, ChangeSmartJson changeSmartJson);

    void getSmartDetail(Callback<BaseDataBean<SmartDetailBean>> callback, String houseId, String smartId);

    void executeSmart(Callback<BaseDataBean<ExecuteSmartBean>> callback, String houseId, String smartId);

    void modifySmart(Callback<BaseDataBean<ChangeSmartBean>> callback, String houseId, String smartId, ChangeSmartJson changeSmartJson, boolean isShowLoading);

    void sortSmarts(Callback<BaseDataBean<String>> callback, List<SortJson> list, String houseId);

    /**
     * Returns the whole list without paging; getSmartPage is the paged form and has its own
     * SceneSmartBean result.
     */
    void getSmartList(Callback<BaseDataBean<List<SmartListBean>>> callback, String houseId);

    // 定时任务服务
    void executeTimer(Callback<BaseDataBean<ExecuteTimerBean>> callback, String houseId, String timerId);

    /**
     * Boxed Integer paging here accepts null, unlike the int paging of getScenePage and
     * getSmartPage.
     */
    void getTimerPage(Callback<BaseDataBean<TimersPageBean>> callback, String houseId, Integer pageSize, Integer pageNumber);

    void getTimerDetail(Callback<BaseDataBean<TimerDetailBean>> callback, String houseId, String timerId);

    /**
     * Unpaged counterpart of getTimerPage, returning List<TimerBean> instead of a TimersPageBean.
     */
    void getTimerList(Callback<BaseDataBean<List<TimerBean>>> callback, String houseId);

    void deleteTimer(Callback<BaseDataBean<String>> callback, String houseId, String timerId);

    void createTimer(Callback<BaseDataBean<ChangeTimerBean>> callback, String houseId, ChangeTimerJson changeTimerJson);


    void modifyTimer(Callback<BaseDataBean<ChangeTimerBean>> callback, String houseId, String timerId, ChangeTimerJson changeTimerJson, boolean isShowLoading);

    /**
     * Takes the list before houseId, like sortScenes and sortSmarts.
     */
    void sortTimers(Callback<BaseDataBean<String>> callback, List<SortJson> list, String houseId);

    // 场景智能页面
    void getSmartPage(Callback<BaseDataBean<SceneSmartBean>> callback, String houseId, int pageSize, int pageNumber);


}
