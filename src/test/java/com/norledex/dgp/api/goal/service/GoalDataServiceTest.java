/*
 * Exercises the goal data service end to end. It creates a goal and links it to its client, lists
 * a client's goals by status, reads one goal with its save-for-anything details, and changes its
 * status or details. Each update carries the modifiedOn the caller last saw. The tests expect a
 * stale value to change nothing and return empty, and a value that cannot be parsed to throw
 * ValidationException. A client row is inserted before each test, aGoal builds goals that name
 * that client by cross-reference, and all writes are rolled back.
 */
package com.norledex.dgp.api.goal.service;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

import com.norledex.dgp.api.DgpApiApplication;
import com.norledex.dgp.api.client.model.Client;
import com.norledex.dgp.api.common.model.CostFrequencyCodeEnum;
import com.norledex.dgp.api.common.model.CurrencyCodeEnum;
import com.norledex.dgp.api.common.model.GoalStatusCodeEnum;
import com.norledex.dgp.api.common.model.TargetDateCodeEnum;
import com.norledex.dgp.api.common.service.GenericException;
import com.norledex.dgp.api.common.service.ValidationException;
import com.norledex.dgp.api.goal.model.Goal;
import com.norledex.dgp.api.goal.model.GoalStatusCode;
import com.norledex.dgp.api.goal.model.SaveForAnythingDetails;

import java.time.Instant;
import java.util.Optional;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.transaction.annotation.Transactional;

@SpringBootTest(classes = DgpApiApplication.class)
@Transactional
class GoalDataServiceTest {

    /**
     * Goal type code that the create accepts; aGoalOfAnotherTypeIsRefused shows that "BUY_A_HOME"
     * is refused.
     */
    private static final String SAVE_FOR_ANYTHING = "SAV_FOR_ANYTHING";
    /**
     * A well-formed instant that is older than any modifiedOn these tests produce, so a check
     * against it fails as stale.
     */
    private static final String STALE = "2020-01-01T00:00:00Z";

    @Autowired
    private GoalDataService goalDataService;

    @Autowired
    private JdbcTemplate jdbcTemplate;

    @BeforeEach
    void insertAClient() {
        // Client 21 matches the "XREF-21" that aGoal sets and the id the tests expect the service
        // to resolve.
        jdbcTemplate.update("INSERT INTO Client (ClientId, ClientTypeCode, ClientXRefId) VALUES (21, 'PERSON', 'XREF-21')");
    }

    @Test
    void savesAGoalAndLinksItToItsClient() {
        Goal saved = goalDataService.createAGoal(aGoal(SAVE_FOR_ANYTHING, GoalStatusCodeEnum.ACTIVE));

        assertThat(saved.getGoalId()).isNotNull();
        // On create, modifiedOn is expected to be set and equal to createdOn.
        assertThat(saved.getModifiedOn()).isEqualTo(saved.getCreatedOn()).isNotNull();
        assertThat(saved.getPrimaryClient().getClientId()).isEqualTo(21L);
        // The returned goal id is the GoalInstance key. Reading Cost as a String keeps the text
        // "5000.00".
        assertThat(jdbcTemplate.queryForObject("SELECT Cost FROM GoalInstance WHERE GoalInstanceId = ?",
                String.class, saved.getGoalId())).isEqualTo("5000.00");
        // The link to the client is a ClientGoalInstance row keyed by the same goal id.
        assertThat(jdbcTemplate.queryForObject("SELECT ClientId FROM ClientGoalInstance WHERE GoalInstanceId = ?",
                Long.class, saved.getGoalId())).isEqualTo(21L);
    }

    @Test
    void aGoalOfAnotherTypeIsRefused() {
        assertThatThrownBy(() -> goalDataService.createAGoal(aGoal("BUY_A_HOME", GoalStatusCodeEnum.ACTIVE)))
                .isInstanceOf(GenericException.class);
    }

    @Test
    void listsTheGoalsOfAClientAllOrOfOneStatus() {
        Goal active = goalDataService.createAGoal(aGoal(SAVE_FOR_ANYTHING, GoalStatusCodeEnum.ACTIVE));
        Goal completed = goalDataService.createAGoal(aGoal(SAVE_FOR_ANYTHING, GoalStatusCodeEnum.COMPLETED));

        // A null status lists every goal of the client, while a given status narrows the list to
        // that status.
        assertThat(goalDataService.getAllTheGoalsUsing("XREF-21", null)).extracting(Goal::getGoalId)
                .containsExactlyInAnyOrder(active.getGoalId(), completed.getGoalId());
        assertThat(goalDataService.getAllTheGoalsUsing("XREF-21", GoalStatusCodeEnum.COMPLETED))
                .extracting(Goal::getGoalId).containsExactly(completed.getGoalId());
    }

    @Test
    void readsOneGoalWithItsDetails() {
        Goal saved = goalDataService.createAGoal(aGoal(SAVE_FOR_ANYTHING, GoalStatusCodeEnum.ACTIVE));

        Goal goal = goalDataService.getASingleGoalUsing(saved.getGoalId()).get();

        assertThat(goal.getGoalName()).isEqualTo("Boat");
        assertThat(goal.getNote()).isEqualTo("a note");
        assertThat(goal.getGoalStatusCode()).isEqualTo(GoalStatusCodeEnum.ACTIVE);
        assertThat(goal.getPrimaryClient().getClientXRefId()).isEqualTo("XREF-21");
        // The modifiedOn read back equals the one returned by create, so either can be passed to
        // an update as the version last seen.
        assertThat(goal.getModifiedOn()).isEqualTo(saved.getModifiedOn());
        SaveForAnythingDetails details = goal.getSaveForAnythingDetails();
        assertThat(details.getCost()).isEqualTo("5000.00");
        assertThat(details.getCostFrequencyCode()).isEqualTo(CostFrequencyCodeEnum.ONCE);
        assertThat(details.getCurrencyCode()).isEqualTo(CurrencyCodeEnum.CAD);
        assertThat(details.getTargetDateCode()).isEqualTo(TargetDateCodeEnum.DATE);
        assertThat(details.getRecurrence()).isEqualTo(1);
        assertThat(details.getStartDate()).isEqualTo("2027-01-15");
        assertThat(details.getCompleteDate()).isEqualTo("2028-01-15");
    }

    @Test
    void readsNoGoalForAnUnknownId() {
        // An id that no goal has yields an empty Optional, not an exception.
        assertThat(goalDataService.getASingleGoalUsing(-1L)).isEmpty();
    }

    @Test
    void changesTheStatus() {
        Goal saved = goalDataService.createAGoal(aGoal(SAVE_FOR_ANYTHING, GoalStatusCodeEnum.ACTIVE));

        // aStatus asks for COMPLETED and carries the modifiedOn just returned. The third argument,
        // ACTIVE, matches the status the goal was saved with.
        Optional<GoalStatusCode> changed = goalDataService.updateGoalStatusCodeFor(saved.getGoalId(),
                aStatus(saved.getModifiedOn()), GoalStatusCodeEnum.ACTIVE);

        assertThat(changed.get().getGoalStatusCode()).isEqualTo(GoalStatusCodeEnum.COMPLETED);
        Goal goal = goalDataService.getASingleGoalUsing(saved.getGoalId()).get();
        assertThat(goal.getGoalStatusCode()).isEqualTo(GoalStatusCodeEnum.COMPLETED);
        // Both values are parsed to Instant, so two texts for the same moment compare equal.
        assertThat(Instant.parse(goal.getModifiedOn())).isEqualTo(Instant.parse(changed.get().getModifiedOn()));
    }

    @Test
    void changesTheDetails() {
        Goal saved = goalDataService.createAGoal(aGoal(SAVE_FOR_ANYTHING, GoalStatusCodeEnum.ACTIVE));
        // Edits the goal returned by create in place. It still carries the modifiedOn from create,
        // which the update checks.
        saved.getSaveForAnythingDetails().setCost("7500.25");
        saved.getSaveForAnythingDetails().setStartDate("2027-03-01");
        saved.setNote("a new note");

        Goal updated = goalDataService.updateAGoal(saved).get();

        assertThat(updated.getNote()).isEqualTo("a new note");
        assertThat(updated.getSaveForAnythingDetails().getCost()).isEqualTo("7500.25");
        assertThat(updated.getSaveForAnythingDetails().getStartDate()).isEqualTo("2027-03-01");
        // The update is expected to give the goal a new modifiedOn, different from the creation
        // time.
        assertThat(updated.getModifiedOn()).isNotEqualTo(saved.getCreatedOn());
    }

    @Test
    void aStaleOrMalformedModifiedOnChangesNothing() {
        Goal saved = goalDataService.createAGoal(aGoal(SAVE_FOR_ANYTHING, GoalStatusCodeEnum.ACTIVE));
        Long goalId = saved.getGoalId();

        // STALE parses but does not match the stored time, so the result is empty. "yesterday"
        // cannot be parsed, so ValidationException is thrown.
        assertThat(goalDataService.updateGoalStatusCodeFor(goalId, aStatus(STALE), GoalStatusCodeEnum.ACTIVE)).isEmpty();
        assertThatThrownBy(() -> goalDataService.updateGoalStatusCodeFor(goalId, aStatus("yesterday"),
                GoalStatusCodeEnum.ACTIVE)).isInstanceOf(ValidationException.class);
        saved.setNote("a new note");
        saved.setModifiedOn(STALE);
        // The same two cases are run for a full update: the stale time returns empty here, and the
        // unreadable one throws next.
        assertThat(goalDataService.updateAGoal(saved)).isEmpty();
        saved.setModifiedOn("yesterday");
        assertThatThrownBy(() -> goalDataService.updateAGoal(saved)).isInstanceOf(ValidationException.class);

        // Neither the refused status changes nor the refused updates left a trace: the goal is
        // still ACTIVE with its original note.
        Goal goal = goalDataService.getASingleGoalUsing(goalId).get();
        assertThat(goal.getGoalStatusCode()).isEqualTo(GoalStatusCodeEnum.ACTIVE);
        assertThat(goal.getNote()).isEqualTo("a note");
    }

    /**
     * Always asks for COMPLETED; only the modifiedOn varies between calls.
     */
    private static GoalStatusCode aStatus(String modifiedOn) {
        GoalStatusCode status = new GoalStatusCode();
        status.setGoalStatusCode(GoalStatusCodeEnum.COMPLETED);
        status.setModifiedOn(modifiedOn);
        return status;
    }

    /**
     * Builds an unsaved goal with no id and no dates. The client is known only by cross-reference,
     * and the details are complete: a one-off cost of 5000.00 CAD that targets a date.
     */
    private static Goal aGoal(String goalTypeCode, GoalStatusCodeEnum status) {
        Client client = new Client();
        client.setClientXRefId("XREF-21");
        SaveForAnythingDetails details = new SaveForAnythingDetails();
        details.setCost("5000.00");
        details.setCostFrequencyCode(CostFrequencyCodeEnum.ONCE);
        details.setCurrencyCode(CurrencyCodeEnum.CAD);
        details.setTargetDateCode(TargetDateCodeEnum.DATE);
        details.setRecurrence(1);
        details.setStartDate("2027-01-15");
        details.setCompleteDate("2028-01-15");

        Goal goal = new Goal();
        goal.setGoalName("Boat");
        goal.setGoalTypeCode(goalTypeCode);
        goal.setGoalSubTypeCode("BOAT");
        goal.setGoalStatusCode(status);
        goal.setNote("a note");
        goal.setPrimaryClient(client);
        goal.setSaveForAnythingDetails(details);
        return goal;
    }
}
