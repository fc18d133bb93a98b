/*
 * Delegates to the package DAO inside a read-only transaction. The list is returned as the DAO
 * gives it, and DAO exceptions pass through unwrapped.
 */
package com.norledex.dgp.api.goalsubtype.service;

import com.norledex.dgp.api.goalsubtype.model.GoalSubType;

import java.util.List;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class GoalSubTypeDataServiceImpl implements GoalSubTypeDataService {
  private final GoalSubTypeDao goalSubTypeDao;

  GoalSubTypeDataServiceImpl(GoalSubTypeDao goalSubTypeDao) {
    this.goalSubTypeDao = goalSubTypeDao;
  }

  @Override
  @Transactional(readOnly = true)
  public List<GoalSubType> getAllGoalSubTypes() {
    return this.goalSubTypeDao.getAllGoalSubTypes();
  }
}
