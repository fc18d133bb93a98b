/*
 * Checks that the goal sub-type service lists each goal type joined to its sub-types, one entry
 * per pair. The test's rows are rolled back afterwards.
 */
package com.norledex.dgp.api.goalsubtype.service;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.tuple;

import com.norledex.dgp.api.DgpApiApplication;
import com.norledex.dgp.api.goalsubtype.model.GoalSubType;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.transaction.annotation.Transactional;

@SpringBootTest(classes = DgpApiApplication.class)
@Transactional
class GoalSubTypeDataServiceTest {

    @Autowired
    private GoalSubTypeDataService goalSubTypeDataService;

    @Autowired
    private JdbcTemplate jdbcTemplate;

    @Test
    void listsEveryGoalTypeWithItsSubTypes() {
        // Inserts two types, and only SAV_FOR_ANYTHING is given sub-types.
        jdbcTemplate.update("INSERT INTO GoalTypeRefData (GoalTypeCode, GoalTypeDescription) VALUES"
                + " ('SAV_FOR_ANYTHING', 'Save for anything'), ('RETIREMENT', 'Retirement')");
        jdbcTemplate.update("INSERT INTO GoalSubTypeRefData (GoalSubTypeCode, GoalSubTypeDescription, GoalTypeCode) VALUES"
                + " ('BOAT', 'Boat', 'SAV_FOR_ANYTHING'), ('TRIP', 'Trip', 'SAV_FOR_ANYTHING')");

        // RETIREMENT has no sub-type yet still appears once, with null sub-type fields, so types
        // without sub-types are kept. SAV_FOR_ANYTHING appears once per sub-type.
        assertThat(goalSubTypeDataService.getAllGoalSubTypes())
                .extracting(GoalSubType::getGoalTypeCode, GoalSubType::getGoalTypeDescription,
                        GoalSubType::getGoalSubTypeCode, GoalSubType::getGoalSubTypeDescription)
                .containsExactlyInAnyOrder(
                        tuple("SAV_FOR_ANYTHING", "Save for anything", "BOAT", "Boat"),
                        tuple("SAV_FOR_ANYTHING", "Save for anything", "TRIP", "Trip"),
                        tuple("RETIREMENT", "Retirement", null, null));
    }
}
