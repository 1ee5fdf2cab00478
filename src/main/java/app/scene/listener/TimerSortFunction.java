/*
 * Singleton raw Function that casts each input to TimerBean, hands it to TimerSortAc.passThrough
 * and returns that same object. Any other input type throws ClassCastException.
 */
package app.scene.listener;

import com.priralia.onlink.bean.TimerBean;
import com.priralia.onlink.view.activity.scene.TimerSortAc;

import java.util.function.Function;

public final class TimerSortFunction implements Function {
	public static final TimerSortFunction instance = new TimerSortFunction();

	private TimerSortFunction() {
	}

	@Override
	public final Object apply(Object o) {
		TimerBean timerBean = (TimerBean) o;
		TimerSortAc.passThrough(timerBean);
		return timerBean;
	}
}
