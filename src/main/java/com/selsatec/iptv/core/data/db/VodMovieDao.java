package com.selsatec.iptv.core.data.db;

import R2.Flow;

import java.util.List;

import s2.Unit;

import w2.Continuation;

/**
 * Movie catalogue access in the same shape as SeriesDao.
 */
public interface VodMovieDao {
  Flow getAllMovies();

  Object insertMovies(List<VodMovieEntity> movies, Continuation<? super Unit> $completion);

  Flow getMoviesByCategory(String categoryId);

  Object clearMovies(Continuation<? super Unit> $completion);
}
