/*
 * Lets the user pick a place on a map. Fixes from the location client centre the map and draw the
 * user's marker. Each time the map stops moving, except after a row tap, its centre is
 * reverse-geocoded into a list of nearby places shown in the RecyclerView. A keyboard search
 * replaces that list with a city-wide keyword search, and tapping a row pans the map to that place
 * and marks it. The detail button looks up the marked place by uid and, on success, returns its
 * PoiDetailInfo to the caller with result code 100 and closes. selectedIndex, city and the
 * coordinates are shared across these callbacks, and the orientation sensor keeps the marker's
 * heading current.
 */
package com.priralia.onlink.view.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.priralia.onlink.R;
import com.priralia.onlink.view.activity.base.BaseAc;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.search.core.CityInfo;
import com.baidu.mapapi.search.core.PoiDetailInfo;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchOption;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.baidu.mapapi.utils.DistanceUtil;

import app.base.recycler.FooterLoadAdapter;
import app.base.recycler.ItemViewHolder;
import app.base.util.CustomToast;
import app.base.util.LocationUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Registers itself as the orientation-sensor listener and as the place-search result listener, so
 * sensor readings and search results arrive through the methods below.
 */
public class LocationAc extends BaseAc implements SensorEventListener, OnGetPoiSearchResultListener {
  private static String TAG = "LocationAc";
  @BindView(R.id.mMapView)
  public MapView mMapView;
  @BindView(R.id.rev_location)
  public RecyclerView location_rcy;
  @BindView(R.id.search_edit)
  public EditText search_edit;
  @BindView(R.id.search_rl)
  public RelativeLayout search_rl;
  @BindView(R.id.input_ll)
  public LinearLayout input_ll;
  private BaiduMap baiduMap;
  LocationClientOption locationOption = null;
  public LocationClient locationClient;
  /**
   * Created with the activity so the same instance is registered in initLocation and unregistered
   * in onDestroy.
   */
  public LocationReceiver locationListener = new LocationReceiver();
  private MyLocationData myLocationData;
  /**
   * True until the first valid fix; applyLocation uses it to do its zoom to 17 and reverse geocode
   * only once.
   */
  boolean firstLocate = true;
  private PoiSearch poiSearch = null;
  private SuggestionSearch suggestionSearch = null;
  /**
   * Page capacity for keyword searches; searchNearby always asks for page 0, so at most this many
   * results come back.
   */
  int pageSize = 20;
  /**
   * Rows from the latest reverse geocode of the map centre, kept apart from searchPois so a
   * not-found keyword search can show them again.
   */
  private List<PoiInfo> nearbyPois = new ArrayList<>();
  /**
   * Rows from the latest keyword search, shown instead of nearbyPois when that search succeeds.
   */
  private List<PoiInfo> searchPois = new ArrayList<>();
  /**
   * Last fix in bd09ll degrees; it stays 0,0 until the first fix, so pressing locate earlier
   * centres the map on 0,0.
   */
  private double longitude = 0;
  private double latitude = 0;
  /**
   * Previous orientation reading, compared in onSensorChanged so the marker is redrawn only when
   * the heading moves by more than one degree.
   */
  private Double lastDirection = 0.0;
  private float direction = 0f, accuracy = 0f;
  private String city = "";
  private FooterLoadAdapter<PoiInfo> adapter;
  /**
   * mapTarget is the map centre after the last finished move and is the origin for row distances;
   * myPosition is set once, at the first fix.
   */
  private LatLng mapTarget, myPosition;
  private String keyword = "";
  private GeoCoder geoCoder;

  /**
   * Index of the marked row in whatever list the adapter shows, or -1 for none; reset to -1
   * whenever a geocode or search answer replaces the list.
   */
  private int selectedIndex = -1;
  /**
   * Set by a row tap so that the next onMapStatusChangeFinish returns early.
   */
  private boolean itemSelected;
  private SensorManager sensorManager;

  @Override
  public int getLayoutId() {
    return R.layout.ac_location;
  }


  @Override
  public void initData() {

  }

  @Override
  public ViewModel initViewModel() {
    return null;
  }

  @Override
  public void initView() {
    mMapView.showZoomControls( false );
    sensorManager = (SensorManager)getSystemService( Context.SENSOR_SERVICE );
    // Orientation readings feed onSensorChanged, which updates the marker heading; the listener is
    // removed in onDestroy.
    sensorManager.registerListener( this, sensorManager.getDefaultSensor( Sensor.TYPE_ORIENTATION ), SensorManager.SENSOR_DELAY_UI );
    // The geocoder and search objects are created before initMap and initLocation, so they exist
    // when the first fix or map move calls into them.
    initGeoCoder();
    initSuggestionSearch();
    initPoiSearch();
    initMap();
    initLocation();
    // The listeners are set on baiduMap, so this call must follow initMap.
    initMapListeners();
    Handler mainHandler = new Handler( getMainLooper() );
    // Each row shows a place's name, its distance in metres from mapTarget and its address, with a
    // tick only on the row at selectedIndex.
    adapter = new FooterLoadAdapter<PoiInfo>( this, R.layout.item_poisearch ) {
      @Override
      public void bindItems(ItemViewHolder holder, final int position, List<PoiInfo> poi) {
        PoiInfo info = poi.get( position );
        String name = info.getName();
        // A distance of 0 is treated as not yet known, so it is computed from mapTarget and stored
        // on the PoiInfo; a place exactly at the centre is recomputed on every bind.
        if (info.getDistance() == 0){
          info.setDistance((int) DistanceUtil.getDistance(mapTarget, info.location));
        }
        // The int cast drops the fraction, so a place 250.7 m away is stored and shown as 250
        // through the string resource.
        String distance = String.format( getString( R.string.string_meters_away ), info.getDistance() );
        TextView tvTitle = holder.getView( R.id.tv_poil_item_detail );
        TextView tvDetail = holder.getView( R.id.tv_poil_item_adr );
        ImageView mcbChecked = holder.getView( R.id.iv_cheak_icon );
        if (position != selectedIndex) {
          mcbChecked.setVisibility( View.GONE );
        } else if (position == selectedIndex) {
          mcbChecked.setVisibility( View.VISIBLE );
        }
        tvTitle.setText( name );
        tvDetail.setText( distance + "|" + info.getAddress() );
        // A tap pans without changing zoom, then rebinds every row so only the tapped one shows
        // its tick.
        holder.itemView.setOnClickListener( new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            selectedIndex = position;
            itemSelected = true;
            final MapStatusUpdate update = MapStatusUpdateFactory
                .newLatLng( info.getLocation() );
            baiduMap.setMapStatus( update );
            notifyDataSetChanged();
          }
        } );
      }
    };
    location_rcy.setLayoutManager( new LinearLayoutManager( this ) );
    location_rcy.setAdapter( adapter );

    search_edit.setOnEditorActionListener( new TextView.OnEditorActionListener() {
      /**
       * @param actionId 点击的actionId，对应EditText的imeOptions
       * @return 返回false，不消费该事件
       */
      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only IME_ACTION_UNSPECIFIED starts a search, so a field set to another imeOptions action
        // never searches from the keyboard.
        if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED) {
          keyword = search_edit.getText().toString();
          searchNearby();
          //收起键盘
          InputMethodManager imm = (InputMethodManager) getSystemService( INPUT_METHOD_SERVICE );
          imm.hideSoftInputFromWindow( LocationAc.this.getWindow().getDecorView().getWindowToken(), 0 );
        }
        return false;
      }
    } );
  }

  /**
   * 隐藏键盘
   */
  private void hideKeyboard() {
    // 隐藏键盘
    InputMethodManager im = (InputMethodManager) getSystemService( INPUT_METHOD_SERVICE );
    // Does nothing when no view has focus or the focused view has no window token.
    if (im.isActive() && getCurrentFocus() != null) {
      if (getCurrentFocus().getWindowToken() != null) {
        im.hideSoftInputFromWindow( getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS );
      }
    }
  }

  @OnClick({R.id.btn_back, R.id.btn_locate, R.id.search_rl, R.id.search_iv, R.id.detail})
  public void onClick(View view) {
    // One handler serves all five bound views, switched on the view id.
    switch (view.getId()) {
      // Swaps the collapsed search bar for the input row and opens the keyboard on the edit text.
      case R.id.search_rl:
        showKeyboard( search_edit );
        search_rl.setVisibility( View.GONE );
        input_ll.setVisibility( View.VISIBLE );
        break;
      // Undoes the search_rl case: hides the keyboard and input row and shows the collapsed bar
      // again.
      case R.id.search_iv:
        hideKeyboard();
        input_ll.setVisibility( View.GONE );
        search_rl.setVisibility( View.VISIBLE );
        break;
      // Recentres on the last fix at zoom 18 and reverse-geocodes it; the move also ends in
      // onMapStatusChangeFinish, which asks for a geocode of the new centre too.
      case R.id.btn_locate:
        LatLng ll = new LatLng( latitude, longitude );
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.target( ll ).zoom( 18.0f );
        final MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus( builder.build() );
        baiduMap.animateMapStatus( mapStatusUpdate );
        baiduMap.setMapStatus( mapStatusUpdate );
        reverseGeocode( ll );
        break;

      case R.id.btn_back:
        finish();
        break;
      case R.id.detail:
        // Needs a marked row; selectedIndex points into the adapter's current items, which is why
        // every list replacement resets it.
        if (selectedIndex < 0) {
          CustomToast.showText( context, getString( R.string.string_location_choose_pls ) );
          return;
        }
        PoiDetailSearchOption searchOption = new PoiDetailSearchOption();
        searchOption.poiUids( adapter.getItems().get( selectedIndex ).getUid() );
        // The answer arrives in onGetPoiDetailResult(PoiDetailSearchResult), which hands the place
        // back to the caller.
        poiSearch.searchPoiDetail( searchOption );
        break;
    }
  }

  /**
   * 展示键盘
   */
  public void showKeyboard(EditText editText) {
    // The edit text takes focus before the keyboard is requested, so typed input goes to it.
    editText.requestFocus();
    // 弹出键盘
    InputMethodManager inputManager = (InputMethodManager)
        getSystemService( Context.INPUT_METHOD_SERVICE );
    inputManager.showSoftInput( editText, InputMethodManager.SHOW_IMPLICIT );
  }

  /**
   * Creates the geocoder; only its reverse-geocode answers do work, replacing nearbyPois and the
   * adapter list.
   */
  private void initGeoCoder() {
    // 初始化反地理编码
    geoCoder = GeoCoder.newInstance();
    // 创建 地理编码监听者
    OnGetGeoCoderResultListener geoCoderResultListener = new OnGetGeoCoderResultListener() {
      // 地理编码 (搜索模式是根据地址查询经纬度)
      @Override
      public void onGetGeoCodeResult(GeoCodeResult res) {

      }

      @Override
      public void onGetReverseGeoCodeResult(ReverseGeoCodeResult res) {
        // Each answer clears the selection and the old nearby list first, so after an error the
        // list shown is empty.
        selectedIndex = -1;
        if (nearbyPois != null) {
          nearbyPois.clear();
        }
        // On success the address's city is kept for later keyword searches; a null poi list leaves
        // nearbyPois empty.
        if (res.error.equals( SearchResult.ERRORNO.NO_ERROR )) {
          ReverseGeoCodeResult.AddressComponent address = res.getAddressDetail();
          city = address.city;
          if (res.getPoiList() != null) {
            nearbyPois = res.getPoiList();
          }
        } else {
          Toast.makeText( context, "该位置范围内无信息", Toast.LENGTH_SHORT ).show();
        }
        adapter.setItems( nearbyPois );
      }
    };
    geoCoder.setOnGetGeoCodeResultListener( geoCoderResultListener );

  }

  /**
   * 定位初始化
   */
  private void initLocation() {
    //声明LocationClient类
    locationClient = new LocationClient( getApplicationContext() );

    //LocationClientOption类用来设置定位SDK的定位方式。
    locationOption = new LocationClientOption();
    // 设置定位模式
    locationOption.setLocationMode( LocationClientOption.LocationMode.Hight_Accuracy );
    //可选，设置返回经纬度坐标类型
    //bd09ll：百度经纬度坐标；
    locationOption.setCoorType( "bd09ll" );

    // 可选，设置是否使用gps
    locationOption.setOpenGps( true );
    // 可选，设置是否当GPS有效时按照1S/1次频率输出GPS结果
    locationOption.setLocationNotify( false );
    // 可选，定位SDK内部是一个service，并放到了独立进程。
    // 设置是否在stop的时候杀死这个进程
    locationOption.setIgnoreKillProcess( true );
    // 可选，设置是否收集Crash信息
    locationOption.SetIgnoreCacheException( false );
    // 可选，设置是否允许模拟GPS结果
    locationOption.setEnableSimulateGps( false );
    //可选，设置是否需要位置描述信息
    locationOption.setIsNeedLocationDescribe( true );
    //可选，设置是否需要POI结果
    // 可以在BDLocation.getPoiList()中得到数据
    locationOption.setIsNeedLocationPoiList( true );
    // 可选，设置是否需要地址信息
    locationOption.setIsNeedAddress( true );
    // Options are applied before the listener is registered and the client started; fixes then
    // arrive in LocationReceiver.onReceiveLocation.
    locationClient.setLocOption( locationOption );
    //注册定位监听
    locationClient.registerLocationListener( locationListener );
    //启动定位sdk
    locationClient.start();
  }

  /**
   * 地图初始化
   */
  private void initMap() {
    // Turning on the location layer lets setMyLocationData draw the user's position and heading.
    baiduMap = mMapView.getMap();
    //普通地图
    baiduMap.setMapType( BaiduMap.MAP_TYPE_NORMAL );
    //开启定位图层
    baiduMap.setMyLocationEnabled( true );
  }

  /**
   * POI检索初始化
   */
  private void initPoiSearch() {
    poiSearch = PoiSearch.newInstance();
    // The activity itself receives keyword and detail results through its
    // OnGetPoiSearchResultListener methods.
    poiSearch.setOnGetPoiSearchResultListener( this );
  }

  private void initSuggestionSearch() {
    suggestionSearch = SuggestionSearch.newInstance();
    suggestionSearch.setOnGetSuggestionResultListener( new OnGetSuggestionResultListener() {
      @Override
      public void onGetSuggestionResult(SuggestionResult res) {
        // A null result or null suggestion list shows a not-found toast and stops.
        if (res == null || res.getAllSuggestions() == null) {
          Toast.makeText( context, "未找到结果", Toast.LENGTH_LONG )
              .show();
          return;
        }
        for (SuggestionResult.SuggestionInfo info : res.getAllSuggestions()) {
          if (info.key != null) {
            DecimalFormat df = new DecimalFormat( "######0" );
            String distance = df.format( DistanceUtil.getDistance( myPosition, info.pt ) );
          }
        }

      }
    } );
  }

  /**
   * 百度地图相关监听
   */
  private void initMapListeners() {

    // Only onMapStatusChangeFinish does work; the other callbacks here are empty.
    baiduMap.setOnMapLoadedCallback( new BaiduMap.OnMapLoadedCallback() {
      @Override
      public void onMapLoaded() {
      }
    } );

    baiduMap.setOnMapStatusChangeListener( new BaiduMap.OnMapStatusChangeListener() {

      @Override
      public void onMapStatusChangeStart(MapStatus status) {
      }

      @Override
      public void onMapStatusChangeStart(MapStatus status, int reason) {
      }

      @Override
      public void onMapStatusChange(MapStatus status) {
      }

      // Runs when any pan, zoom or animation ends, including moves made in code such as a row tap
      // or a new fix.
      @Override
      public void onMapStatusChangeFinish(MapStatus status) {
        //地图状态改变结束
        mapTarget = baiduMap.getMapStatus().target;
        // The move that a row's pick makes keeps the list and the pick as they are.
        if (itemSelected) {
          itemSelected = false;
          return;
        }
        if (nearbyPois != null) {
          nearbyPois.clear();
        }
        // The reply lands in onGetReverseGeoCodeResult, which rebuilds the nearby list around the
        // new centre.
        geoCoder.reverseGeoCode( new ReverseGeoCodeOption().location( mapTarget ) );

      }
    } );
  }

  /**
   * 地图定位获取定位信息等
   */
  public class LocationReceiver extends BDAbstractLocationListener {
    /**
     * Called by the location client for each fix.
     */
    @Override
    public void onReceiveLocation(BDLocation location) {
      //mMapView 销毁后不在处理新接收的位置
      if (location == null || mMapView == null) {
        return;
      }
      // city is written here and in onGetReverseGeoCodeResult; searchNearby uses whichever wrote
      // last.
      city = location.getCity();
      latitude = location.getLatitude();
      longitude = location.getLongitude();

      // Radius in metres, kept for the heading updates built in onSensorChanged.
      accuracy = location.getRadius();
      LatLng point = new LatLng( latitude, longitude );
      // 将当前点加入边界构建器
      LatLngBounds.Builder builder = new LatLngBounds.Builder();
      builder.include( point );
      final StringBuffer sb = new StringBuffer( 256 );
      String describeContents = LocationUtils.describeLocation( location, locationClient );
      if (!TextUtils.isEmpty( describeContents )) {
        sb.append( describeContents );
      }
      sb.toString();
      if (location == null || mMapView == null) {
        return;
      }
      // Only GPS, network and offline fix types update the marker and move the map; any other type
      // is ignored here.
      if (location.getLocType() == BDLocation.TypeGpsLocation || location.getLocType() == BDLocation.TypeNetWorkLocation || location.getLocType() == BDLocation.TypeOffLineLocation) {
        applyLocation( location );
        // 缩放地图
        // Every valid fix recentres the map at zoom 18, which also triggers the map-status
        // listener and a fresh nearby list.
        baiduMap.animateMapStatus( MapStatusUpdateFactory.newMapStatus( new MapStatus.Builder().target( point ).zoom( 18.0f ).build() ) );
      }
    }
  }

  // 更新定位图层；首次定位时移动地图到当前位置并反地理编码
  private void applyLocation(BDLocation location) {
    longitude = location.getLongitude();
    latitude = location.getLatitude();
    String address = location.getAddrStr();

    // The first fix animates to zoom 17 and reverse-geocodes its point; the receiver then animates
    // to zoom 18 at the same point.
    if (firstLocate) {
      myPosition = new LatLng( latitude, longitude );
      MapStatus status = new MapStatus.Builder().target( myPosition ).zoom( 17f ).build();
      baiduMap.animateMapStatus( MapStatusUpdateFactory.newMapStatus( status ) );
      firstLocate = false;
      geoCoder.reverseGeoCode( new ReverseGeoCodeOption().location( myPosition ) );
    }
    // This marker data carries no direction or accuracy; the next heading change over one degree
    // in onSensorChanged adds them back.
    MyLocationData.Builder locationBuilder = new MyLocationData.Builder();
    locationBuilder.latitude( location.getLatitude() );
    locationBuilder.longitude( location.getLongitude() );
    myLocationData = locationBuilder.build();
    baiduMap.setMyLocationData( myLocationData );
  }

  private void reverseGeocode(LatLng point) {
    // A null point is skipped, leaving the current list as it is.
    if (point == null) {
      return;
    }
    geoCoder.reverseGeoCode( new ReverseGeoCodeOption().location( point ) );
  }

  /**
   * 根据关键词在当前城市进行检索
   */
  public void searchNearby() {
    // Searches the whole city by keyword, not an area around the map centre; cityLimit(false) does
    // not restrict results to that city.
    poiSearch.searchInCity( new PoiCitySearchOption()
        .cityLimit( false )
        .city( city )
        .keyword( keyword )
        .pageCapacity( pageSize )
        .pageNum( 0 ) );
  }

  @Override
  public void onGetPoiResult(PoiResult result) {
    // A null or not-found result puts the nearby list back, so places around the centre stay
    // visible.
    selectedIndex = -1;
    if (searchPois != null) {
      searchPois.clear();
    }
    if ((result == null || result.error == SearchResult.ERRORNO.RESULT_NOT_FOUND)) {
      Toast.makeText( context, "未找到结果", Toast.LENGTH_LONG ).show();
      adapter.setItems( nearbyPois );
      return;
    }

    // Success shows the search results; no other error code calls setItems.
    if (result.error == SearchResult.ERRORNO.NO_ERROR) {
      searchPois = result.getAllPoi();
      adapter.setItems( searchPois );
    } else if (result.error == SearchResult.ERRORNO.AMBIGUOUS_KEYWORD) {
      String str = "在";
      for (CityInfo cityInfo : result.getSuggestCityList()) {
        str += cityInfo.city;
        str += ",";
      }
      str += "找到结果";
    }
  }

  @Override
  public void onGetPoiDetailResult(PoiDetailResult result) {
    // Shows the place's name and address in a toast, or a not-found toast on error.
    if (result.error != SearchResult.ERRORNO.NO_ERROR) {
      Toast.makeText( context, "抱歉，未找到结果", Toast.LENGTH_SHORT )
          .show();
    } else {
      Toast.makeText( context, result.getName() + ": " + result.getAddress(), Toast.LENGTH_SHORT )
          .show();
    }
  }

  @Override
  public void onGetPoiIndoorResult(PoiIndoorResult result) {

  }

  @Override
  protected void onPause() {
    // The map view follows the activity's pause and resume.
    super.onPause();
    //Map生命周期绑定
    mMapView.onPause();
  }

  @Override
  protected void onResume() {
    super.onResume();
    mMapView.onResume();
  }

  @Override
  protected void onDestroy() {
    // Releases the map view, location layer, location client, sensor listener and the three search
    // objects before the views are unbound.
    mMapView.onDestroy();
    //定位图层关闭
    baiduMap.setMyLocationEnabled( false );
    // 解注册定位监听
    if (locationClient != null)
      locationClient.unRegisterLocationListener( locationListener );
    if (locationClient != null)
      locationClient.stop();
    sensorManager.unregisterListener( this );
    poiSearch.destroy();
    suggestionSearch.destroy();
    geoCoder.destroy();
    // Last: BaseAc's onDestroy unbinds the views above.
    super.onDestroy();
  }


  @Override
  public void onSensorChanged(SensorEvent sensorEvent) {
    // For the orientation sensor, values[DATA_X] is the heading in degrees.
    double x = sensorEvent.values[SensorManager.DATA_X];
    // Redraws only on a change over one degree: 90.0 to 90.8 is skipped, 90.0 to 91.5 redraws;
    // lastDirection updates either way, so drift under a degree per reading is never drawn.
    if (Math.abs( x - lastDirection ) > 1.0) {
      direction = (float) x;
      myLocationData = new MyLocationData.Builder()
          .accuracy( accuracy )
          .direction( direction ).latitude( latitude )
          .longitude( longitude ).build();
      baiduMap.setMyLocationData( myLocationData );
    }
    lastDirection = x;
  }

  @Override
  public void onAccuracyChanged(Sensor sensor, int i) {

  }

  @Override
  public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailSearchResult) {
    // An error or an empty detail list shows a failure toast and keeps the activity open.
    if (poiDetailSearchResult.error != SearchResult.ERRORNO.NO_ERROR) {
      Toast.makeText( context, getString( R.string.string_getting_search_result_failed ), Toast.LENGTH_SHORT ).show();
    } else {
      List<PoiDetailInfo> poiDetailInfoList = poiDetailSearchResult.getPoiDetailInfoList();
      if (poiDetailInfoList == null || poiDetailInfoList.isEmpty()) {
        Toast.makeText( context, getString( R.string.string_getting_search_result_failed ), Toast.LENGTH_SHORT ).show();
        return;
      }
      // A non-null detail is returned under the extra key "poiDetailInfo" with result code 100,
      // and the activity finishes.
      for (int i = 0; i < poiDetailInfoList.size(); i++) {
        PoiDetailInfo poiDetailInfo = poiDetailInfoList.get( i );
        if (poiDetailInfo != null) {
          Intent intent = new Intent();
          intent.putExtra( "poiDetailInfo", poiDetailInfo );
          setResult( 100, intent );
          finish();
        }
      }
    }
  }
}
