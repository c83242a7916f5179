/*
 * Wraps any Throwable as its cause, so the message defaults to cause.toString().
 */
package com.kushkipagos.android

class KushkiException(cause: Throwable) : Exception(cause)
