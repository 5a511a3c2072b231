/*
 * Declares observable series lists, all or by category, plus suspending bulk insert and clear of
 * the series table.
 */
package com.selsatec.iptv.core.data.db;

import kotlinx.coroutines.flow.Flow;

import java.util.List;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public interface SeriesDao {
  Flow<List<SeriesEntity>> getAllSeries();

  Object insertSeries(List<SeriesEntity> series, Continuation<? super Unit> $completion);

  Flow<List<SeriesEntity>> getSeriesByCategory(String categoryId);

  Object clearSeries(Continuation<? super Unit> $completion);
}
