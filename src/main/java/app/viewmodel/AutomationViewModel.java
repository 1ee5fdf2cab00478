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

/**
 * ViewModel for scenes, smart rules and timers. It holds no LiveData; every result reaches the
 * caller only through its Callback.
 */
public class AutomationViewModel  extends ResultViewModel {
     public AutomationRepository repository;

    public AutomationViewModel() {
        // instance is created but not kept
        new MutableLiveData<>();
        // SceneApi gets this ViewModel as its owner.
        repository = new AutomationRepository(new SceneApi(this));
    }

    public void getSmartDetail(Callback<BaseDataBean<SmartDetailBean>> callback, String houseId, String key2) {
        repository.getSmartDetail(callback,houseId,key2);
    }

    public void getSmartList(Callback<BaseDataBean<List<SmartListBean>>> callback,String houseId) {
        repository.getSmartList(callback,houseId);
    }

    public void getSceneIcons(Callback<BaseDataBean<DeviceIconBean>> callback, String houseId, Integer page, Integer size) {
        repository.getSceneIcons(callback,houseId,page,size);
    }

    public void getTimerDetail(Callback<BaseDataBean<TimerDetailBean>> callback,String houseId, String key2) {
        repository.getTimerDetail(callback,houseId,key2);
    }

    public void getTimerList(Callback<BaseDataBean<List<TimerBean>>> callback,String houseId) {
        repository.getTimerList(callback,houseId);
    }

    public void getTimerPage(Callback<BaseDataBean<TimersPageBean>> callback, String houseId, Integer page, Integer size) {
       repository.getTimerPage(callback,houseId,page,size);
    }



    /**
     * Here the list comes before houseId, the reverse of most other methods in this class. The
     * order must match the repository signature.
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

    public void createScene(Callback<BaseDataBean<SceneDetailBean>> callback,String houseId, AddSceneJson json) {
        repository.createScene(callback,houseId,json);
    }



    public void updateSmart(Callback<BaseDataBean<ChangeSmartBean>> callback,String houseId,ChangeSmartJson json) {
        repository.updateSmart(callback,houseId,json);
    }

    public void updateTimer(Callback<BaseDataBean<ChangeTimerBean>> callback,String houseId,ChangeTimerJson model) {
        repository.updateTimer(callback,houseId,model);
    }

    /**
     * The boolean is forwarded unchanged to repository.modifyScene. The same holds for modifySmart
     * and modifyTimer.
     */
    public void modifyScene(Callback<BaseDataBean<ChangeSceneBean>> callback, String houseId, String key2, ChangeSceneJson json, boolean jsonBoolean) {
        repository.modifyScene(callback,houseId,key2,json,jsonBoolean);
    }

    public void modifySmart(Callback<BaseDataBean<ChangeSmartBean>> callback, String houseId, String key2, ChangeSmartJson changeSmartJson, boolean jsonBoolean) {
        repository.modifySmart(callback,houseId,key2,changeSmartJson,jsonBoolean);
    }

    public void modifyTimer(Callback<BaseDataBean<ChangeTimerBean>> callback, String houseId, String key2, ChangeTimerJson changeTimerJson, boolean jsonBoolean) {
        repository.modifyTimer(callback,houseId,key2,changeTimerJson,jsonBoolean);
    }

    public void deleteScene(Callback<BaseDataBean<String>> callback, String houseId, String key2) {
        repository.deleteScene(callback,houseId,key2);
    }

    public void deleteSmart(Callback<BaseDataBean<String>> callback, String houseId, String key2) {
        repository.deleteSmart(callback,houseId,key2);
    }

    public void deleteTimer(Callback<BaseDataBean<String>> callback, String houseId, String key2) {
        repository.deleteTimer(callback,houseId,key2);
    }

    public void executeScene(Callback<BaseDataBean<ExecuteSceneBean>> callback, String houseId, String key2) {
       repository.executeScene(callback,houseId,key2);
    }

    public void executeSmart(Callback<BaseDataBean<ExecuteSmartBean>> callback, String houseId, String key2) {
        repository.executeSmart(callback,houseId,key2);
    }

    public void executeTimer(Callback<BaseDataBean<ExecuteTimerBean>> callback, String houseId, String key2) {
        repository.executeTimer(callback,houseId,key2);
    }

    public void getFloorList(Callback<BaseDataBean<List<FloorListBean>>> callback, String houseId) {
        repository.getFloorList(callback,houseId);
    }

    /**
     * Paging values are primitive ints here, so they can never be null. The Integer-based getters
     * elsewhere allow null.
     */
    public void getSceneDevices(Callback<BaseDataBean<HomeDeviceBean>> callback, String houseId, int i, int i1) {
        repository.getSceneDevices(callback,houseId,i,i1);
    }

    public void getHouseList(Callback<BaseDataBean<HomeHouseListBean>> callback, String userID) {
        repository.getHouseList(callback,userID);
    }

    public void getLoginInfo(Callback<BaseDataBean<LoginInfoBean>> callback) {
        repository.getLoginInfo(callback);
    }

    public void getRoomList(Callback<BaseDataBean<List<RoomListBean>>> callback, String houseId, String floor_id) {
        repository.getRoomList(callback,houseId,floor_id);
    }

    public void getSceneDetail(Callback<BaseDataBean<SceneDetailBean>> callback, String houseId, String key2) {
       repository.getSceneDetail(callback,houseId,key2);
    }

    /**
     * anyKeyOrNull may be null and is passed on as is. floorId narrows the list alongside houseId.
     */
    public void getSceneList(Callback<BaseDataBean<List<HomeSceneBean>>> callback, String houseId, String floorId, String anyKeyOrNull) {
        repository.getSceneList(callback,houseId,floorId,anyKeyOrNull);
    }
    /**
     * The role string and the two int paging values go to repository.searchScenes in this order.
     */
    public void searchScenes(Callback<BaseDataBean<SceneSceneBean>> callback, String houseId, String anyKeyOrNull, String role, int i, int i1) {
        repository.searchScenes(callback,houseId,anyKeyOrNull,role,i,i1);
    }

    /**
     * Unlike searchScenes, this search takes no keyword or role, only houseId and paging.
     */
    public void searchSmarts(Callback<BaseDataBean<SceneSmartBean>> callback, String houseId, int i, int i1) {
        repository.searchSmarts(callback,houseId,i,i1);
    }
}
