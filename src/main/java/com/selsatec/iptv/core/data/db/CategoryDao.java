/*
 * Declares the category table operations: inserts, both deletes and the count are suspending calls
 * that take a Continuation and return Object, while the by-type query is exposed as a Flow.
 */
package com.selsatec.iptv.core.data.db;

import kotlinx.coroutines.flow.Flow;

import java.util.List;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public interface CategoryDao {

    Object insertCategories(List<CategoryEntity> categories, Continuation<? super Unit> continuation);

    Object clearCategoriesByType(String type, Continuation<? super Unit> continuation);

    Object clearCategories(Continuation<? super Unit> continuation);

    /**
     * Unlike the other methods, this takes no continuation and returns Flow directly.
     */
    Flow<List<CategoryEntity>> getCategoriesByType(String type);

    Object getCategoryCount(Continuation<? super Integer> continuation);
}
