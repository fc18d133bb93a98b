/*
 * Package-private read contract that the JDBC goal sub type DAO implements.
 */
package com.norledex.dgp.api.goalsubtype.service;

import com.norledex.dgp.api.goalsubtype.model.GoalSubType;

import java.util.List;

interface GoalSubTypeDao {

  List<GoalSubType> getAllGoalSubTypes();
}
