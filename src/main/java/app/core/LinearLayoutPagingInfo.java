/*
 * Adapts a LinearLayoutManager to PagingInfo by forwarding each of the three queries to a method
 * of that manager, adding no state or computation of its own.
 */
package app.core;

import androidx.recyclerview.widget.LinearLayoutManager;
import kotlin.jvm.internal.Intrinsics;

/**
 * Description:
 * 基于LinearLayoutManager的PagingInfo实现，主要针对LinearLayoutManager的分页信息
 */
public final class LinearLayoutPagingInfo implements PagingInfo {
    /*
     * 依赖的LinearLayoutManager，用于获取分页所需的相关信息
     */
    public final LinearLayoutManager linearLayout;

    /*
     * @param linearLayout 依赖的LinearLayoutManager，用于获取分页所需的相关信息
     */
    public LinearLayoutPagingInfo(LinearLayoutManager linearLayout) {
        // A null manager fails here, so the later queries call it without any check.
        Intrinsics.checkNotNullParameter(linearLayout, "linearLayout");
        this.linearLayout = linearLayout;
    }

    @Override
    public int getFirstVisiblePosition() {
        return this.linearLayout.u0();
    }

    @Override
    public int getLastVisiblePosition() {
        return this.linearLayout.f0();
    }

    @Override
    public int getItemCount() {
        return this.linearLayout.s2();
    }
}
