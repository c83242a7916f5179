// Stand-in for the survey SDK's targeting result, whose library can't be had: whether the
// project's targeting logic passed for this user.
package com.qualtrics.digital;

public class TargetingResult {
    private final boolean passed;

    public TargetingResult(boolean passed) {
        this.passed = passed;
    }

    public boolean passed() {
        return passed;
    }
}
