/*
 * Declares the benefit-data calls in the shape Kotlin gives suspend functions: every method takes
 * a Continuation as its last parameter and returns Object, through which the caller receives a
 * benefit list, a subcategory page, a category result or a localization response.
 */
package app.benefits3;

import app.domain.model.LocalizationsResponse;

import app.benefits.BenefitListResponse;
import app.benefits.BenefitSubcategoryResponse;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface BenefitsService {
    Object getBeneficiosByFilters(int id, Integer size, Integer sort, Integer st, String rd, @NotNull Continuation<? super BenefitListResponse> $completion);

    Object getBenefitsByCategoryIdUseCase(int id, int size, @NotNull Continuation<? super BenefitSubcategoryResponse> $completion);

    Object getBenefitsByQUery(int id, String query, @NotNull Continuation<? super BenefitListResponse> $completion);

    Object getSolvalorCategorias(int id, boolean refresh, @NotNull Continuation<? super SolvalorCategoriesResult> $completion);

    Object getLocalizations(@NotNull Continuation<? super LocalizationsResponse> $completion);
}
