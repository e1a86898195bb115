/*
 * Turns a raw pointer event into dispatched changes. The planner builds a batch of pointer
 * changes, the host hit-tests the chosen pointers into a shared buffer, and the sink records the
 * hit paths and then dispatches the batch. The inProgress flag blocks re-entry, so a nested
 * measure or reset during a dispatch returns early. flush clears the sink's cache, and reset
 * clears the planner and cancels the sink.
 */
package app.core;

public final class Measurer {
    public boolean inProgress;
    public final Cursor2 host;
    public final PathTracker sink;
    public final ChangeProducer planner;
    public final HitResultList buffer;

    public Measurer(Cursor2 host) {
        this.host = host;
        this.sink = new PathTracker(host.getCoordinates());
        this.planner = new ChangeProducer();
        this.buffer = new HitResultList();
    }

    public final void flush() {
        this.sink.clearCache();
    }

    public final int measure(PointerInputEvent event, PositionCalculator constraints, boolean pending) {
        // A nested call made while a dispatch is running returns both flags false instead of
        // processing the event again.
        if (this.inProgress) {
            return ProcessResults.of(false, false);
        }
        try {
            this.inProgress = true;
            PointerEventBatch plan = this.planner.produce(event, constraints);
            // allSkippable stays true only when no change is pressed now or was pressed before; in
            // that case every change is hit-tested, not only new downs.
            boolean allSkippable = true;
            for (int i = 0; i < plan.getChanges().size(); i++) {
                TaskItem task = (TaskItem) plan.getChanges().valueAt(i);
                if (task.isPressed() || task.wasPressed()) {
                    allSkippable = false;
                    break;
                }
            }
            for (int i = 0; i < plan.getChanges().size(); i++) {
                TaskItem task = (TaskItem) plan.getChanges().valueAt(i);
                if (allSkippable || ChangeChecks.changedToDown(task)) {
                    // isWide is true only for touch pointers.
                    boolean isWide = PointerKind.same(task.getType(), PointerKind.INSTANCE.touch());
                    // Mask 8 leaves the last hit-test flag at its default value.
                    Cursor2.hitTest$default(this.host, task.getPosition(), this.buffer, isWide, false, 8, null);
                    // The buffer is reused for every pointer, so it is cleared after each
                    // non-empty hit path is handed to the sink.
                    if (!this.buffer.isEmpty()) {
                        this.sink.addHitPath(task.getId(), this.buffer, ChangeChecks.changedToDown(task));
                        this.buffer.clear();
                    }
                }
            }
            // Pruning runs after all new hit paths are added and before dispatch.
            this.sink.removeDetached();
            boolean changed = this.sink.dispatchChanges(plan, pending);
            boolean hasMore = false;
            // hasMore is set only when a pointer moved with a consumed change and movement is not
            // suppressed.
            if (!plan.isMovementSuppressed()) {
                for (int i = 0; i < plan.getChanges().size(); i++) {
                    TaskItem task = (TaskItem) plan.getChanges().valueAt(i);
                    if (ChangeChecks.positionChangedIgnoreConsumed(task) && task.isConsumed()) {
                        hasMore = true;
                        break;
                    }
                }
            }
            return ProcessResults.of(changed, hasMore);
        } finally {
            // The finally block clears the guard even when dispatch throws, so later events are
            // not turned away.
            this.inProgress = false;
        }
    }

    public final void reset() {
        // reset is ignored mid-dispatch, so the planner and sink are not cleared under an active
        // measure.
        if (this.inProgress) {
            return;
        }
        this.planner.clear();
        this.sink.cancel();
    }
}
