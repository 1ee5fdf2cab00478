/*
 * A single shared Function that casts its argument to HouseRoomsBean, passes it to
 * RoomSortAc.requireBean and returns that same object.
 */
package app.ui.mine.callback;

import com.priralia.onlink.bean.HomeHouseListBean;
import com.priralia.onlink.view.activity.mine.RoomSortAc;

import java.util.function.Function;

public final class RoomSortFunction implements Function {
    public static final RoomSortFunction INSTANCE = new RoomSortFunction();

    private RoomSortFunction() {}

    @Override
    public final Object apply(Object obj) {
        // An argument of any other type throws ClassCastException.
        HomeHouseListBean.HouseFloorsBean.HouseRoomsBean bean = (HomeHouseListBean.HouseFloorsBean.HouseRoomsBean) obj;
        RoomSortAc.requireBean(bean);
        return bean;
    }
}
