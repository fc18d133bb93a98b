/*
 * Plain unit test, with no Spring context, of the verifyAndGetListOfColumnsFor helpers on the
 * table column enums. These helpers turn column names into constants in the order given.
 */
package com.norledex.dgp.api.common.sqlmetadata;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

import com.norledex.dgp.api.common.sqlmetadata.ClientTable.ClientColumn;
import com.norledex.dgp.api.common.sqlmetadata.GoalInstance.GoalInstanceColumn;

import java.util.List;

import org.junit.jupiter.api.Test;

class VerifyAndGetListOfColumnsTest {

    @Test
    void turnsColumnNamesIntoTheTablesColumns() {
        // The result follows the input order, not the declaration order: ClientXRefId comes before
        // ClientId.
        assertThat(ClientColumn.verifyAndGetListOfColumnsFor(List.of("ClientXRefId", "ClientId")))
                .containsExactly(ClientColumn.CLIENT_XREF_ID, ClientColumn.CLIENT_ID);
    }

    @Test
    void refusesANameTheTableLacks() {
        // ClientXRefId is not a GoalInstance column, and the error message names the rejected
        // column.
        assertThatThrownBy(() -> GoalInstanceColumn.verifyAndGetListOfColumnsFor(List.of("GoalName", "ClientXRefId")))
                .isInstanceOf(IllegalArgumentException.class).hasMessageContaining("ClientXRefId");
    }

    @Test
    void dropsOrKeepsDuplicatesByTheFlag() {
        List<String> names = List.of("Note", "Cost", "Note");

        // The one-argument form drops the second "Note" and keeps it in its first place; passing
        // false keeps all three names.
        assertThat(GoalInstanceColumn.verifyAndGetListOfColumnsFor(names))
                .containsExactly(GoalInstanceColumn.NOTE, GoalInstanceColumn.COST);
        assertThat(GoalInstanceColumn.verifyAndGetListOfColumnsFor(names, false))
                .containsExactly(GoalInstanceColumn.NOTE, GoalInstanceColumn.COST, GoalInstanceColumn.NOTE);
    }
}
