/*
 * Loads one page of rejected members during load-more. Every reply first ends load-more as
 * successful. With code 200 the page advances, the records are appended and no more data is set on
 * the last page, while request errors end load-more as failed.
 */
package mine;

import com.priralia.onlink.bean.BaseDataBean;
import com.priralia.onlink.bean.OccupantBean;
import com.priralia.onlink.view.fragment.mine.RejectedMemberFg;

import app.base.http.Callback;

/**
 *成员管理页面📔📔📔已拒绝回调（FG）

 */
public class RejectedMemberCallback implements Callback<BaseDataBean<OccupantBean>> {
    public final RejectedMemberFg fragment;

    public RejectedMemberCallback(RejectedMemberFg fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(BaseDataBean<OccupantBean> result) {
        fragment.refresh.finishLoadMore(true);
        // A non-200 reply changes neither the page nor the list.
        if (result.getCode() == 200){
            RejectedMemberFg.getAndIncrementPage(fragment);
            RejectedMemberFg.getAdapter(fragment).addAll(result.getData().getRecords());
            if (result.getData().isLast()){
                fragment.refresh.setNoMoreData(true);
            }
        }
    }

    @Override
    public void onError(Throwable t) {
        fragment.refresh.finishLoadMore(false);
    }
}
