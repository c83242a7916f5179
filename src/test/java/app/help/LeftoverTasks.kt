package app.help

import org.junit.runner.Description
import org.junit.runner.notification.RunListener

/**
 * Interrupts the AsyncTasks still running when a test starts, and any thread still in a preference
 * commit(): they belong to a test that has ended. Robolectric drops the preference writes still queued
 * when a test ends, and a commit() waiting on one would wait for good (a task then holds AsyncTask's
 * serial queue, and every settle, in all later tests); an interrupted commit() returns false.
 * Surefire registers it (pom.xml).
 */
class LeftoverTasks : RunListener() {
    override fun testStarted(description: Description) {
        for ((thread, stack) in Thread.getAllStackTraces()) {
            if (thread.name.startsWith("AsyncTask #") && stack.any { it.className.startsWith("android.os.AsyncTask$") } ||
                stack.any { it.className == "android.app.SharedPreferencesImpl\$EditorImpl" && it.methodName == "commit" }) thread.interrupt()
        }
    }
}
