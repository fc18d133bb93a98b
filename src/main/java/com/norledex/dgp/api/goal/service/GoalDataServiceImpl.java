/*
 * Runs each GoalDao call inside a Spring transaction and translates its failures. A
 * DataServiceException passes through unchanged; any other failure is rethrown as GenericException
 * for writes or as DataRetrievalFailureException for reads, with the original kept as the cause.
 * Reads use read-only transactions, and updating a goal re-reads it within the same transaction.
 */
package com.norledex.dgp.api.goal.service;

import com.norledex.dgp.api.common.model.GoalStatusCodeEnum;
import com.norledex.dgp.api.common.service.DataServiceException;
import com.norledex.dgp.api.common.service.GenericException;
import com.norledex.dgp.api.goal.model.Goal;
import com.norledex.dgp.api.goal.model.GoalStatusCode;

import java.util.List;
import java.util.Optional;

import org.springframework.core.NestedExceptionUtils;
import org.springframework.dao.DataRetrievalFailureException;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
class GoalDataServiceImpl implements GoalDataService {

    private final GoalDao goalDao;

    GoalDataServiceImpl(final GoalDao goalDao) {
        this.goalDao = goalDao;
    }

    @Override
    @Transactional
    public Goal createAGoal(final Goal goal) {
        try {
            return this.goalDao.createAGoal(goal);
        }
        catch (final Exception e) {
            if (e instanceof DataServiceException) {
                // Rethrowing e compiles even though Exception is caught, because the DAO call
                // declares no checked exceptions and so only unchecked ones can reach this point.
                throw e;
            }

            // buildMessage appends the nested cause's message to the fixed text, so the
            // GenericException message also carries the underlying database error.
            throw new GenericException( NestedExceptionUtils.buildMessage("Error during creating goal",e), e);
        }
    }

    @Override
    @Transactional(readOnly = true)
    public List<Goal> getAllTheGoalsUsing(final String clientsXRef, final GoalStatusCodeEnum goalStatusCode) {
        try {
            return this.goalDao.getGoalsUsing(clientsXRef, goalStatusCode);
        }
        catch (final Exception e) {
            if (e instanceof DataServiceException) {
                throw e;
            }

            throw new DataRetrievalFailureException("Error during retreiving goals for the following clientsXRef and goalStatusCode: " + clientsXRef + ", " + goalStatusCode, e);
        }
    }

    @Override
    @Transactional(readOnly = true)
    public Optional<Goal> getASingleGoalUsing(final Long goalID) {
        try {
            return this.goalDao.getASingleGoalUsing(goalID);
        }
        catch (final Exception e) {
            if (e instanceof DataServiceException) {
                throw e;
            }

            throw new DataRetrievalFailureException("Error during retreiving a goal with the following goalID: " + goalID, e);
        }
    }

    @Override
    @Transactional
    public Optional<GoalStatusCode> updateGoalStatusCodeFor(final Long goalID, final GoalStatusCode goalStatusCode, final GoalStatusCodeEnum currentStatusCode) {
        try {
            return this.goalDao.updateStatusCodeFor(goalID, goalStatusCode, currentStatusCode);
        }
        catch (final RuntimeException e) {
            if (e instanceof DataServiceException) {
                throw e;
            }

            final String msg = "Error during updating the goal status code for the given goalID and goalStatusCode: " + goalID + ", " + goalStatusCode.getGoalStatusCode();
            throw new GenericException(NestedExceptionUtils.buildMessage(msg, e), e);
        }

    }

    @Override
    @Transactional
    public Optional<Goal> updateAGoal(final Goal goal) {
        try {
            final int numberOfAffectedRecords = this.goalDao.updateAGoal(goal);

            // A count other than one, for example zero when no row has that id, gives an empty
            // Optional without a re-read.
            if (numberOfAffectedRecords != 1) {
                return Optional.empty();
            }

            // Reloading through the DAO returns the goal as it is now stored, including the audit
            // values the update just wrote; the result is empty if that lookup finds no row.
            return this.goalDao.getASingleGoalUsing(goal.getGoalId());
        }
        catch (final RuntimeException e) {
            if (e instanceof DataServiceException) {
                throw e;
            }

            final String msg = "Error during updating the goal for the given goalID: " + goal.getGoalId();
            throw new GenericException(NestedExceptionUtils.buildMessage(msg, e), e);
        }
    }
}
