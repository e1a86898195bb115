/*
 * View model that exposes four LiveValue fields as LiveData: the submission type, and refresh,
 * clear and list channels whose values are ConsumableEvent wrappers, so each payload can be taken
 * once. Every setter uses postValue, so it may be called from any thread. Observers receive values
 * on the main thread, and several posts made before dispatch may collapse to the last one.
 */
package app.core;

import androidx.lifecycle.LiveData;

import com.miririx.ui.enums.MediaTypeEnum;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class SubmissionViewModel extends BaseViewModel {
    public final LiveValue<MediaTypeEnum> submissionType = new LiveValue<>();
    public final LiveValue refreshSignal = new LiveValue();
    public final LiveValue clearSignal = new LiveValue();
    public final LiveValue list = new LiveValue();

    public final LiveData<ConsumableEvent<Object>> getRefreshSignal() {
        return this.refreshSignal;
    }

    public final LiveData getList() {
        return this.list;
    }

    public final LiveData getClearSignal() {
        return this.clearSignal;
    }

    public final LiveData<MediaTypeEnum> getSubmissionType() {
        return this.submissionType;
    }

    public final void setList(List list) {
        LiveDataExtensions liveDataExtensions = LiveDataExtensions.instance;
        // A null list is replaced by an empty list, so observers never receive null content.
        this.list.postValue(new ConsumableEvent(list == null ? kotlin.collections.CollectionsKt.emptyList() : list));
    }

    public final void emitClear() {
        LiveDataExtensions liveDataExtensions = LiveDataExtensions.instance;
        // The fresh Object is only a signal; each call creates a new event, so repeated emits are
        // not treated as already handled.
        this.clearSignal.postValue(new ConsumableEvent(new Object()));
    }

    public final void emitRefresh() {
        LiveDataExtensions liveDataExtensions = LiveDataExtensions.instance;
        this.refreshSignal.postValue(new ConsumableEvent(new Object()));
    }

    public final void setSubmissionType(MediaTypeEnum submissionType) {
        // A null type throws before anything is posted.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(submissionType, "submissionType");
        this.submissionType.postValue(submissionType);
    }
}
