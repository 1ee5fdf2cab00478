/*
 * Gives screens access to the home and device HTTP calls. Nearly every method forwards its
 * callback and arguments unchanged to one HomeApi, which is built in the constructor around a
 * DeviceApiImpl given this view model. A few methods supply their own callback instead, and
 * publish into MutableLiveData fields that screens read through getters: banners, houseList and
 * secondHouseList. Several device loaders all call getHomeDevices with twelve arguments, and
 * differ only in which filters are set and which are null. Every method returns void, so results
 * arrive only through the Callback's onSuccess or onError, or through those LiveData fields.
 */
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

    /**
     * Every method goes through this one field; it is public and not final, so assigning a new
     * HomeApi changes where all later calls go.
     */
    public HomeApi deviceApi;

    public SmartHomeViewModel() {
        // Hands this view model to DeviceApiImpl, tying each API call to this instance.
        deviceApi = new HomeApi(new DeviceApiImpl(this));
    }

    public void loadDeviceDelay(Callback<BaseDataBean<DeviceDelayBean>> cb, String houseId, String deviceId) {
        deviceApi.getDeviceDelay(cb, houseId, deviceId);
    }

    public void loadDeviceDetail(Callback<BaseDataBean<DeviceDetailBean>> cb, String houseId, String deviceId) {
        deviceApi.getDeviceDetail(cb, houseId, deviceId);
    }

    /**
     * showLoading is passed straight through, so the caller decides whether a loading indicator is
     * requested.
     */
    public void loadDeviceKeys(Callback<BaseDataBean<List<DeviceKeyBean>>> cb, String houseId, String deviceId, boolean showLoading) {
        deviceApi.getDeviceKeys(cb, houseId, deviceId, showLoading);
    }

    public void loadHomeDevices(Callback<BaseDataBean<HomeDeviceBean>> cb, String houseId, String gatewayCode, String parentCode, int pageSize, int pageNumber) {
        // Filters by gateway code and parent code, and fixes disabled at 0 and showType at 1.
        deviceApi.getHomeDevices(cb, houseId, null, null, gatewayCode, parentCode, null, null, 0, 1, pageSize, pageNumber);
    }

    /**
     * pageSize and pageNumber are Integer here and may be null, unlike the int paging of the
     * device-list loaders, which always sends a number.
     */
    public void loadDeviceLogs(Callback<BaseDataBean<DeviceLogBean>> cb, String houseId, String deviceId, Integer pageSize, Integer pageNumber) {
        deviceApi.getDeviceLogs(cb, houseId, deviceId, pageSize, pageNumber);
    }

    /**
     * The property value comes back as a plain String in the response data.
     */
    public void loadDeviceProperty(Callback<BaseDataBean<String>> cb, String houseId, String deviceId, String code) {
        deviceApi.getDeviceProperty(cb, houseId, deviceId, code);
    }

    public void loadDeviceScenes(Callback<BaseDataBean<List<DeviceSceneBean>>> cb, String houseId, String deviceId) {
        deviceApi.getDeviceScenes(cb, houseId, deviceId);
    }

    public void loadDevicesByNodeType(Callback<BaseDataBean<HomeDeviceBean>> cb, String houseId, Integer nodeType, int pageSize, int pageNumber) {
        // Nulls mark the filters that are not used. Only nodeType, pageSize and pageNumber are set
        // apart from houseId, with disabled fixed at 0.
        deviceApi.getHomeDevices(cb, houseId, null, null, null, null, null, nodeType, 0, null, pageSize, pageNumber);
    }

    /**
     * Holds the latest banner response with a 200 code; a non-200 reply or an error keeps the
     * previous value.
     */
    public MutableLiveData<BaseDataBean<List<HomeBannerBean>>> banners = new MutableLiveData<>();

    /**
     * Returns the field itself, so observers attach to the same instance that loadBanners writes.
     */
    public MutableLiveData<BaseDataBean<List<HomeBannerBean>>> getBanners() {
        return banners;
    }

    /**
     * Nothing is returned to the caller; the outcome is seen only by observing banners.
     */
    public void loadBanners(String type) {
        deviceApi.getHomeBanners(new Callback<BaseDataBean<List<HomeBannerBean>>>() {
            @Override
            public void onSuccess(BaseDataBean<List<HomeBannerBean>> listBaseDataBean) {
                if (listBaseDataBean.getCode() == 200) {
                    // setValue is only valid on the main thread, so this relies on onSuccess being
                    // delivered there.
                    banners.setValue(listBaseDataBean);
                }
            }

            // An error leaves banners unchanged and is not reported anywhere.
            @Override
            public void onError(Throwable e) {
            }
        }, type);
    }


    /**
     * Unlike the other device loaders, this one passes the caller's gateway code, disabled and
     * showType through.
     */
    public void loadFilteredDevices(Callback<BaseDataBean<HomeDeviceBean>> cb, String houseId, String floorId, String roomId, String gatewayCode, Integer disabled, int showType, int pageSize, int pageNumber) {
        // disabled is an Integer, so null leaves that filter unset, while showType is an int and
        // is always sent.
        deviceApi.getHomeDevices(cb, houseId, floorId, roomId, gatewayCode, null, null, null, disabled, showType, pageSize, pageNumber);
    }

    public void loadFamilyList(Callback<BaseDataBean<List<HomeFamilyListBean>>> cb, boolean showLoading) {
        deviceApi.getFamilyList(cb, showLoading);
    }

    /**
     * Filled by refreshHouseStructure. loadHouseStructure reports to its own callback and does not
     * touch this LiveData.
     */
    public MutableLiveData<BaseDataBean<HomeHouseListBean>> houseList = new MutableLiveData<>();

    public MutableLiveData<BaseDataBean<HomeHouseListBean>> getHouseList() {
        return houseList;
    }

    /**
     * Unlike refreshHouseStructure, the caller chooses showLoading and nothing is saved to
     * DictManager.
     */
    public void loadHouseStructure(Callback<BaseDataBean<HomeHouseListBean>> callback, String houseId, boolean statistics, boolean showLoading) {
        deviceApi.getHouseStructure(callback, houseId, statistics, showLoading);
    }

    /**
     * Always asks for loading (last argument true); an error is dropped, so houseList and
     * DictManager keep their old house.
     */
    public void refreshHouseStructure(String houseId, boolean statistics) {
        deviceApi.getHouseStructure(new Callback<BaseDataBean<HomeHouseListBean>>() {
            @Override
            public void onSuccess(BaseDataBean<HomeHouseListBean> homeHouseListBeanBaseDataBean) {
                // Non-null data, not the response code, decides publishing, so any reply carrying
                // a house is accepted.
                if (homeHouseListBeanBaseDataBean.getData() != null) {
                    houseList.setValue(homeHouseListBeanBaseDataBean);
                    // Saved after setValue. setValue notifies active observers at once, so an
                    // observer reading DictManager inside onChanged still sees the previous house.
                    DictManager.getInstance().saveHouse(homeHouseListBeanBaseDataBean.getData());
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        }, houseId, statistics, true);
    }

    /**
     * areaType is an int and always sent, while homeDisplay is boxed and may be null.
     */
    public void loadHomeScenes(Callback<BaseDataBean<List<HomeSceneBean>>> cb, String houseId, String floorId, String roomId, int areaType, Integer homeDisplay) {
        deviceApi.getHomeScenes(cb, houseId, floorId, roomId, areaType, homeDisplay);
    }

    public void loadDevicesByParent(Callback<BaseDataBean<HomeDeviceBean>> cb, String houseId, String parentCode, int pageSize, int pageNumber) {
        // The parent code goes in the fifth argument, and pageSize and pageNumber in the last two
        // positions.
        deviceApi.getHomeDevices(cb, houseId, null, null, null, parentCode, null, null, null, null, pageSize, pageNumber);
    }

    public void loadOccupantApplication(Callback<BaseDataBean<OccupantApplyBean>> cb, String applyId) {
        deviceApi.getOccupantApplication(cb, applyId);
    }

    public void loadSceneDetail(Callback<BaseDataBean<SceneDetailBean>> cb, String houseId, String sceneId) {
        deviceApi.getSceneDetail(cb, houseId, sceneId);
    }

    /**
     * sync, pageSize and pageNumber are all boxed, so each may be null and is forwarded as such.
     */
    public void loadScenePageByType(Callback<BaseDataBean<SceneSceneBean>> cb, String houseId, String floorId, String roomId, String sceneType, Integer sync, Integer pageSize, Integer pageNumber) {
        deviceApi.getScenePageByType(cb, houseId, floorId, roomId, sceneType, sync, pageSize, pageNumber);
    }

    public void loadDevicesByFloorAndRoom(Callback<BaseDataBean<HomeDeviceBean>> cb, String houseId, String floorId, String roomId, int pageSize, int pageNumber) {
        // Unlike loadHomeDevices, this filters by floor and room. disabled and showType are fixed
        // at 0 and 1.
        deviceApi.getHomeDevices(cb, houseId, floorId, roomId, null, null, null, null, 0, 1, pageSize, pageNumber);
    }

    /**
     * type and the boxed paging values go straight to getDeviceIcons.
     */
    public void loadDeviceIcons(Callback<BaseDataBean<DeviceIconBean>> cb, String type, Integer pageSize, Integer pageNumber) {
        deviceApi.getDeviceIcons(cb, type, pageSize, pageNumber);
    }

    public void loadDevicesByName(Callback<BaseDataBean<HomeDeviceBean>> cb, String houseId, String name, int pageSize, int pageNumber) {
        // The name goes in the seventh argument, with disabled and showType fixed at 0 and 1.
        deviceApi.getHomeDevices(cb, houseId, null, null, null, null, name, null, 0, 1, pageSize, pageNumber);
    }

    /**
     * From here on, most calls pass a request body object built by the caller; this class adds
     * nothing to it.
     */
    public void setAllOnOff(Callback<BaseDataBean<String>> callback, String houseId, AllOnOffJson body) {
        deviceApi.setAllOnOff(callback, houseId, body);
    }

    public void updateDeviceConfig(Callback<BaseDataBean<String>> callback, String houseId, String deviceId, String configId, DeviceConfigJson body) {
        deviceApi.updateDeviceConfig(callback, houseId, deviceId, configId, body);
    }

    public void setDeviceProperty(Callback<BaseDataBean<String>> callback, String houseId, String deviceId, SetDeviceTypeJson body) {
        deviceApi.setDeviceProperty(callback, houseId, deviceId, body);
    }

    public void syncDeviceStates(Callback<BaseDataBean<String>> callback, String houseId) {
        deviceApi.syncDeviceStates(callback, houseId);
    }

    public void bindDevice(Callback<BaseDataBean<String>> callback, String houseId, String deviceId, BindDeviceJson body) {
        deviceApi.bindDevice(callback, houseId, deviceId, body);
    }

    /**
     * Create and update both take DeviceDelayJson; update also names the target with delayId.
     */
    public void createDeviceDelay(Callback<BaseDataBean<DeviceDelayBean>> callback, String houseId, String deviceId, DeviceDelayJson body) {
        deviceApi.createDeviceDelay(callback, houseId, deviceId, body);
    }

    public void addGateway(Callback<BaseDataBean<AddGatewayBean>> callback, String houseId, String gatewayCode) {
        deviceApi.addGateway(callback, houseId, gatewayCode);
    }

    public void addMusic(Callback<BaseDataBean<String>> callback, String houseId, AddMusicJson body) {
        deviceApi.addMusic(callback, houseId, body);
    }

    public void applyToJoinHouse(Callback<BaseDataBean<AddFamilyBean>> callback, String houseId, String applyId) {
        deviceApi.applyToJoinHouse(callback, houseId, applyId);
    }

    /**
     * The whole list goes in one request, so one callback reports the outcome for every entry.
     */
    public void batchUpdateDevices(Callback<BaseDataBean<String>> callback, String houseId, List<BatchDeviceInfoJson> body) {
        deviceApi.batchUpdateDevices(callback, houseId, body);
    }

    public void updateDeviceDelay(Callback<BaseDataBean<DeviceDelayBean>> callback, String houseId, String deviceId, String delayId, DeviceDelayJson body) {
        deviceApi.updateDeviceDelay(callback, houseId, deviceId, delayId, body);
    }

    public void updateDeviceInfo(Callback<BaseDataBean<DeviceInformationJson>> callback, String houseId, String deviceId, DeviceInformationJson body) {
        deviceApi.updateDeviceInfo(callback, houseId, deviceId, body);
    }

    /**
     * The result is not published to any LiveData, so the caller cannot tell whether the update
     * was applied.
     */
    public void updateDeviceInfoSilently(String houseId, String deviceId, DeviceInformationJson body) {
        deviceApi.updateDeviceInfo(new Callback<BaseDataBean<DeviceInformationJson>>() {
            @Override
            public void onSuccess(BaseDataBean<DeviceInformationJson> deviceInformationJsonBaseDataBean) {
                // 悄默声
            }

            @Override
            public void onError(Throwable e) {
                // 悄默声
            }
        }, houseId, deviceId, body);
    }

    /**
     * A second house structure kept apart from houseList. It is filled only by
     * refreshSecondHouseStructure and is never saved to DictManager.
     */
    public MutableLiveData<BaseDataBean<HomeHouseListBean>> secondHouseList = new MutableLiveData<>();

    /**
     * Sends the same request as refreshHouseStructure with loading shown. An error leaves
     * secondHouseList as it was.
     */
    public void refreshSecondHouseStructure(String houseId, boolean statistics) {
        deviceApi.getHouseStructure(new Callback<BaseDataBean<HomeHouseListBean>>() {
            @Override
            public void onSuccess(BaseDataBean<HomeHouseListBean> homeHouseListBeanBaseDataBean) {
                // As with houseList, non-null data rather than the code decides whether the value
                // is published.
                if (homeHouseListBeanBaseDataBean.getData() != null) {
                    secondHouseList.setValue(homeHouseListBeanBaseDataBean);
                }
            }

            @Override
            public void onError(Throwable e) {
                // 悄默声
            }
        }, houseId, statistics, true);
    }

    /**
     * Observers of this getter never see houseList updates, and the reverse also holds.
     */
    public MutableLiveData<BaseDataBean<HomeHouseListBean>> getSecondHouseList() {
        return secondHouseList;
    }

    public void switchHouse(Callback<BaseDataBean<String>> callback, String houseId) {
        deviceApi.switchHouse(callback, houseId);
    }

    /**
     * The target id list is forwarded unchanged along with the source deviceId.
     */
    public void unbindDevices(Callback<BaseDataBean<String>> callback, String houseId, String deviceId, List<String> targetDeviceIds) {
        deviceApi.unbindDevices(callback, houseId, deviceId, targetDeviceIds);
    }

    public void disableDeviceDelay(Callback<BaseDataBean<DeviceDelayBean>> cb, String houseId, String deviceId, String delayId) {
        deviceApi.disableDeviceDelay(cb, houseId, deviceId, delayId);
    }

    public void executeDeviceScene(Callback<BaseDataBean<DeviceSceneBean>> cb, String houseId, String deviceId, String sceneId) {
        deviceApi.executeDeviceScene(cb, houseId, deviceId, sceneId);
    }

    public void executeDeviceService(Callback<BaseDataBean<String>> cb, String houseId, String deviceId, ExecuteDeviceServiceJson body) {
        deviceApi.executeDeviceService(cb, houseId, deviceId, body);
    }

    public void executeScene(Callback<BaseDataBean<ExecuteSceneBean>> cb, String houseId, String sceneId) {
        deviceApi.executeScene(cb, houseId, sceneId);
    }

    public void loadBindDevices(Callback<BaseDataBean<BindDeviceBean> > cb, String houseId, String deviceId, Integer pageSize, Integer pageNumber) {
        deviceApi.getBindDevices(cb, houseId, deviceId, pageSize, pageNumber);
    }

    /**
     * Brand and model replies are not wrapped in BaseDataBean, so callers get the raw List or Map
     * and have no response code to check.
     */
    public void loadBrands(Callback<List<BrandBean>> cb, String type) {
        deviceApi.getBrands(cb, type);

    }

    /**
     * The reply is a Map from String keys to lists of ModelBean; type and model are forwarded
     * unchanged.
     */
    public void loadModels(Callback<Map<String, List<ModelBean>>> cb, String type, String model) {
        deviceApi.getModels(cb, type, model);
    }

    /**
     * The callback is named result but is forwarded exactly as cb is in the other loaders.
     */
    public void loadDeviceConfigs(Callback<BaseDataBean<List<DeviceConfigBean>>> result, String houseId, String deviceId) {
        deviceApi.getDeviceConfigs(result, houseId, deviceId);
    }


}
