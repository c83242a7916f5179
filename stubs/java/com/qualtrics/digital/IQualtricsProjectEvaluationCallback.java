// Stand-in for the survey SDK's evaluation callback: receives the targeting result of each
// intercept of the evaluated project.
package com.qualtrics.digital;

import java.util.Map;

public interface IQualtricsProjectEvaluationCallback {
    void run(Map<String, TargetingResult> targetingResults);
}
