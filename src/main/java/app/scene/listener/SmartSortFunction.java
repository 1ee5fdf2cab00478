/*
 * Singleton raw Function that casts each input to SmartListBean, hands it to
 * SmartSortAc.identityBean and returns that same object. Any other input type throws
 * ClassCastException.
 */
package app.scene.listener;

import com.priralia.onlink.bean.SmartListBean;
import com.priralia.onlink.view.activity.scene.SmartSortAc;

import java.util.function.Function;

public final class SmartSortFunction implements Function {
	public static final SmartSortFunction instance = new SmartSortFunction();

	private SmartSortFunction() {
	}

	@Override
	public final Object apply(Object o) {
		SmartListBean smartListBean = (SmartListBean) o;
		SmartSortAc.identityBean(smartListBean);
		return smartListBean;
	}
}
