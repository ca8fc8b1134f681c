/*
 * An abstract MediaSourceEventListener that drops every media load and format event with empty
 * bodies. It leaves subclasses two descriptor callbacks to supply: one for a fake override and one
 * for a conflict between two inherited members. Its only concrete descriptor step hands a member
 * its overridden set.
 */
package kotlinx.coroutines.scheduling

import com.google.android.exoplayer2.source.LoadEventInfo
import com.google.android.exoplayer2.source.MediaLoadData
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.MediaSourceEventListener
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor

abstract class SchedulerTimeSource : MediaSourceEventListener {
    abstract fun addFakeOverride(fakeOverride: CallableMemberDescriptor)

    abstract fun inheritanceConflict(first: CallableMemberDescriptor, second: CallableMemberDescriptor)

    /**
     * Every listener override here has an empty body, so these events stop at this class unless a
     * subclass overrides them.
     */
    override fun onDownstreamFormatChanged(
        windowIndex: Int,
        mediaPeriodId: MediaSource.MediaPeriodId?,
        mediaLoadData: MediaLoadData
    ) {
    }

    override fun onLoadCanceled(
        windowIndex: Int,
        mediaPeriodId: MediaSource.MediaPeriodId?,
        loadEventInfo: LoadEventInfo,
        mediaLoadData: MediaLoadData
    ) {
    }

    override fun onLoadCompleted(
        windowIndex: Int,
        mediaPeriodId: MediaSource.MediaPeriodId?,
        loadEventInfo: LoadEventInfo,
        mediaLoadData: MediaLoadData
    ) {
    }

    override fun onLoadStarted(
        windowIndex: Int,
        mediaPeriodId: MediaSource.MediaPeriodId?,
        loadEventInfo: LoadEventInfo,
        mediaLoadData: MediaLoadData
    ) {
    }

    override fun onUpstreamDiscarded(
        windowIndex: Int,
        mediaPeriodId: MediaSource.MediaPeriodId,
        mediaLoadData: MediaLoadData
    ) {
    }

    /**
     * Open, so a subclass may replace it; the default passes the collection straight to the
     * member's own setOverriddenDescriptors.
     */
    open fun setOverriddenDescriptors(member: CallableMemberDescriptor, overridden: Collection<CallableMemberDescriptor>) {
        member.setOverriddenDescriptors(overridden)
    }
}
