package com.norledex.dgp.api.goal.service;

import com.norledex.dgp.api.common.model.GoalStatusCodeEnum;
import com.norledex.dgp.api.goal.model.Goal;
import com.norledex.dgp.api.goal.model.GoalStatusCode;

import java.util.List;
import java.util.Optional;

/**
 * This is the DAO for goal data.
 */
interface GoalDao {
    /**
     * This method takes a goal to create it in the persistence layer.
     * Note: Goal's primary client also needs to be persisted with created goal in the relationship entity (ClientGoalInstance)
     *
     * @param goal Goal to save
     * @return Return goal that has been persisted.
     */
    Goal createAGoal(final Goal goal);

    /**
     * This method takes client xref and goal status code to retrieve goals from the persistence layer.
     *
     * @param clientsXRef client id as instance provided
     * @param goalStatusCode goal's status code
     * @return Return a list of goals matching the given parameters.
     */
    List<Goal> getGoalsUsing(String clientsXRef, GoalStatusCodeEnum goalStatusCode);

    /**
     * This method takes goal id to retrieve a goal from the persistence layer.
     *
     * @param goalID goal's id
     * @return Return a goal matching the given parameter.
     */
    Optional<Goal> getASingleGoalUsing(Long goalID);

    /**
     * This method updates given goal status code to the persistence layer.
     *
     * @param goalID goal's id
     * @param goalStatusCode goal's new status code
     * @param currentStatusCode goal's current status code
     * @return Return Status code matching the given parameter.
     */
    Optional<GoalStatusCode> updateStatusCodeFor(Long goalID, GoalStatusCode goalStatusCode, GoalStatusCodeEnum currentStatusCode);

    /**
     * This method updates given goal to the persistence layer.
     *
     * @param goal goal with updates
     * @return Number of affected records.
     */
    int updateAGoal(Goal goal);
}
