/*
 * Public entry point for listing goal sub types with their goal types.
 */
package com.norledex.dgp.api.goalsubtype.service;

import com.norledex.dgp.api.goalsubtype.model.GoalSubType;

import java.util.List;

public interface GoalSubTypeDataService {
  List<GoalSubType> getAllGoalSubTypes();
}
