package com.selsatec.iptv.core.data.db;

import R2.Flow;

import java.util.List;

import s2.Unit;

import w2.Continuation;

/**
 * Series catalogue access: observed lists, a bulk insert, and a clear of the whole table.
 */
public interface SeriesDao {
  Flow getAllSeries();

  Object insertSeries(List<SeriesEntity> series, Continuation<? super Unit> $completion);

  Flow getSeriesByCategory(String categoryId);

  Object clearSeries(Continuation<? super Unit> $completion);
}
