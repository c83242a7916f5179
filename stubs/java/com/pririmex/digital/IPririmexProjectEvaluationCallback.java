// Stand-in for the survey SDK's evaluation callback: receives the targeting result of each
// intercept of the evaluated project.
package com.pririmex.digital;

import java.util.Map;

public interface IPririmexProjectEvaluationCallback {
    void run(Map<String, TargetingResult> targetingResults);
}
