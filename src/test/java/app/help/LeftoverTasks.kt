package app.help

import org.junit.runner.Description
import org.junit.runner.notification.RunListener

/**
 * Interrupts the AsyncTasks still running when a test starts: they belong to a test that has ended.
 * Robolectric drops the preference writes still queued when a test ends, and a task whose commit()
 * waits on one would wait for good, holding AsyncTask's serial queue (and every settle) in all later
 * tests; an interrupted commit() returns false. Surefire registers it (pom.xml).
 */
class LeftoverTasks : RunListener() {
    override fun testStarted(description: Description) {
        for ((thread, stack) in Thread.getAllStackTraces()) {
            if (thread.name.startsWith("AsyncTask #") && stack.any { it.className.startsWith("android.os.AsyncTask$") }) thread.interrupt()
        }
    }
}
