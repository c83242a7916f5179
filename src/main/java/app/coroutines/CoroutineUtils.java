/*
 * Starts or resumes Kotlin coroutines from Java through the dispatcher in their context, in
 * cancellable mode. If starting fails, the failure goes to the completion continuation and is then
 * rethrown. resumeWithUnit and the four-argument startCoroutineSafely both intercept a
 * continuation and hand Unit to resumeCancellableWith. The six-argument overload only decides
 * whether to keep the cancellation callback, then delegates. resumeWithException and rethrow form
 * the shared failure path, so a caller sees the error both as the completion's result and as a
 * thrown exception.
 */
package app.coroutines;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.internal.DispatchedContinuationKt;

public abstract class CoroutineUtils {

    /**
     * Resumes the continuation with the given failure and rethrows it.
     */
    private static void resumeWithException(kotlin.coroutines.Continuation<?> cont, Throwable throwable) {
        // Failure path for both start methods. The completion receives a failed Result, then the
        // same throwable is raised again so the calling thread also unwinds.
        Result.Companion companion = kotlin.Result.Companion;
        cont.resumeWith(kotlin.ResultKt.createFailure(throwable));
        // rethrow never returns normally; its RuntimeException return type only lets this line
        // read as a throw.
        throw rethrow(throwable);
    }

    public static void resumeWithUnit(kotlin.coroutines.Continuation<? super kotlin.Unit> cont,
                                      kotlin.coroutines.Continuation<?> completion) {
        try {
            // Interception wraps the continuation with the dispatcher found in its context, so the
            // resume below goes through that dispatcher.
            kotlin.coroutines.Continuation<? super Unit> intercepted = IntrinsicsKt.intercepted(cont);
            Result.Companion companion = Result.Companion;

            // Unit.INSTANCE is the successful result; the null handler means no callback is
            // attached for cancellation.
            DispatchedContinuationKt.resumeCancellableWith(intercepted, kotlin.Unit.INSTANCE, null);
        } catch (Throwable e) {
            // Errors from interception or dispatch fail completion, which may be a different
            // continuation from cont.
            resumeWithException(completion, e);
        }

    }

    public static void startCoroutineSafely(Function2<Object, Object, Object> block, Object receiver,
                                            Continuation<Unit> completion, Function1<Throwable, Unit> onCancellation) {
        try {
            // Creates a coroutine that runs block with receiver and delivers its final result to
            // completion; nothing runs until the resume below.
            Continuation<Unit> coroutineObject = IntrinsicsKt.createCoroutineUnintercepted(block, receiver, completion);
            Continuation<Unit> intercepted = IntrinsicsKt.intercepted(coroutineObject);

            Result.Companion companion = Result.Companion;

            // Resuming with Unit starts the body, and onCancellation is attached to that dispatch.
            DispatchedContinuationKt.resumeCancellableWith(intercepted, Unit.INSTANCE, onCancellation);
        } catch (Throwable e) {
            resumeWithException(completion, e);
        }
    }

    public static void startCoroutineSafely(Function2 block, Object receiver, Continuation completion,
                                            Function1 onCancellation, int mask, Object marker) {
        // Bit value 4 of mask selects a null cancellation callback: mask 4 or 6 clears it, while
        // mask 0 or 3 keeps the caller's value.
        if ((mask & 4) != 0) {
            onCancellation = null;
        }

        startCoroutineSafely(block, receiver, completion, onCancellation);
    }

    // Throws any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to the type variable is erased, so any Throwable, checked or not, leaves here
        // without being declared at the call site.
        throw (T) thrown;
    }
}
