/*
 * Coroutine exception handler that forwards uncaught coroutine exceptions to the thread
 * pre-handler, but only on API levels 26 and 27 (from O up to before P). The Thread method
 * getUncaughtExceptionPreHandler is found by reflection and its result is cached. On other
 * versions, or when that method is missing, is not public static, or returns no handler, the
 * exception is ignored.
 */
package coroutine;

import android.os.Build;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class ReflectiveExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    // Holds this until the reflective lookup has run, then the found method or null.
    private volatile Object _preHandler;

    public ReflectiveExceptionHandler() {
        super(CoroutineExceptionHandler.Key);
        // The instance itself marks "not yet looked up", because null is a valid cached result
        // meaning not found.
        this._preHandler = this;
    }

    private final Method findPreHandler() {
        Object obj = this._preHandler;
        if (obj != this) {
            return (Method) obj;
        }
        Method preHandlerMethod = null;
        try {
            Method method = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler");
            if (Modifier.isPublic(method.getModifiers()) && Modifier.isStatic(method.getModifiers())) {
                preHandlerMethod = method;
            }
        } catch (Throwable unused) {
        }
        // Failure is cached too, so later calls that see this store skip the reflection.
        this._preHandler = preHandlerMethod;
        return preHandlerMethod;
    }

    @Override
    public void handleException(CoroutineContext coroutineContext, Throwable exception) {
        if (Build.VERSION_CODES.O <= Build.VERSION.SDK_INT && Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            Method preHandler = findPreHandler();
            Object obj = null;
            Object invoke;
            try {
                invoke = preHandler != null ? preHandler.invoke(null, new Object[0]) : null;
            } catch (IllegalAccessException | InvocationTargetException e) {
                throw new RuntimeException(e);
            }
            // instanceof also rejects a null result.
            if (invoke instanceof Thread.UncaughtExceptionHandler) {
                obj = invoke;
            }
            Thread.UncaughtExceptionHandler uncaughtExceptionHandler = (Thread.UncaughtExceptionHandler) obj;
            if (uncaughtExceptionHandler != null) {
                uncaughtExceptionHandler.uncaughtException(Thread.currentThread(), exception);
            }
        }
    }
}
