/*
 * Cancel handler that calls A() on its stored LockFreeLinkedListNode whatever the cause. The
 * Object overload forwards to the Throwable one and returns Unit.
 */
package app.coroutines;

import kotlin.Unit;

import kotlinx.coroutines.internal.LockFreeLinkedListNode;

final class RemoveOnCancelHandler extends BaseCancelHandler {
    private final LockFreeLinkedListNode node;

    public RemoveOnCancelHandler(LockFreeLinkedListNode node) {
        this.node = node;
    }

    @Override
    public Object invoke(Object cause) {
        invoke((Throwable) cause);
        return Unit.INSTANCE;
    }

    @Override
    public void invoke(Throwable cause) {
        this.node.A();
    }

    @Override
    public String toString() {
        return "RemoveOnCancel[" + this.node + ']';
    }
}
