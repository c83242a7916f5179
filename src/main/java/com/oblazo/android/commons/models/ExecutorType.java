package com.oblazo.android.commons.models;

/**
 * ordinal() is zero-based, so THREAD gives 0, not its listed 1.
 */
public enum ExecutorType {

    THREAD(1),
    ASYNC_RUNNABLE(2),
    ASYNC_BACKGROUND(3),
    ASYNC_EXECUTOR(4),
    EXECUTOR_RUNNABLE(5),
    EXECUTOR_THREAD(6);

    // The numeric value is not stored
    ExecutorType(int value) {}
}
