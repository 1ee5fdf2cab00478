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

/**
 * Callback-based API for scenes, smart linkages and timers; every result arrives wrapped in
 * BaseDataBean through the given callback rather than as a return value.
 */
public interface SceneSmartTimerApi {

    // 场景服务
    void getSceneScenes(Callback<BaseDataBean<SceneSceneBean>> callback, String str, String str2, String str3, int i, int i2);

    /**
     * The two strings are passed through unchanged; the result type differs from executeSmart and
     * executeTimer, so each kind must be executed through its own method.
     */
    void executeScene(Callback<BaseDataBean<ExecuteSceneBean>> callback, String str, String str2);

    void getSceneDetail(Callback<BaseDataBean<SceneDetailBean>> callback, String str, String str2);

    void getHomeScenes(Callback<BaseDataBean<List<HomeSceneBean>>> callback, String str, String str2, String str3);

    /**
     * Sorting sends the whole ordered list of SortJson entries in one call; the response carries
     * only a string payload.
     */
    void sortScenes(Callback<BaseDataBean<String>> callback, List<SortJson> list, String str);

    void addScene(Callback<BaseDataBean<SceneDetailBean>> callback, String str, AddSceneJson addSceneJson);

    /**
     * The boolean is passed through as given; saveSmart and saveTimer take the same shape of
     * arguments with their own JSON and result types.
     */
    void saveScene(Callback<BaseDataBean<ChangeSceneBean>> callback, String str, String str2, ChangeSceneJson changeSceneJson, boolean z);

    /**
     * Boxed Integer parameters allow null to be passed, unlike the int paging arguments of
     * getSceneScenes and getHomeDevices.
     */
    void getDeviceIcons(Callback<BaseDataBean<DeviceIconBean>> callback, String str, Integer num, Integer num2);

    // 用户服务
    void login(Callback<BaseDataBean<LoginInfoBean>> callback);

    /**
     * Returns a list directly, while getHouseList returns a single HomeHouseListBean.
     */
    void getFloorList(Callback<BaseDataBean<List<FloorListBean>>> callback, String str);

    void getRoomList(Callback<BaseDataBean<List<RoomListBean>>> callback, String str, String str2);

    void getHomeDevices(Callback<BaseDataBean<HomeDeviceBean>> callback, String str, int i, int i2);

    void getHouseList(Callback<BaseDataBean<HomeHouseListBean>> callback, String str);

    void renameScene(Callback<BaseDataBean<String>> callback, String str, String str2);


    // 智能联动服务
    void deleteSmart(Callback<BaseDataBean<String>> callback, String str, String str2);

    /**
     * updateSmart takes no second id string, unlike saveSmart; callers choose between them by
     * which arguments they hold.
     */
    void updateSmart(Callback<BaseDataBean<ChangeSmartBean>> callback, String str, ChangeSmartJson changeSmartJson);

    void getSmartDetail(Callback<BaseDataBean<SmartDetailBean>> callback, String str, String str2);

    void executeSmart(Callback<BaseDataBean<ExecuteSmartBean>> callback, String str, String str2);

    void saveSmart(Callback<BaseDataBean<ChangeSmartBean>> callback, String str, String str2, ChangeSmartJson changeSmartJson, boolean z);

    void sortSmarts(Callback<BaseDataBean<String>> callback, List<SortJson> list, String str);

    void getSmartList(Callback<BaseDataBean<List<SmartListBean>>> callback, String str);

    // 定时任务服务
    void executeTimer(Callback<BaseDataBean<ExecuteTimerBean>> callback, String str, String str2);

    /**
     * Paged variant returning TimersPageBean; getTimerList returns a plain list for the same first
     * argument type.
     */
    void getTimersPage(Callback<BaseDataBean<TimersPageBean>> callback, String str, Integer num, Integer num2);

    void getTimerDetail(Callback<BaseDataBean<TimerDetailBean>> callback, String str, String str2);

    void getTimerList(Callback<BaseDataBean<List<TimerBean>>> callback, String str);

    void deleteTimer(Callback<BaseDataBean<String>> callback, String str, String str2);

    void updateTimer(Callback<BaseDataBean<ChangeTimerBean>> callback, String str, ChangeTimerJson changeTimerJson);


    /**
     * Declared identically in DeviceTimerLogApi, so one implementing class can satisfy both
     * interfaces with a single method.
     */
    void saveTimer(Callback<BaseDataBean<ChangeTimerBean>> callback, String str, String str2, ChangeTimerJson changeTimerJson, boolean z);

    void sortTimers(Callback<BaseDataBean<String>> callback, List<SortJson> list, String str);

    // 场景智能页面
    void getSceneSmartList(Callback<BaseDataBean<SceneSmartBean>> callback, String str, int i, int i2);


}
