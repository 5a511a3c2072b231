package com.selsatec.iptv.core.data.db;

import R2.e_2;

import java.util.List;

import s2.o_2;

import w2.d_2;

public interface CategoryDao {

    Object insertCategories(List<CategoryEntity> categories, d_2<? super o_2> continuation);

    Object clearCategoriesByType(String type, d_2<? super o_2> continuation);

    Object clearCategories(d_2<? super o_2> continuation);

    /**
     * Unlike the other methods, this takes no continuation and returns e_2 directly.
     */
    e_2 getCategoriesByType(String type);

    Object getCategoryCount(d_2<? super Integer> continuation);
}
