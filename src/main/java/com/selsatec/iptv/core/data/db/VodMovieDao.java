/*
 * Declares observable movie lists, all or by category, plus suspending bulk insert and clear of
 * cached movies.
 */
package com.selsatec.iptv.core.data.db;

import kotlinx.coroutines.flow.Flow;

import java.util.List;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public interface VodMovieDao {
  Flow<List<VodMovieEntity>> getAllMovies();

  Object insertMovies(List<VodMovieEntity> movies, Continuation<? super Unit> $completion);

  Flow<List<VodMovieEntity>> getMoviesByCategory(String categoryId);

  Object clearMovies(Continuation<? super Unit> $completion);
}
