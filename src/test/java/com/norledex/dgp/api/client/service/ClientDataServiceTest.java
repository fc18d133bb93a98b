/*
 * Checks that the client data service reads a client by its cross-reference id and maps each
 * column. An unknown cross-reference is expected to raise DataRetrievalFailureException rather
 * than return null. Each test runs in a transaction that is rolled back.
 */
package com.norledex.dgp.api.client.service;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

import com.norledex.dgp.api.DgpApiApplication;
import com.norledex.dgp.api.client.model.Client;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.dao.DataRetrievalFailureException;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.transaction.annotation.Transactional;

@SpringBootTest(classes = DgpApiApplication.class)
@Transactional
class ClientDataServiceTest {

    @Autowired
    private ClientDataService clientDataService;

    @Autowired
    private JdbcTemplate jdbcTemplate;

    @Test
    void readsTheClientWithTheXref() {
        // The audit columns are filled here so that the mapping of CreatedBy and CreatedOn can be
        // checked.
        jdbcTemplate.update("INSERT INTO Client (ClientId, ClientTypeCode, ClientXRefId, CreatedBy, CreatedOn)"
                + " VALUES (7, 'PERSON', 'XREF-7', 'US00001', '2026-01-02 03:04:05')");

        Client client = clientDataService.getAClientFor("XREF-7");

        assertThat(client.getClientId()).isEqualTo(7L);
        assertThat(client.getClientTypeCode()).isEqualTo("PERSON");
        assertThat(client.getClientXRefId()).isEqualTo("XREF-7");
        assertThat(client.getCreatedBy()).isEqualTo("US00001");
        assertThat(client.getCreatedOn()).isNotNull();
    }

    @Test
    void anUnknownXrefIsAnError() {
        // No row is inserted in this test, so the lookup finds nothing.
        assertThatThrownBy(() -> clientDataService.getAClientFor("NO-SUCH-XREF"))
                .isInstanceOf(DataRetrievalFailureException.class);
    }
}
