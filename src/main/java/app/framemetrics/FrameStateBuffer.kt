package app.framemetrics

import android.view.View
import android.view.ViewParent

/**
 * Holds the stored and pending frame state information of a view hierarchy.
 */
class FrameStateBuffer private constructor() {
    /**
     * States stored for the current frame.
     */
    private var frameStates: MutableList<Any> = ArrayList()

    /**
     * States recorded since the last frame. Access to this list is synchronized.
     */
    private var pendingStates: MutableList<Any> = ArrayList()

    /**
     * Scratch variables used during the processing of frame state information.
     */
    private val trackedStates: MutableList<Any> = ArrayList()
    private val removedIndexes: MutableList<Int> = ArrayList()
    private val unusedStates: MutableList<Any> = ArrayList()
    /**
     * frameStatesCopy receives the output and frameStates is the source being read. The method
     * runs once for stored states and once for pending states.
     */
    private fun processStates(frameStartNanos: Long,
                              endOfFrameNanos: Long, frameStatesCopy: MutableList<Any>, frameStates: MutableList<Any>) {
        // The source list is checked starting from its last entry
        val lastIndex = frameStates.size - 1
        if (lastIndex >= 0) {
            android.support.v4.media.session.b_2.a(frameStates[lastIndex])
            throw NullPointerException()
        }
        if (trackedStates.size > 0) {
            // Check every tracked state that was not marked for removal against the next one
            for (index in 0 until trackedStates.size) {
                if (!removedIndexes.contains(index)) {
                    android.support.v4.media.session.b_2.a(trackedStates[index])
                    val nextIndex = index + 1
                    if (nextIndex < trackedStates.size) {
                        android.support.v4.media.session.b_2.a(trackedStates[nextIndex])
                        throw NullPointerException()
                    }
                }
            }

            // Remove the marked states. Walk from high to low index
            // to keep indices consistent
            for (i in removedIndexes.indices.reversed()) {
                trackedStates.removeAt(removedIndexes[i])
            }

            if (trackedStates.size > 0) {
                android.support.v4.media.session.b_2.a(trackedStates[0])
                throw NullPointerException()
            }
            // Both scratch lists are emptied so the next call starts with no tracked or removed
            // entries.
            trackedStates.clear()
            removedIndexes.clear()
        }
    }

    /**
     * Checks the pending states while holding their lock.
     */
    fun flushStates() {
        // Locking on the list itself keeps this method and collectStates from running at the same
        // time.
        synchronized(pendingStates) {
            val lastIndex = pendingStates.size - 1
            if (lastIndex >= 0) {
                android.support.v4.media.session.b_2.a(pendingStates[lastIndex])
                throw NullPointerException()
            }
        }
    }

    /**
     * Clears [frameStates] and processes the stored and the pending states for the frame.
     */
    fun collectStates(
        frameStartNanos: Long,
        endOfFrameNanos: Long, frameStates: MutableList<Any>,
    ) {
        // Both lists are processed while the pendingStates lock is held
        synchronized(pendingStates) {
            // The output is cleared once before both passes, so stored and pending states collect
            // into one list, stored states first.
            frameStates.clear()
            processStates(frameStartNanos, endOfFrameNanos, frameStates, this.frameStates)
            processStates(frameStartNanos, endOfFrameNanos, frameStates, pendingStates)
        }
    }

    /**
     * This holder on the view tree lets the views of a view hierarchy share one
     * FrameStateBuffer. Views access the holder from the tag on the top view of their
     * hierarchy, where it is created if it does not exist yet.
     */
    class FrameStateHolder {
        var mFrameStateBuffer: FrameStateBuffer? = null
    }

    companion object {
        /**
         * The buffer is created on first request. getHolder alone never creates one, so its
         * mFrameStateBuffer may still be null.
         */
        fun obtainBuffer(view: View): FrameStateHolder {
            val holder = getHolder(view)
            if (holder.mFrameStateBuffer == null) {
                holder.mFrameStateBuffer =
                    FrameStateBuffer()
            }
            return holder
        }

        fun getHolder(view: View): FrameStateHolder {
            val rootView = findRootView(view)
            // The holder is tagged on the topmost view, so every view in one hierarchy reaches the
            // same holder and buffer.
            var holder = rootView.getTag(ResourceIds.subtitleResId) as FrameStateHolder?
            if (holder == null) {
                holder = FrameStateHolder()
                rootView.setTag(ResourceIds.subtitleResId, holder)
            }
            return holder
        }

        fun findRootView(view: View): View {
            var rootView: View = view
            var parent: ViewParent? = view.parent
            // The walk stops at the first parent that is not a View, so the topmost View is
            // returned. A view with no parent returns itself.
            while ((parent is View)) {
                rootView = parent
                parent = rootView.parent
            }
            return rootView
        }
    }
}
