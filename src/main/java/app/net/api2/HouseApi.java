/*
 * House, floor, room, occupant, account, message, news, alarm and upload requests go through this
 * thin wrapper around the app.net.api HouseApi. The constructor gives the delegate to BaseApi, and
 * the methods read it back as api. Each method forwards its callback and arguments in the order
 * received and returns void, so results reach callers only through the callback. Nothing is
 * validated or reordered here. The order of the paging arguments differs between methods, and
 * because both paging values are Integer, a swap still compiles.
 */
package app.net.api2;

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
import app.net.api2.base.BaseApi;

import okhttp3.MultipartBody;

import java.util.List;

/**
 * Pass-through over the HouseApi of app.net.api, which shares this class's simple name, so it is
 * written fully qualified. Each method calls the delegate of the same name.
 */
public class HouseApi extends BaseApi<app.net.api.HouseApi> {

    /**
     * Inside this class the simple name HouseApi means this class itself. The parameter type must
     * therefore stay fully qualified to mean the delegate.
     */
    public HouseApi(app.net.api.HouseApi api) {
        super(api);
    }

    /**
     * The FloorSortJson list reference is forwarded unchanged. sortDevices uses the same element
     * type.
     */
    public void sortFloors(Callback<BaseDataBean<String>> callback, String houseId, List<FloorSortJson> floors) {
        api.sortFloors(callback, houseId, floors);
    }

    /**
     * Page size comes before page number here. Calling it with (1, 20) instead of (20, 1) compiles
     * and sends the values the other way round.
     */
    public void getAlarmLogs(Callback<BaseDataBean<AlarmsLogPageBean>> callback, String houseId, Integer pageSize, Integer pageNo) {
        api.getAlarmLogs(callback, houseId, pageSize, pageNo);
    }

    /**
     * The page size comes before the page number.
     */
    public void searchDevices(Callback<BaseDataBean<HomeDeviceBean>> callback, String houseId, Integer nodeType, String keyword, Integer pageSize, Integer pageNo) {
        api.searchDevices(callback, houseId, nodeType, keyword, pageSize, pageNo);
    }

    /**
     * isShowLoading is passed through to the delegate unchanged.
     */
    public void getDataDictionary(Callback<BaseDataBean<DataDictionary>> callback, String code, boolean isShowLoading) {
        api.getDataDictionary(callback, code, isShowLoading);
    }

    public void getFloorList(Callback<BaseDataBean<List<FloorListBean>>> callback, String houseId) {
        api.getFloorList(callback, houseId);
    }

    /**
     * Takes only a house id. HomeApi.getHouseStructure also takes statistics and showLoading
     * flags.
     */
    public void getHouseStructure(Callback<BaseDataBean<HomeHouseListBean>> callback, String houseId) {
        api.getHouseStructure(callback, houseId);
    }

    public void getLoginInfo(Callback<BaseDataBean<LoginInfoBean>> callback, boolean isShowLoading) {
        api.getLoginInfo(callback, isShowLoading);
    }

    /**
     * Here pageNo is the first Integer and pageSize the second, the reverse of getMessages,
     * getNews and getAlarmLogs. A call written as getLoginLogs(cb, 20, 1) compiles but sends 20 as
     * pageNo.
     */
    public void getLoginLogs(Callback<BaseDataBean<LoginLogBean>> callback, Integer pageNo, Integer pageSize) {
        api.getLoginLogs(callback, pageNo, pageSize);
    }

    /**
     * getMessages and getNews both take page size before page number, as searchDevices does.
     */
    public void getMessages(Callback<BaseDataBean<MessagePageBean>> callback, Integer pageSize, Integer pageNo) {
        api.getMessages(callback, pageSize, pageNo);
    }

    public void getBanners(Callback<BaseDataBean<List<HomeBannerBean>>> callback, String positionType) {
        api.getBanners(callback, positionType);
    }

    public void getNews(Callback<BaseDataBean<NewsPageBean>> callback, Integer pageSize, Integer pageNo) {
        api.getNews(callback, pageSize, pageNo);
    }

    /**
     * Both occupant-detail calls report a HomeDetailBean. getOwnOccupantDetail below needs no
     * occupantId.
     */
    public void getOccupantDetail(Callback<BaseDataBean<HomeDetailBean>> callback, String houseId, String occupantId) {
        api.getOccupantDetail(callback, houseId, occupantId);
    }

    public void getOwnOccupantDetail(Callback<BaseDataBean<HomeDetailBean>> callback, String houseId) {
        api.getOwnOccupantDetail(callback, houseId);
    }

    /**
     * state is a nullable Integer placed after the paging pair. All three values are forwarded
     * even when null.
     */
    public void getOccupants(Callback<BaseDataBean<OccupantBean>> callback, String houseId, Integer pageSize, Integer pageNo, Integer state) {
        api.getOccupants(callback, houseId, pageSize, pageNo, state);
    }

    public void getPushDetail(Callback<BaseDataBean<PushDetailBean>> callback, String smsId) {
        api.getPushDetail(callback, smsId);
    }

    /**
     * floorId and roomId are forwarded as given, null included, followed by size and then number.
     */
    public void getHouseDevices(Callback<BaseDataBean<HomeDeviceBean>> callback, String houseId, String floorId, String roomId, Integer pageSize, Integer pageNo) {
        api.getHouseDevices(callback, houseId, floorId, roomId, pageSize, pageNo);
    }

    /**
     * Has the same parameters as HomeApi.getDeviceIcons, but goes through this house delegate.
     */
    public void getDeviceIcons(Callback<BaseDataBean<DeviceIconBean>> callback, String type, Integer pageSize, Integer pageNo) {
        api.getDeviceIcons(callback, type, pageSize, pageNo);
    }

    /**
     * Template rooms come back as AddRoomBean, the type that addRoom and updateRoom also report.
     */
    public void getTemplateRooms(Callback<BaseDataBean<List<AddRoomBean>>> callback, String templateId) {
        api.getTemplateRooms(callback, templateId);
    }

    public void getTemplates(Callback<BaseDataBean<TemplatesBean>> callback) {
        api.getTemplates(callback);
    }

    /**
     * Sends the same request as deleteHouse; nothing calls it.
     */
    public void removeHouse(Callback<BaseDataBean<String>> callback, String houseId) {
        api.removeHouse(callback, houseId);
    }

    public void sortRooms(Callback<BaseDataBean<String>> callback, String houseId, List<RoomSortJson> rooms) {
        api.sortRooms(callback, houseId, rooms);
    }

    public void quitHouse(Callback<BaseDataBean<String>> callback, String houseId) {
        api.quitHouse(callback, houseId);
    }

    /**
     * Takes only the callback. sendBindPhoneCode below takes the number explicitly.
     */
    public void sendChangePhoneCode(Callback<BaseDataBean<String>> callback) {
        api.sendChangePhoneCode(callback);
    }

    public void sendBindPhoneCode(Callback<BaseDataBean<String>> callback, String phoneNumber) {
        api.sendBindPhoneCode(callback, phoneNumber);
    }

    /**
     * setPassword and changePassword take the same ChangePwdJson body and both answer with
     * BaseDataBean<String>. Only the delegate method chosen tells the two requests apart.
     */
    public void setPassword(Callback<BaseDataBean<String>> callback, ChangePwdJson json) {
        api.setPassword(callback, json);
    }

    /**
     * Keyed only by the house id, with no phone argument.
     */
    public void sendHouseVerificationCode(Callback<BaseDataBean<String>> callback, String houseId) {
        api.sendHouseVerificationCode(callback, houseId);
    }

    /**
     * updateFloor reports the same AddFloorBean but also needs the floorId.
     */
    public void addFloor(Callback<BaseDataBean<AddFloorBean>> callback, String houseId, AddFloorJson json) {
        api.addFloor(callback, houseId, json);
    }

    public void transferDevice(Callback<BaseDataBean<String>> callback, String houseId, TransferDeviceJson json) {
        api.transferDevice(callback, houseId, json);
    }

    /**
     * createHouse and updateHouseInfo share ChangeHouseInfoJson and ChangeHouseInfoBean. Only the
     * update needs a houseId.
     */
    public void createHouse(Callback<BaseDataBean<ChangeHouseInfoBean>> callback, ChangeHouseInfoJson json) {
        api.createHouse(callback, json);
    }

    public void transferHouse(Callback<BaseDataBean<String>> callback, String houseId, TransferHouseJson json) {
        api.transferHouse(callback, houseId, json);
    }

    /**
     * Takes the same AddOccupantJson as addOccupant, but reports a String instead of an
     * AddOccupantBean.
     */
    public void createInviteQrCode(Callback<BaseDataBean<String>> callback, String houseId, AddOccupantJson json) {
        api.createInviteQrCode(callback, houseId, json);
    }

    /**
     * unbindQq and unbindWeixin take only the callback, while bindQq takes an accessToken and
     * bindWeixin takes a code.
     */
    public void unbindQq(Callback<BaseDataBean<String>> callback) {
        api.unbindQq(callback);
    }

    public void addOccupant(Callback<BaseDataBean<AddOccupantBean>> callback, String houseId, AddOccupantJson json) {
        api.addOccupant(callback, houseId, json);
    }

    public void unbindWeixin(Callback<BaseDataBean<String>> callback) {
        api.unbindWeixin(callback);
    }

    /**
     * addRooms takes a list of the same AddRoomJson in one call and reports only a String.
     */
    public void addRoom(Callback<BaseDataBean<AddRoomBean>> callback, String houseId, AddRoomJson json) {
        api.addRoom(callback, houseId, json);
    }

    /**
     * The part is passed through untouched and is expected to be built by the caller.
     */
    public void uploadHouseFile(Callback<BaseDataBean<String>> callback, String houseId, MultipartBody.Part file) {
        api.uploadHouseFile(callback, houseId, file);
    }

    public void submitSuggestion(Callback<BaseDataBean<SuggestionBean>> callback, SuggestionJson json) {
        api.submitSuggestion(callback, json);
    }

    /**
     * Same multipart part as uploadHouseFile, but with no house id, and it returns an
     * UploadFileBean.
     */
    public void uploadFile(Callback<BaseDataBean<UploadFileBean>> callback, MultipartBody.Part file) {
        api.uploadFile(callback, file);
    }

    /**
     * Reports an OccupantBean, the same type that getOccupants pages. editOccupant reports only a
     * String.
     */
    public void approveOccupant(Callback<BaseDataBean<OccupantBean>> callback, String houseId, String occupantId, ApprovalOccupantJson json) {
        api.approveOccupant(callback, houseId, occupantId, json);
    }

    public void verifyPhone(Callback<BaseDataBean<String>> callback, VerifyPhoneJson json) {
        api.verifyPhone(callback, json);
    }

    public void addRooms(Callback<BaseDataBean<String>> callback, String houseId, List<AddRoomJson> list) {
        api.addRooms(callback, houseId, list);
    }

    public void bindPhone(Callback<BaseDataBean<String>> callback, BindPhoneJson json) {
        api.bindPhone(callback, json);
    }

    public void bindQq(Callback<BaseDataBean<String>> callback, String accessToken) {
        api.bindQq(callback, accessToken);
    }

    public void bindWeixin(Callback<BaseDataBean<String>> callback, String code) {
        api.bindWeixin(callback, code);
    }

    /**
     * Scoped by houseId, unlike markMessagesRead and markNewsRead, which take only their id lists.
     * Each list reference is forwarded unchanged, empty or not.
     */
    public void markAlarmsRead(Callback<BaseDataBean<String>> callback, String houseId, List<String> alarmIds) {
        api.markAlarmsRead(callback, houseId, alarmIds);
    }

    public void markMessagesRead(Callback<BaseDataBean<String>> callback, List<String> messageIds) {
        api.markMessagesRead(callback, messageIds);
    }

    public void markNewsRead(Callback<BaseDataBean<String>> callback, List<String> newsIds) {
        api.markNewsRead(callback, newsIds);
    }

    public void updateAccountInfo(Callback<BaseDataBean<AccountInfoBean>> callback, AccountInfoJson json) {
        api.updateAccountInfo(callback, json);
    }

    public void updateFloor(Callback<BaseDataBean<AddFloorBean>> callback, String houseId, String floorId, AddFloorJson json) {
        api.updateFloor(callback, houseId, floorId, json);
    }

    public void updateHouseInfo(Callback<BaseDataBean<ChangeHouseInfoBean>> callback, String houseId, ChangeHouseInfoJson json) {
        api.updateHouseInfo(callback, houseId, json);
    }

    public void editOccupant(Callback<BaseDataBean<String>> callback, String houseId, String occupantId, OccupantJson json) {
        api.editOccupant(callback, houseId, occupantId, json);
    }

    public void changePassword(Callback<BaseDataBean<String>> callback, ChangePwdJson json) {
        api.changePassword(callback, json);
    }

    public void updateRoom(Callback<BaseDataBean<AddRoomBean>> callback, String houseId, String roomId, AddRoomJson json) {
        api.updateRoom(callback, houseId, roomId, json);
    }

    /**
     * Takes only the callback and reports a CheckVersion.
     */
    public void checkVersion(Callback<BaseDataBean<CheckVersion>> callback) {
        api.checkVersion(callback);
    }

    /**
     * The delete methods pair houseId with the id of what is removed. deleteHouse takes houseId
     * alone.
     */
    public void deleteFloor(Callback<BaseDataBean<String>> callback, String houseId, String floorId) {
        api.deleteFloor(callback, houseId, floorId);
    }

    public void deleteHouse(Callback<BaseDataBean<String>> callback, String houseId) {
        api.deleteHouse(callback, houseId);
    }

    public void deleteOccupant(Callback<BaseDataBean<String>> callback, String houseId, String occupantId) {
        api.deleteOccupant(callback, houseId, occupantId);
    }

    public void deleteRoom(Callback<BaseDataBean<String>> callback, String houseId, String roomId) {
        api.deleteRoom(callback, houseId, roomId);
    }

    /**
     * The list is typed List<FloorSortJson>, the same element type sortFloors uses, not a
     * device-specific class.
     */
    public void sortDevices(Callback<BaseDataBean<String>> callback, String houseId, List<FloorSortJson> devices) {
        api.sortDevices(callback, houseId, devices);
    }
}
