/*
 * Serves house management and account settings. It covers creating, editing, deleting and sorting
 * houses, floors and rooms, along with occupants and invitations. It also handles device search,
 * icons and transfer, and alarm, message, news and login logs. The rest covers uploads, phone, QQ
 * and Weixin binding, passwords and version checks. The constructor wraps an app.api.HouseApi,
 * which receives this ViewModel, in the imported app.net.api2.HouseApi, and every method uses that
 * one repository. Results reach callers through the Callback they pass, except banners, which
 * loadBanners writes into a LiveData that screens observe through getBanners.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.priralia.onlink.bean.AccountInfoBean;
import com.priralia.onlink.bean.AddFloorBean;
import com.priralia.onlink.bean.AddOccupantBean;
import com.priralia.onlink.bean.AddRoomBean;
import com.priralia.onlink.bean.AlarmsLogPageBean;
import com.priralia.onlink.bean.BaseDataBean;
import com.priralia.onlink.bean.ChangeHouseInfoBean;
import com.priralia.onlink.bean.CheckVersion;
import com.priralia.onlink.bean.DataDictionary;
import com.priralia.onlink.bean.DeviceIconBean;
import com.priralia.onlink.bean.FloorListBean;
import com.priralia.onlink.bean.HomeBannerBean;
import com.priralia.onlink.bean.HomeDetailBean;
import com.priralia.onlink.bean.HomeDeviceBean;
import com.priralia.onlink.bean.HomeHouseListBean;
import com.priralia.onlink.bean.LoginInfoBean;
import com.priralia.onlink.bean.LoginLogBean;
import com.priralia.onlink.bean.MessagePageBean;
import com.priralia.onlink.bean.NewsPageBean;
import com.priralia.onlink.bean.OccupantBean;
import com.priralia.onlink.bean.PushDetailBean;
import com.priralia.onlink.bean.SuggestionBean;
import com.priralia.onlink.bean.TemplatesBean;
import com.priralia.onlink.bean.UploadFileBean;
import com.priralia.onlink.bean.json.AccountInfoJson;
import com.priralia.onlink.bean.json.AddFloorJson;
import com.priralia.onlink.bean.json.AddOccupantJson;
import com.priralia.onlink.bean.json.AddRoomJson;
import com.priralia.onlink.bean.json.ApprovalOccupantJson;
import com.priralia.onlink.bean.json.BindPhoneJson;
import com.priralia.onlink.bean.json.ChangeHouseInfoJson;
import com.priralia.onlink.bean.json.ChangePwdJson;
import com.priralia.onlink.bean.json.FloorSortJson;
import com.priralia.onlink.bean.json.OccupantJson;
import com.priralia.onlink.bean.json.RoomSortJson;
import com.priralia.onlink.bean.json.SuggestionJson;
import com.priralia.onlink.bean.json.TransferDeviceJson;
import com.priralia.onlink.bean.json.TransferHouseJson;
import com.priralia.onlink.bean.json.VerifyPhoneJson;

import app.base.http.Callback;
import app.base.vm.ResultViewModel;
import app.net.api2.HouseApi;

import okhttp3.MultipartBody;

import java.util.List;

/**
 * ViewModel for houses, floors, rooms, occupants, devices and account settings. Only loadBanners
 * publishes to LiveData. All other methods pass the caller's Callback to the HouseApi method of
 * the same name.
 */
public class HouseViewModel extends ResultViewModel {
    /**
     * Created at declaration, so getBanners never returns null and a screen can observe before the
     * first load; until a load succeeds it holds no value and observers are not called.
     */
    public MutableLiveData<BaseDataBean<List<HomeBannerBean>>> banners = new MutableLiveData<>();
    /**
     * Its type is the imported app.net.api2.HouseApi; because that import claims the simple name,
     * the app.api class of the same name has to be written fully qualified, as in the constructor.
     */
    public HouseApi repository;


    /**
     * Builds the repository once per ViewModel; field initializers run first, so banners already
     * exists when this body runs.
     */
    public HouseViewModel() {
        // This ViewModel is handed to app.api.HouseApi, tying the API layer to this ResultViewModel.
        repository = new HouseApi(new app.api.HouseApi(this));
    }

    public void deleteFloor(Callback<BaseDataBean<String>> callback, String houseId, String floorId) {
        repository.deleteFloor(callback,houseId,floorId);
    }

    public void deleteHouse(Callback<BaseDataBean<String>> callback, String houseId) {
        repository.deleteHouse(callback,houseId);
    }

    /**
     * The occupant id may be null and is passed on unchanged.
     */
    public void deleteOccupant(Callback<BaseDataBean<String>> callback, String houseId, String occupantId) {
        repository.deleteOccupant(callback,houseId,occupantId);
    }

    public void deleteRoom(Callback<BaseDataBean<String>> callback, String houseId, String roomId) {
        repository.deleteRoom(callback, houseId, roomId);
    }

    /**
     * Devices are sorted with the same List<FloorSortJson> type that sortFloors uses, while
     * sortRooms uses RoomSortJson; here houseId comes before the list, the reverse of
     * AutomationViewModel's sort methods.
     */
    public void sortDevices(Callback<BaseDataBean<String>> callback, String houseId, List<FloorSortJson> devices) {

        repository.sortDevices(callback,houseId,devices);
    }

    public void sortFloors(Callback<BaseDataBean<String>> callback, String houseId, List<FloorSortJson> floors) {
        repository.sortFloors(callback,houseId,floors);
    }

    public void getAlarmLogs(Callback<BaseDataBean<AlarmsLogPageBean>> callback, String houseId, Integer pageSize, Integer pageNo) {
        repository.getAlarmLogs(callback,houseId,pageSize,pageNo);
    }

    /**
     * nodeType, keyword and the paging values are forwarded as given; the Integer parameters are
     * boxed and may carry null.
     */
    public void searchDevices(Callback<BaseDataBean<HomeDeviceBean>> callback, String houseId, Integer nodeType, String keyword, Integer pageSize, Integer pageNo) {
        repository.searchDevices(callback,houseId,nodeType,keyword,pageSize,pageNo);
    }

    /**
     * Only this method and getLoginInfo in this class take isShowLoading; it is passed on
     * unchanged.
     */
    public void getDataDictionary(Callback<BaseDataBean<DataDictionary>> callback, String code, boolean isShowLoading) {
        repository.getDataDictionary(callback,code,isShowLoading);
    }

    public void getFloorList(Callback<BaseDataBean<List<FloorListBean>>> callback, String houseId) {
        repository.getFloorList(callback,houseId);
    }

    public void getHouseStructure(Callback<BaseDataBean<HomeHouseListBean>> callback, String houseId) {
        repository.getHouseStructure(callback,houseId);
    }

    /**
     * AutomationViewModel.getLoginInfo has no such flag.
     */
    public void getLoginInfo(Callback<BaseDataBean<LoginInfoBean>> callback, boolean isShowLoading) {
        repository.getLoginInfo(callback,isShowLoading);
    }

    /**
     * Takes pageNo before pageSize, the reverse of getAlarmLogs, getMessages and getNews. Both are
     * Integer, so swapped arguments compile: getLoginLogs(cb, 20, 1) asks for page 20 with a page
     * size of 1, not the first page of 20.
     */
    public void getLoginLogs(Callback<BaseDataBean<LoginLogBean>> callback, Integer pageNo, Integer pageSize) {
        repository.getLoginLogs(callback,pageNo,pageSize);
    }

    public void getMessages(Callback<BaseDataBean<MessagePageBean>> callback, Integer pageSize, Integer pageNo) {
        repository.getMessages(callback,pageSize,pageNo);
    }

    /**
     * AccountViewModel's login methods publish only when getData() is non-null, but here every
     * successful response is published, even one with null data. onError is empty, so a failed
     * load leaves banners on its previous value and observers hear nothing.
     */
    public void loadBanners(String positionType) {
        repository.getBanners(new Callback<BaseDataBean<List<HomeBannerBean>>>() {
            @Override
            public void onSuccess(BaseDataBean<List<HomeBannerBean>> listBaseDataBean) {
                // LiveData.setValue may only be called on the main thread and throws otherwise, so
                // this depends on onSuccess being delivered there.
                banners.setValue(listBaseDataBean);
            }

            @Override
            public void onError(Throwable t) {

            }
        },positionType);
    }

    /**
     * Returns the same object as the public banners field; observing either one is the same.
     */
    public MutableLiveData<BaseDataBean<List<HomeBannerBean>>> getBanners() {
        return banners;
    }

    public void getNews(Callback<BaseDataBean<NewsPageBean>> callback, Integer pageSize, Integer pageNo) {
        repository.getNews(callback,pageSize,pageNo);
    }

    public void getOccupantDetail(Callback<BaseDataBean<HomeDetailBean>> callback, String houseId, String occupantId) {
        repository.getOccupantDetail(callback,houseId,occupantId);
    }

    /**
     * Takes no occupant id, unlike getOccupantDetail; both deliver a HomeDetailBean.
     */
    public void getOwnOccupantDetail(Callback<BaseDataBean<HomeDetailBean>> callback, String houseId) {
        repository.getOwnOccupantDetail(callback,houseId);
    }

    /**
     * The page size, page number and state are passed through in this order.
     */
    public void getOccupants(Callback<BaseDataBean<OccupantBean>> callback, String houseId, Integer pageSize, Integer pageNo, Integer state) {
        repository.getOccupants(callback,houseId,pageSize,pageNo,state);
    }

    /**
     * Looks up by smsId alone, with no house id.
     */
    public void getPushDetail(Callback<BaseDataBean<PushDetailBean>> callback, String smsId) {
        repository.getPushDetail(callback,smsId);
    }

    public void getHouseDevices(Callback<BaseDataBean<HomeDeviceBean>> callback, String houseId, String floorId, String roomId, Integer pageSize, Integer pageNo) {
        repository.getHouseDevices(callback,houseId,floorId,roomId,pageSize,pageNo);
    }

    public void getDeviceIcons(Callback<BaseDataBean<DeviceIconBean>> callback, String type, Integer pageSize, Integer pageNo) {
        repository.getDeviceIcons(callback,type,pageSize,pageNo);
    }

    public void getTemplateRooms(Callback<BaseDataBean<List<AddRoomBean>>> callback, String templateId) {
        repository.getTemplateRooms(callback,templateId);
    }

    public void getTemplates(Callback<BaseDataBean<TemplatesBean>> callback) {
        repository.getTemplates(callback);
    }

    /**
     * Sends the same request as deleteHouse; nothing calls it.
     */
    public void removeHouse(Callback<BaseDataBean<String>> callback, String houseId) {
        repository.removeHouse(callback,houseId);
    }

    public void sortRooms(Callback<BaseDataBean<String>> callback, String houseId, List<RoomSortJson> rooms) {
        repository.sortRooms(callback,houseId,rooms);
    }

    /**
     * Same parameters as deleteHouse and removeHouse but a different repository method, so mixing
     * them up would compile and send a different request.
     */
    public void quitHouse(Callback<BaseDataBean<String>> callback, String houseId) {
        repository.quitHouse(callback,houseId);
    }

    /**
     * Takes no phone number, unlike sendBindPhoneCode below.
     */
    public void sendChangePhoneCode(Callback<BaseDataBean<String>> callback) {
        repository.sendChangePhoneCode(callback);
    }

    public void sendBindPhoneCode(Callback<BaseDataBean<String>> callback, String phoneNumber) {
        repository.sendBindPhoneCode(callback,phoneNumber);
    }

    /**
     * setPassword and changePassword both take a ChangePwdJson but call different repository
     * methods.
     */
    public void setPassword(Callback<BaseDataBean<String>> callback, ChangePwdJson json) {
        repository.setPassword(callback,json);
    }

    public void addFloor(Callback<BaseDataBean<AddFloorBean>> callback, String houseId, AddFloorJson json) {
        repository.addFloor(callback,houseId,json);
    }

    public void sendHouseVerificationCode(Callback<BaseDataBean<String>> callback, String houseId) {
        repository.sendHouseVerificationCode(callback,houseId);
    }

    public void createHouse(Callback<BaseDataBean<ChangeHouseInfoBean>> callback, ChangeHouseInfoJson changeHouseInfoJson) {
        repository.createHouse(callback,changeHouseInfoJson);
    }

    public void transferDevice(Callback<BaseDataBean<String>> callback, String houseId, TransferDeviceJson json) {
        repository.transferDevice(callback,houseId,json);
    }

    /**
     * Uses the same AddOccupantJson as addOccupant but expects a String payload instead of an
     * AddOccupantBean.
     */
    public void createInviteQrCode(Callback<BaseDataBean<String>> callback, String houseId, AddOccupantJson json) {
        repository.createInviteQrCode(callback,houseId,json);
    }

    public void transferHouse(Callback<BaseDataBean<String>> callback, String houseId, TransferHouseJson json) {
        repository.transferHouse(callback,houseId,json);
    }

    public void addOccupant(Callback<BaseDataBean<AddOccupantBean>> callback, String houseId, AddOccupantJson json) {
        repository.addOccupant(callback,houseId,json);
    }

    /**
     * unbindQq and unbindWeixin take only the callback, while bindQq takes an access token and
     * bindWeixin a code.
     */
    public void unbindQq(Callback<BaseDataBean<String>> callback) {
        repository.unbindQq(callback);
    }

    public void addRoom(Callback<BaseDataBean<AddRoomBean>> callback, String houseId, AddRoomJson json) {
        repository.addRoom(callback,houseId,json);
    }

    public void unbindWeixin(Callback<BaseDataBean<String>> callback) {
        repository.unbindWeixin(callback);
    }

    public void submitSuggestion(Callback<BaseDataBean<SuggestionBean>> callback, SuggestionJson json) {
        repository.submitSuggestion(callback,json);
    }

    /**
     * The multipart part is forwarded without inspection.
     */
    public void uploadHouseFile(Callback<BaseDataBean<String>> callback, String houseId, MultipartBody.Part body) {
        repository.uploadHouseFile(callback,houseId,body);
    }

    public void approveOccupant(Callback<BaseDataBean<OccupantBean>> callback, String houseId, String occupantId, ApprovalOccupantJson json) {
        repository.approveOccupant(callback,houseId,occupantId,json);
    }

    /**
     * Has no house id and expects an UploadFileBean, whereas uploadHouseFile takes a houseId and
     * expects a String.
     */
    public void uploadFile(Callback<BaseDataBean<UploadFileBean>> callback, MultipartBody.Part body) {
        repository.uploadFile(callback,body);
    }

    /**
     * Sends a list of AddRoomJson in one call and expects a String, while addRoom sends one and
     * expects an AddRoomBean.
     */
    public void addRooms(Callback<BaseDataBean<String>> callback, String houseId, List<AddRoomJson> addRoomJson) {
        repository.addRooms(callback,houseId,addRoomJson);
    }

    public void verifyPhone(Callback<BaseDataBean<String>> callback, VerifyPhoneJson verifyPhoneJson) {
        repository.verifyPhone(callback,verifyPhoneJson);
    }

    public void bindPhone(Callback<BaseDataBean<String>> callback, BindPhoneJson bindPhoneJson) {
        repository.bindPhone(callback,bindPhoneJson);
    }

    public void bindQq(Callback<BaseDataBean<String>> callback, String accessToken) {
        repository.bindQq(callback,accessToken);
    }

    public void bindWeixin(Callback<BaseDataBean<String>> callback, String code) {
        repository.bindWeixin(callback,code);
    }

    public void markAlarmsRead(Callback<BaseDataBean<String>> callback, String houseId, List<String> alarmIds) {
        repository.markAlarmsRead(callback,houseId,alarmIds);
    }

    /**
     * Marks inbox messages read by id; unlike markAlarmsRead, no house id is sent.
     */
    public void markMessagesRead(Callback<BaseDataBean<String>> callback, List<String> messageIds) {
        repository.markMessagesRead(callback,messageIds);
    }

    /**
     * Like markMessagesRead, only the id list is sent.
     */
    public void markNewsRead(Callback<BaseDataBean<String>> callback, List<String> newsIds) {
        repository.markNewsRead(callback,newsIds);
    }

    public void updateAccountInfo(Callback<BaseDataBean<AccountInfoBean>> callback, AccountInfoJson accountInfoJson) {
        repository.updateAccountInfo(callback,accountInfoJson);
    }

    /**
     * Reuses AddFloorJson and AddFloorBean from addFloor, adding a floorId after houseId.
     */
    public void updateFloor(Callback<BaseDataBean<AddFloorBean>> callback, String houseId, String floorId, AddFloorJson json) {
        repository.updateFloor(callback,houseId,floorId,json);
    }

    public void updateHouseInfo(Callback<BaseDataBean<ChangeHouseInfoBean>> callback, String houseId, ChangeHouseInfoJson changeHouseInfoJson) {
        repository.updateHouseInfo(callback,houseId,changeHouseInfoJson);
    }

    public void editOccupant(Callback<BaseDataBean<String>> callback, String houseId, String occupantId, OccupantJson json) {
        repository.editOccupant(callback,houseId,occupantId,json);
    }

    public void changePassword(Callback<BaseDataBean<String>> callback, ChangePwdJson json) {
        repository.changePassword(callback,json);
    }

    /**
     * Likewise reuses addRoom's AddRoomJson and AddRoomBean, with roomId after houseId.
     */
    public void updateRoom(Callback<BaseDataBean<AddRoomBean>> callback, String houseId, String roomId, AddRoomJson json) {
        repository.updateRoom(callback,houseId,roomId,json);
    }

    /**
     * Needs no house or account argument besides the callback.
     */
    public void checkVersion(Callback<BaseDataBean<CheckVersion>> callback) {
        repository.checkVersion(callback);
    }
}
