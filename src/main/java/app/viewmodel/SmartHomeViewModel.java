package app.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.priralia.onlink.bean.AddFamilyBean;
import com.priralia.onlink.bean.AddGatewayBean;
import com.priralia.onlink.bean.BaseDataBean;
import com.priralia.onlink.bean.BindDeviceBean;
import com.priralia.onlink.bean.BrandBean;
import com.priralia.onlink.bean.DeviceConfigBean;
import com.priralia.onlink.bean.DeviceDelayBean;
import com.priralia.onlink.bean.DeviceDetailBean;
import com.priralia.onlink.bean.DeviceIconBean;
import com.priralia.onlink.bean.DeviceKeyBean;
import com.priralia.onlink.bean.DeviceLogBean;
import com.priralia.onlink.bean.DeviceSceneBean;
import com.priralia.onlink.bean.ExecuteSceneBean;
import com.priralia.onlink.bean.HomeBannerBean;
import com.priralia.onlink.bean.HomeDeviceBean;
import com.priralia.onlink.bean.HomeFamilyListBean;
import com.priralia.onlink.bean.HomeHouseListBean;
import com.priralia.onlink.bean.HomeSceneBean;
import com.priralia.onlink.bean.ModelBean;
import com.priralia.onlink.bean.OccupantApplyBean;
import com.priralia.onlink.bean.SceneDetailBean;
import com.priralia.onlink.bean.SceneSceneBean;
import com.priralia.onlink.bean.json.AddMusicJson;
import com.priralia.onlink.bean.json.AllOnOffJson;
import com.priralia.onlink.bean.json.BatchDeviceInfoJson;
import com.priralia.onlink.bean.json.BindDeviceJson;
import com.priralia.onlink.bean.json.DeviceConfigJson;
import com.priralia.onlink.bean.json.DeviceDelayJson;
import com.priralia.onlink.bean.json.DeviceInformationJson;
import com.priralia.onlink.bean.json.ExecuteDeviceServiceJson;
import com.priralia.onlink.bean.json.SetDeviceTypeJson;

import app.api.DeviceApiImpl;
import app.base.http.Callback;
import app.base.util.DictManager;
import app.base.vm.ResultViewModel;
import app.net.api2.HomeApi;

import java.util.List;
import java.util.Map;

/**
 * HTTP API ViewModel
 */
public class SmartHomeViewModel extends ResultViewModel {

    public HomeApi deviceApi;

    /**
     * Every request goes through one HomeApi, which is built on a DeviceApiImpl bound to this
     * ViewModel.
     */
    public SmartHomeViewModel() {
        deviceApi = new HomeApi(new DeviceApiImpl(this));
    }

    public void loadDeviceDelay(Callback<BaseDataBean<DeviceDelayBean>> cb, String houseId, String deviceId) {
        deviceApi.getDeviceDelay(cb, houseId, deviceId);
    }

    public void loadDeviceDetail(Callback<BaseDataBean<DeviceDetailBean>> cb, String straps, String shunt) {
        deviceApi.getDeviceDetail(cb, straps, shunt);
    }

    public void loadDeviceKeys(Callback<BaseDataBean<List<DeviceKeyBean>>> cb, String straps, String shunt, boolean b) {
        deviceApi.getDeviceKeys(cb, straps, shunt, b);
    }

    public void loadHomeDevices(Callback<BaseDataBean<HomeDeviceBean>> cb, String straps, String shunt, String code, int state, int type) {
        // Passes the device code as the sixth argument and fixes the next two numeric arguments at
        // 0 and 1.
        deviceApi.getHomeDevices(cb, straps, null, null, shunt, code, null, null, 0, 1, state, type);
    }

    public void loadDeviceLogs(Callback<BaseDataBean<DeviceLogBean>> cb, String straps, String shunt, Integer state, Integer type) {
        deviceApi.getDeviceLogs(cb, straps, shunt, state, type);
    }

    public void loadDeviceProperty(Callback<BaseDataBean<String>> cb, String houseId, String deviceId, String code) {
        deviceApi.getDeviceProperty(cb, houseId, deviceId, code);
    }

    public void loadDeviceScenes(Callback<BaseDataBean<List<DeviceSceneBean>>> cb, String houseId, String deviceId) {
        deviceApi.getDeviceScenes(cb, houseId, deviceId);
    }

    public void loadHomeDevicesFiltered(Callback<BaseDataBean<HomeDeviceBean>> cb, String straps, Integer state, int type, int page) {
        // Nulls mark the filters that are not used. Only state, type and page are set apart from
        // straps.
        deviceApi.getHomeDevices(cb, straps, null, null, null, null, null, state, 0, null, type, page);
    }

    /**
     * Observers receive banner results only when the server answers 200. Failures leave the last
     * value in place.
     */
    public MutableLiveData<BaseDataBean<List<HomeBannerBean>>> banners = new MutableLiveData<>();

    public MutableLiveData<BaseDataBean<List<HomeBannerBean>>> getBanners() {
        return banners;
    }

    /**
     * Results go to the banners LiveData, not to a caller callback. setValue needs the main
     * thread, so the callback must be delivered there.
     */
    public void loadBanners(String straps) {
        deviceApi.getHomeBanners(new Callback<BaseDataBean<List<HomeBannerBean>>>() {
            @Override
            public void onSuccess(BaseDataBean<List<HomeBannerBean>> listBaseDataBean) {
                if (listBaseDataBean.getCode() == 200) {
                    banners.setValue(listBaseDataBean);
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        }, straps);
    }


    /**
     * Unlike the other device loaders, this one passes the caller's page and size through.
     */
    public void loadFilteredDevices(Callback<BaseDataBean<HomeDeviceBean>> cb, String straps, String shunt, String brand, String query, Integer page, int size, int state, int type) {
        deviceApi.getHomeDevices(cb, straps, shunt, brand, query, null, null, null, page, size, state, type);
    }

    public void loadFamilyList(Callback<BaseDataBean<List<HomeFamilyListBean>>> cb, boolean b) {
        deviceApi.getFamilyList(cb, b);
    }

    /**
     * Filled by refreshHouseList. loadHouseList reports to its own callback and does not touch
     * this LiveData.
     */
    public MutableLiveData<BaseDataBean<HomeHouseListBean>> houseList = new MutableLiveData<>();

    public MutableLiveData<BaseDataBean<HomeHouseListBean>> getHouseList() {
        return houseList;
    }

    public void loadHouseList(Callback<BaseDataBean<HomeHouseListBean>> callback, String straps, boolean isMyInvolved, boolean refresh) {
        deviceApi.getHouseList(callback, straps, isMyInvolved, refresh);
    }

    /**
     * Always forces a refresh. A reply with data is published to the LiveData first and then saved
     * in DictManager. A null payload or an error changes neither.
     */
    public void refreshHouseList(String straps, boolean isMyInvolved) {
        deviceApi.getHouseList(new Callback<BaseDataBean<HomeHouseListBean>>() {
            @Override
            public void onSuccess(BaseDataBean<HomeHouseListBean> homeHouseListBeanBaseDataBean) {
                if (homeHouseListBeanBaseDataBean.getData() != null) {
                    houseList.setValue(homeHouseListBeanBaseDataBean);
                    DictManager.getInstance().saveHouse(homeHouseListBeanBaseDataBean.getData());
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        }, straps, isMyInvolved, true);
    }

    public void loadHomeScenes(Callback<BaseDataBean<List<HomeSceneBean>>> cb, String straps, String shunt, String brand, int page, Integer model) {
        deviceApi.getSceneList(cb, straps, shunt, brand, page, model);
    }

    public void loadHomeDevicesByRoom(Callback<BaseDataBean<HomeDeviceBean>> cb, String straps, String shunt, int page, int size) {
        // The room id goes in the fifth argument, and page and size go in the last two positions.
        deviceApi.getHomeDevices(cb, straps, null, null, null, shunt, null, null, null, null, page, size);
    }

    public void loadOccupantApplication(Callback<BaseDataBean<OccupantApplyBean>> cb, String applyId) {
        deviceApi.getOccupantApplication(cb, applyId);
    }

    public void loadSceneDetail(Callback<BaseDataBean<SceneDetailBean>> cb, String straps, String number) {
        deviceApi.getSceneDetail(cb, straps, number);
    }

    public void loadScenes(Callback<BaseDataBean<SceneSceneBean>> cb, String straps, String shunt, String brand, String query, Integer deviceType, Integer model, Integer page) {
        deviceApi.getSceneItems(cb, straps, shunt, brand, query, deviceType, model, page);
    }

    public void loadDevicesByKeyword(Callback<BaseDataBean<HomeDeviceBean>> cb, String straps, String shunt, String code, int state, int type) {
        // Unlike loadHomeDevices, the keyword goes in the third argument. The page values are
        // fixed at 0 and 1.
        deviceApi.getHomeDevices(cb, straps, shunt, code, null, null, null, null, 0, 1, state, type);
    }

    public void loadDeviceIcons(Callback<BaseDataBean<DeviceIconBean>> cb, String straps, Integer powered, Integer onSide) {
        deviceApi.getDeviceIcon(cb, straps, powered, onSide);
    }

    public void loadDevicesByType(Callback<BaseDataBean<HomeDeviceBean>> cb, String straps, String shunt, int state, int type) {
        // The value passed as shunt goes in the seventh argument, with the page values fixed at 0
        // and 1.
        deviceApi.getHomeDevices(cb, straps, null, null, null, null, shunt, null, 0, 1, state, type);
    }

    public void setAllOnOff(Callback<BaseDataBean<String>> callback, String straps, AllOnOffJson body) {
        deviceApi.setAllOnOff(callback, straps, body);
    }

    public void updateDeviceConfig(Callback<BaseDataBean<String>> callback, String straps, String param1, String param2, DeviceConfigJson body) {
        deviceApi.saveDeviceConfig(callback, straps, param1, param2, body);
    }

    public void setDeviceProperty(Callback<BaseDataBean<String>> callback, String houseId, String deviceId, SetDeviceTypeJson body) {
        deviceApi.setDeviceProperty(callback, houseId, deviceId, body);
    }

    public void syncDeviceStates(Callback<BaseDataBean<String>> callback, String houseId) {
        deviceApi.syncDeviceStates(callback, houseId);
    }

    public void bindDevice(Callback<BaseDataBean<String>> callback, String straps, String param1, BindDeviceJson body) {
        deviceApi.bindDevice(callback, straps, param1, body);
    }

    public void createDeviceDelay(Callback<BaseDataBean<DeviceDelayBean>> callback, String houseId, String deviceId, DeviceDelayJson body) {
        deviceApi.createDeviceDelay(callback, houseId, deviceId, body);
    }

    public void addGateway(Callback<BaseDataBean<AddGatewayBean>> callback, String straps, String param1) {
        deviceApi.addGateway(callback, straps, param1);
    }

    public void addMusic(Callback<BaseDataBean<String>> callback, String straps, AddMusicJson body) {
        deviceApi.addMusic(callback, straps, body);
    }

    public void applyToJoinHouse(Callback<BaseDataBean<AddFamilyBean>> callback, String houseId, String applyId) {
        deviceApi.applyToJoinHouse(callback, houseId, applyId);
    }

    public void batchUpdateDevices(Callback<BaseDataBean<String>> callback, String straps, List<BatchDeviceInfoJson> body) {
        deviceApi.batchUpdateDevices(callback, straps, body);
    }

    public void updateDeviceDelay(Callback<BaseDataBean<DeviceDelayBean>> callback, String houseId, String deviceId, String delayId, DeviceDelayJson body) {
        deviceApi.updateDeviceDelay(callback, houseId, deviceId, delayId, body);
    }

    public void updateDeviceInfo(Callback<BaseDataBean<DeviceInformationJson>> callback, String straps, String param1, DeviceInformationJson body) {
        deviceApi.updateDeviceInfo(callback, straps, param1, body);
    }

    /**
     * Sends the update and ignores both success and failure, so callers get no feedback.
     */
    public void updateDeviceInfoSilently(String straps, String param1, DeviceInformationJson body) {
        deviceApi.updateDeviceInfo(new Callback<BaseDataBean<DeviceInformationJson>>() {
            @Override
            public void onSuccess(BaseDataBean<DeviceInformationJson> deviceInformationJsonBaseDataBean) {
                // 悄默声
            }

            @Override
            public void onError(Throwable e) {
                // 悄默声
            }
        }, straps, param1, body);
    }

    /**
     * A second house list kept apart from houseList. It is filled only by refreshSecondHouseList
     * and is never saved to DictManager.
     */
    public MutableLiveData<BaseDataBean<HomeHouseListBean>> secondHouseList = new MutableLiveData<>();

    /**
     * Always forces a refresh. A null payload or an error leaves secondHouseList as it was.
     */
    public void refreshSecondHouseList(String straps, boolean isMyInvolved) {
        deviceApi.getHouseList(new Callback<BaseDataBean<HomeHouseListBean>>() {
            @Override
            public void onSuccess(BaseDataBean<HomeHouseListBean> homeHouseListBeanBaseDataBean) {
                if (homeHouseListBeanBaseDataBean.getData() != null) {
                    secondHouseList.setValue(homeHouseListBeanBaseDataBean);
                }
            }

            @Override
            public void onError(Throwable e) {
                // 悄默声
            }
        }, straps, isMyInvolved, true);
    }

    public MutableLiveData<BaseDataBean<HomeHouseListBean>> getSecondHouseList() {
        return secondHouseList;
    }

    public void switchHouse(Callback<BaseDataBean<String>> callback, String houseId) {
        deviceApi.switchHouse(callback, houseId);
    }

    public void unbindDevices(Callback<BaseDataBean<String>> callback, String houseId, String deviceId, List<String> targetDeviceIds) {
        deviceApi.unbindDevices(callback, houseId, deviceId, targetDeviceIds);
    }

    public void disableDeviceDelay(Callback<BaseDataBean<DeviceDelayBean>> cb, String houseId, String deviceId, String delayId) {
        deviceApi.disableDeviceDelay(cb, houseId, deviceId, delayId);
    }

    public void executeDeviceScene(Callback<BaseDataBean<DeviceSceneBean>> cb, String houseId, String deviceId, String sceneId) {
        deviceApi.executeDeviceScene(cb, houseId, deviceId, sceneId);
    }

    public void executeDeviceService(Callback<BaseDataBean<String>> cb, String straps, String roomId, ExecuteDeviceServiceJson body) {
        deviceApi.executeDeviceService(cb, straps, roomId, body);
    }

    public void executeScene(Callback<BaseDataBean<ExecuteSceneBean>> cb, String straps, String shunt) {
        deviceApi.executeScene(cb, straps, shunt);
    }

    public void loadBindResult(Callback<BaseDataBean<BindDeviceBean> > cb, String straps, String shunt, Integer type, Integer model) {
        deviceApi.getBindDevices(cb, straps, shunt, type, model);
    }

    /**
     * This callback takes a plain list, not a BaseDataBean wrapper, so there is no response code
     * to check.
     */
    public void loadBrands(Callback<List<BrandBean>> cb, String straps) {
        deviceApi.getBrands(cb, straps);

    }

    /**
     * The result is a map of lists, keyed by string, with no BaseDataBean wrapper.
     */
    public void loadModels(Callback<Map<String, List<ModelBean>>> cb, String straps, String code) {
        deviceApi.getModels(cb, straps, code);
    }

    public void loadDeviceConfigs(Callback<BaseDataBean<List<DeviceConfigBean>>> result, String straps, String code) {
        deviceApi.getDeviceConfigs(result, straps, code);
    }


}
