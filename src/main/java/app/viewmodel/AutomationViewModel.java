/*
 * Exposes automation calls for scenes, smarts and timers to the UI: list, page, detail, sort,
 * create, modify, delete and execute. It also offers house, floor, room, gateway, icon and
 * login-info lookups. The constructor builds one AutomationRepository over a SceneApi that is
 * given this ViewModel. Every public method passes its Callback and arguments, in the same order,
 * to the repository method of the same name. Nothing here reads or stores what the callback
 * receives, so the caller's Callback is the only place a result arrives.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;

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

import app.api.SceneApi;
import app.base.http.Callback;
import app.base.vm.ResultViewModel;
import app.net.api2.AutomationRepository;

import java.util.List;

public class AutomationViewModel  extends ResultViewModel {
     /**
      * Public and non-final, so outside code can replace it after construction; each method reads
      * the field at call time, so a replacement affects every later request.
      */
     public AutomationRepository repository;

    /**
     * SceneApi is built with this ViewModel, so the API layer holds a reference back to it;
     * repository is assigned last and is non-null once construction finishes.
     */
    public AutomationViewModel() {
        // instance is created but not kept
        new MutableLiveData<>();
        repository = new AutomationRepository(new SceneApi(this));
    }

    public void getSmartDetail(Callback<BaseDataBean<SmartDetailBean>> callback, String houseId, String smartId) {
        repository.getSmartDetail(callback,houseId,smartId);
    }

    public void getSmartList(Callback<BaseDataBean<List<SmartListBean>>> callback,String houseId) {
        repository.getSmartList(callback,houseId);
    }

    /**
     * pageSize and pageNumber are boxed Integers, so null can be passed through; getGateways,
     * getScenePage and getSmartPage take int and cannot receive null.
     */
    public void getIcons(Callback<BaseDataBean<DeviceIconBean>> callback, String type, Integer pageSize, Integer pageNumber) {
        repository.getIcons(callback,type,pageSize,pageNumber);
    }

    public void getTimerDetail(Callback<BaseDataBean<TimerDetailBean>> callback,String houseId, String timerId) {
        repository.getTimerDetail(callback,houseId,timerId);
    }

    public void getTimerList(Callback<BaseDataBean<List<TimerBean>>> callback,String houseId) {
        repository.getTimerList(callback,houseId);
    }

    /**
     * Page size comes before page number here and in every other paging method of this class;
     * since both are Integer, swapped arguments still compile, so keep the order when calling.
     */
    public void getTimerPage(Callback<BaseDataBean<TimersPageBean>> callback, String houseId, Integer pageSize, Integer pageNumber) {
       repository.getTimerPage(callback,houseId,pageSize,pageNumber);
    }



    /**
     * The sort methods take the list before houseId, the reverse of the create and modify methods;
     * the order matches the repository call, so change both together.
     */
    public void sortScenes(Callback<BaseDataBean<String>> callback, List<SortJson> json,String houseId) {
        repository.sortScenes(callback,json,houseId);
    }

    public void sortSmarts(Callback<BaseDataBean<String>> callback, List<SortJson> json,String houseId) {
        repository.sortSmarts(callback,json,houseId);
    }

    public void sortTimers(Callback<BaseDataBean<String>> callback, List<SortJson> jsonArray,String houseId) {
        repository.sortTimers(callback,jsonArray,houseId);
    }

    /**
     * houseId precedes the request body; the result type, SceneDetailBean, is the same one
     * getSceneDetail delivers.
     */
    public void createScene(Callback<BaseDataBean<SceneDetailBean>> callback,String houseId, AddSceneJson json) {
        repository.createScene(callback,houseId,json);
    }



    public void createSmart(Callback<BaseDataBean<ChangeSmartBean>> callback,String houseId,ChangeSmartJson json) {
        repository.createSmart(callback,houseId,json);
    }

    public void createTimer(Callback<BaseDataBean<ChangeTimerBean>> callback,String houseId,ChangeTimerJson model) {
        repository.createTimer(callback,houseId,model);
    }

    /**
     * Only the three modify methods in this class accept isShowLoading; it is forwarded untouched
     * as the last argument.
     */
    public void modifyScene(Callback<BaseDataBean<ChangeSceneBean>> callback, String houseId, String sceneId, ChangeSceneJson json, boolean isShowLoading) {
        repository.modifyScene(callback,houseId,sceneId,json,isShowLoading);
    }

    public void modifySmart(Callback<BaseDataBean<ChangeSmartBean>> callback, String houseId, String smartId, ChangeSmartJson changeSmartJson, boolean isShowLoading) {
        repository.modifySmart(callback,houseId,smartId,changeSmartJson,isShowLoading);
    }

    public void modifyTimer(Callback<BaseDataBean<ChangeTimerBean>> callback, String houseId, String timerId, ChangeTimerJson changeTimerJson, boolean isShowLoading) {
        repository.modifyTimer(callback,houseId,timerId,changeTimerJson,isShowLoading);
    }

    /**
     * Each delete passes only houseId and the item id, and expects a String payload.
     */
    public void deleteScene(Callback<BaseDataBean<String>> callback, String houseId, String sceneId) {
        repository.deleteScene(callback,houseId,sceneId);
    }

    public void deleteSmart(Callback<BaseDataBean<String>> callback, String houseId, String smartId) {
        repository.deleteSmart(callback,houseId,smartId);
    }

    public void deleteTimer(Callback<BaseDataBean<String>> callback, String houseId, String timerId) {
        repository.deleteTimer(callback,houseId,timerId);
    }

    /**
     * Each execute method has its own result bean, ExecuteSceneBean, ExecuteSmartBean or
     * ExecuteTimerBean, so their callbacks are not interchangeable.
     */
    public void executeScene(Callback<BaseDataBean<ExecuteSceneBean>> callback, String houseId, String sceneId) {
       repository.executeScene(callback,houseId,sceneId);
    }

    public void executeSmart(Callback<BaseDataBean<ExecuteSmartBean>> callback, String houseId, String smartId) {
        repository.executeSmart(callback,houseId,smartId);
    }

    public void executeTimer(Callback<BaseDataBean<ExecuteTimerBean>> callback, String houseId, String timerId) {
        repository.executeTimer(callback,houseId,timerId);
    }

    /**
     * getFloorList and getHouseStructure match the same-named HouseViewModel methods but go
     * through AutomationRepository.
     */
    public void getFloorList(Callback<BaseDataBean<List<FloorListBean>>> callback, String houseId) {
        repository.getFloorList(callback,houseId);
    }

    public void getGateways(Callback<BaseDataBean<HomeDeviceBean>> callback, String houseId, int pageSize, int pageNumber) {
        repository.getGateways(callback,houseId,pageSize,pageNumber);
    }

    public void getHouseStructure(Callback<BaseDataBean<HomeHouseListBean>> callback, String houseId) {
        repository.getHouseStructure(callback,houseId);
    }

    /**
     * Takes only the callback; HouseViewModel.getLoginInfo also takes an isShowLoading flag.
     */
    public void getLoginInfo(Callback<BaseDataBean<LoginInfoBean>> callback) {
        repository.getLoginInfo(callback);
    }

    /**
     * floorId follows houseId; both are forwarded without checks.
     */
    public void getRoomList(Callback<BaseDataBean<List<RoomListBean>>> callback, String houseId, String floorId) {
        repository.getRoomList(callback,houseId,floorId);
    }

    public void getSceneDetail(Callback<BaseDataBean<SceneDetailBean>> callback, String houseId, String sceneId) {
       repository.getSceneDetail(callback,houseId,sceneId);
    }

    /**
     * roomId may be null and is passed on as is. floorId narrows the list alongside houseId.
     */
    public void getSceneList(Callback<BaseDataBean<List<HomeSceneBean>>> callback, String houseId, String floorId, String roomId) {
        repository.getSceneList(callback,houseId,floorId,roomId);
    }
    /**
     * floorId, roomId and the two int paging values go to repository.getScenePage in this order.
     */
    public void getScenePage(Callback<BaseDataBean<SceneSceneBean>> callback, String houseId, String floorId, String roomId, int pageSize, int pageNumber) {
        repository.getScenePage(callback,houseId,floorId,roomId,pageSize,pageNumber);
    }

    /**
     * Unlike getScenePage, this takes no floor or room, only houseId and paging.
     */
    public void getSmartPage(Callback<BaseDataBean<SceneSmartBean>> callback, String houseId, int pageSize, int pageNumber) {
        repository.getSmartPage(callback,houseId,pageSize,pageNumber);
    }
}
