/*
 * Carries out house, account, occupant, floor, room, message, alarm and upload requests on behalf
 * of a ResultViewModel. Each method builds one request object and passes it, together with the
 * caller's Callback, to a request helper inherited from BasePresenter. The class keeps no fields
 * of its own, so its methods share no state here. Results come back only through the Callback,
 * since every method returns void.
 */
package app.api;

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
import app.net.api.BasePresenter;

import okhttp3.MultipartBody;

import java.util.List;

/**
 * Every method here forwards one call from getApi() to the BasePresenter request helpers and hands
 * the result to the caller's callback. requestWithLoading is used by default.
 * requestWithoutLoading is used for the mark-read calls, the house verification code, and calls
 * where the caller passes isShowLoading as false.
 */
public class HouseApi extends BasePresenter implements app.net.api.HouseApi {


    /**
     * Passes the view model straight to BasePresenter and keeps no copy, so the requests below
     * depend only on the inherited state.
     */
    public HouseApi(ResultViewModel viewModel) {
        super(viewModel);
    }

    /**
     * Passes houseId, nodeType, keyword and the paging values in the order received, with pageSize
     * ahead of pageNo as in the other paged calls in this class.
     */
    @Override
    public void searchDevices(Callback<BaseDataBean<HomeDeviceBean>> callback, String houseId, Integer nodeType, String keyword, Integer pageSize, Integer pageNo) {
        requestWithLoading(getApi().searchDevicePage(houseId, nodeType, keyword, pageSize, pageNo), callback);
    }

    /**
     * The BindPhoneJson body is forwarded as given, with no field checked or filled in here, so
     * the caller must complete it before calling.
     */
    @Override
    public void bindPhone(Callback<BaseDataBean<String>> callback, BindPhoneJson json) {
        requestWithLoading( getApi().bindPhone(json), callback);
    }

    /**
     * state is passed after the paging values and is an Integer, so it may be null; how a null
     * filter is read is left to getOccupantPage.
     */
    @Override
    public void getOccupants(Callback<BaseDataBean<OccupantBean>> callback, String houseId, Integer pageSize, Integer pageNo, Integer state) {
        requestWithLoading(getApi().getOccupantPage(houseId, pageSize, pageNo, state), callback);
    }



    /**
     * Takes only houseId, unlike getOccupantDetail, which also names an occupant; both deliver a
     * HomeDetailBean.
     */
    @Override
    public void getOwnOccupantDetail(Callback<BaseDataBean<HomeDetailBean>> callback, String houseId) {
        requestWithLoading(getApi().getOwnOccupantDetail(houseId), callback);
    }

    /**
     * The public name differs from the request it builds: it calls setAccountInfo and hands back
     * the AccountInfoBean the request yields.
     */
    @Override
    public void updateAccountInfo(Callback<BaseDataBean<AccountInfoBean>> callback, AccountInfoJson json) {
        requestWithLoading(getApi().setAccountInfo(json), callback);
    }

    /**
     * Takes no phone number, unlike sendBindPhoneCode, so nothing about the target phone is sent
     * from this method.
     */
    @Override
    public void sendChangePhoneCode(Callback<BaseDataBean<String>> callback) {
        requestWithLoading(getApi().sendChangePhoneCode(), callback);
    }

    /**
     * Builds the same deleteHouse(houseId) request as deleteHouse further down, so a change to one
     * should be mirrored in the other.
     */
    @Override
    public void removeHouse(Callback<BaseDataBean<String>> callback, String houseId) {
        requestWithLoading(getApi().deleteHouse(houseId), callback);
    }

    @Override
    public void markMessagesRead(Callback<BaseDataBean<String>> callback, List<String> messageIds) {
        // Like the other mark-read calls, this runs without the loading helper.
        requestWithoutLoading(getApi().markMessagesRead(messageIds), callback);
    }

    /**
     * Shares ChangeHouseInfoJson and ChangeHouseInfoBean with updateHouseInfo but sends no
     * houseId, because no house exists yet to address.
     */
    @Override
    public void createHouse(Callback<BaseDataBean<ChangeHouseInfoBean>> callback, ChangeHouseInfoJson json) {
        requestWithLoading( getApi().createHouse(json), callback);
    }

    @Override
    public void getHouseDevices(Callback<BaseDataBean<HomeDeviceBean>> callback, String houseId, String floorId, String roomId, Integer pageSize, Integer pageNo) {
        // The five nulls leave those getDevicePage filters unset, and the 1 is passed in the slot
        // before pageSize. SceneApi.getGateways puts its 1 two slots earlier, so the two calls
        // ask for different filters. Count positions against the getDevicePage signature before
        // moving the 1 in either call.
        requestWithLoading(getApi().getDevicePage(houseId, floorId, roomId, null, null, null, null, null, 1, pageSize, pageNo), callback);
    }

    /**
     * The parameters arrive as pageNo then pageSize but go to getLoginLogs as pageSize then
     * pageNo, so swapping them at the call would change which value is read as the page size.
     * Example: getLoginLogs(cb, 2, 20) sends pageSize 20 and pageNo 2.
     */
    @Override
    public void getLoginLogs(Callback<BaseDataBean<LoginLogBean>> callback, Integer pageNo, Integer pageSize) {
        requestWithLoading(getApi().getLoginLogs(pageSize, pageNo), callback);
    }

    /**
     * houseId comes before the list here. This is the reverse of the list-first order used by
     * SceneApi's sortScenes, sortTimers and sortSmarts.
     */
    @Override
    public void sortFloors(Callback<BaseDataBean<String>> callback, String houseId, List<FloorSortJson> floors) {
        requestWithLoading(getApi().sortFloorInfo(houseId, floors), callback);
    }

    /**
     * Sends the whole rooms list in one request, with its entries in the order the caller
     * supplied.
     */
    @Override
    public void sortRooms(Callback<BaseDataBean<String>> callback, String houseId, List<RoomSortJson> rooms) {
        requestWithLoading(getApi().sortRoomInfo(houseId, rooms), callback);
    }

    @Override
    public void markNewsRead(Callback<BaseDataBean<String>> callback, List<String> newsIds) {
        // Like the other mark-read calls, this runs without the loading helper.
        requestWithoutLoading(getApi().browseNews(newsIds), callback);
    }

    @Override
    public void markAlarmsRead(Callback<BaseDataBean<String>> callback, String houseId, List<String> alarmIds) {
        // Like the other mark-read calls, this runs without the loading helper.
        requestWithoutLoading(getApi().markAlarmsRead(houseId, alarmIds), callback);
    }

    /**
     * The flag only picks the helper. Both branches send the same user info request (getUserInfo)
     * to the same callback.
     */
    @Override
    public void getLoginInfo(Callback<BaseDataBean<LoginInfoBean>> callback, boolean isShowLoading) {
        // Each branch calls getUserInfo itself, so only one request object is built per call.
        if (isShowLoading) {
            requestWithLoading(getApi().getUserInfo(), callback);
        } else {
            requestWithoutLoading(getApi().getUserInfo(), callback);
        }
    }

    /**
     * Passes houseId then occupantId, the same order that getOccupantDetail, editOccupant and
     * approveOccupant use.
     */
    @Override
    public void deleteOccupant(Callback<BaseDataBean<String>> callback, String houseId, String occupantId) {
        requestWithLoading(getApi().deleteOccupant(houseId, occupantId), callback);
    }

    @Override
    public void verifyPhone(Callback<BaseDataBean<String>> callback, VerifyPhoneJson json) {
        requestWithLoading(getApi().verifyPhone(json), callback);
    }

    /**
     * The result is a single AlarmsLogPageBean page, addressed by houseId with pageSize before
     * pageNo.
     */
    @Override
    public void getAlarmLogs(Callback<BaseDataBean<AlarmsLogPageBean>> callback, String houseId, Integer pageSize, Integer pageNo) {
        requestWithLoading( getApi().getAlarmsLogs(houseId, pageSize, pageNo), callback);
    }

    /**
     * floorId selects the floor and the body carries its new values. The reply is the same
     * AddFloorBean type that addFloor returns.
     */
    @Override
    public void updateFloor(Callback<BaseDataBean<AddFloorBean>> callback, String houseId, String floorId, AddFloorJson json) {
        requestWithLoading(getApi().updateFloorInfo(houseId, floorId, json), callback);
    }

    /**
     * Unbinding takes no argument, while bindWeixin passes a code; unbindQq and bindQq follow the
     * same pattern with an access token.
     */
    @Override
    public void unbindWeixin(Callback<BaseDataBean<String>> callback) {
        requestWithLoading(getApi().weixinUnbind(), callback);
    }

    /**
     * Uses the same ChangePwdJson body type as setPassword but calls changePassword on getApi(),
     * so the two are separate requests.
     */
    @Override
    public void changePassword(Callback<BaseDataBean<String>> callback, ChangePwdJson json) {
        requestWithLoading(getApi().changePassword(json), callback);
    }

    @Override
    public void submitSuggestion(Callback<BaseDataBean<SuggestionBean>> callback, SuggestionJson json) {
        requestWithLoading(getApi().submitSuggestion(json), callback);
    }

    @Override
    public void getOccupantDetail(Callback<BaseDataBean<HomeDetailBean>> callback, String houseId, String occupantId) {
        requestWithLoading(getApi().occupantDetail(houseId, occupantId), callback);
    }

    /**
     * smsId is the only key sent for this lookup.
     */
    @Override
    public void getPushDetail(Callback<BaseDataBean<PushDetailBean>> callback, String smsId) {
        requestWithLoading(getApi().getPushDetail(smsId), callback);
    }

    /**
     * The room is addressed by houseId and roomId alone; no floorId is sent.
     */
    @Override
    public void deleteRoom(Callback<BaseDataBean<String>> callback, String houseId, String roomId) {
        requestWithLoading(getApi().deleteRoom(houseId, roomId), callback);
    }

    /**
     * Shares the AddOccupantJson body type with createInviteQrCode, but this call returns an
     * AddOccupantBean.
     */
    @Override
    public void addOccupant(Callback<BaseDataBean<AddOccupantBean>> callback, String houseId, AddOccupantJson json) {
        requestWithLoading(getApi().addOccupant(houseId, json), callback);
    }

    /**
     * Uses the loading helper, while SceneApi.getIcons sends the same getDeviceIcons request
     * without it.
     */
    @Override
    public void getDeviceIcons(Callback<BaseDataBean<DeviceIconBean>> callback, String type, Integer pageSize, Integer pageNo) {
        requestWithLoading(getApi().getDeviceIcons(type, pageSize, pageNo), callback);
    }

    @Override
    public void setPassword(Callback<BaseDataBean<String>> callback, ChangePwdJson json) {
        requestWithLoading( getApi().setPassword(json), callback);
    }

    @Override
    public void sendHouseVerificationCode(Callback<BaseDataBean<String>> callback, String houseId) {
        // The house code is sent without the loading helper.
        requestWithoutLoading(getApi().sendHouseVerificationCode(houseId), callback);
    }

    @Override
    public void getTemplates(Callback<BaseDataBean<TemplatesBean>> callback) {
        requestWithLoading(getApi().getRoomTemplateList(), callback);
    }

    @Override
    public void checkVersion(Callback<BaseDataBean<CheckVersion>> callback) {
        requestWithLoading(getApi().getCheckVersion(), callback);
    }

    /**
     * Sends the same AddOccupantJson body that addOccupant takes to occupantQRCode, and the
     * callback receives a String instead of an AddOccupantBean.
     */
    @Override
    public void createInviteQrCode(Callback<BaseDataBean<String>> callback, String houseId, AddOccupantJson json) {
        requestWithLoading(getApi().occupantQRCode(houseId,json), callback);
    }

    /**
     * The second argument is fixed to false, the same value that SceneApi and TimelineApi pass, so
     * callers cannot change it through this method.
     */
    @Override
    public void getHouseStructure(Callback<BaseDataBean<HomeHouseListBean>> callback, String houseId) {
        requestWithLoading(getApi().getHouseStructure(houseId, false), callback);
    }

    @Override
    public void deleteFloor(Callback<BaseDataBean<String>> callback, String houseId, String floorId) {
        requestWithLoading(getApi().deleteFloorInfo(houseId,floorId), callback);
    }

    /**
     * Sends no paging arguments; the result is a List of FloorListBean wrapped in BaseDataBean,
     * not a page bean.
     */
    @Override
    public void getFloorList(Callback<BaseDataBean<List<FloorListBean>>> callback, String houseId) {
        requestWithLoading(getApi().getFloorListInfo(houseId), callback);
    }

    @Override
    public void sendBindPhoneCode(Callback<BaseDataBean<String>> callback, String phoneNumber) {
        requestWithLoading(getApi().sendBindPhoneCode(phoneNumber), callback);
    }

    /**
     * As in getLoginInfo, isShowLoading only chooses between the loading and non-loading helper
     * for one getDictionaryInfo(code) request.
     */
    @Override
    public void getDataDictionary(Callback<BaseDataBean<DataDictionary>> callback, String code, boolean isShowLoading) {
        if (isShowLoading) {
            requestWithLoading(getApi().getDictionaryInfo(code), callback);
        } else {
            requestWithoutLoading(getApi().getDictionaryInfo(code), callback);
        }
    }

    @Override
    public void getBanners(Callback<BaseDataBean<List<HomeBannerBean>>> callback, String positionType) {
        // The first two arguments are fixed string literals, so only positionType comes from the
        // caller. getNews sends the same two literals.
        requestWithLoading(getApi().getHomeBanner("Onlink", "Android", positionType), callback);
    }

    /**
     * This request is separate from removeHouse and deleteHouse: it calls quitHouse on getApi()
     * with the same houseId.
     */
    @Override
    public void quitHouse(Callback<BaseDataBean<String>> callback, String houseId) {
        requestWithLoading( getApi().quitHouse(houseId), callback);
    }

    /**
     * Builds the same sendBindPhoneCode(phoneNumber) request as sendBindPhoneCode above, so the
     * two methods differ only in name.
     */
    @Override
    public void sendVerificationCode(Callback<BaseDataBean<String>> callback, String phoneNumber) {
        requestWithLoading(getApi().sendBindPhoneCode(phoneNumber), callback);
    }

    /**
     * Mirrors updateFloor: roomId selects the room, and the reply type AddRoomBean is shared with
     * addRoom.
     */
    @Override
    public void updateRoom(Callback<BaseDataBean<AddRoomBean>> callback, String houseId, String roomId, AddRoomJson json) {
        requestWithLoading( getApi().updateRoomInfo(houseId, roomId, json), callback);
    }

    /**
     * houseId is the house the device currently belongs to in this call; the rest of the transfer
     * travels in the TransferDeviceJson body.
     */
    @Override
    public void transferDevice(Callback<BaseDataBean<String>> callback, String houseId, TransferDeviceJson json) {
        requestWithLoading( getApi().transferDevice(houseId, json), callback);
    }

    /**
     * Adds one room per request, while addRooms sends a list of the same AddRoomJson type in a
     * single addRoomsBatch call.
     */
    @Override
    public void addRoom(Callback<BaseDataBean<AddRoomBean>> callback, String houseId, AddRoomJson json) {
        requestWithLoading( getApi().addRoomInfo(houseId, json), callback);
    }

    @Override
    public void getTemplateRooms(Callback<BaseDataBean<List<AddRoomBean>>> callback, String templateId) {
        requestWithLoading(getApi().getTemplateRooms(templateId), callback);
    }

    /**
     * Builds its request through getApiWithContentType("multipart/form-data") rather than
     * getApi(), so keep that content type if this call is moved to another builder.
     */
    @Override
    public void uploadFile(Callback<BaseDataBean<UploadFileBean>> callback, MultipartBody.Part file) {
        requestWithLoading(getApiWithContentType("multipart/form-data").uploadFileInfo(file), callback);
    }

    @Override
    public void editOccupant(Callback<BaseDataBean<String>> callback, String houseId, String occupantId, OccupantJson json) {
        requestWithLoading(getApi().occupantEdit(houseId, occupantId, json), callback);
    }

    @Override
    public void bindQq(Callback<BaseDataBean<String>> callback, String accessToken) {
        requestWithLoading(getApi().qqBind(accessToken), callback);
    }

    @Override
    public void transferHouse(Callback<BaseDataBean<String>> callback, String houseId, TransferHouseJson json) {
        requestWithLoading(getApi().transferHouse(houseId, json), callback);
    }

    @Override
    public void updateHouseInfo(Callback<BaseDataBean<ChangeHouseInfoBean>> callback, String houseId, ChangeHouseInfoJson json) {
        requestWithLoading( getApi().houseUpdate(houseId, json), callback);
    }

    /**
     * Unlike uploadFile, this goes through plain getApi() with houseId and the part, and its
     * callback gets a String instead of an UploadFileBean.
     */
    @Override
    public void uploadHouseFile(Callback<BaseDataBean<String>> callback, String houseId, MultipartBody.Part file) {
        requestWithLoading(getApi().uploadHouseFile(houseId, file), callback);
    }

    /**
     * After the two fixed literals, pageSize goes before pageNo, and the page comes back as a
     * NewsPageBean.
     */
    @Override
    public void getNews(Callback<BaseDataBean<NewsPageBean>> callback, Integer pageSize, Integer pageNo) {
        requestWithLoading( getApi().getHomeNews("Onlink", "Android", pageSize, pageNo), callback);
    }

    /**
     * Sends the same request as removeHouse.
     */
    @Override
    public void deleteHouse(Callback<BaseDataBean<String>> callback, String houseId) {
        requestWithLoading(getApi().deleteHouse(houseId), callback);
    }

    @Override
    public void addFloor(Callback<BaseDataBean<AddFloorBean>> callback, String houseId, AddFloorJson json) {
        requestWithLoading(getApi().addFloorInfo(houseId, json), callback);
    }

    @Override
    public void unbindQq(Callback<BaseDataBean<String>> callback) {
        requestWithLoading(getApi().qqUnbind(), callback);
    }

    @Override
    public void bindWeixin(Callback<BaseDataBean<String>> callback, String code) {
        requestWithLoading(getApi().weixinBind(code), callback);
    }

    /**
     * messageList takes pageSize then pageNo, with no house or other filter.
     */
    @Override
    public void getMessages(Callback<BaseDataBean<MessagePageBean>> callback, Integer pageSize, Integer pageNo) {
        requestWithLoading( getApi().messageList(pageSize, pageNo), callback);
    }

    /**
     * The device order is sent as FloorSortJson entries, the same element type sortFloors uses,
     * and devicesSort receives houseId first.
     */
    @Override
    public void sortDevices(Callback<BaseDataBean<String>> callback, String houseId, List<FloorSortJson> devices) {
        requestWithLoading( getApi().devicesSort(houseId, devices), callback);
    }

    /**
     * Returns an OccupantBean rather than the String that deleteOccupant and editOccupant return.
     */
    @Override
    public void approveOccupant(Callback<BaseDataBean<OccupantBean>> callback, String houseId, String occupantId, ApprovalOccupantJson json) {
        requestWithLoading(getApi().approveOccupant(houseId, occupantId, json), callback);
    }

    @Override
    public void addRooms(Callback<BaseDataBean<String>> callback, String houseId, List<AddRoomJson> rooms) {
        requestWithLoading(getApi().addRoomsBatch(houseId, rooms), callback);
    }
}
