/*
 * Singleton raw Function that casts each input to HomeSceneBean, hands it to
 * SceneSortAc.passThrough and returns that same object. Any other input type throws
 * ClassCastException.
 */
package app.scene.listener;

import com.priralia.onlink.bean.HomeSceneBean;
import com.priralia.onlink.view.activity.scene.SceneSortAc;

import java.util.function.Function;

public final class SceneSortFunction implements Function {
	public static final SceneSortFunction instance = new SceneSortFunction();

	private SceneSortFunction() {
	}

	@Override
	public final Object apply(Object o) {
		HomeSceneBean homeSceneBean = (HomeSceneBean) o;
		SceneSortAc.passThrough(homeSceneBean);
		return homeSceneBean;
	}
}
