package com.norledex.dgp.api.goal.service;

import com.norledex.dgp.api.common.model.GoalStatusCodeEnum;
import com.norledex.dgp.api.goal.model.Goal;
import com.norledex.dgp.api.goal.model.GoalStatusCode;

import java.util.List;
import java.util.Optional;

/**
 * This is the interface containing functionality for Goal related database operations.
 *
 */
public interface GoalDataService {

    /**
     * This method takes a goal to create it in the persistence layer.
     *
     * @param goal Goal to save
     * @return Return goal that has been persisted.
     * @throws com.norledex.dgp.api.common.service.GenericException if there is an error during saving goal
     */
    Goal createAGoal(final Goal goal);

    /**
     * This method takes client xref and goal status enum to get all the goals that match.
     *
     * @param clientsXRef client id as instance provided
     * @param goalStatusCode goal's status code
     * @return Return a list of goals matching the given parameters.
     * @throws org.springframework.dao.DataRetrievalFailureException if there is an error during retrieving goals
     */
    List<Goal> getAllTheGoalsUsing(final String clientsXRef, final GoalStatusCodeEnum goalStatusCode);

    /**
     * This method takes goal id to get single goal.
     *
     * @param goalID goal's id
     * @return Return a goal matching the given parameter.
     * @throws org.springframework.dao.DataRetrievalFailureException if there is an error during retrieving goal
     */
    Optional<Goal> getASingleGoalUsing(final Long goalID);

    /**
     * This method used to update goal status code.
     *
     * @param goalID goal's id
     * @param goalStatusCode goal's new status code
     * @param currentStatusCode goal's current status code
     * @return Return new goal status code  matching the given parameter.
     * @throws com.norledex.dgp.api.common.service.GenericException if there is an error during updating goal status code
     */
    Optional<GoalStatusCode> updateGoalStatusCodeFor(final Long goalID, final GoalStatusCode goalStatusCode, final GoalStatusCodeEnum currentStatusCode);

    /**
     * This method updates given goal to the persistence layer.
     *
     * @param goal goal with updates
     * @return Returns updated goal
     * @throws com.norledex.dgp.api.common.service.GenericException if there is an error during updating goal
     */
    Optional<Goal> updateAGoal(final Goal goal);
}
